// Stand-in for the UPnP library's DIDL-Lite document content (containers and items), for the browse callback.
package org.teleal.cling.support.model;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;

/**
 * Holds only containers and items; the library's content also carries desc metadata.
 */
public class DIDLContent {
	private final List<Container> containers = new ArrayList<Container>();
	private final List<Item> items = new ArrayList<Item>();

	public List<Container> getContainers() {
		return containers;
	}

	public List<Item> getItems() {
		return items;
	}

	public DIDLContent addContainer(Container container) {
		containers.add(container);
		return this;
	}

	public DIDLContent addItem(Item item) {
		items.add(item);
		return this;
	}

	public long getCount() {
		return containers.size() + items.size();
	}
}
