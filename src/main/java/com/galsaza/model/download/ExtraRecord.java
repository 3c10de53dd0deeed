package com.galsaza.model.download;

/**
 * 下载记录
 */
public final class ExtraRecord extends ExtraBase {
  /**
   * 名称
   */
  public String name = "";
  /**
   * 大小
   */
  public int size = 0;
  /**
   * 路径
   */
  public String path = "";
}
