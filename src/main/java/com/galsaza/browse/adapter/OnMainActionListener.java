/*
 * Callback fired when the action view in the main list is tapped.
 */
package com.galsaza.browse.adapter;

public interface OnMainActionListener {
    public void onActionClick();
}
