/*
 * Routes a click on the cancel view to the owning fragment's exitOrSearch, the same call its
 * step-back handler makes.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.view.View;

/**
 * Handles cancel button click.
 */
final class CancelClickListener implements View.OnClickListener
{
    final DirectSelectDeviceFragment owner;

    CancelClickListener(DirectSelectDeviceFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        this.owner.exitOrSearch();
    }
}
