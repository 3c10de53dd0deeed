package com.galsaza.model.keyvalue;

/**
 * 该类至少包含键与值两部分
 */
public final class KeyValueItem {
  /**
   * 键
   */
  String key = "";

  /**
   * 值
   */
  Object value = "";

  String title;
  String subtitle;
  int index;

  /**
   * Sets only key and value. Title and subtitle stay null and index stays 0 until their setters
   * run.
   */
  public KeyValueItem(String key, Object value) {
    super();
    this.key = key;
    this.value = value;
  }

  public final String getTitle() {
    return title;
  }

  public final void setIndex(final int value) {
    index = value;
  }

  public final void setTitle(final String value) {
    title = value;
  }

  public final String getSubtitle() {
    return subtitle;
  }

  public final void setSubtitle(final String value) {
    subtitle = value;
  }

  public final String getKey() {
    return key;
  }

  /** The value as text; null when it holds an object such as a track list (see getData). */
  public final String getValue() {
    return value instanceof String ? (String) value : null;
  }

  /** The key names the music source the item was picked from. */
  public final String getSource() {
    return key;
  }

  public final Object getData() {
    return value;
  }

  public final int getPresetIndex() {
    return index;
  }

  public final int getIndex() {
    return index;
  }
}
