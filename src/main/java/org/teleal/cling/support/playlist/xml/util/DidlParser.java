package org.teleal.cling.support.playlist.xml.util;

import com.galsaza.model.AlbumInfo;

import org.teleal.cling.support.c.a.f.XmlEscape;

/**
 * DIDL-Lite metadata of one track for the <Metadata> element of a queue xml, escaped as a whole so
 * it sits in the element as text (the form c.a.f.DidlMetadata reads back).
 */
public final class DidlParser {

	public static String buildMetadata(AlbumInfo item) {
		StringBuilder sb = new StringBuilder();
		sb.append("<DIDL-Lite ");
		sb.append("xmlns:dc=\"http://purl.org/dc/elements/1.1/\" ");
		sb.append("xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" ");
		sb.append("xmlns:song=\"www.vendor.example/song/\" ");
		sb.append("xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\"> ");
		sb.append("<upnp:class>object.item.audioItem.musicTrack</upnp:class> ");
		sb.append("<item> ");
		sb.append("<song:bitrate>").append(item.bitrate).append("</song:bitrate> ");
		sb.append("<song:id>").append(item.songId).append("</song:id>");
		sb.append("<song:singerid>").append(item.singerId).append("</song:singerid>");
		sb.append("<song:albumid>").append(item.albumId).append("</song:albumid>");
		// duration 1 is AlbumInfo's "unknown" default and is written as 0
		sb.append("<res protocolInfo=\"http-get:*:audio/mpeg:DLNA.ORG_PN=MP3;DLNA.ORG_OP=01;\" duration=\"")
				.append(item.duration != 1L ? item.duration : 0).append("\">")
				.append(XmlEscape.escape(XmlEscape.unescape(item.playUri))).append("</res>");
		sb.append("<dc:title>").append(XmlEscape.escape(XmlEscape.unescape(item.title))).append("</dc:title> ");
		sb.append("<upnp:artist>").append(XmlEscape.escape(XmlEscape.unescape(item.artist))).append("</upnp:artist> ");
		sb.append("<upnp:album>").append(XmlEscape.escape(XmlEscape.unescape(item.album))).append("</upnp:album> ");
		sb.append("<upnp:albumArtURI>").append(XmlEscape.escape(XmlEscape.unescape(item.albumArtUri))).append("</upnp:albumArtURI> ");
		sb.append("</item> ");
		sb.append("</DIDL-Lite> ");
		return XmlEscape.escape(sb.toString());
	}
}
