/*
 * Station record with string id, title, subtitle, image URL and extra key-value data, convertible
 * to AlbumInfo.
 */
package com.galsaza.model.iheart;

import com.galsaza.model.AlbumInfo;

import java.util.HashMap;
import java.util.Map;

public class IHeartRadioMapper {
  public String id = "";
  public String title = "";
  public String subtitle = "";
  public String url = "";
  public Map<String, String> extras = new HashMap<String, String>();

  /**
   * Picks the play URI from extras: shoutcast_stream if non-empty, else pls_stream, else an empty
   * string; e.g. an empty shoutcast entry plus a pls entry gives the pls entry. A null item
   * throws.
   */
  public static AlbumInfo toMediaItem(IHeartRadioMapper item) {
    AlbumInfo mediaItem = new AlbumInfo();
    mediaItem.albumArtUri = item.url;
    mediaItem.title = item.title;
    mediaItem.album = "iHeartRadio";
    mediaItem.artist = "iHeartRadio";
    mediaItem.creator = "iHeartRadio";

    Map<String, String> extras = item.extras;
    String uri = extras.get("shoutcast_stream");
    if (uri == null || uri.length() == 0) {
      uri = extras.get("pls_stream");
    }
    if (uri != null) {
      mediaItem.playUri = uri;
    } else {
      mediaItem.playUri = "";
    }
    mediaItem.sourceType = "iHeartRadio";
    return mediaItem;
  }
}
