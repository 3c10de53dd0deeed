/*
 * Click listener for an image in DeviceInfoAdapter that forwards the click to the adapter's
 * completion listener.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galsaza.model.ConnectParams;

final class ImageClickListener
        implements View.OnClickListener {

    final DeviceInfoAdapter holder;
    final ImageView image;
    final boolean enabled;
    final ConnectParams item;

    ImageClickListener(DeviceInfoAdapter fragment, ImageView imageview, boolean flag, ConnectParams connectparams) {
        holder = fragment;
        image = imageview;
        enabled = flag;
        item = connectparams;
    }

    @Override
    public final void onClick(View view) {
        // A click does nothing when the adapter has no clickListener set.
        if(holder.clickListener != null)
            holder.clickListener.onDone();
    }
}
