/*
 * Mutable, serializable record of a light's last reported state: a new instance is in brightness
 * mode, off, at brightness 0, with an empty style.
 */
package com.galsaza.utils.mcu.jabees;

import com.galsaza.utils.mcu.youzhuan.LightMode;

import java.io.Serializable;

public final class LightState implements Serializable {
    public String style;
    public boolean on;
    public int mode;
    public int brightness;

    public LightState() {
        super();
        this.mode = LightMode.BRIGHTNESS;
        this.brightness = 0;
        this.style = "";
        this.on = false;
    }
}
