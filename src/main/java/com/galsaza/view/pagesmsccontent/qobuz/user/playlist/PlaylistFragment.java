/*
 * Shows the logged-on user's playlists in a pull-to-refresh grid and coordinates the helper
 * listeners in this package. Views are inflated and wired once, in setupViews and then
 * setupListeners, and the list is fetched when none is held yet; results come back through
 * PlaylistLoadCallback. The package-private fields playlists, adapter, handler, editMode, dialog
 * and currentIndex are state shared with those helpers. Most list changes reach the screen through
 * the handler. Playback state events trigger a full reload or the removal of the entry at
 * currentIndex.
 */
package com.galsaza.view.pagesmsccontent.qobuz.user.playlist;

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

import com.pulltorefresh.library.view.PTRGridView;
import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.adapter3.QobuzPlaylistAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.state.PlaybackType;
import com.galsaza.model.data.state.StateEvent;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.BackClickListener;

import java.util.List;
import java.util.Observable;

/**
 * Fragment to display the playlist top-level screen.  Provides ability
 * to get a list of the playlists of the logged-on user, and fetch/view
 * their tracks.
 */
public final class PlaylistFragment extends BaseChartsFragment {
    /**
     * Taken from the application object in setupViews and shared with the helpers for string
     * lookups.
     */
    Resources resources;

    private TextView titleView = null;
    private Button backButton = null;
    Button moreButton = null;
    TextView finishButton = null;
    private RelativeLayout container = null;

    private RelativeLayout infoLayout = null;
    private TextView emptyHintView = null;

    /**
     * Null until the first load finishes; replaced wholesale by PlaylistPostRunnable and changed
     * in place by the handler and by update.
     */
    List<DeviceModelBase> playlists = null;
    QobuzPlaylistAdapter adapter = null;

    /**
     * Position of the playlist last opened from the grid, set by ItemClickListener and used by
     * update to drop a deleted entry.
     */
    int currentIndex = 0;
    /**
     * Created along with the fragment, so its messages and posted runnables run on the thread that
     * constructed the fragment.
     */
    Handler handler = new PlaylistHandler(this);
    /**
     * Toggled by the more and finish buttons; the handler reads it to choose which of the two
     * buttons is visible.
     */
    boolean editMode = false;
    /**
     * The single confirmation dialog, replaced by ItemMenuListener and dismissed by
     * DeleteDialogListener.
     */
    MessageDialog dialog = null;

    /**
     * One shared callback for every fetch, whether it starts at view setup, from pull-to-refresh
     * or from a playlist update event.
     */
    ListListener loadCallback = new PlaylistLoadCallback(this);
    // require root view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and wires the views only on the first call; later calls return the cached
        // contentView, so listeners are not attached twice.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_qobuz_option_playlist, null);
            setupViews();
            setupListeners();
            super.applyTheme();
        }

        return contentView;
    }

    /**
     * Shows the empty-result text in the info layout, or hides the whole layout.
     */
    void setEmptyHintVisible(boolean visible) {
        if (visible) {
            infoLayout.setVisibility(View.VISIBLE);
            String emptyText = resources.getString(R.string.global_none_search);
            emptyHintView.setText(emptyText);
        } else {
            infoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the empty hint and shows a loading message before the request; PlaylistLoadCallback
     * hides the message again on either outcome.
     */
    final void loadPlaylists() {
        setEmptyHintVisible(false);

        WAApplication.instance.showMessageOnUi(getActivity(), true,
                resources.getString(R.string.loading));

        CatalogJsonParser.fetchUserPlaylists(false, loadCallback);
    }

    
    @Override
    public final void setupViews() {
        this.resources = WAApplication.instance.getResources();
        titleView = (TextView) contentView
                .findViewById(R.id.vtitle);
        backButton = (Button) contentView
                .findViewById(R.id.vback);

        moreButton = (Button) contentView
                .findViewById(R.id.vmore);
        finishButton = (TextView) contentView
                .findViewById(R.id.vfinish);

        container = (RelativeLayout) contentView.findViewById(R.id.container);

        infoLayout = (RelativeLayout) contentView.findViewById(R.id.vinfolayout);
        emptyHintView = (TextView) contentView.findViewById(R.id.vemptyHint);

        gridView = (PTRGridView) contentView
                .findViewById(R.id.vgrid);

        // The same three grid settings are reapplied in onResume and whenever edit mode is entered
        // or left.
        gridView.setMode(p.PULL_FROM_END);
        gridView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(Color.WHITE));
        gridView.getRefreshableView().setScrollingCacheEnabled(false);

        style(contentView);

        moreButton.setVisibility(View.VISIBLE);
        moreButton.setBackgroundResource(R.drawable.selector_icon_edit);

        this.titleView.setText(resources.getString(R.string.Playlists).toUpperCase());
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        // The adapter must exist before setupListeners runs, because that method attaches the
        // icon, row and edit listeners to it.
        adapter = new QobuzPlaylistAdapter(getActivity(), this);
        gridView.setAdapter(adapter);

        // Fetches only when no list is held yet; an existing list is kept as it is.
        if (playlists == null || playlists.size() <= 0) {
            loadPlaylists();
        }
    }

    
    @Override
    public final void setupListeners() {
        super.setupListeners();

        backButton.setOnClickListener(new BackClickListener(this));

        moreButton.setOnClickListener(new EditModeClickListener(this));

        finishButton.setOnClickListener(new DoneClickListener(this));

        // edit click listener
        adapter.setIconClickListener(new DeleteStatusListener(this));

        // delete click listener
        adapter.setRowClickListener(new ItemMenuListener(this));

        // refresh click listener
        adapter.setEditClickListener(new RefreshItemListener(this));

        // Pull-to-refresh refetches the whole list through loadPlaylists and the shared callback.
        gridView.setOnRefreshListener(new PullRefreshListener(this));

        gridView.setOnItemClickListener(new ItemClickListener(this));
    }

    
    @Override
    public void applyTheme() {
        super.applyTheme();
    }

    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    
    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the grid settings each time the screen resumes, matching setupViews.
        gridView.setMode(p.PULL_FROM_END);
        gridView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(Color.WHITE));
        gridView.getRefreshableView().setScrollingCacheEnabled(false);
    }

    
    @Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);

		// Only StateEvent data is handled here; all other updates are left to the base class.
		if (data instanceof StateEvent) {
			StateEvent ev = (StateEvent) data;

			// PLAYLIST_UPDATED refetches the full list.
			if (ev.getLevel() == PlaybackType.PLAYLIST_UPDATED) {
				loadPlaylists();
            } else if (ev.getLevel() == PlaybackType.PLAYLIST_DELETED) {
                if (handler != null) {
                    if (adapter != null) {
                        // Removes the entry at currentIndex, the playlist last opened from the
                        // grid; an empty or unloaded list is left alone, but the adapter is still
                        // refreshed.
                        if (playlists != null && playlists.size() > 0) {
                            playlists.remove(currentIndex);
                        }

                        // Posted rather than run directly, so the adapter is refreshed on the
                        // handler's thread.
                        handler.post(new ReloadRunnable(this));
                    }
                }
            }
        }
	}
}
