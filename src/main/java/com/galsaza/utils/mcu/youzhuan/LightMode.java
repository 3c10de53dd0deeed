package com.galsaza.utils.mcu.youzhuan;

/**
 * What a light state message sets: the brightness or the light style.
 */
public final class LightMode {
    public static final int BRIGHTNESS = 0;
    public static final int STYLE = 1;
}
