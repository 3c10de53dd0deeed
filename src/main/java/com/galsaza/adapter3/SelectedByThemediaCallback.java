/*
 * Gets the zero-based position of a tapped SelectedByThemediaAdapter row.
 */
package com.galsaza.adapter3;

public abstract interface SelectedByThemediaCallback
{
    public abstract void onSelectedByThemediaClick(int position);
}
