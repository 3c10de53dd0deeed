/*
 * Tag object for a MyMusicAdapter separator row, holding the inflated row view that getView
 * styles.
 */
package com.galsaza.adapter;

import android.view.View;

final class MyMusicEmptyHolder {

	final MyMusicAdapter adapter;
	public MyMusicEmptyHolder(MyMusicAdapter adapter, View itemView) {
		this.adapter = adapter;
		this.itemView = itemView;
	}
	
	public
	View itemView;
	
}
