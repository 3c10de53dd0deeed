/*
 * Opens AlexaSettingsActivity from the login-success page, passing setupInfo's device ip in the
 * "ip" extra. setupInfo and its device must be set before a tap.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.Intent;
import android.view.View;

final class SettingsClickListener implements View.OnClickListener
{
    SettingsClickListener(AlexaLoginSuccessFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View btn)
    {
        fragment.startActivity(new Intent(fragment.getActivity(), AlexaSettingsActivity.class).putExtra("ip", fragment.setupInfo.device.ip));
    }

    final AlexaLoginSuccessFragment fragment;
}
