// Stand-in for the maker's smartlink Wi-Fi setup SDK's result callback (ALIBABA mode), written from this app's callers.
package com.androidwiimusdk.library.smartlinkver2;

import java.util.Map;

public interface AlibabaResultCallback {
	void onResult(Map map);
}
