package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.model.AlbumInfo;
import com.galsaza.utils.pinyin.PinyinUtils;

import java.util.Comparator;

/**
 * Orders rows by the pinyin of their titles, ignoring case, so titles in Chinese characters sort
 * by their romanised spelling.
 */
final class TitleComparator implements Comparator {

    final SearchFragment fragment;

    TitleComparator(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public int compare(Object o1, Object o2) {
        AlbumInfo musicinfo = (AlbumInfo) o1;
        AlbumInfo musicinfo1 = (AlbumInfo) o2;
        String s = SearchFragment.titleCache.get(musicinfo.title);
        String s1 = SearchFragment.titleCache.get(musicinfo1.title);
        // Cached keys are used only when both exist; otherwise both are computed afresh, so no
        // comparison mixes the two sources.
        if (s != null && s1 != null) {
            return s.compareToIgnoreCase(s1);
        } else {
            String s2 = musicinfo.title;
            String s3 = musicinfo1.title;
            return (PinyinUtils.toPinyin(s2, "")).compareToIgnoreCase(PinyinUtils.toPinyin(s3, ""));
        }
    }
}
