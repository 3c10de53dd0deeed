/*
 * Builds the result screen at the end of network setup. It shows failure, or success when
 * LinkDeviceAddActivity.wifiConnected is set. onCreateView picks and caches a layout, fills the
 * message with the network SSID decoded from hex, wires retry, help and cancel-all to listener
 * objects, and themes the view; connected partner builds in the light theme also start a Wi-Fi
 * strength query. It then asks the device for its connect state and routes the reply through
 * showError, which rewrites the message. When connected, a task posted to handler one second later
 * decides the next step, and onActivityResult continues from the alias setting screen that task
 * may open.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.action.WlanConnector;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.HexUtils;
import com.galsaza.view.alarm.TextHelpers;
import com.galsaza.view.pagesmsccontent.amazon.AlexaReadyInfoFragment;
import com.galsaza.view.pagesmsccontent.amazon.AlexaDeviceState;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;
import config.AppConfig;
import config.FeatureFlags;
import config.ThemeColors;
import com.skin.DrawableUtils;
import com.skin.DrawableLoader;

/**
 * 配网失败界面， app 连接失败显示此界面
 */
public final class LinkFailedFragment extends EasyLinkBaseFragment {

    /**
     * Inflated once; the layout chosen then stays for later onCreateView calls, even if
     * wifiConnected has changed since.
     */
    private View rootView = null;
    private ImageView imageView = null;
    private TextView failedText = null;
    private TextView messageText = null;
    private TextView retryText = null;
    private TextView cancelAllText = null;

    private ImageView hintImage;
    /**
     * Package-visible so WifiStrengthCallback can fill them in; they are assigned only on the
     * partner, light-theme, connected path.
     */
    TextView wifiStrengthTip, wifiStrengthTipWeak;
    ImageView wifiStrengthIcon;
    
    /**
     * Filled in onCreate, which the fragment lifecycle runs before onCreateView, where the failure
     * drawables are loaded through it.
     */
    private Resources resources = null;
    private TextView helpText;
    /**
     * Built on the main looper when the fragment object is created; AlexaCallback and
     * NavigateAfterLinkTask post to it, so their runnables run on the UI thread.
     */
    Handler handler = new MainThreadHandler(this, Looper.getMainLooper());
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        if (this.rootView == null) {
        	// The partner layout with the Wi-Fi strength views is used only when a partner build
        	// is already connected; every other case uses the plain failure layout.
        	if (AppConfig.isPartnerBuild && LinkDeviceAddActivity.wifiConnected)
        		this.rootView = inflater.inflate(R.layout.frag_link_direct_failed_connected_zolo, null);
        	else            	
        		this.rootView = inflater.inflate(R.layout.frag_link_direct_failed, null);
        }
        this.imageView = (ImageView) this.rootView.findViewById(R.id.img_failed);
        this.failedText = (TextView) this.rootView.findViewById(R.id.txt_dev_add_failed);
        this.messageText = (TextView) this.rootView.findViewById(R.id.tvfailed);
        this.retryText = (TextView) this.rootView.findViewById(R.id.vtxt_retry);
        cancelAllText = (TextView) this.rootView.findViewById(R.id.cancel_all);

        helpText = (TextView) this.rootView.findViewById(R.id.help);
        if(helpText!=null)
        {
            helpText.setText(getString(R.string.deviceflow_passwordinput_009));
            helpText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }

        // currentDevice must be set here, unlike in showError, which checks it; the SSID is stored
        // hex-encoded and decoded for display.
        String ssid = HexUtils.decodeHexString(LinkDeviceAddActivity.currentDevice.ssid);
        String msg = String.format(getString(R.string.newui170516_networkfailed_txt01), ssid);
        messageText.setText(msg);

        String title = this.getString(R.string.connection_failed).toUpperCase();
        ((TextView) this.rootView.findViewById(R.id.vtxt_title)).setText(title);
        // The step buttons are set to INVISIBLE rather than GONE, so they still take their space
        // in the layout.
        View btnNext = this.rootView.findViewById(R.id.veasy_link_next);
        if (btnNext != null)
            btnNext.setVisibility(View.INVISIBLE);
        View btnPrev = this.rootView.findViewById(R.id.veasy_link_prev);
        if (btnPrev != null)
            btnPrev.setVisibility(View.INVISIBLE);

        // Non-partner builds: a connected device turns this into a success screen, with help,
        // retry and cancel-all hidden. Otherwise showError("error") sets the generic
        // connection-failure text.
        if (!AppConfig.isPartnerBuild) {
            if (LinkDeviceAddActivity.wifiConnected) {
                // This image is replaced further down whenever the theme code loads a non-null
                // drawable.
                imageView.setImageResource(R.drawable.deviceaddflow_alternateaddsucess_001_2);
                helpText.setVisibility(View.INVISIBLE);
                retryText.setVisibility(View.INVISIBLE);
                cancelAllText.setVisibility(View.INVISIBLE);
                messageText.setText(getString(R.string.newui170516_networkfailed_txt02));
                title = this.getString(R.string.deviceaddflow_addsucess_001);
                ((TextView) this.rootView.findViewById(R.id.vtxt_title)).setText(title);
            } else
            showError("error");
        }
        // Retry pops three back stack entries, help opens the help step, and cancel-all finishes
        // the activity; only help and cancel-all are null-checked.
        retryText.setOnClickListener(new BackClickListener(this));
        if (helpText != null)
        {
            helpText.setOnClickListener(new HelpClickListener(this));
        }
        if (cancelAllText != null) {
            cancelAllText.setOnClickListener(new CloseClickListener(this));
        }
        // Each onCreateView call on a connected device posts a new NavigateAfterLinkTask, which
        // runs 1000 ms later on the main thread.
        if (LinkDeviceAddActivity.wifiConnected) {
            handler.postDelayed(new NavigateAfterLinkTask(this), 1000);
        }
        Drawable drawable = null;
        // Dark theme: text and button colours come from ThemeColors. The image is the success
        // drawable loaded by name when connected, or else the feedback drawable tinted with the
        // secondary text colour.
        if (AppConfig.isDarkTheme) {
            if (failedText != null)
                failedText.setTextColor(ThemeColors.textPrimary);
            if (messageText != null)
                messageText.setTextColor(ThemeColors.textPrimary);
            Drawable tiantDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
            Drawable mutate = DrawableUtils.mutateDrawable(tiantDrawable);
            ColorStateList list = DrawableUtils.createTintList(ThemeColors.tintNormal, ThemeColors.tintPressed);
            DrawableCompat.setTintList(mutate, list);
            if (tiantDrawable != null && retryText != null)
            {
                retryText.setBackground(mutate);
            }
            if (helpText != null)
                helpText.setTextColor(ThemeColors.textSecondary);
            if (cancelAllText != null)
                cancelAllText.setTextColor(ThemeColors.textSecondary);
            if (LinkDeviceAddActivity.wifiConnected) {
                drawable = DrawableLoader.loadDrawable("deviceaddflow_addsucess_001_an");
            } else {
                drawable = resources.getDrawable(R.drawable.deviceaddflow_feedback_001);
                int color = ThemeColors.textSecondary;
                if (drawable != null) {
                    drawable = DrawableUtils.mutateDrawable(drawable);
                    if (drawable != null)
                        DrawableCompat.setTint(drawable, color);
                }
            }
            if (drawable != null && imageView != null)
                imageView.setImageDrawable(drawable);

            rootView.setBackgroundColor(ThemeColors.backgroundColor);
            // The bottom bar id must exist in whichever layout was inflated, because it is not
            // null-checked here.
            rootView.findViewById(R.id.easy_link_step_btm).setBackgroundColor(ThemeColors.bottomBarColor);
        } else {
            // Light theme: the base class applyTheme runs first, then the same text, button and
            // image steps as the dark branch follow, using the button tint pair and the button
            // text colour.
            applyTheme(rootView);

            if (failedText != null)
                failedText.setTextColor(ThemeColors.textPrimary);
            if (messageText != null)
                messageText.setTextColor(ThemeColors.textPrimary);

            Drawable tiantDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
            Drawable mutate = DrawableUtils.mutateDrawable(tiantDrawable);
            ColorStateList list = DrawableUtils.createTintList(ThemeColors.buttonTintNormal, ThemeColors.buttonTintPressed);
            if(list != null)
            {
                DrawableCompat.setTintList(mutate, list);
            }
            if (tiantDrawable != null && retryText != null)
            {
                retryText.setBackground(mutate);
                retryText.setTextColor(ThemeColors.buttonTextColor);
            }
            if (cancelAllText != null)
                cancelAllText.setTextColor(ThemeColors.textSecondary);
            if (helpText != null)
                helpText.setTextColor(ThemeColors.textSecondary);

            if (LinkDeviceAddActivity.wifiConnected) {
                drawable = DrawableLoader.loadDrawable("deviceaddflow_addsucess_001_an");
            } else {
                drawable = resources.getDrawable(R.drawable.deviceaddflow_feedback_001);
                int color = ThemeColors.textSecondary;
                // A null result at either step leaves drawable null, and the image view keeps its
                // current picture.
                if (drawable == null) {
                    drawable = null;
                } else {
                    drawable = DrawableUtils.mutateDrawable(drawable);
                    if (drawable == null) {
                        drawable = null;
                    } else {
                        DrawableCompat.setTint(drawable, color);
                    }
                }
            }

            if (drawable != null && imageView != null)
                imageView.setImageDrawable(drawable);

            // This partner-only block is reached only in the light theme.
            if (AppConfig.isPartnerBuild) {
                if (LinkDeviceAddActivity.wifiConnected) {
                    title = getString(R.string.deviceaddflow_addsucess_001);
                    ((TextView) this.rootView.findViewById(R.id.vtxt_title)).setText(title);
                    hintImage = (ImageView) this.rootView.findViewById(R.id.img_hint);
                    wifiStrengthTip = (TextView)this.rootView.findViewById(R.id.wifi_strength_tip);
                    wifiStrengthTipWeak = (TextView)this.rootView.findViewById(R.id.wifi_strength_tip_wifiweak);
                    wifiStrengthIcon = (ImageView)this.rootView.findViewById(R.id.wifi_strength);
                    drawable = DrawableLoader.loadDrawable("deviceaddflow_addsucess_006");
                    if (drawable != null && hintImage != null)
                        hintImage.setImageDrawable(drawable);
                    wifiStrengthTipWeak.setVisibility(View.INVISIBLE);
                    // The tip's text carries a %STRENGTH% placeholder, which is swapped for
                    // "Loading" now; WifiStrengthCallback later swaps "Loading" for a percentage.
                    String predata = wifiStrengthTip.getText().toString();
                    wifiStrengthTip.setText(predata.replace("%STRENGTH%", "Loading"));
                    // The status request for the activity's selected device gets a
                    // WifiStrengthCallback, which updates the strength views from the reported
                    // RSSI.
                    DeviceApi.getDeviceStatus(((LinkDeviceAddActivity) getActivity()).getSelectedDevice(), new WifiStrengthCallback(this));
                } else {
                    // This branch runs only when wifiConnected is false, so the failure drawable
                    // is the one that gets loaded and tinted.
                    if (LinkDeviceAddActivity.wifiConnected) {
                        drawable = DrawableLoader.loadDrawable("deviceaddflow_addsucess_001_an");
                    } else {
                        drawable = resources.getDrawable(R.drawable.deviceaddflow_addfail_001_an_2);
                        int color = ThemeColors.textSecondary;
                        if (drawable == null) {
                            drawable = null;
                        } else {
                            drawable = DrawableUtils.mutateDrawable(drawable);
                            if (drawable == null) {
                                drawable = null;
                            } else {
                                DrawableCompat.setTint(drawable, color);
                            }
                        }
                    }
                    if (drawable != null && imageView != null)
                        imageView.setImageDrawable(drawable);
                    // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to
                    // avoid scaling it a second time.
                    messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                    helpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                    retryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                    cancelAllText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                }
            }
        }

		super.bindNavigationButtons(rootView);	

	    // Asks the selected device for its connect state over its IP, and ConnectResultHandler
	    // feeds the reply, or "error", into showError. Without a device or an IP, the generic
	    // error is shown at once.
	    DeviceItem selectedDevice = WAApplication.instance.selectedDevice;
		if(selectedDevice != null && selectedDevice.ip != null)
			WlanConnector.getConnectState(selectedDevice.ip, new ConnectResultHandler(this));
        else showError("error");

        return this.rootView;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        resources = WAApplication.instance.getResources();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

	    // Request code 1 is the alias setting screen started by NavigateAfterLinkTask. Result code
	    // 2 with an "Alexa" extra starts the Alexa user-info fetch; result 2 without that extra
	    // leaves the screen as it is. Any other request or result closes the activity.
	    if( requestCode == 1 && resultCode == 2 )
	    {
	        // data must be non-null whenever result code 2 comes back, as hasExtra is called on it
	        // directly.
	        if (data.hasExtra("Alexa"))
	        {
	            DeviceItem device = ((LinkDeviceAddActivity)getActivity()).getSelectedDevice();
	            if(device != null)
	                AlexaManager.fetchUserInfo(device, "ALEXA", new AlexaCallback(this, device));
	        }
	    }
	    else
	        getActivity().finish();
    }

    // 在配网界面中打开 Alexa 页面
    void showAlexaFragment(DeviceItem device, boolean loggedIn) {
        // Builds the Alexa ready-info page for this device and shows it in the setup activity's
        // vlink_add_frame container; loggedIn sets its switch mode, and it is always marked as
        // linked.
        AlexaReadyInfoFragment alexaFragment = new AlexaReadyInfoFragment();
        AlexaDeviceState params = new AlexaDeviceState();
        params.device = device;
        params.mode = R.id.vlink_add_frame;
        alexaFragment.setDeviceInfo(params);
        alexaFragment.setSwitchMode(loggedIn);
        alexaFragment.setLinked(true);
        ((LinkDeviceAddActivity) getActivity()).showFragment(alexaFragment, false);
    }
    
    /**
     * Chooses the failure message from a device reply. A blank result or a detached fragment
     * changes nothing, and "PAIRFAIL" picks the wrong-password text.
     */
    void showError(String result) {
        if (getActivity() != null && !TextHelpers.StringUtils.isBlank(result)) {
            // errmsg stays empty when the result is not "PAIRFAIL" and either currentDevice or the
            // decoded SSID is null.
            String errmsg = "";
            if (result.equals("PAIRFAIL"))
                errmsg = getString(R.string.The_password_you_entered_is_incorrect);
            else if (LinkDeviceAddActivity.currentDevice != null) {
                String ssid = HexUtils.decodeHexString(LinkDeviceAddActivity.currentDevice.ssid);
                if (ssid != null) {
                    errmsg = String.format(getString(R.string.WiFi_Connect_fail_Please_try_again), ssid);
                }
            }

            // Without detailed errors, the chosen message gets a full stop, so an empty one shows
            // as just "."; for example "PAIRFAIL" yields the wrong-password text followed by ".".
            if (!FeatureFlags.showDetailedError) {
                errmsg += ".";
                messageText.setText(errmsg);
            } else {
                // With detailed errors, errmsg is ignored: the network-failed text with the SSID
                // is shown, then replaced by the partner success text or the plain connected text
                // when wifiConnected is set. currentDevice must be set on this path.
                String ssid = HexUtils.decodeHexString(LinkDeviceAddActivity.currentDevice.ssid);
                String msg = String.format(getString(R.string.newui170516_networkfailed_txt01), ssid);
                messageText.setText(msg);
                if (LinkDeviceAddActivity.wifiConnected && AppConfig.isPartnerBuild) {
                    ssid = HexUtils.decodeHexString(LinkDeviceAddActivity.currentDevice.ssid);
                    if (ssid != null) {
                        msg = String.format(getString(R.string.zolo_connected_success), ssid);
                        messageText.setText(msg);
                    }
                } else if (LinkDeviceAddActivity.wifiConnected) {
                    messageText.setText(getString(R.string.newui170516_networkfailed_txt02));
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
