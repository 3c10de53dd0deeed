/*
 * Receives the zero-based position of a tapped StreamingAdapter row.
 */
package com.galsaza.adapter3;

public abstract interface StreamingCallback
{
    public abstract void onStreamingClick(int position);
}
