/*
 * Single shared store created when the class loads and returned by getInstance. The private
 * constructor means no other instance exists, and callers read and write the string settings map
 * and the AlbumInfo map directly through their public fields.
 */
package com.galsaza.model;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 音乐缓存类
 *
 *
 */

public final class MusicCache {

    private static MusicCache instance = new MusicCache();
    ReentrantLock lock = new ReentrantLock();
    public Map<String, String> settings = new HashMap<String, String>();
    public Map<String, AlbumInfo> albums = new HashMap<String, AlbumInfo>();

    private MusicCache() {
    }

    public static MusicCache getInstance() {
        return instance;
    }

    private int version = 0;

}
