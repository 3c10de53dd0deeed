/*
 * Handles the continue button of ZoloLinkStartedFragment. In Alexa-only mode it goes straight to
 * the Alexa completion screen. Otherwise it disables the button for 500 ms, looks up the device
 * selected in LinkDeviceAddActivity, and then either opens AlexaReadyInfoFragment for that device
 * or finishes the activity. ReenableButtonRunnable turns the button back on through the fragment's
 * handler.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import config.AppConfig;
import config.RuntimeConfig;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.amazon.AlexaDeviceState;
import com.galsaza.view.pagesmsccontent.amazon.AlexaReadyInfoFragment;
import com.galsaza.view.pagesmsccontent.amazon.alexa.AlexaCompletionFragment;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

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
            AlexaCompletionFragment completionFragment = new AlexaCompletionFragment();
            ((LinkDeviceAddActivity)this.fragment.getActivity()).showFragment(completionFragment, true);
        }
        else
        {
            // Block repeated taps for a short while
            fragment.continueButton.setEnabled(false);
            // This is posted before any branch below, so the button comes back after 500 ms
            // whichever path runs.
            fragment.handler.postDelayed(new ReenableButtonRunnable(this), 500L);
            // The cast assumes the fragment sits in LinkDeviceAddActivity, and getSelectedDevice
            // may return null.
            DeviceItem device = ((LinkDeviceAddActivity)this.fragment.getActivity()).getSelectedDevice();
            // With no selected device nothing else happens, and the tap only disables the button
            // briefly.
            if (device != null)
            {
                Log.i("MUZO-UI", "devitem.project: " + device.hostName + " devitem.devStatus.release: " + device.devStatus.release);
                // Both outcomes of this check apply the same rule: if the device reports an Alexa
                // version and alexaEnabled is set, the ready screen opens, and otherwise the
                // activity finishes.
                if (device.hostName != null && !TextUtils.isEmpty(device.devStatus.release))
                {
                    if ((!StringUtils.isEmpty(device.devStatus.alexaVersion)) && (RuntimeConfig.alexaEnabled))
                    {
                        AlexaReadyInfoFragment readyFragment = new AlexaReadyInfoFragment();
                        AlexaDeviceState deviceState = new AlexaDeviceState();
                        deviceState.device = device;
                        // mode is set to the layout id vlink_add_frame, not to a flag value.
                        deviceState.mode = R.id.vlink_add_frame;
                        readyFragment.setDeviceInfo(deviceState);
                        readyFragment.setLinked(true);
                        ((LinkDeviceAddActivity)this.fragment.getActivity()).showFragment(readyFragment, true);
                    }
                    else
                    {
                        // Without Alexa support the flow ends by closing LinkDeviceAddActivity.
                        this.fragment.getActivity().finish();
                    }
                }
                else
                {
                    if ((!StringUtils.isEmpty(device.devStatus.alexaVersion)) && (RuntimeConfig.alexaEnabled))
                    {
                        AlexaReadyInfoFragment readyInfoFragment = new AlexaReadyInfoFragment();
                        AlexaDeviceState alexaState = new AlexaDeviceState();
                        alexaState.device = device;
                        alexaState.mode = R.id.vlink_add_frame;
                        readyInfoFragment.setDeviceInfo(alexaState);
                        readyInfoFragment.setLinked(true);
                        ((LinkDeviceAddActivity)this.fragment.getActivity()).showFragment(readyInfoFragment, true);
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
