/*
 * Shows the playlist page as a category grid. onCreateView inflates or reuses the content view,
 * setupViews finds the header, list and resources and installs a new CategoryGridAdapter, and
 * setupListeners wires the header and row listeners. onActivityCreated, which Android calls after
 * onCreateView, shows the loading message and posts the moods request. PlaylistsCallback then
 * fills playlists and the adapter.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.DetailCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.CategoryGridAdapter;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class PlaylistsFragment extends TidalBaseFragment implements Observer {
    Button backButton = null;
    Button moreButton = null;
    private TextView titleView = null;
    /**
     * Bound to the looper of the thread that creates the fragment; every runnable of this page is
     * posted here, and the callbacks check it for null before posting.
     */
    Handler handler = new Handler();
    private Resources resources = null;
    /**
     * Holds the last non-empty result stored by PlaylistsCallback; PlaylistClickListener reads
     * entries from it by adapter index.
     */
    List<PlaybackInfo> playlists = null;
    private ListView playlistListView = null;
    CategoryGridAdapter adapter = null;
    /**
     * One listener serves both header buttons and tells them apart by view identity.
     */
    View.OnClickListener clickListener = new HeaderClickListener(this);
    DetailCallback playlistsCallback = new PlaylistsCallback(this);

    // Init
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loading..
        WAApplication.instance.showMessageOnUi(getActivity(),
                true, resources.getString(R.string.pleasewait));
        // Fallback that clears the message after 15000 ms if neither callback path hides it.
        handler.postDelayed(new HideLoadingRunnable(this), 15000);

        setEmptyState(false);

        // Load list
        handler.post(new LoadPlaylistsRunnable(this));
    }

    // Views
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(
                    R.layout.frag_tidal_playlists_main,
                    null);
        } else {
            // A reused view may still be attached to the container from an earlier creation, and
            // Android refuses to add a view that already has a parent, so it is detached first.
            if (contentView.getParent() != null) {
                ViewGroup parent = (ViewGroup) contentView
                        .getParent();
                if (parent != null) {
                    parent.removeView(contentView);
                }
            }
        }
        setupViews();
        setupListeners();
        return contentView;
    }

    @Override
    public final void setupViews() {
        resources = WAApplication.instance.getResources();
        backButton = (Button) contentView.findViewById(R.id.vback);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        moreButton = (Button) contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);

        style(contentView);

        playlistListView = (ListView) contentView.findViewById(R.id.vlist);
        titleView.setText(resources.getString(R.string.sourcemanage_tidal_005).toUpperCase());

        // Empty text
        showEmptyText(contentView, resources.getString(R.string.txt_msg_search_empty));
        setEmptyState(false);

        // A new adapter replaces any earlier one each time the view is created.
        adapter = new CategoryGridAdapter(getActivity());
        playlistListView.setAdapter(adapter);
    }

    @Override
    public final void setupListeners() {
        moreButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        adapter.setListener(new PlaylistClickListener(this));
    }

    @Override
    public final void applyTheme() {

    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
    }

    // Lets the callbacks of this package toggle the empty view
    void updateEmptyView(boolean visible) {
        setEmptyState(visible);
    }
}
