package com.galsaza.model.state;

import java.util.Observable;

/**
 * Process-wide Observable that hands TrackState events (login changes, favourites) to the screens
 * that observe it.
 */
public final class StateNotifier extends Observable {
    private static final StateNotifier INSTANCE = new StateNotifier();

    private StateNotifier() {
    }

    public static StateNotifier getInstance() {
        return INSTANCE;
    }

    public final void publishState(TrackState state) {
        setChanged();
        notifyObservers(state);
    }

    public final void publishUpdate(TrackState state) {
        publishState(state);
    }
}
