/*
 * Strategy interface for styling a header view, used by DefaultViewStyler.
 */
package com.galsaza.view.theme;

import android.view.View;

public interface HeaderStyler {
	void styleHeader(View header);
}
