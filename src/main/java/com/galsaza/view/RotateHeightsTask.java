/*
 * Rotates the heights queue by moving its head element to its tail, then requests a redraw.
 */
package com.galsaza.view;

final class RotateHeightsTask implements Runnable {

	final HeightsUpdater parent;

	RotateHeightsTask(HeightsUpdater parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.view.heights.offer(parent.view.heights.poll());
		parent.view.invalidate();
	}

}
