/*
 * Click handler set on MyMusicAdapter separator rows; its click method does nothing with the tap.
 */
package com.galsaza.adapter;

import android.view.View;

final class EmptyRowClickListener implements View.OnClickListener {

	final MyMusicAdapter adapter;
	EmptyRowClickListener(MyMusicAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
}
