package com.galsaza.model.tidal;

/**
 * Adds nothing to BaseItem.
 */
public final class SimpleItem extends BaseItem {
}
