/*
 * Handles the Next tap on the password page. It hides the keyboard, saves the typed password under
 * the current SSID when one is known, passes the password to the host activity's setNetworkName
 * and shows the WPS step. Saving comes before navigation, so the stored value prefills the field
 * when the page is shown again.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class NewInputPwdNextListener implements View.OnClickListener {
    final NewInputPwdFragment fragment;

    @Override
    public final void onClick(final View v) {
        fragment.hideKeyboard();
        String password = fragment.passwordEdit.getText().toString();
        // With no known SSID nothing is stored, but the flow still moves on.
        if (fragment.ssid != null) {
            fragment.passwordStore.putValue(fragment.ssid, password);
        }
        ((LinkDeviceAddActivity) fragment.getActivity()).setNetworkName(password);
        ((LinkDeviceAddActivity) fragment.getActivity()).showStep(LinkStep.LINK_STEP_WPS);
    }

    NewInputPwdNextListener(NewInputPwdFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
