// Stand-in for the maker's smartlink Wi-Fi setup SDK's link state (obfuscated name of SmartLinkState), written from this app's callers.
package com.androidwiimusdk.library.smartlinkver2;

public final class g {
	public static void reset() {
		SmartLinkState.reset();
	}
}
