/*
 * Shows a two-column grid of Deezer genres under a header that has back and more buttons. The
 * views and listeners are built only on the first onCreateView, and later calls reuse them. On
 * resume, if a genre has been set and the adapter holds no items, the fragment shows a loading
 * message and asks DeezerClient for the item by the genre's subtitle. A non-empty immediate answer
 * fills the grid at once; otherwise GenresRetryCallback delivers the result later through
 * bindGenreItems. Selecting a grid entry opens that genre's detail page.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRGridView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.DeezerConfig;
import com.galsaza.app.WAApplication;
import com.galsaza.deezer.adapter.GenreAdapter;
import com.galsaza.model.deezer.DeezerItem;

public final class DeezerGenresFragment extends TrackListFragment {
    Button backButton;
    /**
     * Set by setGenre before the fragment resumes. onResume fetches nothing while this is null,
     * and applyGenre replaces it with the fetched item.
     */
    DeezerItem genre = null;
    private GenreAdapter adapter = null;
    private View.OnClickListener clickListener = new GenresButtonClickListener(this);
    GenresRetryCallback genreRetry = null;
    View header;
    Button moreButton;
    private TextView title;

    // While a request is still pending, an empty result keeps the loading indicator.
    private void applyGenre(DeezerItem genre, boolean noRetry) {
        if ((genre == null) || (genre.page == null) || (genre.page.items == null)
                || (genre.page.items.size() <= 0)) {
            // noRetry is true only on the direct call from onResume. The callback path passes
            // false, so there an empty answer still clears the loading message.
            if (!noRetry)
                WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            return;
        }
        this.genre = genre;
        adapter.setItems(genre.page.items);
        WAApplication.instance.showMessageOnUi(getActivity(), false, null);
    }

    /**
     * Static entry point for GenresRetryCallback; it applies a late result the same way onResume
     * applies an immediate one.
     */
    static void bindGenreItems(DeezerGenresFragment fragment, DeezerItem genre) {
        fragment.applyGenre(genre, false);
    }

    @Override
    public final void applyTheme() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // contentView survives view recreation, so setupViews and setupListeners run once per
        // fragment instance. setupViews must come first because setupListeners uses the adapter it
        // creates.
        if (contentView == null) {
            contentView = inflater
                    .inflate(R.layout.frag_rhapsody_gridview, null);
            setupViews();
            setupListeners();
        }
        return contentView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returns early when no genre is set or the grid already has items, so coming back to this
        // page does not fetch again.
        if ((genre == null) || ((this.adapter.getItems() != null)
                && (this.adapter.getItems().size() != 0)))
            return;
        // A single callback is reused across resumes, so its retry counter carries over between
        // requests.
        if (genreRetry == null)
            genreRetry = new GenresRetryCallback(this);
        showLoadingDelayed(resources.getString(R.string.loading), 15000L);
        applyGenre(DeezerClient.requestItem(genre.subtitle, genreRetry), true);
    }

    /**
     * Ignores null, and ignores a genre whose subtitle equals the current one, so the existing
     * genre object is kept.
     */
    public final void setGenre(DeezerItem genre) {
        if ((genre == null) || ((this.genre != null) && (this.genre.subtitle
                .equals(genre.subtitle))))
            return;
        this.genre = genre;
    }

    @Override
    public final void setupListeners() {
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        this.adapter.setSelectListener(new GenreClickListener(this));
    }

    @Override
    public final void setupViews() {
        header = contentView.findViewById(R.id.vheader);
        this.header.setVisibility(View.VISIBLE);
        title = ((TextView) contentView.findViewById(R.id.vtitle));
        title.setText(resources.getString(R.string.genres).toUpperCase());
        backButton = ((Button) contentView.findViewById(R.id.vback));
        moreButton = ((Button) contentView.findViewById(R.id.vmore));
        this.moreButton.setVisibility(View.VISIBLE);
        style(contentView);
        gridView = ((PTRGridView) contentView.findViewById(R.id.vgrid));
        // Spacing and padding are pixel values from DeezerConfig: horizontal gaps between the two
        // columns and equal left and right margins, with no vertical gap.
        this.gridView.getRefreshableView().setHorizontalSpacing(DeezerConfig.itemPaddingPx);
        this.gridView.getRefreshableView().setVerticalSpacing(0);
        this.gridView.getRefreshableView().setNumColumns(2);
        this.gridView.setPadding(DeezerConfig.itemMarginPx, 0, DeezerConfig.itemMarginPx, 0);
        adapter = new GenreAdapter(this);
        this.gridView.setAdapter(this.adapter);
    }

}
