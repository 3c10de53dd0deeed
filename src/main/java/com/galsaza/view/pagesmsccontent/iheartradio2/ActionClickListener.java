package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;

/**
 * Hands the clicked view to loadingDialog.style. loadingDialog must exist before any click.
 */
final class ActionClickListener
        implements View.OnClickListener {
    final IHeartSearchFragment searchFragment;

    ActionClickListener(IHeartSearchFragment paramIHeartSearchFragment) {
        searchFragment = paramIHeartSearchFragment;
    }

    @Override
    public final void onClick(View paramView) {
        searchFragment.loadingDialog.style(paramView);
    }
}
