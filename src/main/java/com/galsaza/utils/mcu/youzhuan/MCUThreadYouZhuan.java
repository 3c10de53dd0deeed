/*
 * Device thread that on start queues a light query and then folds each key-value reply into the
 * one LightState it keeps, passing that same instance to MenuModel after every well-formed
 * message.
 */
package com.galsaza.utils.mcu.youzhuan;

import com.galsaza.model.event.MenuModel;
import com.galsaza.utils.mcu.MCUDispatchThread;

public class MCUThreadYouZhuan extends MCUDispatchThread {
    private final String tag;
    LightState lightState;

    public MCUThreadYouZhuan(String deviceName, String deviceId, int index) {
        super(deviceName, deviceId, index);
        this.tag = "MCU";
        this.lightState = new LightState();
    }

    @Override
    public final void onStarted() {
        super.onStarted();
        this.addCommand("MCU+PAS+light-get&");
    }

    @Override
    public final void onMessage(String message) {
        super.onMessage(message);
        if(message == null || message.length() <= 0) {
            return;
        }

        // For "MCU+PAS+LIGHT-0&" the parts are LIGHT and 0&, giving brightness 0 and on false; a
        // message is ignored unless the split yields exactly two parts.
        String[] parts = message.replace("MCU+PAS+", "").split("-");
        if(parts.length != 2) {
            return;
        }

        LightState state = this.lightState;
        String key = parts[0];
        String value = parts[1].replace("&", "");
        if(key.trim().toUpperCase().equals("LIGHT")) {
            state.mode = LightMode.BRIGHTNESS;
            state.brightness = Integer.parseInt(value);
            if(state.brightness > 0) {
                state.on = true;
            }
            else {
                state.on = false;
            }
        }

        // Keys are matched case-insensitively after trimming; an unknown key still triggers the
        // notification with the state unchanged.
        if(key.trim().toUpperCase().equals("LIGHTSTYLE")) {
            state.mode = LightMode.STYLE;
            state.style = value;
        }

        MenuModel.getInstance().notifyYouzhuanMcu(state);
    }
}
