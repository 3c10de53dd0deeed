/*
 * A click listener with an empty onClick, so a view given it does nothing when clicked; the
 * adapter and position are only stored.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.view.View;

final class NoopClickListener implements View.OnClickListener
{
    final DeviceListAdapter adapter;
    final int position;

    NoopClickListener(DeviceListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
    }
}
