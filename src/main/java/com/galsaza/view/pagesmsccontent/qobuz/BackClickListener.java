package com.galsaza.view.pagesmsccontent.qobuz;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back button of a Qobuz sub-page: pops the page off the back stack. Nothing happens once the
 * page has no activity.
 */
public final class BackClickListener implements View.OnClickListener {

    final BaseChartsFragment owner;

    public BackClickListener(BaseChartsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = owner.getActivity();
        if (activity != null && activity.getSupportFragmentManager() != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
