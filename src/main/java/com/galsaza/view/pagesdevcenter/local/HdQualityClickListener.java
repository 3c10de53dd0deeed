/*
 * Marks choice 2 (the HD row) as selected and redraws the check icons. The choice is saved only
 * when the confirm button is tapped.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.view.View;

final class HdQualityClickListener implements View.OnClickListener {
    final QualityChooseFragment outer;

    HdQualityClickListener(QualityChooseFragment qualityChooseFragment) {
        this.outer = qualityChooseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.outer.selectedQuality = 2;
        this.outer.updateQualityIcons();
    }
}
