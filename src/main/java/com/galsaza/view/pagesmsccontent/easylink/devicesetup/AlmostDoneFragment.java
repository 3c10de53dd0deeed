/*
 * Shows the last setup screen while the selected device is told to join the user's router, then
 * waits for the phone and the device to meet again on that network. onCreateView styles the screen
 * and sends the join request through WlanConnector with a ConnectApCallback. On success that
 * callback starts pollWifi, whose WifiPollTask runs on a Timer thread and posts results back
 * through the main-looper handler. If polling runs out, the helper runnables make one last router
 * join and then reconnect to the device. The timer, handler, connector and callback fields are
 * shared with these package-private helper classes.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.skin.ViewUtils;
import com.views.view.CircleImageView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.WlanConnector;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApScanItem;
import com.galsaza.storage.WifiPasswordStore;
import com.galsaza.utils.ApConnector;
import com.galsaza.utils.HexUtils;
import com.galsaza.utils.WifiConfigHelper;
import com.galsaza.utils.WifiConnectCallback;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

import config.ThemeColors;

import java.util.Timer;

public final class AlmostDoneFragment extends EasyLinkBaseFragment {
    private View rootView = null;

    private TextView label0View;
    private TextView connectTipView;
    private TextView label1View;
    private TextView cancelView;
    /**
     * Captured in onCreateView and used by the helpers to run work on the UI thread, so it is null
     * until the view is first created.
     */
    Activity activity;

    CircleImageView loadingView;

    RelativeLayout hintLayout;

    ImageView iconView;
    Resources resources;

    // helper
    ApConnector wifiConnector;
    private WifiPasswordStore connectHelper;

    // timers
    Timer timer;

    /**
     * Bound to the main looper, so runnables posted from the Timer thread or from network
     * callbacks run on the UI thread.
     */
    Handler handler;
    Runnable timeoutRunnable;
    WifiConnectCallback connectCallback;

    /**
     * Resources and the handler-side helpers are built before the fragment is attached. The
     * connectors that need an activity are created later, in onCreate.
     */
    public AlmostDoneFragment() {
        this.resources = WAApplication.instance.getResources();
        this.handler = new AlmostDoneHandler(this, Looper.getMainLooper());
        this.timeoutRunnable = new IdleRunnable(this);
        this.connectCallback = new SelfConnectListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation, so only the lookups and styling below
        // repeat. The connect request in concDirectSetupAp is also sent again on each call.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_direct_almost_done, null);
        }
        this.activity = getActivity();
        this.hintLayout = (RelativeLayout) this.rootView.findViewById(R.id.vrelayout_hint);
        this.iconView = (ImageView) this.rootView.findViewById(R.id.iv_icon);
        this.label0View = (TextView) this.rootView.findViewById(R.id.tv_label0);
        this.label1View = (TextView) this.rootView.findViewById(R.id.tv_label1);
        this.connectTipView = (TextView) this.rootView.findViewById(R.id.connect_tip);
        this.cancelView = (TextView) this.rootView.findViewById(R.id.tv_cancel);
        this.loadingView = (CircleImageView) this.rootView.findViewById(R.id.anim_load);
        // This step has no manual forward or back, so the shared layout's arrows are hidden. The
        // null checks let the code work with a layout that lacks them.
        View leftView = this.rootView.findViewById(R.id.veasy_link_next);
        if (leftView != null) {
            leftView.setVisibility(View.INVISIBLE);
        }
        View rightView = this.rootView.findViewById(R.id.veasy_link_prev);
        if (rightView != null) {
            rightView.setVisibility(View.INVISIBLE);
        }
        View view = this.rootView;
        String strTitle = this.resources.getString(R.string.Almost_done);
        ((TextView) view.findViewById(R.id.vtxt_title)).setText(strTitle.toUpperCase());

        this.loadingView.setBorderColor(ThemeColors.borderColor);
        this.loadingView.setBorderWidth(0);
        this.loadingView.setStepAngle(10);
        this.loadingView.setRoatateReversal(false);
        this.loadingView.roatateStart();

        // This call must follow the activity capture above, because the failure path of the join
        // request uses this.activity.
        concDirectSetupAp();

        this.cancelView.setOnClickListener(new AlmostDoneCancelListener(this));

        if (this.label0View != null) {
            this.label0View.setTextColor(ThemeColors.labelTextColor);
        }
        if (this.connectTipView != null) {
            this.connectTipView.setTextColor(ThemeColors.tipTextColor);
        }
        if (this.label1View != null) {
            this.label1View.setTextColor(ThemeColors.labelTextColor);
        }
        if (this.cancelView != null) {
            this.cancelView.setTextColor(ThemeColors.cancelTextColor);
            Drawable drawable = DrawableUtils.mutate(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
            DrawableCompat.setTintList(drawable, DrawableUtils.createColorStateList(ThemeColors.tintNormal, ThemeColors.tintPressed));
            this.cancelView.setBackground(drawable);
        }

        view = this.rootView;
        ColorDrawable bottomBackgourd = new ColorDrawable(ThemeColors.stepBackgroundColor);
        View bottomView = view.findViewById(R.id.easy_link_step_btm);
        if (bottomView != null) {
            bottomView.setBackgroundDrawable(bottomBackgourd);
        }
        int resID = R.string.Keep_your_router_phone_and_device;
        String hintString0 = this.resources.getString(resID);
        ViewUtils.setText(this.label0View, hintString0);

        hintString0 = this.resources.getString(R.string.Connecting);
        ViewUtils.setText(this.connectTipView, hintString0);

        resID = R.string.We_are_finishing_your_device;
        hintString0 = this.resources.getString(resID);
        ViewUtils.setText(this.label1View, hintString0);
        return this.rootView;
    }

    // Polls every 3 seconds until the phone is back on the given network and the device is found
    void pollWifi(String deviceId, ApScanItem deviceInfo, String password) {
        // The scan item's ssid field goes through HexUtils.decodeHexString, and the polling task
        // matches and joins the router by the decoded name.
        String ssid = HexUtils.decodeHexString(deviceInfo.ssid);
        WifiConfigHelper wifiConfigHelper = new WifiConfigHelper(WAApplication.instance);
        // startTime anchors the 45-second window that WifiPollTask checks. With a 3000 ms delay
        // and period, runs fall near 3 s, 6 s, up to 45 s, which is about 15 attempts before the
        // next run ends polling.
        long startTime = System.currentTimeMillis();
        // This field is the timer that the cancel listener, onDestroy and DeviceFoundRunnable
        // cancel.
        this.timer = new Timer();
        this.timer.schedule(new WifiPollTask(this, startTime, ssid, wifiConfigHelper, password, deviceId), 3000L, 3000L);
    }

    void reconnectDeviceOnUiThread() {
        this.activity.runOnUiThread(new ReturnToUiRunnable(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.wifiConnector = new ApConnector(getActivity());
        this.connectHelper = new WifiPasswordStore(getActivity());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Drops any runnable still queued on the handler, such as a pending StartTimerRunnable,
        // DeviceFoundRunnable or ShowResultRunnable.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.removeCallbacks(this.timeoutRunnable);
    }

    private void concDirectSetupAp() {
        // Reads the device chosen earlier from the activity's static field and the router password
        // stored on the activity. The cast requires the host to be a LinkDeviceAddActivity.
        ApScanItem deviceInfo = LinkDeviceAddActivity.currentDevice;
        String wifi = ((LinkDeviceAddActivity) getActivity()).wifiPassword;
        Log.i("MUZO-UI", "通知设备连接路由器");
        // The request goes to the IP of the application's selected device. ConnectApCallback
        // receives the reply and carries the password on to polling.
        WlanConnector.connectApEx(WAApplication.instance.selectedDevice.ip, deviceInfo, wifi, new ConnectApCallback(this, deviceInfo, wifi));
    }
}
