/*
 * Mutable serializable record reused for categories, tags and anchors. Tags keep id 0.
 */
package com.galsaza.action.ximalaya;

import java.io.Serializable;

public final class Category implements Serializable {
    public long id = 0;
    public String name = "";
    public String coverUrl = "";
    public boolean selected = false;
}
