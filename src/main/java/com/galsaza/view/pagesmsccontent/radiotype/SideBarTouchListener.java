/*
 * Scrolls CategoryTabsFragment's list to the first row for the touched side-bar letter, using the
 * adapter's indexOfLetter on the string's first character.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.util.Log;

import com.galsaza.view.InputChangeListener;

final class SideBarTouchListener implements InputChangeListener {
	final CategoryTabsFragment owner;
	
	SideBarTouchListener(CategoryTabsFragment rf)
	{
		owner = rf;
	}

	
	  @Override
	  public void onInputChanged(String str) {
          Log.i("SIDE_BAR", str);
          // str must be non-empty because charAt(0) is read. A result of -1 means no row matches,
          // and nothing moves.
          int tmpT = owner.adapter.indexOfLetter(str.charAt(0));
          if (tmpT != -1) {
              owner.listView.setSelection(tmpT);
              owner.listView.smoothScrollToPosition(tmpT);
          }
      }
}
