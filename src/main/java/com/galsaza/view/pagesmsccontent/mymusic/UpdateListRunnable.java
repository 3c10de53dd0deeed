/*
 * Runs on the folder fragment's handler with a list already filtered by ContentBrowseCallback. It
 * replaces the adapter's contents and redraws, then hands the empty-state check to
 * EmptyStateRunnable on the same handler.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import java.util.List;

final class UpdateListRunnable implements Runnable
{
	final ContentBrowseCallback callback;
	final List newList;

	UpdateListRunnable(ContentBrowseCallback callback, List newList)
	{
		this.callback = callback;
		this.newList = newList;
	}
	
	@Override
	public final void run()
	{
		// Clearing first ensures that rows from an earlier browse do not stay next to the new
		// ones.
		callback.fragment.adapter.clear();
		callback.fragment.adapter.addAll(newList);
		callback.fragment.adapter.notifyDataSetChanged();
		callback.fragment.showEmptyView(true);
		callback.fragment.handler.post(new EmptyStateRunnable(callback.fragment));
	}
}
