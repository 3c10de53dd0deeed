/*
 * Last step when the chosen song was not found in the device queue. After QueueSyncCallback adds
 * the song through QueueUtils.playFromRadio, this callback hides the progress message and shows
 * the append success or append failure toast through the parent's fragment.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class QueueAppendCallback
        implements ResultCallback {

    final QueueSyncCallback parent;

    QueueAppendCallback(final QueueSyncCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onError(Throwable t) {
        WAApplication.instance.showMessageOnUi(this.parent.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(this.parent.fragment.getActivity(), this.parent.fragment.getString(R.string.txt_msg_append_failed));
    }

    @Override
    public final void onSuccess(Map results) {
        WAApplication.instance.showMessageOnUi(this.parent.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(this.parent.fragment.getActivity(), this.parent.fragment.getString(R.string.txt_msg_append_success));
    }
}
