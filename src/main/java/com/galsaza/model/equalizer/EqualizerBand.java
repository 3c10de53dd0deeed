/*
 * One equalizer band's id, name and level plus enabled, selected and fixed flags; id is -1 until
 * set.
 */
package com.galsaza.model.equalizer;

import java.io.Serializable;

public final class EqualizerBand implements Serializable {
  public String name = "";
  public int level = 0;
  public int id = -1;
  public boolean selected = false;
  public boolean enabled = false;
  public boolean fixed = false;
}
