/*
 * Identifies which play-queue field a PlayQueueMessage's message text carries.
 */
package com.galsaza.model;

public enum PlayQueueField {
    /**
     * 歌单名称
     */
    CurretPlayListName,
    /**
     * 歌曲循环方式
     */
    LoopMode,
    /**
     * 当前索引
     */
    CurrentIndex
}
