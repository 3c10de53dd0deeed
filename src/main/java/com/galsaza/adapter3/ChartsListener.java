/*
 * Callback for a tapped chart row, given its adapter position.
 */
package com.galsaza.adapter3;

public interface ChartsListener {
    void onChartClick(final int position);
}
