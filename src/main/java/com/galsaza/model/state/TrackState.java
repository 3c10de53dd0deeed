package com.galsaza.model.state;

/**
 * One event of StateNotifier: its kind (an EventType value) and an optional status.
 */
public class TrackState {
    private final int number;
    private PlaybackStatus status;

    public TrackState(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    public final PlaybackStatus getStatus() {
        return status;
    }

    public final void setStatus(PlaybackStatus status) {
        this.status = status;
    }
}
