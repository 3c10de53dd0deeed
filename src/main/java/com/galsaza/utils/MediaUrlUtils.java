/*
 * Rewrites placeholder host markers in media URLs to the phone's current Wi-Fi address for items
 * whose source is phone music, and records played songs.
 */
package com.galsaza.utils;

import com.galsaza.action.LastPlayedDao;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;

import java.util.List;

import org.dalradex.ServerInfo;
import org.teleal.cling.support.c.a.f.SourceNameChecks;

public final class MediaUrlUtils {
    public static String replaceHostAndPort(String newHost, String imageUrl) {
        if (imageUrl != null && imageUrl.startsWith("http://"))
            imageUrl = imageUrl.replace("##:" + ServerInfo.port, newHost + ":" + ServerInfo.port).replace("#IP_Param#", newHost + ":" + ServerInfo.port + "/");
        return imageUrl;
    }

    public static List<AlbumInfo> applyLocalUrls(List<AlbumInfo> songs) {
        if (songs != null && songs.size() > 0) {
            // The address is read once per call; list items are changed in place and the same list
            // is returned.
            String ipAddress = WifiIpUtils.getIpAddress2(WAApplication.instance);
            for (AlbumInfo album : songs) {
                if (SourceNameChecks.isPhoneMusic(album.sourceType)) {
                    album.albumArtUri = replaceHostAndPort(ipAddress, album.albumArtUri);
                    album.playUri = replaceHostAndPort(ipAddress, album.playUri);
                }
            }
        }
        return songs;
    }

    public static synchronized void saveSong(AlbumInfo album) {
        // Synchronized on the class so concurrent calls record one at a time, each through a new
        // LastPlayedDao.
        new LastPlayedDao().recordPlay(album);
    }
}
