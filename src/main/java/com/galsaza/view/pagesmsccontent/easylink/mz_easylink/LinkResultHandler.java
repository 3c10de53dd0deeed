/*
 * Handler that redraws WifiPasswordFragment's link screen from a result code: 0 is a failed link,
 * 1 is a successful one, and any other code is ignored. Both outcomes stop the connecting
 * animation, record the outcome in linkSucceeded and swap the status icon. Failure re-enables
 * input and shows the WPS option with a two-line hint. Success names the selected device in the
 * hint and schedules ClearHintRunnable a second later. It touches views directly, so it relies on
 * the looper it was constructed on, which is the thread that built the fragment.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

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

final class LinkResultHandler extends Handler {
    final WifiPasswordFragment fragment;
    
    LinkResultHandler(final WifiPasswordFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            default: {
                break;
            }
            // Failure: the connect text becomes clickable and the password field focusable again,
            // undoing the lock set in startLinking, so the user can edit and retry.
            case 0: {
                if (this.fragment.connectingAnimation != null) {
                    this.fragment.connectingAnimation.stop();
                }
                this.fragment.linkSucceeded = false;
                this.fragment.statusIcon.setBackgroundResource(R.drawable.deviceaddflow_addfail_001);
                this.fragment.connectText.setText(WAApplication.instance.getString(R.string.deviceflow_passwordinput_003));
                this.fragment.connectText.setEnabled(true);
                this.fragment.connectText.setFocusable(true);
                this.fragment.passwordInput.setFocusable(true);
                this.fragment.wpsButton.setVisibility(View.VISIBLE);
                this.fragment.failureLabel.setVisibility(View.VISIBLE);
                this.fragment.warningText.setText(this.fragment.getString(R.string.sourcemanage_bigmo_008) + "\n" + this.fragment.getString(R.string.sourcemanage_bigmo_009));
                break;
            }
            case 1: {
                if (this.fragment.connectingAnimation != null) {
                    this.fragment.connectingAnimation.stop();
                }
                this.fragment.linkSucceeded = true;
                this.fragment.statusIcon.setBackgroundResource(R.drawable.deviceaddflow_addsucess_001);
                this.fragment.connectText.setText(WAApplication.instance.getString(R.string.deviceflow_passwordinput_003));
                final LinkDeviceAddActivity activity = (LinkDeviceAddActivity)this.fragment.getActivity();
                // The device is read from the activity, where postLinkSuccess stores it before the
                // success step is shown.
                final DeviceItem deviceInfo = activity.getSelectedDevice();
                String name;
                if (deviceInfo != null) {
                    name = deviceInfo.name;
                    // A blank name, or one equal to the SSID, falls back to the SSID; e.g. a name
                    // of "  " with SSID "Speaker_1A" shows "Speaker_1A".
                    if (deviceInfo.name.trim().length() == 0 || deviceInfo.name.equals(deviceInfo.ssid)) {
                        name = deviceInfo.ssid;
                    }
                }
                else {
                    // With no selected device the hint shows only the prefix, and the colouring
                    // step below is skipped.
                    name = "";
                }
                final String string = this.fragment.getString(R.string.deviceflow_passwordinput_008);
                this.fragment.warningText.setText(string + name);
                if (name.length() > 0) {
                    // Colouring is best effort: if anything in this block throws, the plain text
                    // already set above stays on screen.
                    try {
                        // The builder is built from the text just displayed, so its offsets match
                        // prefix plus name.
                        final SpannableStringBuilder text = new SpannableStringBuilder(this.fragment.warningText.getText().toString());
                        final ForegroundColorSpan span = new ForegroundColorSpan(WAApplication.instance.getResources().getColor(R.color.song_title_fg));
                        final int length = string.length();
                        final int length2 = string.length();
                        // The span runs from the prefix length to prefix plus name length; e.g. a
                        // 10-character prefix and a 6-character name colour indices 10 to 16, just
                        // the name.
                        text.setSpan(span, length, name.length() + length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        this.fragment.warningText.setText(text);
                    }
                    catch (Exception ex) {}
                }
                // A new Handler on the current thread's looper runs ClearHintRunnable after 1000
                // ms.
                new Handler().postDelayed(new ClearHintRunnable(this), 1000);
                break;
            }
        }
    }
}
