/*
 * Equalizer settings: preset id and name, band list, and enabled and modified flags.
 */
package com.galsaza.model.equalizer;

import java.util.ArrayList;
import java.util.List;

public final class EqualizerState {
  public int presetId = 0;
  public String presetName = "";
  public List<EqualizerBand> bands = new ArrayList<EqualizerBand>();
  public boolean enabled = false;
  public boolean modified = false;
}
