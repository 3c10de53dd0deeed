/*
 * Serializable base carrying a name that starts empty.
 */
package com.galsaza.model.tidal;

import java.io.Serializable;

public class BaseItem implements Serializable {
    public String name = "";

    public BaseItem() {
    }
}
