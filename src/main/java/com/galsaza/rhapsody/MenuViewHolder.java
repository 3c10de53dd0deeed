/*
 * Keeps the check icon and label views of one menu row, tied to the MenuAdapter that created it.
 */
package com.galsaza.rhapsody;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuViewHolder {
    public ImageView icon;
    public TextView label;
    final MenuAdapter outer;
    
    private MenuViewHolder(MenuAdapter outer) {
        this.outer = outer;
    }

    MenuViewHolder(MenuAdapter outer, byte marker) {
        this(outer);
    }
}
