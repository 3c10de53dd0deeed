/*
 * Serializable wrapper around a list of Channel objects, starting empty.
 */
package com.galsaza.model.playlist;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PlaylistItems implements Serializable {
  public List<Channel> items = new ArrayList<Channel>();
}
