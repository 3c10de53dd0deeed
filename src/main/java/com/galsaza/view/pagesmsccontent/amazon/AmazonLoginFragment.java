/*
 * Hosts the login WebView under a loading overlay and starts the login once, on the first
 * onResume. startAmazonLogin shows the overlay and sends message 1 to LoginHandler. LoginHandler
 * either moves straight to AmazonLoginFailedFragment (no deviceConfig) or loads the authorization
 * URL. AmazonWebViewClient, JsBridge and ShowSourceTask read and write this fragment's package
 * fields (loadingLayout, loadingShown, loadingDismissPending, authInfo, device, deviceConfig) to
 * drive the overlay and hand the resulting code onward. Callers must set device, deviceConfig and
 * the easy-link flags before the fragment is shown.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.server.AmazonAuthInfo;
import com.galsaza.model.server.ServerConfig;

import config.AppConfig;
import config.ThemeColors;

public final class AmazonLoginFragment extends AlexaHeaderFragment {
    public View rootView = null;
    public Resources resources = null;
    RelativeLayout loadingLayout = null;
    Button prevButton;
    Button nextButton;
    TextView titleView;
    public View headerView;
    /**
     * Created on the thread that builds the fragment; both message 1 and the tasks posted by
     * JsBridge run on it.
     */
    Handler handler = new LoginHandler(this);
    private ImageView loadingImage = null;
    private TextView loadingText = null;
    WebSettings webSettings = null;
    /**
     * easyLinkSetup makes ShowSourceTask's failure paths open DevSettingInfoFragment, while
     * fromEasyLink routes through LinkDeviceAddActivity or pops the back stack.
     */
    boolean easyLinkSetup = false;
    boolean fromEasyLink = false;
    WebView webView = null;
    AmazonAuthInfo authInfo = null;
    ServerConfig deviceConfig = null;
    AlexaDeviceState device = null;
    /**
     * Makes the login start on the first resume only, so returning to this screen does not reload
     * the page.
     */
    private boolean firstResume = true;
    /**
     * Overlay bookkeeping: setupViews clears both flags and startAmazonLogin sets loadingShown.
     * The first onPageStarted therefore sets loadingDismissPending, and the matching
     * onPageFinished hides the overlay.
     */
    public boolean loadingDismissPending = false;
    public boolean loadingShown = false;

    public final void setDeviceConfig(ServerConfig config) {
        this.deviceConfig = config;
    }

    public final void setDevice(AlexaDeviceState device) {
        this.device = device;
    }

    public final void setFromEasyLink(boolean fromEasyLink) {
        this.fromEasyLink = fromEasyLink;
    }

    /**
     * Returns without showing anything when device or device.device is null; message 1 is the only
     * code LoginHandler acts on.
     */
    private synchronized void startAmazonLogin() {
        if (!(this.device == null || this.device.device == null)) {
            this.loadingShown = true;
            this.loadingLayout.setVisibility(View.VISIBLE);
            Message msg = new Message();
            msg.what = 1;
            this.handler.sendMessage(msg);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_amazon_login, null);
        }
        setupViews();
        setupListeners();
        applyTheme();
        return this.rootView;
    }

    @Override
    public final void setupViews() {
        this.resources = WAApplication.instance.getResources();
        this.headerView = this.rootView.findViewById(R.id.id_header);
        this.loadingLayout = (RelativeLayout) this.rootView.findViewById(R.id.vlayout);
        this.loadingImage = (ImageView) this.rootView.findViewById(R.id.iv_loading);
        this.loadingText = (TextView) this.rootView.findViewById(R.id.txt_loading);
        this.prevButton = (Button) this.rootView.findViewById(R.id.veasy_link_prev);
        ((AnimationDrawable) this.loadingImage.getBackground()).setOneShot(false);
        ((AnimationDrawable) this.loadingImage.getBackground()).start();
        this.webView = (WebView) this.rootView.findViewById(R.id.id_webView);
        this.webSettings = this.webView.getSettings();
        this.webSettings.setJavaScriptEnabled(true);
        // "local_obj" is the name the script injected by AmazonWebViewClient.onPageFinished calls;
        // it needs JavaScript enabled just above.
        this.webView.addJavascriptInterface(new JsBridge(this), "local_obj");
        this.webSettings.setDomStorageEnabled(true);
        this.webView.requestFocus();
        this.webSettings.setLoadWithOverviewMode(true);
        this.webSettings.setSupportZoom(true);
        this.webSettings.setBuiltInZoomControls(true);
        this.webView.setWebViewClient(new AmazonWebViewClient(this));
        // Reset on every view setup so that a recreated view starts with no pending overlay
        // dismissal.
        this.loadingDismissPending = false;
        this.loadingShown = false;
        // The back button shows only the tinted icon that applyTheme sets, with no text.
        ViewUtils.setText(this.prevButton, "");
        this.nextButton = (Button) this.rootView.findViewById(R.id.veasy_link_next);
        if (this.nextButton != null) {
            this.nextButton.setVisibility(View.INVISIBLE);
        }
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtxt_title);
        if (this.titleView != null) {
            ViewUtils.setText(this.titleView, this.resources.getString(R.string.Amazon_Login).toUpperCase());
        }
        style(this.rootView);
    }

    @Override
    public final void applyTheme() {
        // The large-text branch returns early, which skips the title colour and the back icon; it
        // also uses headerView without a null check.
        if (AppConfig.largeTextLayout) {
            if (this.titleView != null) {
                this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_20));
            }
            this.headerView.setBackgroundColor(ThemeColors.headerBgColor);
            this.rootView.setBackgroundColor(this.resources.getColor(R.color.content_bg));
            return;
        }
        if (this.headerView != null) {
            this.headerView.setBackgroundColor(ThemeColors.headerBgColor);
        }
        if (this.titleView != null) {
            this.titleView.setTextColor(ThemeColors.titleTextColor);
        }
        this.rootView.setBackgroundColor(ThemeColors.contentBgColor);
        Drawable backDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_menu_back);
        backDrawable = DrawableUtils.wrapForTint(backDrawable);
        DrawableCompat.setTintList(backDrawable, DrawableUtils.colorStateList(ThemeColors.titleTextColor, ThemeColors.pressedTintColor));
        if (this.prevButton != null) {
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its intrinsic size first or the icon would not appear.
            backDrawable.setBounds(0, 0, backDrawable.getIntrinsicWidth(), backDrawable.getIntrinsicHeight());
            this.prevButton.setCompoundDrawables(backDrawable, null, null, null);
        }
    }

    @Override
    public final void setupListeners() {
        // In the easy-link flow the back button pops the back stack; otherwise it opens the
        // ready-info screen (see ConnectClickListener).
        this.prevButton.setOnClickListener(new ConnectClickListener(this));
    }

    public final boolean isFromEasyLink() {
        return this.fromEasyLink;
    }

    public final void enableEasyLinkSetup() {
        this.easyLinkSetup = true;
    }

    public final boolean isEasyLinkSetup() {
        return this.easyLinkSetup;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.firstResume) {
            startAmazonLogin();
            this.firstResume = false;
        }
    }
}
