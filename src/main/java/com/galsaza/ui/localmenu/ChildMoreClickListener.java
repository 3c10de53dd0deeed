/*
 * Click handler for a band row's "more" image. It captures the adapter, row position and band at
 * bind time. Its onClick body is empty, so a tap has no effect.
 */
package com.galsaza.ui.localmenu;

import android.view.View;

import com.galsaza.model.equalizer.EqualizerBand;

final class ChildMoreClickListener implements View.OnClickListener {
    final ChildMenuAdapter companion;
    final EqualizerBand item;
    final int position;

    ChildMoreClickListener(ChildMenuAdapter adapter, int i, EqualizerBand equalizerBand) {
        this.companion = adapter;
        this.position = i;
        this.item = equalizerBand;
    }

    @Override
    public final void onClick(View v) {
    }
}
