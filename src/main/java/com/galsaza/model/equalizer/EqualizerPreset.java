package com.galsaza.model.equalizer;

/**
 * Preset source selections of EqualizerManager.getPresetBands. FULL also selects the services of
 * the China region (TTPod, Ximalaya, Qingting ...).
 */
public final class EqualizerPreset {
  public static final int STANDARD = 0;
  public static final int FULL = 1;
  public static final int BASIC = 2;
  public static final int SIMPLE = 3;
  public static final int EXTENDED = 4;
}
