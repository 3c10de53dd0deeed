package org.teleal.cling.support.c.a.a;

import org.teleal.cling.support.c.a.e.b;
import org.teleal.cling.support.c.a.f.e;

/**
 * Backup queue contexts of the login-bound radio services: a station or playlist of iHeartRadio
 * (a) or Rhapsody (b) is stored as a list without tracks, which the speaker fills by itself
 * from the search url with the logged-in user (Login_username).
 */
public final class a_2 {

	public static String a(b bean) {
		return build(bean, "1");
	}

	public static String b(b bean) {
		return build(bean, "0");
	}

	private static String build(b bean, String radio) {
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" ?>");
		sb.append("<PlayList>");
		sb.append("<ListName>").append(e.a(e.b(bean.a))).append("</ListName>");
		sb.append("<ListInfo>");
		sb.append("<Radio>").append(radio).append("</Radio>");
		sb.append("<SourceName>").append(e.a(e.b(bean.b))).append("</SourceName>");
		sb.append("<SearchUrl>").append(e.a(e.b(bean.c))).append("</SearchUrl>");
		sb.append("<TrackNumber>0</TrackNumber>");
		sb.append("<Quality>").append(bean.k).append("</Quality>");
		sb.append("<LastPlayIndex>").append(bean.f).append("</LastPlayIndex>");
		sb.append("<CurrentPage>").append(bean.i).append("</CurrentPage>");
		sb.append("<TotalPages>").append(bean.j).append("</TotalPages>");
		sb.append("<Login_username>").append(e.a(e.b(bean.l))).append("</Login_username>");
		sb.append("</ListInfo>");
		sb.append("</PlayList>");
		return sb.toString();
	}
}
