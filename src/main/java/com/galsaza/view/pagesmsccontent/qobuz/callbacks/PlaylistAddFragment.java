/*
 * Screen that lists the user's playlists so that chosen tracks can be added to one of them or to a
 * new playlist. On the first onCreateView it inflates the layout, builds selectedIds as a
 * comma-separated string of track ids, shows a wait message and fetches the user's playlists into
 * ResultListCallback. Static helpers, called with the fragment from listener classes, open the
 * name dialog and the privacy sheet, create playlists or add tracks through CatalogJsonParser, and
 * post a fetched list through handler. setPlaylists must be called before the view is first
 * created, because setupViews reads it only then.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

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
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.adapter3.QobuzAddPlaylistAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.QobuzTrackEntry;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.dialog.ActionSheetDialog;
import com.galsaza.view.dialog.TextInputDialog;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;

import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistAddFragment extends BaseChartsFragment {
	/** 二级标题 */
	private Button backButton = null;
	private TextView titleView = null;
	private Button moreButton = null;

	/** 列表 */
	ListView playlistListView = null;
	private TextView emptyView = null;
	QobuzAddPlaylistAdapter adapter = null;

	/**
	 * Created at construction, so it is bound to the looper of the thread that creates the
	 * fragment; showPlaylists posts list updates through it.
	 */
	Handler handler = new Handler();

	/**
	 * Comma-separated ids of the tracks to add, built in setupViews and sent unchanged by
	 * addTracksToPlaylist.
	 */
	StringBuffer selectedIds = new StringBuffer();
	Resources resources = null;
	/**
	 * Source of the default name in the new-playlist dialog; replaced by setPlaylist.
	 */
	SongInfo playlist = new SongInfo();
	/**
	 * Tracks to add; setupViews casts every item to QobuzTrackEntry, so any other DeviceModelBase
	 * type here throws ClassCastException.
	 */
	List<DeviceModelBase> playlists = new ArrayList<DeviceModelBase>();
	List<DeviceModelBase> pendingItems = new ArrayList<DeviceModelBase>();

	TextInputDialog newPlaylistDialog = null;

	/**
	 * Receives the result of the fetchUserPlaylists call started in setupViews.
	 */
	ListListener callback = new ResultListCallback(this);

	public PlaylistAddFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView is kept across view re-creation, so setup and the playlist fetch run only on
		// the first call; later calls return the same view.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_qobuz_addplaylist, null);
			setupViews();
			setupListeners();
		}
		return rootView;
	}

	@Override
	public void setupViews() {
		resources = WAApplication.instance.getResources();
		backButton = (Button) rootView.findViewById(R.id.vback);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		playlistListView = (ListView) rootView.findViewById(R.id.vlist);
		emptyView = (TextView) rootView.findViewById(R.id.vempty);
		moreButton = (Button) rootView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);

		style(rootView);
		moreButton.setBackgroundResource(R.drawable.select_icon_mymusic_edit_add);
		titleView.setText(resources.getString(R.string.favourite_playlist).trim().toUpperCase());

		adapter = new QobuzAddPlaylistAdapter(getActivity(), this);
		if (playlists != null && playlists.size() > 0) {
			// Rebuilt from empty so ids are never appended twice; tracks with an empty trackId are
			// skipped and a comma goes only between ids, so ids 11, empty, 12 give 11,12.
			selectedIds = new StringBuffer();
			for (int i = 0; i < playlists.size(); i++) {
				QobuzTrackEntry track = (QobuzTrackEntry) playlists.get(i);
				if (!TextUtils2.isEmpty(track.trackId)) {
					if (selectedIds.length() > 0) {
						selectedIds.append(",");
					}
					selectedIds.append(track.trackId);
				}
			}
		}

		// The wait message stays up until the fetch result arrives; showPlaylists hides it
		// directly when it cannot post the list.
		WAApplication.instance.showMessageOnUi(getActivity(), true,
				WAApplication.instance.getResources().getString(R.string.pleasewait));
		emptyView.setVisibility(View.GONE);
		CatalogJsonParser.fetchUserPlaylists(true, callback);

	}

	// Asks for the name of a new playlist
	static void showNewPlaylistDialog(PlaylistAddFragment fragment) {
		// A new dialog is built on every call and stored in newPlaylistDialog so its listeners can
		// reach and dismiss it.
		fragment.newPlaylistDialog = new TextInputDialog(fragment.getActivity());
		fragment.newPlaylistDialog.setDialogTitle(fragment.resources.getString(R.string.New_playlist));
		fragment.newPlaylistDialog.setMessage(fragment.resources.getString(R.string.enter_a_name_for_the_new_playlist));
		// Prefilled as artist, a spaced hyphen, then name: artist A and title B give A - B.
		fragment.newPlaylistDialog.setInitialText(fragment.playlist.artistName + " - " + fragment.playlist.name);
		fragment.newPlaylistDialog.setCancelText(fragment.resources.getString(R.string.global_cancel),
				ThemeColors.accentColor);
		fragment.newPlaylistDialog.setConfirmText(fragment.resources.getString(R.string.Create), ThemeColors.accentColor);
		// Confirm starts enabled because the prefilled text always holds at least the hyphen, so
		// it is never empty.
		fragment.newPlaylistDialog.setConfirmEnabled(true);
		fragment.newPlaylistDialog.setListener(new InputDialogListener(fragment));
		fragment.newPlaylistDialog.setTextChangeListener(new InputChangeListener(fragment));
		fragment.newPlaylistDialog.show();
	}

	static void addTracksToPlaylist(PlaylistAddFragment fragment, String playlistId, String playlistName) {
		// With no tracks to add no request is sent and AddTrackCallback never runs.
		if (fragment.playlists != null && fragment.playlists.size() > 0) {
			CatalogJsonParser.addTracksToPlaylist(playlistId, fragment.selectedIds.toString(),
					new AddTrackCallback(fragment, playlistName));
		}
	}

	// Lets the user pick private, public or collaborative
	static void showPrivacyOptions(PlaylistAddFragment fragment, String name) {
		// The sheet has three items in the order Private, Public, Collaborative, each with its own
		// listener carrying the typed name; DialogCloseListener handles closing.
		ActionSheetDialog sheet = new ActionSheetDialog(fragment.getActivity()).build().setCancelable()
				.setCancelTextColor(fragment.resources.getColor(R.color.color_44a1dc)).setCanceledOnTouchOutside();
		sheet.setTitle("");
		sheet.addItem(fragment.resources.getString(R.string.Private),
				fragment.resources.getColor(R.color.color_44a1dc), new AddPlainOptionListener(fragment, name));
		sheet.addItem(fragment.resources.getString(R.string.Public),
				fragment.resources.getColor(R.color.color_44a1dc), new AddFirstOptionListener(fragment, name));
		sheet.addItem(fragment.resources.getString(R.string.Collaborative),
				fragment.resources.getColor(R.color.color_44a1dc), new AddLastOptionListener(fragment, name));
		sheet.setListener(new DialogCloseListener(fragment));
		sheet.show();
	}

	/**
	 * createPlaylist and createPlaylistWithTracks pass the same arguments with an empty second
	 * string, differing only in the CatalogJsonParser call and the callback that receives
	 * displayName.
	 */
	static void createPlaylist(PlaylistAddFragment fragment, String trackIds, String name, int publicFlag,
			int collaborativeFlag, String displayName) {
		CatalogJsonParser.createPlaylist(name, "", publicFlag, collaborativeFlag, trackIds,
				new AddPlaylistCallback(fragment, displayName));
	}

	static void createPlaylistWithTracks(PlaylistAddFragment fragment, String trackIds, String name, int publicFlag,
			int collaborativeFlag, String displayName) {
		CatalogJsonParser.createPlaylistWithTracks(name, "", publicFlag, collaborativeFlag, trackIds,
				new AddCollectionCallback(fragment, displayName));
	}

	/**
	 * Hides the wait message at once when there is no adapter or handler to show the list;
	 * otherwise ShowListRunnable applies the list on the handler's thread.
	 */
	static void showPlaylists(PlaylistAddFragment fragment, List list) {
		if (fragment.adapter == null) {
			WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		} else if (fragment.handler == null) {
			WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		} else {
			fragment.handler.post(new ShowListRunnable(fragment, list));
		}
	}

	public void setPlaylist(SongInfo playlist) {
		this.playlist = playlist;
	}

	public void setPlaylists(List<DeviceModelBase> playlists) {
		this.playlists = playlists;
	}

	@Override
	public void setupListeners() {
		// setupViews must run first, because these buttons and the adapter are created there.
		moreButton.setOnClickListener(new ActionClickListener(this));
		backButton.setOnClickListener(new CloseClickListener(this));
		adapter.setListener(new SongItemClickListener(this));
	}

	public void loadData() {
	}
}
