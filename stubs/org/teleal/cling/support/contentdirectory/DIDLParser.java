// Stand-in for the UPnP library's DIDL-Lite reader (the Result of a ContentDirectory Browse), for the browse callback.
package org.teleal.cling.support.contentdirectory;

import java.net.URI;

import org.teleal.cling.model.XmlUtil;
import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.PersonWithRole;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;
import org.teleal.cling.support.model.item.MusicTrack;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DIDLParser {
	public DIDLContent parse(String xml) throws Exception {
		DIDLContent content = new DIDLContent();
		// Null or blank XML gives an empty content here, whereas the library's parser throws a
		// RuntimeException for null or empty XML.
		if (xml == null || xml.trim().length() == 0) return content;
		Document doc = XmlUtil.parse(xml);
		for (Element e : XmlUtil.children(doc.getDocumentElement())) {
			String name = XmlUtil.name(e);
			if (name.equals("container")) {
				Container c = new Container();
				fill(c, e);
				String count = e.getAttribute("childCount");
				if (count.length() > 0) {
					try {
						c.setChildCount(Integer.valueOf(count.trim()));
					} catch (NumberFormatException ignored) {
					}
				}
				c.setSearchable("1".equals(e.getAttribute("searchable")) || "true".equalsIgnoreCase(e.getAttribute("searchable")));
				content.addContainer(c);
			} else if (name.equals("item")) {
				String clazz = XmlUtil.childText(e, "class");
				Item item = clazz != null && clazz.startsWith(MusicTrack.CLASS.getValue()) ? new MusicTrack() : new Item();
				fill(item, e);
				content.addItem(item);
			}
		}
		return content;
	}

	private static void fill(DIDLObject o, Element e) {
		o.setId(e.getAttribute("id"));
		o.setParentID(e.getAttribute("parentID"));
		String restricted = e.getAttribute("restricted");
		o.setRestricted(restricted.length() == 0 || "1".equals(restricted) || "true".equalsIgnoreCase(restricted));
		// Only these child elements are read and any other (such as dc:date or dc:description) is
		// dropped, while the library's parser keeps many more.
		for (Element child : XmlUtil.children(e)) {
			String name = XmlUtil.name(child);
			String text = child.getTextContent().trim();
			if (name.equals("title")) {
				o.setTitle(text);
			} else if (name.equals("creator")) {
				o.setCreator(text);
			} else if (name.equals("class")) {
				o.setClazz(new DIDLObject.Class(text));
			} else if (name.equals("res")) {
				Res res = new Res(child.getAttribute("protocolInfo"), size(child.getAttribute("size")), text);
				if (child.getAttribute("duration").length() > 0) res.setDuration(child.getAttribute("duration"));
				o.addResource(res);
			} else if (name.equals("album")) {
				o.addProperty(new DIDLObject.Property.UPNP.ALBUM(text));
			} else if (name.equals("artist")) {
				o.addProperty(new DIDLObject.Property.UPNP.ARTIST(new PersonWithRole(text, child.getAttribute("role"))));
			} else if (name.equals("genre")) {
				o.addProperty(new DIDLObject.Property.UPNP.GENRE(text));
			} else if (name.equals("originalTrackNumber")) {
				try {
					o.addProperty(new DIDLObject.Property.UPNP.ORIGINAL_TRACK_NUMBER(Integer.valueOf(text)));
				} catch (NumberFormatException ignored) {
				}
			} else if (name.equals("albumArtURI")) {
				try {
					o.addProperty(new DIDLObject.Property.UPNP.ALBUM_ART_URI(URI.create(text.replace(" ", "%20"))));
				} catch (IllegalArgumentException ignored) {
				}
			}
		}
	}

	private static Long size(String s) {
		if (s == null || s.length() == 0) return null;
		try {
			return Long.valueOf(s.trim());
		} catch (NumberFormatException ex) {
			return null;
		}
	}
}
