/*
 * Toggles the channel popup under the pull-down bar. The popup is built once and kept in the
 * fragment, and its dismiss and item listeners are bound to this listener so they reach the same
 * fragment. Each opening reloads the names and marks the current channel, and the dismiss listener
 * undoes the visual changes made here.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.annotation.TargetApi;
import android.view.Gravity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.menu.combobox.ComboBoxPopup;

final class ChannelSelectorClickListener implements android.view.View.OnClickListener {
	final IHeartLiveRadioFragment fragment;

	ChannelSelectorClickListener(IHeartLiveRadioFragment iheartliveradiofragment) {
		fragment = iheartliveradiofragment;
	}

	@Override
	@TargetApi(19)
	public final void onClick(View view) {
		int i = fragment.pullDown.getLeft();
		int j = fragment.contentLayout.getHeight();
		int location[] = new int[2];
		fragment.pullDown.getLocationOnScreen(location);
		int k = fragment.pullDown.getHeight();
		if (view == fragment.pullDown) {
			if (fragment.channelPopup == null) {
				// Width matches the bar and height is five sixths of the content area, fixed at
				// first creation; for example, a 600 px content area gives a 500 px popup.
				fragment.channelPopup = new ComboBoxPopup(fragment.getActivity(),
						fragment.pullDown.getWidth(), j * 5 / 6);
				fragment.channelPopup.setOnDismissListener(new ChannelPopupDismissListener(this));
				fragment.channelPopup.setItems(fragment.channelNames);
				fragment.channelPopup.setSelectedIndex(0);
				fragment.channelPopup.setOnItemClickListener(new ChannelItemClickListener(this));
			}
			if (!fragment.channelPopup.isShowing()) {
				fragment.foreground.setVisibility(View.VISIBLE);
				// Names and selection are set again on every opening, so the list reflects the
				// fragment's channelNames and currentIndex at that moment.
				fragment.channelPopup.setItems(fragment.channelNames);
				fragment.channelPopup.setSelectedIndex(fragment.currentIndex);
				fragment.channelPopup.showAsDropDown(fragment.pullDown, 0, 0, Gravity.NO_GRAVITY);
				fragment.pullDown.setBackgroundResource(R.drawable.sourcemanage_iheartliveradio_002);
				fragment.rotateArrow(true);
				return;
			}
			// A click while the popup is open closes it, and ChannelPopupDismissListener then
			// resets the bar and the arrow.
			fragment.foreground.setVisibility(View.GONE);
			fragment.channelPopup.dismiss();
		}
	}
}
