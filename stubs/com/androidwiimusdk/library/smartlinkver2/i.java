// Stand-in for the maker's smartlink Wi-Fi setup SDK's result callback (obfuscated name of MuzoResultCallback), written from this app's callers.
package com.androidwiimusdk.library.smartlinkver2;

import java.util.Map;

public interface i extends MuzoResultCallback {
	void a(Map map);

	@Override
	default void onResult(Map map) {
		a(map);
	}
}
