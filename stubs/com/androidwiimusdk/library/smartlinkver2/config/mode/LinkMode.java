// Stand-in for the maker's smartlink Wi-Fi setup SDK's link mode, written from this app's callers.
package com.androidwiimusdk.library.smartlinkver2.config.mode;

public enum LinkMode {
	ALIBABA, MAINMUZO
}
