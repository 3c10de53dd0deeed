/*
 * Runs the smart-link step of adding a device: it takes the router password, sends the network
 * details from a background thread, and waits for a DEVICE_FOUND event from DeviceSetupObservable.
 * onCreate builds the Wi-Fi filter and the password store, which onCreateView then reads. onResume
 * registers the Wi-Fi receiver and the observer, and onPause undoes both. When a device is found,
 * update stops searching and hands its IP and UUID to a runnable on the UI thread. The static
 * helpers take the fragment as an argument, and the cancelled flag lets them do nothing once the
 * user has backed out.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.storage.WifiPasswordStore;
import com.galsaza.utils.LayoutUtils;
import com.galsaza.view.RaceLamp;
import com.galsaza.view.pagesmsccontent.easylink.LinkTimeouts;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;
import com.ixbenix.util.DebugLog;
import config.AppConfig;
import config.FeatureConfig;
import config.ThemeColors;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.teleal.cling.android.AndroidUpnpService;

public final class LinkConfigFragment extends EasyLinkBaseFragment implements Observer {
    /**
     * Static, so onCreateView can reach one made by an earlier view or instance; onCreateView,
     * cancelLink and onDestroy call a() on it and set it to null before letting it go.
     */
    public static com.androidwiimusdk.library.smartlinkver2.e smartLink = null;

    View rootView = null;
    private ImageView wifiIcon = null;
    TextView wifiNameText = null;
    TextView warningHintText = null;
    TextView connectText = null;
    EditText passwordEdit = null;
    private ToggleButton passwordToggle = null;
    AnimationDrawable wifiAnimation = null;
    TextView tip2Text;
    TextView tip3Text;
    ImageView stateIcon;
    TextView statusText;
    TextView wpsText;
    TextView hintText;
    ProgressBar progressBar;
    private float progress = 0.0f;
    private final float maxProgress = 60.0f;
    private IntentFilter wifiStateFilter;
    /**
     * Set true by onPause and back to false by startSmartLink.
     */
    boolean paused = false;
    String ssid = null;
    WifiPasswordStore passwordStore = null;
    /**
     * Reset in onCreateView and set by cancelLink; startDevicePolling, notifyPollingFailed and
     * notifyDeviceReady do nothing while it is true.
     */
    boolean cancelled = false;
    /** True after a successful link, false after a failed one (StateHandler). */
    boolean isConnecting = false;
    Handler uiHandler = new Handler();
    boolean firstCheck = true;
    private Timer legacyTimer;
    Timer pollTimer = null;
    private BroadcastReceiver wifiStateReceiver = new LinkConfigWifiReceiver(this);
    /**
     * Set by the first DEVICE_FOUND event update handles; while it stays true, update ignores
     * later events.
     */
    AtomicBoolean deviceFound = new AtomicBoolean(false);
    private Handler progressHandler = new ProgressHandler(this);
    Timer uiTimer = null;
    /**
     * Epoch milliseconds that checkTimeout measures the elapsed link time from.
     */
    long startTime = 0;
    /**
     * Started on a new Thread by startSmartLink each time a link begins.
     */
    final Runnable smartLinkStarter = new SmartLinkStarter(this);
    private Handler stateHandler = new StateHandler(this);
    /**
     * Filled by startDevicePolling, always with a "uuid:" prefix.
     */
    String deviceUuid = "";

    @Override // com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment, android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused, but the lookups and listener wiring below run
        // again on every call.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_link_config_new, null);
        }
        // Cleared so a view shown again after cancelLink can poll for the device.
        this.cancelled = false;
        this.tip2Text = (TextView) this.rootView.findViewById(R.id.tip2);
        this.tip3Text = (TextView) this.rootView.findViewById(R.id.tip3);
        this.passwordToggle = (ToggleButton) this.rootView.findViewById(R.id.pwd_shower);
        this.wifiIcon = (ImageView) this.rootView.findViewById(R.id.vimg_wifi_icon);
        this.wifiNameText = (TextView) this.rootView.findViewById(R.id.vtxt_wifi_name);
        this.warningHintText = (TextView) this.rootView.findViewById(R.id.vwarningHint);
        ((TextView) this.rootView.findViewById(R.id.tip5)).setText(String.format(WAApplication.instance.getString(R.string.deviceaddflow_wpstips_retry), WAApplication.instance.getString(R.string.app_title)));
        this.connectText = (TextView) this.rootView.findViewById(R.id.vtxt_connect);
        this.connectText.setVisibility(View.GONE);
        this.passwordEdit = (EditText) this.rootView.findViewById(R.id.edit_router_pwd);
        SpannableString hintSpan = new SpannableString(WAApplication.instance.getString(R.string.deviceflow_passwordinput_002));
        // Sets the hint to 13 dp across its whole length; the SpannedString copy carries the span
        // into setHint.
        hintSpan.setSpan(new AbsoluteSizeSpan(13, true), 0, hintSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.passwordEdit.setHint(new SpannedString(hintSpan));
        this.rootView.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this));
        if (!FeatureConfig.passwordRequired) {
            this.rootView.findViewById(R.id.vpwd_layout).setVisibility(View.GONE);
        }
        String title = getString(R.string.wifi_switch_to_end).toUpperCase();
        ((TextView) this.rootView.findViewById(R.id.vtxt_title)).setText(title);
        if (FeatureConfig.passwordRequired) {
            title = getString(R.string.deviceflow_passwordinput_001);
            ((TextView) this.rootView.findViewById(R.id.vtxt_title)).setText(title);
        }
        View veasy_link_next = this.rootView.findViewById(R.id.veasy_link_next);
        if (veasy_link_next != null) {
            veasy_link_next.setVisibility(View.INVISIBLE);
        }
        this.rootView.findViewById(R.id.vtxt_title).setVisibility(View.VISIBLE);
        if (smartLink != null) {
            smartLink.a();
            smartLink = null;
        }
        if (FeatureConfig.passwordRequired) {
            this.rootView.findViewById(R.id.rl_hint).setVisibility(View.VISIBLE);
        }
        smartLink = new com.androidwiimusdk.library.smartlinkver2.e(getActivity());
        WifiManager wifiManager = (WifiManager) WAApplication.instance.getSystemService("wifi");
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            // getSSID usually returns the name in double quotes, so the quotes are stripped before
            // it is shown; the store is still keyed by the quoted form.
            this.ssid = wifiInfo.getSSID();
        }
        if (this.ssid != null) {
            // Pre-fills the password saved for this network, which startSmartLink writes back.
            String key = this.passwordStore.getValue(this.ssid);
            this.passwordEdit.setText(key);
            this.wifiNameText.setText(WAApplication.stripQuotes(this.ssid));
        }
        LayoutUtils.adjustForKeyboard(this.rootView, this.connectText);
        this.connectText.setOnClickListener(new StartClickListener(this));
        this.passwordToggle.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        if (this.wpsText != null) {
            this.wpsText.setOnClickListener(new WpsClickListener(this));
        }
        this.wifiNameText.setTextColor(Color.parseColor("#000000"));
        this.warningHintText.setTextColor(Color.parseColor("#000000"));
        if (this.rootView != null) {
            // Themed builds tint the cancel button and texts with the main theme colours; other
            // builds use the alternate colours with null checks.
            if (AppConfig.themeEnabled) {
                this.rootView.setBackgroundColor(ThemeColors.backgroundColor);
                ((TextView) this.rootView.findViewById(R.id.tip2)).setTextColor(ThemeColors.textColor);
                ((RaceLamp) this.rootView.findViewById(R.id.tip4)).setColor(ThemeColors.textColor);
                TextView dummy = new TextView(getActivity());
                dummy.setText("3");
                dummy.setGravity(Gravity.CENTER);
                Button cancel = (Button) this.rootView.findViewById(R.id.cancel);
                Drawable drawable = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background2));
                DrawableCompat.setTintList(drawable, DrawableUtils.createColorStateList(ThemeColors.tintStart, ThemeColors.tintEnd));
                cancel.setBackground(drawable);
                cancel.setTextColor(ThemeColors.textColor);
                this.rootView.findViewById(R.id.easy_link_step_btm).setBackgroundColor(ThemeColors.bottomBarColor);
            } else {
                applyTheme(this.rootView);
                Button cancel2 = (Button) this.rootView.findViewById(R.id.cancel);
                Drawable background2 = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background2);
                Drawable drawable2 = DrawableUtils.wrap(background2);
                ColorStateList tintRipple2 = DrawableUtils.createColorStateList(ThemeColors.altTintStart, ThemeColors.altTintEnd);
                if (tintRipple2 != null) {
                    DrawableCompat.setTintList(drawable2, tintRipple2);
                }
                if (background2 != null && cancel2 != null) {
                    cancel2.setBackground(drawable2);
                    cancel2.setTextColor(ThemeColors.altAccentColor);
                }
                if (this.tip2Text != null) {
                    this.tip2Text.setTextColor(ThemeColors.altTextColor);
                }
                RaceLamp lamp = (RaceLamp) this.rootView.findViewById(R.id.tip4);
                if (lamp != null) {
                    lamp.setColor(ThemeColors.altAccentColor);
                }
            }
        }
        bindNavigationButtons(this.rootView);
        return this.rootView;
    }

    /**
     * Saves the typed password under the current SSID, then starts the link and locks the form.
     * onResume calls it on its own when no password is needed.
     */
    final void startSmartLink() {
        this.paused = false;
        String pass = this.passwordEdit.getText().toString();
        if (this.ssid != null) {
            this.passwordStore.putValue(this.ssid, pass);
        }
        hideSoftInput();
        // The starter runs off the UI thread, so the sending does not block the screen.
        new Thread(this.smartLinkStarter).start();
        // The Wi-Fi animation runs only if the icon background is an AnimationDrawable;
        // setOneShot(false) makes it loop until it is stopped.
        if (this.wifiIcon.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable wifiAnimDrawable = (AnimationDrawable) this.wifiIcon.getBackground();
            wifiAnimDrawable.setOneShot(false);
            wifiAnimDrawable.start();
        }
        this.connectText.setText(WAApplication.instance.getString(R.string.deviceflow_passwordinput_004));
        // Disabled so a second link cannot start while one is running; LinkConfigWifiReceiver
        // enables it again when Wi-Fi comes on.
        this.connectText.setEnabled(false);
        this.connectText.setClickable(false);
        if (this.passwordEdit.isFocusable()) {
            this.passwordEdit.setFocusable(false);
        }
    }

    /**
     * Full teardown when the user backs out. It sets cancelled before stopping, so polling
     * callbacks still pending do nothing, and it drops the static smart-link.
     */
    final void cancelLink() {
        org.teleal.cling.android.DeviceSetupObservable.getInstance().deleteObserver(this);
        this.cancelled = true;
        stopSearching();
        hideSoftInput();
        if (smartLink != null) {
            smartLink.a();
            smartLink = null;
        }
    }

    /**
     * Removes the observer, cancels uiTimer and calls a(), d(), b() and c() on the smart-link.
     * Unlike cancelLink, it keeps both references.
     */
    final void stopSearching() {
        org.teleal.cling.android.DeviceSetupObservable.getInstance().deleteObserver(this);
        if (this.uiTimer != null) {
            this.uiTimer.cancel();
        }
        if (smartLink != null) {
            smartLink.a();
            smartLink.d();
            smartLink.b();
            smartLink.c();
        }
    }

    protected final void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService("input_method");
        if (imm != null & imm.isActive()) {
            imm.hideSoftInputFromWindow(this.passwordEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override // com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment
    public void onStepBack() {
        // cancelLink runs before the WPS step is shown, so no search or observer is left running
        // behind the new step.
        super.onStepBack();
        cancelLink();
        ((LinkDeviceAddActivity) getActivity()).showStep(LinkStep.LINK_STEP_WPS);
    }

    @Override // com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment
    public void onStepNext() {
        super.onStepNext();
    }

    @Override // android.support.v4.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This filter only matches WIFI_STATE_CHANGED; onResume registers LinkConfigWifiReceiver
        // with it.
        this.wifiStateFilter = new IntentFilter();
        this.wifiStateFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        // Created here because onCreateView reads it during the first layout pass.
        this.passwordStore = new WifiPasswordStore(getActivity());
    }

    @Override // android.support.v4.app.Fragment
    public void onDestroy() {
        // The observer, both timers and the static smart-link are released first, then normal
        // device search is started again through serviceDispatcher.
        org.teleal.cling.android.DeviceSetupObservable.getInstance().deleteObserver(this);
        if (this.legacyTimer != null) {
            this.legacyTimer.cancel();
            this.legacyTimer = null;
        }
        if (this.pollTimer != null) {
            this.pollTimer.cancel();
        }
        if (smartLink != null) {
            smartLink.a();
            smartLink = null;
        }
        super.onDestroy();
        WAApplication.instance.serviceDispatcher.searchDevices();
    }

    @Override // android.support.v4.app.Fragment
    public void onPause() {
        super.onPause();
        // Pairs with the registerReceiver in onResume; unregistering a receiver that is not
        // registered throws.
        getActivity().unregisterReceiver(this.wifiStateReceiver);
        this.paused = true;
        stopSearching();
        hideSoftInput();
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(this.wifiStateReceiver, this.wifiStateFilter);
        org.teleal.cling.android.DeviceSetupObservable.getInstance().addObserver(this);
        // With no password to type in, the link starts as soon as the page is visible.
        if (!FeatureConfig.passwordRequired) {
            startSmartLink();
        }
    }

    @Override // java.util.Observer
    public synchronized void update(Observable observable, Object data) {
        if (data instanceof org.teleal.cling.android.DeviceSetupEvent) {
            org.teleal.cling.android.DeviceSetupEvent event = (org.teleal.cling.android.DeviceSetupEvent) data;
            int id = event.getId();
            boolean isFound = this.deviceFound.get();
            if (id == com.androidwiimusdk.library.smartlinkver2.k.DEVICE_FOUND && !isFound) {
                Map<String, String> map = event.getValues();
                // The event carries the device's UUID and IP as string values under the keys
                // "UUID" and "IP".
                String uuid = map.get("UUID");
                Log.i("MUZO-UI", "bigmo_uuid: " + uuid);
                String deviceIp = map.get("IP");
                this.deviceFound.set(true);
                // Removes this observer while it is being notified. java.util.Observable notifies
                // from a snapshot of its observers, so the current delivery still finishes.
                stopSearching();
                com.galsaza.action.easylink.EasyLinkAction.setDeviceIp(deviceIp);
                DebugLog.logDeasylink("收到设备IP，关闭  uitimer");
                if (this.uiTimer != null) {
                    this.uiTimer.cancel();
                    this.uiTimer = null;
                }
                // Either path posts to uiHandler because the event may arrive off the UI thread.
                // The legacy flow also cancels legacyTimer first.
                if (FeatureConfig.legacyFlow) {
                    if (this.legacyTimer != null) {
                        this.legacyTimer.cancel();
                    }
                    this.uiHandler.post(new ShowDeviceRunnable(this, deviceIp, uuid));
                } else {
                    this.uiHandler.post(new RetryConnectRunnable(this, deviceIp, uuid));
                }
            }
        }
    }

    /**
     * Sends an SSDP search for all targets through the cling control point, and does nothing if
     * the UPnP service is not bound yet.
     */
    static void sendSsdpSearch() {
        AndroidUpnpService upnpService = WAApplication.instance.upnpService;
        if (upnpService != null) {
            upnpService.getControlPoint().search(new org.teleal.cling.model.message.header.STAllHeader());
        }
    }

    // Gives up once the link has run longer than the allowed duration and offers a retry.
    static void checkTimeout(LinkConfigFragment fragment) {
        // For example, if the link started at 1,000 ms and scanTimeout were 60,000, a check at
        // 61,001 ms gives up, while one at 61,000 ms does nothing.
        if (System.currentTimeMillis() - fragment.startTime > LinkTimeouts.scanTimeout) {
            DebugLog.logDeasylink("MAX_DURATION \u8d85\u65f6 \u505c\u6b62\u53d1  ssdp:easylink  \uff0c\u6062\u590d ssdp:wiimudevice");
            // Normal device search starts again before the smart-link is stopped, so discovery
            // keeps running after the failure.
            WAApplication.instance.serviceDispatcher.searchDevices();
            fragment.stopSearching();
            // The fragment may already be detached when this runs, so each use of the activity is
            // checked first.
            if (fragment.getActivity() != null) {
                String message = WAApplication.instance.getString(R.string.deviceaddflow_wpstips_003);
                WAApplication.instance.showToast(fragment.getActivity(), message);
            }
            if (fragment.getActivity() != null) {
                fragment.hideSoftInput();
                if (fragment.getActivity() instanceof LinkDeviceAddActivity) {
                    ((LinkDeviceAddActivity) fragment.getActivity()).showStep(LinkStep.LINK_RETRY);
                }
            }
        }
    }

    /**
     * Starts normal device search again, then, unless the link was cancelled, polls for the found
     * device.
     */
    static void startDevicePolling(LinkConfigFragment fragment, String uuid, String deviceIp) {
        DebugLog.logDeasylink("\u6536\u5230\u8bbe\u5907\u7684IP\u540e\uff0c\u5207\u6362\u4e3a ssdp:wiimudevice   " + uuid);
        WAApplication.instance.serviceDispatcher.searchDevices();
        if (!fragment.cancelled) {
            // contains, not startsWith: "1234" becomes "uuid:1234", and "uuid:1234" is kept as it
            // is.
            if (!uuid.contains("uuid:")) {
                fragment.deviceUuid = "uuid:" + uuid;
            } else {
                fragment.deviceUuid = uuid;
            }
            long currentTimeMillis = System.currentTimeMillis();
            fragment.pollTimer = new Timer();
            // Runs CheckDeviceTask every 2000 ms with no first delay. It gets the poll start time
            // and the IP, and onDestroy cancels the timer.
            fragment.pollTimer.scheduleAtFixedRate(new CheckDeviceTask(fragment, currentTimeMillis, deviceIp), 0L, 2000L);
        }
    }

    /**
     * Switches the failure report to the UI thread, and drops it if the user has cancelled.
     */
    static void notifyPollingFailed(LinkConfigFragment fragment) {
        if (!fragment.cancelled && fragment.uiHandler != null) {
            fragment.uiHandler.post(new PollingFailedRunnable(fragment));
        }
    }

    static void notifyDeviceReady(LinkConfigFragment fragment, DeviceItem device) {
        if (!fragment.cancelled) {
            ((LinkDeviceAddActivity) fragment.getActivity()).setSelectedDevice(device);
            if (fragment.uiHandler != null) {
                fragment.uiHandler.post(new SuccessRunnable(fragment));
            }
        }
    }
}
