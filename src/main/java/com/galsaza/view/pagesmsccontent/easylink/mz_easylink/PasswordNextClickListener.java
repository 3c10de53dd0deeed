package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

/**
 * Saves the typed password and moves on to the WPS step.
 */
final class PasswordNextClickListener
    implements View.OnClickListener
{
    final PasswordInputFragment fragment;

    PasswordNextClickListener(PasswordInputFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View view)
    {
        String str = this.fragment.passwordEdit.getText().toString();
        // Stored under the raw SSID, the same key used to prefill; skipped when no SSID was read.
        if (this.fragment.ssid != null)
            this.fragment.passwordStore.putValue(this.fragment.ssid, str);
        ((LinkDeviceAddActivity)this.fragment.getActivity()).setNetworkName(str);
        ((LinkDeviceAddActivity)this.fragment.getActivity()).showStep(LinkStep.LINK_STEP_WPS);
    }
}
