/*
 * Moves the add-device flow to the network-configuration step: it builds a
 * LinkConfigNetworkFragment from the held ssid and password, shows it in the hosting
 * LinkDeviceAddActivity, then starts the device search through WifiPasswordFragment. If any of
 * these steps throws, it shows a toast and sends the user back to MusicContentPagersActivity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.content.Intent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class ConnectRunnable implements Runnable
{
    final WifiPasswordFragment fragment;
    final String ssid;
    final String password;

    @Override
    public final void run()
    {
        try
        {
            LinkConfigNetworkFragment linkConfigNetworkFragment = new LinkConfigNetworkFragment();
            // The ssid is passed as the device name and the password as the device uuid, and
            // startDeviceSearch receives them in the order password, then ssid.
            linkConfigNetworkFragment.setDeviceName(ssid);
            linkConfigNetworkFragment.setDeviceUuid(password);
            ((LinkDeviceAddActivity) fragment.getActivity()).showFragment(linkConfigNetworkFragment, true);
            WifiPasswordFragment.startDeviceSearch(fragment, password, ssid);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The fragment may already be detached, so recovery only runs while an activity is
            // still attached.
            if (fragment.getActivity() != null)
            {
                String msg = WAApplication.instance.getString(R.string.deviceaddflow_wpstips_004);
                WAApplication.instance.showToast(fragment.getActivity(), msg);
                LinkDeviceAddActivity act = (LinkDeviceAddActivity) fragment.getActivity();
                Intent intent = new Intent(act, MusicContentPagersActivity.class);
                // CLEAR_TOP removes the activities stacked above an existing
                // MusicContentPagersActivity instead of stacking a new one on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                act.startActivity(intent);
                // No enter animation; the leaving screen slides out to the right.
                act.overridePendingTransition(0, R.anim.push_right_out);
            }
        }
    }

    ConnectRunnable(WifiPasswordFragment fragment, String ssid, String password) {
        this.fragment = fragment;
        this.ssid = ssid;
        this.password = password;
    }
}
