/*
 * Closes the soft keyboard when Enter reaches the search box, without consuming the key.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.KeyEvent;
import android.view.View;

final class SearchKeyListener implements View.OnKeyListener
{
    final RhapsodySearchFragment owner;

    SearchKeyListener(RhapsodySearchFragment searchfragment)
    {
        owner = searchfragment;
    }

    public final boolean onKey(View view, int i, KeyEvent keyevent)
    {
        // Returning false lets the EditText still handle the key
        // itself.
        if(i == KeyEvent.KEYCODE_ENTER)
        {
            // Key down and key up both reach onKey, so one Enter press calls hideKeyboard once for
            // each.
            owner.hideKeyboard();
        }
        return false;
    }
}
