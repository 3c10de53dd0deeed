/*
 * Page of the add-device flow where the user confirms the phone's current Wi-Fi network and types
 * its password, which is then sent to the device by smart link. startLinking saves the password
 * for the SSID and runs StartSmartLinkRunnable on a worker thread, which drives the static
 * smartLinkClient and the LinkTimerTask watchdog. Device results come back through
 * DeviceSetupObservable to update, which stops linking and posts the next page on uiHandler.
 * onResume registers the Wi-Fi state receiver and the observer, and onPause removes both, while
 * onStepBack and onDestroy tear down the timers and the shared client. The stopped, cancelled and
 * deviceFound flags are shared by the UI thread, the timer threads and the observer callback.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import config.RuntimeConfig;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.androidwiimusdk.library.smartlinkver2.SmartLinkClient;
import com.androidwiimusdk.library.smartlinkver2.SmartLinkEvents;
import com.skin.DrawableLoader;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.easylink.EasyLinkAction;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.storage.WifiPasswordStore;
import com.galsaza.utils.LayoutUtils;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import com.ixbenix.util.DebugLog;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.teleal.cling.android.DeviceSetupObservable;
import org.teleal.cling.android.DeviceSetupEvent;

public final class WifiPasswordFragment extends EasyLinkBaseFragment implements Observer {
  TextView failureLabel;
  /**
   * Inflated once and kept across onCreateView calls; child views are looked up again on each
   * call.
   */
  View rootView;
  ImageView statusIcon;
  private ImageView wifiIcon;
  TextView wifiNameText;
  TextView warningText;
  TextView connectText;
  EditText passwordInput;
  private ToggleButton passwordToggle;
  AnimationDrawable connectingAnimation;
  private float progressValue;
  private final float timeoutSeconds;
  /**
   * Set in onPause and cleared by startLinking; LinkTimerTask stops linking when it finds it set.
   */
  boolean stopped;
  /**
   * Raw value from WifiInfo.getSSID, used as the passwordStore key; only the displayed copy has
   * its quotes stripped.
   */
  String ssid;
  WifiPasswordStore passwordStore;
  /**
   * Set by onStepBack so that late callbacks (startDeviceSearch, postRetry, postLinkSuccess) do
   * nothing.
   */
  boolean cancelled;
  /**
   * Bound to the looper of the thread that constructs the fragment; worker and observer code posts
   * page changes through it.
   */
  Handler uiHandler;
  private Timer uiTimer;
  boolean linkSucceeded;
  Timer ipTimer;
  private BroadcastReceiver wifiReceiver;
  /**
   * Atomic, so only the first DEVICE_FOUND event of an attempt is acted on; StartSmartLinkRunnable
   * resets it to false.
   */
  AtomicBoolean deviceFound;
  /**
   * Watchdog timer for the current attempt, replaced by StartSmartLinkRunnable on each attempt.
   */
  Timer linkTimer;
  /**
   * Set at the start of each attempt; LinkTimerTask measures the timeout from it.
   */
  long linkStartTime;
  /**
   * Device identifier that always carries a "uuid:" prefix, set in startDeviceSearch.
   */
  String deviceUdn;
  TextView wpsButton;
  /**
   * Static, so one client is shared by every instance; each onCreateView stops and replaces it,
   * and onStepBack and onDestroy set it to null.
   */
  public static SmartLinkClient smartLinkClient;
  private Handler resultHandler;
  private IntentFilter wifiStateFilter;
  /**
   * The same runnable is reused for every attempt, and each call to startLinking wraps it in a new
   * Thread.
   */
  final Runnable linkRunnable;

  @Override
  public final View onCreateView(final LayoutInflater layoutInflater,
      final ViewGroup container, final Bundle bundle) {
    // Inflating only once keeps the view tree and the typed text when the fragment's view is
    // recreated.
    if (this.rootView == null) {
      this.rootView = layoutInflater
          .inflate(R.layout.frag_link_config, null);
    }

    // Reset so that a re-shown page accepts late callbacks again after an earlier step back.
    this.cancelled = false;

    this.passwordToggle = (ToggleButton) rootView
        .findViewById(R.id.pwd_shower);
    this.wifiIcon = (ImageView) rootView.findViewById(R.id.vimg_wifi_icon);
    this.wifiNameText = (TextView) rootView
        .findViewById(R.id.vtxt_wifi_name);
    this.warningText = (TextView) rootView.findViewById(R.id.vwarningHint);
    this.connectText = (TextView) rootView.findViewById(R.id.vtxt_connect);
    this.connectText.setVisibility(View.VISIBLE);

    this.passwordInput = (EditText) rootView.findViewById(R.id.edit_router_pwd);

    SpannableString spStr = new SpannableString(WAApplication.instance
        .getString(R.string.deviceflow_passwordinput_002));
    // 13 dip; the true flag makes the size device-independent.
    AbsoluteSizeSpan ssHint = new AbsoluteSizeSpan(13, true);
    spStr.setSpan(ssHint, 0, spStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    this.passwordInput.setHint(new SpannedString(spStr));

    // Without password input the whole password row is hidden, and onResume starts linking at
    // once.
    if (!RuntimeConfig.passwordInputEnabled) {
      rootView.findViewById(R.id.vpwd_layout).setVisibility(View.GONE);
    }

    ((Button) rootView.findViewById(R.id.veasy_link_prev))
        .setText(getString(R.string.global_back));
    ((Button) rootView.findViewById(R.id.veasy_link_next))
        .setText(getString(R.string.global_next));
    ((TextView) rootView.findViewById(R.id.vtxt_title))
        .setText(getString(R.string.wifi_switch_to_end));

    if (RuntimeConfig.passwordInputEnabled) {
      ((TextView) rootView.findViewById(R.id.vtxt_title))
          .setText(getString(R.string.deviceflow_passwordinput_001));
    }
    View nextButton = rootView.findViewById(R.id.veasy_link_next);
    // Next stays hidden here; ClearHintRunnable later calls showNextButton on this root view.
    if (nextButton != null)
      nextButton.setVisibility(View.INVISIBLE);

    rootView.findViewById(R.id.vtxt_title).setVisibility(View.VISIBLE);

    // Any client left by an earlier view or instance is stopped before a new one is bound to the
    // current activity.
    if (smartLinkClient != null) {
      smartLinkClient.stop();
      smartLinkClient = null;
    }

    if (RuntimeConfig.passwordInputEnabled)
      rootView.findViewById(R.id.rl_hint).setVisibility(View.VISIBLE);

    smartLinkClient = new SmartLinkClient(getActivity());

    WifiManager wifiManager = (WifiManager) WAApplication.instance
        .getSystemService("wifi");
    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
    // If getConnectionInfo returns null, ssid keeps its earlier value, which is null on first
    // creation, and nothing is pre-filled.
    if (wifiInfo != null)
      this.ssid = wifiInfo.getSSID();

    String parsedSsid;
    String ssidValue;
    if (this.ssid != null) {
      // passwordStore is created in onCreate, which runs before this; a password saved by an
      // earlier startLinking on the same network is pre-filled.
      parsedSsid = this.passwordStore.getValue(this.ssid);
      this.passwordInput.setText(parsedSsid);
      // Display name without the surrounding quotes that getSSID puts around named networks, e.g.
      // a quoted HomeNet shows as HomeNet.
      ssidValue = WAApplication.stripQuotes(this.ssid);
      this.wifiNameText.setText(ssidValue);
    }

    LayoutUtils.adjustForKeyboard(rootView, this.connectText);

    this.connectText.setOnClickListener(new StartLinkClickListener(this));
    this.passwordToggle.setOnCheckedChangeListener(new WifiPasswordVisibilityListener(this));

    // wpsButton may be null, so the WPS listener is attached only when it is set.
    if (this.wpsButton != null) {
      this.wpsButton.setOnClickListener(new WpsStepClickListener(this));
    }

    this.wifiNameText.setTextColor(Color.BLACK);
    this.warningText.setTextColor(Color.BLACK);


    if (rootView != null) {
      Drawable backgroundDrawable = DrawableLoader
          .getDrawable("icon_easylink_inputpwd_bg");
      // A skin drawable is used when the loader has one; otherwise a plain white background is
      // set.
      if (backgroundDrawable == null) {
        rootView
            .setBackgroundColor(Color.WHITE);
      } else {
        rootView.setBackgroundDrawable(backgroundDrawable);
      }

    }

    super.bindNavigationButtons(this.rootView);

    return this.rootView;
  }

  final void startLinking() {
    // Cleared so that LinkTimerTask does not stop the new attempt on its first run.
    this.stopped = false;

    String passwordText = this.passwordInput.getText().toString();
    // Saved before linking, so the next visit on the same network is pre-filled even if this
    // attempt fails.
    if (this.ssid != null) {
      this.passwordStore.putValue(this.ssid, passwordText);
    }

    hideKeyboard();

    // A new worker thread runs each time; the connect text is disabled below so that a second
    // click cannot start another attempt while this one runs.
    new Thread(linkRunnable).start();

    // The Wi-Fi icon's background must be an AnimationDrawable; it loops to show progress.
    AnimationDrawable animationDrawable = (AnimationDrawable)wifiIcon.getBackground();
    animationDrawable.setOneShot(false);
    animationDrawable.start();

    connectText.setText(WAApplication.instance.getString(R.string.deviceflow_passwordinput_004));
    connectText.setEnabled(false);
    connectText.setClickable(false);
    // The field is locked during the attempt; LinkResultHandler's failure case makes it focusable
    // again.
    if (passwordInput.isFocusable()) {
      passwordInput.setFocusable(false);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final synchronized void update(Observable obs, Object data) {
    if (data instanceof DeviceSetupEvent) {
      DeviceSetupEvent event = (DeviceSetupEvent) data;
      int evtType = event.getId();

      boolean found = deviceFound.get();
      // Only the first DEVICE_FOUND of an attempt is acted on; other event types and repeats fall
      // through.
      if ((evtType == SmartLinkEvents.DEVICE_FOUND) && !found) {

        Map<String, String> eventData = event.getValues();
        String deviceId = eventData.get("UUID");

        Log.i("MUZO-UI", "bigmo_uuid: " + deviceId);
        String ipAddress = eventData.get("IP");

        // Set before stopLinking so that any event racing in after this point is ignored.
        deviceFound.set(true);
        // stopLinking also removes this observer, so no more events arrive until onResume adds it
        // again.
        stopLinking();

        DebugLog.logDeasylink("收到设备IP，关闭  uitimer");
        // Set to null here, unlike in stopLinking, so the next StartSmartLinkRunnable finds no
        // timer to cancel.
        if (linkTimer != null) {
          linkTimer.cancel();
          linkTimer = null;
        }
        EasyLinkAction.setDeviceIp(ipAddress);

        // Both paths post to uiHandler, so the page change runs on its looper whatever thread
        // notified the observer.
        if (RuntimeConfig.showLinkStatus) {
          uiHandler.post(new ShowLinkStatusRunnable(this, ipAddress, deviceId));
        } else {
          Runnable deviceFoundRunnable = new ConnectRunnable(this, ipAddress, deviceId);
          uiHandler.post(deviceFoundRunnable);
        }
        return;
      }
    }
  }

  // Switches discovery back to the normal device search and polls for the linked device every 2 seconds.
  static void startDeviceSearch(WifiPasswordFragment fragment, String uuid, String ipAddress) {
    // Does nothing once the user has stepped back.
    if (!fragment.cancelled) {
      DebugLog.logDeasylink("收到设备的IP后，切换为 ssdp:wiimudevice   " + uuid);
      WAApplication.instance.serviceDispatcher.searchDevices();
      // contains, not a prefix test: "1234" becomes "uuid:1234", and an ID that has "uuid:"
      // anywhere is kept as it is.
      if (!uuid.contains("uuid:")) {
        fragment.deviceUdn = "uuid:" + uuid;
      } else {
        fragment.deviceUdn = uuid;
      }
      // The start time goes to ConnectionCheckTask, which runs at once and then every 2000 ms with
      // this IP.
      long currentTimeMillis = System.currentTimeMillis();
      fragment.ipTimer = new Timer();
      fragment.ipTimer.scheduleAtFixedRate(new ConnectionCheckTask(fragment, currentTimeMillis, ipAddress), 0L, 2000L);
    }
  }

  /**
   * Posts RetryLinkRunnable to show LINK_RETRY unless the flow was cancelled or uiHandler is null.
   */
  static void postRetry(WifiPasswordFragment fragment) {
    if (!fragment.cancelled && fragment.uiHandler != null) {
      fragment.uiHandler.post(new RetryLinkRunnable(fragment));
    }
  }

  /**
   * The device is stored on the activity before LinkSuccessRunnable is posted, so the success step
   * can read it; nothing happens once the flow is cancelled.
   */
  static void postLinkSuccess(WifiPasswordFragment fragment, DeviceItem device) {
    if (!fragment.cancelled) {
      ((LinkDeviceAddActivity) fragment.getActivity()).setSelectedDevice(device);
      if (fragment.uiHandler != null) {
        fragment.uiHandler.post(new LinkSuccessRunnable(fragment));
      }
    }
  }

  /**
   * Ends the current attempt. It removes this observer, cancels linkTimer without setting it to
   * null, and stops and releases the static client while keeping the reference, so later teardown
   * can still call stop on it. Called from update, onPause, onStepBack and LinkTimerTask.
   */
  final void stopLinking() {
    DeviceSetupObservable.getInstance().deleteObserver(this);
    if (this.linkTimer != null) {
      this.linkTimer.cancel();
    }

    if (smartLinkClient != null) {
      smartLinkClient.stop();
      smartLinkClient.stopReceiving();
      smartLinkClient.stopBroadcast();
      smartLinkClient.release();
    }
  }

  /**
   * The window token of passwordInput is used, so the keyboard for that window is hidden whichever
   * view has focus.
   */
  protected final void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) this.getActivity()
        .getSystemService("input_method");

    if (imm != null & imm.isActive()) {
      imm.hideSoftInputFromWindow(this.passwordInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  @Override
  public final void onStepBack() {
    super.onStepBack();
    DeviceSetupObservable.getInstance().deleteObserver(this);
    // Set before the timers are cancelled, so any callback already running sees the cancellation.
    this.cancelled = true;
    if (this.ipTimer != null) {
      this.ipTimer.cancel();
      this.ipTimer = null;
    }
    this.stopLinking();
    this.hideKeyboard();

    // Unlike stopLinking, this drops the static client entirely; the next onCreateView builds a
    // new one.
    if (smartLinkClient != null) {
      smartLinkClient.stop();
      smartLinkClient = null;
    }

    ((LinkDeviceAddActivity) this.getActivity())
        .showStep(LinkStep.LINK_STEP_WPS);
  }

  @Override
  public final void onStepNext() {
    super.onStepNext();
  }

  static {
      WifiPasswordFragment.smartLinkClient = null;
  }

  /**
   * Views are looked up in onCreateView, and passwordStore waits for onCreate because it needs the
   * activity.
   */
  public WifiPasswordFragment() {
      this.rootView = null;
      this.wifiNameText = null;
      this.warningText = null;
      this.connectText = null;
      this.passwordInput = null;
      this.wifiIcon = null;
      this.passwordToggle = null;
      this.connectingAnimation = null;
      this.progressValue = 0.0f;
      this.timeoutSeconds = 60.0f;
      this.stopped = false;
      this.ssid = null;
      this.passwordStore = null;
      this.cancelled = false;
      // Binds to the looper of the constructing thread; uiHandler posts run there.
      this.uiHandler = new Handler();
      // Starts true; LinkResultHandler overwrites it with each result.
      this.linkSucceeded = true;
      this.ipTimer = null;
      this.wifiReceiver = new WifiPasswordStateReceiver(this);
      this.deviceFound = new AtomicBoolean(false);
      this.linkTimer = null;
      this.linkStartTime = 0L;
      this.linkRunnable = new StartSmartLinkRunnable(this);
      this.resultHandler = new LinkResultHandler(this);
      this.deviceUdn = "";
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Matches the platform's Wi-Fi state broadcasts; onResume registers wifiReceiver with it.
      this.wifiStateFilter = new IntentFilter();
      this.wifiStateFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
      // Built here because it needs the activity; onCreateView and the receiver read it.
      this.passwordStore = new WifiPasswordStore(this.getActivity());
  }

  @Override
  public final void onDestroy() {
      DeviceSetupObservable.getInstance().deleteObserver(this);
      if (this.uiTimer != null) {
          this.uiTimer.cancel();
          this.uiTimer = null;
      }
      if (smartLinkClient != null) {
          smartLinkClient.stop();
          smartLinkClient = null;
      }
      if (this.ipTimer != null) {
          this.ipTimer.cancel();
      }
      // searchDevices is called last, as on timeout and in startDeviceSearch, to restart the
      // regular device search.
      WAApplication.instance.serviceDispatcher.searchDevices();
      super.onDestroy();
  }

  @Override
  public final void onPause() {
      super.onPause();
      // Pairs with registerReceiver in onResume; the receiver must be registered here, or
      // unregisterReceiver throws.
      this.getActivity().unregisterReceiver(this.wifiReceiver);
      // A LinkTimerTask that is still scheduled sees this flag and stops the attempt.
      this.stopped = true;
      this.stopLinking();
      this.hideKeyboard();
  }

  @Override
  public final void onResume() {
      super.onResume();
      this.getActivity().registerReceiver(this.wifiReceiver, this.wifiStateFilter);
      // Added again on each resume, because onPause (through stopLinking) removes it.
      DeviceSetupObservable.getInstance().addObserver(this);
      // With no password to type, linking starts again on every resume.
      if (!RuntimeConfig.passwordInputEnabled) {
          this.startLinking();
      }
  }
}
