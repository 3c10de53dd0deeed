// Stand-in for the maker's smartlink Wi-Fi setup SDK's client, written from this app's callers: the speaker is a device and is not reached, so no link succeeds.
package com.androidwiimusdk.library.smartlinkver2;

import android.content.Context;

import com.androidwiimusdk.library.smartlinkver2.config.mode.LinkMode;

/**
 * The result listeners hear only of a speaker that joined the network (its UUID and IP); the
 * caller's own link timer ends an attempt that finds none. No speaker is reached here, so no
 * listener is ever called and every attempt ends in the caller's timeout.
 */
public class SmartLinkClient {
	/** Picks the listener a found speaker is reported to. */
	public static LinkMode linkMode = LinkMode.MAINMUZO;

	MuzoResultCallback muzoListener;
	AlibabaResultCallback alibabaListener;

	public SmartLinkClient(Context context) {
	}

	public void setMuzoListener(MuzoResultCallback listener) {
		muzoListener = listener;
	}

	public void setAlibabaListener(AlibabaResultCallback listener) {
		alibabaListener = listener;
	}

	/** Would send the Wi-Fi password to a speaker waiting for it; nothing is sent here. */
	public void start(String password) {
	}

	/** Nothing is sent or received, so the stop calls have nothing to end. */
	public void stop() {
	}

	public void stopReceiving() {
	}

	public void stopBroadcast() {
	}

	public void release() {
	}
}
