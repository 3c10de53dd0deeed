/*
 * Flips the tapped speaker's selected flag and redraws the list, so its check mark follows.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import android.view.View;
import android.widget.AdapterView;

final class SpeakerItemClickListener implements AdapterView.OnItemClickListener {

	final SpeakerSelectFragment owner;
	SpeakerItemClickListener(SpeakerSelectFragment speakerselectfragment) {
		owner=speakerselectfragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter stays null when no device qualifies, and taps then do nothing.
		if(owner.adapter != null) {
			owner.adapter.getItems().get(position).selected = !owner.adapter.getItems().get(position).selected;
			owner.adapter.notifyDataSetChanged();
		}
	}

	
}
