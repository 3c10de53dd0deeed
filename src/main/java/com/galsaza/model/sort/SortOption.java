/*
 * Serializable sort request with order, field name, limit and offset; limit and offset default to
 * -1.
 */
package com.galsaza.model.sort;

import java.io.Serializable;

public final class SortOption implements Serializable {
  /**
   * 排序顺序
   */
  public int order = 0;
  public String field = null;
  public int limit = -1;
  public int offset = -1;
}
