/*
 * Callback receiving the adapter position of a clicked search result row.
 */
package com.galsaza.adapter3;

public abstract interface OnItemClickListener
{
    public abstract void onItemClick(int position);
}
