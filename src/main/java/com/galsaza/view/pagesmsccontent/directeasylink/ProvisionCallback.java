/*
 * Receives the provisioning result from ProvisionManager and turns either outcome into the exit
 * dialog. It records lastEventTime, hides the progress dialog, and posts an ExitDialogRunnable to
 * the activity's handler so the alert is built on the main thread.
 */
package com.galsaza.view.pagesmsccontent.directeasylink;

import android.util.Log;

import com.wiimusoftapsdklibrary.ProvisionListener;

final class ProvisionCallback implements ProvisionListener {

    private final WifiItemClickListener listener;

    ProvisionCallback(WifiItemClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onProvisionResult(final int state, final String name) {

        Log.i("M_SEARCH", "update setProvisionCallback success...");
        String info = name;

        // State 1 puts a success message in front of the device name. Any other state uses the raw
        // name alone as the dialog text.
        switch (state) {

            case 1:
                info = "配置成功，配置成功的音箱名：" + info;
                break;
            default:
                break;
        }

        ChooseWiFiActivity.lastEventTime = System.currentTimeMillis();
        listener.activity.runOnUiThread(new ProgressDialogRunnable(listener.activity, false, null));
        Log.i("M_SEARCH", "hideDlgDelayed...");
        // A zero delay still queues the runnable behind anything already posted. So the alert
        // appears after the hide above, whether this callback runs on the UI thread or another
        // thread.
        listener.activity.handler.postDelayed(new ExitDialogRunnable(listener.activity, info), 0);
    }

    @Override
    public final void onProvisionFailed(String string) {

        ChooseWiFiActivity.lastEventTime = System.currentTimeMillis();
        listener.activity.runOnUiThread(new ProgressDialogRunnable(listener.activity, false, null));
        Log.i("M_SEARCH", "hideDlgDelayed...");
        // The library's failure text is appended to a fixed failure prefix.
        listener.activity.handler.postDelayed(new ExitDialogRunnable(listener.activity, "配置失败:" + string), 0);
    }
}
