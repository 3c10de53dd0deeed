/*
 * On a click, shows the fragment's progressDialog anchored at the clicked view, then hides the
 * soft keyboard.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.view.View;

final class OptionsClickListener implements View.OnClickListener {
    final XmlySearchFragment owner;

    @Override
    public void onClick(final View v) {

    	owner.progressDialog.show(v);
        owner.hideKeyboard();
       owner.getActivity();
    }
    
    
    
    OptionsClickListener(XmlySearchFragment owner) {
        this.owner = owner;
    }
}
