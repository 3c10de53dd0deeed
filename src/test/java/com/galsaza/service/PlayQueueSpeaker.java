package com.galsaza.service;

import android.support.v4.app.FragmentActivity;
import com.galsaza.app.FakeSpeaker;
import com.galsaza.app.LaunchApp;

import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.MyMusicAdapter;
import com.galsaza.model.MenuItem;
import com.galsaza.model.MusicList;
import com.galsaza.model.event.MenuModel;
import com.galsaza.view.pagesmsccontent.MenuContentLeftFragment;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceListManager;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.shadows.ShadowLooper;
import org.teleal.cling.model.meta.Action;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.RemoteDeviceIdentity;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.DeviceType;
import org.teleal.cling.model.types.UDN;
import org.teleal.cling.model.types.ab;
import org.teleal.cling.model.types.v;

/**
 * The FakeSpeaker for the library tests: its UPnP services offer only the actions a test names, and
 * next() gives the request body of an action.
 */
public final class PlayQueueSpeaker implements AutoCloseable {
	final FakeSpeaker speaker;
	public final Map<String, String> replies;
	public final DeviceItem device;

	private PlayQueueSpeaker() throws Exception {
		speaker = new FakeSpeaker();
		replies = speaker.replies;
		device = speaker.device;
	}

	public static PlayQueueSpeaker start() throws Exception {
		return new PlayQueueSpeaker();
	}

	/**
	 * Starts the app to its main screen with this speaker chosen. Each argument names an action it
	 * offers, as "Action" (PlayQueue) or "urn:...:service:Name:1#Action".
	 */
	public FragmentActivity launchApp(String... actions) throws Exception {
		FragmentActivity main = (FragmentActivity) LaunchApp.startMainScreen();
		// the phone is on the speaker's network: its Wi-Fi address is this machine's
		android.net.wifi.WifiInfo wifi = org.robolectric.shadows.ShadowWifiInfo.newInstance();
		org.robolectric.Shadows.shadowOf(wifi).setInetAddress(java.net.InetAddress.getByName("127.0.0.1"));
		org.robolectric.Shadows.shadowOf((android.net.wifi.WifiManager) main.getApplicationContext()
				.getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		URL base = base();
		RemoteDevice upnp = new RemoteDevice(new RemoteDeviceIdentity(new UDN(device.uuid), 1800, base),
				new DeviceType("urn:schemas-upnp-org:device:MediaRenderer:1"), "Kitchen", "", "");
		Map<String, Service> services = new HashMap<String, Service>();
		for (String a : actions) {
			String type = a.contains("#") ? a.substring(0, a.indexOf('#')) : "urn:ixbenix-com:service:PlayQueue:1";
			if (!services.containsKey(type)) {
				String id = type.replace(":service:", ":serviceId:").replaceAll(":\\d+$", "");
				services.put(type, new Service(ab.a(type), v.a(id), base, base, base));
				upnp.addService(services.get(type));
			}
			services.get(type).addAction(new Action(a.substring(a.indexOf('#') + 1)));
		}
		DeviceListManager.getInstance().addOrUpdateDevice(upnp);
		WAApplication.instance.activeDevice = device;
		WAApplication.instance.setDeviceListener(new PlayQueueController(device));
		MenuModel.getInstance().notifyPlmChanged();
		ShadowLooper.idleMainLooper();
		return main;
	}

	/** The address of this speaker's HTTP server (its UPnP control URL). */
	public URL base() throws Exception {
		return new URL("http://" + device.ip + "/ctl");
	}

	/** Taps the left menu's entry with this key, as the user does, and returns the page it opens. */
	public static android.support.v4.app.Fragment openMenu(FragmentActivity main, String key) {
		for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (!(f instanceof MenuContentLeftFragment)) continue;
			ListView menu = (ListView) f.getView().findViewById(R.id.vlist);
			for (int i = 0; i < menu.getCount(); i++)
				if (key.equals(((MenuItem) menu.getItemAtPosition(i)).key)) menu.performItemClick(null, i, i);
		}
		ShadowLooper.idleMainLooper();
		return main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
	}

	/**
	 * Opens My Music from the menu and taps its row of this kind once the row has a count (the
	 * rows shown are the loaded ones); returns the page the row opens.
	 */
	public static android.support.v4.app.Fragment openMyMusicRow(FragmentActivity main, int id) throws Exception {
		ListView list = (ListView) openMenu(main, "music").getView().findViewById(R.id.vlist);
		MyMusicAdapter rows = (MyMusicAdapter) list.getAdapter();
		int row = -1;
		for (int i = 0; i < 100 && row < 0; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
			int shown = 0;
			for (MusicList r : rows.getAllItems()) {
				if (r.id == id && r.count > 0) row = shown;
				if (r.loaded) shown++;
			}
		}
		rows.getView(row, null, list).performClick();
		ShadowLooper.idleMainLooper();
		return main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
	}

	/** The body of the next request for the named action (others are skipped), waiting up to 10 s. */
	public String next(String action) throws InterruptedException {
		String request = speaker.next(action);
		if (request == null) throw new AssertionError("no " + action + " sent");
		return request.substring(action.length() + 1);
	}

	@Override
	public void close() {
		speaker.close();
	}
}
