// Stand-in for the maker's smartlink Wi-Fi setup SDK's link mode (obfuscated name of LinkMode), written from this app's callers.
package com.androidwiimusdk.library.smartlinkver2.a.a;

import com.androidwiimusdk.library.smartlinkver2.config.mode.LinkMode;

public final class e {
	public static final LinkMode ALIBABA = LinkMode.ALIBABA;
	public static final LinkMode MAINMUZO = LinkMode.MAINMUZO;
}
