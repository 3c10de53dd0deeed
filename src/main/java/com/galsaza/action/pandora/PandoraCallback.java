/*
 * Callback for the Pandora login steps. onError carries no detail, and onSuccess receives the
 * queue entry that confirmed the login.
 */
package com.galsaza.action.pandora;

public interface PandoraCallback
{
  public abstract void onError();
  public abstract void onSuccess(Object result);
}
