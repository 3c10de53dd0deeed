/*
 * Receives the position whose edit label was tapped in edit mode.
 */
package com.galsaza.adapter3;

public interface OnEditClickListener {
    void onItemClick(int position);
}
