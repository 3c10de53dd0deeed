/*
 * Handles the back button of UsbMediaListFragment. It pops the activity's fragment back stack when
 * an activity is attached, then marks MenuModel's source state stale and reports that a fragment
 * was hidden.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.model.event.MenuModel;

final class BackClickListener implements View.OnClickListener {
    final UsbMediaListFragment fragment;

    BackClickListener(UsbMediaListFragment usbMediaListFragment) {
        this.fragment = usbMediaListFragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment skips only the pop; MenuModel is still updated in both cases.
        if (!(activity == null || activity.getSupportFragmentManager() == null)) {
            activity.getSupportFragmentManager().popBackStack();
        }
        MenuModel.getInstance().getSourceState().markStale();
        MenuModel.getInstance().notifyFragmentHide();
    }
}
