/*
 * Click handler made for one bound chart row; it holds that row's position and reports it to the
 * adapter's listener on click, if a listener is set.
 */
package com.galsaza.adapter3;

import android.view.View;

final class StreamingChartsClickListener implements View.OnClickListener
{
    final StreamingChartsAdapter owner;
    final int position;

    StreamingChartsClickListener(StreamingChartsAdapter streamingchartsadapter, int position)
    {
        owner = streamingchartsadapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (owner.listener != null)
            owner.listener.onStreamingChartsClick(position);
    }
}
