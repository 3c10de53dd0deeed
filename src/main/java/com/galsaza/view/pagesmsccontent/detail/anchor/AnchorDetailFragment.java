/*
 * Shows a paged list of one album's tracks under a header holding the cover, a preset button and a
 * play button. initViews builds the views, bindListeners attaches the package's listener classes,
 * and onActivityCreated starts the first fetch and the cover load. loadAlbumTracks sends one page
 * request at a time, guarded by the loading flag; AlbumLoadCallback appends the results to tracks
 * and posts a play-state refresh. The listener and runnable classes read and write this fragment's
 * package-private fields directly. In alarm mode a tapped track is handed back to the alarm screen
 * instead of being played.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequest;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.Album;
import com.galsaza.action.ximalaya.AlbumListener;
import com.galsaza.action.ximalaya.XimalayaApi;
import com.galsaza.adapter4.AnchorDetailAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.BrowseResult;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.detail2.BaseListFragment;
import config.RuntimeConfig;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Shows the tracks of one Ximalaya album under a header with a cover image, a preset button and a
 * play button. setAlbum must be called before the views are built, because initViews and
 * onActivityCreated read album without a null check.
 */
public final class AnchorDetailFragment extends BaseListFragment {

  Handler handler = new Handler();

  AnchorDetailAdapter adapter;

  /**
   * Set when a page request is sent and cleared by AlbumLoadCallback on success or error; while it
   * is set, loadAlbumTracks sends nothing.
   */
  boolean loading = false;

  @Override
  public void initViews() {
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    View _vHeader = inflater.inflate(R.layout.frag_menu_content_ttpod_viewheader, null);
    // The header is full screen width and two fifths of that tall: 1080 px wide gives 432 px, the
    // same size used for the cover request.
    _vHeader.setLayoutParams(
        new AbsListView.LayoutParams(
            WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5));
    headerImage = (ImageView) _vHeader.findViewById(R.id.vcontent_header_img);
    presetButton = (Button) _vHeader.findViewById(R.id.vpreset);
    playButton = (Button) _vHeader.findViewById(R.id.vplay);

    headerView = rootView.findViewById(R.id.vheader);
    titleView = (TextView) rootView.findViewById(R.id.vtitle);
    backButton = (Button) rootView.findViewById(R.id.vback);
    moreButton = (Button) rootView.findViewById(R.id.vmore);
    moreButton.setVisibility(View.VISIBLE);

    style(rootView);
    // album must already be set through setAlbum.
    titleView.setText(album.title.toUpperCase());
    showEmptyText(rootView, WAApplication.instance.getResources().getString(R.string.txt_label_nothing));
    initViews(rootView);
    adapter = new AnchorDetailAdapter(getActivity());
    adapter.setMoreHidden(alarmMode);
    adapter.setItemClickListener(new IndexSelectCallback(this));
    adapter.setMoreClickListener(new TracksLoadedCallback(this));

    // Adding the header shifts list positions by one, which AlbumScrollListener offsets.
    listView.addHeaderView(_vHeader);
    listView.setOnScrollListener(scrollListener);
    listView.setAdapter(adapter);
    setLoading(false);

    // bindListeners uses every button set here without a null check, so it relies on initViews
    // having run first.
    chooseButton = (Button) rootView.findViewById(R.id.dlg_xmly_choose_setsup_btn);
  }

  /**
   * Plays the loaded tracks from index, or in alarm mode hands the chosen track back as the
   * alarm's source; it does nothing with no adapter or no loaded items.
   */
  void playTrackAt(int index) {
    if (adapter != null) {
      List<AlbumInfo> songs;
      if ((songs = adapter.getItems()) == null || songs.size() <= 0) {
        return;
      }

      SourceItemBase entry = new SourceItemBase();
      entry.name = album.title;
      entry.source = "Ximalaya";
      // The entry carries the same request form that PlayAllClickListener builds, for the current
      // page at 50 per page.
      entry.searchUrl =
          String.format(
              "http://3rd.ximalaya.com/albums/%s/tracks?i_am=%s&per_page=%s&is_asc=true&page=%s&uni=xxx",
              album.id, "YOUR_PARTNER_ID", 50, page);

      entry.radio = false;
      if (alarmMode) {
        // lastPlayIndex is one-based: index 0 is stored as "1".
        entry.lastPlayIndex = "" + (index + 1);
        entry.name = songs.get(index).title + " - " + album.title;
        BrowseResult result = new BrowseResult(entry, songs);
        KeyValueItem kvi = new KeyValueItem("Ximalaya", result);
        kvi.setTitle(entry.name);
        // In alarm mode the host must be an AlarmMusicSelectActivity; it is finished once the
        // choice is published.
        AlarmMusicSelectActivity act = (AlarmMusicSelectActivity) getActivity();
        PlayerNotifier.getInstance().alarmContextChanged(kvi);
        act.finish();
      } else {
        // Outside alarm mode the whole loaded list is queued starting at index, and the bottom
        // play panel is expanded when the host is a MusicContentPagersActivity.
        QueueUtils.playQueueFrom(entry, adapter.getItems(), index);
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MusicContentPagersActivity) {
          MusicContentPagersActivity mcpActivity = (MusicContentPagersActivity) activity;
          BottomPlayFragment.setPanelExpanded(mcpActivity, true);
        }
      }
    }
  }

  void showPlayState(final String state) {
    if (!alarmMode && handler != null) {
      handler.post(new PlayButtonStateRunnable(this, state));
    }
  }

  public static void doNothing() { }

  /**
   * Returns true as soon as any loaded track equals the device's current track by title, album and
   * artist. It does not read the play status, and it returns false when there is no active device
   * or no items.
   */
  final boolean isCurrentTrackPlaying() {
    DeviceItem item = WAApplication.instance.activeDevice;
    if (item != null) {
      PlayerStatus state = item.playerStatus;
      List<AlbumInfo> songs = adapter.getItems();
      if (songs != null && songs.size() > 0) {
        for (int i = 0; i < songs.size(); i++) {
          AlbumInfo e = songs.get(i);
          if (state.currentTrack.title.equals(e.title)
              && state.currentTrack.album.equals(e.album)
              && state.currentTrack.artist.equals(e.artist)) {
            return true;
          }
        }
      }
    }

    return false;
  }

  public final void setAlbum(Album album) {
    this.album = album;
  }

  /**
   * With no device listener, only the loading view is set and nothing is fetched. Otherwise a
   * request for the current page is sent, with a please-wait message, unless one is already
   * outstanding.
   */
  final void loadAlbumTracks() {
    if (WAApplication.instance.getDeviceListener() == null) {
      setLoading(true);
    } else {
      setLoading(false);
      if (!loading) {
        loading = true;
        WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
        XimalayaApi.fetchAlbumTracks(album.id, page, albumCallback);
      }
    }
  }

  @Override
  public void bindListeners() {
    // The more button opens the search page, the choose button opens a popup, the preset button
    // opens the items dialog and the play button toggles playback.
    moreButton.setOnClickListener(new PlaylistClickListener(this));
    bindBackClick(backButton);
    refreshLayout.setOnRefreshListener(new RefreshListener(this));
    chooseButton.setOnClickListener(new MoreClickListener(this));
    presetButton.setOnClickListener(new PlayAllClickListener(this));
    playButton.setOnClickListener(new PlayPauseClickListener(this));
  }

  private Button chooseButton = null;

  private TextView titleView = null;

  private Button backButton = null;

  private Button moreButton = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The empty state stays up until AlbumLoadCallback receives a non-empty list.
    setEmptyState(true);
    loadAlbumTracks();
    ImageSize size =
        new ImageSize(
            WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5);
    ImageRequest request =
        ImageRequest.of(ImageLoader.instance)
            .memoryCache()
            .diskCache()
            .placeholder(R.drawable.global_banner)
            .error(R.drawable.global_banner)
            .diskPolicy(ImageDiskCachePolicy.SOURCE)
            .size(size)
            .build();
    // AlbumImageCallback shows the cover blurred, or the banner if the load fails.
    ImageLoader.loadBitmap(getContext(), album.coverUrl, request, new AlbumImageCallback(this));
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.frag_menu_xmly_anchor_detail;
  }

  @Override
  public void applyTheme() {
    super.applyTheme();
    // The preset button shows only when the runtime config is not restricted and the page is not
    // in alarm mode.
    if (!RuntimeConfig.restricted && !alarmMode) {
      presetButton.setVisibility(View.VISIBLE);
    } else {
      presetButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void update(Observable observable, Object data) {
    super.update(observable, data);
    if (data instanceof MenuEvent) {
      MenuEvent event = (MenuEvent) data;
      // On a fragment-hide menu event, the rows are redrawn and the play state is refreshed
      // through UpdateAdapterRunnable.
      if (event.getType() == EventType.TYPE_FRAGMENT_HIDE && handler != null) {
        handler.post(new UpdateAdapterRunnable(this));
      }
    }
  }

  Button playButton;
  Button presetButton;

  /**
   * Written by AlbumScrollListener.onScroll; lastVisible is exclusive.
   */
  int firstVisible;
  int lastVisible;

  ImageView headerImage;
  View headerView;
  AbsListView.OnScrollListener scrollListener = new AlbumScrollListener(this);

  AlbumListener albumCallback = new AlbumLoadCallback(this);

  /**
   * Collects every loaded page; AlbumLoadCallback appends to it and passes it to the adapter.
   */
  List<AlbumInfo> tracks = new ArrayList<>();

  boolean hasMore = false;

  /**
   * One-based page number sent with each request; RefreshListener advances it.
   */
  int page = 1;

  Album album = null;
}
