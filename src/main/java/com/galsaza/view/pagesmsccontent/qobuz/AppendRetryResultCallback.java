/*
 * Reports the playFromRadio call that follows a successful setPlayRange. It reaches the fragment
 * through AppendRetryCallback and then AppendSongCallback. Each outcome closes the wait message
 * and then shows exactly one toast.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class AppendRetryResultCallback implements ResultCallback {

    final AppendRetryCallback parent;

    AppendRetryResultCallback(AppendRetryCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Map map) {
        WAApplication.instance.showMessageOnUi(parent.parent.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(parent.parent.fragment.getActivity(), parent.parent.fragment.resources50.getString(R.string.txt_msg_append_success));
    }

    @Override
    public void onError(Throwable t) {
        // The failure text is the same one used at every other failing step of the append chain.
        WAApplication.instance.showMessageOnUi(parent.parent.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(parent.parent.fragment.getActivity(), parent.parent.fragment.resources50.getString(R.string.txt_msg_append_failed));
    }
}
