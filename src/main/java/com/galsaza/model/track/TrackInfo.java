package com.galsaza.model.track;

import java.io.Serializable;

/**
 * 曲目信息
 */
public final class TrackInfo implements Serializable {
  /**
   * 歌曲时长
   */
  public long duration = 0;
  /**
   * 歌曲标题
   */
  public String title = "";
  /**
   * 艺术家
   */
  public String artist = "";
}
