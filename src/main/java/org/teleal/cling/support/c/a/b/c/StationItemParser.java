/*
 * Builds a StationItem from one DIDL item. The common fields are copied from the DidlMetadata
 * parse. The id of the last matching item tag becomes genre2, the song:subid text becomes label,
 * and the parsed typeDescription becomes language.
 */
package org.teleal.cling.support.c.a.b.c;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.m.a.StationItem;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.teleal.cling.support.c.a.f.DidlMetadata;
import org.teleal.cling.support.c.a.f.XmlEscape;

public final class StationItemParser {

	public static synchronized StationItem parse(String xml) {
		StationItem vo = new StationItem();
		AlbumInfo album = DidlMetadata.parse(xml);
		vo.copyFrom(album);
		String id = "";
		Pattern p = Pattern.compile("<item([' ']+)id=\"([^\"]*)\"");
		Matcher m = p.matcher(xml);
		while (m.find()) {
			id = m.group(2);
		}

		vo.genre2 = XmlEscape.unescape(id);
		vo.genre2 = vo.genre2.replace("<![CDATA[", "");
		vo.genre2 = vo.genre2.replace("]]>", "");

		String label = "";
		try {
			// Without the opening tag, label stays empty. A missing closing tag makes substring
			// throw, and label then stays empty.
			if (xml.contains("<song:subid>")) {
				label = xml.substring(xml.indexOf("<song:subid>"),
						xml.indexOf("</song:subid>"));
				label = label.replace("<song:subid>", "");
			}
		} catch (Exception ex) {
			// a malformed subid leaves the label empty
		}

		vo.language = album.typeDescription;
		vo.label = label;
		return vo;
	}

}
