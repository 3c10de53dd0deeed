package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.view.View;

/**
 * Forwards a click on a list row to the adapter's item select listener.
 */
final class HeaderClickListener implements View.OnClickListener
{
    final DeviceListAdapter adapter;
    final int position;

    HeaderClickListener(DeviceListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        // Does nothing until the adapter has a listener. The position is passed on unchanged.
        if (this.adapter.itemSelectListener != null)
            this.adapter.itemSelectListener.selectItem(this.position);
    }
}
