/*
 * Routes taps in the song options list. The cancel footer calls the cancel listener, if one is
 * set, and then dismisses the popup. Option rows report their index to the option listener.
 */
package com.galsaza.view.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.adapter.OptionAdapter;

final class SongOptionClickListener implements AdapterView.OnItemClickListener
{
	SongOptionClickListener(SongOptionsPopup songOptionsPopup) {
		popup = songOptionsPopup;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        OptionAdapter adapter = popup.getOptionsAdapter();
        if(adapter != null)
        {
            if(view == popup.cancelView)
            {
                if(popup.cancelListener != null)
                	popup.cancelListener.onCancel();
                popup.dismiss();
            } else
            if(popup.optionListener != null && pos > 0)
            {
            	// Position 0 is the header view, so pos - 1 is the index into the adapter's items.
            	// For example, the first option row sits at position 1 and is reported as 0.
            	popup.optionListener.onOptionSelected(pos - 1, adapter.getItems());
            }
        }
	}

	final SongOptionsPopup popup;
}
