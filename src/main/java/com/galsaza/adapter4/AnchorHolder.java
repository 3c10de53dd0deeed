/*
 * Caches one anchor-detail row's child views in the view tag so a recycled row skips the lookups.
 */
package com.galsaza.adapter4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class AnchorHolder {
    public View root = null;
    public Button moreButton = null;
    public ImageView icon = null;
    public TextView titleText = null;
    public TextView countText = null;
    public TextView updateText = null;
}
