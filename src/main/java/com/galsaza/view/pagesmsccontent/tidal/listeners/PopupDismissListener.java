/*
 * A popup window dismiss listener whose only action, on each dismissal, is to call the fragment's
 * getActivity.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener{
	final TidalSearchFragment fragment;
	
	PopupDismissListener(TidalSearchFragment fragment){
		this.fragment = fragment;
	}
	
	 @Override
    public final void onDismiss() {
        this.fragment.getActivity();
    }	  
}
