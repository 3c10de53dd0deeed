// Stand-in for the bundled sliding-up panel's listener base (empty callbacks to override), written from this app's callers.
package com.views.view.slideuplayout;

import android.view.View;

public class PanelSlideCallback {
	/** The panel has come to rest fully down. */
	public void onPanelCollapsed(View panel) {
	}

	/** The panel has come to rest fully up. */
	public void onPanelExpanded(View panel) {
	}
}
