/*
 * Re-evaluates the sign-up button each time the terms checkbox is toggled, by calling
 * SignUpFragment.updateSignInState, which needs the box checked before it enables the button.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.widget.CompoundButton;

final class AgreeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SignUpFragment fragment;

    AgreeCheckedListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.fragment.updateSignInState();
    }
}
