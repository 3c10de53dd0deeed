/*
 * Application class that sets feature flags and starts timers, services and UPnP discovery when
 * the process starts. It also holds shared state that the rest of the app reads through the static
 * instance. NetworkCheckTask and PeriodicCheckTask share isMulticastActive, lastActivityTime and
 * reconnectCountdown with acquireMulticastLock and releaseMulticastLock. It owns one memory cache
 * for bitmaps and drawables, throttled toast helpers, and exitApp, which stops what onCreate
 * started and ends the process. instance is set first in onCreate, and code reading it earlier
 * sees null.
 */
package com.galsaza.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.Gravity;

import com.iflytek.cloud.SpeechUtility;
import com.loopj.android.http.AsyncHttpClient;
import com.galsaza.action.AppStatus;
import com.galsaza.action.log.catlog.LogCatService;
import com.galsaza.action.log.file.CrashHandler;
import com.galsaza.action.quality.QualityPrefs;
import com.galsaza.action.theme.SkinConfig;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceListManager;
import com.galsaza.model.equalizer.SourceListManager;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.PingService;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.UpnpDeviceListener;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.service.UpnpManager;
import com.galsaza.service.ipscan.IPScanService;
import com.galsaza.storage.SavedConfigHelper;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareDownloadService;
import com.galsaza.utils.WifiNetworkUtils;
import com.galsaza.utils.FileCache;
import com.galsaza.view.dialog.LoadingDialog;
import com.galsaza.view.dialog.ToastHelper;
import com.galsaza.view.pagesmsccontent.floatingwindow.FloatingWindowService;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.teleal.cling.android.AndroidUpnpService;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

/**
 * <p>
 * <b>框架全局管理类</b>
 * <p>
 * <b>描述</b>
 * <ul>
 * <li>为Acitvity提供全局变量</li>
 * <li>为Actitity提供公用操作或工具</li>
 * <li>管理广播接收器</li>
 * </ul>
 *
 */
public class WAApplication extends Application {
	
	public static String currentTag;
	
	public String appName = "";
	
	public AsyncHttpClient httpClient;
	public SQLiteDatabase database;
	
	public static UpnpDeviceListener serviceCallback;	
	public UpnpManager serviceDispatcher;	
	
	/**
	 * Set in onCreate; the tasks and the receiver read it as well as their own app reference.
	 */
	public static WAApplication instance;	
	
	public static int retryCount = 0;
		
	/**
	 * When true, releaseMulticastLock does nothing and NetworkCheckTask skips its background
	 * timeout.
	 */
	public static boolean keepWifiLock = false;
	/**
	 * Refreshed every 3 seconds by NetworkCheckTask from isAppRunningForeground.
	 */
	public static boolean appInForeground = true;

	public DeviceItem activeDevice = null;	
	
	/**
	 * Set by NetworkCheckTask after more than 56 seconds in the background.
	 */
	public static boolean networkTimedOut = false;
	
	public static boolean isBooting = false;
	public boolean isFirstRun = false; 
	
	public boolean isConnected = false;

	public boolean wifiConnected = false;
	/**
	 * True when the connected wifi is not the target BSSID; it is set in onCreate and on each wifi
	 * connect.
	 */
	public boolean isNetworkMetered = false;
	/**
	 * Filled by Splash2Activity from the window's visible frame and the default display, in
	 * pixels.
	 */
	public int statusBarHeight = 0;
	public int screenWidth = 0;
	public int screenHeight = 0;
		
	public AndroidUpnpService upnpService;
	public DeviceItem selectedDevice;
	/** The device being added by the link screens; null falls back to selectedDevice. */
	public DeviceItem linkedDevice = null;
	/** True: a slave's volume and name are changed through its master. */
	public boolean masterControlMode = true;
	/** The device whose upgrade prompt was shown last. */
	public DeviceItem upgradeDevice = null;
	
	private PlayQueueController deviceListener = null;
	
	/**
	 * A ConcurrentHashMap, so any thread may read and write it.
	 */
	public static  ConcurrentHashMap<String, String> sessionCache = new ConcurrentHashMap<String, String>(); 

	public static boolean isRefreshing = false;
	
	private Timer periodicTimer;

	/**
	 * Package-private so that NetworkCheckTask can read the active network; it is set in onCreate.
	 */
	ConnectivityManager connectivityManager;

	private WifiManager wifiManager;

	private WifiManager.MulticastLock multicastLock;
	
	public static HashMap<String, String> pendingTags = new HashMap<String, String>();
	/** Queue name of the alarm being saved; the key into pendingTags. */
	public static String lastMessage;
	
	/**
	 * NetworkCheckTask uploads saved logs once sendCounter exceeds sendThreshold, which with 2 is
	 * every third available foreground tick.
	 */
	static int sendCounter = 0;
	static int sendThreshold = 2;
		
	public static String loadAudioImagesAction = "load_audio_images";	
	public static String researchLoadAudioImagesAction = "research_load_audio_images";	
	public static String restartUpnpAction = "restart_upnpservice";
	
	public boolean isInitialized = false;
	public SourceListManager deviceState = null;
	
	/**
	 * Bitmaps and Drawables share one key space, so a key used for one kind must not be used for
	 * the other.
	 */
	private LruCache bitmapCache;
	/**
	 * Guards creation, acquiring and releasing of the multicast lock together with
	 * isMulticastActive.
	 */
	private ReentrantLock multicastMutex = new ReentrantLock();
	/**
	 * Read by PeriodicCheckTask, which searches for devices only while this is true.
	 */
	boolean isMulticastActive = true;
	private final long idleTimeoutMs = 56000L;
	/**
	 * Updated by each acquireMulticastLock; NetworkCheckTask compares it against 56 seconds.
	 */
	long lastActivityTime = System.currentTimeMillis();	
	

	
	public SkinConfig actionCallback = null;
	
	private int reconnectAttempts = 0;
	/**
	 * Starts at construction time, so a toast requested within two seconds of creation is dropped.
	 */
	long lastToastTime = System.currentTimeMillis();
	long currentToastTime = 0; 
	LoadingDialog progressDialog = null;
	BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
	Timer reconnectTimer = null;
	/**
	 * While this is positive, PeriodicCheckTask decrements it instead of searching.
	 */
	int reconnectCountdown = 0;
	
	public static boolean isTestMode = false;
	
	public static int getRetryLimit() {
        return 60; 
    }
	
	/**
	 * Needs serviceCallback, which onCreate sets. It removes every known device through the UPnP
	 * listener, clears the providers and device stores, then moves the player UI to the device
	 * list. Being static synchronized, concurrent calls run one at a time.
	 */
	public static synchronized void shutdownDevices() {
		for(DeviceItem d : UpnpDeviceManager.getInstance().getAllDevices()){
			serviceCallback.removeDevice(d.uuid);
		}
		
		DlnaServiceManager.getInstance().removeAllProviders();
		DeviceListManager.getInstance().clearCache();
		DeviceListManager.getInstance().clearDevices();
		UpnpDeviceManager.getInstance().clear();
		MultiRoomDeviceStore.getInstance().clear();
		PlayerNotifier.getInstance().slideToDeviceList();
	}
	
	@Override
	public void onCreate() {				
		super.onCreate();
		// Assigned before anything else so that the tasks and helpers started below can use it.
		instance = this;
		connectivityManager = ((ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE));
		
		// 默認开启所有权限，后续可关闭某些权限
		RuntimeConfig.enableCloud = true;
		// The listed features start enabled; the edition checks below override some of them, and
		// later blocks win.
		RuntimeConfig.enableDebugLog = true;
		RuntimeConfig.enableAutoUpdate = true;
		RuntimeConfig.enableVoiceSearch = true;
		RuntimeConfig.enableDemoMode = true;
		RuntimeConfig.enableSleepTimer = true;
		
		
		// 若是Lite版本，取消默认皮肤设置
		if (AppConfig.isLite) {
			RuntimeConfig.useDefaultSkin = false;
		}
		
		// Premium版本取消所有广告设置
		if (AppConfig.isPremium) {
			RuntimeConfig.showAds = false;
			RuntimeConfig.enableMulticastLock = false;
			RuntimeConfig.useLocalDevice = true;
		}
		
		// OEM模式下设置部分权限状态
		if (AppConfig.isOem) {
			RuntimeConfig.useDefaultSkin = false;
			RuntimeConfig.enableSpeechInput = true;
			RuntimeConfig.enableLogCapture = true;
			RuntimeConfig.enableSleepTimer = true;
			RuntimeConfig.enableFarField = true;
			RuntimeConfig.enableDemoMode = true;
		}
		
		// Basic模式下启用语音输入
		if (AppConfig.isBasic) {
			RuntimeConfig.enableSpeechInput = true;
		}
		
		
		// 近场远场语音识别引擎控制
		String strArrayField = "nearfield";
		
		/// for near fields.
		if ("unconfiged".equals(strArrayField) || TextUtils.isEmpty(strArrayField) || TextUtils.isEmpty(strArrayField.trim()) ) {
			
		}
		else {
			// strArrayField is fixed to "nearfield", so this branch always runs and turns far
			// field off, even after the OEM block turned it on.
			if (strArrayField.equalsIgnoreCase("nearfield")) {
				RuntimeConfig.enableNearField = true;
				RuntimeConfig.enableFarField = false;
			}
			else if (strArrayField.equalsIgnoreCase("farfield")) {
				RuntimeConfig.enableNearField = false;
				RuntimeConfig.enableFarField = true;
			}
		}
		// end for near fields.
		
		
		// 初始化色彩常量表
		ThemeColors.init();
				
		
		// 启动定时检测任务
		periodicTimer = new Timer();
		// Runs NetworkCheckTask at once and then every 3000 ms on the timer's own thread.
		periodicTimer.schedule(new NetworkCheckTask(this), 0, 3000);
		
		
		// 程序异常处理接口
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());

		
		// 各种资源初始化，多为单例对象
		deviceState = SourceListManager.getInstance();				
		
		// 悬浮窗控制
		if (RuntimeConfig.showFloatingWindow) {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
				if(Settings.canDrawOverlays(this)){
					// Without overlay permission on API 23 and later, Splash2Activity starts the
					// service once the user grants it.
					FloatingWindowService.start(false);
				}
			} else {
				FloatingWindowService.start(false);
			}
		}
		
		
		// 清理文件缓存
		FileCache.clearCache();
		
		// 初始化音质控制
		org.teleal.cling.support.c.a.f.SelectedQuality.level = QualityPrefs.getQualityIndex(this);
		
		
		// 初始化数据库
		database = SavedConfigHelper.getDatabase(getApplicationContext());
		                      
        httpClient = new AsyncHttpClient();        
		
		
		// 初始化手机本地音乐数据
		(new DeviceListLoaderThread(this)).start();
		DeviceListManager.getInstance().init(this);		
		
		// upnp服务接口初始化
		serviceDispatcher = new UpnpManager(this);		
		serviceCallback = new UpnpDeviceListener();		
		// The registry listener is attached before binding, so devices found right after the bind
		// reach serviceCallback.
		serviceDispatcher.setRegistryListener(serviceCallback);		
		serviceDispatcher.bindUpnpService();
		
		
		// 定时搜索设备
		if (reconnectTimer == null) {
    		reconnectTimer = new Timer();
    	}
    	// The first search runs 1.5 seconds after start and then every 5 seconds, gated by
    	// reconnectCountdown and isMulticastActive.
    	reconnectTimer.schedule(new PeriodicCheckTask(this), 1500, 5000);
		
		
		// 广播注册接收器
    	IntentFilter filter = new IntentFilter();
    	filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    	filter.addAction(loadAudioImagesAction);
    	filter.addAction(researchLoadAudioImagesAction);
    	// Registered on the application, so it stays registered until closeResources unregisters
    	// it.
    	this.registerReceiver(connectivityReceiver, filter);
    	
    	
    	// 判定连接网路
    	instance.isNetworkMetered = !WifiNetworkUtils.isTargetBssid();
    	    	
    	isInitialized = true;
    	isConnected = false;
    	
    	// 语音识别 科大讯飞控制初始化
		if (RuntimeConfig.showFloatingWindow) {
			SpeechUtility.createUtility(this, "appid=" + "YOUR_APP_ID");

		}
    	
		
		
		/**
		 * 定时广播，每10秒重复
		 */
		long repeatTime = 10000;
		// Fires now and then every 10 seconds, waking the device. exitApp cancels it by building
		// an equal PendingIntent with the same action and request code 0.
		long triggerAtTime = System.currentTimeMillis();
		Intent i = new Intent();
		i.setAction("com.galsaza.TIMER_ACTION_REPEATING");
		PendingIntent operation = PendingIntent.getBroadcast(this, 0, i, 0);
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		am.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, repeatTime,operation);

		Intent mPingService = new Intent(this, PingService.class);
		Intent mIpScan = new Intent(this, IPScanService.class);

		
		startService(mPingService);
		startService(mIpScan);
		
		// 初始化缓存
		int cacheSize = (int)(Runtime.getRuntime().maxMemory()/1024)/12;
		// maxMemory is in bytes, so a 256 MB heap gives 262144 / 12 = 21845. BitmapLruCache does
		// not override sizeOf, so LruCache counts each entry as 1 against this limit.
		bitmapCache = new BitmapLruCache(this, cacheSize);
		
		
	}
	
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex has to be installed here, before classes from secondary dex files load.
		MultiDex.install(this);
	}
	
	/** 
     * <b>功能描述：缓存bitmap。</b>
     * @param key 缓存Key
     * @param bitmap 欲缓存的bitmap 
     */
	public final void cacheBitmap(String key,Bitmap bitmap) {
		// An existing entry is never replaced; to store a new value under a key, evict the key
		// first.
		if(bitmapCache.get(key) == null) {
			bitmapCache.put(key, bitmap);
		} 
	}
	
	/** 
     * <b>功能描述：缓存drawable。</b>
     * @param key 缓存Key
     * @param drawable 欲缓存的drawable 
     */
	public final void cacheDrawable(String key,Drawable drawable) {
		// Follows the same put-if-absent rule as cacheBitmap, in the same cache.
		if(bitmapCache.get(key) == null) {
			bitmapCache.put(key, drawable);
		} 
	}
	
	
	/** 
     * <b>功能描述：从缓存中清除bitmap。</b>
     * @param key 缓存Key 
     */
	public final void evictBitmap(String key) {
		Bitmap cacheBitmap = (Bitmap) bitmapCache.get(key);
		if(cacheBitmap != null){
			// The bitmap is recycled before removal, so no view may still be drawing it.
			if(!cacheBitmap.isRecycled()){
				cacheBitmap.recycle();
			}
			cacheBitmap = null;
			bitmapCache.remove(key);
		}
	}
	
	
	/** 
     * <b>功能描述：停止服务、释放资源并退出程序。</b>
     */
	public final void exitApp() {
		// Stops services, timers, the multicast lock and the repeating alarm. System.exit then
		// ends the process, so nothing runs after this method.
		stopService(new Intent(this, FirmwareDownloadService.class));
		stopService(new Intent(this, PingService.class));
		stopService(new Intent(this, IPScanService.class));
		stopService(new Intent(this, LogCatService.class));
		
		if (periodicTimer != null) {
			periodicTimer.cancel();
			periodicTimer = null;
		}
		
		releaseMulticastLock();
		
		if (reconnectTimer != null) {
			reconnectTimer.cancel();
		}
		
		UpnpDeviceManager.getInstance().stopPolling();
		AppStatus.clear();
		
		// The condition matches the one under which onCreate and Splash2Activity start the
		// floating window service.
		if (RuntimeConfig.showFloatingWindow && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this))) {
			stopService(new Intent(this, FloatingWindowService.class));
		}
		
		// This intent matches the one built in onCreate, so the PendingIntents compare equal and
		// cancel removes that alarm.
		Intent i = new Intent();
		i.setAction("com.galsaza.TIMER_ACTION_REPEATING");
		PendingIntent operation = PendingIntent.getBroadcast(this, 0, i, 0);
		((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(operation);
		
		System.exit(0);
	}
	
   
	/** 
     * <b>功能描述：从缓存中得到Bitmap。</b>
     * @param key 缓存Key
     * @return Bitmap
     */
	public final Bitmap getCachedBitmap(String key) {
		// Returns null when the key is absent or has been evicted.
		return (Bitmap) bitmapCache.get(key);
	}
	
	
	/** 
     * <b>功能描述：从缓存中得到drawable。</b>
     * @param key 缓存Key
     * @return drawable
     */
	public final Drawable getCachedDrawable(String key) {
		return (Drawable) bitmapCache.get(key);
	}
	
	
	/** 
     * <b>功能描述：关闭、释放所有资源。</b>
     */
	public final void closeResources() {
		
		try {
			// Errors on close are ignored so that the UPnP shutdown and unregistering still run.
			database.close();			
		}
		catch (Exception ex) {}
		
		serviceDispatcher.stopUpnpSearch();
		
		try {
			// Unregistering a receiver that is not registered throws IllegalArgumentException,
			// which is swallowed here, so a second call does not fail.
			unregisterReceiver(connectivityReceiver);
		}
		catch (Exception ex) {}		
	}
	
	
	/** 
     * <b>功能描述：显示临时消息，2秒内不重复显示。</b>
     * @param act context
     * @param msg 显示字段
     */
	public final void showToast(Activity act, String msg) {
		
		ContextWrapper wrapper = act;
		// A null activity falls back to the application as the context given to the worker thread.
		if (act == null) {
			wrapper = instance;
		}
		
		// Off the main thread, the display is handed to DelayedDialogThread. On the main thread, a
		// toast within 2000 ms of the last one is dropped, and since lastToastTime is shared with
		// showLongToast, either kind blocks the other.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			(new DelayedDialogThread(this, wrapper, msg)).start();
		}
		else { 
			currentToastTime = System.currentTimeMillis();
			if((currentToastTime - lastToastTime) > 2000) {
				lastToastTime = System.currentTimeMillis();
				ToastHelper.createToast(msg).show();
			}
		}
	}
	
	
	/** 
     * <b>功能描述：居中显示临时消息，2秒内不重复显示。</b>
     * @param act context
     * @param msg 显示字段
     */
	public final void showLongToast(Activity act, String msg) {
		
		ContextWrapper wrapper = act;
		if (act == null) {
			wrapper = instance;
		}
		
		// Same flow as showToast, but it uses GravityDialogThread and centered toasts, with the
		// same shared 2000 ms window.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			(new GravityDialogThread(this, wrapper, msg)).start();
		}
		else { 			
			currentToastTime = System.currentTimeMillis();
			if((currentToastTime - lastToastTime) > 2000) {
				lastToastTime = System.currentTimeMillis();
				ToastHelper.createToastWithGravity(msg, Gravity.CENTER).show();
			}			
		}
	}
	
	
	/** 
     * <b>功能描述：在UI线程显示或隐藏进度框。</b>
     * @param act context
     * @param show 是否显示
     * @param msg 显示字段
     */
	public final void showMessageOnUi(Activity act, boolean show, String msg) {
		
		// Nothing is shown without an activity, because its runOnUiThread is the route onto the UI
		// thread.
		if ((act == null) || (instance.getApplicationContext() == null)) {
			return;
		}
		
		act.runOnUiThread(new ProgressDialogTask(this, show, msg, act));
	}
	
	
	/** 
     * <b>功能描述：获取Wifi组播锁。</b>
     */
 	public final void acquireMulticastLock() {
 		// Each call refreshes lastActivityTime, which keeps NetworkCheckTask's 56-second
 		// background timeout from firing.
 		lastActivityTime = System.currentTimeMillis();
		multicastMutex.lock();
		isMulticastActive = true;
		if(multicastLock == null) {
			wifiManager = ((WifiManager)getSystemService(Context.WIFI_SERVICE));
			multicastLock = wifiManager.createMulticastLock(this.getClass().getSimpleName());
		}
		// Wifi multicast locks are reference counted by default, so the isHeld check keeps
		// repeated calls from stacking acquires that one release would not undo.
		if(!multicastLock.isHeld()){
			multicastLock.acquire();
		}
		
		multicastMutex.unlock();
	}
 	
 	
 	/** 
     * <b>功能描述：释放Wifi组播锁。</b>
     */
 	public final void releaseMulticastLock() {
 		if(!keepWifiLock){
	 		multicastMutex.lock();
	 		// Clearing this stops PeriodicCheckTask from searching until the next acquire.
	 		isMulticastActive = false;
	 		if (multicastLock != null && multicastLock.isHeld()) {
				multicastLock.release();
	 		}
	 		multicastMutex.unlock();
 		}
 	}
 	
 	
 	/** 
     * <b>功能描述：是否处于前台。</b>
     */
 	public final boolean isAppRunningForeground() {   
        // Foreground means that a running process named exactly as the package has
        // IMPORTANCE_FOREGROUND; processes with a suffixed name do not count.
        ActivityManager activityManager = (ActivityManager)getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        
        if (appProcesses == null)
                return false;
        
		// This loop only logs; the result comes from the loop below.
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            
            if (appProcess.processName.equals(packageName)
                	&&appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            	Log.i("ABCDEFG", " packageName: "+packageName+" "+appProcess.pid);
            }
        }
        
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
        	
            if (appProcess.processName.equals(packageName)
            		&&appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            	return true;
            }            
        }
        return false;
    }
 	
 	
 	/**
 	 * <b>功能描述：返回应用程序version name</b>
 	 * 
 	 * @return 版本名
 	 */
 	public final String getVersionName() {
 		// This fallback is returned when the package lookup fails.
 		String version = "No Version Name";
 		try {
 	        PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
 	        version = pi.versionName;
 	    } catch (Exception e) {
 	    	
 	    }	
 		
 		return version;
 	}
 	
 	
 	/**
 	 * <b>功能描述：返回应用程序package简名。</b>
 	 * 
 	 * @return 包简名
 	 */
 	public final String getPackageSimpleName() {
 		String packageSimpleName = " ";
 		try {
	        PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
	        packageSimpleName = pi.applicationInfo.packageName;
	        // Keeps the text after the last dot, so "a.b.player" gives "player"; a name without a
	        // dot is returned whole.
	        int foo = packageSimpleName.lastIndexOf(".");
    		if (foo != -1) {
    			packageSimpleName = packageSimpleName.substring(foo + 1);
    		}
	    } catch (Exception e) {
	    	// Returns a single space on failure, which LogUploadTask strips to an empty string.
	    	packageSimpleName = " ";
	    } 		
 		
		return packageSimpleName;
 	}
 	
 	
 	/**
 	 * <b>功能描述：返回应用程序version Code。</b>
 	 * 
 	 * @return 版本号
 	 */
 	public final int getVersionCode() {
 		// Stays -1 when the lookup fails.
 		int versionCode = -1;
 		try {
	        PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
	        versionCode = pi.versionCode;
	    } catch (Exception e) {
	    	
	    }
 		
		return versionCode;
 	}
 	
 	
 	
 	/**
 	 * <b>功能描述：去除双引号</b>
 	 * 
 	 * @param input String
 	 * 
 	 * @return 字符串
 	 */
 	public static String stripQuotes(String input) {
        String result = input;
        if(result != null) {
            // Removes every double quote, not only the surrounding ones, then trims, so "\"My
            // Net\" " gives "My Net". A null input is returned as null.
            result = result.replace("\"","");
            result = result.trim();
        }
        return result;
    }
	
	/**
	 * 设置当前设备的监听
	 * @param listener 当前设备
	 */
	public final synchronized void setDeviceListener(PlayQueueController listener) {
		// Synchronized with the getters, so a reader sees the value set last.
		this.deviceListener = listener;
	}
	
	public final synchronized PlayQueueController getDeviceListener() {
		return this.deviceListener;
	}
	
	public final synchronized PlayQueueController getActiveDeviceListener() {
		// Looks up the provider registered under the active device's uuid and returns null when no
		// device is active; it does not use deviceListener.
		if (instance.activeDevice != null) {
			return DlnaServiceManager.getInstance().getProvider(instance.activeDevice.uuid);
		}
		else {
			return null;
		}
	}
	
}
