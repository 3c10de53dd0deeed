/*
 * Passes a tap on the fragment's next button to LinkSuccessFragment.onStepNext, which picks alias
 * setting, Alexa binding or finishing.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
    final LinkSuccessFragment fragment;

    NextClickListener(LinkSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onStepNext();
    }
}
