/*
 * Opens AlexaSettingsActivity with the device ip in the "ip" extra. deviceInfo and its device must
 * be non-null when the button is tapped.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.Intent;
import android.view.View;

final class LoginSuccessSettingsClickListener implements View.OnClickListener
{
    LoginSuccessSettingsClickListener(AlexaFarFieldSuccessFragment successFragment)
    {
        fragment = successFragment;
    }
    
    @Override
    public final void onClick(View btn)
    {
        fragment.startActivity(new Intent(fragment.getActivity(), AlexaSettingsActivity.class).putExtra("ip", fragment.deviceInfo.device.ip));
    }

    final AlexaFarFieldSuccessFragment fragment;
}
