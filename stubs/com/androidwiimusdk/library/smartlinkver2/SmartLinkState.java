// Stand-in for the maker's smartlink Wi-Fi setup SDK's link state, written from this app's callers.
package com.androidwiimusdk.library.smartlinkver2;

public final class SmartLinkState {
	/** Clears the state of an earlier link; no link keeps state here. */
	public static void reset() {
	}
}
