/*
 * Runs the Wi-Fi network selection step of device setup. It lists the scan items for the selected
 * device, lets the user pick one and enter its password, then moves LinkDeviceAddActivity on to
 * the network-config step. onCreateView builds and styles the views and wires the refresh,
 * row-click, confirm and show-password listeners. onResume clears pending handler work and calls
 * refreshDeviceList, which can show a wait message and asks DeviceApi for the device status
 * through DeviceInfoCallback. The static helpers take the fragment as an argument and are called
 * from the listener and callback classes; LinkStateCallbackImpl, for example, calls runSwitchStart
 * and startWifiSwitch. Passwords live in WifiPasswordStore, and
 * LinkDeviceAddActivity.currentDevice holds the chosen scan item for these steps.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.action.DeviceApi;
import com.galsaza.adapter.DeviceListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApScanItem;
import com.galsaza.model.DeviceItem;
import com.galsaza.storage.WifiPasswordStore;
import com.galsaza.utils.ApConnector;
import com.galsaza.utils.HexUtils;
import com.galsaza.utils.WifiConfigHelper;
import com.galsaza.utils.WifiConnectCallback;
import com.galsaza.view.pagesmsccontent.RefreshLayout;
import com.galsaza.view.pagesmsccontent.amazon.AlexaReadyInfoFragment;
import com.galsaza.view.pagesmsccontent.amazon.AlexaDeviceState;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

import java.util.List;
import java.util.Timer;

import config.AppConfig;
import config.ThemeColors;

/**
 * 选择网络
 */

public final class LinkNetworkFragment extends EasyLinkBaseFragment {
    /**
     * Inflated only the first time onCreateView runs. Later calls reuse this tree and repeat the
     * lookups, listeners and styling on it.
     */
    private View contentView = null;
    Activity hostActivity;
    public RefreshLayout refreshLayout;
    RelativeLayout rootLayout;

    /**
     * currentDeviceId starts empty and takes the selected device's uuid each time confirmNetwork
     * runs.
     */
    ListView deviceList; java.lang.String currentDeviceId;
    /**
     * selectedDevice is copied from the application in onCreateView, even when that value is null.
     * While connecting is true, refreshDeviceList shows no wait message; UiRefreshHandler sets it
     * back to false.
     */
    com.galsaza.model.DeviceItem selectedDevice; boolean connecting;
    /**
     * passwordStore and networkHelper are created in onCreateView. The static helpers that read
     * passwordStore therefore need the view to have been built first.
     */
    DeviceListAdapter deviceAdapter; WifiPasswordStore passwordStore; ApConnector networkHelper;

    /**
     * confirmNetwork reads this from the password field. Once it passes the length check, it is
     * saved and also handed to the activity.
     */
    String password;
    private ImageView wifiMidBox = null;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation = null;
    private TextView deviceNameText;
    private TextView cancelAllText;
    private ToggleButton pwdShowToggle;
    private Button settingPwdButton;
    EditText passwordInput;
    /**
     * Taken from the application instance at construction, so it can be used before the fragment
     * is attached.
     */
    Resources resources =  WAApplication.instance.getResources();
    /**
     * A second password store, created in onCreate. selectSavedNetwork reads from this one, while
     * the other helpers use passwordStore.
     */
    WifiPasswordStore savedPasswordStore;

    /**
     * Handles Wi-Fi connect outcomes for this fragment. Success starts startWifiSwitch; failure or
     * cancel calls runSwitchStart.
     */
    private WifiConnectCallback stateCallback = new LinkStateCallbackImpl(this);
    WifiConnectCallback connectCallback = new ConnectSelfListener(this);
    /**
     * A hex-encoded SSID that selectSavedNetwork decodes and matches against the list rows.
     */
    String targetSsid;

    Runnable refreshTask = new HideProgressRunnable(this);
    /**
     * Bound to the main looper, so its messages run on the UI thread; each one clears connecting
     * and stops the refresh spinner. onResume drops anything still queued on it.
     */
    Handler uiHandler = new UiRefreshHandler(this, Looper.getMainLooper());

    public LinkNetworkFragment() {
        this.currentDeviceId = "";
        this.selectedDevice = null;
        this.connecting = false;
    }

    /**
     * Finds the views and applies one of two styling paths depending on AppConfig.themeEnabled. It
     * then creates the password store and the AP helper, and binds the navigation buttons.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.frag_link_connect_network_new, null);
        }

        this.hostActivity = this.getActivity();

        this.rootLayout = (RelativeLayout)this.contentView.findViewById(R.id.relayout_bg);
        this.refreshLayout = (RefreshLayout)this.contentView.findViewById(R.id.swipe_layout);
        this.deviceList = (ListView)this.contentView.findViewById(R.id.vlist);
        this.wifiMidBox = (ImageView)this.contentView.findViewById(R.id.wifi_midbox);
        this.deviceNameText = (TextView)this.contentView.findViewById(R.id.tv_dev_name);
        this.loadingImage = (ImageView)this.contentView.findViewById(R.id.iv_loading);
        // The themed image is swapped in before the animation check. So the themed drawable is the
        // one that animates, as long as it is an AnimationDrawable.
        if (AppConfig.themeEnabled) {
            Drawable wpsTipIcon = WAApplication.instance.getResources().getDrawable(R.drawable.deviceaddflow_selectwifi_002_an);
            if (wpsTipIcon != null) {
                this.loadingImage.setImageDrawable(wpsTipIcon);
            }
        }
        if(this.loadingImage != null && this.loadingImage.getDrawable() != null && this.loadingImage.getDrawable() instanceof AnimationDrawable) {
            this.loadingAnimation = (AnimationDrawable)this.loadingImage.getDrawable();
            if(this.loadingAnimation != null) {
                // Looping keeps the loading image moving for as long as it is shown, instead of
                // stopping after one pass.
                this.loadingAnimation.setOneShot(false);
                this.loadingAnimation.start();
            }
        }

        // The next arrow is invisible in both branches; only the compact layout shows the previous
        // arrow.
        if(AppConfig.compactLayout) {
            View leftIconView = this.contentView.findViewById(R.id.veasy_link_prev);
            if(leftIconView != null) {
                leftIconView.setVisibility(View.VISIBLE);
            }

            View rightIconView = this.contentView.findViewById(R.id.veasy_link_next);
            if (rightIconView != null) {
                rightIconView.setVisibility(View.INVISIBLE); // INVISIBLE
            }
        } else {
            View leftIconView = this.contentView.findViewById(R.id.veasy_link_prev);
            if(leftIconView != null) {
                leftIconView.setVisibility(View.INVISIBLE);
            }

            View rightIconView = this.contentView.findViewById(R.id.veasy_link_next);
            if (rightIconView != null) {
                rightIconView.setVisibility(View.INVISIBLE); // INVISIBLE
            }
        }

        View rootView = this.contentView;

        String titleStr = WAApplication.instance.getString(R.string.newui170516_network_txt01);
        ((TextView)rootView.findViewById(R.id.vtxt_title)).setText(titleStr);
        this.cancelAllText = (TextView)this.contentView.findViewById(R.id.cancel_all);
        this.passwordInput = (EditText)this.contentView.findViewById(R.id.input_password);
        this.settingPwdButton = (Button)this.contentView.findViewById(R.id.setting_pwd);
        this.pwdShowToggle = (ToggleButton)this.contentView.findViewById(R.id.pwd_shower);

        if(this.refreshLayout != null) {
            this.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        }

        this.deviceList.setOnItemClickListener(new DeviceItemClickListener(this));
        if (this.cancelAllText != null) {
            this.cancelAllText.setOnClickListener(new ReconnectClickListener(this));
        }

        if (this.settingPwdButton != null) {
            this.settingPwdButton.setOnClickListener(new ConfirmClickListener(this));
        }

        if (this.pwdShowToggle != null) {
            this.pwdShowToggle.setOnCheckedChangeListener(new NetworkPasswordVisibilityListener(this));
        }

        // Despite its name, this holds the device chosen earlier in the flow, and its name labels
        // the page.
        DeviceItem loadingDrawable = WAApplication.instance.selectedDevice;
        if (loadingDrawable != null && this.deviceNameText != null) {
            this.deviceNameText.setText(loadingDrawable.name);
        }

        this.selectedDevice = loadingDrawable;
        if (this.contentView != null) {
            if (AppConfig.themeEnabled) {
                this.contentView.setBackgroundColor(ThemeColors.backgroundColor);
                this.rootLayout.setBackgroundColor(ThemeColors.backgroundColor);
                this.contentView.findViewById(R.id.easy_link_step_btm).setBackgroundColor(ThemeColors.bottomBarColor);
                ((TextView)this.contentView.findViewById(R.id.wifi_network_hint)).setTextColor(ThemeColors.hintTextColor);
                ((TextView)this.contentView.findViewById(R.id.password_hint)).setTextColor(ThemeColors.hintTextColor);
                Drawable wpsTipIcon = DrawableUtils.wrapDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_pwd_shower_2));
                DrawableCompat.setTintList(wpsTipIcon, DrawableUtils.createTintList(ThemeColors.accentColor, ThemeColors.accentColorAlt));
                this.pwdShowToggle.setBackground(wpsTipIcon);
                // In the themed path, the input background is a fixed light colour rather than a
                // ThemeColors value.
                this.passwordInput.setBackgroundColor(Color.parseColor("#e9f6fc"));
                this.passwordInput.setTextColor(ThemeColors.inputTextColor);
                if (this.cancelAllText != null) {
                    this.cancelAllText.setTextColor(ThemeColors.cancelTextColor);
                }
                Drawable bg = DrawableUtils.wrapDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
                DrawableCompat.setTintList(bg, DrawableUtils.createStateList(ThemeColors.buttonTintPrimary, ThemeColors.accentColor));
                if (bg != null) {
                    this.settingPwdButton.setBackground(bg);
                }
            } else {
                // Without a theme, applyTheme styles the page. The toggle gets accentColorAlt for
                // both tint states, so its colour does not change when checked.
                this.applyTheme(this.contentView);
                ((TextView)this.contentView.findViewById(R.id.wifi_network_hint)).setTextColor(ThemeColors.hintTextColor);
                ((TextView)this.contentView.findViewById(R.id.password_hint)).setTextColor(ThemeColors.hintTextColor);
                Drawable wpsTipIcon = WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_pwd_shower_2);
                Drawable shape = DrawableUtils.wrapDrawable(wpsTipIcon);
                DrawableCompat.setTintList(shape, DrawableUtils.createTintList(ThemeColors.accentColorAlt, ThemeColors.accentColorAlt));
                if (this.pwdShowToggle != null && shape != null) {
                    this.pwdShowToggle.setBackground(shape);
                }
                Drawable buttonBg = DrawableUtils.wrapDrawable(this.resources.getDrawable(R.drawable.btn_background));
                ColorStateList btnColors = DrawableUtils.createStateList(ThemeColors.buttonTintStart, ThemeColors.buttonTintEnd);
                // The tint is applied only when a state list was built; otherwise the button keeps
                // the drawable's own colours.
                if (btnColors != null) {
                    DrawableCompat.setTintList(buttonBg, btnColors);
                }

                if (buttonBg != null && this.settingPwdButton != null) {
                    this.settingPwdButton.setBackground(buttonBg);
                    this.settingPwdButton.setTextColor(ThemeColors.buttonTextColor);
                }

                if (this.passwordInput != null) {
                    this.passwordInput.setTextColor(ThemeColors.hintTextColor);
                }

                if (this.cancelAllText != null) {
                    this.cancelAllText.setTextColor(ThemeColors.cancelTextColor);
                }

                // The compact layout enlarges the input and hint text and retints the toggle with
                // iconColor. It also makes the list single-choice, so setItemChecked in
                // selectSavedNetwork marks exactly one row.
                if (AppConfig.compactLayout) {
                    this.passwordInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.ts_15));
                    ((TextView)this.contentView.findViewById(R.id.password_hint)).setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.ts_bigger));
                    Drawable itemLp = DrawableUtils.wrapDrawable(wpsTipIcon);
                    DrawableCompat.setTintList(itemLp, DrawableUtils.createTintList(ThemeColors.iconColor, ThemeColors.iconColor));
                    if (this.pwdShowToggle != null && shape != null) {
                        this.pwdShowToggle.setBackground(itemLp);
                    }

                    this.deviceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    Drawable middleBoxLp = this.getResources().getDrawable(R.drawable.deviceaddflow_wpstips_001_an);
                    // setCompoundDrawables draws with the drawable's current bounds, so the bounds
                    // are set to its minimum size first. Without this the icon would have zero
                    // size.
                    middleBoxLp.setBounds(0, 0, middleBoxLp.getMinimumWidth(), middleBoxLp.getMinimumHeight());
                    TextView selectwifi_txt = (TextView)this.contentView.findViewById(R.id.wifi_network_hint);
                    selectwifi_txt.setCompoundDrawables(middleBoxLp, null, null, null);
                    selectwifi_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.ts_bigger));
                    selectwifi_txt.setGravity(Gravity.CENTER_VERTICAL);
                    // Converts 10 dp to pixels, rounded to the nearest pixel: at density 3.0, 10 ×
                    // 3.0 + 0.5 = 30.5, which is cast to 30 px. The left padding below gives 60 px
                    // the same way.
                    selectwifi_txt.setCompoundDrawablePadding((int)(10.0F * WAApplication.instance.getResources().getDisplayMetrics().density + 0.5F));
                    selectwifi_txt.setPadding((int)(20.0F * WAApplication.instance.getResources().getDisplayMetrics().density + 0.5F), 0, 0, 0);
                }
            }
        }

        this.passwordStore = new WifiPasswordStore(this.getActivity());
        this.networkHelper = new ApConnector(this.getActivity());
        // While this page is shown, the hardware volume keys adjust the music stream.
        this.getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.bindNavigationButtons(this.contentView);
        return this.contentView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 keeps the host activity open; any other pair
        // finishes it. For that pair, when data carries the extra checked below, the activity's
        // selected device is looked up. If it is present, the manager's fetchUserInfo runs with a
        // LoginCheckListener; without the extra, nothing more happens.
        if(requestCode != 1 || resultCode != 2) {
            this.getActivity().finish();
        } else if(data.hasExtra("Alexa")) {
            DeviceItem device = ((LinkDeviceAddActivity) this.getActivity()).getSelectedDevice();
            if (device != null) {
                AlexaManager.fetchUserInfo(device, "ALEXA", new LoginCheckListener(this, device));
            }
        }

    }

    @Override
    public final void onStepNext() {
        super.onStepNext();
        // A new RetryTimer has markCancelled called on it. Then AliasCheckTask runs on it at once
        // and every 3000 ms after that.
        RetryTimer t = new RetryTimer(this);
        t.markCancelled();
        t.scheduleAtFixedRate(new AliasCheckTask(t), 0, 3000);
    }

    // Fills the password field with the stored password of the selected network, or clears it for open networks.
    static void restoreSavedPassword(LinkNetworkFragment fragment) {
        // An auth value of "NONE" marks an open network, so its field is simply cleared. A secured
        // network is looked up by its hex-decoded SSID, and a missing entry also gives an empty
        // field.
        if (!LinkDeviceAddActivity.currentDevice.auth.equals("NONE")) {
            String ssid = HexUtils.decodeHexString(LinkDeviceAddActivity.currentDevice.ssid);
            String saved = fragment.passwordStore.getValue(ssid);
            String text = saved == null ? "" : saved;
            fragment.passwordInput.setText(text);
        } else {
            fragment.passwordInput.setText("");
        }
    }

    /**
     * Accepts the chosen network and moves the activity to LINK_NETWORK_CONFIG; open networks
     * advance at once. A secured network needs a typed password of at least 5 characters: "abcd"
     * shows the ap_pwd_error toast and stays here, while "abcde" is saved under the decoded SSID
     * and advances. Needs WAApplication.instance.selectedDevice to be non-null and the host to be
     * a LinkDeviceAddActivity.
     */
    static void confirmNetwork(LinkNetworkFragment fragment, ApScanItem item, Activity activity) {
        boolean secured = !item.auth.equals("NONE");
        fragment.currentDeviceId = WAApplication.instance.selectedDevice.uuid;
        if (secured) {
            String ssid = HexUtils.decodeHexString(item.ssid);
            fragment.passwordStore.getValue(ssid);
            Editable text = fragment.passwordInput.getText();
            if (text != null) {
                fragment.password = text.toString();
                if (fragment.password != null && fragment.password.length() != 0 && fragment.password.length() >= 5) {
                    fragment.passwordStore.putValue(ssid, fragment.password);
                    // The activity's deviceName prefers the linked device's name and falls back to
                    // the selected device's name.
                    if (WAApplication.instance.linkedDevice != null) {
                        ((LinkDeviceAddActivity) fragment.getActivity()).deviceName = WAApplication.instance.linkedDevice.name;
                    } else {
                        ((LinkDeviceAddActivity) fragment.getActivity()).deviceName = WAApplication.instance.selectedDevice.name;
                    }
                    ((LinkDeviceAddActivity) fragment.getActivity()).showStep(LinkStep.LINK_NETWORK_CONFIG);
                    ((LinkDeviceAddActivity) fragment.getActivity()).wifiPassword = fragment.password;
                } else {
                    WAApplication.instance.showToast(activity, fragment.getString(R.string.ap_pwd_error));
                }
            }
        } else {
            if (WAApplication.instance.linkedDevice != null) {
                ((LinkDeviceAddActivity) fragment.getActivity()).deviceName = WAApplication.instance.linkedDevice.name;
            } else {
                ((LinkDeviceAddActivity) fragment.getActivity()).deviceName = WAApplication.instance.selectedDevice.name;
            }
            ((LinkDeviceAddActivity) fragment.getActivity()).showStep(LinkStep.LINK_NETWORK_CONFIG);
        }
    }

    /**
     * Polls the switch to the chosen network. WifiSwitchTask first runs 3000 ms after this call
     * and then every 3000 ms. It is given its own Timer, the start time, the decoded SSID, a fresh
     * WifiConfigHelper, the saved password and the device id.
     */
    static void startWifiSwitch(LinkNetworkFragment fragment, String deviceId, ApScanItem item, String savedPassword) {
        String targetSsid = HexUtils.decodeHexString(item.ssid);
        WifiConfigHelper wifiHelper = new WifiConfigHelper(WAApplication.instance);
        long startTime = System.currentTimeMillis();
        Timer connectTimer = new Timer();
        connectTimer.schedule(new WifiSwitchTask(fragment, startTime, connectTimer, targetSsid, wifiHelper, savedPassword, deviceId), 3000L, 3000L);
    }

    /**
     * runOnUiThread runs the runnable at once when called on the UI thread and posts it otherwise.
     * hostActivity is set in onCreateView, so the view must already have been created.
     */
    static void runSwitchStart(LinkNetworkFragment fragment) {
        fragment.hostActivity.runOnUiThread(new WifiSwitchStartRunnable(fragment));
    }

    /**
     * Runs the same user-info check as onActivityResult, for callers that already hold the device.
     */
    static void checkAlexaLogin(LinkNetworkFragment fragment, DeviceItem device) {
        AlexaManager.fetchUserInfo(device, "ALEXA", new LoginCheckListener(fragment, device));
    }

    /**
     * Builds the login step for the device, with vlink_add_frame as its mode, loginState as its
     * switch mode and linked set to true. The activity then shows it.
     */
    static void showAlexaLogin(LinkNetworkFragment fragment, DeviceItem device, boolean loginState) {
        AlexaReadyInfoFragment loginFragment = new AlexaReadyInfoFragment();
        AlexaDeviceState info = new AlexaDeviceState();
        info.device = device;
        info.mode = R.id.vlink_add_frame;
        loginFragment.setDeviceInfo(info);
        loginFragment.setSwitchMode(loginState);
        loginFragment.setLinked(true);
        ((LinkDeviceAddActivity) fragment.getActivity()).showFragment(loginFragment, false);
    }

    // Checks the list entry whose SSID matches the target SSID and fills in its saved password.
    static void selectSavedNetwork(LinkNetworkFragment fragment) {
        // Walks every list row. With a null targetSsid, each pass sets currentDevice to null.
        // Otherwise both sides are hex-decoded and passed through WAApplication.stripQuotes before
        // comparing. Non-matching rows leave currentDevice untouched, and when several rows match,
        // the last one wins. An empty list changes nothing.
        List<ApScanItem> items = ((DeviceListAdapter) fragment.deviceList.getAdapter()).getItems();
        for (ApScanItem item : items) {
            String ssid = HexUtils.decodeHexString(item.ssid);
            if (fragment.targetSsid != null) {
                if (WAApplication.stripQuotes(HexUtils.decodeHexString(fragment.targetSsid)).equals(WAApplication.stripQuotes(ssid))) {
                    LinkDeviceAddActivity.currentDevice = item;
                    int index = items.indexOf(item);
                    // Using the first visible child's top offset places the matched row where the
                    // current top row sits, rather than at the very top. An empty list view gives
                    // an offset of 0.
                    View firstChild = fragment.deviceList.getChildAt(0);
                    int top = firstChild == null ? 0 : firstChild.getTop();
                    fragment.deviceList.setItemChecked(index, true);
                    fragment.deviceList.setSelectionFromTop(index, top);
                    if (AppConfig.compactLayout) {
                        fragment.deviceAdapter.setSelectedIndex(index);
                    }
                    if (LinkDeviceAddActivity.currentDevice != null) {
                        String saved = fragment.savedPasswordStore.getValue(LinkDeviceAddActivity.currentDevice.ssid);
                        if (saved != null && fragment.passwordInput != null) {
                            fragment.passwordInput.setText(saved);
                        }
                    }
                }
                continue;
            }
            LinkDeviceAddActivity.currentDevice = null;
        }
    }

    /**
     * Refreshes the device status without showing the wait message.
     */
    static void refreshWithoutDialog(LinkNetworkFragment fragment) {
        fragment.refreshDeviceList(false);
    }

    /**
     * Hides the keyboard attached to the password field's window; "input_method" is the
     * Context.INPUT_METHOD_SERVICE name.
     */
    protected final void hideKeyboard() {
        InputMethodManager inputMgr = (InputMethodManager) this.getActivity().getSystemService("input_method");
        if(inputMgr != null & inputMgr.isActive()) {
            inputMgr.hideSoftInputFromWindow(this.passwordInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    public final void onStepBack() {
        super.onStepBack();
        // Pops the back stack to return to the previous step. This is skipped when the fragment is
        // no longer attached.
        if(this.getActivity() != null) {
            this.getActivity().getSupportFragmentManager().popBackStack();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window so the focused password field stays above the keyboard,
        // instead of resizing the layout.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.savedPasswordStore = new WifiPasswordStore(this.getActivity());
    }

    @Override
    public final void onDestroy() {
        // Closes any wait message left by refreshDeviceList before the fragment goes away.
        WAApplication.instance.showMessageOnUi(this.getActivity(), false, null);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(this.uiHandler != null && this.getActivity() != null) {
            // Drops queued messages and the posted refreshTask. This keeps anything left from
            // before the pause from stopping the spinner or clearing connecting during the new
            // refresh.
            this.uiHandler.removeCallbacksAndMessages(null);
            this.uiHandler.removeCallbacks(this.refreshTask);
        }

        this.refreshDeviceList(true);
    }

    /**
     * Shows the wait message only when asked to and when no connection is in progress. With no
     * selected device, the message is closed again at once; otherwise the status request goes to
     * DeviceApi with DeviceInfoCallback.
     */
    private void refreshDeviceList(boolean dialog) {
        if(!this.connecting && dialog) {
            WAApplication.instance.showMessageOnUi(this.getActivity(), true, WAApplication.instance.getString(R.string.Please_wait));
        }

        if(WAApplication.instance.selectedDevice == null) {
            WAApplication.instance.showMessageOnUi(this.getActivity(), false, null);
        } else {
            DeviceApi.getDeviceStatus(WAApplication.instance.selectedDevice, new DeviceInfoCallback(this));
        }
    }


}
