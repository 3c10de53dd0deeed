/*
 * setDevice must be called before the fragment is shown, because onResume passes the device to the
 * connection. Each resume starts over: it resets the failure text, starts the connect timeout and
 * asks bleListFragment to send the Wi-Fi name and password. BleConnectCallback receives the
 * results. The connect timeout and the online check share one Timer, so stopTimers ends both.
 * Pausing or stepping back stops the connection and the timers.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.connect.BleConnection;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.model.BleDevice;

import java.util.Timer;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Hands the Wi-Fi network to the chosen speaker over BLE, then waits for it to come online.
 * Results go to handler: 2 shows the success screen, 3 the failure screen with failureMessage.
 */
public final class IHeartContentFragment extends EasyLinkBaseFragment {
    private View rootView = null;
    private BluetoothDevice device;
    BleConnection bleListFragment = new BleConnection();
    Handler handler = new SetupResultHandler(this);
    String failureMessage;
    Timer timer;
    final Lock lock = new ReentrantLock();
    boolean checkingOnline = false;

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_link_connect_network, null);
        ((TextView) rootView.findViewById(R.id.vtxt_title)).setText(getString(R.string.deviceaddflow_wpstips_004));
        // Next stays hidden, because this screen moves on only through the handler's result
        // messages.
        rootView.findViewById(R.id.veasy_link_next).setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.veasy_link_prev).setOnClickListener(new BackClickListener(this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The text is reset on every resume so that a reply kept by setConnectedDevice during an
        // earlier attempt does not appear on the new failure screen.
        failureMessage = getString(R.string.Unable_to_connect_to_your_Bluetooth_device);
        // The timeout is started before the connection, so an attempt that never answers still
        // ends.
        startConnectTimeout();
        // The network name and password are read from static fields of LinkDeviceAddActivity at
        // the moment of each resume.
        bleListFragment.connect(device, LinkDeviceAddActivity.linkSsid, LinkDeviceAddActivity.linkPassword,
                new BleConnectCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here means no result or timer task arrives while the screen is paused, and
        // onResume starts a fresh attempt.
        bleListFragment.stopConnecting();
        stopTimers();
    }

    /**
     * Gives up after 60 s (ConnectTimeoutTask), checking once a second.
     */
    void startConnectTimeout() {
        // A Timer runs its own thread, so any earlier Timer is cancelled first to keep only one
        // running.
        stopTimers();
        timer = new Timer();
        // The check runs first after 1000 ms and then every 1000 ms, and the start time lets
        // ConnectTimeoutTask measure the time that has passed.
        timer.schedule(new ConnectTimeoutTask(this, System.currentTimeMillis()), 1000, 1000);
    }

    /**
     * Polls every 2 s for the speaker to appear on the network, for at most 40 s (OnlineCheckTask).
     */
    void startOnlineCheck(BleDevice bleDevice) {
        Timer t = timer;
        // An existing Timer is reused, so a connect timeout that is still scheduled keeps running
        // next to the online check.
        if (t == null) {
            t = timer = new Timer();
        }
        t.schedule(new OnlineCheckTask(this, System.currentTimeMillis(), bleDevice.getData()), 0, 2000);
    }

    void stopTimers() {
        if (timer != null) {
            // A cancelled Timer cannot schedule again, so the field is cleared and a later start
            // creates a new one.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Keeps what the speaker replied as the text of the failure screen.
     */
    void setConnectedDevice(String data) {
        failureMessage = data;
    }

    void onDeviceOnline() {
        // The timers are cancelled before the message is sent, so no other scheduled task can post
        // a second result.
        stopTimers();
        handler.sendEmptyMessage(2);
    }

    void onOnlineCheckTimeout() {
        stopTimers();
        handler.sendEmptyMessage(3);
    }

    @Override
    public void onStepBack() {
        super.onStepBack();
        bleListFragment.stopConnecting();
        stopTimers();
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
