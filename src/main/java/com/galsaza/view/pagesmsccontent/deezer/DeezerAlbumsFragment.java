/*
 * Section showing a two-column grid of a genre's albums under a title and a "more" button.
 * setTitles and setData are meant to be called before the view exists, and setupViews applies
 * them. onResume requests the genre item by its subtitle when the adapter is empty. The section
 * container stays hidden until showAlbums receives a non-empty page, and onAlbumsLoaded feeds a
 * fetched item into the same method.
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
import com.galsaza.deezer.adapter.DeezerAlbumAdapter;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.view.ExpendGridView;

public final class DeezerAlbumsFragment extends TrackListFragment
{
    /**
     * title and buttonText are read only in setupViews, so calling setTitles after the view is
     * built does not change the visible text.
     */
    String title = "";
    private String buttonText = "";
    /**
     * Holds the item whose subtitle is requested on resume; showAlbums replaces it with any
     * non-empty result.
     */
    DeezerItem genreData = null;
    private LinearLayout genreContainer = null;
    Button moreButton = null;
    private ExpendGridView albumGrid = null;
    DeezerAlbumAdapter albumAdapter = null;
    private TextView titleText = null;
    private View.OnClickListener clickListener = new SectionMoreClickListener(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.deezer_part_albums, null);
            setupViews();
            moreButton.setOnClickListener(clickListener);
            albumGrid.setOnItemClickListener(
                    new AlbumsGridItemClickListener(DeezerAlbumsFragment.this));
        }
        return rootView;
    }

    static void onAlbumsLoaded(DeezerAlbumsFragment fragment, DeezerItem data)
    {
        fragment.showAlbums(data);
    }

    /**
     * A null or empty result hides the section and keeps the previous genreData; a non-empty one
     * shows the section and fills the grid.
     */
    private void showAlbums(DeezerItem data)
    {
        if (data == null || data.page == null || data.page.items == null || data.page.items.size() == 0)
        {
            genreContainer.setVisibility(View.GONE);
            return;
        }
        genreContainer.setVisibility(View.VISIBLE);
        genreData = data;
        albumAdapter.setItems(data.page.items);
    }

    @Override
    public final void setupViews()
    {
        titleText = (TextView) rootView.findViewById(R.id.txt_albums);
        titleText.setText(title);
        style(rootView);
        genreContainer = (LinearLayout) rootView.findViewById(R.id.layout_genre_albums);
        genreContainer.setVisibility(View.GONE);

        moreButton = (Button) rootView.findViewById(R.id.btn_albums);
        // The button text gets " >" appended, so "More" is shown as "More >".
        moreButton.setText(buttonText + " >");

        albumGrid = (ExpendGridView) rootView.findViewById(R.id.vgrid_albums);
        albumGrid.setNumColumns(2);
        albumGrid.setHorizontalSpacing(DeezerConfig.itemPaddingPx);
        albumGrid.setVerticalSpacing(0);
        albumGrid.setPadding(DeezerConfig.itemMarginPx, 0, DeezerConfig.itemMarginPx, 0);
        albumAdapter = new DeezerAlbumAdapter(DeezerAlbumsFragment.this);
        albumAdapter.limitItems();
        albumGrid.setAdapter(albumAdapter);

        // Data set before the view existed is shown at once, though the container stays hidden
        // until onResume makes it visible.
        if (genreData != null && genreData.page != null && genreData.page.items != null
                && genreData.page.items.size() > 0)
        {
            albumAdapter.setItems(genreData.page.items);
        }
    }

    public final void setData(DeezerItem data)
    {
        genreData = data;
    }

    public final void setTitles(String title, String buttonText)
    {
        this.title = title;
        this.buttonText = buttonText;
    }

    /**
     * onCreateView sets these same listeners directly, so this is needed only by callers that
     * rebuild the views themselves.
     */
    @Override
    public final void setupListeners()
    {
        moreButton.setOnClickListener(clickListener);
        albumGrid.setOnItemClickListener(
                new AlbumsGridItemClickListener(DeezerAlbumsFragment.this));
    }

    @Override
    public final void applyTheme()
    {
    }

    /**
     * Does nothing without genreData. An empty grid hides the section, requests the item and shows
     * whatever comes back directly. A filled grid just makes the section visible again.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        if (genreData != null)
        {
            if (albumAdapter.getItems() == null || albumAdapter.getItems().size() == 0)
            {
                genreContainer.setVisibility(View.GONE);
                DeezerItem data =
                        DeezerClient.requestItem(genreData.subtitle,
                                new AlbumsEntryCallback(this));
                showAlbums(data);
            }
            else
            {
                genreContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
