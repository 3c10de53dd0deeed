package com.galsaza.model.data.message;

/**
 * One event of the Qobuz screens, tagged with its type.
 */
public final class QobuzEvent {
	private final QobuzEventType type;

	public QobuzEvent(QobuzEventType type) {
		this.type = type;
	}

	public QobuzEventType getType() {
		return type;
	}
}
