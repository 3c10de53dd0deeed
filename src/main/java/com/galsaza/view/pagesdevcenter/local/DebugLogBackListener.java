/*
 * Forwards a click on its view to DebugLogFragment.handleBack, passing the fragment it was built
 * with.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.view.View;

final class DebugLogBackListener implements View.OnClickListener {
    final DebugLogFragment owner;

    DebugLogBackListener(DebugLogFragment _owner) {
        owner = _owner;
    }

    @Override
    public final void onClick(View v) {
        DebugLogFragment.handleBack(owner);
    }
}
