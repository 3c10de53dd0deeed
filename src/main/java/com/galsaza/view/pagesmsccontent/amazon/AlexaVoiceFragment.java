/*
 * Runs the Alexa push-to-talk screen. onCreateView inflates the layout, shows the device name and
 * builds a one-entry intercom target list from the device. It hands both voice buttons to one
 * touch listener and the other buttons to one click listener. Those listener and handler classes
 * share session state with the fragment through its package-visible fields, such as recording,
 * ready, pending, timer, sendType and intercomItems. Volume levels reach the wave view as what 2
 * messages on a main-looper handler, so they can be sent from any thread. setDevice must run
 * before onCreateView for the name and target list to use the device.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.VolumeWaveView;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.pageintercomview.IntercomItem;
import com.galsaza.view.pageintercomview.IntercomManager;
import com.galsaza.view.pageintercomview.IntercomSender;

import java.util.ArrayList;
import java.util.List;

import config.ThemeColors;

public final class AlexaVoiceFragment extends Fragment {
    private View rootView = null;
    private TextView deviceNameText = null;
    private TextView subtitleText = null;
    private Button firstVoiceButton;
    Button secondVoiceButton = null;
    VolumeWaveView volumeWave;
    /**
     * Target device. When it is null, the name stays blank, the target list is not filled and the
     * setting button does nothing.
     */
    AlexaDeviceState device = null;
    boolean fromLinkDevice = false;
    private ImageView deviceImage = null;
    TextView statusText = null;
    /**
     * Read from resources when the fragment is constructed. onCreateView is the only reader, and
     * it puts the label on nextButton.
     */
    private String backLabel = WAApplication.instance.getResources().getString(R.string.Alexa_back);
    Button prevButton;
    Button nextButton;
    Button settingButton;
    /**
     * Read by the click listener on nextButton: 1 selects tab 0, 2 selects tab 2 and 0 pops the
     * back stack. Any other value does nothing.
     */
    int returnPage = 1;
    /**
     * Targets of a session. onCreateView replaces the contents with the single current device, and
     * the touch listener needs at least one enabled entry to start.
     */
    List<IntercomItem> intercomItems = null;
    Resources resources = null;
    IntercomManager recorder = null;
    IntercomSender sender = null;
    /**
     * recording is passed to the recorder before the recorder is stopped or cancelled. ready is
     * false from a started press until release, cancel or a move outside the button.
     */
    boolean recording = false;
    boolean ready = true;
    /**
     * On release, a "sent" or "too short" status is shown only while ready is false and pending is
     * true. resetSession and finishSending set ready back to true and pending back to false.
     */
    boolean pending = false;
    /**
     * Countdown for the current press. Each path that ends or cancels a session cancels it and
     * sets it to null.
     */
    ListenCountdownTimer timer = null;
    /**
     * On vbtn1 release, 30000 minus this value at or below 1000 is treated as too short; for
     * example, 29500 leaves 500.
     */
    long recordElapsed = 0;
    /**
     * 0 for vbtn1 and 1 for vbtn2. It is rewritten on every touch event and is also passed to the
     * sender as its sample-rate mode.
     */
    int sendType = 0;
    /**
     * True when a vbtn2 press finds every target on LINE-IN. In that case no countdown starts and
     * VoiceHandler drops status texts.
     */
    boolean allLineIn = false;
    /**
     * Set when a vbtn2 press finds any target on LINE-IN, which shows the unplug-cable toast.
     */
    boolean cableWarning = false;
    /**
     * Bound to the main looper, so messages posted from other threads update views on the UI
     * thread. VoiceHandler acts on what 2, 3 and 4.
     */
    Handler uiHandler = new VoiceHandler(this, Looper.getMainLooper());
    View.OnClickListener clickListener = new VoiceClickListener(this);
    private View.OnTouchListener touchListener = new VoiceTouchListener(this);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.frag_amazon_voice, null);
        resources = WAApplication.instance.getResources();
        nextButton = (Button) this.rootView.findViewById(R.id.vbtn_next);
        prevButton = (Button) this.rootView.findViewById(R.id.vbtn_prev);
        deviceNameText = (TextView) this.rootView.findViewById(R.id.device_name);
        subtitleText = (TextView) this.rootView.findViewById(R.id.vtxt2);
        settingButton = (Button) this.rootView.findViewById(R.id.alexa_setting);
        volumeWave = (VolumeWaveView) this.rootView.findViewById(R.id.vwave);
        deviceImage = (ImageView) this.rootView.findViewById(R.id.vimg1);
        firstVoiceButton = (Button) rootView.findViewById(R.id.vbtn1);
        secondVoiceButton = (Button) rootView.findViewById(R.id.vbtn2);
        statusText = (TextView) rootView.findViewById(R.id.vtxt1);
        this.volumeWave.setPaintColor(this.resources.getColor(R.color.color_33fffe));
        // An empty device name falls back to the device's ssid.
        if (this.device != null) {
            String name = this.device.device.name;

            if (TextUtils2.isEmpty(name)) {
                name = this.device.device.ssid;
            }

            if (this.deviceNameText != null) {
                ViewUtils.setText(this.deviceNameText, name);
            }
        }

        // nextButton carries the back label, and its click handler performs the back navigation.
        ViewUtils.setText(this.nextButton, this.backLabel);

        if (this.intercomItems == null) {
            this.intercomItems = new ArrayList();
        }

        // The device becomes the only target. Its host is the IP, its tag is the device name and
        // its name is the uuid, which VoiceTouchListener uses to look the device up. It is marked
        // enabled so a press passes the enabled check, and clearing first keeps a single entry
        // when the view is recreated.
        if (this.device != null) {
            DeviceItem deviceItem = this.device.device;
            IntercomItem intercomItem = new IntercomItem(deviceItem.ip);
            intercomItem.tag = deviceItem.name;
            intercomItem.name = deviceItem.uuid;
            intercomItem.enabled = true;
            intercomItems.clear();
            intercomItems.add(intercomItem);
        }
        recorder = IntercomManager.getInstance();
        sender = IntercomSender.getInstance();
        // One listener serves both voice buttons and tells them apart by view id.
        firstVoiceButton.setOnTouchListener(touchListener);
        secondVoiceButton.setOnTouchListener(touchListener);
        nextButton.setOnClickListener(clickListener);
        prevButton.setOnClickListener(clickListener);

        // The setting button may be absent from the layout, so both its listener and its tinted
        // background are guarded.
        if (this.settingButton != null) {
            this.settingButton.setOnClickListener(this.clickListener);
        }

        if (this.settingButton != null) {
            Drawable settingImage = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_dev_setting));
            DrawableCompat.setTintList(settingImage, DrawableUtils.createColorStateList(ThemeColors.settingNormalColor, ThemeColors.settingPressedColor));
            this.settingButton.setBackground(settingImage);
        }

        // Button backgrounds are wrapped and tinted with the theme's normal and pressed colors, so
        // they change on press.
        Drawable prevBackground = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.alexa_button1));
        DrawableCompat.setTintList(prevBackground, DrawableUtils.createColorStateList(ThemeColors.buttonNormalColor, ThemeColors.buttonPressedColor));
        this.prevButton.setBackground(prevBackground);
        Drawable nextBackground = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.alexa_button2));
        DrawableCompat.setTintList(nextBackground, DrawableUtils.createColorStateList(ThemeColors.buttonNormalColor, ThemeColors.buttonPressedColor));
        if (this.nextButton != null && nextBackground != null) {
            nextButton.setBackground(nextBackground);
            nextButton.setTextColor(ThemeColors.buttonNormalColor);
        }

        this.rootView.setBackgroundColor(ThemeColors.backgroundColor);
        return this.rootView;
    }

    /**
     * Averages the absolute value of the first count bytes; for example, 10, -30 and 50 with count
     * 3 give 90 / 3 = 30. A result above 100 is possible, since a byte's magnitude reaches 128,
     * and sendVolume drops it. count must be above zero. This method is synchronized on the
     * fragment, as is sendAudio.
     */
    public final synchronized void updateVolumeFromSamples(byte[] buffer, int count) {
        int currentVolume = 0;

        for (int i = 0; i < count; ++i) {
            currentVolume += Math.abs(buffer[i]);
        }

        currentVolume /= count;
        this.sendVolume(currentVolume);
    }

    /**
     * Forwards a slice of audio to the shared sender, and does nothing when there is no sender.
     */
    public final synchronized void sendAudio(byte[] buffer, int off, int len) {
        if (this.sender != null) {
            this.sender.sendAudio(buffer, off, len);
        }
    }

    public final void setReturnPage(int returnPage) {
        this.returnPage = returnPage;
    }

    public final void setDevice(AlexaDeviceState device) {
        this.device = device;
    }

    public final void setBackLabel(String backLabel) {
        this.backLabel = backLabel;
    }

    public final void setFromLinkDevice(boolean fromLinkDevice) {
        this.fromLinkDevice = fromLinkDevice;
    }

    public final boolean isFromLinkDevice() {
        return fromLinkDevice;
    }

    // True when the point lies strictly inside the circle around (xCenter, yCenter).
    public static boolean isWithinRadius(double xVal, double yVal, int xCenter, int yCenter, int radius) {
        // The distance is Euclidean. For example, point (10, 10) with center (50, 50) and radius
        // 50 is about 56.6 away, so the result is false.
        if (Math.sqrt((((xVal > (double) xCenter) ? xVal - xCenter : xCenter - xVal) *
                (xVal > (double) xCenter ? xVal - xCenter : xCenter - xVal)) +
                ((yVal > (double) yCenter) ? yVal - yCenter : yCenter - yVal) * (yVal > (double) yCenter ?
                        yVal - yCenter : yCenter - yVal)) < (double) radius) {
            return true;
        }

        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On API 23 and later, asks for RECORD_AUDIO with request code 2 when it is not already
        // granted. The result goes only to the superclass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(
                        this.getActivity(),
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.RECORD_AUDIO}, 2);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Blanks the status of each non-null target, so old status text does not carry into the next
     * session.
     */
    final void clearStatuses() {
        if (this.intercomItems != null && this.intercomItems.size() > 0) {
            for (int i = 0; i < this.intercomItems.size(); ++i) {
                IntercomItem intercomItem = this.intercomItems.get(i);

                if (intercomItem != null) {
                    intercomItem.status = "";
                    this.intercomItems.set(i, intercomItem);
                }
            }
        }
    }

    /**
     * Ends a session that was too short to send: the buttons are ready for the next press.
     */
    static void resetSession(AlexaVoiceFragment fragment) {
        fragment.ready = true;
        fragment.pending = false;
    }

    /**
     * Shows text in the status line under the voice button.
     */
    static void setStatusText(AlexaVoiceFragment fragment, String text) {
        fragment.statusText.setText(text);
    }

    /**
     * Posts a what 2 message carrying "volume" to the UI handler. Values outside 0 to 100 are
     * dropped without notice.
     */
    final void sendVolume(int i) {
        if (i >= 0 && i <= 100) {
            Message message = new Message();
            message.what = 2;
            Bundle bundle = new Bundle();
            bundle.putInt("volume", i);
            message.setData(bundle);
            uiHandler.sendMessage(message);
        }
    }

    // Copies the status of the matching enabled item and warns when no box reports "FREE".
    final void updateItemStatus(IntercomItem item) {
        // Only the first enabled item whose host equals item.host takes the new status. A null
        // item does nothing.
        boolean hasFree = false;
        if (item != null) {
            for (int i = 0; i < this.intercomItems.size(); ++i) {
                IntercomItem current = this.intercomItems.get(i);
                if (current != null && current.enabled && current.host.equals(item.host)) {
                    current.status = item.status;
                    this.intercomItems.set(i, current);
                    break;
                }
            }

            // Any item whose status contains "FREE" counts as free. With none, the countdown is
            // cancelled and a no-active-box toast is shown; for example, a single target reporting
            // "BUSY" gives the toast.
            if (this.intercomItems != null && this.intercomItems.size() > 0) {
                for (int i = 0; i < this.intercomItems.size(); ++i) {
                    if (this.intercomItems.get(i).status.contains("FREE")) {
                        hasFree = true;
                        break;
                    }
                }

                if (!hasFree && this.timer != null) {
                    this.timer.cancel();
                    this.timer = null;
                }
            }

            if (!hasFree) {
                WAApplication.instance.showLongToast(this.getActivity(), this.resources.getString(R.string.No_active_box));
            }
        }
    }

    /**
     * Ends a session the way a release does: it resets vbtn2, clears statuses, zeroes the volume
     * and cancels the countdown. It tells the recorder recording is off before stopping it. It
     * then marks the fragment ready, stops the sender on a background thread and clears the status
     * line after one second.
     */
    final void finishSending() {
        this.recording = false;
        this.secondVoiceButton.setEnabled(true);
        this.secondVoiceButton.setBackgroundResource(R.drawable.intercome_intercomhome_005_default);
        this.clearStatuses();
        this.uiHandler.sendEmptyMessage(1);
        this.sendVolume(0);
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        this.recorder.setRecording(this.recording);
        this.recorder.stopRecording();
        this.ready = true;
        this.pending = false;

        try {
            if (this.sender != null) {
                new FinishSendingThread(this).start();
            }

            this.uiHandler.postDelayed(new ClearFinishStatusRunnable(this), 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
