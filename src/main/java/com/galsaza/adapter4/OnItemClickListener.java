/*
 * Callback for a tapped row that receives only its position.
 */
package com.galsaza.adapter4;

public interface OnItemClickListener {
    void onItemClick(int position);
}
