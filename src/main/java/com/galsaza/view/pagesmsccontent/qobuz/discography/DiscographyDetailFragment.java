/*
 * Shows a pull-to-load grid of albums for the item given to setDiscography, or for the list given
 * to setItems. onRefreshData schedules InitialLoadTask, which either shows albums already held or
 * starts a fetch. PullRefreshListener fetches the next page when the grid is pulled from its end.
 * Both fetches report to the single ResultCallback, which merges results into items and posts
 * UpdateListTask to redraw, and tapping an album opens its detail page. The helper classes read
 * and write the package-private fields directly, and all UI work is posted to handler.
 */
package com.galsaza.view.pagesmsccontent.qobuz.discography;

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
import com.pulltorefresh.library.view.PullMode;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.adapter3.LimitedAlbumAdapter;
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

public final class DiscographyDetailFragment extends BaseChartsFragment {
    /**
     * Start index passed to the album fetch; 0 for the first load, then the number of albums
     * already held when pulling for more (20 held gives 20).
     */
    int offset;
    SongInfo discography;
    private TextView titleView;
    private Button backButton;
    private Button moreButton;
    private RelativeLayout emptyLayout;
    private TextView emptyTextView;
    /**
     * Created in the constructor, so it runs posted tasks on the Looper of the thread that builds
     * the fragment; every task in this package is posted here.
     */
    Handler handler;
    LimitedAlbumAdapter adapter;
    /**
     * Albums shown in the grid, shared with the helper classes; starts empty, may be replaced by
     * setItems or by the first fetched page, then grows by appends.
     */
    List<DeviceModelBase> items;
    /**
     * One callback serves both the initial load and every pull-to-load fetch.
     */
    ListListener listener;
    Resources resources;

    public DiscographyDetailFragment() {
        titleView = null;
        backButton = null;
        emptyLayout = null;
        emptyTextView = null;
        handler = new Handler();
        resources = null;
        adapter = null;
        items = new ArrayList<>();
        discography = null;
        offset = 0;
        listener = new ResultCallback(this);
    }

    @Override
    public final View onCreateView(android.view.LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // The view is inflated once and kept, so setupViews and setupListeners run only the first
        // time even if onCreateView is called again.
        if (contentView == null) {
            contentView = layoutinflater.inflate(R.layout.frag_discography_detail, null);
            setupViews();
            setupListeners();
        }
        return contentView;
    }

    @Override
    public final void setupViews() {
        // Resources must be fetched first, since the title and the empty text read strings from
        // them.
        resources = WAApplication.instance.getResources();
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        backButton = (Button) contentView.findViewById(R.id.vback);
        moreButton = (Button) contentView.findViewById(R.id.vmore);
        emptyLayout = (RelativeLayout) contentView.findViewById(R.id.emtpy_layout);
        emptyTextView = (TextView) contentView.findViewById(R.id.emtpy_textview);
        gridView = (PTRGridView) contentView.findViewById(R.id.vgrid);
        titleView.setText(resources.getString(R.string.Discography).toUpperCase());
        setEmptyVisible(false);
        moreButton.setVisibility(View.INVISIBLE);
        style(contentView);
        adapter = new LimitedAlbumAdapter(getActivity());
        gridView.setAdapter(adapter);
    }

    @Override
    public final void setupListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        gridView.setOnRefreshListener(new PullRefreshListener(this));
        gridView.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    public final void applyTheme() {
    }

    @Override
    protected final void onRefreshData() {
        // Runs InitialLoadTask 100 ms later on handler rather than loading here directly.
        handler.postDelayed(new InitialLoadTask(this), 100L);
    }

    /**
     * Shows or hides the empty-result panel; the message text is set each time it is shown.
     */
    void setEmptyVisible(boolean flag) {
        if (flag) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTextView.setText(resources.getString(R.string.global_none_search));
            return;
        } else {
            emptyLayout.setVisibility(View.GONE);
            return;
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public final void onResume() {
        super.onResume();
        gridView.setJustScrolling(false);
        // Only a pull from the end of the grid triggers a refresh, which PullRefreshListener uses
        // to load the next page; the loading text is drawn in opaque white (-1 is 0xFFFFFFFF as an
        // ARGB color).
        gridView.setMode(PullMode.PULL_FROM_END);
        gridView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(-1));
    }

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
        // On a fragment-hide menu event a task with an empty run is posted; other events are only
        // passed to the base class.
        if (data instanceof MenuEvent) {
            MenuEvent menuEvent = (MenuEvent) data;
            if (menuEvent.getType() == EventType.TYPE_FRAGMENT_HIDE && handler != null) {
                handler.post(new NoOpTask(this));
                return;
            }
        }
    }

    /**
     * Must be given a non-null item before any fetch runs, because both fetch paths read its
     * lyricsId.
     */
    public final void setDiscography(SongInfo song) {
        discography = song;
    }

    /**
     * A non-empty list given here is shown as is and makes the initial load skip the fetch.
     */
    public final void setItems(List<DeviceModelBase> list) {
        items = list;
    }
}
