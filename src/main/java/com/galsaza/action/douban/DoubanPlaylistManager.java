/*
 * Sets up and reads the Douban playlist on a player device, using the PlayQueueController found by
 * the device's uuid. createDoubanPlaylist sends an XML playlist description to backUpQueue. When
 * the device accepts it, PlaylistCallback starts a PlaylistPoller that browses the queue until the
 * list is ready, and the given callback then gets the result or a failure. loadPlaylist does a
 * single browse.
 */
package com.galsaza.action.douban;

import android.text.TextUtils;

import com.galsaza.model.DeviceItem;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.MediaCallback;
import com.galsaza.service.PlayQueueController;

public final class DoubanPlaylistManager {

    final String source = "Douban";

    public final void createDoubanPlaylist(DeviceItem div, String userName, String password, MediaCallback callback) {
        PlayQueueController service = DlnaServiceManager.getInstance().getProvider(div.uuid);
        if (service == null) {
            if (callback != null) {
                new Exception("dlna service is null");
                callback.onFailure();
            }
        } else {
            // The user name and password are HTML-escaped so characters such as & or < can't break
            // the XML, and String.valueOf turns a null into the text "null".
            service.backUpQueue(
                    "<?xml version=\"1.0\"?>" +
                            "<PlayList>" +
                            "<ListName>" + source + "</ListName>" +
                            "<ListInfo>" +
                            "<SearchUrl>" + "http://www.douban.com" + "</SearchUrl>" +
                            "<TrackNumber>0</TrackNumber>" +
                            "<Quality>0</Quality>" +
                            "<UpdateTime>0</UpdateTime>" +
                            "<AutoGenerate>1</AutoGenerate>" +
                            "<StationLimit>10</StationLimit>" +
                            "<Login_username>" + TextUtils.htmlEncode(String.valueOf(userName)) + "</Login_username>" +
                            "<Login_password>" + TextUtils.htmlEncode(String.valueOf(password)) + "</Login_password>" +
                            "</ListInfo>" +
                            "</PlayList>",
                    new PlaylistCallback(this, service, callback));
        }
    }

    /**
     * Unlike in createDoubanPlaylist, callback must be non-null here, because it is called without
     * a check when no provider exists.
     */
    public static void loadPlaylist(DeviceItem deviceInfo, MediaCallback callback) {
        PlayQueueController service = DlnaServiceManager.getInstance().getProvider(deviceInfo.uuid);
        if (service == null) {
            new IllegalArgumentException(" dlna service provider is null");
            callback.onFailure();
        } else {
            service.browseDoubanQueue(callback);
        }
    }
}
