/*
 * A process-wide Observable for skin changes, reached through getInstance, that notifies observers
 * with a SkinEvent.
 */
package com.galsaza.action.theme;

import java.util.Observable;

public final class SkinObservable extends Observable
{
    private SkinObservable()
    {
    }

    SkinObservable(byte unused)
    {
        this();
    }

    public static SkinObservable getInstance()
    {
        return SkinObservableHolder.INSTANCE;
    }

    public final void notifyChange()
    {
        // setChanged is required because Observable only notifies observers while its changed flag
        // is set, and notifyObservers clears that flag again.
        setChanged();
        notifyObservers(new SkinEvent(SkinEventType.STATE_CHANGED));
    }

}
