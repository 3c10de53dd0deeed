// Stand-in for the maker's smartlink Wi-Fi setup SDK's event ids (obfuscated name of SmartLinkEvents), written from this app's callers.
package com.androidwiimusdk.library.smartlinkver2;

public final class k {
	public static final int DEVICE_FOUND = SmartLinkEvents.DEVICE_FOUND;
}
