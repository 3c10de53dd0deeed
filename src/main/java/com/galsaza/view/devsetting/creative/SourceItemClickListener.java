/*
 * Opens the single speaker settings page for a tapped row of the overview's device list. The
 * page's more button is hidden, and it is added as an animated page on the back stack.
 */
package com.galsaza.view.devsetting.creative;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.DeviceItem;

final class SourceItemClickListener implements AdapterView.OnItemClickListener {
    final SpeakerGroupOverviewFragment owner;

    SourceItemClickListener(SpeakerGroupOverviewFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list the adapter shows, so getItem returns that row's
        // DeviceItem.
        DeviceItem item = (DeviceItem) owner.listAdapter.getItem(position);
        CreativeSpeakerSettingsFragment fragment = new CreativeSpeakerSettingsFragment();
        fragment.hideMoreButton();
        fragment.setDevice(item);
        CreativeDevSettingActivity.addFragment(owner.getActivity(), fragment, true);
    }
}
