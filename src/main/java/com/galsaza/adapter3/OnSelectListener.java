/*
 * Callback receiving the position selected through a PositionClickListener.
 */
package com.galsaza.adapter3;

public abstract interface OnSelectListener
{
    public abstract void onSelect(int position);
}
