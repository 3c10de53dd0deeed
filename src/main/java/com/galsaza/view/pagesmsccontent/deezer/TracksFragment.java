/*
 * Shows one section listing tracks from a Deezer entry. setHeaders and setPlaylist supply the text
 * and the source entry. onResume then requests that entry through TracksEntryCallback unless the
 * adapter already has rows, and showTracks fills the list and makes the section visible. Picking a
 * row plays it through SectionTrackPlayListener, the row's more action opens the menu through
 * SectionTrackMoreListener, and the play button opens the full list. A fragment-hide menu event
 * posts TracksRefresher to redraw the rows.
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
import com.galsaza.deezer.adapter.TrackAdapter;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.view.ExpendListView;

import java.util.List;
import java.util.Observable;

public final class TracksFragment extends TrackListFragment
{
  private ExpendListView trackList = null;
  TrackAdapter trackAdapter = null;
  private String subtitle = "";
  /**
   * Holds the entry from setPlaylist until showTracks replaces it with the loaded entry, which the
   * play handlers and the retry callback then read.
   */
  DeezerItem playlist = null;
  private View.OnClickListener clickListener = new TracksButtonClick(this);
  /**
   * Read by setupViews for the section title and by TracksButtonClick on each click.
   */
  String headerText = "";
  Button playButton = null;
  private LinearLayout genreLayout = null;
  private TextView titleView = null;

  /**
   * Start index 0 is passed to showSongs; the more listener calls this with a one-song list.
   */
  void addTracksFromStart(List tracks)
  {
    showSongs(tracks, 0);
  }

  void showTracks(DeezerItem entry)
  {
    // Any null or empty level hides the section instead of showing an empty list.
    if ((entry == null) || (entry.page == null) || (entry.page.items == null) || (entry.page.items.size() == 0))
    {
      this.genreLayout.setVisibility(View.GONE);
      return;
    }
    this.genreLayout.setVisibility(View.VISIBLE);
    this.playlist = entry;
    this.trackAdapter.setTracks(entry.page.items);
  }

  public final void applyTheme()
  {
  }

  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The view is inflated once and reused. setupListeners needs the button and adapter that
    // setupViews creates.
    if (this.contentView == null)
    {
      this.contentView = inflater.inflate(R.layout.deezer_part_tracks, null);
      setupViews();
      setupListeners();
    }
    return this.contentView;
  }

  public final void onResume()
  {
    super.onResume();
    if (this.playlist != null)
    {
      List tracks = this.trackAdapter.getTracks();
      // Rows that are already loaded only make the section visible again, with no new request.
      if ((tracks != null) && (tracks.size() != 0))
      {
        this.genreLayout.setVisibility(View.VISIBLE);
        return;
      }
      this.genreLayout.setVisibility(View.GONE);
      // A null value returned at once keeps the section hidden until the callback delivers data.
      showTracks(DeezerClient.requestItem(this.playlist.subtitle, new TracksEntryCallback(this)));
    }
  }

  /**
   * headerText is used only by views built after this call, so it must be called before
   * onCreateView for the title to show.
   */
  public final void setHeaders(String headerText, String subtitle)
  {
    this.headerText = headerText;
    this.subtitle = subtitle;
  }

  public final void setPlaylist(DeezerItem playlist)
  {
    this.playlist = playlist;
  }

  public final void setupListeners()
  {
    this.playButton.setOnClickListener(this.clickListener);
    this.trackAdapter.setSelectListener(new SectionTrackPlayListener(this));
    this.trackAdapter.setMoreListener(new SectionTrackMoreListener(this));
  }

  public final void setupViews()
  {
    this.titleView = ((TextView)this.contentView.findViewById(R.id.txt_tracks));
    this.titleView.setText(this.headerText);
    style(this.contentView);
    this.genreLayout = ((LinearLayout)this.contentView.findViewById(R.id.layout_genre_tracks));
    this.genreLayout.setVisibility(View.GONE);
    this.playButton = ((Button)this.contentView.findViewById(R.id.btn_tracks));
    Button button = this.playButton;
    // The suffix is added to the layout's own text, so "Play" becomes "Play >". It is added once,
    // because setupViews runs once per inflated view.
    button.setText(button.getText() + " >");
    this.trackList = ((ExpendListView)this.contentView.findViewById(R.id.vlist_tracks));
    this.trackList.setDivider(null);
    this.trackAdapter = new TrackAdapter(this);
    // The limit is set before the adapter is attached to the list.
    this.trackAdapter.limitToTen();
    this.trackList.setAdapter(this.trackAdapter);
  }

  public final void update(Observable observable, Object data)
  {
    super.update(observable, data);
    if ((data instanceof MenuEvent))
    {
      // Only MenuEvents of type TYPE_FRAGMENT_HIDE trigger a redraw; the redraw is posted through
      // the handler rather than done here.
      if (((MenuEvent)data).getType() != EventType.TYPE_FRAGMENT_HIDE)
        return;
      this.handler.post(new TracksRefresher(this));
    }
  }
}
