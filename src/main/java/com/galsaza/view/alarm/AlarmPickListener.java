package com.galsaza.view.alarm;

import com.galsaza.view.alarm.picker.AlarmPickItem;

/**
 * Receives the item chosen in an alarm picker.
 */
public interface AlarmPickListener {
    public abstract void onPick(AlarmPickItem alarmpickitem);
}
