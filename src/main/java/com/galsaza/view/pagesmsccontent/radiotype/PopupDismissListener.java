/*
 * When the popup closes, the listener only calls getActivity on the fragment and changes no
 * fragment state.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

    final RadioSearchFragment owner;

    PopupDismissListener(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        this.owner.getActivity();
    }
}
