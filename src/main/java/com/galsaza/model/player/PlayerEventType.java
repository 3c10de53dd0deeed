/*
 * Kinds of event a PlayerEvent can carry; observers of PlayerNotifier check the type to decide how
 * to read the data. Several types pair with a PlayerNotifier method of matching name, and those
 * sent through its no-argument methods carry null data.
 */
package com.galsaza.model.player;

public enum PlayerEventType {
    TYPE_UPDATE_COVER,
    /**
     * 更新播放器的专辑图片、音乐名称及艺术家等信息
     */
    TYPE_UPDATE_ALBUMINFO,
    /**
     * 更新播放器的当前频道
     */
    TYPE_UPDATE_CHANNEL,
    /**
     * 更新播放器的当前播放状态
     */
    TYPE_UPDATE_PLAYSTATUS,
    /**
     * 更新播放器播放模式
     */
    TYPE_UPDATE_PLAYMODE,
    /**
     * 更新播放器当前播放时间
     */
    TYPE_UPDATE_SEEKTIME,
    /**
     * 更新播放器音量大小
     */
    TYPE_UPDATE_VOLUME,
    /**
     * 更新普通界面的专辑图片模糊背景
     */
    TYPE_UPDATE_COVER_COMMON_BLURBG,
    /**
     * 搜索图书
     */
    TYPE_SEARCH_DOSSTINGBA_BOOKS,
    /**
     * 搜索音乐
     */
    TYPE_SEARCH_DOSSTINGBA_MUSICS,
    /**
     * 通知界面闹钟内容已变化
     */
    TYPE_ALARM_CONTEXT_CHANGED,
    /**
     * 通知界面闹钟信息已经更新
     */
    TYPE_ALARM_MAIN_CHANGED,
    /**
     * 滑动到设备列表
     */
    TYPE_SLIDE_TO_DEVICELIST,
    /**
     * 通知更新设备别名
     */
    TYPE_UPDATE_ALIAS,
    /**
     * 更新全部信息
     */
    TYPE_UPDATE_ALL,
}
