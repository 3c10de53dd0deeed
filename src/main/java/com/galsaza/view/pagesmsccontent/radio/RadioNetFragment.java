/*
 * Builds the radio home page. onCreateView inflates the layout once and caches it. setupViews
 * binds views and adapters, setupListeners wires clicks, starts the content loads behind a loading
 * dialog, and may put the login page on top, and applyTheme hands the row adapters the shared play
 * callback. Load callbacks fill the fragment's lists and call onLoadFinished, which counts down
 * pendingLoads and hides the dialog at zero, while a task posted for six seconds later hides it in
 * any case. The fragment also observes PlayerNotifier, refreshing its adapters on play-status
 * events, and detaches in onDestroy.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.OnTrackMoreListener;
import com.galsaza.browse.adapter.TrackListAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.player.PlayerEvent;
import com.galsaza.model.player.PlayerEventType;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.view.ExpendGridView;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.dialog.LoadingDialog;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioNetAccount;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioNetGridAdapter;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.galsaza.view.pagesmsccontent.radio.model.SessionActions;
import com.galsaza.view.pagesmsccontent.radio.model.SortTypes;
import com.galsaza.view.pagesmsccontent.radiotype.RadioLoginFragment;
import com.ixbenix.util.PermissionCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class RadioNetFragment extends BaseContentFragment
  implements Observer
{
  private TextView emptyTextView = null;
  private TextView playlistsTitleView = null;
  private ExpendGridView genresGrid = null;
  private TextView albumsTitleView = null;
  private ExpendGridView albumsGrid = null;
  ExpendListView podcastsListView = null;
  ExpendListView localStationsListView;
  private TextView tracksTitleView = null;
  private ExpendListView topListView;
  private ExpendGridView countriesGrid;
  private ExpendGridView languagesGrid;
  private ExpendGridView citiesGrid;
  private ExpendListView editorPicksListView;
  private TextView titleView = null;
  TextView morePlaylistsView = null;
  TextView moreAlbumsView = null;
  TextView seeAllCountryView;
  TextView seeAllLocalStationView;
  TextView seeAllLanguagesView;
  TextView seeAllCitiesView;
  TextView moreTracksView = null;
  TextView seeAllTop100View;
  TextView seeAllPodcastView;
  Button backButton = null;
  Button moreButton = null;
  TextView emptyLocalText;
  Resources resources = null;
  /**
   * ListCallback trims this to at most three items, and editor-picks row clicks index into it
   * rather than into fullPlaylists.
   */
  List<RadioStation> playlistsPreview = new ArrayList();
  /**
   * Each list starts empty, not null, so a "see all" tap before its load returns passes an empty
   * list.
   */
  List<RadioStation> fullPlaylists = new ArrayList();
  List<RadioStation> genres = new ArrayList();
  List<RadioStation> topTracks = new ArrayList();
  List<RadioStation> albums = new ArrayList();
  List<RadioStation> artists = new ArrayList();
  List<RadioStation> languages = new ArrayList();
  List<RadioStation> cities = new ArrayList();
  List<RadioStation> countries = new ArrayList();
  List<RadioStation> editorPicks = new ArrayList();
  List<RadioStation> podcasts = new ArrayList();
  List<RadioStation> topStations = new ArrayList();
  List<RadioStation> localStations = new ArrayList();
  TrackListAdapter dataLoader = null;
  RadioListAdapter editorPicksAdapter;
  RadioListAdapter podcastsAdapter;
  RadioNetGridAdapter genresAdapter = null;
  RadioNetGridAdapter albumsAdapter = null;
  RadioNetGridAdapter countriesAdapter;
  RadioNetGridAdapter languagesAdapter;
  RadioNetGridAdapter citiesAdapter;
  RadioListAdapter topListAdapter = null;
  RadioListAdapter localStationsAdapter = null;
  /**
   * Created, retitled and cleared by LoadingDialogRunnable; every runnable shown here reaches it
   * through runOnUiThread.
   */
  LoadingDialog loadingDialog = null;
  ContentLoader contentLoader;
  RadioFragment radioFragment;

  private synchronized void showLoadingDialog() {
    // The cached activity from onCreateView is used here. Without it, or without an application
    // context, no dialog is shown, but the fallback and the counter reset still happen.
    Activity currentActivity = this.activity;
    String message = resources.getString(R.string.pleasewait);
    if ((currentActivity != null) && (WAApplication.instance.getApplicationContext() != null))
    {
      currentActivity.runOnUiThread(new LoadingDialogRunnable(this, true, message, currentActivity));
    }
    // The six-second fallback hides the dialog even if fewer than three loads have reported back.
    handler.postDelayed(new DelayedDismissTask(this), 6000L);
    // The counter is reset here, and setupListeners calls this method before it starts any load.
    pendingLoads = 3;
  }

  final void onLoadFinished()
  {
    // From 3, three calls take it to 0 and hide the dialog. A fourth call takes it to -1 and does
    // not hide it again.
    pendingLoads--;
    if (pendingLoads == 0)
    {
      Activity currentActivity = getActivity();
      if ((currentActivity != null) && (WAApplication.instance.getApplicationContext() != null))
        currentActivity.runOnUiThread(new LoadingDialogRunnable(this, false, null, currentActivity));
    }
  }

  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    // Without removal, the notifier would keep calling update on the destroyed fragment.
    PlayerNotifier.getInstance().deleteObserver(this);
    Activity currentActivity = getActivity();
    // The dialog is dismissed here too, so it does not stay on screen after the page is gone.
    if ((currentActivity != null) && (WAApplication.instance.getApplicationContext() != null))
      currentActivity.runOnUiThread(new LoadingDialogRunnable(this, false, null, currentActivity));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // When the view already exists, as when the fragment's view is created again, it is returned
    // as is, and setup and loading are not repeated.
    if (contentView == null)
    {
      contentView = inflater.inflate(R.layout.frag_radionet_main, null);
      // The observer is added only once, together with the first inflation, which matches the
      // single removal in onDestroy.
      PlayerNotifier.getInstance().addObserver(this);
      // The activity must be cached before setupViews, which passes it to the list adapters and to
      // ContentLoader.
      activity = getActivity();
      setupViews();
      setupListeners();
      applyTheme();
    }
    return contentView;
  }

  @Override
  public final void setupViews()
  {
    // Strings come from the application's resources, which do not depend on the fragment being
    // attached.
    resources = WAApplication.instance.getResources();
    backButton = ((Button)contentView.findViewById(R.id.vback));
    titleView = ((TextView)contentView.findViewById(R.id.vtitle));
    moreButton = ((Button)contentView.findViewById(R.id.vmore));
    // The search button is shown.
    moreButton.setVisibility(View.VISIBLE);
    style(contentView);
    titleView.setText(resources.getString(R.string.sourcemanage_radionet_001).toUpperCase());
    playlistsTitleView = ((TextView)contentView.findViewById(R.id.grounp_playlists));
    morePlaylistsView = ((TextView)contentView.findViewById(R.id.vmore_playlists));
    genresGrid = ((ExpendGridView)contentView.findViewById(R.id.vgrid_genres));
    albumsGrid = ((ExpendGridView)contentView.findViewById(R.id.vgrid_albums));
    countriesGrid = ((ExpendGridView)contentView.findViewById(R.id.grid_countries));
    localStationsListView = ((ExpendListView)contentView.findViewById(R.id.grid_local_stations));
    languagesGrid = ((ExpendGridView)contentView.findViewById(R.id.grid_languages));
    citiesGrid = ((ExpendGridView)contentView.findViewById(R.id.grid_cities));
    emptyLocalText = ((TextView)contentView.findViewById(R.id.empty_local));
    editorPicksListView = ((ExpendListView)contentView.findViewById(R.id.listview_editor_picks));
    // Each grid gets its own adapter instance, and all of them are created with the "playlists"
    // type tag.
    genresAdapter = new RadioNetGridAdapter(getActivity(), "playlists");
    genresGrid.setAdapter(genresAdapter);
    albumsAdapter = new RadioNetGridAdapter(getActivity(), "playlists");
    albumsGrid.setAdapter(albumsAdapter);
    countriesAdapter = new RadioNetGridAdapter(getActivity(), "playlists");
    languagesAdapter = new RadioNetGridAdapter(getActivity(), "playlists");
    citiesAdapter = new RadioNetGridAdapter(getActivity(), "playlists");
    localStationsAdapter = new RadioListAdapter(activity);
    countriesGrid.setAdapter(countriesAdapter);
    languagesGrid.setAdapter(languagesAdapter);
    citiesGrid.setAdapter(citiesAdapter);
    localStationsListView.setAdapter(localStationsAdapter);
    albumsTitleView = ((TextView)contentView.findViewById(R.id.grounp_albums));
    moreAlbumsView = ((TextView)contentView.findViewById(R.id.vmore_albums));
    seeAllCountryView = ((TextView)contentView.findViewById(R.id.see_all_country));
    seeAllLanguagesView = ((TextView)contentView.findViewById(R.id.see_all_languages));
    seeAllCitiesView = ((TextView)contentView.findViewById(R.id.see_all_cities));
    seeAllLocalStationView = ((TextView)contentView.findViewById(R.id.see_all_localstation));
    tracksTitleView = ((TextView)contentView.findViewById(R.id.grounp_tracks));
    moreTracksView = ((TextView)contentView.findViewById(R.id.vmore_tracks));
    seeAllTop100View = ((TextView)contentView.findViewById(R.id.see_all_top100));
    seeAllPodcastView = ((TextView)contentView.findViewById(R.id.see_all_podcast));
    podcastsListView = ((ExpendListView)contentView.findViewById(R.id.grid_podcasts));
    topListView = ((ExpendListView)contentView.findViewById(R.id.listview_top));
    dataLoader = new TrackListAdapter(getActivity(), 10);
    podcastsAdapter = new RadioListAdapter(activity);
    podcastsListView.setAdapter(podcastsAdapter);
    topListAdapter = new RadioListAdapter(activity);
    topListView.setAdapter(topListAdapter);
    editorPicksAdapter = new RadioListAdapter(activity);
    editorPicksListView.setAdapter(editorPicksAdapter);
    emptyTextView = ((TextView)contentView.findViewById(R.id.emtpy_textview));
    emptyTextView.setText(resources.getString(R.string.txt_msg_search_empty));
    // This instance serves the non-static loads in setupListeners, so it must exist before that
    // method runs.
    contentLoader = new ContentLoader(activity);
  }

  @Override
  public final void applyTheme()
  {
    super.applyTheme();
    // The shared header is hidden on this page.
    contentView.findViewById(R.id.vheader).setVisibility(View.GONE);
    // The adapters are created in setupViews, so this must run after it. Each list adapter gets
    // categoryListener, which plays the adapter's list from the reported position.
    topListAdapter.setListener(categoryListener);
    editorPicksAdapter.setListener(categoryListener);
    podcastsAdapter.setListener(categoryListener);
    localStationsAdapter.setListener(categoryListener);
  }

  @Override
  public final void setupListeners()
  {
    // All these views share one listener, which branches on which view was clicked.
    backButton.setOnClickListener(clickListener);
    moreButton.setOnClickListener(clickListener);
    morePlaylistsView.setOnClickListener(clickListener);
    moreAlbumsView.setOnClickListener(clickListener);
    seeAllCountryView.setOnClickListener(clickListener);
    moreTracksView.setOnClickListener(clickListener);
    seeAllTop100View.setOnClickListener(clickListener);
    seeAllPodcastView.setOnClickListener(clickListener);
    seeAllLanguagesView.setOnClickListener(clickListener);
    seeAllCitiesView.setOnClickListener(clickListener);
    seeAllLocalStationView.setOnClickListener(clickListener);
    // Each list and grid gets its own item-click listener class, so a row position always indexes
    // the list behind that view.
    editorPicksListView.setOnItemClickListener(new PlaylistItemClickListener(this));
    topListView.setOnItemClickListener(new RowClickListener(this));
    podcastsListView.setOnItemClickListener(new SecondListClickListener(this));
    dataLoader.setMoreListener(dataCallback);
    genresGrid.setOnItemClickListener(new GroupAClickListener(this));
    albumsGrid.setOnItemClickListener(new GroupBClickListener(this));
    languagesGrid.setOnItemClickListener(new GroupDClickListener(this));
    countriesGrid.setOnItemClickListener(new GroupCClickListener(this));
    citiesGrid.setOnItemClickListener(new GroupEClickListener(this));
    localStationsListView.setOnItemClickListener(new HistoryClickListener(this));
    String state = RadioNetAccount.getState(activity);
    // Not signed in: open the login page on top of this one
    if ((!state.equals(SessionActions.LOGIN)) && (!state.equals(SessionActions.LOGINED)) && (!state.equals(SessionActions.CONTINUE)))
    {
      RadioLoginFragment loginFragment = new RadioLoginFragment();
      FragmentNavigator.addFragment(getActivity(), R.id.vfrag, loginFragment, true);
    }
    // The dialog goes up and the counter is reset before any load is started.
    showLoadingDialog();
    // Some loads are static calls on ContentLoader and others go through the instance built in
    // setupViews; each reports to its own callback field.
    ContentLoader.loadPlaylists(playlistsCallback);
    contentLoader.loadEditorPicks(editorPicksCallback, 3);
    ContentLoader.loadGenres(genresCallback);
    ContentLoader.loadAlbums(albumsCallback);
    ContentLoader.loadTracks(tracksCallback);
    ContentLoader.loadTopStations(topStationsCallback);
    ContentLoader.loadPodcasts(podcastsCallback);
    contentLoader.loadStations(SortTypes.RANK, "1", 1, countriesCallback);
    // Without the permission a request is made, and
    // onRequestPermissionsResult only calls super, so no nearby load starts on this pass.
    if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED)
    {
      requestPermissions(new String[] { "android.permission.ACCESS_FINE_LOCATION" }, PermissionCodes.REQUEST_LOCATION);
    }
    else
    {
      // When no last location is known, the nearby load is skipped and its callback is never
      // called.
      Location location = RadioNetAccount.getLastLocation();
      if (location != null)
      {
        // The coordinates are sent as decimal text, for example 52.5 becomes "52.5".
        String latitude = "" + location.getLatitude();
        String longitude = "" + location.getLongitude();
        ContentLoader.loadNearby(latitude, longitude, SortTypes.RANK, "1", this.locationCallback);
      }
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public final void showLoading(boolean show)
  {
    // This assumes the host activity is a MusicContentPagersActivity; the cast throws for any
    // other host.
    BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)getActivity(), true);
    if (show)
    {
      WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.loading));
      // Only a show request posts ReloadDeviceRunnable three seconds later; with false, only the
      // panel is expanded.
      handler.postDelayed(new ReloadDeviceRunnable(this), 3000L);
    }
  }

  static void openStationDetail(RadioNetFragment fragment, int position, List list)
  {
    // This is static, so the fragment is passed in. The list must hold a RadioStation at position;
    // an out-of-range position throws.
    StationDetailFragment detailFragment = new StationDetailFragment();
    detailFragment.setStation((RadioStation)list.get(position), "playlists");
    FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, detailFragment, true);
    fragment.getActivity();
  }

  /**
   * Same as openStationDetail, but opens a podcast's page (the rows are the top podcasts).
   */
  static void openPlaylistDetail(RadioNetFragment fragment, int position, List list)
  {
    RadioPodcastDetailFragment detailFragment = new RadioPodcastDetailFragment();
    // The list entry is cast to RadioStation the same way and passed with the "playlists" tag.
    detailFragment.setData((RadioStation)list.get(position), "playlists");
    FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, detailFragment, true);
    fragment.getActivity();
  }

  static void openStationBrowse(RadioNetFragment fragment, String type, int position, List list)
  {
    com.galsaza.view.pagesmsccontent.radiotype.RadioGenreFragment browseFragment = new com.galsaza.view.pagesmsccontent.radiotype.RadioGenreFragment();
    RadioStation station = (RadioStation)list.get(position);
    // The browse page asks for the stations of its item's country field; a grid item's value is its id.
    station.country = station.stationId;
    browseFragment.setCategory(type, station, station.title);
    FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, browseFragment, true);
    fragment.getActivity();
  }

  @Override
  public final void update(Observable observable, Object data)
  {
    // The base class handles the event first.
    super.update(observable, data);
    if ((data instanceof MenuEvent) && (((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE))
    {
      // Refreshes are posted, not run in place, so they run on the handler's thread after the
      // notifier call returns.
      if (handler == null)
        return;
      handler.post(new AdapterRefreshRunnable(this));
    }
    if ((data instanceof PlayerEvent) && (((PlayerEvent)data).getType().equals(PlayerEventType.TYPE_UPDATE_PLAYSTATUS)))
    {
      // The cached activity is used. It is set in onCreateView, before the fragment registers as
      // an observer, so it is set by the time any event arrives.
      activity.runOnUiThread(new NotifyAllAdaptersRunnable(this));
    }
  }

  @Override
  public final void onResume()
  {
    super.onResume();
  }

  Activity activity;
  /**
   * new Handler() binds to the looper of the thread that constructs the fragment; the delayed
   * dismiss and reload tasks run there.
   */
  Handler handler = new Handler();
  // Number of initial loads that must finish before the loading dialog is dismissed
  int pendingLoads = 3;
  /**
   * These listeners are created when the fragment is constructed, before onCreateView, so
   * setupViews and setupListeners can hand them out.
   */
  OnTrackMoreListener dataCallback = new TrackOptionsListener(this);
  ItemClickCallback categoryListener = new CategoryCallback(this);
  View.OnClickListener clickListener = new ButtonClickListener(this);
  RadioStationListCallback playlistsCallback = new ListCallback(this);
  RadioStationListCallback editorPicksCallback = new FirstPageCallback(this);
  RadioStationListCallback countriesCallback = new RefreshCallback(this);
  RadioStationListCallback locationCallback = new EmptyStateCallback(this);
  RadioStationListCallback genresCallback = new GroupAdapterCallback(this);
  RadioStationListCallback albumsCallback = new HeaderAdapterCallback(this);
  RadioStationListCallback tracksCallback = new FooterAdapterCallback(this);
  RadioStationListCallback topStationsCallback = new BannerAdapterCallback(this);
  RadioStationListCallback podcastsCallback = new SidebarAdapterCallback(this);
}
