package com.galsaza.model.equalizer;

/**
 * Region whose default music sources are loaded.
 */
public enum PresetType {
  CHINA,
  GLOBAL
}
