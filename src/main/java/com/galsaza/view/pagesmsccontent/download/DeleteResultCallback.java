/*
 * Ends a delete request. Both outcomes clear the wait message and show a toast, and only success
 * posts a runnable that removes the row at the stored list position.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.StringCallback;

final class DeleteResultCallback implements StringCallback {

    final DownloadDetailFragment fragment;
    final int position;

    DeleteResultCallback(DownloadDetailFragment f, int position) {
        fragment = f;
        this.position = position;
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.global_currendownload_delete_failed));
    }

    @Override
    public final void onSuccess(String s) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.global_currendownload_delete_success));
        // The removal is posted instead of being done here, so the list change and adapter refresh
        // run on the handler's thread.
        fragment.handler.post(new RemoveCompletedRunnable(this));
    }
}
