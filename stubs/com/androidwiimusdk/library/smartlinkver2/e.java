// Stand-in for the maker's smartlink Wi-Fi setup SDK's client (obfuscated name of SmartLinkClient), written from this app's callers.
package com.androidwiimusdk.library.smartlinkver2;

import android.content.Context;

import com.androidwiimusdk.library.smartlinkver2.config.mode.LinkMode;

public class e extends SmartLinkClient {
	/** The link mode, as linkMode; a(password) applies it. */
	public static LinkMode a = LinkMode.MAINMUZO;

	public e(Context context) {
		super(context);
	}

	public void a(i listener) {
		setMuzoListener(listener);
	}

	public void a(j listener) {
		setAlibabaListener(listener);
	}

	public void a(String password) {
		linkMode = a;
		start(password);
	}

	public void a() {
		stop();
	}

	public void b() {
		stopReceiving();
	}

	public void c() {
		stopBroadcast();
	}

	public void d() {
		release();
	}
}
