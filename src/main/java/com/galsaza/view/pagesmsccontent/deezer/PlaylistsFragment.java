/*
 * Shows one two-column grid section of playlists from a Deezer entry. setHeaders and setPlaylist
 * supply the text and the source entry. onResume then requests the entry's subtitle with
 * PlaylistsSectionCallback, and both the value returned at once and the later result go through
 * showPlaylists. The section stays hidden until it has items. The more button and the grid cells
 * push further fragments through PlaylistsButtonClick and PlaylistItemClick, which read
 * selectedPlaylist and title from here.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.DeezerConfig;
import com.galsaza.deezer.adapter.AlbumAdapter;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.view.ExpendGridView;

import java.util.List;

public final class PlaylistsFragment extends TrackListFragment
{
  AlbumAdapter playlistAdapter = null;
  private ExpendGridView playlistGrid = null;
  private String buttonText = "";
  private View.OnClickListener buttonClickListener = new PlaylistsButtonClick(this);
  private LinearLayout genreLayout = null;
  Button moreButton = null;
  /**
   * Holds the source entry from setPlaylist until showPlaylists replaces it with the loaded entry,
   * which the more button then passes on.
   */
  DeezerItem selectedPlaylist = null;
  private TextView titleView = null;
  /**
   * Read once by setupViews and again on each more-button click, so it must be set before
   * onCreateView for the section title to show.
   */
  String title = "";

  void showPlaylists(DeezerItem entry)
  {
    // Any null or empty level hides the whole section rather than showing an empty grid.
    if ((entry == null) || (entry.page == null) || (entry.page.items == null) || (entry.page.items.size() == 0))
    {
      this.genreLayout.setVisibility(View.GONE);
      return;
    }
    this.genreLayout.setVisibility(View.VISIBLE);
    this.selectedPlaylist = entry;
    this.playlistAdapter.setTracks(entry.page.items);
  }

  public final void applyTheme()
  {
  }

  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    if (this.contentView == null)
    {
      this.contentView = inflater.inflate(R.layout.deezer_part_playlists, null);
      setupViews();
      this.moreButton.setOnClickListener(this.buttonClickListener);
      this.playlistGrid.setOnItemClickListener(new PlaylistItemClick(this));
    }
    return this.contentView;
  }

  public final void onResume()
  {
    super.onResume();
    // Nothing loads until setPlaylist has supplied an entry.
    if (this.selectedPlaylist != null)
    {
      List playlists = this.playlistAdapter.getTracks();
      // Rows that are already loaded only make the section visible again, which avoids a new
      // request on every resume.
      if ((playlists != null) && (playlists.size() != 0))
      {
        this.genreLayout.setVisibility(View.VISIBLE);
        return;
      }
      this.genreLayout.setVisibility(View.GONE);
      // The value returned at once may be null, in which case showPlaylists keeps the section
      // hidden until the callback answers.
      showPlaylists(DeezerClient.requestItem(this.selectedPlaylist.subtitle, new PlaylistsSectionCallback(this)));
    }
  }

  /**
   * Both values are read by setupViews, so this must be called before onCreateView to take effect.
   */
  public final void setHeaders(String title, String buttonText)
  {
    this.title = title;
    this.buttonText = buttonText;
  }

  public final void setPlaylist(DeezerItem playlist)
  {
    this.selectedPlaylist = playlist;
  }

  /**
   * onCreateView attaches the same two listeners itself; calling this afterwards replaces them
   * with new instances.
   */
  public final void setupListeners()
  {
    this.moreButton.setOnClickListener(this.buttonClickListener);
    this.playlistGrid.setOnItemClickListener(new PlaylistItemClick(this));
  }

  public final void setupViews()
  {
    this.titleView = ((TextView)this.contentView.findViewById(R.id.txt_playlists));
    this.titleView.setText(this.title);
    style(this.contentView);
    this.genreLayout = ((LinearLayout)this.contentView.findViewById(R.id.layout_genre_playlists));
    this.genreLayout.setVisibility(View.GONE);
    this.moreButton = ((Button)this.contentView.findViewById(R.id.btn_playlists));
    // A buttonText of "More" shows as "More >".
    this.moreButton.setText(this.buttonText + " >");
    this.playlistGrid = ((ExpendGridView)this.contentView.findViewById(R.id.vgrid_playlists));
    this.playlistGrid.setNumColumns(2);
    this.playlistGrid.setHorizontalSpacing(DeezerConfig.itemPaddingPx);
    this.playlistGrid.setVerticalSpacing(0);
    this.playlistGrid.setPadding(DeezerConfig.itemMarginPx, 0, DeezerConfig.itemMarginPx, 0);
    this.playlistAdapter = new AlbumAdapter(this);
    // The limit is set before the adapter is attached to the grid.
    this.playlistAdapter.limitItems();
    this.playlistGrid.setAdapter(this.playlistAdapter);
  }
}
