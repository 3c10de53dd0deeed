// Stand-in for the maker's smartlink Wi-Fi setup SDK's event ids, written from this app's callers.
package com.androidwiimusdk.library.smartlinkver2;

public final class SmartLinkEvents {
	/** Id of the event that names a speaker that joined the network (values "UUID" and "IP"). */
	public static final int DEVICE_FOUND = 1;
}
