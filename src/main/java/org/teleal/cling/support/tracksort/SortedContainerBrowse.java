/*
 * Browses one container and reorders the reply before handing it on. received turns each child
 * container into a BrowseItem first. It then splits the items into music tracks and everything
 * else, sorts only the tracks with PlaylistSorter, and appends the other items after them. The
 * finished list goes to receivedItems.
 */
package org.teleal.cling.support.tracksort;

import com.galsaza.model.BrowseItem;

import java.util.ArrayList;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.contentdirectory.callback.Browse;
import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;
import org.teleal.cling.support.model.item.MusicTrack;

/**
 * ContentDirectory Browse of one container of a DLNA server: the sub-containers first, then the
 * items, music tracks in album order, all as BrowseItems handed to receivedItems(ArrayList).
 */
public abstract class SortedContainerBrowse extends Browse {
	/**
	 * Kept because each BrowseItem built in received needs the service it came from.
	 */
	private final Service service;

	public SortedContainerBrowse(Service service, Container container) {
		super(service, container.getId());
		this.service = service;
	}

	@Override
	public void received(ActionInvocation invocation, DIDLContent didl) {
		ArrayList<BrowseItem> list = new ArrayList<BrowseItem>();
		// Containers keep the order the server sent them in and always come before any item.
		for (Container child : didl.getContainers()) {
			list.add(new BrowseItem(child, service, Boolean.FALSE));
		}
		ArrayList<BrowseItem> tracks = new ArrayList<BrowseItem>();
		ArrayList<BrowseItem> others = new ArrayList<BrowseItem>();
		for (Item item : didl.getItems()) {
			if (item instanceof MusicTrack) {
				tracks.add(new BrowseItem(item, service));
			} else {
				others.add(new BrowseItem(item, service));
			}
		}
		// Only tracks are sorted. Non-track items stay in server order at the end of the list.
		new PlaylistSorter().sort(tracks);
		list.addAll(tracks);
		list.addAll(others);
		// A reply with no containers and no items still calls receivedItems, with an empty list.
		receivedItems(list);
	}

	public abstract void receivedItems(ArrayList<BrowseItem> list);

	/** The browse failed; subclasses call this first. */
	@Override
	public void failure(ActionInvocation invocation, org.teleal.cling.model.message.UpnpResponse response, String defaultMsg) {
		android.util.Log.w("Browse", "browse failed: " + defaultMsg);
	}
}
