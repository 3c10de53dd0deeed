// Stand-in for the UPnP library's DIDL-Lite music track (album and artist properties), written from this app's callers.
package org.teleal.cling.support.model.item;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.PersonWithRole;
import org.teleal.cling.support.model.Res;

/**
 * Extends Item directly here, while the library's MusicTrack extends AudioItem.
 */
public class MusicTrack extends Item {
	public static final DIDLObject.Class CLASS = new DIDLObject.Class("object.item.audioItem.musicTrack");

	public MusicTrack() {
		this.clazz = CLASS;
	}

	public MusicTrack(String id, String parentID, String title, String creator, String album, PersonWithRole artist, Res... resources) {
		super(id, parentID, title, creator, CLASS, resources);
		if (album != null) addProperty(new DIDLObject.Property.UPNP.ALBUM(album));
		if (artist != null) addProperty(new DIDLObject.Property.UPNP.ARTIST(artist));
	}

	public String getAlbum() {
		return getFirstPropertyValue(DIDLObject.Property.UPNP.ALBUM.class);
	}

	public PersonWithRole getFirstArtist() {
		return getFirstPropertyValue(DIDLObject.Property.UPNP.ARTIST.class);
	}
}
