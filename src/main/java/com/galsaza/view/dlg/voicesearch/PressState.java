package com.galsaza.view.dlg.voicesearch;

/**
 * States of the press-to-talk button: not pressed, held down (listening), or released outside
 * the button (the recognition is dropped).
 */
final class PressState {
	static final int IDLE = 0;
	static final int PRESSED = 1;
	static final int CANCELLED = 2;

	private PressState() {
	}
}
