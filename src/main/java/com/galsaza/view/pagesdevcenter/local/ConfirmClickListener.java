/*
 * Confirms the quality screen: saveSelectedQuality stores the current choice, then the fragment
 * back stack is popped to leave the screen.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final QualityChooseFragment outer;

    ConfirmClickListener(QualityChooseFragment qualityChooseFragment) {
        this.outer = qualityChooseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int quality = this.outer.selectedQuality;
        QualityChooseFragment.saveSelectedQuality(this.outer);
        FragmentActivity activity = this.outer.getActivity();
        // getActivity is null once the fragment is detached. The save above still runs in that
        // case; only the navigation is skipped.
        if (activity != null && activity.getSupportFragmentManager() != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
