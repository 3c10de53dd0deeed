/*
 * Handles a choice in the per-track options popup built by loadOptions, dispatching on the
 * option's type code. Codes 3 to 7 toggle the favourite, open the playlist activity, queue the
 * purchases source next, open the artist page and open the album page. Each of these acts on the
 * track at selectedIndex in filteredItems, and the popup is dismissed whatever the code.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import android.content.Intent;

import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.model.DeviceStatus;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.search.SearchTrack;
import com.galsaza.model.data.songs.QobuzTrackEntry;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.view.dialog.OptionSelectListener;
import com.galsaza.view.pagesmsccontent.qobuz.TabQobuzMgtActivity;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;
import com.galsaza.view.pagesmsccontent.qobuz.similar.SeeArtistFragment;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

final class MenuItemListener
  implements OptionSelectListener
{
  final PurchasesTracksFragment owner;
  
  MenuItemListener(PurchasesTracksFragment owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onOptionSelected(int position, List<DeviceStatus> options)
  {
    // Cleared first so a favourites reply still in flight cannot reopen the menu after this
    // choice.
    this.owner.loaded = false;
    // The option is looked up by position in the fragment's own optionItems; the options argument
    // is not read.
    DeviceStatus option = this.owner.optionItems.get(position);
    if (option.type == 3)
    {
      // UpdateTracksTask sets inFavorites just before the menu opens, so the label shown and the
      // action taken agree.
      if (this.owner.inFavorites)
      {
        DeviceModelBase item = this.owner.filteredItems.get(this.owner.selectedIndex);
        if (item instanceof SearchTrack) {
          // The removal result is ignored, because EmptyCallback does nothing on success or on
          // error.
          CatalogJsonParser.deleteFavorite("track_ids", ((SearchTrack)item).id, new EmptyCallback(this.owner));
        }
      }
      else
      {
        DeviceModelBase item = this.owner.filteredItems.get(this.owner.selectedIndex);
        if (item instanceof SearchTrack)
        {
          SearchTrack track = (SearchTrack)item;
          String trackId = track.id;
          String trackName = track.artistName;
          // FavoriteCallback uses this name in its success or failure toast.
          CatalogJsonParser.addFavorite("track_ids", trackId, new FavoriteCallback(this.owner, trackName));
        }
      }
    }
    else if (option.type == 4)
    {
      Intent intent = new Intent(this.owner.getActivity(), TabQobuzMgtActivity.class);
      DeviceModelBase item = this.owner.filteredItems.get(this.owner.selectedIndex);
      if (item instanceof SearchTrack)
      {
        SearchTrack track = (SearchTrack)item;
        SongInfo songInfo = new SongInfo();
        songInfo.artistName = track.artistLabel;
        songInfo.name = track.artistName;
        songInfo.infoText = track.searchId;
        QobuzTrackEntry entry = new QobuzTrackEntry();
        // Both the song info and the single queue entry carry searchId as the track id, and the
        // entry's name comes from artistName.
        entry.trackId = track.searchId;
        entry.artistName = track.artistName;
        intent.putExtra("TabQobuzMgtActivity_data_item", songInfo);
        // The cast makes putExtra pick its Serializable overload. The list holds exactly one
        // entry.
        intent.putExtra("TabQobuzMgtActivity_tracks", (Serializable)Arrays.asList(new QobuzTrackEntry[] { entry }));
        this.owner.startActivity(intent);
      }
    }
    else if (option.type == 5)
    {
      org.teleal.cling.support.c.a.b.d.SourceItemBase.reset(this.owner.request);
      this.owner.request.name = "CurrentQueue";
      this.owner.request.source = "Qobuz";
      Object[] urlArgs = new Object[2];
      urlArgs[0] = "YOUR_QOBUZ_APP_ID";
      UserCache.getInstance();
      urlArgs[1] = UserCache.loadForCurrentUser().authToken;
      // Points the request at the current user's whole purchase list, built from the app id and
      // the cached auth token. The row tap uses the same address.
      this.owner.request.searchUrl = String.format("https://www.qobuz.com/api.json/0.2/purchase/getUserPurchases?app_id=%s&user_auth_token=%s", urlArgs);
      this.owner.request.radio = false;
      UserCache.getInstance();
      // Quality is the cached index turned into text by concatenation; for example, index 2 gives
      // "2".
      this.owner.request.quality = ("" + UserCache.getCachedIndex());
      this.owner.appendToQueue(option);
    }
    else if (option.type == 6)
    {
      DeviceModelBase item = this.owner.filteredItems.get(this.owner.selectedIndex);
      if (item instanceof SearchTrack)
      {
        SearchTrack track = (SearchTrack)item;
        SeeArtistFragment artistFragment = new SeeArtistFragment();
        SongInfo artist = new SongInfo();
        artist.artistName = track.artistLabel;
        // The artist page receives the track's artistLabel and its isNew value, the latter stored
        // as lyricsId.
        artist.lyricsId = track.isNew;
        artistFragment.setArtist(artist);
        PurchasesTracksFragment.replaceFragment(this.owner.getActivity(), artistFragment);
      }
    }
    else if (option.type == 7)
    {
      DeviceModelBase item = this.owner.filteredItems.get(this.owner.selectedIndex);
      if (item instanceof SearchTrack)
      {
        AlbumDetailFragment albumFragment = new AlbumDetailFragment();
        // The album page is built from the track as converted by SearchTrack.toSongInfo.
        albumFragment.setAlbum(SearchTrack.toSongInfo((SearchTrack)item));
        PurchasesTracksFragment.replaceFragment(this.owner.getActivity(), albumFragment);
      }
    }
    // Dismissed for every type code, including codes that match no branch and items that are not
    // SearchTrack.
    this.owner.optionsDialog.dismiss();
  }
}
