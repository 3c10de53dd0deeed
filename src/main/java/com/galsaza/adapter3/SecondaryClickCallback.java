/*
 * Receives the position of a clicked row from PrimaryItemClickListener.
 */
package com.galsaza.adapter3;

public abstract interface SecondaryClickCallback
{
    public abstract void onSecondaryItemClick(int position);
}
