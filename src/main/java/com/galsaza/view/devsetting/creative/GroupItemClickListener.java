/*
 * Toggles a speaker's selection in the settings screen's member list when its row is tapped,
 * working on the adapter's copy rather than the baseline list.
 */
package com.galsaza.view.devsetting.creative;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.DeviceConfig;

final class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final SpeakerGroupSettingsFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DeviceConfig model = (DeviceConfig) fragment.sourceAdapter.getItem(position);
        // Only active rows toggle. The master row is built inactive, so it always stays selected;
        // notifyDataSetChanged then redraws the check icon.
        if (model.isActive()) {
            model.setSelected(!model.isSelected());
            fragment.sourceAdapter.notifyDataSetChanged();
        }
    }

    GroupItemClickListener(SpeakerGroupSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
