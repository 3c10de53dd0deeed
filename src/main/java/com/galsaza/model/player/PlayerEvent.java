/*
 * Immutable pairing of an event type with its payload, passed by PlayerNotifier to observers; data
 * may be null for events without a payload.
 */
package com.galsaza.model.player;

public final class PlayerEvent {
    private PlayerEventType type;
    private Object data;

    public PlayerEvent(PlayerEventType type, Object data) {
        super();
        this.type = type;
        this.data = data;
    }

    public final PlayerEventType getType() {
        return type;
    }

    public final Object getData() {
        return data;
    }
}
