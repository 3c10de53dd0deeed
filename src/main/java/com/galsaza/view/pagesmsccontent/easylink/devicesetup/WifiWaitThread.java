/*
 * Runs off the UI thread after ConnectHandler confirms Wi-Fi, checking the UPnP device list every
 * 2 seconds for a device whose SSID matches LinkDeviceAddActivity.linkSsid. A match becomes the
 * selected device and moves the activity to the choose-network step. If none shows up in time, it
 * sends message 3 to close the dialog and shows an offline toast.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.content.Context;
import android.os.Looper;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

/**
 * Polls the device list until the linked device shows up.
 */
final class WifiWaitThread extends Thread
{
    final DirectSelectDeviceFragment owner;

    WifiWaitThread(DirectSelectDeviceFragment owner)
    {
        this.owner = owner;
    }

    boolean finished = false;
    /**
     * In milliseconds, 15000 drops to 13000, 11000 and so on down to 1000 over seven sleeps, with
     * a device check after each. The eighth sleep takes it to -1000, so the timeout fires about 16
     * seconds in.
     */
    int remainingMs = 15000;
    int intervalMs = 2000;

    @Override
    public final void run()
    {
        super.run();

    top:
        while (!this.finished)
        {
            try
            {
                sleep(this.intervalMs);
            }
            catch (InterruptedException e)
            {
                // An interrupt is only logged; the countdown still drops by a full interval, so an
                // interrupted sleep shortens the wait.
                e.printStackTrace();
            }
            this.remainingMs = this.remainingMs - this.intervalMs;
            if (this.remainingMs <= 0)
            {
                this.finished = true;
                this.owner.handler.sendEmptyMessage(3);
                Context context = WAApplication.instance;
                String message = context.getString(R.string.ezlink_config_wifi_offline);
                WAApplication.instance.showToast(this.owner.getActivity(), message);
                break;
            }
            for(DeviceItem deviceItem : UpnpDeviceManager.getInstance().getAllDevices())
            {
                if (WAApplication.stripQuotes(deviceItem.ssid).equals(LinkDeviceAddActivity.linkSsid))
                {
                    WAApplication.instance.selectedDevice = deviceItem;
                    // Stops without touching the UI when the fragment is no longer attached to an
                    // activity.
                    if (this.owner.getActivity() == null)
                        break top;
                    // The looper is quit before Looper.loop(), so loop() returns at once and the
                    // lines after it run.
                    Looper.prepare();
                    this.owner.handler.sendEmptyMessage(3);
                    LinkDeviceAddActivity activity = (LinkDeviceAddActivity) this.owner.getActivity();
                    activity.showStep(LinkStep.LINK_DIRECT_CHOOSE_NETWORK);
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                    // The thread leaves the loop right after, so Looper.prepare, which allows only
                    // one call per thread, is never reached twice.
                    this.finished = true;
                    break top;
                }
            }
        }
    }
}
