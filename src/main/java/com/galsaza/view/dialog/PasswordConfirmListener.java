/*
 * Receives a password that PasswordDialog has accepted, at least five characters long.
 */
package com.galsaza.view.dialog;

public abstract interface PasswordConfirmListener	
{

	public abstract void onPasswordEntered(String password);
}
