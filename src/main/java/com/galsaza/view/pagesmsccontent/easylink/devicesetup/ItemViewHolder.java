package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of a row in the device list.
 */
public final class ItemViewHolder
{
    /**
     * Row view references for DeviceListAdapter; owner is the adapter the row belongs to.
     */
    final DeviceListAdapter owner;

    public ItemViewHolder(DeviceListAdapter owner)
    {
        this.owner = owner;
    }

    RelativeLayout itemContainer;
    public TextView nameText;
    public TextView detailText;
    public ImageView itemIcon;
}
