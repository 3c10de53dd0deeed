// Stand-in for the UPnP library's DIDL-Lite item, written from this app's callers.
package org.teleal.cling.support.model.item;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.Res;

public class Item extends DIDLObject {
	public static final DIDLObject.Class CLASS = new DIDLObject.Class("object.item");

	public Item() {
		this.clazz = CLASS;
	}

	public Item(String id, String parentID, String title, String creator, DIDLObject.Class clazz) {
		super(id, parentID, title, creator, clazz);
	}

	public Item(String id, String parentID, String title, String creator, DIDLObject.Class clazz, Res... resources) {
		super(id, parentID, title, creator, clazz);
		for (Res r : resources) addResource(r);
	}
}
