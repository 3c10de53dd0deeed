// Stand-in for the maker's smartlink Wi-Fi setup SDK's result callback (obfuscated name of AlibabaResultCallback), written from this app's callers.
package com.androidwiimusdk.library.smartlinkver2;

import java.util.Map;

public interface j extends AlibabaResultCallback {
	void a(Map map);

	@Override
	default void onResult(Map map) {
		a(map);
	}
}
