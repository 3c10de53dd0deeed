/*
 * Starts the upgrade flow through UpgradeHelper for AboutFragment's activity, and does nothing if
 * the fragment is no longer attached.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.view.View;

import com.galsaza.utils.upgrade.UpgradeHelper;

final class UpgradeClickListener implements View.OnClickListener {
    final AboutFragment outer;

    UpgradeClickListener(AboutFragment aboutFragment) {
        this.outer = aboutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.outer.getActivity() != null) {
            UpgradeHelper.startUpgrade(this.outer.getActivity());
        }
    }
}
