/*
 * Handler subclass with no overrides; BaseProgressFragment posts view updates through it.
 */
package com.galsaza.view.pagesmsccontent;

import android.os.Handler;

final class UiHandler
		extends Handler {
}
