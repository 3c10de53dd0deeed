/*
 * Opens a new AvailableSpeakersFragment in container R.id.frmlayout_bt, using the list fragment's
 * activity. AvailableSpeakersFragment.openNextFragment later adds a new BtDevicesFragment to that
 * same container.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class OpenSearchClickListener implements View.OnClickListener {
    final BtDevicesFragment fragment;

    OpenSearchClickListener(BtDevicesFragment btDevicesFragment) {
        fragment = btDevicesFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.frmlayout_bt, new AvailableSpeakersFragment(), false);
    }
}
