/*
 * Singleton that keeps one working list of equalizer bands and a saved snapshot of each band's id
 * and three flags. storeBands copies a band list into the snapshot and updateBandFlag edits one
 * row of it; getPresetBands rebuilds the working list from the snapshot and then overlays a
 * preset's flags, while getStoredBands overlays the snapshot onto the existing list. Bands are
 * matched by id throughout, and each flag row is four ints: id, enabled, selected, fixed. Callers
 * get the working list itself, so later calls change lists they already hold.
 */
package com.galsaza.model.equalizer;

import java.util.ArrayList;
import java.util.List;

public final class EqualizerManager {
  /**
   * Created lazily by getInstance on its first call, with no locking.
   */
  private static EqualizerManager instance = null;
  /**
   * 均衡器波段数据
   */
  private List<EqualizerBand> bands = new ArrayList<EqualizerBand>();
  /**
   * 均衡器变动数据
   */
  private int[][] bandFlags = null;

  private EqualizerManager() {
    super();
  }

  public static EqualizerManager getInstance() {
    if (instance == null) {
      instance = new EqualizerManager();
    }
    return instance;
  }

  /**
   * Returns an empty list when no snapshot exists, since the preset overlay only touches bands
   * already in the list. Rebuilt bands take id, enabled and selected from the snapshot but not
   * fixed; the overlay then sets fixed for each id the preset names.
   */
  public final List<EqualizerBand> getPresetBands(int preset) {
    if (bands == null) {
      bands = new ArrayList<EqualizerBand>();
    }

    // Clearing reuses the same list object, so a list returned earlier by this method or getBands
    // is emptied and refilled here.
    bands.clear();
    if (bandFlags != null) {
      for (int i = 0; i < bandFlags.length; i++) {
        int iType = bandFlags[i][0];
        boolean enabled = (bandFlags[i][1] == 1);
        boolean selected = (bandFlags[i][2] == 1);
        EqualizerBand band = new EqualizerBand();
        band.id = iType;
        band.enabled = enabled;
        band.selected = selected;
        bands.add(band);
      }
    }

    // Every preset enables and fixes the same twelve ids and differs only in which are selected:
    // FULL selects 10, 11, 15, 14 and 3 but not 18, EXTENDED adds 21, and STANDARD, BASIC, SIMPLE
    // and any other value give one set. For example a stored band 21 comes back selected under
    // EXTENDED and unselected under STANDARD.
    if (preset == EqualizerPreset.STANDARD) {
      applyBandFlags(new int[]{10, 1, 0, 1});
      applyBandFlags(new int[]{21, 1, 0, 1});
      applyBandFlags(new int[]{16, 1, 1, 1});
      applyBandFlags(new int[]{11, 1, 0, 1});
      applyBandFlags(new int[]{17, 1, 1, 1});
      applyBandFlags(new int[]{15, 1, 0, 1});
      applyBandFlags(new int[]{22, 1, 1, 1});
      applyBandFlags(new int[]{14, 1, 0, 1});
      applyBandFlags(new int[]{3, 1, 0, 1});
      applyBandFlags(new int[]{18, 1, 1, 1});
      applyBandFlags(new int[]{23, 1, 1, 1});
      applyBandFlags(new int[]{27, 1, 1, 1});
    } else if (preset == EqualizerPreset.FULL) {
      applyBandFlags(new int[]{10, 1, 1, 1});
      applyBandFlags(new int[]{21, 1, 0, 1});
      applyBandFlags(new int[]{16, 1, 1, 1});
      applyBandFlags(new int[]{11, 1, 1, 1});
      applyBandFlags(new int[]{17, 1, 1, 1});
      applyBandFlags(new int[]{15, 1, 1, 1});
      applyBandFlags(new int[]{22, 1, 1, 1});
      applyBandFlags(new int[]{14, 1, 1, 1});
      applyBandFlags(new int[]{3, 1, 1, 1});
      applyBandFlags(new int[]{18, 1, 0, 1});
      applyBandFlags(new int[]{23, 1, 1, 1});
      applyBandFlags(new int[]{27, 1, 1, 1});
    } else if (preset == EqualizerPreset.BASIC) {
      applyBandFlags(new int[]{10, 1, 0, 1});
      applyBandFlags(new int[]{21, 1, 0, 1});
      applyBandFlags(new int[]{16, 1, 1, 1});
      applyBandFlags(new int[]{11, 1, 0, 1});
      applyBandFlags(new int[]{17, 1, 1, 1});
      applyBandFlags(new int[]{15, 1, 0, 1});
      applyBandFlags(new int[]{22, 1, 1, 1});
      applyBandFlags(new int[]{14, 1, 0, 1});
      applyBandFlags(new int[]{3, 1, 0, 1});
      applyBandFlags(new int[]{18, 1, 1, 1});
      applyBandFlags(new int[]{23, 1, 1, 1});
      applyBandFlags(new int[]{27, 1, 1, 1});
    } else if (preset == EqualizerPreset.SIMPLE) {
      applyBandFlags(new int[]{10, 1, 0, 1});
      applyBandFlags(new int[]{21, 1, 0, 1});
      applyBandFlags(new int[]{16, 1, 1, 1});
      applyBandFlags(new int[]{11, 1, 0, 1});
      applyBandFlags(new int[]{17, 1, 1, 1});
      applyBandFlags(new int[]{15, 1, 0, 1});
      applyBandFlags(new int[]{22, 1, 1, 1});
      applyBandFlags(new int[]{14, 1, 0, 1});
      applyBandFlags(new int[]{3, 1, 0, 1});
      applyBandFlags(new int[]{18, 1, 1, 1});
      applyBandFlags(new int[]{23, 1, 1, 1});
      applyBandFlags(new int[]{27, 1, 1, 1});
    } else if (preset == EqualizerPreset.EXTENDED) {
      applyBandFlags(new int[]{10, 1, 0, 1});
      applyBandFlags(new int[]{21, 1, 1, 1});
      applyBandFlags(new int[]{16, 1, 1, 1});
      applyBandFlags(new int[]{11, 1, 0, 1});
      applyBandFlags(new int[]{17, 1, 1, 1});
      applyBandFlags(new int[]{15, 1, 0, 1});
      applyBandFlags(new int[]{22, 1, 1, 1});
      applyBandFlags(new int[]{14, 1, 0, 1});
      applyBandFlags(new int[]{3, 1, 0, 1});
      applyBandFlags(new int[]{18, 1, 1, 1});
      applyBandFlags(new int[]{23, 1, 1, 1});
      applyBandFlags(new int[]{27, 1, 1, 1});
    } else {
      applyBandFlags(new int[]{10, 1, 0, 1});
      applyBandFlags(new int[]{21, 1, 0, 1});
      applyBandFlags(new int[]{16, 1, 1, 1});
      applyBandFlags(new int[]{11, 1, 0, 1});
      applyBandFlags(new int[]{17, 1, 1, 1});
      applyBandFlags(new int[]{15, 1, 0, 1});
      applyBandFlags(new int[]{22, 1, 1, 1});
      applyBandFlags(new int[]{14, 1, 0, 1});
      applyBandFlags(new int[]{3, 1, 0, 1});
      applyBandFlags(new int[]{18, 1, 1, 1});
      applyBandFlags(new int[]{23, 1, 1, 1});
      applyBandFlags(new int[]{27, 1, 1, 1});
    }
    return bands;
  }

  /**
   * Writes the flags onto the first band whose id equals flags[0] and stops; ids not in the list
   * are ignored. A non-empty array needs all four entries.
   */
  private void applyBandFlags(int[] flags) {
    if (bands == null || bands.size() <= 0 || flags.length == 0) {
      return;
    }
    int count = bands.size();
    for (int i = 0; i < count; i++) {
      EqualizerBand band = bands.get(i);
      if (band.id == flags[0]) {
        band.enabled = (flags[1] == 1);
        band.selected = (flags[2] == 1);
        band.fixed = (flags[3] == 1);
        return;
      }
    }
  }

  /**
   * Replaces the snapshot with one row per band in list order; a null or empty list keeps the
   * previous snapshot. The working list is not touched until getPresetBands or getStoredBands
   * reads the snapshot.
   */
  public final void storeBands(List<EqualizerBand> list) {
    if (list == null || list.size() <= 0) {
      return;
    }
    int count = list.size();
    EqualizerBand band = null;
    bandFlags = new int[count][4];
    for (int i = 0; i < count; i++) {
      band = list.get(i);
      bandFlags[i][0] = band.id;
      bandFlags[i][1] = band.enabled ? 1 : 0;
      bandFlags[i][2] = band.selected ? 1 : 0;
      bandFlags[i][3] = band.fixed ? 1 : 0;
    }
  }

  /**
   * 更新均衡器变动标识。
   *
   * @param data {@code int[频段ID, 使能标志, 是否选择标志 , 是否固定标志]}。
   */
  public final void updateBandFlag(int[] data) {
    // Changes only the first snapshot row with the same id; without a snapshot or a matching id
    // nothing changes, and data needs four entries.
    if (bandFlags == null || bandFlags.length == 0) {
      return;
    }
    for (int i = 0, size = bandFlags.length; i < size; i++) {
      if (bandFlags[i][0] == data[0]) {
        bandFlags[i][1] = data[1];
        bandFlags[i][2] = data[2];
        bandFlags[i][3] = data[3];
        break;
      }
    }
  }

  /**
   * 均衡器波段数据。
   */
  public final List<EqualizerBand> getBands() {
    // The live working list, the same object that getPresetBands and getStoredBands fill and
    // return.
    return bands;
  }

  /**
   * Reapplies each snapshot row by id onto the current list without rebuilding it, so bands
   * missing from the snapshot keep their flags; with no snapshot, or an empty list, the list comes
   * back as is.
   */
  public final List<EqualizerBand> getStoredBands() {
    if (bandFlags == null || bandFlags.length == 0) {
      return bands; // 无存储数据
    }
    if (bands != null && bands.size() > 0) {
      for (int i = 0, size = bandFlags.length; i < size; i++) {
        applyBandFlags(bandFlags[i]);
      }
    }
    return bands;
  }

}
