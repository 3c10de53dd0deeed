// Stand-in for the maker's smartlink Wi-Fi setup SDK's result callback (MAINMUZO mode), written from this app's callers.
package com.androidwiimusdk.library.smartlinkver2;

import java.util.Map;

public interface MuzoResultCallback {
	void onResult(Map map);
}
