/*
 * Serializable extra entry holding a label, a numeric level and a note.
 */
package com.galsaza.model.download;

public final class ExtraEntry extends ExtraBase {
  /**
   * 标签
   */
  public String label = "";
  public int level = 0;
  public String note = "";
}
