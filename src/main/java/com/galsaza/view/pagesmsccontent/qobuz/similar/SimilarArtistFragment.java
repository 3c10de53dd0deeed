package com.galsaza.view.pagesmsccontent.qobuz.similar;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRGridView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.adapter3.AlbumsAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.BackClickListener;

import java.util.List;
import java.util.Observable;

/**
 * Shows similar artists based on the designated category.
 */
public final class SimilarArtistFragment extends BaseChartsFragment {
    Resources resources = null; // String lookup.
    private TextView titleView = null; // Title view.
    private Button backButton = null; // Back button view.
    private Button moreButton; // More button view.
    private RelativeLayout emptyLayout = null; // No content view.
    private TextView emptyText = null; // Error content view.
    /**
     * This is created with the fragment and bound to that thread's Looper, so every posted task
     * runs there.
     */
    Handler handler = new Handler();
    private String title = ""; // Fragment title.
    AlbumsAdapter adapter = null; // Shows content.
    List<DeviceModelBase> artists = null; // Artists to display.
    SongInfo category = null; // Used to get similar artists.
    /**
     * This is sent unchanged to searchArtists. This class never advances it, so each load asks for
     * page 0.
     */
    int page = 0; // Current page. Used to retrieve subsequent artists.
    /**
     * This is created once per fragment and reused for every catalog search started by
     * RetryLoadTask.
     */
    ListListener callback = new ArtistListListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating and wiring happen only while contentView is null. Later calls return the
        // cached view, so setupViews and setupListeners do not run again.
        if (contentView == null) {
            // The layout is inflated with a null parent, so the root element's layout params are
            // not resolved against container.
            contentView = inflater.inflate(
                    R.layout.frag_similar_artist_detail,
                    null
            );

            setupViews();
            setupListeners();
        }

        return contentView;
    }

    /**
     * Sets up the fragment's views.
     */
    @Override
    public void setupViews() {
        resources = WAApplication.instance.getResources();
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        backButton = (Button) contentView.findViewById(R.id.vback);
        moreButton = (Button) contentView.findViewById(R.id.vmore);
        emptyLayout = (RelativeLayout) contentView.findViewById(R.id.emtpy_layout);
        emptyText = (TextView) contentView.findViewById(R.id.emtpy_textview);
        gridView = (PTRGridView) contentView.findViewById(R.id.vgrid);
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        moreButton.setVisibility(View.INVISIBLE);
        style(contentView);
        // A null title, e.g. from setCategory with a null name, shows as empty. toUpperCase uses
        // the default locale.
        titleView.setText(title == null ? "" : title.toUpperCase());

        showEmptyView(false);

        adapter = new AlbumsAdapter(getActivity(), this);
        gridView.setAdapter(adapter);
    }

    /**
     * Specifies the artist category and the title.
     * The category's trackIndex value is used to retrieve similar artists.
     * The title is the category name.
     *
     * @param info Artist in similar category.
     * @param name Name of the category.
     */
    public void setCategory(SongInfo info, String name) {
        // This must be called before loading. RetryLoadTask reads category.trackIndex and fails if
        // category is still null.
        category = info;
        title = name;
    }

    /**
     * Sets the list of artists to display.
     * Call before showing fragment.
     *
     * @param list List of similar artists.
     */
    public void setArtists(List<DeviceModelBase> list) {
        // A null or empty list makes RetryLoadTask fetch artists from the catalog instead.
        artists = list;
    }

    /**
     * Sets up the fragment's event handlers.
     */
    @Override
    public void setupListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        gridView.setOnItemClickListener(new ArtistItemClickListener(this));
    }

    @Override
    public void applyTheme() {
    }

    /**
     * This reads resources and views that are set in setupViews, so it must not run before
     * setupViews.
     */
    void showEmptyView(boolean visible) {
        if (visible) {
            emptyLayout.setVisibility(View.VISIBLE);

            emptyText.setText(resources.getString(R.string.global_none_search));
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRefreshData() {
        // Loading is deferred 100 ms on the handler. RetryLoadTask then decides between fetching
        // and showing the given list.
        handler.postDelayed(new RetryLoadTask(this), 100);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The grid settings are reapplied on every resume, not only when the view is created.
     */
    @Override
    public void onResume() {
        super.onResume();
        gridView.setJustScrolling(true);
        gridView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
        // -1 is the ARGB int 0xFFFFFFFF, so the loading text is opaque white.
        gridView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(-1));
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);

        // Beyond the base class handling, only MenuEvent notifications are acted on.
        if (!(data instanceof MenuEvent)) {
            return;
        }

        EventType t = ((MenuEvent) data).getType();

        // Only a fragment-hide event posts a task. All other menu event types are ignored.
        if (t == EventType.TYPE_FRAGMENT_HIDE) {
            if (handler != null) {
                handler.post(new NoOpRunnable(this));
            }
        }
    }
}
