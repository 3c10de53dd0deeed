/*
 * Touch listener that consumes every event by returning true; QualityChooseFragment sets it on its
 * root view so background touches stop there.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.view.MotionEvent;
import android.view.View;

final class QualityTouchListener implements View.OnTouchListener {
    final QualityChooseFragment outer;

    QualityTouchListener(QualityChooseFragment qualityChooseFragment) {
        this.outer = qualityChooseFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
