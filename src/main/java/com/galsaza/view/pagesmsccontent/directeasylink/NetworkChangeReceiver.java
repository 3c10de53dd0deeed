/*
 * Handles ChooseWiFiActivity's Wi-Fi state and connectivity broadcasts. It logs the current SSID
 * to logcat and appends a timestamped record to a text file in external storage. The file writer
 * is opened lazily on the first broadcast and stored on the activity, so later broadcasts share
 * it. Per-state network logging happens only for NETWORK_STATE_CHANGED_ACTION intents.
 */
package com.galsaza.view.pagesmsccontent.directeasylink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

final class NetworkChangeReceiver extends BroadcastReceiver {

    NetworkChangeReceiver(ChooseWiFiActivity activity) {
        super();
        this.activity = activity;
    }

    private final ChooseWiFiActivity activity;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (intent == null || context == null) {
            return;
        }

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        Log.i("NETWORK_CHANGE", ">>>onReceive.wifiInfo=" + wifiInfo.toString());
        Log.i("NETWORK_CHANGE", ">>>onReceive.SSID=" + wifiInfo.getSSID());
        String messageInfo = "当前连接的SSID: " + wifiInfo.getSSID();

        // Opens soft-test.txt under the external storage root in append mode, so records
        // accumulate across runs. If opening fails, the trace is printed and the writer stays
        // null. The write below is then skipped, and opening is tried again on the next broadcast.
        if (activity.logWriter == null)
            try {
                String path = Environment.getExternalStorageDirectory().getPath();
                File file = new File(path + File.separator + "soft-test.txt");
                activity.logWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
                        file, true)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        // Each record is the formatted time, a space, the fixed level 5, two spaces, the message
        // and CRLF, followed by the message again with no line ending.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuffer dataStr = new StringBuffer();
        dataStr.append(formatter.format(new Date()) + " ");

        int logLevel = 5;

        dataStr.append(logLevel + "  " + messageInfo + "\r\n");

        dataStr.append(messageInfo);
        // BufferedWriter keeps the text in memory until its buffer fills or it is flushed or
        // closed.
        if (activity.logWriter != null) {
            try {
                activity.logWriter.write(dataStr.toString());
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        String action = intent.getAction();

        // The network state is read only for this action. Any other action ends after the file
        // write.
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // A missing network-info extra skips the state log.
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                switch (state) {
                    case CONNECTED: {
                        Log.i("NETWORK_CHANGE", "CONNECTED");
                    }
                    break;
                    case CONNECTING: {
                        Log.i("NETWORK_CHANGE", "CONNECTING");
                    }
                    break;
                    case DISCONNECTED: {
                        Log.i("NETWORK_CHANGE", "DISCONNECTED");
                    }
                    break;
                    case DISCONNECTING: {
                        Log.i("NETWORK_CHANGE", "DISCONNECTING");
                    }
                    break;
                    case SUSPENDED: {
                        Log.i("NETWORK_CHANGE", "SUSPENDED");
                    }
                    break;
                    case UNKNOWN: {
                        Log.i("NETWORK_CHANGE", "UNKNOWN");
                    }
                    break;
                }
            }
        }
    }
}
