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
}
