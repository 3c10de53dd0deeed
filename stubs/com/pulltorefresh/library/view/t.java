// Stand-in for the pull-to-refresh library's no-argument refresh listener (obfuscated name t), written from this app's callers.
package com.pulltorefresh.library.view;

import android.view.View;

public interface t<V extends View> {
	void onRefresh();
}
