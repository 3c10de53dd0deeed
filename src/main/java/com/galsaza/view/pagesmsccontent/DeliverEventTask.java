/*
 * Runnable that hands a stored event to MenuContentLeftFragment.handleMenuEvent. The value must be
 * a MenuEvent, or the cast throws ClassCastException.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.event.MenuEvent;

final class DeliverEventTask implements Runnable {
	final MenuContentLeftFragment owner;
	final Object value;

	DeliverEventTask(MenuContentLeftFragment owner, Object object) {
		this.owner = owner;
		this.value = object;
	}

	@Override
	public final void run() {
		MenuContentLeftFragment.handleMenuEvent(this.owner,
				(MenuEvent)this.value);
	}
}
