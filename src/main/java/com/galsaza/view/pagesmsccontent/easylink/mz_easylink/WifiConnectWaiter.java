package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.os.Looper;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

import java.util.Iterator;

/**
 * Background poller that waits for a device reporting the linked SSID and gives up when the time
 * budget runs out.
 */
final class WifiConnectWaiter extends Thread
{
    final WifiSettingFragment parentFragment;
    boolean finished = false;
    /**
     * With 15000 ms and 2000 ms polls, seven scans run; the eighth wake-up leaves -1000 and ends
     * the wait after about 16 s.
     */
    int remainingTimeout = 15000;
    int pollInterval = 2000;

    WifiConnectWaiter(WifiSettingFragment fragment)
    {
        this.parentFragment = fragment;
    }

    public final void run()
    {
        super.run();
        outer:
        while (!this.finished)
        {
            try
            {
                Thread.sleep(this.pollInterval);
            }
            catch (InterruptedException e)
            {
                // An interrupted sleep is swallowed, and the full interval is still charged
                // against the budget.
                e.printStackTrace();
            }
            this.remainingTimeout -= this.pollInterval;
            if (this.remainingTimeout <= 0)
            {
                this.finished = true;
                WAApplication.instance.showMessageOnUi(this.parentFragment.getActivity(), false, null);
                String str = WAApplication.instance.getString(R.string.ezlink_config_wifi_offline);
                WAApplication.instance.showToast(this.parentFragment.getActivity(), str);
                break;
            }
            // Look for a device that reports the SSID being linked
            Iterator<DeviceItem> iterator = UpnpDeviceManager.getInstance().getAllDevices().iterator();
            DeviceItem device;
            do
            {
                // No match this round, so go back to sleeping instead of ending the thread.
                if (!iterator.hasNext())
                    continue outer;
                device = iterator.next();
            }
            while (!WAApplication.stripQuotes(device.ssid).equals(LinkDeviceAddActivity.linkSsid));
            // Set before the activity check, so the match is kept even if the screen is gone.
            WAApplication.instance.selectedDevice = device;
            if (this.parentFragment.getActivity() == null)
                break;
            // The thread leaves the loop once loop returns, so prepare never runs twice on this
            // thread.
            Looper.prepare();
            WAApplication.instance.showMessageOnUi(this.parentFragment.getActivity(), false, null);
            ((LinkDeviceAddActivity)this.parentFragment.getActivity()).showStep(LinkStep.LINK_SET_CONNECT_NETWORK);
            // The looper is quit first, so loop() returns at once and finished is set.
            Looper.myLooper().quitSafely();
            Looper.loop();
            this.finished = true;
        }
    }
}
