/*
 * Shows the rename-success screen, with a message built from the selected device's name, and
 * passes the back and next image clicks to one shared listener. onResume rebuilds the message each
 * time the screen returns, so it follows any change to the selection. A device that is null leaves
 * the layout's text unchanged. The fromWPS extra is kept in fromWps and logged; the back key
 * always finishes the screen.
 */
package com.galsaza.view.pagesdevcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

public class AliasSuccessActivity extends Activity {
    public static DeviceItem device = null;
    private TextView titleView = null;

    ImageView backImage, nextImage;
    private TextView messageView = null;
    String fromWps = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_device_rename_success);
        titleView = (TextView) findViewById(R.id.vtitle);
        backImage = (ImageView) findViewById(R.id.iv_back);
        nextImage = (ImageView) findViewById(R.id.iv_next);
        messageView = (TextView) findViewById(R.id.tv_suc_txt);
        titleView.setText(R.string.deviceaddflow_search_001);
        backImage.setOnClickListener(clickListener);
        nextImage.setOnClickListener(clickListener);

        Intent i = getIntent();
        // fromWps stays an empty string when the extra is missing.
        if (i != null && i.hasExtra("fromWPS")) {
            fromWps = i.getStringExtra("fromWPS");
        }

        Log.i("ALIAS", "SUCCESS fromWPS: " + fromWps);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {

        super.onResume();

        device = WAApplication.instance.selectedDevice;
        if (device != null) {
            // The format string receives the device name as its only argument.
            messageView.setText(String.format(
                    getString(R.string.rename_success_and_added), device.name));
        }
    }

    View.OnClickListener clickListener = new AliasSuccessClickListener(this);
}
