/*
 * Marks choice 1 (the SD row, saved as HIGH) as selected and redraws the check icons; saving waits
 * for the confirm button.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.view.View;

final class SdQualityClickListener implements View.OnClickListener {
    final QualityChooseFragment outer;

    SdQualityClickListener(QualityChooseFragment qualityChooseFragment) {
        this.outer = qualityChooseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.outer.selectedQuality = 1;
        this.outer.updateQualityIcons();
    }
}
