/*
 * Closes the search keyboard whenever the results view scrolls, after logging the four scroll
 * values.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;

import com.galsaza.view.ScrollListener;

final class SearchScrollListener
    implements ScrollListener
{
    final RhapsodySearchFragment owner;

    SearchScrollListener(RhapsodySearchFragment searchfragment)
    {
        owner = searchfragment;
    }

    public final void onScroll(int i, int j, int k, int l)
    {
        // The log labels the arguments as new and old left and top offsets.
        Log.i("RHAPSODY", (new StringBuilder()).append("l:").append(i).append("   t:").append(j).append("   oldl:").append(k).append("  oldt:").append(l).toString());
        owner.hideKeyboard();
    }
}
