/*
 * Serializable record pairing an Activity and its View with display state, a timestamp, flags,
 * text fields and a list of AlbumInfo songs, plus a helper that builds time-stamped tags.
 */
package com.galsaza.model;

import android.app.Activity;
import android.view.View;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ActivityContext implements Serializable {
    public Activity activity;
    public View view;
    public int state;
    public long lastTime;
    public int flags;
    public String name;
    public String tag;
    public String subtitle = "";
    public String description = "";
    public List<AlbumInfo> songs = new ArrayList<AlbumInfo>();
    public String extraA = "";
    public String extraB = "";
    public String extraC = "";
    public boolean selected = false;
    public String extraD = "";
    public String extraE = "";

    /**
     * Builds a new SimpleDateFormat on each call, formats the current time in the default locale
     * and zone, and prefixes the literal _#~ marker.
     */
    public static String buildTimestampTag() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = formatter.format(new Date(System.currentTimeMillis()));
        return "_#~" + date;
    }

}
