/*
 * Album info with a list position that stays -1 until assigned.
 */
package com.galsaza.model.download;

import com.galsaza.model.AlbumInfo;

public final class ExtraItem extends AlbumInfo {
  /**
   * 位置
   */
  public int position = -1;
}
