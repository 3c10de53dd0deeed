package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import config.RuntimeConfig;
import config.ThemeColors;

import android.annotation.TargetApi;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.WifiConfigHelper;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

/**
 * Shared base for link-flow screens: theme helpers, prev/next wiring and empty step hooks.
 */
public class EasyLinkBaseFragment extends Fragment
{
    WifiConfigHelper wifiConfigManager = null;

    /**
     * Every lookup is optional; ids missing from the layout are skipped.
     */
    public static void applyTheme(View container)
    {
        View step_btm = container.findViewById(R.id.easy_link_step_btm);
        TextView title = (TextView)container.findViewById(R.id.vtxt_title);
        Drawable bg = null;
        if (step_btm != null)
            step_btm.setBackgroundColor(ThemeColors.stepBarColor);
        if (title != null)
            title.setTextColor(ThemeColors.titleColor);
        if (RuntimeConfig.useColorBackground)
            bg = new ColorDrawable(ThemeColors.pageBackgroundColor);
        else
            bg = WAApplication.instance.getResources().getDrawable(R.drawable.launchflow_launchimage_001_an);
        // setBackground needs API 16.
        if (bg != null)
            container.setBackground(bg);
    }

    /**
     * No null check: throws if the layout has no next button.
     */
    public static void setNextText(View container, String s)
    {
        ((Button)container.findViewById(R.id.veasy_link_next)).setText(s);
    }

    /**
     * No null check: throws if the layout has no title view.
     */
    public static void setTitleText(View container, String s)
    {
        TextView title = (TextView)container.findViewById(R.id.vtxt_title);
        title.setText(s);
    }

    public static void showNextButton(View layout)
    {
        View next = layout.findViewById(R.id.veasy_link_next);
        if (next != null)
            next.setVisibility(View.VISIBLE);
    }

    /**
     * Only buttons present in the layout get listeners.
     */
    @TargetApi(16)
    public final void bindNavigationButtons(View container)
    {
        clearFlow();
        container.findViewById(R.id.easy_link_step_btm);
        View prev_btn = container.findViewById(R.id.veasy_link_prev);
        if (prev_btn != null)
            prev_btn.setOnClickListener(new BackClickListener(this));
        View next_btn = container.findViewById(R.id.veasy_link_next);
        if (next_btn != null)
            next_btn.setOnClickListener(new ReturnClickListener(this));
    }

    /**
     * Always false here; protected so a subclass can override it.
     */
    protected boolean clearFlow()
    {
        LinkDeviceAddActivity.isLinkLoaderEnabled();
        return false;
    }

    /**
     * LinkDeviceAddActivity.scanResult must be set before this runs; the helper is created on
     * first use.
     */
    public final void deleteSavedWifiConfig()
    {
        if (wifiConfigManager == null)
            wifiConfigManager = new WifiConfigHelper(WAApplication.instance);
        Log.i("SPEAKER-UI", "Delete WifiConfiguration");
        wifiConfigManager.removeNetwork(LinkDeviceAddActivity.scanResult.SSID);
    }

    /**
     * With no known devices, go to search; otherwise close the flow. Does nothing once detached.
     */
    public final void exitOrSearch()
    {
        if ((!UpnpDeviceManager.getInstance().hasDevices()) && (getActivity() != null))
            ((LinkDeviceAddActivity)getActivity()).showStep(LinkStep.LINK_DEVICES_SEARCH);
        else if (getActivity() != null)
            getActivity().finish();
    }

    /**
     * Step hooks, empty by default.
     */
    public void onStepBack()
    {
    }

    public void onStepNext()
    {
    }
}
