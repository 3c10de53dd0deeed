/*
 * Lists the user's playlists under a sticky letter header and lets the user open one, create one,
 * or add a pending track or album to a chosen playlist. setPendingSelection sets the mode and the
 * pending item before display, and PlaylistItemClickListener reads them on each tap. Service calls
 * go through MusicServiceApi with callback classes that hold this fragment. Static helpers such as
 * labelSections and showIndexBar let those classes reach the labelling and header steps. Each
 * playlist's description is overwritten with its section letter, and the sticky header reads that
 * label back.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.rhapsody.RhapsodyPlaylistAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.view.alarm.util.TextUtil;
import com.galsaza.view.dialog.TextInputDialog;
import com.galsaza.view.pagesmsccontent.mymusic.index.LocalMusicManager;

import config.ThemeColors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaylistsFragment extends RhapsodyContentFragment {
  Button backButton = null;
  TextView catalogTitle;
  TextView createPlaylistView;
  /**
   * 0 opens playlists, 1 adds pendingTrack and 2 adds pendingAlbum's tracks. The value is set
   * through setPendingSelection.
   */
  int mode = 0;
  Button moreButton = null;
  PlaylistComparator playlistComparator;
  /**
   * Created the first time updatePlaylist runs and reused for every later refresh request.
   */
  PlaylistsListener refreshCallback;
  private View.OnClickListener clickListener = new PlaylistsClickListener(this);
  /**
   * At most one create dialog is tracked; showCreatePlaylistDialog dismisses a showing one before
   * building the next.
   */
  TextInputDialog createDialog = null;
  /**
   * Created on the first createPlaylist call and shared by all later create requests.
   */
  CreatePlaylistListener loadCallback = null;
  private ListView playlistListView;
  private LayoutInflater inflater = null;
  LinearLayout titleLayout;
  private TextView titleView = null;

  RhapsodyPlaylistAdapter playlistAdapter;

  /**
   * Starts null and is passed to the adapter as it is in setupViews. The section lookups return -1
   * while it is null or empty.
   */
  List<Playlist> playlists;

  int selectedIndex = -1;

  Album pendingAlbum = null;

  Track pendingTrack = null;

  /**
   * Shows the adding message at once and schedules ShowProgressTask for 5000 ms later. It then
   * asks the service to add the track, by key, to the playlist id. AddSongHandler receives the
   * result together with the track and the playlist.
   */
  static void addTrackToPlaylist(PlaylistsFragment fragment, Track track, Playlist playlist) {
    WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.resources.getString(R.string.ihr_adding));
    fragment.handler.postDelayed(new ShowProgressTask(fragment), 5000L);
    MusicServiceApi.addTrackToPlaylist(fragment.sourceName, track.key, playlist.id, new AddSongHandler(fragment, track, playlist));
  }

  /**
   * Follows the same pattern as addTrackToPlaylist, but the request only fetches the playlist's
   * current tracks. AddSongsListener gets the album and the playlist to carry on from there.
   * ShowAddingRunnable runs 5000 ms later and calls showMessageOnUi with false.
   */
  static void loadPlaylistForAlbum(PlaylistsFragment fragment, Album album, Playlist playlist) {
    WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.resources.getString(R.string.ihr_adding));
    fragment.handler.postDelayed(new ShowAddingRunnable(fragment), 5000L);
    MusicServiceApi.getPlaylistTracks(playlist.id, new AddSongsListener(fragment, album, playlist), false);
  }

  /**
   * A dialog that still exists but is no longer showing is not dismissed; it is simply
   * overwritten. InputDialogListener and DismissListener receive this fragment.
   */
  static void showCreatePlaylistDialog(PlaylistsFragment fragment) {
    if (fragment.createDialog != null && fragment.createDialog.isShowing()) {
      fragment.createDialog.dismiss();
      fragment.createDialog = null;
    }
    fragment.createDialog = new TextInputDialog(fragment.getActivity());
    fragment.createDialog.setTitleVisible(false);
    fragment.createDialog.setCancelText(fragment.resources.getString(R.string.global_cancel), ThemeColors.dialogButtonColor);
    fragment.createDialog.setConfirmText(fragment.resources.getString(R.string.Create), ThemeColors.dialogButtonColor);
    fragment.createDialog.setOnDismissListener(new DismissListener(fragment));
    fragment.createDialog.setListener(new InputDialogListener(fragment));
    fragment.createDialog.show();
  }

  /**
   * Names that TextUtil.isEmpty rejects send no request.
   */
  static void createPlaylist(PlaylistsFragment fragment, String name) {
    if (!TextUtil.isEmpty(name)) {
      if (fragment.loadCallback == null) {
        fragment.loadCallback = new CreatePlaylistListener(fragment);
      }
      MusicServiceApi.createPlaylist(fragment.sourceName, name, fragment.loadCallback);
    }
  }

  /**
   * Passes album.tracks as a whole, together with the playlist id, to replacePlaylistTracks.
   * AddToPlaylistHandler gets the album and the playlist for the result.
   */
  static void addAlbumToPlaylist(PlaylistsFragment fragment, Album album, Playlist playlist) {
    MusicServiceApi.replacePlaylistTracks(fragment.sourceName, album.tracks, playlist.id, new AddToPlaylistHandler(fragment, album, playlist));
  }

  /**
   * Raw-typed access for callback classes to the private addSectionLabels.
   */
  static List labelSections(List list) {
    return addSectionLabels(list);
  }

  static void showIndexBar(PlaylistsFragment fragment, List list) {
    fragment.updateIndexBar(list);
  }

  /**
   * Labels each playlist in place with the upper-cased first character of its title's pinyin form.
   * A letter from A to Z is kept and anything else becomes '#'; for example, pinyin starting with
   * 'r' gives 'R' and starting with '3' gives '#'. The returned list is new but holds the same
   * Playlist objects in the same order.
   */
  private static List<Playlist> addSectionLabels(List<Playlist> list) {
    List<Playlist> arrayList = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      Playlist playlist = list.get(i);
      String upperCase = LocalMusicManager.getInstance().getPinyin(list.get(i).title).substring(0, 1).toUpperCase();
      if (upperCase.matches("[A-Z]")) {
        playlist.setDescription(upperCase.toUpperCase());
      } else {
        playlist.setDescription("#");
      }
      arrayList.add(playlist);
    }
    return arrayList;
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    if (this.contentView == null) {
      this.contentView = layoutInflater.inflate(R.layout.frag_rhapsody_my_playlists, null);
      this.inflater = LayoutInflater.from(getActivity());
      setupViews();
      setupListeners();
      // This calls the class's own applyTheme, which sets the create-view and header colours.
      applyTheme();
    }
    return this.contentView;
  }

  @Override
  public final void setupViews() {
    this.backButton = (Button) this.contentView.findViewById(R.id.vback);
    this.titleView = (TextView) this.contentView.findViewById(R.id.vtitle);
    this.moreButton = (Button) this.contentView.findViewById(R.id.vmore);
    this.moreButton.setVisibility(View.VISIBLE);
    super.style(this.contentView);
    this.titleView.setText(this.resources.getString(R.string.Playlists).toUpperCase());
    this.createPlaylistView = (TextView) this.contentView.findViewById(R.id.create_new_playlist);
    this.playlistListView = (ListView) this.contentView.findViewById(R.id.vlist);
    this.titleLayout = (LinearLayout) this.contentView.findViewById(R.id.title_layout);
    // The sticky header starts hidden, and updateIndexBar makes it visible once there are
    // playlists.
    this.titleLayout.setVisibility(View.GONE);
    this.catalogTitle = (TextView) this.contentView.findViewById(R.id.title_layout_catalog);
    this.playlistComparator = new PlaylistComparator(this);
    // playlists may still be null at this point. Later lists reach the adapter through
    // setPlaylists.
    this.playlistAdapter = new RhapsodyPlaylistAdapter(getActivity(), this.playlists);
    this.playlistListView.setAdapter(this.playlistAdapter);
    this.playlistListView.setDividerHeight(0);
  }

  /**
   * Mode 0 stores nothing, mode 1 stores only the track and mode 2 stores only the album. Earlier
   * pending values are not cleared, but the click listener reads only the field that matches the
   * current mode.
   */
  public final void setPendingSelection(int i, Track track, Album album) {
    this.mode = i;
    if (i != 0) {
      if (i == 1) {
        this.pendingTrack = track;
      }
      if (i == 2) {
        this.pendingAlbum = album;
      }
    }
  }

  /**
   * The literal 2 is InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard the user opened explicitly
   * stays up.
   */
  protected final void hideKeyboard(EditText editText) {
    ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 2);
  }

  /**
   * Removes every entry whose id equals the given playlist's id. It walks backwards so that a
   * removal never shifts an index not yet visited; for example, ids [a, b, a] lose index 2 and
   * then index 0, leaving [b]. It then relabels and sorts the list, refreshes the adapter and the
   * header, and requests a fresh list that PlaylistsListener receives.
   */
  public final void updatePlaylist(Playlist playlist) {
    Log.i("RHAPSODY", "updatePlaylist playlistId:" + playlist.id + "   " + playlist.title);
    for (int size = this.playlists.size() - 1; size >= 0; size--) {
      if (this.playlists.get(size).id.equals(playlist.id)) {
        this.playlists.remove(size);
      }
    }
    this.playlists = addSectionLabels(this.playlists);
    Collections.sort(this.playlists, this.playlistComparator);
    this.playlistAdapter.setPlaylists(this.playlists);
    updateIndexBar(this.playlists);
    Log.i("RHAPSODY", "updatePlaylist size:" + this.playlists.size());
    if (this.refreshCallback == null) {
      this.refreshCallback = new PlaylistsListener(this);
    }
    MusicServiceApi.getPlaylists(this.sourceName, this.refreshCallback, false);
  }

  /**
   * Takes the section character of the first visible row, finds the first playlist with that
   * character and shows that entry's label. For example, a first visible row labelled 'M' gives
   * 77, the scan returns the first 'M' entry, and its label is shown. When no position is found,
   * index 0 is used. Both lookups read the playlists field, while the label is taken from list.
   */
  void updateIndexBar(List<Playlist> list) {
    int firstVisiblePosition = this.playlistListView.getFirstVisiblePosition();
    firstVisiblePosition = getSectionChar(firstVisiblePosition);
    if (list == null || list.size() == 0) {
      // INVISIBLE hides the header but keeps its space, and the create-playlists hint appears.
      this.titleLayout.setVisibility(View.INVISIBLE);
      RhapsodyContentFragment.showEmptyView(this.contentView, true, this.resources.getString(R.string.create_playlists_to_play));
      return;
    }
    this.titleLayout.setVisibility(View.VISIBLE);
    RhapsodyContentFragment.showEmptyView(this.contentView, false, null);
    int sectionPosition = findSectionPosition(firstVisiblePosition);
    this.catalogTitle.setText(list.get(sectionPosition < 0 ? 0 : sectionPosition).getDescription());
  }

  /**
   * Returns the first character of that row's label as an int, so 'R' gives 82. It returns -1 for
   * a null or empty list or for a row out of range.
   */
  public final int getSectionChar(int i) {
    if (this.playlists == null || this.playlists.size() == 0) {
      return -1;
    }
    if (i < 0 || i >= this.playlists.size()) {
      return -1;
    }
    return this.playlists.get(i).getDescription().charAt(0);
  }

  /**
   * One click listener serves the back, more and create-playlist views. StickyHeaderScrollListener
   * receives this fragment.
   */
  @Override
  public final void setupListeners() {
    this.backButton.setOnClickListener(this.clickListener);
    this.moreButton.setOnClickListener(this.clickListener);
    this.createPlaylistView.setOnClickListener(this.clickListener);
    this.playlistListView.setOnItemClickListener(new PlaylistItemClickListener(this));
    this.playlistListView.setOnScrollListener(new StickyHeaderScrollListener(this));
  }

  /**
   * Scans from the start for the first playlist whose upper-cased label begins with character code
   * i. It returns -1 for a null or empty list and also when nothing matches; -1 also never matches
   * a char.
   */
  public final int findSectionPosition(int i) {
    if (this.playlists == null || this.playlists.size() == 0) {
      return -1;
    }
    for (int i2 = 0; i2 < this.playlists.size(); i2++) {
      if (this.playlists.get(i2).getDescription().toUpperCase().charAt(0) == i) {
        return i2;
      }
    }
    return -1;
  }

  @Override
  public final void applyTheme() {
    // The null checks let this run before setupViews has found the views.
    if (this.createPlaylistView != null) {
      this.createPlaylistView.setTextColor(ThemeColors.textColor);
    }
    if (this.catalogTitle != null) {
      this.catalogTitle.setBackgroundColor(ThemeColors.headerColor);
      this.catalogTitle.setTextColor(ThemeColors.textColor);
    }
  }

  /**
   * After the base handling, shows a loading toast for 5000 ms and schedules ReloadPlaylistsTask
   * on the handler 150 ms later.
   */
  @Override
  protected final void onEmptyAction() {
    super.onEmptyAction();
    showLoadingToast(this.resources.getString(R.string.loading), 5000L);
    this.handler.postDelayed(new ReloadPlaylistsTask(this), 150L);
  }

  @Override
  public final void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
  }
}
