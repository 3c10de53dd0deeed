/*
 * Callback for a chosen AlarmPickItem, implemented by the hour, minute and AM/PM listeners.
 */
package com.galsaza.view.alarm;

import com.galsaza.view.alarm.model.AlarmPickItem;

public interface AlarmPickListener {
    public abstract void onPick(AlarmPickItem item);
}
