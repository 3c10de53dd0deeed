package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import config.RuntimeConfig;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class DeviceAddClickListener
    implements View.OnClickListener
{
    final DeviceAddFragment fragment;

    DeviceAddClickListener(DeviceAddFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * With skipPasswordInput set, jumps straight to WPS; otherwise asks for the Wi-Fi password
     * first.
     */
    public final void onClick(View view)
    {
        if (RuntimeConfig.skipPasswordInput)
            ((LinkDeviceAddActivity)this.fragment.getActivity()).showStep(LinkStep.LINK_STEP_WPS);
        else
            ((LinkDeviceAddActivity)this.fragment.getActivity()).showStep(LinkStep.LINK_INPUT_PWD);
    }
}
