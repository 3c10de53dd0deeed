/*
 * Receives the zero-based position of a tapped side menu row.
 */
package com.galsaza.adapter3;

public abstract interface SlideMenuCallback
{
    public abstract void onSlideMenuClick(int position);
}
