/*
 * Runs the firmware upgrade of the selected device as three stages: download, upgrade and reboot.
 * Each stage has a progress bar, a step label and a percent or time text. onCreate prepares a
 * FirmwareUpdater on the firmware folder, themes the view, sets the upgrade type from the device
 * status and calls FirmwareUpdateStarter.startUpdate with downloadCallback. The callbacks and
 * listeners report back through the post and run methods, which pass runnables to the main thread
 * in call order. Home and other keys are kept from closing the page. onDestroy releases the
 * updater and clears FirmwareChecker.cancelled.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.firmware.ActionCallback;
import com.galsaza.action.firmware.FolderPageHandler;
import com.galsaza.action.firmware.FirmwareUpdateStarter;
import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event2.EventNotifier;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.FirmwareUpdateWithApp.AddressHelper;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareUpdater;
import com.galsaza.view.dialog.LoadingDialog;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.theme.DefaultViewStyler;
import com.galsaza.view.theme.ViewStyler;
import com.ixbenix.util.DebugLog;

import config.AppConfig;
import config.AppPaths;
import config.ThemeColors;

import java.io.File;
import java.io.IOException;

public class DeviceNewUpgradeActivity extends Activity implements ViewStyler{
	private Button backButton = null;
	private Button moreButton;
	private TextView titleText = null;
	private ImageView backgroundImage = null;
	
	ProgressBar downloadProgress = null;
	ProgressBar upgradeProgress = null;
	ProgressBar rebootProgress = null;
	
	TextView downloadStepText = null;
	TextView upgradeStepText = null;
	TextView rebootStepText = null;
	
	TextView downloadPercentText = null;
	TextView upgradePercentText = null;
	TextView rebootTimeText = null;
	
	String deviceName = "";
	String deviceId = "";
	
	int pollInterval = 2000;
	
	LoadingDialog waitDialog = null;
	
	View headerView;
	View parentView;
	
	boolean backupMode = false;
	boolean firmwareDownloaded = false;
	String downloadStepFormat = "";
	String upgradeStepFormat = "";
	String rebootStepFormat = "";
	String rebootStatusStart = "";
	long startTime = 0;
	float progress = 0;
	
	Handler handler = new Handler();
	FirmwareUpdater firmwareFile = null;
	
	String targetVersion = "";
	String currentVersion = "";
	int upgradeType = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_device_new_upgrade);
		
		// If constructing the FirmwareUpdater throws IOException, the trace is printed and
		// firmwareFile stays null; onDestroy checks for null before releasing.
		try {
			if(firmwareFile == null){
				firmwareFile = new FirmwareUpdater(new File(AppPaths.firmwareDir));
				// Logs the phone's local address with port 5000.
				Log.i("DeviceUpgradeActivity", AddressHelper.getLocalAddress(this) + ":5000");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		backgroundImage = (ImageView) findViewById(R.id.vbg);
		headerView = findViewById(R.id.vheader);
		backButton = (Button) findViewById(R.id.vback);
		titleText = (TextView) findViewById(R.id.vtitle);
		moreButton = (Button) findViewById(R.id.vmore);
		
		parentView = findViewById(R.id.vparentview);
		
		downloadStepText = (TextView) findViewById(R.id.vdownload_step);
		upgradeStepText = (TextView) findViewById(R.id.vupgrade_step);
		rebootStepText = (TextView) findViewById(R.id.vreboat_step);
		
		downloadProgress = (ProgressBar) findViewById(R.id.vprogressbar_download);
		upgradeProgress = (ProgressBar) findViewById(R.id.vprogressbar_upgrade);
		rebootProgress = (ProgressBar) findViewById(R.id.vprogressbar_reboat);
		
		downloadPercentText = (TextView) findViewById(R.id.vdownload_percent);
		upgradePercentText = (TextView) findViewById(R.id.vupgrade_percent);
		rebootTimeText = (TextView) findViewById(R.id.vreboat_time);
		
		titleText.setText(getString(R.string.title_dev_update).toUpperCase());
		backButton.setVisibility(View.INVISIBLE);
		moreButton.setVisibility(View.INVISIBLE);
		
		style(parentView);
		
		downloadStepFormat = getString(R.string.dev_download_step);
		upgradeStepFormat = getString(R.string.dev_upgrade_step);
		rebootStepFormat = getString(R.string.dev_reboat_step);
		rebootStatusStart = getString(R.string.dev_reboat_status_start);
		
		// Built here, while downloadCallback and progressCallback are field initializers. Those
		// two already exist before onCreate runs, so startUpdate below gets a non-null callback
		// even though its field is declared later.
		upgradeListener = new UpgradeListener(this);
		rebootListener = new RebootListener(this);

		// Theme order is blue, then white, then default. Each stage label takes its "not begun"
		// text wrapped in a font tag of the theme's colour, put into the stage's format string by
		// String.format and rendered by Html.fromHtml.
		if (AppConfig.blueTheme) {
			downloadStepText.setText(Html.fromHtml(String.format(downloadStepFormat, "<font color=#2eaadd>" + getResources().getString(R.string.dev_download_status_unbegin) + "</font>")));
			upgradeStepText.setText(Html.fromHtml(String.format(upgradeStepFormat, "<font color=#2eaadd>" + getResources().getString(R.string.dev_upgrade_status_unbegin) + "</font>")));
			rebootStepText.setText(Html.fromHtml(String.format(rebootStepFormat, "<font color=#2eaadd>" + getResources().getString(R.string.dev_reboat_status_unbegin) + "</font>")));
		} else if (AppConfig.whiteTheme) {
			downloadStepText.setText(Html.fromHtml(String.format(downloadStepFormat, "<font color=#FFFFFF>" + getResources().getString(R.string.dev_download_status_unbegin) + "</font>")));
			upgradeStepText.setText(Html.fromHtml(String.format(upgradeStepFormat, "<font color=#FFFFFF>" + getResources().getString(R.string.dev_upgrade_status_unbegin) + "</font>")));
			rebootStepText.setText(Html.fromHtml(String.format(rebootStepFormat, "<font color=#FFFFFF>" + getResources().getString(R.string.dev_reboat_status_unbegin) + "</font>")));
		} else {
			downloadStepText.setText(Html.fromHtml(String.format(downloadStepFormat, "<font color=#FF0000>" + getResources().getString(R.string.dev_download_status_unbegin) + "</font>")));
			upgradeStepText.setText(Html.fromHtml(String.format(upgradeStepFormat, "<font color=#FF0000>" + getResources().getString(R.string.dev_upgrade_status_unbegin) + "</font>")));
			rebootStepText.setText(Html.fromHtml(String.format(rebootStepFormat, "<font color=#FF0000>" + getResources().getString(R.string.dev_reboat_status_unbegin) + "</font>")));	
		}
		
		waitDialog = new LoadingDialog(this);
		waitDialog.setCanceledOnTouchOutside(false);
		waitDialog.setCancelable(false);
		
		DeviceItem device = WAApplication.instance.selectedDevice;
		if(device != null){
			// Set to true by default and turned off below only for backup builds.
			FirmwareUpdateStarter.appendAppUrl = true;
			
			// For example, a newVersion of "IXBENIX.1.2" gives a targetVersion of "1.2".
			boolean ota = device.devStatus.versionUpdate.equals("1");
			// upgradeType stays 0 unless versionUpdate is "1" (giving 1) or the build is "backup"
			// (giving 4). The backup check runs second, so a device with both gets 4, with
			// targetVersion still set.
			if(ota){
				upgradeType = 1;
				targetVersion = device.devStatus.newVersion.toLowerCase().replace("ixbenix.", "");
			}
			if(device.devStatus.build.equals("backup")){
				upgradeType = 4;
				FirmwareUpdateStarter.appendAppUrl = false;
			}
			
			DebugLog.log("upgradeType = " + upgradeType);
			
			deviceId = device.uuid;
			deviceName = device.name;
			// trim() counts whitespace-only names as blank. Such a name falls back to the SSID,
			// and if that is also blank, to "UNKNOWN".
			if(deviceName.trim().length() == 0){
				deviceName = device.ssid;
				if(deviceName.trim().length() == 0)
					deviceName = "UNKNOWN";
			}
			
			// The page is marked online before the download starts. The start result comes back
			// through downloadCallback.
			runOnUiThread(new DeviceOnlineUpdater(this, true));
			FirmwareUpdateStarter.startUpdate(device.ip, downloadCallback);	
		}else{
			// With no selected device, the page shows offline with the hint dialog, and no update
			// starts.
			runOnUiThread(new DeviceOnlineUpdater(this, false));

			deviceName = "";
			String text = getString(R.string.dev_offline_hint);
			runOnUiThread(new NewUpgradeDialogShower(this, text));
		}
		
		if (AppConfig.blueTheme) {
			// The header is tinted only if the layout has one.
			if (headerView != null) {
				headerView.setBackgroundColor(ThemeColors.blueHeaderColor);
			}

			parentView.setBackgroundColor(ThemeColors.blueBackgroundColor);
		} else if (AppConfig.whiteTheme) {
			parentView.setBackgroundColor(ThemeColors.whiteBackgroundColor);

			if (headerView != null) {
				headerView.setBackgroundColor(ThemeColors.whiteHeaderColor);
			}

			downloadPercentText.setTextColor(ThemeColors.whiteTextColor);
			upgradePercentText.setTextColor(ThemeColors.whiteTextColor);
			rebootTimeText.setTextColor(ThemeColors.whiteTextColor);
			downloadStepText.setTextColor(ThemeColors.whiteTextColor);
			upgradeStepText.setTextColor(ThemeColors.whiteTextColor);
			rebootStepText.setTextColor(ThemeColors.whiteTextColor);
		} else {
			if (headerView != null) {
				headerView.setBackgroundColor(ThemeColors.defaultHeaderColor);
			}
			
			if(titleText != null){
				titleText.setTextColor(ThemeColors.defaultTextColor);
			}
			
			// The back icon goes through DrawableUtils.mutate before the tint list is applied. The
			// button gets it only if both the drawable and the button exist.
			Drawable drawable = WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_menu_back);
			drawable = DrawableUtils.mutate(drawable);
			
			ColorStateList colorState = DrawableUtils.createColorStateList(ThemeColors.defaultTextColor, ThemeColors.defaultTintColor);
			
			DrawableCompat.setTintList(drawable, colorState);
			if(drawable != null && backButton != null){
				backButton.setBackground(drawable);
			}
			
			parentView.setBackgroundColor(WAApplication.instance.getResources().getColor(R.color.white));
		}
		
		// Pushes this page onto the app's activity stack; the getInstance result is not kept.
		ActivityStack.getInstance();
		ActivityStack.pushActivity(this);
	}
	
	final ActionCallback downloadCallback = new NewUpgradeCallback(this);
	final FolderPageHandler progressCallback = new NewUpgradeProgressCallback(this);
	UpgradeListener upgradeListener;
	RebootListener rebootListener;
	OkDialog loadingDialog = null;
	
	@Override
	protected void onResume() {
		super.onResume();
		// Unlike the force-upgrade page, the dialog is built only once, so later resumes keep the
		// same dialog and listener.
		if(loadingDialog == null)
		{
			loadingDialog = new OkDialog(this);
	        loadingDialog.setTitleText("");
	        loadingDialog.setAlias("");
	        loadingDialog.setCancelVisible(false);
	        loadingDialog.showConfirmButton();
	        
	        loadingDialog.listener = new NewUpgradeDialogListener(this);
		}
	}
	
	/** Leaves the page once the result dialog is confirmed. */
	void leaveUpgradePage(){
		handler.post(new UpgradeExitTask(this));
	}
	
	void runUiUpdate(){
		runOnUiThread(new NewUpgradeUiUpdater(this));
	}
	
	void showDeviceOffline(){
		runOnUiThread(new DeviceOnlineUpdater(this, false));
	}
	
	void showDialog(String message){
		runOnUiThread(new NewUpgradeDialogShower(this, message));
	}
	
	/**
	 * postStatus, postMessage and postProgress all go through the one handler, which was made on
	 * the main thread. Callbacks from any thread can call them, and their updates apply in the
	 * order posted.
	 */
	void postStatus(int code, String text){
		handler.post(new NewUpgradeStatusUpdater(this, code, text));
	}
	
	// Drops the selected device from the known device lists and notifies listeners
	static void removeSelectedDevice(){
		DeviceItem device = WAApplication.instance.selectedDevice;
		if(device != null){
			String uuid = device.uuid;
			WAApplication.serviceCallback.removeDevice(uuid);
			UpnpDeviceManager.getInstance().removeDevice(uuid);
			EventNotifier.getInstance().notifyDeviceRemoved();
		}
	}
	
	void postMessage(int code, String text){
		handler.post(new NewUpgradeMessageUpdater(this, text, code));
	}
	
	void postProgress(int value){
		handler.post(new NewUpgradeProgressUpdater(this, value));
	}

	@Override
	public final void style(View view) {
		new DefaultViewStyler().style(view);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The Home key event is consumed before normal dispatch.
		if(event.getKeyCode() == KeyEvent.KEYCODE_HOME){
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		FirmwareChecker.cancelled = false;
		
		if(firmwareFile != null){
			// Released and set to null so a second release cannot happen.
			firmwareFile.release();
			firmwareFile = null;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false without calling super, so Activity's default key handling, including back,
		// never runs for this page.
		return false;
	}
}
