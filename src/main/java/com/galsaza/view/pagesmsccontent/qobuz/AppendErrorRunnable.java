/*
 * Runs on the fragment's handler when the queue query fails. It calls showMessageOnUi with false
 * to end the wait message that appendToQueue opened, then toasts the append-failed string.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class AppendErrorRunnable implements Runnable {

    final AppendSongCallback parent;

    AppendErrorRunnable(AppendSongCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(parent.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(parent.fragment.getActivity(), parent.fragment.resources50.getString(R.string.txt_msg_append_failed));
    }
}
