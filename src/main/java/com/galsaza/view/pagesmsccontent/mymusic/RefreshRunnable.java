/*
 * Redraws the USB disk list from the adapter's current items, and does nothing if the adapter has
 * not been created yet.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

final class RefreshRunnable implements Runnable
{
    final UsbDiskFragment fragment;

    RefreshRunnable(UsbDiskFragment usbdiskfragment)
    {
        fragment = usbdiskfragment;
    }

    @Override
    public final void run()
    {
        if(fragment.adapter != null)
            fragment.adapter.notifyDataSetChanged();
    }
}
