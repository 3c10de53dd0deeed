/*
 * Forwards each edit in a TextInputDialog's field to its TextChangeListener together with the
 * confirm button, so the caller can enable or restyle confirm as the text changes.
 */
package com.galsaza.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;

final class InputTextWatcher implements TextWatcher
{
	
	final TextInputDialog dialog;
	
	InputTextWatcher(TextInputDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public final void afterTextChanged(Editable s)
	{
	
		
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
	
		
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count)
	{
		
		
		if(dialog.textChangeListener!=null)
		{
			// Also runs for the initial text, because onCreate adds this watcher before it calls
			// setText on the field.
			dialog.textChangeListener.onInputChanged(s,dialog.confirmButton);
		}
		
	}
	
}
