/*
 * Opens the detail page for a tapped editor-picks row. The position indexes playlistsPreview, the
 * trimmed list ListCallback gives that list's adapter, so row 2 opens the third preview station.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class PlaylistItemClickListener
  implements AdapterView.OnItemClickListener
{
  final RadioNetFragment fragment;

  PlaylistItemClickListener(RadioNetFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    RadioNetFragment.openStationDetail(fragment, position, fragment.playlistsPreview);
  }
}
