/*
 * Shows the user's purchased tracks in a pull-to-refresh list, optionally narrowed to the genres
 * selected in the favourites screen. requestPurchases starts the fetch, PurchasesCallback stores
 * the result in items, and applyFilter derives filteredItems, which UpdateViewTask hands to the
 * adapter on the handler. Tapping a row plays from it. A row's secondary button loads the user's
 * favourite tracks, then opens an options menu whose favourite entry reflects whether that track
 * is one of them. Views are built once in onCreateView and reused while contentView is kept.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.adapter3.QobuzSearchTrackAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceStatus;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.browse.BrowseGroup;
import com.galsaza.model.data.qobuz.Genre;
import com.galsaza.model.data.search.SearchTrack;
import com.galsaza.model.data.state.PlaybackType;
import com.galsaza.model.data.state.StateEvent;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.favorites.FavoritesFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class PurchasesTracksFragment extends BaseChartsFragment
{
  /**
   * Bound to the looper of the thread that creates the fragment. Callbacks post their UI work
   * here, and several check it for null first.
   */
  Handler handler = new Handler();
  private RelativeLayout containerLayout = null;
  private RelativeLayout emptyLayout = null;
  private TextView emptyHint = null;
  /**
   * The full purchase list as last loaded; onResume refetches only while this is empty.
   */
  List<DeviceModelBase> items = new ArrayList<>();
  /**
   * What the list shows; it is the same list as items when no genre is chosen. Row positions and
   * selectedIndex index into this list, not into items.
   */
  List<DeviceModelBase> filteredItems = new ArrayList<>();
  QobuzSearchTrackAdapter adapter = null;
  BrowseGroup purchaseResponse = null;
  /**
   * The row whose secondary button was pressed last, set by SelectTrackListener.
   */
  int selectedIndex = 0;
  /**
   * Whether the selected track was found in the favourites reply. It decides the label and the
   * action of option type 3.
   */
  boolean inFavorites = false;
  /**
   * One callback instance is reused for every purchase request.
   */
  ListListener loadCallback = new PurchasesCallback(this);
  Resources resources;
  
  @Override
  public final void loadOptions()
  {
    // Does nothing when the fragment is not active, which leaves the previous options in place.
    if (!isActive()) {
      return;
    }
    // Cleared and then refilled, so repeated calls do not stack duplicates. Afterwards the list
    // holds five entries, codes 3 to 7, in that order.
    if (this.optionItems != null) {
      this.optionItems.clear();
    }
    DeviceStatus favoriteOption = new DeviceStatus();
    favoriteOption.hidden = true;
    favoriteOption.visible = true;
    favoriteOption.type = 3;
    // The icon and label flip with inFavorites, and MenuItemListener reads the same flag to choose
    // between delete and add.
    if (this.inFavorites)
    {
      favoriteOption.index = R.drawable.icon_option0;
      favoriteOption.name = this.resources.getString(R.string.Delete_from_Favorites);
    }
    else
    {
      favoriteOption.index = R.drawable.icon_option1;
      favoriteOption.name = this.resources.getString(R.string.add_to_favorites);
    }
    this.optionItems.add(favoriteOption);
    DeviceStatus playlistOption = new DeviceStatus();
    playlistOption.hidden = true;
    playlistOption.visible = true;
    playlistOption.type = 4;
    playlistOption.index = R.drawable.icon_option2;
    playlistOption.name = this.resources.getString(R.string.Add_to_Playlists);
    this.optionItems.add(playlistOption);
    DeviceStatus playNextOption = new DeviceStatus();
    playNextOption.hidden = true;
    playNextOption.visible = true;
    playNextOption.type = 5;
    playNextOption.index = R.drawable.icon_option3;
    playNextOption.name = this.resources.getString(R.string.Play_next);
    DeviceItem device = WAApplication.instance.activeDevice;
    // "Play next" is only offered while the device plays a song list
    if ((device != null) && (device.playerStatus.getTrackSource().contains("SONGLIST-NETWORK") || device.playerStatus.getTrackSource().contains("SONGLIST-LOCAL"))) {
      playNextOption.visible = true;
    } else {
      playNextOption.visible = false;
    }
    this.optionItems.add(playNextOption);
    DeviceStatus artistOption = new DeviceStatus();
    artistOption.hidden = true;
    artistOption.visible = true;
    artistOption.type = 6;
    artistOption.index = R.drawable.icon_option4_an;
    artistOption.name = this.resources.getString(R.string.see_artist);
    this.optionItems.add(artistOption);
    DeviceStatus albumOption = new DeviceStatus();
    albumOption.hidden = true;
    albumOption.visible = true;
    albumOption.type = 7;
    albumOption.index = R.drawable.icon_option5_an;
    albumOption.name = this.resources.getString(R.string.See_Album);
    this.optionItems.add(albumOption);
  }
  
  /**
   * Rebuilds filteredItems from items and the genre selection, then posts UpdateViewTask to
   * refresh the adapter and the empty hint. It returns early until both handler and adapter exist,
   * so calls made before setupViews change nothing.
   */
  final void applyFilter()
  {
    if ((this.handler == null) || (this.adapter == null)) {
      return;
    }
    if ((this.items != null) && (this.items.size() > 0))
    {
      if (this.filteredItems == null) {
        this.filteredItems = new ArrayList<>();
      }
      // The genre list is shared through a static field of FavoritesFragment. Only entries that
      // are Genre with selected set can match.
      List<DeviceModelBase> genres = FavoritesFragment.favoriteItems;
      if ((genres != null) && (genres.size() > 0))
      {
        // keep only tracks tagged with one of the selected genres
        List<DeviceModelBase> filtered = new ArrayList<>();
        int itemCount = this.items.size();
        for (int i = 0; i < itemCount; i++)
        {
          DeviceModelBase item = this.items.get(i);
          if (item instanceof SearchTrack)
          {
            SearchTrack track = (SearchTrack) item;
            // path holds the track's numeric tags, so a track without tags never passes the
            // filter.
            if ((track.path != null) && (track.path.size() != 0)) {
              tags: for (int tagIndex = 0; tagIndex < track.path.size(); tagIndex++)
              {
                // Genre ids are strings parsed on each comparison, so a non-numeric id throws
                // NumberFormatException.
                int tagId = track.path.get(tagIndex).intValue();
                int genreCount = genres.size();
                for (int genreIndex = 0; genreIndex < genreCount; genreIndex++)
                {
                  DeviceModelBase genreItem = genres.get(genreIndex);
                  if (genreItem instanceof Genre)
                  {
                    Genre genre = (Genre) genreItem;
                    if ((genre.selected) && (tagId == Integer.parseInt(genre.id))) {
                      filtered.add(item);
                      // The labelled break leaves both loops after the first match, so a track
                      // with several matching tags is added once. For example, with path [12, 40]
                      // and genre 40 selected, tag 12 matches nothing, then tag 40 matches and the
                      // track is added.
                      break tags;
                    }
                  }
                }
              }
            }
          }
        }
        this.filteredItems = filtered;
      }
      else
      {
        // Shares the same list object rather than copying it.
        this.filteredItems = this.items;
      }
    }
    else
    {
      this.filteredItems = new ArrayList<>();
      // Shown directly here; the posted UpdateViewTask then sets it again from the empty list.
      showEmptyHint(true);
    }
    // Posted to the handler so the adapter is touched on the handler's thread, whichever thread
    // called.
    this.handler.post(new UpdateViewTask(this));
  }
  
  /**
   * Relies on setupViews having found emptyLayout and emptyHint. The hint is the
   * No_available_in_your format filled with the lowercased Tracks string.
   */
  void showEmptyHint(boolean show)
  {
    if (show)
    {
      this.emptyLayout.setVisibility(View.VISIBLE);
      String hint = String.format(this.resources.getString(R.string.No_available_in_your), this.resources.getString(R.string.Tracks).toLowerCase());
      this.emptyHint.setText(hint);
    }
    else
    {
      this.emptyLayout.setVisibility(View.GONE);
    }
  }
  
  /**
   * Hides the empty hint and shows a loading message before the fetch. Tasks posted by
   * PurchasesCallback remove the message on success or on error.
   */
  final void requestPurchases()
  {
    showEmptyHint(false);
    WAApplication.instance.showMessageOnUi(getActivity(), true, this.resources.getString(R.string.loading));
    CatalogJsonParser.fetchPurchases(this.loadCallback);
  }
  
  @Override
  public final void setupViews()
  {
    this.containerLayout = ((RelativeLayout)this.contentView.findViewById(R.id.container));
    this.emptyLayout = ((RelativeLayout)this.contentView.findViewById(R.id.vinfolayout));
    this.emptyHint = ((TextView)this.contentView.findViewById(R.id.vemptyHint));
    this.listView = ((PTRListView)this.contentView.findViewById(R.id.vlist));
    // A refresh is triggered by pulling at the end of the list.
    this.listView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
    // The int -1 is opaque white as an ARGB colour.
    this.listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(-1));
    this.listView.getRefreshableView().setScrollingCacheEnabled(false);
    style(this.contentView);
    // The adapter is handed the fragment itself, and setupListeners needs it to exist.
    this.adapter = new QobuzSearchTrackAdapter(getActivity(), this);
    this.listView.setAdapter(this.adapter);
  }
  
  /**
   * Must run after setupViews, because it wires up the listView and adapter created there. Tapping
   * a row plays it, and the secondary button starts the options flow.
   */
  @Override
  public final void setupListeners()
  {
    this.listView.setOnRefreshListener(new PurchasedTracksRefreshListener(this));
    this.adapter.setRowClickListener(new PurchasedTrackClickListener(this));
    this.adapter.setMoreClickListener(new SelectTrackListener(this));
  }
  
  /**
   * Converts each SearchTrack in filteredItems to an AlbumInfo and passes the list to showSongs
   * with the selected index, skipping conversions that return null. It then rebuilds the options
   * and shows the popup at the bottom of the given view.
   */
  @Override
  public final void showOptions(View view)
  {
    List<AlbumInfo> tracks = new ArrayList<>();
    for (int i = 0; i < this.filteredItems.size(); i++)
    {
      DeviceModelBase item = this.filteredItems.get(i);
      if (item instanceof SearchTrack)
      {
        SearchTrack track = (SearchTrack) item;
        AlbumInfo info = track.convert((DeviceModelBase) track);
        if (info != null) {
          tracks.add(info);
        }
      }
    }
    showSongs(tracks, this.selectedIndex);
    loadOptions();
    this.optionsDialog.updateOptions(this.optionItems);
    this.optionsDialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    // Fresh cancel and select listeners are attached each time the popup is shown.
    this.optionsDialog.setCancelListener(new MenuDismissListener(this));
    this.optionsDialog.setOptionListener(new MenuItemListener(this));
  }
  
  @Override
  public final void onActivityCreated(Bundle bundle)
  {
    super.onActivityCreated(bundle);
  }
  
  @Override
  public final void onCreate(Bundle bundle)
  {
    this.resources = WAApplication.instance.getResources();
    super.onCreate(bundle);
    this.pullEnabled = false;
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    // Inflated once and reused on later calls, so the views, adapter and listeners survive view
    // recreation and setup is not repeated.
    if (this.contentView == null)
    {
      this.contentView = inflater.inflate(R.layout.frag_purcharses_tracks, null);
      setupViews();
      setupListeners();
      applyTheme();
    }
    return this.contentView;
  }
  
  @Override
  public final void onResume()
  {
    super.onResume();
    // Refetches only when nothing is loaded yet. Otherwise it just reapplies the filter, which
    // picks up genre changes made elsewhere.
    if ((this.items != null) && (this.items.size() > 0)) {
      applyFilter();
    } else {
      requestPurchases();
    }
  }
  
  @Override
  public final void update(Observable observable, Object data)
  {
    super.update(observable, data);
    // A FILTER_CHANGED state event reapplies the genre filter without a new fetch.
    if ((data instanceof StateEvent) && (((StateEvent)data).getLevel() == PlaybackType.FILTER_CHANGED)) {
      applyFilter();
    }
  }
}
