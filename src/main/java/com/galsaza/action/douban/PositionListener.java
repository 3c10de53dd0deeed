/*
 * Receives the position of a clicked cell within one grid.
 */
package com.galsaza.action.douban;

public interface PositionListener {
    void onPositionClick(int position);
}
