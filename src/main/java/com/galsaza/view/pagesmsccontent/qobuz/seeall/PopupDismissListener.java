package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	final IHeartContentFragment owner;
	
	PopupDismissListener(IHeartContentFragment owner1) {
		owner = owner1;
	}
	
	@Override public final void onDismiss() {
		owner.getActivity();
	}
}
