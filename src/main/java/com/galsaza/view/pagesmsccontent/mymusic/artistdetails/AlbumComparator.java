/*
 * Orders AlbumInfo entries by their artist field, read as pinyin and compared without regard to
 * case. If both artists have keys in the static PhoneMusicFragment.nameCache, those keys are
 * compared. Otherwise both sides are converted again with PinyinUtils.toPinyin.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.model.AlbumInfo;
import com.galsaza.utils.pinyin.PinyinUtils;

import java.util.Comparator;

final class AlbumComparator implements Comparator<Object>
{
	final PhoneMusicFragment fragment;

	AlbumComparator(PhoneMusicFragment owner)
	{
		this.fragment = owner;
	}

	@Override
	public final int compare(Object o1, Object o2)
	{
		// Every element must be an AlbumInfo, or the cast throws ClassCastException.
		AlbumInfo a1 = (AlbumInfo)o1;
		AlbumInfo a2 = (AlbumInfo)o2;
		String key1 = PhoneMusicFragment.nameCache.get(a1.artist);
		String key2 = PhoneMusicFragment.nameCache.get(a2.artist);
		// If either key is missing, both sides are recomputed. A cached key is therefore never
		// compared with a freshly converted one.
		if (key1 == null || key2 == null)
		{
			return PinyinUtils.toPinyin(a1.artist, "").compareToIgnoreCase(PinyinUtils.toPinyin(a2.artist, ""));
		}
		else
		{
			return key1.compareToIgnoreCase(key2);
		}
	}
}
