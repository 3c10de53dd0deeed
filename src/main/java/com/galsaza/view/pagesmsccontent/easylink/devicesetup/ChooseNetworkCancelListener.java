/*
 * Click handler for the setup screen's cancel control; every click is passed straight to the
 * fragment's exitOrSearch method.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.view.View;

final class ChooseNetworkCancelListener implements View.OnClickListener {

	final ChooseNetworkFragment outer;

	ChooseNetworkCancelListener(ChooseNetworkFragment choosenetworkfragment) {
		outer = choosenetworkfragment;
	}

	@Override
	public final void onClick(View view) {
		outer.exitOrSearch();
	}
}
