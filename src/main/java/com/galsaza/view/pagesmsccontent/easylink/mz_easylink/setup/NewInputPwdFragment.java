/*
 * Shows the Wi-Fi password page of the device-add flow, prefilled from the network the phone is
 * connected to. onCreate builds the Wi-Fi state filter, registers with DeviceSetupObservable and
 * creates the WifiPasswordStore that onCreateView needs to look up the saved password for the
 * current SSID. The view is inflated once and themed according to AppConfig.dropMode.
 * NewInputPwdNextListener saves the password and moves to the WPS step. NewWifiStateReceiver,
 * registered only between onResume and onPause, keeps the Next control, SSID and prefilled fields
 * in step with Wi-Fi being switched on or off. onStepBack picks the previous step from static
 * flags on LinkDeviceAddActivity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.androidwiimusdk.library.smartlinkver2.e;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.storage.WifiPasswordStore;
import com.galsaza.utils.LayoutUtils;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

import org.teleal.cling.android.DeviceSetupObservable;

import java.util.Observable;
import java.util.Observer;

import config.AppConfig;
import config.AppFlags;
import config.ThemeColors;

public final class NewInputPwdFragment extends EasyLinkBaseFragment implements Observer {
    /**
     * Static, so one instance is shared by every fragment of this class. onCreateView and
     * onDestroy both call a() on any existing instance and clear the field before it is replaced
     * or dropped.
     */
    public static e smartLinkClient;
    private View line1;
    private View line2;
    private RelativeLayout tipLayout;
    private View rootView = null;
    /**
     * wifiNameText, nextText, passwordEdit, ssid and passwordStore are package-private because the
     * Next listener and the Wi-Fi receiver in this package read and write them.
     */
    TextView wifiNameText = null;
    private TextView warningText = null;
    private TextView tip2Text = null;
    TextView nextText = null;
    EditText passwordEdit = null;
    private TextView hintText = null;
    private ToggleButton pwdShower = null;
    private AnimationDrawable animation = null;
    /**
     * Raw SSID as WifiInfo reports it, in quotes when it decodes as UTF-8. This raw form is the
     * password-store key; only the displayed name has its quotes removed.
     */
    String ssid = null;
    WifiPasswordStore passwordStore = null;
    private IntentFilter wifiStateFilter;
    /**
     * Read when the fragment is constructed, so WAApplication.instance must already be set by
     * then.
     */
    Resources resources = WAApplication.instance.getResources();
    /**
     * Created together with this fragment; onResume registers it and onPause unregisters it.
     */
    private BroadcastReceiver wifiReceiver = new NewWifiStateReceiver(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and reused by later calls. The SSID lookup, listener wiring and theming
        // below still run every time.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_link_input_pwd_new, null);
        }
        // 以下是各种布局的元素引用
        this.pwdShower = (ToggleButton) this.rootView.findViewById(R.id.pwd_shower);
        this.wifiNameText = (TextView) this.rootView.findViewById(R.id.vtxt_wifi_name);
        this.warningText = (TextView) this.rootView.findViewById(R.id.vwarningHint);
        this.passwordEdit = (EditText) this.rootView.findViewById(R.id.edit_router_pwd);
        this.nextText = (TextView) this.rootView.findViewById(R.id.vtxt_connect);
        this.nextText.setVisibility(View.VISIBLE);
        this.tip2Text = (TextView) this.rootView.findViewById(R.id.tip2);
        this.line1 = this.rootView.findViewById(R.id.line1);
        this.line2 = this.rootView.findViewById(R.id.line2);
        this.tipLayout = (RelativeLayout) this.rootView.findViewById(R.id.rltip);

        // 设置初始化提示文字
        SpannableString mSpanString = new SpannableString(WAApplication.instance.getString(R.string.deviceflow_passwordinput_002));
        // Only the hint is drawn at 13 density-independent pixels; true selects dip units. The
        // span covers the whole string, and typed text keeps the EditText's own size.
        AbsoluteSizeSpan mSpan = new AbsoluteSizeSpan(13, true);
        mSpanString.setSpan(mSpan, 0, mSpanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.passwordEdit.setHint(new SpannedString(mSpanString));
        this.nextText.setText(R.string.global_next);
        String title = getString(R.string.deviceflow_passwordinput_001);
        ((TextView) rootView.findViewById(R.id.vtxt_title)).setText(title);
        // INVISIBLE keeps the step bar's Next button's space in the layout while nextText acts as
        // the Next control.
        View vnext = this.rootView.findViewById(R.id.veasy_link_next);
        if (vnext != null) {
            vnext.setVisibility(View.INVISIBLE);
        }
        this.rootView.findViewById(R.id.vtxt_title).setVisibility(View.VISIBLE);

        // Any client left from an earlier view gets a() and is cleared before a new one is built
        // for the current activity.
        if (smartLinkClient != null) {
            smartLinkClient.a();
            smartLinkClient = null;
        }
        smartLinkClient = new e(getActivity());

        // 获取Router的SSID
        WifiManager wifiManager = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
        // getConnectionInfo may return null. In that case ssid keeps its previous value, which is
        // null on the first call.
        WifiInfo connectInfo = wifiManager.getConnectionInfo();
        if (connectInfo != null) {
            this.ssid = connectInfo.getSSID();
        }
        if (ssid != null) {
            // Example: when connected to MyNet, getSSID returns "MyNet" with quotes. That quoted
            // string is the store key, and MyNet is what the user sees. passwordStore already
            // exists here because onCreate runs before onCreateView.
            String pwdStr = this.passwordStore.getValue(ssid);
            this.passwordEdit.setText(pwdStr);
            String name = WAApplication.stripQuotes(ssid);
            this.wifiNameText.setText(name);
        }
        LayoutUtils.adjustForKeyboard(this.rootView, this.nextText);
        this.nextText.setOnClickListener(new NewInputPwdNextListener(this));
        this.pwdShower.setOnCheckedChangeListener(new PasswordToggleListener(this));
        // Both labels start white. The Wi-Fi name colour is overridden in drop mode, and in the
        // default branch when the view exists, while warningText stays white in both.
        this.wifiNameText.setTextColor(Color.WHITE);
        this.warningText.setTextColor(Color.WHITE);
        // Drop mode tints the Wi-Fi and password icons with iconColor and colours the bottom bar
        // with stepBarColor. The default branch runs applyTheme first and tints those icons with
        // accentColor.
        if (AppConfig.dropMode) {
            this.rootView.setBackgroundColor(ThemeColors.pageBackgroundColor);
            this.tip2Text.setTextColor(ThemeColors.textColor);
            this.wifiNameText.setTextColor(ThemeColors.textColor);
            // 设置wifi名称前的图标
            Drawable mDrawable98 = this.resources.getDrawable(R.drawable.deviceaddflow_passwordinput_002);
            Drawable newDrawable98 = null;
            int unFocusColor98 = ThemeColors.iconColor;
            if (mDrawable98 != null) {
                newDrawable98 = DrawableUtils.wrap(mDrawable98);
                if (newDrawable98 != null) {
                    DrawableCompat.setTint(newDrawable98, unFocusColor98);
                }
            }
            // setCompoundDrawablesWithIntrinsicBounds sizes each drawable from its intrinsic
            // width and height when it is passed in.
            if (newDrawable98 != null)
                this.wifiNameText.setCompoundDrawablesWithIntrinsicBounds(newDrawable98, null, null, null);
            // 给密码框前加图标
            Drawable mDrawable97 = this.resources.getDrawable(R.drawable.deviceaddflow_passwordinput_005);
            Drawable newDrawable97 = null;
            int unFocusColor97 = ThemeColors.iconColor;
            if (mDrawable97 != null) {
                newDrawable97 = DrawableUtils.wrap(mDrawable97);
                if (newDrawable97 != null) {
                    DrawableCompat.setTint(newDrawable97, unFocusColor97);
                }
            }
            if (newDrawable97 != null)
                this.passwordEdit.setCompoundDrawablesWithIntrinsicBounds(newDrawable97, null, null, null);
            this.passwordEdit.setTextColor(ThemeColors.textColor);
            // 给next button设置背景
            Drawable mBackgroundFinished = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
            ColorStateList mColorList4 = DrawableUtils.createColorStateList(ThemeColors.buttonColor, ThemeColors.buttonPressedColor);
            DrawableCompat.setTintList(mBackgroundFinished, mColorList4);
            this.nextText.setBackground(mBackgroundFinished);
            // 设置下一步布局背景色
            View i = this.rootView.findViewById(R.id.easy_link_step_btm);
            // The bottom bar is optional in this branch and is coloured only when present.
            if (i != null) {
                i.setBackgroundColor(ThemeColors.stepBarColor);
            }
            // 给show password button加选择器
            Drawable mBackgroundFinished6 = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_pwd_shower_2));
            // createSelectorTint gets toggleColor for both of its arguments, the same pair in both
            // branches.
            ColorStateList mColorList6 = DrawableUtils.createSelectorTint(ThemeColors.toggleColor, ThemeColors.toggleColor);
            DrawableCompat.setTintList(mBackgroundFinished6, mColorList6);
            this.pwdShower.setBackground(mBackgroundFinished6);
        } else {
            // applyTheme runs before the explicit colour calls, so those calls take precedence on
            // any view both of them touch.
            applyTheme(this.rootView);
            // 给next button设置背景
            Drawable mBackgroundFinished99 = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
            Drawable mBackgroundFinished = DrawableUtils.wrap(mBackgroundFinished99);
            ColorStateList mColorList = DrawableUtils.createColorStateList(ThemeColors.defaultButtonColor, ThemeColors.defaultButtonPressedColor);
            if (mColorList != null) {
                DrawableCompat.setTintList(mBackgroundFinished, mColorList);
            }
            // The raw resource is checked, not the wrapped one, before the background and text
            // colour are applied.
            if (mBackgroundFinished99 != null && nextText != null) {
                this.nextText.setBackground(mBackgroundFinished);
                this.nextText.setTextColor(ThemeColors.defaultButtonTextColor);
            }
            TextView vTxt1 = (TextView) rootView.findViewById(R.id.vtxt_wifi);
            if (vTxt1 != null) {
                vTxt1.setTextColor(ThemeColors.textColor);
            }
            TextView vTxt2 = (TextView) rootView.findViewById(R.id.vtxt_pass);
            if (vTxt2 != null)
                vTxt2.setTextColor(ThemeColors.textColor);
            if (tip2Text != null) {
                tip2Text.setTextColor(ThemeColors.tipTextColor);
            }
            if (wifiNameText != null) {
                // 设置wifi名称前的图标
                Drawable mDrawable98 = WAApplication.instance.getResources().getDrawable(R.drawable.deviceaddflow_passwordinput_002);
                Drawable newDrawable98 = null;
                int unFocusColor98 = ThemeColors.accentColor;
                if (mDrawable98 != null) {
                    newDrawable98 = DrawableUtils.wrap(mDrawable98);
                    if (newDrawable98 != null) {
                        DrawableCompat.setTint(newDrawable98, unFocusColor98);
                    }
                }
                // Unlike drop mode, this call runs even when no icon was built; a null drawable
                // leaves the Wi-Fi name with no left drawable.
                wifiNameText.setCompoundDrawablesWithIntrinsicBounds(newDrawable98, null, null, null);
                wifiNameText.setTextColor(ThemeColors.textColor);
            }
            if (passwordEdit != null) {
                // 给密码框前加图标
                Drawable mDrawable97 = WAApplication.instance.getResources().getDrawable(R.drawable.deviceaddflow_passwordinput_005);
                Drawable newDrawable97 = null;
                int unFocusColor97 = ThemeColors.accentColor;
                if (mDrawable97 != null) {
                    newDrawable97 = DrawableUtils.wrap(mDrawable97);
                    if (newDrawable97 != null) {
                        DrawableCompat.setTint(newDrawable97, unFocusColor97);
                    }
                }
                // Same as the Wi-Fi icon: a null drawable here leaves the password field without a
                // left drawable.
                passwordEdit.setCompoundDrawablesWithIntrinsicBounds(newDrawable97, null, null, null);
                passwordEdit.setTextColor(ThemeColors.textColor);
            }
            // 给show password button加选择器
            Drawable mBackgroundFinished6 = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_pwd_shower_2));
            ColorStateList mColorList6 = DrawableUtils.createSelectorTint(ThemeColors.toggleColor, ThemeColors.toggleColor);
            DrawableCompat.setTintList(mBackgroundFinished6, mColorList6);
            if (pwdShower != null && mBackgroundFinished6 != null) {
                this.pwdShower.setBackground(mBackgroundFinished6);
            }
        }
        // 以下是root视图的初始化
        bindNavigationButtons(this.rootView);
        return this.rootView;
    }

    /**
     * Hides the soft keyboard using the password field's window token. HIDE_NOT_ALWAYS leaves the
     * keyboard open if it was shown with SHOW_FORCED. The Next listener calls this before it
     * navigates.
     */
    protected final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null & inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(this.passwordEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public final void onStepBack() {
        super.onStepBack();
        // The flags are checked in order and the first match wins. fromLinkLoader returns to the
        // device search step. hasWifiLink returns to the drop-mode or normal mode step according
        // to AppConfig.dropMode. With neither flag set, the activity finishes when show2p4gStep is
        // off, and otherwise the flow goes back to the LINK_2P4G step.
        if (LinkDeviceAddActivity.fromLinkLoader) {
            ((LinkDeviceAddActivity) this.getActivity()).showStep(LinkStep.LINK_DEVICES_SEARCH);
        } else if (LinkDeviceAddActivity.hasWifiLink) {
            if (AppConfig.dropMode) {
                ((LinkDeviceAddActivity) this.getActivity()).showStep(LinkStep.LINK_DEVICE_DROP_MODE);
            } else {
                ((LinkDeviceAddActivity) this.getActivity()).showStep(LinkStep.LINK_DEVICE_MODE);
            }
        } else if (!AppFlags.show2p4gStep) {
            // getActivity returns null once the fragment is detached, and then finish is skipped.
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            ((LinkDeviceAddActivity) this.getActivity()).showStep(LinkStep.LINK_2P4G);
        }
    }

    @Override
    public final void onStepNext() {
        super.onStepNext();
    }

    @Override
    public final synchronized void update(final Observable observable, final Object data) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only WIFI_STATE_CHANGED broadcasts reach wifiReceiver, so it sees Wi-Fi being turned on
        // or off, not changes of the connected network.
        wifiStateFilter = new IntentFilter();
        wifiStateFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        // Added here and removed in onDestroy, so the registration spans the whole fragment
        // lifetime.
        DeviceSetupObservable.getInstance().addObserver(this);
        // Built from the host activity here because onCreateView, the Next listener and the
        // receiver all read it.
        passwordStore = new WifiPasswordStore(this.getActivity());
    }

    @Override
    public final void onDestroy() {
        // Leaves the observable and releases the shared static client in the same way onCreateView
        // does before it builds a new one.
        DeviceSetupObservable.getInstance().deleteObserver(this);
        DeviceSetupObservable.getInstance().deleteObserver(this);
        if (smartLinkClient != null) {
            smartLinkClient.a();
            smartLinkClient = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        this.getActivity().unregisterReceiver(wifiReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.getActivity().registerReceiver(wifiReceiver, wifiStateFilter);
    }
}
