/*
 * Callback that receives one selected index as an int.
 */
package com.galsaza.view.dialog;

public abstract interface IndexSelectListener {
	public abstract void onIndexSelected(int index);
}
