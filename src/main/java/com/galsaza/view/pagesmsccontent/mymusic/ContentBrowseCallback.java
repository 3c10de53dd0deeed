/*
 * Filters the items returned by a UPnP ContentDirectory browse and hands the kept ones to the
 * owning FolderDetailFragment. receivedItems builds a new filtered list and posts an
 * UpdateListRunnable to the fragment's handler, so the adapter is changed only through that
 * handler. failure shows the fragment's empty view instead.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import java.util.ArrayList;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.tracksort.SortedContainerBrowse;
import org.teleal.cling.support.model.container.Container;

import com.galsaza.model.BrowseItem;

import org.dalradex.db.util.ContainerFilter;

final class ContentBrowseCallback extends SortedContainerBrowse
{
	/**
	 * Owning fragment. UpdateListRunnable reads its adapter, handler and empty-view methods
	 * through this reference.
	 */
	final FolderDetailFragment fragment;

	ContentBrowseCallback(FolderDetailFragment owner, Service service, Container container)
	{
		super(service, container);
		this.fragment = owner;
	}

	@Override
	public final void receivedItems(ArrayList<BrowseItem> list)
	{
		// Non-container items are always kept. A container is kept when it is searchable, or when
		// it is neither hidden nor excluded. A container whose getContainer is null is dropped.
		ArrayList<BrowseItem> newList = new ArrayList<>();
		for (BrowseItem next : list)
		{
			if (next.isContainer())
			{
				Container bc = next.getContainer();
				if (bc != null)
				{
					if (ContainerFilter.isSearchable(bc) || (!ContainerFilter.isHidden(bc) && !ContainerFilter.isExcluded(bc)))
					{
						newList.add(next);
					}
				}
			}
			else
			{
				newList.add(next);
			}
		}
		// The list is not applied here. Posting it makes the adapter update run on the handler's
		// thread, whatever thread delivered the browse result.
		this.fragment.handler.post(new UpdateListRunnable(this, newList));
	}
	
	@Override
	public final void failure(ActionInvocation invocation, org.teleal.cling.model.message.UpnpResponse response, String defaultMsg)
	{
		// The superclass failure handling runs first. Then the empty view is shown at once and the
		// empty-state check is queued on the same handler.
		super.failure(invocation, response, defaultMsg);
		fragment.showEmptyView(true);
		fragment.handler.post(new EmptyStateRunnable(this.fragment));
	}
}
