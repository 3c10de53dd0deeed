package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.view.View;

/**
 * The cancel link hands off to the base fragment's exitOrSearch.
 */
final class CancelClickListener3 implements View.OnClickListener {

	final ChooseNetworkFragment outer;

	CancelClickListener3(ChooseNetworkFragment choosenetworkfragment) {
		outer = choosenetworkfragment;
	}

	@Override
	public final void onClick(View view) {
		outer.exitOrSearch();
	}
}
