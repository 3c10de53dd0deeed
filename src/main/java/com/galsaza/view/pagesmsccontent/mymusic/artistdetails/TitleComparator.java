/*
 * Orders entries by title for the search fragment's lists.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.model.AlbumInfo;
import com.galsaza.utils.pinyin.PinyinUtils;

import java.util.Comparator;

final class TitleComparator implements Comparator {

    final SearchFragment fragment;

    TitleComparator(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public int compare(Object o1, Object o2) {
        AlbumInfo musicinfo = (AlbumInfo) o1;
        AlbumInfo musicinfo1 = (AlbumInfo) o2;
        String key1 = SearchFragment.titleCache.get(musicinfo.title);
        String key2 = SearchFragment.titleCache.get(musicinfo1.title);
        // Cached keys from titleCache decide only when both titles have one. Otherwise both titles
        // go through PinyinUtils.toPinyin with an empty separator and are compared ignoring case,
        // so a cached key is never compared against a converted title.
        if (key1 != null && key2 != null) {
            return key1.compareToIgnoreCase(key2);
        } else {
            String title1 = musicinfo.title;
            String title2 = musicinfo1.title;
            return (PinyinUtils.toPinyin(title1, "")).compareToIgnoreCase(PinyinUtils.toPinyin(title2, ""));
        }
    }
}
