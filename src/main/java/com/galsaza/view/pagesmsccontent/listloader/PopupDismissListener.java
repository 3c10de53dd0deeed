/*
 * Dismiss callback that SearchFragment.bindListeners attaches to its search-history popup; it
 * keeps the fragment it was built for.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener
{

    final SearchFragment fragment;

    PopupDismissListener(SearchFragment searchfragment)
    {
        fragment = searchfragment;
    }

    @Override
    public final void onDismiss()
    {
        fragment.getActivity();
    }
}
