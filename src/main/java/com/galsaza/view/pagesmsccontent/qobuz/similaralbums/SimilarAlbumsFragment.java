/*
 * Shows a pull-to-refresh grid of one artist's albums under a title bar, with an empty-state
 * message. Albums are either preset through setAlbums or fetched on refresh: onRefreshData queues
 * DelayedLoadRunnable, whose search answers to AlbumLoadListener, and UpdateAlbumsRunnable redraws
 * the grid from albumList. Tapping a cell opens the album detail page through ItemClickListener.
 * The artist and title have to be set before the view is built and before any refresh that
 * fetches.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similaralbums;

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
import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.adapter3.NewReleasesAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.BackClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class SimilarAlbumsFragment extends BaseChartsFragment {
    NewReleasesAdapter adapter = null;
    /**
     * Only its trackIndex is read, as the search text in DelayedLoadRunnable.
     */
    SongInfo artist = null;
    /**
     * Shared by the loader, the redraw and the click handler. setAlbums can replace it, and so can
     * the first non-empty result when it is empty.
     */
    List<DeviceModelBase> albumList = new ArrayList<>();
    /**
     * Sent as the search offset.
     */
    int offset = 0;
    ListListener listener = new AlbumLoadListener(this);
    Resources resources = null;
    private TextView titleView = null;
    private Button backButton = null;
    private Button moreButton = null;
    private RelativeLayout emptyLayout = null;
    private TextView emptyText = null;
    Handler handler = new Handler();
    private String title = "";

    @Override
    public final void applyTheme() {
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Unlike SeeArtistFragment, this does not call super.onRefreshData. The load is deferred 100
     * ms through the handler.
     */
    @Override
    protected final void onRefreshData() {
        this.handler.postDelayed(new DelayedLoadRunnable(this), 100);
    }

    /**
     * Grid settings are applied again on every resume, after super.onResume. -1 is the color int
     * with all ARGB bits set, which is opaque white.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.gridView.setJustScrolling(true);
        this.gridView.setMode(p.PULL_FROM_END);
        this.gridView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(-1));
    }

    /**
     * resources is fetched first, before anything that may read it. The title is the preset title
     * uppercased, or empty when null, and the empty layout starts hidden. The adapter also
     * receives this fragment.
     */
    @Override
    public final void setupViews() {
        this.resources = WAApplication.instance.getResources();
        this.titleView = (TextView) this.contentView.findViewById(R.id.vtitle);
        this.backButton = (Button) this.contentView.findViewById(R.id.vback);
        this.moreButton = (Button) this.contentView.findViewById(R.id.vmore);
        this.emptyLayout = (RelativeLayout) this.contentView.findViewById(R.id.emtpy_layout);
        this.emptyText = (TextView) this.contentView.findViewById(R.id.emtpy_textview);
        this.gridView = (PTRGridView) this.contentView.findViewById(R.id.vgrid);
        this.titleView.setText(this.title == null ? "" : this.title.toUpperCase());
        style(this.contentView);
        setEmptyVisible(false);
        this.adapter = new NewReleasesAdapter(getActivity(), this);
        this.gridView.setAdapter(this.adapter);
    }

    @Override
    public final void setupListeners() {
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.gridView.setOnItemClickListener(new ItemClickListener(this));
    }

    /**
     * On a fragment-hide MenuEvent it posts a NoOpRunnable, provided the handler exists. Other
     * events only reach the base class.
     */
    @Override
    public final void update(Observable o, Object arg) {
        super.update(o, arg);
        if (arg instanceof MenuEvent && ((MenuEvent) arg).getType() == EventType.TYPE_FRAGMENT_HIDE && this.handler != null) {
            this.handler.post(new NoOpRunnable(this));
        }
    }

    /**
     * Inflates and wires views only the first time; later calls return the same contentView.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.frag_similar_albums_detail, null);
            setupViews();
            setupListeners();
        }
        return this.contentView;
    }

    /**
     * The title is read only in setupViews, so a title set after the view exists is never shown.
     */
    public final void setArtistAndTitle(SongInfo artist, String title) {
        this.artist = artist;
        this.title = title;
    }

    /**
     * Uses the caller's list directly. A non-empty list makes DelayedLoadRunnable skip the search
     * and only redraw.
     */
    public final void setAlbums(List<DeviceModelBase> items) {
        this.albumList = items;
    }

    /**
     * Showing sets the global_none_search text each time. Hiding leaves the text unchanged.
     */
    void setEmptyVisible(boolean on) {
        if (on) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.emptyText.setText(this.resources.getString(R.string.global_none_search));
            return;
        }
        this.emptyLayout.setVisibility(View.GONE);
    }
}
