/*
 * Receives the position of a tapped playlist row in edit mode.
 */
package com.galsaza.adapter3;

public interface OnRowClickListener {
    void onItemClick(int position);
}
