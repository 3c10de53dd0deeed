/*
 * Groups the views of one streaming-chart row with their owning adapter. The view fields start
 * null until the adapter assigns them.
 */
package com.galsaza.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of one streaming-chart row, filled by StreamingChartsAdapter.
 */
final class StreamingChartsHolder
{
    final StreamingChartsAdapter owner;
    View itemView;
    TextView numberText;
    ImageView icon;
    TextView titleText;
    TextView descriptionText;
    TextView infoText1;
    TextView infoText2;

    StreamingChartsHolder(StreamingChartsAdapter owner)
    {
        this.owner = owner;
    }
}
