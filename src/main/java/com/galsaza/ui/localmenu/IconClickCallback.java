/*
 * Callback for a tap on a row's on/off image, receiving the row index, the band list and the
 * tapped view.
 */
package com.galsaza.ui.localmenu;

import android.widget.ImageView;

import com.galsaza.model.equalizer.EqualizerBand;

import java.util.List;

public interface IconClickCallback {
    void onIconClick(int i, List<EqualizerBand> list, ImageView imageView);
}
