/*
 * Per-row cache of the layout and both title views that QingtingMainAdapter uses.
 */
package com.galsaza.listing.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class QingtingMainHolder {
    public RelativeLayout layout = null;
    public TextView title = null;
    public TextView groupTitle = null;
}
