/*
 * Receives the Alexa server profile fetched for an AlexaReadyInfoFragment and opens
 * AmazonLoginFragment with that profile and the owner's device. An incomplete profile or a failed
 * fetch shows the same retry toast.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.text.TextUtils;
import android.widget.Toast;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.alexa.AlexaProfileListener;
import com.galsaza.model.server.ServerConfig;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class DeviceInfoListener implements AlexaProfileListener
{
    final AlexaReadyInfoFragment owner;

    @Override
    public final void onProfile(ServerConfig serverconfig)
    {
        // All four fields (name, apiKey, secret and serverUrl) must be non-empty. A single empty
        // field is reported like a timeout.
        if(!TextUtils.isEmpty(serverconfig.name) && !TextUtils.isEmpty(serverconfig.apiKey) && !TextUtils.isEmpty(serverconfig.secret) && !TextUtils.isEmpty(serverconfig.serverUrl))
        {
            // When linked, the login page is shown in LinkDeviceAddActivity and told it came from
            // EasyLink, which is always true on this branch. Otherwise it is added through
            // FragmentNavigator with the device's mode.
            if(owner.isLinked())
            {
                AmazonLoginFragment amazonloginfragment = new AmazonLoginFragment();
                amazonloginfragment.deviceConfig = serverconfig;
                amazonloginfragment.device = owner.deviceInfo;
                amazonloginfragment.setFromEasyLink(owner.isLinked());
                ((LinkDeviceAddActivity)owner.getActivity()).showFragment(amazonloginfragment, true);
            } else
            {
                AmazonLoginFragment amazonloginfragment = new AmazonLoginFragment();
                amazonloginfragment.deviceConfig = serverconfig;
                amazonloginfragment.device = owner.deviceInfo;
                FragmentNavigator.addFragment(owner.getActivity(), owner.deviceInfo.mode, amazonloginfragment, false);
            }
        } else
        {
            Toast.makeText(owner.getActivity(), owner.resources.getString(R.string.time_out_please_retry), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure()
    {
        // A failed fetch shows the same toast as an incomplete profile, and no page opens.
        Toast.makeText(owner.getActivity(), owner.resources.getString(R.string.time_out_please_retry), Toast.LENGTH_SHORT).show();
    }

    DeviceInfoListener(AlexaReadyInfoFragment alexareadyinfofragment)
    {
        owner = alexareadyinfofragment;
    }
}
