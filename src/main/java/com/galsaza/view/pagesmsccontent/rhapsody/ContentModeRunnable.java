/*
 * When run, sets up a RhapsodyFragment for its current mode. It sets the upper-cased title,
 * prepares the list for that mode and starts the matching load on the owner. Modes 0, 1 and 2 call
 * initHeader and then load favourite tracks, listening history or tracks. Modes 3, 4 and 5 install
 * a fresh artist or album adapter, and mode 6 installs a station adapter. Any other mode value
 * leaves the fragment untouched.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.rhapsody.RhapsodySearchAlbumAdapter;
import com.galsaza.rhapsody.RhapsodySearchArtistAdapter;
import com.galsaza.rhapsody.StationAdapter;

final class ContentModeRunnable implements Runnable {
  final RhapsodyFragment owner;

  ContentModeRunnable(RhapsodyFragment rhapsodyFragment) {
    this.owner = rhapsodyFragment;
  }

  @Override
  public final void run() {
    if (this.owner.mode == 0) {
      this.owner.titleView.setText(this.owner.resources.getString(R.string.favorite_tracks).toUpperCase());
      this.owner.initHeader();
      this.owner.loadFavoritesPage(0, true);
    } else if (this.owner.mode == 1) {
      this.owner.titleView.setText(this.owner.resources.getString(R.string.listening_history).toUpperCase());
      this.owner.initHeader();
      this.owner.loadListeningHistory();
    } else if (this.owner.mode == 2) {
      this.owner.titleView.setText(this.owner.resources.getString(R.string.Tracks).toUpperCase());
      this.owner.initHeader();
      this.owner.loadPage(0, true);
    } else if (this.owner.mode == 3) {
      this.owner.titleView.setText(this.owner.resources.getString(R.string.Artists).toUpperCase());
      // Artist and album modes build a new adapter on every run and set it on the list, so
      // whatever the previous adapter held is no longer shown.
      this.owner.artistAdapter = new RhapsodySearchArtistAdapter(this.owner);
      this.owner.listView.setAdapter(this.owner.artistAdapter);
      this.owner.loadArtistList();
    } else if (this.owner.mode == 4) {
      this.owner.titleView.setText(this.owner.resources.getString(R.string.Albums).toUpperCase());
      this.owner.albumAdapter = new RhapsodySearchAlbumAdapter(this.owner);
      this.owner.albumAdapter.showMoreButton();
      this.owner.listView.setAdapter(this.owner.albumAdapter);
      this.owner.loadAlbumList();
    } else if (this.owner.mode == 6) {
      this.owner.titleView.setText(this.owner.resources.getString(R.string.sourcemanage_iheart_search_002).toUpperCase());
      this.owner.stationAdapter = new StationAdapter(this.owner);
      // The owner's alarmMode flag is handed to setMoreHidden, so the station list differs between
      // alarm and normal use.
      this.owner.stationAdapter.setMoreHidden(this.owner.alarmMode);
      this.owner.stationAdapter.hideArtist();
      // The page callback is created once and kept on the owner, so every station adapter built by
      // later runs gets the same ItemSelectListener.
      if (this.owner.pageCallback == null) {
        this.owner.pageCallback = new ItemSelectListener(this.owner);
      }
      this.owner.stationAdapter.setListener(this.owner.pageCallback);
      this.owner.listView.setAdapter(this.owner.stationAdapter);
      this.owner.loadStations();
    } else if (this.owner.mode == 5) {
      this.owner.titleView.setText(this.owner.resources.getString(R.string.Albums).toUpperCase());
      this.owner.albumAdapter = new RhapsodySearchAlbumAdapter(this.owner);
      this.owner.albumAdapter.showMoreButton();
      this.owner.listView.setAdapter(this.owner.albumAdapter);
      this.owner.loadArtistAlbums();
    }
  }
}
