/*
 * Caches the icon, layout, name and on/off views of one ChildMenuAdapter row. getView then looks
 * them up only once per inflated view.
 */
package com.galsaza.ui.localmenu;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ChildViewHolder {
    final ChildMenuAdapter companion;
    public ImageView iconView = null;
    RelativeLayout layout = null;
    public TextView nameView = null;
    public ImageView onOffView = null;

    ChildViewHolder(ChildMenuAdapter adapter) {
        this.companion = adapter;
    }
}
