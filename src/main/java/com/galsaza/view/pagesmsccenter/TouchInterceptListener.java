/*
 * Asks the touched view's parent not to intercept this gesture, and returns false so the view
 * still handles the event itself.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.MotionEvent;
import android.view.View;

final class TouchInterceptListener implements View.OnTouchListener {
	final PlayControlFragment owner;

	TouchInterceptListener(PlayControlFragment fragment) {
		this.owner = fragment;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		view.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
