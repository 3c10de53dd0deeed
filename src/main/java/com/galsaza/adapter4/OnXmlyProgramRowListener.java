/*
 * Receives a program row tap as just the tapped row's position.
 */
package com.galsaza.adapter4;

public abstract interface OnXmlyProgramRowListener
{
    abstract void onRowClick(int position);
}
