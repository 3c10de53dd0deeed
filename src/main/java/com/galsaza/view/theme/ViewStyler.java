package com.galsaza.view.theme;

import android.view.View;

/**
 * customize the view's icon, text, color and so on.
 *
 */
public interface ViewStyler {
	/**
	 * Applies theme styling to the given view and its children.
	 */
	void style(View parent);
}
