package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.StringCallback;

/**
 * String callback for an unfinished-tasks delete request.
 *
 * <p>On success, posts a task that clears the unfinished list and shows a success toast; on
 * failure, shows a failure toast.</p>
 */
final class UnfinishedTasksCallback implements StringCallback {
    final ItemClickListener owner;

    UnfinishedTasksCallback(ItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure() {
        // Failure leaves unfinishedItems and the footer as they were.
        WAApplication.instance.showMessageOnUi(this.owner.fragment.getActivity(), false, null);

        WAApplication.instance.showToast(
                this.owner.fragment.getActivity(),
                WAApplication.instance.getResources().getString(R.string.global_currendownload_delete_failed));
    }

    @Override
    public final void onSuccess(String message) {
        // The list clearing is posted to the handler, while hiding the message and the toast
        // happen directly. With no handler, none of these three steps runs.
        if (this.owner.fragment.handler != null) {
            this.owner.fragment.handler.post(new UnfinishedTasksClearer(this));

            WAApplication.instance.showMessageOnUi(this.owner.fragment.getActivity(), false, null);

            WAApplication.instance.showToast(
                    this.owner.fragment.getActivity(),
                    WAApplication.instance.getResources().getString(R.string.global_currendownload_delete_success));
        }
    }
}
