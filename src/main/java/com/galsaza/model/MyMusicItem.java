/*
 * Menu entry whose icon defaults to one fixed drawable; itemCount starts at 0.
 */
package com.galsaza.model;

import com.galsaza.MusicMecca.R;

public final class MyMusicItem {
    public String title;
    public int iconRes;
    public int itemCount = 0;

    public MyMusicItem(String title) {
        this.title = title;
        this.iconRes = R.drawable.icon_mymusic_define_song;
    }
}
