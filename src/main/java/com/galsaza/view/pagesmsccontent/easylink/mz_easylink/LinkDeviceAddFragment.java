/*
 * Shows the access points the selected device can see and sends the chosen network's settings to
 * the device. onResume queries the device status through DeviceApi, and SearchResultCallback
 * receives the result. A pull-to-refresh sets the refreshing flag, rescans after 500 ms without
 * the blocking wait message, and RefreshHandler later clears the flag. A tap goes through
 * DeviceClickListener to sendWifiConfig, which sends the settings and hands off to
 * WifiSwitchRunnable two seconds later. The handler, the refreshing flag and the password store
 * are shared with these helper classes.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.skin.DrawableLoader;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.action.WlanConnector;
import com.galsaza.adapter.DeviceListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApScanItem;
import com.galsaza.storage.WifiPasswordStore;
import com.galsaza.utils.ApConnector;
import com.galsaza.utils.HexUtils;
import com.galsaza.utils.WifiConfigHelper;
import com.galsaza.view.pagesmsccontent.RefreshLayout;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

import java.util.Timer;

public final class LinkDeviceAddFragment extends EasyLinkBaseFragment {

    /**
     * Kept across onCreateView calls, so the layout is inflated only once per fragment instance.
     */
    private View rootView = null;
    ListView listView;
    DeviceListAdapter deviceAdapter;
    /**
     * Created in onCreateView; DeviceClickListener reads it and PasswordDialogCallback writes to
     * it, keyed by the decoded ssid.
     */
    WifiPasswordStore passwordStore;
    ApConnector wifiHelper;
    public RefreshLayout refreshLayout;
    private ImageView wifiMidBox = null;
    /**
     * Bound to the main looper, so the runnables posted here run on the UI thread.
     */
    Handler handler = new RefreshHandler(this, Looper.getMainLooper());
    /**
     * True while a pull-to-refresh is in progress; it stops scanDevices from showing the blocking
     * wait message.
     */
    boolean refreshing = false;
    Runnable refreshRunnable = new DismissProgressRunnable(this);
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) { 
    	if(rootView==null){
    		rootView = inflater.inflate(R.layout.frag_link_connect_network, null);
    	}
    	// The view lookups run on every call, so the fields also point at the reused view.
    	refreshLayout = (RefreshLayout) rootView.findViewById(R.id.swipe_layout);
    	listView = (ListView) rootView.findViewById(R.id.vlist);
    	wifiMidBox = (ImageView) rootView.findViewById(R.id.wifi_midbox);
    	
    	String tmp = getString(R.string.global_back);
    	Button btn = (Button) rootView.findViewById(R.id.veasy_link_prev);
    	btn.setText(tmp);
    	
    	String tmp2 = getString(R.string.global_finish);
    	Button btnFinish = (Button) rootView.findViewById(R.id.veasy_link_next);
    	btnFinish.setText(tmp2);
    		
    	// Must run after the lookups above, because it installs listeners on listView and
    	// refreshLayout.
    	initUI();
    	passwordStore = new WifiPasswordStore(getActivity());
    	wifiHelper = new ApConnector(getActivity());
    	getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
    	bindNavigationButtons(rootView);
        return rootView;
    }

    
    private void initUI(){
    	if (refreshLayout!=null) {
    	    refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
        }
    	
    	listView.setOnItemClickListener(new DeviceClickListener(this));
    	
    	if(rootView!=null){
    		WAApplication application = WAApplication.instance;
    		Drawable drawable = DrawableLoader.load("icon_wifi_link_bg");
    		wifiMidBox.setImageDrawable(drawable);
    	}
    }
    
    /**
     * The first alias check runs immediately and then repeats every 3 seconds on a fresh
     * RetryTimer.
     */
    @Override
    public void onStepNext() {
        super.onStepNext();
        RetryTimer retryTimer = new RetryTimer(this);
        retryTimer.stopRetrying();
        retryTimer.scheduleAtFixedRate(new AliasCheckTask(retryTimer), 0, 3000L);
    }

    // Polls every 3 seconds whether the device has joined the chosen access point
    void startApCheck(String deviceId, ApScanItem apItem, String password) {
        // The scan item stores the ssid hex-encoded; the task receives the decoded text.
        String ssid = HexUtils.decodeHexString(apItem.ssid);
        WifiConfigHelper wifiUtils = new WifiConfigHelper(WAApplication.instance);
        long startTime = System.currentTimeMillis();
        Timer timer = new Timer();
        // The first check runs after 3 s. The timer itself is handed to the task so that it can
        // cancel its own schedule, and startTime lets it measure elapsed time.
        timer.schedule(new WifiConnectTask(this, startTime, timer, ssid, deviceId, password, wifiUtils), 3000L, 3000L);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Drops any pending refresh completion or dismiss callbacks before the new scan starts.
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(refreshRunnable);
        // Every resume rescans and shows the wait message unless a pull-to-refresh is running.
        scanDevices(true);
    }
    
    /**
     * When showWait is true and no pull-to-refresh is running, a blocking wait message is
     * shown. The status result goes to SearchResultCallback.
     */
    void scanDevices(boolean showWait)
    {
      // For example, onResume passes true with no pull active, so the message appears; the delayed
      // pull rescan passes false, so it does not.
      if ((!this.refreshing) && (showWait)) {
        WAApplication.instance.showMessageOnUi(getActivity(), true, WAApplication.instance.getString(R.string.Please_wait));
      }
      DeviceApi.getDeviceStatus(WAApplication.instance.selectedDevice, new SearchResultCallback(this));
    }

    void sendWifiConfig(ApScanItem apItem, String password){
        WAApplication.instance.showMessageOnUi(getActivity(), true, WAApplication.instance.getString(R.string.ap_config_going));
        // The settings go straight to the selected device's ip; the last argument is null.
        WlanConnector.connectApEx(WAApplication.instance.selectedDevice.ip, apItem,password,null);
        // After 2 seconds WifiSwitchRunnable continues with the same access point and password.
        handler.postDelayed(new WifiSwitchRunnable(this, apItem, password), 2000L);
    }

    @Override
    public void onStepBack() {
        super.onStepBack();
        ((LinkDeviceAddActivity)getActivity()).showStep(LinkStep.LINK_DEVICES_SETTING);
    }
}
