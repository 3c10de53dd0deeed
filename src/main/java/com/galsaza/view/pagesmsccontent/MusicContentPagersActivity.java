/*
 * Main three-tab screen: a menu, a bottom player, and the content host that doubles as the device
 * list. It observes PlayerNotifier and EventNotifier, switching to tab 2 on a slide request and
 * opening an upgrade screen on an "Update Firmware" event. Static fields share state with other
 * screens: paused for lifecycle, firmwareUpdateStarted as a one-time upgrade latch, and seekStep,
 * which applyVolume and volume keys both use. Back presses first unwind the fragment back stack,
 * then return to tab 2, and then need a second press within two seconds to exit.
 */
package com.galsaza.view.pagesmsccontent;

import config.RuntimeConfig;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event2.EventNotifier;
import com.galsaza.model.player.PlayerEvent;
import com.galsaza.model.player.PlayerEventType;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareDownloadService;
import com.galsaza.view.pagesdevconfig.DeviceForceUpgradeActivity;
import com.galsaza.view.pagesdevconfig.DeviceUpgradeActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.floatingwindow.FloatingWindowService;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioNetAccount;
import com.ixbenix.util.DebugLog;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MusicContentPagersActivity extends DeviceLoserFragmentActivity implements Observer {
	/**
	 * True from onPause until the next onResume.
	 */
	public static boolean paused = false;
	/**
	 * Set here when an upgrade screen opens and also by FeedbackActivity. While true, later
	 * firmware events are ignored.
	 */
	public static boolean firmwareUpdateStarted = false;
	
	public static Handler handler = new MessageHandler();
	/**
	 * Volume step in percent points: passed to dispatchVolumeKey and used by applyVolume to step
	 * slaves.
	 */
	public static int seekStep = 10;
	Handler uiHandler = new Handler();

	@Override
	public void onCreate(Bundle savedStatusInstance) {
		super.onCreate(savedStatusInstance);
		
		WAApplication.isRefreshing = true;
		
		// viewPager is only set by the base onCreate, so this must follow the super call.
		this.viewPager.setBackgroundResource(R.color.content_bg);
		CacheFillThread t = new CacheFillThread(this);
		t.start();
		ActivityStack.getInstance();
		// Pushed on every create. It is removed in onDestroy only when finishing.
		ActivityStack.pushActivity(this);
		// Both observers are deleted in onDestroy; keep the two places paired.
		PlayerNotifier.getInstance().addObserver(this);
		EventNotifier.getInstance().addObserver(this);
		
		Intent intent = getIntent();
		
		// When opened with FROM_GBMAIN_MUSIC, the extra's text is shown as a toast with a wait
		// message, and ShowWaitingRunnable runs 1 s later. Only otherwise do the firmware download
		// service and location updates start.
		if(intent != null && intent.hasExtra("FROM_GBMAIN_MUSIC")) {
			WAApplication.instance.showToast(MusicContentPagersActivity.this, intent.getStringExtra("FROM_GBMAIN_MUSIC"));
			WAApplication.instance.showMessageOnUi(MusicContentPagersActivity.this, true, getString(R.string.pleasewait));
			uiHandler.postDelayed(new ShowWaitingRunnable(this), 1000);
		}
		else {
			startService(new Intent(this, FirmwareDownloadService.class));
			RadioNetAccount.requestLocationUpdates(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		LinkDeviceAddActivity.isDeviceSetting = false;
		((WAApplication) getApplication()).acquireMulticastLock();
		
		if(RuntimeConfig.floatingWindowEnabled) {
			if(viewPager != null) {
				// The floating window is visible on every tab except 2.
				if(viewPager.getCurrentItem() != 2) {
					FloatingWindowService.setVisible(true);
				}
				else {
					FloatingWindowService.setVisible(false);
				}
			}
		}
		
		// After a network timeout it jumps to tab 2 and marks booting. It releases the service
		// dispatcher if there is one, then runs ClearSessionRunnable 500 ms later.
		if(WAApplication.networkTimedOut) {
			selectTab(2);
			WAApplication.isBooting = true;
			
			WAApplication application = (WAApplication) getApplication();
			if(null != application.serviceDispatcher) {
				application.serviceDispatcher.release();
			}
			
			uiHandler.postDelayed(new ClearSessionRunnable(this), 500);
		}
	}

	@Override
	protected final void refreshState() {
		super.refreshState();

		final DeviceItem selDevice = WAApplication.instance.activeDevice;
		// Falls back to the device-list tab when no device is active. It also does so when the
		// active device is unknown and the manager holds no devices at all; an unknown device with
		// others present keeps the tab.
		if (selDevice == null) {
			this.selectTab(2);
		} 
		else if (!UpnpDeviceManager.getInstance().containsDevice(selDevice) && UpnpDeviceManager.getInstance().size() <= 0) {
			this.selectTab(2);
		}
	}

	/**
	 * Only devices still known by uuid are cleared; the sessionCache map itself is left
	 * unchanged.
	 */
	static void resetDeviceFlags() {
		for (String uuid : WAApplication.sessionCache.keySet()) {
			DeviceItem device = UpnpDeviceManager.getInstance().getDevice(uuid);
			if (device != null) {
				device.connected = false;
			}
		}
	}

	@Override
	protected final int createTabs(
			List<RUDY_IndicatorFragmentActivity$TabInfo> arrayOfTabInfo) {
		// Ids 0, 1, 2 are added in list order, so each tab id equals its pager position, as
		// selectTab expects.
		arrayOfTabInfo.add(new RUDY_IndicatorFragmentActivity$TabInfo(0,
				"left_page", MenuContentLeftFragment.class));
		arrayOfTabInfo.add(new RUDY_IndicatorFragmentActivity$TabInfo(1,
				"middle_page", BottomPlayFragment.class));
		arrayOfTabInfo.add(new RUDY_IndicatorFragmentActivity$TabInfo(2,
				"right_page", ContentHost.class));

		// Tab 2 is the starting page unless the intent's "tab" extra overrides it.
		return 2;
	}

	public final synchronized void popAllBackStack() {
		FragmentManager fragmentManager = this.getSupportFragmentManager();

		if (fragmentManager != null) {
			// Pops synchronously until the stack is empty. If the first loop stopped on an exception
			// with entries left, one deferred pop of the whole stack is queued; it runs on the main
			// thread after this method returns.
			while (
					fragmentManager != null
					&& fragmentManager.getBackStackEntryCount() > 0
				)
				try {
					fragmentManager.popBackStackImmediate();
				} 
				catch (Exception e) {
					e.printStackTrace();
					break;
				}

			while (
					fragmentManager != null
					&& fragmentManager.getBackStackEntryCount() > 0
				)
				try {
					fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
					break;
				} 
				catch (Exception e) {
					e.printStackTrace();
					break;
				}
		}
	}

	@Override
	protected void onDestroy() {
		PlayerNotifier.getInstance().deleteObserver(this);
		EventNotifier.getInstance().deleteObserver(this);
		// Only a finished page leaves the stack: removeActivity also calls finish().
		if (isFinishing()) {
			ActivityStack.removeActivity(this);
		}
		
		super.onDestroy();
	}
	
	long lastBackPressTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Volume handling comes first. Back is considered only when the indicator did not consume
		// the key.
		boolean ret = dispatchVolumeKey(keyCode, seekStep);
		
		if(!ret) {
			if (keyCode == KeyEvent.KEYCODE_BACK) 
			{
				boolean panelCollapsed = BottomPlayFragment.isPanelCollapsed;
				ret = false;
	    		int stackNumber = this.getSupportFragmentManager().getBackStackEntryCount();
	        	// Back order: pop one fragment entry; if none, go to tab 2; only on tab 2 does the
	        	// exit timer apply.
	        	if(stackNumber >0) {
	        		this.getSupportFragmentManager().popBackStack(); 
	        	} else {
	        		
		    		if (currentTab != 2)
					{
							selectTab(2);
					} 
					else 	    		
					{
							long now = System.currentTimeMillis();
							// Example: a press at 10000 ms shows the toast and stores 10000. A
							// press at 11500 gives 1500 ≤ 2000 and exits, while one at 12500 gives
							// 2500 and only restarts the window.
							if (now - lastBackPressTime > 2000L)
							{
								lastBackPressTime = now;
								WAApplication.instance.showToast(this, getString(R.string.app_exit_twice_clicked));						
								ret = true;
							}
							else
							{
								// Reset so a later press cannot pair with this one.
								lastBackPressTime = 0L;
								WAApplication.instance.closeResources();
								WAApplication.instance.exitApp();
								ret = true;
							}
					}
	        	}
			}
		}
		return ret;
	}

	
	@Override
	protected void onPause() {
		paused = true;
		
		if(RuntimeConfig.floatingWindowEnabled) {
			FloatingWindowService.setVisible(false);
		}
		
		super.onPause();
	}

	@Override
	protected void onStop() {
		if(RuntimeConfig.floatingWindowEnabled) {
			FloatingWindowService.setVisible(false);
		}
		
		super.onStop();
	}
	
	@Override
	public void update(Observable observable, Object data) {
		// The tab switch is posted to uiHandler, so it runs on the main thread whichever thread
		// notified.
		if(data instanceof PlayerEvent) {
			PlayerEvent event = (PlayerEvent)data;
			if(event.getType() == PlayerEventType.TYPE_SLIDE_TO_DEVICELIST) {
				uiHandler.post(new SwitchTabRunnable(this));
			}
		}
		else if(data instanceof com.galsaza.model.event2.Event) {
			com.galsaza.model.event2.Event event = (com.galsaza.model.event2.Event)data;
			// Matches the action name case-insensitively.
			if(event.getAction().name.equalsIgnoreCase("Update Firmware")) {
				DebugLog.log("got MessageMenuRightFragType.Action_Update_Firmware");
				// The latch is set before launching, so repeated events open at most one upgrade
				// screen until it is cleared elsewhere.
				if(FirmwareChecker.cancelled || firmwareUpdateStarted) {
					return;
				}
				
				firmwareUpdateStarted = true;
				if(uiHandler != null) {
					DeviceItem device = (DeviceItem)event.getData();
					WAApplication.instance.selectedDevice = device;
					
		            Intent intent;
		            // A config flag picks the upgrade screen; both get from=music.
		            if(config.AppConfig.useNewUpgradeFlow) {
		            	intent = new Intent(this, DeviceUpgradeActivity.class);
		            }
		            else {
		            	intent = new Intent(this, DeviceForceUpgradeActivity.class);
		            }
		            intent.putExtra("from", "music");
		            startActivity(intent);
				}
			}
		}
	}
}
