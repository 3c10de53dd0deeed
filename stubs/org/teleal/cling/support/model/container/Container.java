// Stand-in for the UPnP library's DIDL-Lite container (child count, searchable, child items and containers), written from this app's callers.
package org.teleal.cling.support.model.container;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.item.Item;

public class Container extends DIDLObject {
	public static final DIDLObject.Class CLASS = new DIDLObject.Class("object.container");

	protected Integer childCount;
	protected boolean searchable;
	protected List<Container> containers = new ArrayList<Container>();
	protected List<Item> items = new ArrayList<Item>();

	public Container() {
		this.clazz = CLASS;
	}

	public Container(String id, String parentID, String title, String creator, DIDLObject.Class clazz, Integer childCount) {
		super(id, parentID, title, creator, clazz);
		this.childCount = childCount;
	}

	public Integer getChildCount() {
		return childCount;
	}

	public void setChildCount(Integer childCount) {
		this.childCount = childCount;
	}

	public boolean isSearchable() {
		return searchable;
	}

	/** Sets whether the container can be searched. */
	public Container setSearchable(boolean searchable) {
		this.searchable = searchable;
		return this;
	}

	public List<Container> getContainers() {
		return containers;
	}

	public Container addContainer(Container container) {
		containers.add(container);
		return this;
	}

	public List<Item> getItems() {
		return items;
	}

	public Container addItem(Item item) {
		items.add(item);
		return this;
	}
}
