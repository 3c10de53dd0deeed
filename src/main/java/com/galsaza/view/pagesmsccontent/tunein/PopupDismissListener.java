/*
 * Popup dismiss listener tied to a TuneInSearchFragment; on dismiss it only reads the fragment's
 * activity and changes nothing.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener
{
    final TuneInSearchFragment fragment;
    
    @Override
    public void onDismiss() {
        fragment.getActivity();
    }
    
    PopupDismissListener(TuneInSearchFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
