/*
 * Dismiss listener for a search fragment popup; its callback reads the fragment's activity and
 * returns.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

    final SearchFragment fragment;

    PopupDismissListener(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public void onDismiss() {
        this.fragment.getActivity();
    }
}
