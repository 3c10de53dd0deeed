/*
 * Receives clicks from MenuGroupAdapter's inner lists: on/off icon taps from preset-zero groups,
 * and row taps from all other groups.
 */
package com.galsaza.ui.localmenu;

import android.widget.ImageView;

import com.galsaza.model.equalizer.EqualizerBand;

import java.util.List;

public interface MenuGroupListener {
    void onIconClick(int i, List<EqualizerBand> list, ImageView imageView);

    void onItemSelected(int i);
}
