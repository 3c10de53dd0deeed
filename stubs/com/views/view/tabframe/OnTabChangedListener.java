// Stand-in for the bundled tab frame's tab change listener, written from the in-tree TabFramelayout.
package com.views.view.tabframe;

public interface OnTabChangedListener {
	void onTabChanged(int index);
}
