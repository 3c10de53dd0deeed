// Stand-in for the maker's smartlink Wi-Fi setup SDK's client, written from this app's callers: the speaker is a device;
// the stand-in speaker fresh from the factory (not yet on this run's subnet) is the one that joins.
package com.androidwiimusdk.library.smartlinkver2;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.androidwiimusdk.library.smartlinkver2.config.mode.LinkMode;

import java.util.HashMap;
import java.util.Map;

import standin.speaker.Speaker;
import standin.speaker.Speakers;
import standin.speaker.WlanPart;

/**
 * The result listeners hear only of a speaker that joined the network (its UUID and IP); the
 * caller's own link timer ends an attempt that finds none. Here the first stand-in speaker not yet
 * set up is the one that hears the phone's Wi-Fi name and the password: when the password is that
 * network's, JOIN_MS after it was sent, as a speaker takes a moment to join, it comes onto the
 * network and is reported, from the SDK's own thread, to the listener of the link mode; with a
 * wrong one it joins nothing. stop ends an attempt not yet reported.
 */
public class SmartLinkClient {
	/** Picks the listener a found speaker is reported to. */
	public static LinkMode linkMode = LinkMode.MAINMUZO;

	static final long JOIN_MS = 2000;

	/** An attempt is running: a stop before its report ends it. */
	private volatile boolean linking;

	MuzoResultCallback muzoListener;
	AlibabaResultCallback alibabaListener;

	private final Context context;

	public SmartLinkClient(Context context) {
		this.context = context;
	}

	public void setMuzoListener(MuzoResultCallback listener) {
		muzoListener = listener;
	}

	public void setAlibabaListener(AlibabaResultCallback listener) {
		alibabaListener = listener;
	}

	/** Sends the Wi-Fi password to a speaker waiting for it, which then joins the network and reports that it joined. */
	public void start(String password) {
		final MuzoResultCallback muzo = muzoListener;
		final AlibabaResultCallback alibaba = alibabaListener;
		// the phone's network, as the SDK sends it with the password
		final String ssid = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()
				.getSSID().replace("\"", "");
		linking = true;
		new Thread(() -> {
			Speaker s;
			try {
				Thread.sleep(JOIN_MS);
				if (!linking || !WlanPart.join(ssid, password).equals("OK") || (s = Speakers.setUp()) == null) return;
			} catch (Exception e) {
				return;
			}
			final Map<String, String> found = new HashMap<String, String>();
			found.put("UUID", s.uuid.replace("uuid:", ""));
			found.put("IP", s.ip);
			if (linkMode == LinkMode.ALIBABA && alibaba != null) alibaba.onResult(found);
			else if (linkMode != LinkMode.ALIBABA && muzo != null) muzo.onResult(found);
		}, "smartlink").start();
	}

	public void stop() {
		linking = false;
	}

	public void stopReceiving() {
	}

	public void stopBroadcast() {
	}

	public void release() {
	}
}
