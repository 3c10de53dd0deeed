package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.skin.DrawableLoader;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.storage.WifiPasswordStore;
import com.galsaza.utils.LayoutUtils;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

import java.util.Observable;
import java.util.Observer;

/**
 * Asks for the password of the Wi-Fi network the phone is on, prefilled from the saved store,
 * before the WPS step.
 */
public final class PasswordInputFragment extends EasyLinkBaseFragment
    implements Observer
{
    /**
     * Static, so one helper is shared by all instances; each new view releases the previous one
     * first.
     */
    public static com.androidwiimusdk.library.smartlinkver2.SmartLinkHelper smartLinkHelper = null;
    private AnimationDrawable animation = null;
    TextView connectText = null;
    EditText passwordEdit = null;
    WifiPasswordStore passwordStore = null;
    private View rootView = null;
    private TextView statusText = null;
    String ssid = null;
    private ToggleButton showPasswordToggle = null;
    private TextView warningText = null;
    private IntentFilter wifiFilter;
    private BroadcastReceiver wifiStateReceiver = new WifiStateReceiver(this);
    TextView wifiNameText = null;

    protected final void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService("input_method");
        // Flag 2 is HIDE_NOT_ALWAYS, so a keyboard shown with SHOW_FORCED stays open.
        if (imm != null & imm.isActive())
            imm.hideSoftInputFromWindow(this.passwordEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (this.rootView == null)
            this.rootView = inflater.inflate(R.layout.frag_link_input_pwd, null);
        this.showPasswordToggle = ((ToggleButton)this.rootView.findViewById(R.id.pwd_shower));
        this.wifiNameText = ((TextView)this.rootView.findViewById(R.id.vtxt_wifi_name));
        this.warningText = ((TextView)this.rootView.findViewById(R.id.vwarningHint));
        this.passwordEdit = ((EditText)this.rootView.findViewById(R.id.edit_router_pwd));
        this.connectText = ((TextView)this.rootView.findViewById(R.id.vtxt_connect));
        // This text view stands in for the next button, which is made INVISIBLE (4) below and
        // keeps its space.
        this.connectText.setVisibility(View.VISIBLE);
        SpannableString hint = new SpannableString(WAApplication.instance.getString(R.string.deviceflow_passwordinput_002));
        // Only the hint is shrunk, to 13 dp (true means dip units); flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE over the whole string.
        hint.setSpan(new AbsoluteSizeSpan(13, true), 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.passwordEdit.setHint(new SpannedString(hint));
        this.connectText.setText(R.string.global_next);
        Button prevButton = (Button)this.rootView.findViewById(R.id.veasy_link_prev);
        prevButton.setText(getString(R.string.global_back));
        Button nextButton = (Button)this.rootView.findViewById(R.id.veasy_link_next);
        nextButton.setText(getString(R.string.global_next));
        TextView titleView = (TextView)this.rootView.findViewById(R.id.vtxt_title);
        titleView.setText(getString(R.string.deviceflow_passwordinput_001));
        View nextView = this.rootView.findViewById(R.id.veasy_link_next);
        if (nextView != null)
            nextView.setVisibility(View.INVISIBLE);
        this.rootView.findViewById(R.id.vtxt_title).setVisibility(View.VISIBLE);
        // Releasing before replacing keeps one live helper when the view is recreated.
        if (smartLinkHelper != null)
        {
            smartLinkHelper.release();
            smartLinkHelper = null;
        }
        smartLinkHelper = new com.androidwiimusdk.library.smartlinkver2.SmartLinkHelper(getActivity());
        WifiManager wifiManager = (WifiManager)WAApplication.instance.getSystemService("wifi");
        // getSSID wraps a UTF-8 name in double quotes; that raw form is the store key, and only
        // the label is stripped.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null)
            this.ssid = wifiInfo.getSSID();
        if (this.ssid != null)
        {
            // passwordStore comes from onCreate, which runs before onCreateView.
            this.passwordEdit.setText(this.passwordStore.getValue(this.ssid));
            this.wifiNameText.setText(WAApplication.stripQuotes(this.ssid));
        }
        LayoutUtils.adjustForKeyboard(this.rootView, this.connectText);
        this.connectText.setOnClickListener(new PasswordNextClickListener(this));
        this.showPasswordToggle.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        this.wifiNameText.setTextColor(-16777216);
        this.warningText.setTextColor(-16777216);
        if (this.rootView != null)
        {
            // Falls back to plain white (-1) when the skin has no drawable of this name.
            Drawable background = DrawableLoader.getDrawable("icon_easylink_inputpwd_bg");
            if (background == null)
                this.rootView.setBackgroundColor(-1);
            else
                this.rootView.setBackgroundDrawable(background);
        }
        bindNavigationButtons(this.rootView);
        return this.rootView;
    }

    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.wifiFilter = new IntentFilter();
        // Only Wi-Fi on/off changes are received, not connection changes.
        this.wifiFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        // Paired with the removal in onDestroy.
        org.teleal.cling.android.DeviceSetupObservable.getInstance().addObserver(this);
        this.passwordStore = new WifiPasswordStore(getActivity());
    }

    public final void onDestroy()
    {
        org.teleal.cling.android.DeviceSetupObservable.getInstance().deleteObserver(this);
        org.teleal.cling.android.DeviceSetupObservable.getInstance().deleteObserver(this);
        // The static helper is released here too, so it does not outlive the screen.
        if (smartLinkHelper != null)
        {
            smartLinkHelper.release();
            smartLinkHelper = null;
        }
        super.onDestroy();
    }

    public final void onPause()
    {
        super.onPause();
        // Registered in onResume and removed here, so broadcasts arrive only while resumed;
        // unregistering a receiver that is not registered throws.
        getActivity().unregisterReceiver(this.wifiStateReceiver);
    }

    public final void onResume()
    {
        super.onResume();
        getActivity().registerReceiver(this.wifiStateReceiver, this.wifiFilter);
    }

    @Override
    public final void onStepBack()
    {
        super.onStepBack();
        // Returns to device search when the flow came from the link loader; otherwise closes the
        // activity.
        if (LinkDeviceAddActivity.fromLinkLoader)
            ((LinkDeviceAddActivity)getActivity()).showStep(LinkStep.LINK_DEVICES_SEARCH);
        else
            getActivity().finish();
    }

    /**
     * Notifications are accepted and ignored.
     */
    public final synchronized void update(Observable observable, Object data)
    {
    }
}
