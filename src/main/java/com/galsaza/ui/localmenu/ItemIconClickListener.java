/*
 * Created by LocalMenuAdapter for each row's on/off image on every bind. On click it passes the
 * bound index, the adapter's band list and that image to the adapter's iconListener, if one is
 * set. The list is read at click time, so a later setItems changes which list is passed.
 */
package com.galsaza.ui.localmenu;

import android.view.View;
import android.widget.ImageView;

final class ItemIconClickListener implements View.OnClickListener {
    final LocalMenuAdapter companion;
    final int index;
    final ImageView view;

    ItemIconClickListener(LocalMenuAdapter adapter, int i, ImageView imageView) {
        this.companion = adapter;
        this.index = i;
        this.view = imageView;
    }

    @Override
    public final void onClick(View v) {
        if (this.companion.iconListener != null) {
            this.companion.iconListener.onIconClick(this.index, this.companion.items, this.view);
        }
    }
}
