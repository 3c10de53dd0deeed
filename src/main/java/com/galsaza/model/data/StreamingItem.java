package com.galsaza.model.data;

import java.io.Serializable;

/**
 * One row of the streaming quality list. selected marks a row that can be chosen (drawn in the
 * normal colour); showIcon marks the current choice, drawn with iconRes.
 */
public final class StreamingItem implements Serializable {
    public String title = "";
    public boolean selected = false;
    public boolean showIcon = false;
    public int iconRes = 0;
}
