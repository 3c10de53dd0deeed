/*
 * Receives the position whose icon was tapped in playlist edit mode.
 */
package com.galsaza.adapter3;

public interface OnIconClickListener {
    void onItemClick(int position);
}
