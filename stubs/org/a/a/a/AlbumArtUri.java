// Stand-in for the DIDL helper that gives an item's album-art URI, written from this app's caller.
package org.a.a.a;

import java.net.URI;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.item.Item;

public class AlbumArtUri {
	/** The item's upnp:albumArtURI as a string, or null when it has none. */
	public static String of(Item item) {
		if (item == null) return null;
		URI uri = item.getFirstPropertyValue(DIDLObject.Property.UPNP.ALBUM_ART_URI.class);
		return uri == null ? null : uri.toString();
	}
}
