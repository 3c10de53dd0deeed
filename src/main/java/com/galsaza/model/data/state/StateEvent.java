/*
 * Pairs an int level, fixed at construction, with a Flag state that stays null until setState is
 * called.
 */
package com.galsaza.model.data.state;

public final class StateEvent {
	int level;
	Flag state;

	public StateEvent(int level) {
		this.level = level;
	}

	public final Flag getState() {
		return state;
	}

	public final void setState(Flag state) {
		this.state = state;
	}

	public final int getLevel() {
		return this.level;
	}
}
