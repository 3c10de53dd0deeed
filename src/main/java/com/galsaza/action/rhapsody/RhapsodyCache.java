/*
 * Holds one process-wide instance with a category list and an extra-items list. refresh asks the
 * music service API for featured tags through ExtraItemsCallback, which writes the extras straight
 * into the package-visible field. clear drops both lists.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.model.rhapsody.Category;
import com.galsaza.model.rhapsody.TrackNode;

import java.util.List;

/**
 * Cache keeps Rhapsody data for the lifetime of the application.
 */
public final class RhapsodyCache {
	
	private static final RhapsodyCache instance = new RhapsodyCache();
	
	private List<Category> items;
	/**
	 * Package-visible so ExtraItemsCallback can assign it directly when a refresh completes.
	 */
	List<TrackNode> extraItems;

	private RhapsodyCache() {
		items = null;
		extraItems = null;
	}

	public static RhapsodyCache getInstance() {
		return instance;
	}
	
	public final void refresh(ListCallback callback) {
		// The callback keeps a reference to this cache so it can store the result before notifying
		// the caller's listener.
		ExtraItemsCallback extraItemsCallback = new ExtraItemsCallback(this, callback);
		MusicServiceApi.getFeaturedTags(extraItemsCallback);
	}

	public final void setExtraItems(List<TrackNode> list) {
		this.extraItems = list;
	}

	public final List<Category> getItems() {
		return items;
	}
	
	public final List<TrackNode> getExtraItems() {
		return extraItems;
	}
	
	public final void clear() {
		// Only a non-empty list is cleared and set to null; an empty list stays referenced.
		if (this.items != null && this.items.size() > 0) {
			this.items.clear();
			this.items = null;
		}
		if (this.extraItems != null && this.extraItems.size() > 0) {
			this.extraItems.clear();
			this.extraItems = null;
		}
	}

}
