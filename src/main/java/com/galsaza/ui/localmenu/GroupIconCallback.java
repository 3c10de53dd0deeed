/*
 * Forwards an on/off icon tap from a preset-zero group's LocalMenuAdapter to the MenuGroupListener
 * of the owning MenuGroupAdapter. It passes the index, band list and image view unchanged. When no
 * listener is set, the tap is dropped.
 */
package com.galsaza.ui.localmenu;

import android.widget.ImageView;

import com.galsaza.model.equalizer.EqualizerBand;

import java.util.List;

final class GroupIconCallback implements IconClickCallback {
    final MenuGroupAdapter companion;

    GroupIconCallback(MenuGroupAdapter adapter) {
        this.companion = adapter;
    }

    @Override
    public final void onIconClick(int index, List<EqualizerBand> list, ImageView view) {
        // The listener field is read at click time, so a listener set after the row was bound
        // still receives the tap.
        if (this.companion.listener != null) {
            this.companion.listener.onIconClick(index, list, view);
        }
    }
}
