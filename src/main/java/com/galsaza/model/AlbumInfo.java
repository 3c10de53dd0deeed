/*
 * Flat, serializable record for one music entry that extends IndexItem. fromItem builds one from a
 * UPnP Item, filling title, creator, artist, a fixed sourceType, playUri and album art. copyFrom
 * overwrites a subset of fields from another instance, and toString prints most fields in one
 * line. Most string fields start as empty strings rather than null.
 */
package com.galsaza.model;

import com.galsaza.view.pagesmsccontent.mymusic.index.IndexItem;

import java.io.Serializable;

import org.a.a.a.AlbumArtUri;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.item.Item;

/**
 * 专辑信息实例
 *
 *
 */
public class AlbumInfo extends IndexItem implements Serializable {

    /**
     * 描述信息
     */
    public String description = "";

    /**
     * 歌名
     */
    public String title = "";

    /**
     * 专辑标题
     */
    public String album = "";

    /**
     * Unlike the other string fields this one starts as null, and neither fromItem, copyFrom nor
     * toString touches it.
     */
    public String subtitle;

    /**
     * 创建者
     */
    public String creator = "";

    /**
     * 艺术家
     */
    public String artist = "";

    /**
     * 封面的URI路径地址
     */
    public String albumArtUri = "";

    /**
     * 播放地址
     */
    public String playUri = "";

    /**
     * 时长
     */
    public long duration = 1;

    /**
     * 位速率
     */
    public int bitrate = 0;

    /**
     * 来源类型
     */
    public String sourceType = "";

    /**
     * 声道
     */
    public int channels = 0;

    /**
     * 采样率
     */
    public int sampleRate = 0;

    /**
     * 年份
     */
    public String publishTime = "";

    /**
     * Track标签
     */
    public String track = "0";

    /**
     * 歌曲类型
     */
    public String genre = "";

    /**
     * 歌词地址
     */
    public String lyricUri = "";

    /**
     * 歌曲质量
     */
    public int quality = 0;

    /**
     * 标签
     */
    public String tag = "";

    /**
     * 歌曲ID
     */
    public long songId = 0;

    /**
     * 歌手ID
     */
    public long singerId = 0;

    /**
     * 歌曲格式
     */
    public String format = "";

    /**
     * 大小
     */
    public String size = "";

    /**
     * 类型
     */
    public String typeDescription = "";

    /**
     * 类型ID
     */
    public int type = 0;

    /**
     * 专辑ID
     */
    public long albumId = 0;

    /**
     * 额外信息
     */
    public String extraInfo = "";

    /**
     * 排名
     */
    public int rank = 0;

    /**
     * Not set by fromItem, not copied by copyFrom and not printed by toString.
     */
    public int count = 0;

    /**
     * A null item gives null. The title is taken as the item returns it, while a null creator is
     * replaced by an empty string before being copied into artist.
     */
    public static AlbumInfo fromItem(Item item) {
        if (item == null) return null;

        AlbumInfo albumInfo = new AlbumInfo();
        albumInfo.title = item.getTitle();
        albumInfo.creator = item.getCreator();
        albumInfo.creator = albumInfo.creator == null ? "" : albumInfo.creator;

        albumInfo.artist = albumInfo.creator;
        albumInfo.sourceType = "UPnPServer";

        //find a valid playUri
        String _playUri = null;
        // Takes the first resource whose value is not blank after trimming; with values "", " "
        // and "a" it picks "a", and the stored value keeps its original spacing.
        for (Res res : item.getResources()) {
            if (res.getValue() != null && res.getValue().trim().length() != 0) {
                _playUri = res.getValue();
                break;
            }
        }

        // With no usable resource playUri becomes an empty string, not null.
        if (_playUri != null) {
            albumInfo.playUri = _playUri;
        } else {
            albumInfo.playUri = "";
        }

        albumInfo.albumArtUri = AlbumArtUri.of(item);

        return albumInfo;
    }

    public AlbumInfo() {

    }

    /**
     * other must not be null. description, subtitle, bitrate, genre, lyricUri, tag, rank and count
     * are left as they were, and fields are copied by reference.
     */
    public final void copyFrom(AlbumInfo other) {
        this.title = other.title;
        this.album = other.album;
        this.creator = other.creator;
        this.artist = other.artist;
        this.albumArtUri = other.albumArtUri;
        this.playUri = other.playUri;
        this.duration = other.duration;
        this.sourceType = other.sourceType;
        this.channels = other.channels;
        this.sampleRate = other.sampleRate;
        this.publishTime = other.publishTime;
        this.songId = other.songId;
        this.singerId = other.singerId;
        this.format = other.format;
        this.size = other.size;
        this.typeDescription = other.typeDescription;
        this.type = other.type;
        this.albumId = other.albumId;
        this.extraInfo = other.extraInfo;
        this.track = other.track;
        this.quality = other.quality;
    }

    /**
     * Equality is whatever IndexItem defines; no field declared in this class is compared here.
     */
    public boolean equals(Object other) {
        return super.equals(other);
    }

    /**
     * Leaves out description, subtitle, bitrate, channels, sampleRate, genre, lyricUri, tag,
     * extraInfo, rank and count.
     */
    public String toString() {
        return new StringBuilder().append("AlbumInfo [title=").append(this.title).append(", album=").append(this.album).append(", creator=").append(this.creator).append(", artist=").append(this.artist).append(", albumArtURI=").append(this.albumArtUri).append(", playUri=").append(this.playUri).append(", duration=").append(this.duration).append(", sourceType=").append(this.sourceType).append(", song_id=").append(this.songId).append(", Singer_ID=").append(this.singerId).append(", Format=").append(this.format).append(", Size=").append(this.size).append(", publish_time=").append(this.publishTime).append(", Type_Description=").append(this.typeDescription).append(", type=").append(this.type).append(", album_id=").append(this.albumId).append(", track=").append(this.track).append(", quality=").append(this.quality).append("]").toString();
    }
}
