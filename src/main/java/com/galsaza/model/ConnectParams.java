package com.galsaza.model;

/**
 * A plain holder. selectedIndex starts at -1, outside any list index.
 */
public final class ConnectParams {
    public String primaryText = "";
    public String secondaryText = "";
    public String tertiaryText = "";
    public boolean checked = false;
    public boolean enabled = true;
    public int selectedIndex = -1;
    public int count = 0;
    public String label;
    public String value;
    /** Row kind: -1 is a section header, other values are the label keys of the about screen. */
    public int type;
    public String title = "";
    public boolean visible = false;
    /** 0 display only, 1 opens an editor, 2 marks a pending backup or update. */
    public int actionType = 0;
    public String extra = "";
    public String ssid = "";
    public String hideSsid = "";
}
