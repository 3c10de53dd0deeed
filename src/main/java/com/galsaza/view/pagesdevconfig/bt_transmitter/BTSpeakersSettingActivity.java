/*
 * Shows the Bluetooth speaker settings screen and picks its first fragment from the launching
 * intent. When the intent says "bt history", a BtDevicesFragment is filled with the device list
 * passed in the intent. Otherwise an AvailableSpeakersFragment is shown. Either fragment is placed
 * in the frmlayout_bt container.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;
import com.galsaza.view.pagesdevconfig.bt_transmitter.speaker.AvailableSpeakersFragment;
import com.galsaza.view.pagesdevconfig.bt_transmitter.speaker.BtDevicesFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BTSpeakersSettingActivity extends FragmentActivity {

    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_btspeakerssetting);

        intent = getIntent();
        // The flag defaults to false, so an intent without it opens the available-speakers screen.
        if (intent.getBooleanExtra("bt history", false)) {
            // This is an unchecked cast of the serialized list, and a missing extra reaches
            // setDevices as null.
            ArrayList<BtDeviceInfo> devices = (ArrayList<BtDeviceInfo>) intent.getSerializableExtra("bt history array");
            BtDevicesFragment btFm = new BtDevicesFragment();
            btFm.setDevices(devices);
            WeakReference<BtDevicesFragment> fragment = new WeakReference<BtDevicesFragment>(btFm);
            FragmentNavigator.addFragment(BTSpeakersSettingActivity.this, R.id.frmlayout_bt, fragment.get(), false);
            System.gc();
        } else {
            FragmentNavigator.addFragment(BTSpeakersSettingActivity.this, R.id.frmlayout_bt, new AvailableSpeakersFragment(), false);
            System.gc();
        }
    }
}
