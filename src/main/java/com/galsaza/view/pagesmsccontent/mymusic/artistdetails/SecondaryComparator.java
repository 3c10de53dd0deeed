/*
 * Orders entries by album name for the search fragment's lists.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.model.AlbumInfo;
import com.galsaza.utils.pinyin.PinyinUtils;

import java.util.Comparator;

final class SecondaryComparator implements Comparator {

    final SearchFragment fragment;

    SecondaryComparator(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public int compare(Object o1, Object o2) {
        AlbumInfo musicinfo = (AlbumInfo) o1;
        AlbumInfo musicinfo1 = (AlbumInfo) o2;
        String key1 = SearchFragment.titleCache.get(musicinfo.album);
        String key2 = SearchFragment.titleCache.get(musicinfo1.album);
        // Cached keys from titleCache decide only when both albums have one. Otherwise both album
        // names go through PinyinUtils.toPinyin with an empty separator and are compared ignoring
        // case, so a cached key is never compared against a converted name.
        if (key1 != null && key2 != null) {
            return key1.compareToIgnoreCase(key2);
        } else {
            String album1 = musicinfo.album;
            String album2 = musicinfo1.album;
            return (PinyinUtils.toPinyin(album1, "")).compareToIgnoreCase(PinyinUtils.toPinyin(album2, ""));
        }
    }
}
