/*
 * Receives a selection from the Pandora browse list, as a position plus the whole item list.
 */
package com.galsaza.action.pandora;

import java.util.List;

public interface BrowseListener
{
  public abstract void onItemSelected(int i, List<org.teleal.cling.support.c.a.b.d.SourceItemBase> list);
}
