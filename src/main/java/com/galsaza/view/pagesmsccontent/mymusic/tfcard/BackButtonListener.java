package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.model.event.MenuModel;

/**
 * Header back button of the TF card page: pops the page and resets the menu source state, the
 * same steps as the back button of the list page below it.
 */
final class BackButtonListener implements View.OnClickListener {
    final TfCardMusicFragment fragment;

    BackButtonListener(TfCardMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        if (!(activity == null || activity.getSupportFragmentManager() == null)) {
            activity.getSupportFragmentManager().popBackStack();
        }
        MenuModel.getInstance().getSourceState().markStale();
        MenuModel.getInstance().notifyFragmentHide();
    }
}
