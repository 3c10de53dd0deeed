/*
 * Callback receiving the list position of a tapped album-detail row.
 */
package com.galsaza.download.adapters;

public interface OnPositionClickListener {
    void onPositionClick(int i);
}
