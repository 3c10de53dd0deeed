/*
 * Device thread that tracks one light's state in a LightState it keeps between messages. On start
 * it queues a query for the light value. Each reply is split into a key and a value. A light key
 * sets brightness mode and the on flag from the number, and a lightrgb key sets style mode and the
 * style text; keys are compared case-insensitively.
 */
package com.galsaza.utils.mcu.jabees;

import com.galsaza.utils.mcu.youzhuan.LightMode;

import com.galsaza.model.event.MenuModel;
import com.galsaza.utils.mcu.MCUDispatchThread;

public class MCUThreadJabees extends MCUDispatchThread {
    LightState lightState;

    public MCUThreadJabees(String deviceName, String deviceId, int index) {
        super(deviceName, deviceId, index);
        this.lightState = new LightState();
    }

    @Override
    public final void onStarted() {
        super.onStarted();
        this.addCommand(String.format("%s%s-get&", "MCU+PAS+", "light"));
    }

    @Override
    public final void onMessage(String message) {
        String value;
        super.onMessage(message);
        if(message == null || message.length() <= 0) {
            return;
        }

        // For "MCU+PAS+light-40&" the parts are light and 40&; stripping & gives brightness 40 and
        // on true, while a value that is not an integer throws NumberFormatException.
        String[] which = message.replace("MCU+PAS+", "").split("-");
        if(which.length != 2) {
            return;
        }

        LightState instance = this.lightState;
        String key = which[0];
        value = which[1].replace("&", "");
        if(key.trim().toUpperCase().equals("light".toUpperCase())) {
            instance.mode = LightMode.BRIGHTNESS;
            instance.brightness = Integer.parseInt(value);
            if(instance.brightness > 0) {
                instance.on = true;
            }
            else {
                instance.on = false;
            }
        }

        if(key.trim().toUpperCase().equals("lightrgb".toUpperCase())) {
            instance.mode = LightMode.STYLE;
            instance.style = value;
        }

        MenuModel.getInstance();
    }
}
