/*
 * Shows the sources a device can switch to, built from its capability values, and sends item taps
 * to SourceModeClickListener. setDevice, and setParent if the settings page should update its
 * label, must be called before the view is created. Without a device no adapter is set, so the
 * list stays empty and has nothing to tap.
 */
package com.galsaza.view.devsetting.creative;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.source.CapabilityMask;
import com.galsaza.model.source.SourceUtils;

import java.util.ArrayList;

import config.ThemeColors;

public final class SourceSelectFragment extends Fragment {

    DeviceItem device = null;

    CreativeSpeakerSettingsFragment parent = null;

    private View rootView;

    private TextView titleText;

    private Button backButton;

    private Button moreButton;

    private ListView listView;

    SourceListAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.creative_speaker_source, null);

        titleText = (TextView) rootView.findViewById(R.id.vtitle);
        titleText.setText(getString(R.string.source));
        backButton = (Button) rootView.findViewById(R.id.vback);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        // The header's more button is not used on this page.
        moreButton.setVisibility(View.GONE);

        listView = (ListView) rootView.findViewById(R.id.vlist);

        if (device != null) {
            // Check capabilities
            int hi = device.devStatus.streams;
            // The three device-status values are passed to CapabilityMask in the order plmSupport,
            // capability, streams.
            int mid = device.devStatus.capability;
            int lo = device.devStatus.plmSupport;

            // Source items, based on device capabilities
            CapabilityMask caps = new CapabilityMask(lo, mid, hi);
            ArrayList<SourceItem> items = new ArrayList<SourceItem>();

            // Capability 2 adds the bluetooth row and capability 1 adds the line-in row, while
            // Wi-Fi is always listed. Rows therefore appear as bluetooth, Wi-Fi, line-in; with
            // only capability 1 present, the list is just Wi-Fi and line-in.
            if (SourceUtils.hasCapability(caps, 2)) {
                items.add(new SourceItem(this, "bluetooth", R.drawable.devicemanage_source_001, getString(R.string.plm_support_bt)));
            }

            items.add(new SourceItem(this, "wifi", R.drawable.devicemanage_source_002, getString(R.string.wifi)));

            if (SourceUtils.hasCapability(caps, 1)) {
                items.add(new SourceItem(this, "line-in", R.drawable.devicemanage_source_003, getString(R.string.plm_support_aux)));
            }

            adapter = new SourceListAdapter(this);
            adapter.setItems(items);
            listView.setAdapter(adapter);
        }

        backButton.setOnClickListener(new SourceBackClickListener(this));
        listView.setOnItemClickListener(new SourceModeClickListener(this));

        rootView.findViewById(R.id.vheader).setBackgroundColor(ThemeColors.headerBackgroundColor);

        return rootView;
    }

    public final void setDevice(DeviceItem device2) {
        device = device2;
    }

    public final void setParent(CreativeSpeakerSettingsFragment parent2) {
        parent = parent2;
    }

}
