package com.galsaza.model.playlist;

import java.io.Serializable;

/**
 * One song-list channel of the radio catalog. parentName is the genre the channel is grouped
 * under.
 */
public final class Channel implements Serializable {
  public long id = 0;
  public String name = "";
  public String details = "";
  public String parentName = "";
  public String desc = "";
  public long quantity = 0;
  public String largePicUrl = "";
  public String smallPicUrl = "";
  public String picUrl240200 = "";
}
