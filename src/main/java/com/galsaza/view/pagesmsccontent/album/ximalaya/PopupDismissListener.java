/*
 * Dismiss listener for the search fragment's popup; onDismiss only calls getActivity and does not
 * use the result, so a dismissal changes no state.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final XmlySearchFragment owner;

    @Override
    public void onDismiss() {
        owner.getActivity();

    }

    PopupDismissListener(XmlySearchFragment owner) {
        this.owner = owner;
    }
}
