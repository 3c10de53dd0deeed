/*
 * Forwards a click on the back button to the fragment's goBack.
 */
package com.galsaza.view.pagesmsccontent.charts;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final ChartsFragment chartsFragment;

    BackClickListener(ChartsFragment chartsFragment) {
        this.chartsFragment = chartsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.chartsFragment.goBack();
    }
}
