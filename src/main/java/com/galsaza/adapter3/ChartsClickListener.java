/*
 * Sends a QobuzChartsAdapter row click to the adapter's ChartsListener with the bound position.
 * The listener is read at click time, and a null one drops the click.
 */
package com.galsaza.adapter3;

import android.view.View;

final class ChartsClickListener implements View.OnClickListener {
    final QobuzChartsAdapter owner;
    final int position;

    ChartsClickListener(final QobuzChartsAdapter owner, final int position) {
        super();
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        if (owner.listener != null) owner.listener.onChartClick(position);
    }
}
