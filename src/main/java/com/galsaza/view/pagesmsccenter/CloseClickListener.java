/*
 * Finishes the owning CurrPlayListActivity when the view this listener is attached to is clicked,
 * which closes that screen.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final CurrPlayListActivity activity;
    
    CloseClickListener(CurrPlayListActivity activity) {
        super();
    	this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    	this.activity.finish();
    }
}
