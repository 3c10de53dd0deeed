/*
 * Process-wide Observable, created on the first getInstance call, that hands each dispatched
 * Message to every registered observer; setChanged comes first because notifyObservers skips the
 * observers otherwise.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import android.os.Message;

import java.util.Observable;

public final class MessageNotifier extends Observable {

    public static MessageNotifier getInstance() {
        if (instance == null)
            instance = new MessageNotifier();
        return instance;
    }

    public final void dispatch(Message message) {
        setChanged();
        notifyObservers(message);
    }

    private static MessageNotifier instance = null;

}
