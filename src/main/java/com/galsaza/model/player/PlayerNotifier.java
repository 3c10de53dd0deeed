/*
 * Process-wide broadcaster for player and UI events built on java.util.Observable. Each public
 * method wraps an event type and payload into a PlayerEvent and passes it to notify, which
 * delivers it to every registered observer as the update argument. The single instance comes from
 * PlayerNotifierHolder, and observers register through the inherited addObserver.
 */
package com.galsaza.model.player;

import java.util.Map;
import java.util.Observable;

public final class PlayerNotifier extends Observable {
    private PlayerNotifier() {
        super();
    }

    /**
     * Package-private so PlayerNotifierHolder can build the instance while the no-argument
     * constructor stays private; the byte is ignored.
     */
    PlayerNotifier(byte unused) {
        this();
    }

    public static PlayerNotifier getInstance() {
        return PlayerNotifierHolder.instance;
    }

    /**
     * setChanged must come first, because Observable's notifyObservers does nothing unless the
     * changed flag is set; it then clears the flag and calls each observer's update on the calling
     * thread.
     */
    private void notify(PlayerEventType type, final Object data) {
        setChanged();
        notifyObservers(new PlayerEvent(type, data));
    }

    /**
     * 通知UI更新音乐标题、艺术家、专辑等信息
     */
    public final void updateAlbumInfo(final Object data) {
        notify(PlayerEventType.TYPE_UPDATE_ALBUMINFO, data);
    }

    /**
     * 通知UI更新音量值
     */
    public final void updateVolume(final Object data) {
        notify(PlayerEventType.TYPE_UPDATE_VOLUME, data);
    }

    /**
     * 通知UI更新播放时间
     */
    public final void updateSeekTime(final Object data) {
        notify(PlayerEventType.TYPE_UPDATE_SEEKTIME, data);
    }

    /**
     * 通知UI更新播放状态
     */
    public final void updatePlayStatus(final Object data) {
        notify(PlayerEventType.TYPE_UPDATE_PLAYSTATUS, data);
    }

    /**
     * 通知UI更新播放模式
     */
    public final void updatePlayMode(final Object data) {
        notify(PlayerEventType.TYPE_UPDATE_PLAYMODE, data);
    }

    /**
     * 通知UI更新频道
     */
    public final void updateChannel(final Object data) {
        notify(PlayerEventType.TYPE_UPDATE_CHANNEL, data);
    }

    public final void updateCoverCommonBlurBg(final Object data) {
        notify(PlayerEventType.TYPE_UPDATE_COVER_COMMON_BLURBG, data);
    }

    public final void alarmContextChanged(final Object data) {
        notify(PlayerEventType.TYPE_ALARM_CONTEXT_CHANGED, data);
    }

    /**
     * Sends null data, as do slideToDeviceList and updateAlias, so observers must not dereference
     * it for these types.
     */
    public final void alarmMainChanged() {
        notify(PlayerEventType.TYPE_ALARM_MAIN_CHANGED, null);
    }

    public final void slideToDeviceList() {
        notify(PlayerEventType.TYPE_SLIDE_TO_DEVICELIST, null);
    }

    public final void searchDossTingBaMusics(final Map<String, String> data) {
        notify(PlayerEventType.TYPE_SEARCH_DOSSTINGBA_MUSICS, data);
    }

    public final void updateAlias() {
        notify(PlayerEventType.TYPE_UPDATE_ALIAS, null);
    }

    public final void updateAll(Object data) {
        notify(PlayerEventType.TYPE_UPDATE_ALL, data);
    }
}
