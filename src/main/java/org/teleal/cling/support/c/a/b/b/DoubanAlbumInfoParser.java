package org.teleal.cling.support.c.a.b.b;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DoubanAlbumInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.teleal.cling.support.c.a.f.DidlMetadata;
import org.teleal.cling.support.c.a.f.XmlEscape;

public final class DoubanAlbumInfoParser {
	/**
	 * The method is static synchronized, so calls lock on the class and run one at a time.
	 */
	public static synchronized DoubanAlbumInfo parse(String xml) {
		DoubanAlbumInfo vo = new DoubanAlbumInfo();
		AlbumInfo baseInfo = DidlMetadata.parse(xml);
		vo.copyFrom(baseInfo);

		String id = "";
		String songid = "";
		String like = "";
		// The loop keeps group 2 of the last matching item tag. Group 2 stops at the closing
		// quote of the id value, so any attributes after it are skipped.
		Pattern p = Pattern.compile("<item([' ']+)id=\"([^\"]*)\"[^>]*>");
		Matcher m = p.matcher(xml);
		while (m.find()) {
			id = m.group(2);
		}
		// The substring starts at the opening tag, and the replace below removes that tag. If
		// either tag is missing, indexOf gives -1 and substring throws.
		songid = xml.substring(xml.indexOf("<song:id>"),
				xml.indexOf("</song:id>"));
		songid = songid.replace("<song:id>", "");

		like = xml.substring(xml.indexOf("<song:like>"),
				xml.indexOf("</song:like>"));
		like = like.replace("<song:like>", "");

		// CDATA markers are removed after XmlEscape.unescape, so each value is left as its bare text.
		vo.songId2 = XmlEscape.unescape(songid);
		vo.songId2 = vo.songId2.replace("<![CDATA[", "");
		vo.songId2 = vo.songId2.replace("]]>", "");

		vo.songLike = XmlEscape.unescape(like);
		vo.songLike = vo.songLike.replace("<![CDATA[", "");
		vo.songLike = vo.songLike.replace("]]>", "");

		vo.stationId = XmlEscape.unescape(id);
		vo.stationId = vo.stationId.replace("<![CDATA[", "");
		vo.stationId = vo.stationId.replace("]]>", "");

		return vo;
	}
}
