/*
 * Per-row click handler that stores its position and, on click, passes it to StreamingAdapter's
 * listener when that listener is not null.
 */
package com.galsaza.adapter3;

import android.view.View;

final class StreamingClickListener implements View.OnClickListener
{
    final StreamingAdapter owner;
    final int position;

    StreamingClickListener(StreamingAdapter streamingadapter, int position)
    {
        owner = streamingadapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (owner.listener != null)
            owner.listener.onStreamingClick(position);
    }
}
