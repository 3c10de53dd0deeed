/*
 * Holds the root view, expandable grid and title of one row, tied to the PlaylistAdapter that
 * created it.
 */
package com.galsaza.adapter2;

import android.view.View;
import android.widget.TextView;

import com.galsaza.view.ExpendGridView;

final class GridHolder {
    final PlaylistAdapter owner;

	View rootView;
	ExpendGridView gridView;
	TextView titleView;
	
	GridHolder(PlaylistAdapter adapter)
	{
    	this.owner = adapter;
    }
}
