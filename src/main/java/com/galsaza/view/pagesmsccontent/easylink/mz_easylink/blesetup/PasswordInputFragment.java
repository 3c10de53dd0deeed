/*
 * Collects the router password for the network the phone is on. The field is prefilled from
 * WifiPasswordStore, keyed by the SSID exactly as getSSID returns it, and the name is shown
 * without quotes. onCreate builds the store and the intent filter before onCreateView reads them,
 * an order the fragment lifecycle guarantees. The fragment observes DeviceSetupObservable from
 * onCreate to onDestroy. It also listens for Wi-Fi state broadcasts only between onResume and
 * onPause. Taps on connectText go to SaveClickListener, and the toggle goes to
 * PasswordVisibilityListener.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import config.AppConfig;
import config.ThemeColors;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.storage.WifiPasswordStore;
import com.galsaza.utils.LayoutUtils;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

import java.util.Observable;
import java.util.Observer;

public final class PasswordInputFragment extends EasyLinkBaseFragment implements Observer {

    /**
     * Set from outside through setBluetoothDevice; no code in this class reads it.
     */
    BluetoothDevice bluetoothDevice;
    private View rootView = null;
    TextView wifiNameText = null;
    private TextView warningText = null;
    private TextView tipText = null;

    TextView connectText = null;
    EditText passwordInput = null;
    private TextView hintText = null;
    private ToggleButton passwordToggle = null;
    private AnimationDrawable animation = null;
    private RelativeLayout tipLayout;

    /**
     * Holds the raw SSID, quotes included. It is the key for the password lookup and stays null
     * when no connection info is available.
     */
    String wifiSsid = null;
    WifiPasswordStore passwordStore = null;
    /**
     * Registered in onResume and removed in onPause with this same instance, which is what lets
     * the unregister call find it.
     */
    private BroadcastReceiver wifiStateReceiver = new WifiStateReceiver(this);
    private IntentFilter wifiStateFilter;
    private View divider1;
    private View divider2;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so a second onCreateView reuses it.
        // The lookups below still run again and rebind the same views.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_ble_input_pwd, null);
        }
        passwordToggle = (ToggleButton) this.rootView.findViewById(R.id.pwd_shower);
        wifiNameText = (TextView) this.rootView.findViewById(R.id.vtxt_wifi_name);
        warningText = (TextView) this.rootView.findViewById(R.id.vwarningHint);
        passwordInput = (EditText) this.rootView.findViewById(R.id.edit_router_pwd);
        connectText = (TextView) this.rootView.findViewById(R.id.vtxt_connect);
        connectText.setVisibility(View.VISIBLE);
        tipText = (TextView) this.rootView.findViewById(R.id.tip2);
        divider1 = this.rootView.findViewById(R.id.line1);
        divider2 = this.rootView.findViewById(R.id.line2);
        tipLayout = (RelativeLayout) this.rootView.findViewById(R.id.rltip);
        SpannableString spannableString = new SpannableString(WAApplication.instance.getString(R.string.deviceflow_passwordinput_002));
        // The hint gets a fixed size of 13 dip (the true flag means dip), independent of the
        // input's own text size.
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        passwordInput.setHint(new SpannedString(spannableString));
        connectText.setText(R.string.global_next);
        ((Button) this.rootView.findViewById(R.id.veasy_link_next)).setText(this.getString(R.string.global_next));
        ((TextView) this.rootView.findViewById(R.id.vtxt_title)).setText(getString(R.string.deviceflow_passwordinput_001));

        View nextView = this.rootView.findViewById(R.id.veasy_link_next);
        if (nextView != null) {
            nextView.setVisibility(View.INVISIBLE);
        }
        ((TextView) this.rootView.findViewById(R.id.vtxt_title)).setVisibility(View.VISIBLE);

        WifiManager wifiManager = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            this.wifiSsid = wifiInfo.getSSID();
        }

        // When the SSID is null, the password field and the network name keep their layout
        // contents.
        if (this.wifiSsid != null) {
            // The lookup key is the quoted SSID, while the label below shows it without quotes, so
            // stored entries must use the quoted form.
            String password = this.passwordStore.getValue(this.wifiSsid);
            this.passwordInput.setText(password);
            wifiNameText.setText(WAApplication.stripQuotes(this.wifiSsid));
        }


        LayoutUtils.adjustForKeyboard(this.rootView, connectText);
        // connectText, not the shared veasy_link_next button hidden above, is the action the user
        // taps to go on.
        this.connectText.setOnClickListener(new SaveClickListener(this));
        passwordToggle.setOnCheckedChangeListener(new PasswordVisibilityListener(this));

        // Set before the theme block, so the theme does not override these white colours.
        wifiNameText.setTextColor(Color.WHITE);
        warningText.setTextColor(Color.WHITE);

        if (AppConfig.useCustomTheme) {
            ((Button) this.rootView.findViewById(R.id.veasy_link_next)).setText("");

            this.rootView.setBackgroundColor(ThemeColors.backgroundColor);
            this.rootView.findViewById(R.id.easy_link_step_btm).setBackgroundColor(ThemeColors.bottomBarColor);


            // The bounds must be set explicitly because setCompoundDrawables uses a drawable's
            // bounds as they are. Each wrapped drawable below follows the same rule.
            Drawable drawable = getResources().getDrawable(R.drawable.deviceaddflow_connectprocess_001_an);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tipText.setCompoundDrawables(drawable, null, null, null);
            tipText.setTextColor(ThemeColors.hintTextColor);


            drawable = WAApplication.instance.getResources().getDrawable(R.drawable.deviceaddflow_passwordinput_002);
            Drawable wrappedDrawable = DrawableUtils.wrapDrawable(drawable);
            // One tint list serves all three wrapped drawables. When it is null they keep their
            // own colours but are still applied.
            ColorStateList c = DrawableUtils.createColorStateList(ThemeColors.tintNormal, ThemeColors.tintPressed);
            if (c != null) {
                DrawableCompat.setTintList(wrappedDrawable, c);
            }
            if (wrappedDrawable != null && wifiNameText != null) {
                wrappedDrawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                wifiNameText.setCompoundDrawables(wrappedDrawable, null, null, null);
            }

            drawable = WAApplication.instance.getResources().getDrawable(R.drawable.deviceaddflow_passwordinput_005);
            wrappedDrawable = DrawableUtils.wrapDrawable(drawable);
            if (c != null) {
                DrawableCompat.setTintList(wrappedDrawable, c);
            }
            if (wrappedDrawable != null && this.passwordInput != null) {
                wrappedDrawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                this.passwordInput.setCompoundDrawables(wrappedDrawable, null, null, null);
            }

            drawable = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
            wrappedDrawable = DrawableUtils.wrapDrawable(drawable);
            if (c != null) {
                DrawableCompat.setTintList(wrappedDrawable, c);
            }
            if (wrappedDrawable != null && this.connectText != null) {
                wrappedDrawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                this.connectText.setBackground(wrappedDrawable);
                this.connectText.setTextColor(ThemeColors.buttonTextColor);
            }


        }

        this.bindNavigationButtons(this.rootView);
        return this.rootView;
    }

    /**
     * Hides the soft keyboard using the password field's window token. The field must already be
     * attached to a window for the token to apply.
     */
    protected void hideKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(this.passwordInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Required by Observer; notifications from DeviceSetupObservable are accepted and ignored.
     */
    synchronized public void update(final Observable observable, final Object data) {

    }

    public void setBluetoothDevice(final BluetoothDevice device) {
        this.bluetoothDevice = device;
    }

    @Override
    public void onStepBack() {
        super.onStepBack();
        // Pops one back-stack entry, returning to the previous step inside the same activity.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.wifiStateFilter = new IntentFilter();
        this.wifiStateFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Paired with deleteObserver in onDestroy so the shared observable does not keep the
        // fragment after it is gone.
        org.teleal.cling.android.DeviceSetupObservable.getInstance().addObserver(this);
        // Must exist before onCreateView, which reads from it right away.
        this.passwordStore = new WifiPasswordStore(this.getActivity());
    }

    @Override
    public void onDestroy() {
        org.teleal.cling.android.DeviceSetupObservable.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Balances the register call in onResume. Each pause needs a prior resume, or
        // unregisterReceiver throws IllegalArgumentException.
        getActivity().unregisterReceiver(this.wifiStateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(this.wifiStateReceiver, this.wifiStateFilter);
    }
}
