// Stand-in for the bundled tab frame's header click listener, written from the in-tree TabFramelayout.
package com.views.view.tabframe;

import android.view.View;

/** A click on tab header index selects that tab, shows its frame and tells the tab listener. */
final class TabHeaderClickListener implements View.OnClickListener {
	private final TabFramelayout layout;
	private final int index;

	TabHeaderClickListener(TabFramelayout layout, int index) {
		this.layout = layout;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		layout.selectTabAtIndex(index).showTabFrameAtIndex(index);
		if (layout.onTabChangedListener != null) {
			layout.onTabChangedListener.onTabChanged(index);
		}
	}
}
