/*
 * Forwards every click to AlexaReadyInfoFragment.onButtonClick, which decides what to do by
 * comparing the view with the fragment's buttons.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.View;

final class AlexaReadyInfoClickListener implements View.OnClickListener {
    final AlexaReadyInfoFragment fragment;

    AlexaReadyInfoClickListener(AlexaReadyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AlexaReadyInfoFragment.onButtonClick(this.fragment, v);
    }
}
