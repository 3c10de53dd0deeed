/*
 * Click listener that finishes the ImpressumAndDeclarationInfo activity it was created with,
 * closing that screen on any click.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

final class ImpressumCloseListener
        implements View.OnClickListener {

    final ImpressumAndDeclarationInfo activity;

    ImpressumCloseListener(final ImpressumAndDeclarationInfo activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
