/*
 * Caches the icon, layout, name and on/off views of one LocalMenuAdapter row. getView then looks
 * them up only once per inflated view.
 */
package com.galsaza.ui.localmenu;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ItemViewHolder {
    final LocalMenuAdapter companion;
    public ImageView iconView = null;
    public RelativeLayout layout = null;
    public TextView nameView = null;
    public ImageView onOffView = null;

    ItemViewHolder(LocalMenuAdapter adapter) {
        this.companion = adapter;
    }
}
