/*
 * Orders tracks by the pinyin of their titles, ignoring case. It uses displayNameCache when both
 * titles are cached. Otherwise it converts both titles with PinyinUtils.toPinyin on each
 * comparison.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.model.AlbumInfo;
import com.galsaza.utils.pinyin.PinyinUtils;

import java.util.Comparator;

final class NameComparator implements Comparator<AlbumInfo> {
	final LocalMusicFragment fragment;

	@Override
	public final int compare(AlbumInfo aa, AlbumInfo ab) {
		String spa = LocalMusicFragment.displayNameCache.get(aa.title);
		String spb = LocalMusicFragment.displayNameCache.get(ab.title);
		int r;
		// If only one title is cached, both are still converted, so the two strings compared are
		// always produced the same way.
		if (spa != null && spb != null) {
			r = spa.compareToIgnoreCase(spb);
		} else {
			spa = aa.title;
			spb = ab.title;
			spa = PinyinUtils.toPinyin(spa,"");
			spb = PinyinUtils.toPinyin(spb,"");

			r = spa.compareToIgnoreCase(spb);
		}
		return r;
	}
	NameComparator(LocalMusicFragment fragment) {
		this.fragment = fragment;
	}
}
