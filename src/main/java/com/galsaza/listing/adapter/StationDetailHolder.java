/*
 * Per-row cache of the title, description, preset button and icon views used by
 * StationDetailAdapter.
 */
package com.galsaza.listing.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class StationDetailHolder {
    public TextView title = null;
    public TextView description = null;
    public Button presetButton = null;
    public ImageView icon = null;
}
