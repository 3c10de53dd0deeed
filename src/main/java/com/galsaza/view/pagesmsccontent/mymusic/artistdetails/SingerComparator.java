package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.model.AlbumInfo;
import com.galsaza.utils.pinyin.PinyinUtils;

import java.util.Comparator;

/**
 * Orders the singer rows by the pinyin of the artist field (the name each row shows), ignoring
 * case. Cached keys are used only when both are present; otherwise both are computed fresh.
 */
final class SingerComparator implements Comparator<Object>
{
	final PhoneMusicFragment fragment;

	SingerComparator(PhoneMusicFragment owner)
	{
		this.fragment = owner;
	}

	@Override
	public final int compare(Object o1, Object o2)
	{
		AlbumInfo a1 = (AlbumInfo)o1;
		AlbumInfo a2 = (AlbumInfo)o2;
		String s1 = PhoneMusicFragment.nameCache.get(a1.artist);
		String s2 = PhoneMusicFragment.nameCache.get(a2.artist);
		if (s1 == null || s2 == null)
		{
			return PinyinUtils.toPinyin(a1.artist, "").compareToIgnoreCase(PinyinUtils.toPinyin(a2.artist, ""));
		}
		return s1.compareToIgnoreCase(s2);
	}
}
