/*
 * Shows the splash screen, asks for overlay permission when the floating window is enabled,
 * records screen metrics in WAApplication, and after 2.5 seconds hands off to SplashDelayTask.
 * SplashDelayTask and LinkDeviceLaunchTask read the context field to build their intents.
 */
package com.galsaza.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.floatingwindow.FloatingWindowService;

import config.RuntimeConfig;
import config.ThemeColors;

public class Splash2Activity extends Activity{
	/**
	 * Matched in onActivityResult to pick out the result of the overlay-permission settings
	 * screen.
	 */
	private final int overlayRequestCode = 1234;
	Context context;
	private TextView versionText;
	private Handler handler = new Handler();
	private Button searchButton = null;
	private ImageView logoView = null;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 context = this;
		 super.onCreate(savedInstanceState);
		 // Translucent status and navigation bars need API 19.
		 if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			}
		 View v = View.inflate(this, R.layout.act_splash, null);
		 setContentView(v);
			
			if(RuntimeConfig.showFloatingWindow) {
				// Before API 23 overlay permission is granted at install, so the service starts at
				// once. From API 23 on, the user must grant it in settings, and the answer returns
				// through onActivityResult.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			    	if (!Settings.canDrawOverlays(this)) {
			            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
			                    Uri.parse("package:" + getPackageName()));
			            startActivityForResult(intent, overlayRequestCode);
			        } else {
			        	FloatingWindowService.start(false);
					}
			    } else {
		        	FloatingWindowService.start(false);
				}
			}
			
			versionText = (TextView)findViewById(R.id.vapp_version);
			searchButton = (Button)findViewById(R.id.vsplash_search);
			logoView = (ImageView)findViewById(R.id.vsplash_logo);
			String strVersionName = WAApplication.instance.getVersionName();
			// Drops the last dot-separated part of the version name, so "2.1.7" is shown as "2.1".
			String strVersion = strVersionName.substring(0,strVersionName.lastIndexOf("."));
			versionText.setText(strVersion);
			
			// The toast shows only when wifi is optional and not connected. When wifi is required,
			// LinkDeviceLaunchTask passes "no wifi" to the link screen instead.
			if (!RuntimeConfig.requireWifi
					&& (((ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() != NetworkInfo.State.CONNECTED) ) {
				WAApplication.instance.showToast(this, getString(R.string.dev_make_wifi_connected));
			}
			
			 
			 if (versionText!=null) {
				 versionText.setTextColor(ThemeColors.primaryColor);
			}
			 
			 
			 // 状态栏高度取可见区域的顶部
			 Rect rect = new Rect();
			 this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
			 WAApplication.instance.statusBarHeight = rect.top;
			 WAApplication.instance.screenWidth = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
			 WAApplication.instance.screenHeight = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
			 
			 logoView.setVisibility(View.INVISIBLE);
			 searchButton.setVisibility(View.GONE);
			 // The handler is a field so that onDestroy can remove this task if the activity is
			 // destroyed within 2500 ms.
			 handler.postDelayed(new SplashDelayTask(Splash2Activity.this),2500);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// If overlay permission is still not granted, the whole app exits; otherwise the floating
		// window starts. The delayed hand-off was already posted in onCreate.
		if (requestCode == overlayRequestCode) {
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	            if (!Settings.canDrawOverlays(this)) {
	            	WAApplication.instance.exitApp();
	            } else {
	            	FloatingWindowService.start(false);
				}
	        }
	    }
	}
	
	

	@Override
	public void onDestroy() {
		if(handler != null)
			handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back opens the home screen instead of finishing this activity and returns false. Other
		// keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent o = new Intent(Intent.ACTION_MAIN);
			o.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			o.addCategory(Intent.CATEGORY_HOME);
			startActivity(o);
	    } else
	        ret = super.onKeyDown(keyCode, event);
		return ret;
	}
}
