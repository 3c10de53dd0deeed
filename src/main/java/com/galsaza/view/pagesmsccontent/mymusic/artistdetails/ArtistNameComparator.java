package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.model.AlbumInfo;
import com.galsaza.utils.pinyin.PinyinUtils;

import java.util.Comparator;

/**
 * Orders rows by the pinyin of their artist names, ignoring case.
 */
final class ArtistNameComparator implements Comparator {

    final SearchFragment fragment;

    ArtistNameComparator(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public int compare(Object o1, Object o2) {
        AlbumInfo musicinfo = (AlbumInfo) o1;
        AlbumInfo musicinfo1 = (AlbumInfo) o2;
        String key1 = SearchFragment.titleCache.get(musicinfo.artist);
        String key2 = SearchFragment.titleCache.get(musicinfo1.artist);
        // Cached keys are used only when both exist; otherwise both sides are converted afresh, so
        // the pair always comes from one source.
        if (key1 != null && key2 != null) {
            return key1.compareToIgnoreCase(key2);
        } else {
            String artist1 = musicinfo.artist;
            String artist2 = musicinfo1.artist;
            return (PinyinUtils.toPinyin(artist1, "")).compareToIgnoreCase(PinyinUtils.toPinyin(artist2, ""));
        }
    }
}
