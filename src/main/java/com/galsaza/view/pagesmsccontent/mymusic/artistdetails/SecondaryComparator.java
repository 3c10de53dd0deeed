package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.model.AlbumInfo;
import com.galsaza.utils.pinyin.PinyinUtils;

import java.util.Comparator;

/**
 * Orders rows by the pinyin of their album names, ignoring case.
 */
final class SecondaryComparator implements Comparator {

    final SearchFragment fragment;

    SecondaryComparator(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public int compare(Object o1, Object o2) {
        AlbumInfo musicinfo = (AlbumInfo) o1;
        AlbumInfo musicinfo1 = (AlbumInfo) o2;
        String s = SearchFragment.titleCache.get(musicinfo.album);
        String s1 = SearchFragment.titleCache.get(musicinfo1.album);
        // Cached keys are used only when both exist; otherwise both sides are converted afresh, so
        // the pair always comes from one source.
        if (s != null && s1 != null) {
            return s.compareToIgnoreCase(s1);
        } else {
            String s2 = musicinfo.album;
            String s3 = musicinfo1.album;
            return (PinyinUtils.toPinyin(s2, "")).compareToIgnoreCase(PinyinUtils.toPinyin(s3, ""));
        }
    }
}
