/*
 * Single-device firmware upgrade page that opens over another screen. Its background depends on
 * the "from" extra. The upgrade tip and state layout stay hidden until the update button is
 * pressed, which ForceUpgradeClickListener handles. Each resume builds a confirm-only OkDialog
 * handled by ForceUpgradeDialogListener. showMessage hands text to it on the UI thread. Back is
 * swallowed, and onDestroy clears the shared firmware flags.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareUpdater;
import com.galsaza.view.dialog.LoadingDialog;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

public class DeviceForceUpgradeActivity extends Activity{
	
	LinearLayout backgroundLayout;
	Button updateButton;
	TextView upgradingTip = null;
	ProgressBar progressBar = null;
	private TextView versionText = null;
	private TextView percentText = null;
	private TextView timeText = null;
	private TextView statusText = null;
	private TextView stepText = null;
	private TextView hintText = null;
	LinearLayout stateLayout ;

	String fromSource;
	String firmwareUrl = "";
	String firmwareName = "";
	private LoadingDialog waitDialog = null;
	FabriqUpgrader upgradeTask;
	boolean downloading = false;
	boolean finished = false;
	String downloadStep = "";
	String upgradeStep = "";
	String rebootStep = "";
	String rebootStatus = "";
	long elapsedTime = 0;
	float progressRatio = 0;
	
	Handler handler = new Handler();
	FirmwareUpdater firmwareFile = null;
	
	String newVersion = "";
	String currentVersion = "";
	int retryCount = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_device_force_upgrade);
		
		backgroundLayout = (LinearLayout)findViewById(R.id.background);
		fromSource = getIntent().getStringExtra("from");
		// The caller must supply the "from" extra, because equals is called on it directly.
		// "easylink" gives an opaque light grey background; any other value gives black at 0xCC
		// alpha, about 80% opaque.
		if(fromSource.equals("easylink"))
			backgroundLayout.setBackgroundColor(0xFFE6E6E6);
		else
			backgroundLayout.setBackgroundColor(0xCC000000);
		
		upgradingTip = (TextView) findViewById(R.id.tip_upgrading);
		// INVISIBLE, not GONE, so the tip and state views keep their space and the layout does not
		// shift when they appear.
		upgradingTip.setVisibility(View.INVISIBLE);
		
		updateButton = (Button) findViewById(R.id.update);
		progressBar = (ProgressBar) findViewById(R.id.vprogressbar);
		stateLayout = (LinearLayout) findViewById(R.id.statelayout);
		stateLayout.setVisibility(View.INVISIBLE);
		
		updateButton.setOnClickListener( new ForceUpgradeClickListener(this) );
	}

	OkDialog loadingDialog = null;

	@Override
	protected void onResume() {
		super.onResume();
		// A new dialog is built on every resume, replacing the one from the previous resume.
		loadingDialog = new OkDialog(this);
		loadingDialog.setTitleText("");
		loadingDialog.setAlias("");
		loadingDialog.setCancelVisible(false);
		loadingDialog.showConfirmButton();
		
		loadingDialog.listener = new ForceUpgradeDialogListener(this);
	}
	
	void showMessage(String message){
		// Callable from background threads; ForceUpgradeDialogShower runs on the UI thread.
		runOnUiThread(new ForceUpgradeDialogShower(this, message));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		FirmwareChecker.cancelled = false;
		
		MusicContentPagersActivity.firmwareUpdateStarted = false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed, so the page cannot be dismissed while an upgrade may be running.
			return true;
		} 
		return super.onKeyDown(keyCode, event);
	}
}
