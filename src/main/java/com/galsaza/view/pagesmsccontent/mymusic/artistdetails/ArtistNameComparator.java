/*
 * Orders entries by artist name for the search fragment's lists.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.model.AlbumInfo;
import com.galsaza.utils.pinyin.PinyinUtils;

import java.util.Comparator;

final class ArtistNameComparator implements Comparator {

    final SearchFragment fragment;

    ArtistNameComparator(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public int compare(Object o1, Object o2) {
        AlbumInfo first = (AlbumInfo) o1;
        AlbumInfo second = (AlbumInfo) o2;
        String key1 = SearchFragment.titleCache.get(first.artist);
        String key2 = SearchFragment.titleCache.get(second.artist);
        // Cached keys from titleCache are compared only when both artists have one. If either is
        // missing, both names go through PinyinUtils.toPinyin with an empty separator, so a cached
        // key is never compared against a converted name.
        if (key1 != null && key2 != null) {
            return key1.compareToIgnoreCase(key2);
        } else {
            return PinyinUtils.toPinyin(first.artist, "").compareToIgnoreCase(PinyinUtils.toPinyin(second.artist, ""));
        }
    }
}
