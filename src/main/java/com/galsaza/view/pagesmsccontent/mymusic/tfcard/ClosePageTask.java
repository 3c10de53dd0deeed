/*
 * Closes the UsbMediaListFragment page once its last item is deleted, reaching the fragment
 * through RemoveItemTask's callback owner. It pops the back stack when an activity is attached and
 * then tells MenuModel that the source state is stale and a fragment was hidden.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import android.support.v4.app.FragmentActivity;

import com.galsaza.model.event.MenuModel;

final class ClosePageTask implements Runnable {
    final RemoveItemTask task;

    ClosePageTask(RemoveItemTask removeItemTask) {
        this.task = removeItemTask;
    }

    @Override
    public final void run() {
        FragmentActivity fragmentActivity = this.task.callback.owner.getActivity();
        if (!(fragmentActivity == null || fragmentActivity.getSupportFragmentManager() == null)) {
            fragmentActivity.getSupportFragmentManager().popBackStack();
        }
        MenuModel.getInstance().getSourceState().markStale();
        MenuModel.getInstance().notifyFragmentHide();
    }
}
