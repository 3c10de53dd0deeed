/*
 * Click handler that MyRadioFragment attaches to its login control in the logged-in state; each
 * click shows the logout confirmation dialog.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;

final class MyRadioLogoutListener
	implements View.OnClickListener {
	
	final MyRadioFragment fragment;
	
	MyRadioLogoutListener(MyRadioFragment fragment) {
		this.fragment = fragment;
	}

    @Override
        public final void onClick(View v) {

      	  fragment.showLogoutDialog();
    }
}
