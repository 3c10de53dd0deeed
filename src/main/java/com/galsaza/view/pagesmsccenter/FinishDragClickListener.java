/*
 * Click listener that closes CurrPlayListDragActivity at once; this listener does nothing else
 * before finishing.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;

final class FinishDragClickListener implements View.OnClickListener {

    final CurrPlayListDragActivity activity;

    FinishDragClickListener(CurrPlayListDragActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
