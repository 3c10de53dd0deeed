// Stand-in for the maker's smartlink Wi-Fi setup SDK's client under the name SmartLinkHelper, written from this app's callers.
package com.androidwiimusdk.library.smartlinkver2;

import android.content.Context;

public class SmartLinkHelper extends SmartLinkClient {
	public SmartLinkHelper(Context context) {
		super(context);
	}
}
