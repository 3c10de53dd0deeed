/*
 * Called on every text change in a TextInputDialog with the current text and that dialog's confirm
 * button.
 */
package com.galsaza.view.dialog;

import android.widget.Button;

public abstract interface  TextChangeListener
{

	public abstract void onInputChanged(CharSequence s,Button button);

}
