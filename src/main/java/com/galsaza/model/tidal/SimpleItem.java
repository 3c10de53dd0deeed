package com.galsaza.model.tidal;

/**
 * Adds the reply message of the speaker to BaseItem.
 */
public final class SimpleItem extends BaseItem {
    public String msg = "";
}
