/*
 * Updates the link-configuration screen from status messages: what 0 shows the failure state, what
 * 1 the success state, and any other value is ignored. Both states stop the Wi-Fi animation and
 * set the fragment's isConnecting flag. Success also names the selected device in colour and shows
 * the next button one second later.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class StateHandler extends Handler {
    final LinkConfigFragment outer;

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                if (outer.wifiAnimation != null) {
                    outer.wifiAnimation.stop();
                }

                // Failure re-enables the connect control and the password field and shows the WPS
                // and hint texts, so the user can try again.
                outer.isConnecting = false;
                outer.stateIcon.setBackgroundResource(R.drawable.deviceaddflow_addfail_001);
                outer.connectText.setText(WAApplication.instance.getString(R.string.deviceflow_passwordinput_003));
                outer.connectText.setEnabled(true);
                outer.connectText.setFocusable(true);
                outer.passwordEdit.setFocusable(true);
                outer.wpsText.setVisibility(View.VISIBLE);
                outer.hintText.setVisibility(View.VISIBLE);

                outer.warningHintText.setText(outer.getString(R.string.sourcemanage_bigmo_008) + "\n"
                        + outer.getString(R.string.sourcemanage_bigmo_009));
                break;

            case 1:
                // 链接成功
                if (outer.wifiAnimation != null) {
                    outer.wifiAnimation.stop();
                }
                outer.isConnecting = true;
                outer.stateIcon.setBackgroundResource(R.drawable.deviceaddflow_addsucess_001);
                outer.connectText.setText(WAApplication.instance.getString(R.string.deviceflow_passwordinput_003));
                // The name shown is the device's name, unless it is blank or equals its SSID, in
                // which case the SSID is used. With no selected device it stays empty. For
                // example, name "  " and SSID "Speaker" give "Speaker".
                String nameCout = "";
                DeviceItem device = ((LinkDeviceAddActivity) outer.getActivity()).getSelectedDevice();
                if (device != null) {
                    nameCout = device.name;
                    if ((device.name.trim().length() == 0) || (device.name.equals(device.ssid))) {
                        nameCout = device.ssid;
                    }
                }

                String warningStr = outer.getString(R.string.deviceflow_passwordinput_008);
                outer.warningHintText.setText(warningStr + nameCout);

                // Only the name part is coloured: with a 10-character warning and the name
                // "Speaker", the span covers characters 10 to 17. If styling throws, the plain
                // text already set stays.
                if (nameCout.length() > 0) {
                    try {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(outer.warningHintText.getText().toString());
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(WAApplication.instance.getResources().getColor(R.color.song_title_fg));
                        spannableStringBuilder.setSpan(colorSpan, warningStr.length(), nameCout.length() + warningStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        outer.warningHintText.setText(spannableStringBuilder);
                    } catch (Exception e) {
                    }
                }

                // This Handler is created on the thread handling the message, so ShowNextRunnable
                // runs there after 1000 ms.
                new Handler().postDelayed(new ShowNextRunnable(this), 1000L);
                break;
        }

    }

    StateHandler(LinkConfigFragment fragment) {
        this.outer = fragment;
    }
}
