/*
 * Shows a paged list of playlist search results for one title, loaded through
 * CatalogJsonParser.searchPlaylists. After the views are built, onRefreshData posts the first
 * request, and each pull at the list end asks for the next page from the count already held.
 * PlaylistsLoadCallback posts runnables onto handler; these append results to playlists and then
 * redraw the adapter or show the empty state. The package-private fields are the state these
 * helper classes share.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.adapter3.QobuzSearchPlaylistAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.BackClickListener;

import java.util.List;

public final class SeeAllPlaylistFragment extends BaseChartsFragment {
    @SuppressWarnings("unused")
    private RelativeLayout containerLayout = null;
    private RelativeLayout infoLayout = null;
    private TextView emptyHintView = null;

    private TextView titleView = null;
    private Button backButton = null;
    private Button moreButton = null;

    /**
     * Grows by one page for each result and is never cleared here. It is null until the first
     * result arrives, and it is the shared source for offsets, the adapter and row clicks.
     */
    List<DeviceModelBase> playlists = null;
    QobuzSearchPlaylistAdapter adapter = null;
    /**
     * Created together with the fragment, so it posts to the looper of the constructing thread,
     * and every list update runs there.
     */
    Handler handler = new Handler();
    Resources resources;

    /**
     * Start index sent with each search; it is set to playlists.size() before each pull request.
     */
    int offset = 0;
    /**
     * Used as the search query and as the heading. setTitle must run before onCreateView, because
     * setupViews reads it only once.
     */
    String title = "";

    ListListener loadCallback = new PlaylistsLoadCallback(this);

    /**
     * Needs setupViews to have run, since infoLayout, emptyHintView and resources are set there.
     */
    void showEmptyState(boolean show) {
        if (show) {
            infoLayout.setVisibility(View.VISIBLE);
            emptyHintView.setText(resources.getString(R.string.global_none_search));
        } else {
            infoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setupViews() {
        resources = WAApplication.instance.getResources();

        containerLayout = (RelativeLayout) contentView.findViewById(R.id.container);
        infoLayout = (RelativeLayout) contentView.findViewById(R.id.vinfolayout);
        emptyHintView = (TextView) contentView.findViewById(R.id.vemptyHint);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        backButton = (Button) contentView.findViewById(R.id.vback);
        moreButton = (Button) contentView.findViewById(R.id.vmore);

        style(contentView);
        moreButton.setVisibility(View.INVISIBLE);
        moreButton.setBackgroundResource(R.drawable.select_icon_more);

        listView = (PTRListView) contentView.findViewById(R.id.vlist);
        // Pulling works only from the end, so a pull fetches the next page instead of reloading.
        listView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
        listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(Color.WHITE));
        listView.getRefreshableView().setScrollingCacheEnabled(false);

        titleView.setText(title == null ? "" : title.toUpperCase());
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        showEmptyState(false);

        adapter = new QobuzSearchPlaylistAdapter(this.getActivity(), this);
        listView.setAdapter(adapter);
    }

    @Override
    public final void setupListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        listView.setOnRefreshListener(new PlaylistsRefreshListener(this));
        adapter.setPlaylistClickListener(new PlaylistItemClickListener(this));
    }

    public final void setTitle(String str) {
        title = str;
    }

    @Override
    protected final void onRefreshData() {
        // The first load starts 100 ms later on handler.
        handler.postDelayed(new LoadPlaylistsRunnable(this), 100L);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        pullEnabled = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // contentView is kept between calls, so later calls reuse the built views, and the
        // adapter, listeners and loaded list keep their state.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_qobuz_see_all_playlist, null);

            // setupViews must run before setupListeners, which uses backButton, listView and
            // adapter set there.
            setupViews();
            setupListeners();
            applyTheme();
        }

        return contentView;
    }
}
