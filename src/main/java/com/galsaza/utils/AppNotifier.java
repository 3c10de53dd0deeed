package com.galsaza.utils;

import java.util.Observable;

/**
 * App-wide observable; observers receive ImageItem updates whose index is an ImageEventType.
 */
public final class AppNotifier extends Observable {
    private static final AppNotifier instance = new AppNotifier();

    private AppNotifier() {
    }

    public static AppNotifier getInstance() {
        return instance;
    }
}
