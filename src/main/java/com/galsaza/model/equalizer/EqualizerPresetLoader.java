package com.galsaza.model.equalizer;

/**
 * Loads the default music source selection of a region into EqualizerManager's stored rows.
 */
public final class EqualizerPresetLoader {

  /** Drops the live bands, so the next load rebuilds them from the stored rows. */
  public static void reset() {
    EqualizerManager.getInstance().getBands().clear();
  }

  /** China takes the FULL preset, every other region the EXTENDED one (Pandora on, the China services off but listed to switch on). */
  public static void load(PresetType type) {
    EqualizerManager manager = EqualizerManager.getInstance();
    int preset = type == PresetType.CHINA ? EqualizerPreset.FULL : EqualizerPreset.EXTENDED;
    manager.storeBands(manager.getPresetBands(preset));
  }
}
