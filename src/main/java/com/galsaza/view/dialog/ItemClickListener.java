/*
 * Receives an item's index, already adjusted for list headers by ItemClickHandler, together with
 * the full item list.
 */
package com.galsaza.view.dialog;

import com.galsaza.model.ContentType;

import java.util.List;

public abstract interface ItemClickListener {
	public abstract void onItemClick(int position, List<ContentType> lst);
}
