/*
 * Callback for EditMusicAdapter row actions; each method gets the clicked row's index and the
 * adapter's full entry list.
 */
package com.galsaza.adapter;

import com.galsaza.model.NamedEntry;

import java.util.List;

public abstract interface EditCallback {
	public abstract void onDelete(int position, List<NamedEntry> entries);

	public abstract void onEdit(int position, List<NamedEntry> entries);
}
