/*
 * Jumps RadioTypeFragment's list to the first row for the letter touched on the side bar, found
 * through the adapter's indexOfLetter. A result of -1 means no row matches, and the list stays
 * where it is.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.util.Log;

import com.galsaza.view.InputChangeListener;

final class ListSideBarListener implements InputChangeListener {
	final RadioTypeFragment owner;
	ListSideBarListener(RadioTypeFragment frag)
	{
		owner = frag;
	}
	
	 @Override
     public void onInputChanged(String str) {
         Log.i("SIDE_BAR", str);
         int tmpT = owner.listAdapter.indexOfLetter(str.charAt(0));
         if (tmpT != -1) {
             owner.listView.setSelection(tmpT);
             owner.listView.smoothScrollToPosition(tmpT);
         }
     }
}
