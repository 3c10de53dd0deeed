/*
 * Shows the master devices reported by UpnpDeviceManager and lets the user pick one as the active
 * playback device. onCreate fills a DeviceAdapter with that list and wires two listeners that each
 * close the screen: FinishClickListener on the header's right button and DeviceItemClickListener
 * on the list rows. The row listener reads the package-visible adapter field to find the tapped
 * DeviceItem.
 */
package com.galsaza.view.pagesmsccontent.creative;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;

import java.util.List;

import config.ThemeColors;

public class CreativeNowPlayingDevices extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_music_play_on);

        // The back button is hidden, so the right header button is the only close control in the
        // header.
        backButton = (Button) findViewById(R.id.vback);
        backButton.setVisibility(View.GONE);

        titleView = (TextView) findViewById(R.id.vtitle);
        titleView.setText(getResources().getString(R.string.speakers));

        moreButton = (Button) findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setBackground(null);
        // The right header button becomes a plain text cancel button using the theme's default and
        // active text colors.
        moreButton.setText(getResources().getString(R.string.cancel));
        moreButton.setTextColor(DrawableUtils.createTextColors(ThemeColors.textColorDefault, ThemeColors.textColorActive));


        deviceList = (ListView) findViewById(R.id.vlist);
        List<DeviceItem> devices = UpnpDeviceManager.getInstance().getMasterDevices();
        adapter = new DeviceAdapter(this);
        // The adapter keeps this list reference as given; an empty list shows no rows.
        adapter.setDevices(devices);
        deviceList.setAdapter(adapter);

        moreButton.setOnClickListener(new FinishClickListener(this));
        deviceList.setOnItemClickListener(new DeviceItemClickListener(this));

        findViewById(R.id.vheader).setBackgroundColor(ThemeColors.headerBackground);
    }

    private Button backButton;
    private Button moreButton;
    private TextView titleView;
    private ListView deviceList;

    DeviceAdapter adapter;

}
