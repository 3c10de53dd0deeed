package org.teleal.cling.support.c.a.a;

import org.teleal.cling.support.c.a.e.MediaResource;
import org.teleal.cling.support.c.a.f.XmlEscape;

/**
 * Backup queue contexts of the login-bound radio services: a station or playlist of iHeartRadio
 * (forIHeartRadio) or Rhapsody (forRhapsody) is stored as a list without tracks, which the
 * speaker fills by itself from the search url with the logged-in user (Login_username).
 */
public final class LoginRadioQueueXml {

	public static String forIHeartRadio(MediaResource bean) {
		return build(bean, "1");
	}

	public static String forRhapsody(MediaResource bean) {
		return build(bean, "0");
	}

	private static String build(MediaResource bean, String radio) {
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" ?>");
		sb.append("<PlayList>");
		sb.append("<ListName>").append(XmlEscape.escape(XmlEscape.unescape(bean.listName))).append("</ListName>");
		sb.append("<ListInfo>");
		sb.append("<Radio>").append(radio).append("</Radio>");
		sb.append("<SourceName>").append(XmlEscape.escape(XmlEscape.unescape(bean.sourceName))).append("</SourceName>");
		sb.append("<SearchUrl>").append(XmlEscape.escape(XmlEscape.unescape(bean.searchUrl))).append("</SearchUrl>");
		sb.append("<TrackNumber>0</TrackNumber>");
		sb.append("<Quality>").append(bean.quality).append("</Quality>");
		sb.append("<LastPlayIndex>").append(bean.lastPlayIndex).append("</LastPlayIndex>");
		sb.append("<CurrentPage>").append(bean.currentPage).append("</CurrentPage>");
		sb.append("<TotalPages>").append(bean.totalPages).append("</TotalPages>");
		sb.append("<Login_username>").append(XmlEscape.escape(XmlEscape.unescape(bean.loginUsername))).append("</Login_username>");
		sb.append("</ListInfo>");
		sb.append("</PlayList>");
		return sb.toString();
	}
}
