/*
 * Receives the zero-based position of a tapped SelectedByQobuzAdapter row.
 */
package com.galsaza.adapter3;

public abstract interface SelectedByQobuzCallback
{
    public abstract void onSelectedByQobuzClick(int position);
}
