/*
 * Tidal home page. onCreateView inflates the layout once and reuses it, then runs setupViews,
 * setupListeners and applyTheme in that order. setupViews builds a fixed list of seven rows, six
 * section labels plus a user row. setupListeners wires the buttons, adapter, pull layout and list
 * taps to helper classes of this package, which read this fragment's fields directly and post work
 * to its handler. loadPlaylistsAndAlbums fills the two static caches of TidalMyMusicFragment
 * through PlaylistsCallback and AlbumsCallback, and onDestroyView empties them.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import config.ThemeColors;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.BaseItemCallback;
import com.galsaza.action.tidal.TidalAccount;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TidalMainAdapter;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.tidal.artist.TidalMyMusicFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class TidalHomeFragment extends TidalBaseFragment implements Observer {
  public static ListCallback playlistsCallback = new PlaylistsCallback();
  public static ListCallback albumsCallback = new AlbumsCallback();
  Button backButton = null;
  Button moreButton = null;
  private TextView titleView = null;
  /**
   * Hides the handler inherited from TidalBaseFragment; the helpers here reach it through a
   * TidalHomeFragment reference, so they post to this one.
   */
  Handler handler = new Handler();
  private TidalMainAdapter adapter = null;
  /**
   * Filled only by setupViews; HomeItemClickListener reads it to map tapped rows back to entries.
   */
  List<PlaybackInfo> items = new ArrayList<>();
  Resources resources = null;
  private TidalUserInfo userInfo = null;
  View.OnClickListener clickListener = new HomeClickListener(this);
  BaseItemCallback loadCallback = new HomeLoadCallback(this);

  @Override
  public final void setupViews() {
    this.resources = WAApplication.instance.getResources();
    this.backButton = (Button) this.contentView.findViewById(R.id.vback);
    this.titleView = (TextView) this.contentView.findViewById(R.id.vtitle);
    this.moreButton = (Button) this.contentView.findViewById(R.id.vmore);
    this.moreButton.setVisibility(View.VISIBLE);
    style(this.contentView);
    this.titleView.setText(this.resources.getString(R.string.sourcemanage_tidal_001).toUpperCase());
    // Assigns listView and refreshLayout, which the end of this method and setupListeners then use
    // without null checks.
    bindPullViews(this.contentView);
    showEmptyText(this.contentView, this.resources.getString(R.string.txt_msg_search_empty));
    setEmptyState(false);
    this.adapter = new TidalMainAdapter(getActivity());
    // Cleared first because the field outlives the view and setupViews runs on every onCreateView
    // call, so rows would otherwise repeat.
    this.items.clear();
    PlaybackInfo pi = new PlaybackInfo();
    // streamUrl holds the row label that HomeItemClickListener later compares against the same
    // string, and quality holds a drawable resource id.
    pi.streamUrl = this.resources.getString(R.string.sourcemanage_tidal_002);
    pi.quality = R.drawable.sourcemanage_tidalhome_002;
    this.items.add(pi);
    PlaybackInfo pi2 = new PlaybackInfo();
    pi2.streamUrl = this.resources.getString(R.string.sourcemanage_tidal_003);
    pi2.quality = R.drawable.sourcemanage_tidalhome_003;
    this.items.add(pi2);
    PlaybackInfo pi3 = new PlaybackInfo();
    pi3.streamUrl = this.resources.getString(R.string.sourcemanage_tidal_004);
    pi3.quality = R.drawable.sourcemanage_tidalhome_004;
    this.items.add(pi3);
    pi = new PlaybackInfo();
    pi.streamUrl = this.resources.getString(R.string.sourcemanage_tidal_005);
    pi.quality = R.drawable.sourcemanage_tidalhome_005;
    this.items.add(pi);
    pi = new PlaybackInfo();
    pi.streamUrl = this.resources.getString(R.string.sourcemanage_tidal_006);
    pi.quality = R.drawable.sourcemanage_tidalhome_006;
    this.items.add(pi);
    pi = new PlaybackInfo();
    pi.streamUrl = this.resources.getString(R.string.sourcemanage_tidal_009);
    pi.quality = R.drawable.sourcemanage_tidalhome_007;
    this.items.add(pi);
    // This is the user row. With userInfo set it carries the username, the picture in artist and
    // explicit set to true. Without userInfo an empty entry is still added, so the list keeps its
    // seven rows.
    pi = new PlaybackInfo();
    if (this.userInfo != null) {
      pi.streamUrl = this.userInfo.username;
      pi.artist = this.userInfo.picture;
      pi.explicit = true;
    }
    this.items.add(pi);
    this.adapter.setItems(this.items);
    this.listView.setAdapter(this.adapter);
  }

  /**
   * Both requests use the active login from TidalAccount, so one must exist or the field reads
   * throw. Results arrive later through the static callbacks, not as a return value.
   */
  public static void loadPlaylistsAndAlbums() {
    TidalAccount.getInstance();
    TidalUserInfo userInfo = TidalAccount.getActiveLoginStatus();
    TidalApi.getUserFavoritesPage(userInfo.userId, "playlists", userInfo.sessionId, "320x214", 40, playlistsCallback);
    TidalApi.getFavoriteTracks(userInfo.userId, "albums", userInfo.sessionId, "160x160", 40, albumsCallback);
  }

  /**
   * setupViews reads userInfo, so it must be set before the view is created; UserInfoResultTask
   * sets it before showing the page.
   */
  public final void setUserInfo(TidalUserInfo userInfo) {
    this.userInfo = userInfo;
  }

  @Override
  public final void setupListeners() {
    this.moreButton.setOnClickListener(this.clickListener);
    this.backButton.setOnClickListener(this.clickListener);
    // Needs the adapter, refreshLayout and listView from setupViews, so onCreateView must call
    // setupViews first.
    this.adapter.setMainListener(new HomeRefreshListener(this));
    this.refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
    this.listView.setOnItemClickListener(new HomeItemClickListener(this));
  }

  @Override
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public final void applyTheme() {
    View view;
    view = this.contentView.findViewById(R.id.head_view);
    if (view != null) {
      view.setBackgroundColor(ThemeColors.background);
    }
    view = this.contentView.findViewById(R.id.loadmore_view);
    if (view != null) {
      view.setBackgroundColor(ThemeColors.background);
    }
    view = this.contentView.findViewById(R.id.content_view);
    if (view != null) {
      view.setBackgroundColor(ThemeColors.background);
    }
    view = this.contentView.findViewById(R.id.refresh_view);
    if (view != null) {
      view.setBackgroundColor(ThemeColors.background);
    }
    view = this.contentView.findViewById(R.id.vprt_list_box);
    if (view != null) {
      view.setBackgroundColor(ThemeColors.background);
    }
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    BottomPlayFragment.setFooterVisible(false);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated once per instance. On later calls the kept view is first detached from its old
    // parent, since a view that already has a parent cannot be added to another.
    if (this.contentView == null) {
      this.contentView = inflater.inflate(R.layout.frag_tidal_home, null);
    } else if (this.contentView.getParent() != null) {
      ((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
    }
    setupViews();
    setupListeners();
    applyTheme();
    return this.contentView;
  }

  @Override
  public final void onDestroyView() {
    // Clears both static caches filled by loadPlaylistsAndAlbums before the view is torn down.
    TidalMyMusicFragment.trackListCacheA = null;
    TidalMyMusicFragment.trackListCacheB = null;
    super.onDestroyView();
  }

  @Override
  public final void update(Observable o, Object arg) {
    super.update(o, arg);
  }
}
