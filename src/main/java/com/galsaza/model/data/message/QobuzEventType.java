package com.galsaza.model.data.message;

/**
 * Kinds of QobuzEvent posted on the QobuzEventBus.
 */
public enum QobuzEventType {
	TYPE_BACK
}
