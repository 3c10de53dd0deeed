/*
 * Lists the user's playlists so that one can be picked to receive a track. onResume requests the
 * entry stored through setPlaylist and passes both the value returned at once and the
 * AddToPlaylistCallback result to showPlaylistTracks, which fills the adapter from the genres of
 * the entry's first related item. Picking a row goes through PlaylistChoiceListener to
 * addToPlaylist, which builds a request URL from the current entry. onCreateView must run before
 * onResume does any real work, because setupViews creates the adapter that showPlaylistTracks
 * writes to.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSortableItem;
import com.galsaza.view.dialog.TextInputDialog;

public final class AddToPlaylistFragment extends TrackListFragment
{
  AddToPlaylistAdapter adapter = null;
  Button backButton;
  private View.OnClickListener clickListener = new PlaylistNavClickListener(this);
  /**
   * Created on the first resume that has an entry and reused after that, so later resumes hand the
   * same callback object to requestItem.
   */
  AddToPlaylistCallback entryCallback = null;
  View headerView;
  Button moreButton;
  /**
   * Entry whose subtitle is the base request URL. showPlaylistTracks replaces it with the loaded
   * entry once that entry yields playlists.
   */
  DeezerItem playlist = null;
  private TextView titleView;

  /**
   * Both branches send "<playlist.subtitle>?p=<item.id>": a subtitle "base" and an id "abc12" give
   * "base?p=abc12". Only the result handler differs. A null item or playlist makes this do
   * nothing.
   */
  void addToPlaylist(DeezerSortableItem item, DeezerItem playlist)
  {
    if ((item == null) || (playlist == null))
      return;
    // An id containing "new" in any letter case, such as "NewList", goes to AlbumSearchHandler
    // instead of PlaylistInsertCallback.
    if (item.id.toLowerCase().contains("new"))
    {
      String newUrl = String.format("%s?p=%s", new Object[] { playlist.subtitle, item.id });
      DeezerClient.requestItem(newUrl, new AlbumSearchHandler(this, newUrl));
      return;
    }
    String url = String.format("%s?p=%s", new Object[] { playlist.subtitle, item.id });
    DeezerClient.requestItem(url, new PlaylistInsertCallback(this, url));
  }

  void showCreatePlaylistDialog(DeezerItem playlist)
  {
    // The dialog needs an attached activity. The dismiss listener hides the keyboard, and the name
    // listener receives the entry passed in here.
    if ((playlist == null) || (getActivity() == null))
      return;
    TextInputDialog dialog = new TextInputDialog(getActivity());
    dialog.setTwoButtonMode(false);
    dialog.setDialogTitle(this.resources.getString(R.string.create_new_playlist));
    dialog.setMessage(this.resources.getString(R.string.please_enter_a_name));
    dialog.setTwoButtonMode(false);
    dialog.setOnDismissListener(new HideKeyboardDismissListener(this, dialog));
    dialog.setListener(new PlaylistNameDialogListener(this, dialog, playlist));
    dialog.show();
  }

  void showPlaylistTracks(DeezerItem entry, boolean keepMessage)
  {
    // No related items means there is no playlist list to show. A true keepMessage leaves
    // onResume's loading message in place while the callback may still deliver data.
    if ((entry == null) || (entry.related == null) || (entry.related.size() == 0))
    {
      if (!keepMessage)
        WAApplication.instance.showMessageOnUi(getActivity(), false, null);
    }
    else
    {
      WAApplication.instance.showMessageOnUi(getActivity(), false, null);
      // Only the first related item is read; its genres hold the playlist rows. An empty genres
      // list leaves both the adapter and the stored entry unchanged.
      DeezerItem first = entry.related.get(0);
      if ((first.genres == null) || (first.genres.size() == 0))
        return;
      this.playlist = entry;
      this.adapter.setPlaylists(first.genres);
    }
  }

  public final void applyTheme()
  {
  }

  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The view is inflated once and kept, so returning to the fragment reuses the same views and
    // adapter. setupViews runs before setupListeners because the listeners attach to the buttons
    // and adapter that setupViews creates.
    if (this.contentView == null)
    {
      this.contentView = inflater.inflate(R.layout.frag_rhapsody_listview, null);
      setupViews();
      setupListeners();
    }
    return this.contentView;
  }

  public final void onResume()
  {
    super.onResume();
    Log.i("Deezer", "onResume....");
    if (this.playlist != null)
    {
      if (this.entryCallback == null)
        this.entryCallback = new AddToPlaylistCallback(this);
      showLoadingDelayed(this.resources.getString(R.string.loading), 15000L);
      // The item returned at once may be null; passing true keeps the loading message when it has
      // nothing, since the callback can still answer.
      DeezerItem entry = DeezerClient.requestItem(this.playlist.subtitle, this.entryCallback);
      showPlaylistTracks(entry, true);
    }
  }

  public final void setPlaylist(DeezerItem playlist)
  {
    // A null argument is ignored, so an earlier entry stays in place.
    if (playlist != null)
      this.playlist = playlist;
  }

  public final void setupListeners()
  {
    this.backButton.setOnClickListener(this.clickListener);
    this.moreButton.setOnClickListener(this.clickListener);
    this.adapter.setSelectListener(new PlaylistChoiceListener(this));
  }

  public final void setupViews()
  {
    this.headerView = this.contentView.findViewById(R.id.vheader);
    this.headerView.setVisibility(View.VISIBLE);
    this.titleView = ((TextView)this.contentView.findViewById(R.id.vtitle));
    this.titleView.setText(this.resources.getString(R.string.add_to_playlist).toUpperCase());
    this.backButton = ((Button)this.contentView.findViewById(R.id.vback));
    this.moreButton = ((Button)this.contentView.findViewById(R.id.vmore));
    // INVISIBLE hides the button but keeps its space in the header row.
    this.moreButton.setVisibility(View.INVISIBLE);
    style(this.contentView);
    this.listView = ((PTRListView)this.contentView.findViewById(R.id.vlist));
    this.listView.getRefreshableView().setDividerHeight(0);
    this.adapter = new AddToPlaylistAdapter(this);
    this.listView.setAdapter(this.adapter);
  }
}
