package com.galsaza.action.music;

/**
 * One choice of an option list: the title shown for the row.
 */
public class MusicListItem {
    private String title;

    public MusicListItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
