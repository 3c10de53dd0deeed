/*
 * Receives an artist name for a key and writes it onto each artist-type station whose id equals
 * that key, then hands the whole list back to the adapter. A blank name or an empty list ends the
 * call without touching the adapter.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.KeyedResultCallback;
import com.galsaza.model.m.a.ForYouStation;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.Locale;

/** call back for artist name */
final class ArtistNameCallback implements KeyedResultCallback {
  @Override
  public void onResult(String key, Object result) {
    String name = (String) result;
    if (StringUtils.isBlank(name))
      return;
    if (fragment.items == null || fragment.items.size() == 0)
      return;
    for (int i = 0; i < fragment.items.size(); i++) {
      ForYouStation station = fragment.items.get(i);
      // The type is upper-cased with Locale.ROOT, so the match does not depend on the device
      // locale.
      if (station.id.equals(key) && station.type.toUpperCase(Locale.ROOT).contains("ARTIST")) {
        station.artistName = name;
        fragment.items.set(i, station);
      }
    }
    fragment.adapter.setItems(fragment.items);
  }

  final IHeartResultsFragment fragment;

  ArtistNameCallback(IHeartResultsFragment ihResultsFragment) {
    this.fragment = ihResultsFragment;
  }
}
