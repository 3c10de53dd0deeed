/*
 * Keeps a streaming row's root view, title and icon so StreamingAdapter can bind a reused row
 * without new lookups.
 */
package com.galsaza.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class StreamingHolder
{
    final StreamingAdapter owner;
    public ImageView icon;
    public View itemView;
    public TextView title;

    public StreamingHolder(StreamingAdapter streamingadapter)
    {
        owner = streamingadapter;
        itemView = null;
        title = null;
        icon = null;
    }
}
