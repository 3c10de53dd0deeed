/*
 * Final callback when the song was already in the queue. After QueueFallbackCallback sends the
 * song through playFromRadio, this callback hides the progress message and shows the append
 * success or append failure toast. It reaches the fragment through QueueFallbackCallback and then
 * QueueSyncCallback.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class QueueFallbackResultCallback
        implements ResultCallback {

    final QueueFallbackCallback parent;

    QueueFallbackResultCallback(final QueueFallbackCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onError(Throwable t) {
        WAApplication.instance.showMessageOnUi(this.parent.parent.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(this.parent.parent.fragment.getActivity(), this.parent.parent.fragment.getString(R.string.txt_msg_append_failed));
    }

    @Override
    public final void onSuccess(Map results) {
        WAApplication.instance.showMessageOnUi(this.parent.parent.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(this.parent.parent.fragment.getActivity(), this.parent.parent.fragment.getString(R.string.txt_msg_append_success));
    }
}
