package com.galsaza.model.data;

/**
 * volume, brightness and contrast are held as text with a default of "0"; callers have to parse
 * them.
 */
public final class DeviceSettings {
    /** Menu entry use: shown title and the icons for the normal and selected row. */
    public String title = "";
    public int iconDefault = 0;
    public int iconSelected = 0;
    public String volume = "0";
    public String language = "";
    public String timezone = "";
    public String brightness = "0";
    public String contrast = "0";
    public String alarmTime = "";
    public int displayMode = 0;
    public int sleepTimer = 0;
    public boolean isMuted = false;
}
