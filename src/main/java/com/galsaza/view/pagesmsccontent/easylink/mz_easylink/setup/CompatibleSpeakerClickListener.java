/*
 * Handles clicks on the compatible-speaker search screen. Only a click on the fragment's cancel
 * text does anything: it closes the soft keyboard for the search field and sends the add-device
 * activity back to the LINK_SPEAKER_COMPATIBLE step.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class CompatibleSpeakerClickListener implements View.OnClickListener
{
    final LinkCompatibleSpeakerFragment fragment;

    CompatibleSpeakerClickListener(final LinkCompatibleSpeakerFragment f)
    {
        fragment=f;
    }

    @Override
    public final void onClick(View v)
    {
        if (v == fragment.cancelText) {
            LinkCompatibleSpeakerFragment.hideKeyboard(fragment.searchEdit);
                ((LinkDeviceAddActivity) fragment.getActivity())
                        .showStep(
                                LinkStep.LINK_SPEAKER_COMPATIBLE
                        );
        }
    }
}
