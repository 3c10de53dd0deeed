/*
 * Receives the zero-based position of a tapped chart row.
 */
package com.galsaza.adapter3;

public abstract interface StreamingChartsCallback
{
    public abstract void onStreamingChartsClick(int position);
}
