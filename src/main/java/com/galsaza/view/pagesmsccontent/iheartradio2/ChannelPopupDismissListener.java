/*
 * Undoes the open state whenever the channel popup closes: it restores the pull-down background,
 * hides the foreground view and turns the arrow back.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;
import com.galsaza.MusicMecca.R;

final class ChannelPopupDismissListener implements android.widget.PopupWindow.OnDismissListener {
	final ChannelSelectorClickListener parent;

	ChannelPopupDismissListener(ChannelSelectorClickListener channelselectorclicklistener) {
		parent = channelselectorclicklistener;
	}

	@Override
	public final void onDismiss() {
		parent.fragment.pullDown.setBackgroundResource(R.drawable.icon_libg_f);
		parent.fragment.foreground.setVisibility(View.GONE);
		parent.fragment.rotateArrow(false);
	}
}
