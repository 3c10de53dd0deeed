/*
 * Handles the two choice buttons of LinkSpeakerChoiceFragment, told apart by reference comparison
 * with its muzoButton and otherButton; clicks from any other view are ignored.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

import config.RuntimeConfig;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class LinkStartClickListener implements View.OnClickListener {
    final LinkSpeakerChoiceFragment fragment;

    LinkStartClickListener(LinkSpeakerChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The first button clears the activity's setup-done flag and continues to network entry;
        // the second sets the flag and shows LinkCompatibleSpeakerFragment instead.
        if (v == this.fragment.muzoButton) {
            ((LinkDeviceAddActivity) this.fragment.getActivity()).setSetupDone(false);
            // RuntimeConfig.is2p4GMode chooses the LINK_2P4G step over LINK_INPUT_PWD.
            if (RuntimeConfig.is2p4GMode) {
                ((LinkDeviceAddActivity) this.fragment.getActivity()).showStep(LinkStep.LINK_2P4G);
            } else {
                ((LinkDeviceAddActivity) this.fragment.getActivity()).showStep(LinkStep.LINK_INPUT_PWD);
            }
        } else if (v == this.fragment.otherButton) {
            ((LinkDeviceAddActivity) this.fragment.getActivity()).setSetupDone(true);
            ((LinkDeviceAddActivity) this.fragment.getActivity()).showFragment(new LinkCompatibleSpeakerFragment(), true);
        }
    }
}
