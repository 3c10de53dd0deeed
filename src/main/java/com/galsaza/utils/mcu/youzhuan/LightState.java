/*
 * Serializable snapshot of a light's state; a new instance is in brightness mode, off, at
 * brightness 0, with style "000".
 */
package com.galsaza.utils.mcu.youzhuan;

import java.io.Serializable;

public final class LightState implements Serializable {
    public int mode;
    public int brightness;
    public String style;
    public boolean on;

    public LightState() {
        super();
        this.mode = LightMode.BRIGHTNESS;
        this.brightness = 0;
        this.style = "000";
        this.on = false;
    }
}
