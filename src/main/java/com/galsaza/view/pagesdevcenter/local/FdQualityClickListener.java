/*
 * Marks choice 3 (the FD row) as selected and redraws the check icons. Nothing is stored until the
 * confirm button runs saveSelectedQuality.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.view.View;

final class FdQualityClickListener implements View.OnClickListener {
    final QualityChooseFragment outer;

    FdQualityClickListener(QualityChooseFragment qualityChooseFragment) {
        this.outer = qualityChooseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.outer.selectedQuality = 3;
        this.outer.updateQualityIcons();
    }
}
