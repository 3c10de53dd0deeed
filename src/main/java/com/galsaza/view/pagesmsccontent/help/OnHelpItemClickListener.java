/*
 * Callback for a tap on a help row, given its zero-based position in the list.
 */
package com.galsaza.view.pagesmsccontent.help;

public abstract interface OnHelpItemClickListener
{
  public abstract void onItemClick(int position);
}
