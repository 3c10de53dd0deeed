/*
 * Runs on the fragment's handler when setPlayRange fails. It reaches the fragment through two
 * parent links, closes the wait message, and then toasts the append-failed string.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class AppendRetryErrorRunnable implements Runnable {

    final AppendRetryCallback parent;

    AppendRetryErrorRunnable(AppendRetryCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(parent.parent.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(parent.parent.fragment.getActivity(), parent.parent.fragment.resources50.getString(R.string.txt_msg_append_failed));
    }
}
