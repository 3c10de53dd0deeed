/*
 * Orders AlbumInfo entries by their title field, read as pinyin and compared without regard to
 * case. When both titles have keys in the static PhoneMusicFragment.nameCache, those keys are
 * used. When either is missing, both titles are converted with PinyinUtils.toPinyin.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.model.AlbumInfo;
import com.galsaza.utils.pinyin.PinyinUtils;

import java.util.Comparator;

final class NameComparator implements Comparator<Object>
{
	final PhoneMusicFragment fragment;

	NameComparator(final PhoneMusicFragment owner)
	{
		this.fragment = owner;
	}

	@Override
	public final int compare(final Object o1, final Object o2)
	{
		AlbumInfo a1 = (AlbumInfo)o1;
		AlbumInfo a2 = (AlbumInfo)o2;
		final String key1 = PhoneMusicFragment.nameCache.get(a1.title);
		final String key2 = PhoneMusicFragment.nameCache.get(a2.title);
		// Both keys must be present to use the cache. With one missing, both titles are converted,
		// so the two sides are always compared in the same form.
		if (key1 == null || key2 == null)
		{
			return PinyinUtils.toPinyin(a1.title, "").compareToIgnoreCase(PinyinUtils.toPinyin(a2.title, ""));
		}
		else
		{
			return key1.compareToIgnoreCase(key2);
		}
		
	}
}
