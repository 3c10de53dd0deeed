package com.galsaza.view.pagesmsccontent.tunein;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * 返回: pops the back stack of the owner's activity; nothing while no activity is attached.
 */
final class BackClickListener implements View.OnClickListener {
    final NetRadioMenuFragment owner;

    BackClickListener(NetRadioMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.owner.getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
