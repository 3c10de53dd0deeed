/*
 * Receives the position of a clicked row from SecondaryItemClickListener.
 */
package com.galsaza.adapter3;

public abstract interface PrimaryClickCallback
{
    public abstract void onPrimaryItemClick(int position);
}
