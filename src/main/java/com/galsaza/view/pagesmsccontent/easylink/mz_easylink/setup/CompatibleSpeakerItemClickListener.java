/*
 * Reacts to a tap on a speaker row by hiding the search keyboard, moving the add-device activity
 * to its next step, and loading the WPS animation frames for the tapped speaker name.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.utils.animation.WpsAnimation;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

import config.RuntimeConfig;

final class CompatibleSpeakerItemClickListener implements AdapterView.OnItemClickListener
{
    final LinkCompatibleSpeakerFragment fragment;

    CompatibleSpeakerItemClickListener(final LinkCompatibleSpeakerFragment f)
    {
        fragment=f;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {


        LinkCompatibleSpeakerFragment.hideKeyboard(fragment.searchEdit);

        // Dual-band setups go to the LINK_2P4G step first; all other setups go straight to
        // password entry.
        if (RuntimeConfig.isDualBand) {
            ((LinkDeviceAddActivity) fragment.getActivity()).showStep(LinkStep.LINK_2P4G);
        }
        else {
            ((LinkDeviceAddActivity) fragment.getActivity()).showStep(LinkStep.LINK_INPUT_PWD);
        }

        // position indexes speakerNames, the same array the adapter shows, so the frames loaded
        // match the tapped row.
        WpsAnimation.loadFrames(fragment.speakerNames[position]);
    }



}
