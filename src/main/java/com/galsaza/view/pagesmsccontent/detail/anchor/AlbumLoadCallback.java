/*
 * Takes the result of one page fetch of album tracks and merges it into the fragment. Both paths
 * clear the fragment's loading flag so the next fetch can start, then hand the fragment's track
 * list back to the adapter. A successful page is converted, appended and followed by a posted
 * play-button refresh.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import com.galsaza.action.ximalaya.Album;
import com.galsaza.action.ximalaya.AlbumListener;
import com.galsaza.adapter4.AnchorDetailAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.ximalaya.XimalayaTrack;

import java.util.ArrayList;
import java.util.List;

final class AlbumLoadCallback implements AlbumListener {
  @Override
  public void onError(Throwable t) {
    t.printStackTrace();
    // Clearing the flag lets loadAlbumTracks send another request; while it stays set, every later
    // fetch is skipped.
    fragment.loading = false;
    fragment.setLoading(true);
    try {
      AnchorDetailAdapter adapter = fragment.adapter;
      if (adapter != null) {
        // Tracks from earlier pages stay shown; the empty state is raised only when nothing has
        // loaded at all.
        if (fragment.tracks == null || fragment.tracks.size() <= 0) {
          fragment.setEmptyState(true);
        }
        adapter.setItems(fragment.tracks);
        adapter.notifyDataSetChanged();
      }
    } finally {
      fragment.setLoading(false);
    }
  }

  @Override
  public void onAlbums(List<Album> albums) {
    fragment.loading = false;
    fragment.setLoading(true);
    List<AlbumInfo> temp = new ArrayList<>();
    if (albums != null) {
      for (int index = 0; index < albums.size(); index++) {
        Album e = albums.get(index);
        AlbumInfo d = null;
        // Entries without a play URL are dropped, so a page can shrink: of 50 entries with 48 play
        // URLs, 48 tracks are appended.
        if (e.playUrl != null) {
          d = new XimalayaTrack();
          d.songId = e.id;
          d.title = e.title;
          d.creator = e.creator;
          // The creator fills both creator and artist, and artist is one of the three fields
          // isCurrentTrackPlaying compares with the device's current track.
          d.artist = e.creator;
          d.singerId = 0;
          d.album = fragment.album.title;
          d.albumId = 0;
          d.sourceType = "Ximalaya";
          d.channels = 0;
          d.albumArtUri = e.coverUrl;
          d.playUri = e.playUrl;
          ((XimalayaTrack) d).lastUpdate = e.updatedAt;
          ((XimalayaTrack) d).playCount = String.valueOf(e.playCount);
        }
        if (d != null) {
          temp.add(d);
        }
      }
    }
    // hasMore follows whether this page gave any playable track; a page whose entries all lack a
    // play URL stops RefreshListener from advancing the page number.
    if (temp.size() == 0) {
      fragment.hasMore = false;
    } else {
      fragment.hasMore = true;
    }
    if (temp.size() > 0) {
      fragment.tracks.addAll(temp);
    }
    AnchorDetailAdapter adapter = fragment.adapter;
    List<AlbumInfo> songs = fragment.tracks;
    // With no tracks at all, play and preset are disabled; once tracks are there, the empty text
    // the page showed on opening is hidden.
    if (songs == null
        || songs != null && songs.size() <= 0) {
      fragment.playButton.setEnabled(false);
      fragment.presetButton.setEnabled(false);
      fragment.setLoading(true);
    } else {
      fragment.setEmptyState(false);
    }
    if (adapter != null) {
      adapter.setItems(songs);
      adapter.notifyDataSetChanged();
    }
    fragment.setLoading(false);

    // The play button is refreshed only after the list holds the new tracks, because its state
    // depends on matching them against the device's current track.
    if (fragment.handler != null) {
      fragment.handler.post(new PlayStatusRunnable(fragment));
    }
  }

  AlbumLoadCallback(AnchorDetailFragment fragment) {
    this.fragment = fragment;
  }

  final AnchorDetailFragment fragment;
}
