/*
 * Shows a two-column grid of artists for one Deezer entry, inside a section that stays hidden
 * until there is something to show. The first onCreateView inflates the layout and runs setupViews
 * and then setupListeners; later calls reuse the same root view. On resume, when an entry is set
 * but the adapter holds no items, it requests the entry by its subtitle with a GenreEntryCallback.
 * Whatever the request returns goes to showArtists, which either fills the adapter and reveals the
 * section or keeps it hidden.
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
import com.galsaza.deezer.adapter.AlbumListAdapter;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.view.ExpendGridView;

import java.util.List;

public final class DeezerArtistsFragment extends TrackListFragment {
	
	private LinearLayout genreLayout;
	Button artistsButton;
	private ExpendGridView artistsGrid;
	AlbumListAdapter artistsAdapter;
	private TextView artistsTitleView;
	private View.OnClickListener clickListener;
	String artistsTitle;
	private String artistsTitleSuffix;

	DeezerItem currentEntry;
	
	public DeezerArtistsFragment() {
		super();
		
		genreLayout = null;
		artistsButton = null;
		artistsGrid = null;
		artistsAdapter = null;
		artistsTitleView = null;
		// Listener for the artists button; it receives this fragment.
		clickListener = new PlaylistButtonClick(this);
		// The title starts empty so setupViews has text to set even when setArtistsTitle was never
		// called.
		artistsTitle = "";
		artistsTitleSuffix = "";
		currentEntry = null;
	}
	
	public void setCurrentEntry(DeezerItem entry) {
		currentEntry = entry;
	}
	
	/**
	 * This must be called before the view is created to change the title, because setupViews reads
	 * artistsTitle only once.
	 */
	public void setArtistsTitle(String title, String suffix) {
		artistsTitle = title;
		artistsTitleSuffix = suffix;
	}
	
	@Override
	public void setupViews()
	{
		artistsTitleView = (TextView) rootView.findViewById(R.id.txt_artists); 
		artistsTitleView.setText(artistsTitle);
		style(rootView);
		
		genreLayout = (LinearLayout) rootView.findViewById(R.id.layout_genre_artists); 
		// The section stays hidden until showArtists receives a non-empty page.
		genreLayout.setVisibility(View.GONE);
		
		artistsButton = (Button) rootView.findViewById(R.id.btn_artists);
		// Appends " >" to the button's existing label; for example, "Artists" becomes "Artists >".
		artistsButton.setText(artistsButton.getText() + " >");
		
		artistsGrid = (ExpendGridView) rootView.findViewById(R.id.vgrid_artists);
		artistsGrid.setNumColumns(2);
		artistsGrid.setHorizontalSpacing(DeezerConfig.itemPaddingPx);
		artistsGrid.setVerticalSpacing(0);
		artistsGrid.setPadding(DeezerConfig.itemMarginPx, 0, DeezerConfig.itemMarginPx, 0);
		artistsAdapter = new AlbumListAdapter(this);
		artistsAdapter.limitItems();
		artistsGrid.setAdapter(artistsAdapter);
	}

	@Override
	public void setupListeners()
	{
		artistsButton.setOnClickListener(clickListener);
		artistsGrid.setOnItemClickListener(new ResultItemClickListener(this));
	}

	@Override
	public void applyTheme() {
		// do nothing
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		// rootView survives across calls, so views and listeners are set up once per fragment
		// instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.deezer_part_artists, null);
			setupViews();
			setupListeners();
		}
		
		return rootView;
    }
	
	void showArtists(DeezerItem artistsEntry) {
		// A missing level or an empty item list hides the section and leaves currentEntry and the
		// adapter unchanged.
		if (artistsEntry == null || artistsEntry.page == null || artistsEntry.page.items == null || artistsEntry.page.items.size() == 0) {
			genreLayout.setVisibility(View.GONE);
			return;
		}
		
		genreLayout.setVisibility(View.VISIBLE);
		currentEntry = artistsEntry;
		List<DeezerItem> artists = artistsEntry.page.items;
		artistsAdapter.setItems(artists);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		if (currentEntry != null) {
			// A fetch happens only when the adapter is empty; otherwise the grid that is already
			// loaded is simply shown again.
			if (artistsAdapter.getItems() == null || artistsAdapter.getItems().size() == 0) {
				genreLayout.setVisibility(View.GONE);
				// The section is hidden first so it stays hidden if the returned entry is null or
				// empty.
				DeezerItem entry = DeezerClient.requestItem(currentEntry.subtitle, new GenreEntryCallback(this));
				showArtists(entry);
			} else {
				genreLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
