/*
 * Shows the for-you stations in a pull-to-refresh grid and runs the add and remove favorite
 * actions from its options dialog. Views are built once in onCreateView, with setupViews before
 * setupListeners because the listeners attach to the adapter. onActivityCreated starts the list
 * load when no items are held. ListLoadCallback and ArtistNameCallback then fill items and push
 * the list to the adapter. The package-level fields are shared with the helper callbacks and
 * tasks, which read and write them directly.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pulltorefresh.library.view.PTRGridView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.adapter2.ForYouStationAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.m.a.ForYouStation;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Observable;

public final class IHeartResultsFragment extends IHeartBaseFragment {
  /** my current item list */
  List<ForYouStation> items = new ArrayList<ForYouStation>();

  /** my adapter */
  ForYouStationAdapter adapter = null;

  ForYouStationListener adapterListener = null;

  /**
   * Set from the layout in setupViews; ForYouStationListener and FetchCallback show the options
   * dialog on it.
   */
  RelativeLayout container = null;

  @Override
  public void update(Observable observable, Object data) {
    super.update(observable, data);
    if (data instanceof MenuEvent) {
      final MenuEvent event = (MenuEvent) data;
      // Only a fragment-hide event triggers a refresh, and it is posted through handler rather
      // than run inline.
      if (event.getType() == EventType.TYPE_FRAGMENT_HIDE) {
        handler.post(new RefreshAdapterTask(this));
      }
    }
  }

  ListLoadCallback loadCallback = null;

  ArtistNameCallback artistNameCallback = null;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Loads only when no items are held, so a fragment that already has a list keeps it. The
    // loading text is shown with 10000L passed as its second argument.
    if (items == null || items.size() == 0) {
      showLoadingFor(resources.getString(R.string.loading), 10000L);
      if (null == loadCallback) {
        loadCallback = new ListLoadCallback(this);
      }
      IHeartClient.loadForYou(sourceName, loadCallback);
    }
  }

  /** set up views */
  public void setupViews() {
    container = (RelativeLayout) contentView.findViewById(R.id.container);
    gridView = (PTRGridView) contentView.findViewById(R.id.vgrid);
    adapter = new ForYouStationAdapter(this);
    // In alarm mode the adapter is told to hide its buttons; ItemClickHandler then treats a click
    // as picking the alarm source.
    adapter.setHideButtons(alarmMode);
    gridView.setAdapter(adapter);
    gridView.setPadding((int) resources.getDimension(R.dimen.px20), 0,
        (int) resources.getDimension(R.dimen.px20), 0);

    gridView.getRefreshableView().setVerticalSpacing(0);
    gridView.getRefreshableView().setHorizontalSpacing(resources.getDimensionPixelSize(R.dimen.px20));
  }

  @Override
  public void applyTheme() {
  }

  @Override
  public void setupListeners() {
    gridView.setOnItemClickListener(new ItemClickHandler(this));
    if (adapterListener == null) {
      adapterListener = new ForYouStationListener(this);
    }
    adapter.moreClickListener = adapterListener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // contentView is kept across calls, so the layout is inflated and wired only the first time.
    // Later calls return the same view and ignore the container argument.
    if (contentView == null) {
      Log.i("IHEART_NEW", "NFragForYou  onCreateView... null");
      contentView =
          inflater.inflate(R.layout.frag_niheartradio_listview, null);
      setupViews();
      setupListeners();

    }
    return contentView;
  }

  @Override
  public void addToCollection() {
    if (!isActive())
      return;

    // The selected entry is read from the options dialog's list at selectedIndex; anything other
    // than a StationItem returns before the loading text appears.
    AlbumInfo info = optionsDialog.items.get(optionsDialog.selectedIndex);
    if (info == null || !(info instanceof StationItem)) {
      return;
    }

    showLoadingFor(resources.getString(R.string.ihr_adding), 5000L);
    StationItem item = (StationItem) info;
    if (item.radioSource != null) {
      ForYouStation src = item.radioSource;
      if (callback == null) {
        callback = new AddFavoriteResponseHandler(this);
      }
      // Live stations go to addLiveStation with AddFavoriteResponseHandler, and artist stations go
      // to addArtistStation with ArtistStationAddCallback; each handler is created once and
      // reused.
      if (src.type.toUpperCase(Locale.ROOT).contains("LIVE")) {
        IHeartClient.addLiveStation(src.id, callback);
      } else if (src.type.toUpperCase(Locale.ROOT).contains("ARTIST")) {
        String artistId = src.id;
        if (helper == null) {
          helper = new ArtistStationAddCallback(this);
        }
        IHeartClient.addArtistStation(artistId, helper);
      }
    } else {
      // Without a radio source there is nothing to add, so the loading text shown above is
      // dismissed.
      WAApplication.instance.showMessageOnUi(getActivity(), false, null);
    }
  }

  @Override
  public void onOptionEightSelected() {

    if (!isActive())
      return;

    AlbumInfo info = optionsDialog.items.get(optionsDialog.selectedIndex);
    if (info == null || !(info instanceof StationItem)) {
      return;
    }

    showLoadingFor(resources.getString(R.string.ihr_deleting), 5000L);
    StationItem item = (StationItem) info;
    if (item.radioSource != null) {
      ForYouStation src = item.radioSource;
      // Live favorites are removed under source LR by station id; artist favorites are removed
      // under CR by the id that findArtistId returns for the station id. Both share one
      // DeleteFavoriteResponseHandler.
      if (src.type.toUpperCase(Locale.ROOT).contains("LIVE")) {
        String favId = src.id;
        String source = "LR";
        if (favoriteCallback == null) {
          favoriteCallback =
              new DeleteFavoriteResponseHandler(this);
        }
        IHeartClient.removeFavoriteStation(source, favId,
            favoriteCallback);
      } else if (src.type.toUpperCase(Locale.ROOT).contains("ARTIST")) {
        String artistId = findArtistId(src.id);
        String source = "CR";
        if (favoriteCallback == null) {
          favoriteCallback =
              new DeleteFavoriteResponseHandler(this);
        }
        IHeartClient.removeFavoriteStation(source, artistId,
            favoriteCallback);
      }
    } else {
      WAApplication.instance.showMessageOnUi(getActivity(), false, null);
    }

  }

}
