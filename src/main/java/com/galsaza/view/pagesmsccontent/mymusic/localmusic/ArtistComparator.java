package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.model.AlbumInfo;
import com.galsaza.utils.pinyin.PinyinUtils;

import java.util.Comparator;

/**
 * Orders albums by artist. It uses LocalMusicFragment's displayNameCache entries as sort keys when
 * both artists have one, and otherwise compares pinyin computed on each call.
 */
final class ArtistComparator implements Comparator
{
    final LocalMusicFragment parent;

    @Override
    public final int compare(Object o1, Object o2)
    {
        AlbumInfo albuminfo = (AlbumInfo)o1;
        AlbumInfo albuminfo1 = (AlbumInfo)o2;
        String key1 = LocalMusicFragment.displayNameCache.get(albuminfo.artist);
        String key2 = LocalMusicFragment.displayNameCache.get(albuminfo1.artist);
        // Both keys must be cached. If only one is, both sides fall back to fresh pinyin, so the
        // two values are always compared in the same form.
        if (key1 != null && key2 != null)
            return key1.compareToIgnoreCase(key2);
        else
            return PinyinUtils.toPinyin(albuminfo.artist, "").compareToIgnoreCase(PinyinUtils.toPinyin(albuminfo1.artist, ""));
    }

    ArtistComparator(LocalMusicFragment localmusicfragment)
    {
        parent = localmusicfragment;
    }
}
