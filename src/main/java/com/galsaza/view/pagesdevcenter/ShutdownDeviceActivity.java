/*
 * Sleep-timer screen. onCreate sets up the labels, a 0–3600 second slider starting at 1800, and
 * the back and confirm buttons. Back finishes the screen. Confirm reads the slider through
 * ShutdownClickListener and calls setShutdownTime, which sends the seconds to the selected device
 * through DeviceApi and passes the reply to ShutdownDeviceCallback.
 */
package com.galsaza.view.pagesdevcenter;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.app.WAApplication;

public class ShutdownDeviceActivity extends Activity {


    private Button backButton = null;
    private TextView titleView = null;
    private Button confirmButton = null;

    /**
     * Package-visible so ShutdownClickListener can read its progress when confirm is pressed.
     */
    SeekBar timeSeekBar;

    private TextView statusText = null;
    private TextView thirtyMinText = null;
    private TextView sixtyMinText = null;


    Resources resources = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shutdown_option);
        resources = WAApplication.instance.getResources();

        backButton = (Button) findViewById(R.id.vback);
        titleView = (TextView) findViewById(R.id.vtitle);
        // The header's vmore button is reused here as the confirm button. It gets a white label
        // and a transparent background and is made visible.
        confirmButton = (Button) findViewById(R.id.vmore);

        timeSeekBar = (SeekBar) findViewById(R.id.sb_time);

        statusText = (TextView) findViewById(R.id.vtxt1);

        thirtyMinText = (TextView) findViewById(R.id.vtxt2);

        sixtyMinText = (TextView) findViewById(R.id.vtxt3);

        titleView.setText(resources.getString(R.string.sleep_timer).toUpperCase());
        statusText.setText(resources.getString(R.string.dev_password_status_off));

        thirtyMinText.setText(resources.getString(R.string.min30));
        sixtyMinText.setText(resources.getString(R.string.min60));
        confirmButton.setText(resources.getString(R.string.global_finish));

        confirmButton.setTextColor(resources.getColor(R.color.white));
        confirmButton.setBackgroundResource(R.drawable.transparent);
        confirmButton.setVisibility(View.VISIBLE);
        // Range is 0..3600 seconds, starting at 30 minutes
        timeSeekBar.setMax(3600);
        timeSeekBar.setProgress(1800);
        backButton.setOnClickListener(new FinishClickListener(this));
        confirmButton.setOnClickListener(new ShutdownClickListener(this));
    }

    /**
     * Sends the slider value unchanged. For example, a slider at 2700 asks for 2700 seconds, which
     * is 45 minutes.
     */
    static void setShutdownTime(ShutdownDeviceActivity activity, int seconds) {
        DeviceApi.setShutdown(WAApplication.instance.selectedDevice, seconds, new ShutdownDeviceCallback(activity));
    }
}
