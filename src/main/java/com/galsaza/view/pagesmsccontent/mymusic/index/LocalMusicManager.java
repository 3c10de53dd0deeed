package com.galsaza.view.pagesmsccontent.mymusic.index;

import com.galsaza.utils.pinyin.PinyinUtils;

/**
 * Gives the spelling the phone music lists are indexed and sorted by: a name written in Chinese
 * characters is spelled in pinyin (lower case, no tones), other text stays as it is. One instance
 * is shared by the local music pages.
 */
public final class LocalMusicManager {

    private static LocalMusicManager instance;

    private LocalMusicManager() {
    }

    public static synchronized LocalMusicManager getInstance() {
        if (instance == null) {
            instance = new LocalMusicManager();
        }
        return instance;
    }

    public String getPinyin(String name) {
        return PinyinUtils.toPinyin(name, "");
    }
}
