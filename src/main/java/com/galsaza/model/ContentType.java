/*
 * Describes one content category entry. type holds one of the byte codes below and defaults to
 * NONE, alongside a position, a display label and flags for selection and visibility.
 */
package com.galsaza.model;

import java.io.Serializable;

/**
 * 内容类型实例
 *
 */
public final class ContentType implements Serializable {

    public static final byte NONE = -1;
    public static final byte ROOT = 0;
    public static final byte ARTIST = 1;
    public static final byte ALBUM = 2;
    public static final byte TRACK = 3;
    public static final byte PLAYLIST = 4;
    public static final byte GENRE = 5;
    public static final byte FOLDER = 6;
    public static final byte RADIO = 7;
    public static final byte FAVORITE = 8;
    public static final byte SEARCH = 9;
    public static final byte HISTORY = 10;
    public static final byte SERVICE = 11;

    /**
     * OTHER stands apart at 50, and codes 12 through 49 are not defined here.
     */
    public static final byte OTHER = 50;

    /**
     * 类型描述
     */
    public byte type = NONE;

    /**
     * 顺序号
     */
    public int index = 0;

    /**
     * 标签 显示名
     */
    public String label = "";

    /**
     * 是否被选
     */
    public boolean selected = false;

    /**
     * 是否可见
     */
    public boolean visible = true;
}
