/*
 * Empties the overview page's name field on any click it receives.
 */
package com.galsaza.view.devsetting.creative;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
    final SpeakerGroupOverviewFragment owner;

    ClearClickListener(SpeakerGroupOverviewFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        owner.nameEdit.setText("");
    }
}
