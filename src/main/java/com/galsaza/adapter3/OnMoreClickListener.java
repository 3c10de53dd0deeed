/*
 * Callback receiving the position whose more button was clicked in search results.
 */
package com.galsaza.adapter3;

public abstract interface OnMoreClickListener
{
    public abstract void onMoreClick(int position);
}
