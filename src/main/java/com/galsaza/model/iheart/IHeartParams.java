package com.galsaza.model.iheart;

/**
 * IHeart请求参数
 */
public final class IHeartParams {
  /**
   * 当前页
   */
  public String page = "0";
  /**
   * 关键字
   */
  public String keyword = "";
  /**
   * 每页限制
   */
  public String limit = "0";
  /**
   * 开始
   */
  public String start = "0";
}
