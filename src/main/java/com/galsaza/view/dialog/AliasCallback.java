/*
 * Told the dialog's non-empty alias after a rename request succeeds.
 */
package com.galsaza.view.dialog;

public interface AliasCallback
{
  public abstract void onAliasSet(String alias);
}
