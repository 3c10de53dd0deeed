package com.galsaza.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadows.ShadowWifiInfo;
import org.teleal.cling.android.AndroidUpnpServiceImpl;

import com.galsaza.action.theme.SkinObservable;
import com.galsaza.model.DeviceListManager;
import com.galsaza.model.data.message.QobuzEventBus;
import com.galsaza.model.data.state.StateBus;
import com.galsaza.model.event.MenuModel;
import com.galsaza.model.event2.EventNotifier;
import com.galsaza.model.n.PlaybackNotifier;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.state.StateNotifier;
import com.galsaza.model.volume.VolumeEventBus;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.AppNotifier;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.ContentHost;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.floatingwindow.FloatingWindowService;
import com.galsaza.view.pagesmsccontent.radio.adapter.MessageNotifier;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.Collections;
import java.util.Observable;
import java.util.concurrent.TimeUnit;

/**
 * "Start" the app: resolve the LAUNCHER activity from the manifest, run it and the screens it hands
 * over to under Robolectric up to the main screen, print what is on screen, save a PNG screenshot.
 * Not matched by surefire's default includes; run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        // the user taps the speaker list's first-start intro away and waits for the speakers on the Wi-Fi
        Activity activity = UserSteps.startWithSpeakers();
        View root = activity.getWindow().getDecorView();
        System.out.println("[start] shown = " + activity.getClass().getName());
        dumpText(root, "");

        int w = root.getWidth(), h = root.getHeight();
        System.out.println("[start] decor view size = " + w + "x" + h
                + ", graphics mode = " + org.robolectric.config.ConfigurationRegistry.get(GraphicsMode.Mode.class));
        File out = ScreenCheck.save(root, "launcher");
        if (out != null)
            System.out.println("[start] screenshot = " + out.getAbsolutePath() + " (" + out.length() + " bytes)");
    }

    /**
     * Does what the host does at start: the system binds the UPnP service the application asks for,
     * the launcher from the manifest is opened, and each screen it hands over to is opened in turn
     * (the splash waits 2.5 s) until the main screen. Returns the main screen.
     */
    @SuppressWarnings("unchecked")
    public static Activity startMainScreen() throws Exception {
        // What the app talks to on the LAN and beyond runs first: the speakers and the services' stand-ins.
        standin.StandIns.start();
        // On a device each start is a new process: the floating window of an earlier start in this
        // JVM is dropped, as its window is gone.
        for (String field : new String[] {"instance", "windowManager"}) {
            Field f = FloatingWindowService.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        }
        // Its screens are gone too (none of them observes the app's notifiers any more), and so are its speaker
        // lists with their pollers, and what its threads left on the main queue.
        if (WAApplication.instance != null) {
            for (Observable notifier : new Observable[] {MenuModel.getInstance(), PlaybackNotifier.getInstance(),
                    QobuzEventBus.getInstance(), StateBus.getInstance(), VolumeEventBus.getInstance(), StateNotifier.getInstance(),
                    PlayerNotifier.getInstance(), EventNotifier.getInstance(), MessageNotifier.getInstance(),
                    SkinObservable.getInstance(), AppNotifier.getInstance()})
                notifier.deleteObservers();
            // The firmware checks it had queued went with it.
            FirmwareChecker.pendingTasks.clear();
            // So is its saved-services store, which reads the files of that start.
            Field sources = com.galsaza.model.equalizer.SourceListManager.class.getDeclaredField("instance");
            sources.setAccessible(true);
            sources.set(null, null);
            // And its menu knew no speaker yet: the first one picked builds the menu from this start's saved services.
            for (String field : new String[] {"currentUuid", "previousUuid"}) {
                Field uuid = MenuModel.class.getDeclaredField(field);
                uuid.setAccessible(true);
                uuid.set(MenuModel.getInstance(), null);
            }
            DlnaServiceManager.getInstance().removeAllProviders();
            UpnpDeviceManager.getInstance().clear();
            UpnpDeviceManager.deviceMap.clear();
            MultiRoomDeviceStore.getInstance().clear();
            DeviceListManager.getInstance().clearDevices();
            DeviceListManager.getInstance().clearCache();
            ContentHost.groupOperating = ContentHost.pendingMasterSync = ContentHost.pendingSlaveSync = false;
            ContentHost.isVolumeDragging = MusicContentPagersActivity.paused = BottomPlayFragment.isPanelExpandLocked = false;
            BottomPlayFragment.isPanelCollapsed = true;
            BottomPlayFragment.rootView = null;
            ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
            // And so are its UPnP sockets: it no longer hears the speakers, so its device listener no longer adds or
            // removes them in the lists of this start.
            if (WAApplication.instance.upnpService != null)
                WAApplication.instance.upnpService.getRegistry().getUpnpService().getRouter().shutdown();
        }
        // The system creates the UPnP service that WAApplication.onCreate binds; its binder is
        // registered before the application is created (the test classes load it lazily).
        AndroidUpnpServiceImpl upnp = new AndroidUpnpServiceImpl();
        Method setBinder = ShadowInstrumentation.class.getDeclaredMethod(
                "setComponentNameAndServiceForBindService", ComponentName.class, IBinder.class);
        setBinder.setAccessible(true);
        setBinder.invoke(Shadow.extract(ShadowInstrumentation.getInstrumentation()),
                new ComponentName(APP_PACKAGE, AndroidUpnpServiceImpl.class.getName()), upnp.onBind(null));
        long created = System.currentTimeMillis();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application = " + app.getClass().getName());
        joinWifi(app);
        ServiceController.of(upnp, new Intent(app, AndroidUpnpServiceImpl.class)).create();
        Intent launch = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity in manifest", ri);
        launch.setClassName(app, ri.activityInfo.name);
        // A screen that finishes itself hands over to the screen it opened; the first one that
        // stays is what the user sees. What it opens on top, and the set-up screen, are only listed.
        Activity activity = null;
        for (Intent next = launch; next != null; next = shadowOf(app).getNextStartedActivity()) {
            String name = next.getComponent() == null ? next.toString() : next.getComponent().getClassName();
            if (activity != null && !activity.isFinishing() || name.equals(LINK_SCREEN)) {
                System.out.println("[start] also asked to open " + name);
                continue;
            }
            System.out.println("[start] opens " + name);
            activity = open((Class<? extends Activity>) Class.forName(name), next);
            runStartedServices(app, upnp);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
        // The splash's 2.5 s pass on the clock the app reads too (its own timers and throttles run on it).
        long left = created + 2500 - System.currentTimeMillis();
        if (left > 0) Thread.sleep(left);
        // The system lists the app's task with the shown screen on top.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        return activity;
    }

    /** Opens a screen as the system does, for the intent. */
    static Activity open(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The phone is on the speakers' Wi-Fi, as the system reports it: connected, with an address on
     * this run's subnet (the stand-in speakers' LAN).
     */
    static void joinWifi(Application app) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(standin.StandIns.subnet + PHONE_HOST));
        shadowOf(info).setSSID("Home");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(net).setActiveNetworkInfo(wifi);
    }

    /** The phone's address on the Wi-Fi: the last part, on this run's subnet. */
    static final String PHONE_HOST = "20";

    /**
     * Creates and starts the services the app asked for, as the system would; Robolectric lists the
     * bound UPnP service here too, and it already runs.
     */
    @SuppressWarnings("unchecked")
    private static void runStartedServices(Application app, Service running) throws Exception {
        int startId = 1;
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (i.getComponent().getClassName().equals(running.getClass().getName())) continue;
            System.out.println("[start] runs service " + i.getComponent().getClassName());
            Robolectric.buildService((Class<? extends Service>) Class.forName(i.getComponent().getClassName()), i)
                    .create().startCommand(0, startId++);
        }
    }

    /** The splash opens the speaker set-up screen from a thread, beside the main screen. */
    static final String LINK_SCREEN = "com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity";

    static final String APP_PACKAGE = "com.galsaza.MusicMecca";

    private static void dumpText(View v, String indent) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                System.out.println("[start] " + indent + v.getClass().getSimpleName() + ": " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dumpText(g.getChildAt(i), indent);
        }
    }
}
