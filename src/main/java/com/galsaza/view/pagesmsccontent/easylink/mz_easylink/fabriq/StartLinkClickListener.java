package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import config.AppConfig;
import config.AppConfig2;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.amazon.AlexaDeviceState;
import com.galsaza.view.pagesmsccontent.amazon.AlexaReadyInfoFragment;
import com.galsaza.view.pagesmsccontent.amazon.alexa.AlexaCompletionFragment;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

/**
 * Handles Continue. Alexa-only mode goes straight to AlexaCompletionFragment; otherwise the route
 * depends on the selected device.
 */
final class StartLinkClickListener implements View.OnClickListener
{
    final ZoloLinkStartedFragment fragment;

    StartLinkClickListener(ZoloLinkStartedFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        if (AppConfig.alexaOnlyMode)
        {
            AlexaCompletionFragment localAlexaCompletionFragment = new AlexaCompletionFragment();
            ((LinkDeviceAddActivity)this.fragment.getActivity()).showFragment(localAlexaCompletionFragment, true);
        }
        else
        {
            // Block repeated taps for a short while
            fragment.continueButton.setEnabled(false);
            // After 500 ms, ReenableButtonRunnable turns the button back on.
            fragment.handler.postDelayed(new ReenableButtonRunnable(this), 500L);
            DeviceItem localDeviceInfo = ((LinkDeviceAddActivity)this.fragment.getActivity()).getSelectedDevice();
            // With no selected device nothing more happens, but the button is still re-enabled
            // after the delay.
            if (localDeviceInfo != null)
            {
                // Reads devStatus.release, so devStatus must not be null at this point.
                Log.i("MUZO-UI", "devitem.project: " + localDeviceInfo.hostName + " devitem.devStatus.release: " + localDeviceInfo.devStatus.release);
                if (localDeviceInfo.hostName != null && !TextUtils.isEmpty(localDeviceInfo.devStatus.release))
                {
                    // AlexaReadyInfoFragment is shown only when the device reports Alexa info and
                    // Alexa is enabled app-wide. Otherwise the activity finishes.
                    if ((!StringUtils.isEmpty(localDeviceInfo.devStatus.alexaVersion)) && (AppConfig2.alexaEnabled))
                    {
                        AlexaReadyInfoFragment localObject = new AlexaReadyInfoFragment();
                        AlexaDeviceState localAlexaDeviceState = new AlexaDeviceState();
                        localAlexaDeviceState.device = localDeviceInfo;
                        localAlexaDeviceState.mode = R.id.vlink_add_frame;
                        localObject.setDeviceInfo(localAlexaDeviceState);
                        localObject.setLinked(true);
                        ((LinkDeviceAddActivity)this.fragment.getActivity()).showFragment(localObject, true);
                    }
                    else
                    {
                        this.fragment.getActivity().finish();
                    }
                }
                else
                {
                    // Same rule as above: Alexa info plus Alexa enabled opens
                    // AlexaReadyInfoFragment, and anything else finishes the activity.
                    if ((!StringUtils.isEmpty(localDeviceInfo.devStatus.alexaVersion)) && (AppConfig2.alexaEnabled))
                    {
                        AlexaReadyInfoFragment localObject = new AlexaReadyInfoFragment();
                        AlexaDeviceState localAlexaDeviceState = new AlexaDeviceState();
                        localAlexaDeviceState.device = localDeviceInfo;
                        localAlexaDeviceState.mode = R.id.vlink_add_frame;
                        localObject.setDeviceInfo(localAlexaDeviceState);
                        localObject.setLinked(true);
                        ((LinkDeviceAddActivity)this.fragment.getActivity()).showFragment(localObject, true);
                    }
                    else
                    {
                        this.fragment.getActivity().finish();
                    }
                }
            }
        }
    }
}
