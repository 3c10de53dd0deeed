/*
 * Shows the tracks of one downloaded album as a paged list that loads more on a pull at the end,
 * under a header with a blurred album image and six preset buttons. initView's title and every
 * request read the album name stored by setAlbum. Each resume reloads the current page through
 * loadAlbumPage. Row taps, deletes, preset picks and media-manager events go to small listener and
 * runnable classes, which read and change this fragment's package-visible fields (chiefly items,
 * currentPage and totalPages) and post their UI work on the shared handler.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.pulltorefresh.library.view.Mode;
import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.download.adapters.AlbumDetailAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.download.ExtraBase;
import com.galsaza.model.download.DiskTrack;
import com.galsaza.model.download.ExtraItem;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.service.QueueUtils;
import com.galsaza.utils.track.TrackInfo;
import com.galsaza.view.dialog.ReplacePresetDialog;
import com.galsaza.view.pagesmsccontent.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Detail list of a downloaded album.
 */
public final class DownloadDetailFragment extends BaseFragment implements Observer {

	/**
	 * Shared track list. Runnables in this package add to it and remove from it, then hand it to
	 * the adapter again with setSongs.
	 */
	List<AlbumInfo> items = new ArrayList<AlbumInfo>();
	PTRListView listView = null;
	private Button backButton = null;
	private TextView titleView = null;
	String albumName = "";
	String imageUrl = "";

	ImageView headerImage = null;

	private Button presetButton = null;
	Button preset1Button = null;
	Button preset2Button = null;
	Button preset3Button = null;
	Button preset4Button = null;
	Button preset5Button = null;
	Button preset6Button = null;

	/**
	 * Set true by the header play button and false by any preset button click.
	 */
	boolean presetRequested = false;
	/**
	 * Created with the fragment, so it is bound to the constructing thread's looper. Callbacks and
	 * events post their UI work through it.
	 */
	Handler handler = new Handler();
	/**
	 * LoadMoreListener treats 0 here as meaning there are no further pages.
	 */
	int totalPages = 0;
	/**
	 * One-based page number sent with each album request and preset save.
	 */
	int currentPage = 1;

	/**
	 * The album name becomes the title, the browse filter and the base of the preset name.
	 */
	public final void setAlbum(String imageUrl, String albumName) {
		this.albumName = albumName;
		this.imageUrl = imageUrl;
	}

	/**
	 * Requests page currentPage of this album from the download service while a wait message
	 * shows. DownloadListCallback handles the reply.
	 */
	final void loadAlbumPage() {
		WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
		QueueUtils.searchService("DOWNLOAD", "BrowseMedia", "Album", albumName, currentPage, new DownloadListCallback(this));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.frag_download_finished_detail;
	}

	@Override
	public final void initView() {
		// Header with the album image and the preset buttons.
		final View headLayout = LayoutInflater.from(getActivity()).inflate(R.layout.item_head_layout, null);
		// Header height is 40% of the screen width.
		headLayout.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5));
		headerImage = (ImageView) headLayout.findViewById(R.id.vhead_bg);
		presetButton = (Button) headLayout.findViewById(R.id.vpreset);
		preset1Button = (Button) headLayout.findViewById(R.id.vpreset1);
		preset2Button = (Button) headLayout.findViewById(R.id.vpreset2);
		preset3Button = (Button) headLayout.findViewById(R.id.vpreset3);
		preset4Button = (Button) headLayout.findViewById(R.id.vpreset4);
		preset5Button = (Button) headLayout.findViewById(R.id.vpreset5);
		preset6Button = (Button) headLayout.findViewById(R.id.vpreset6);

		listView = (PTRListView) rootView.findViewById(R.id.vlist);
		backButton = (Button) rootView.findViewById(R.id.vback);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);

		listView.setMode(Mode.PULL_FROM_END);
		listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(Color.WHITE));

		// Adding a header makes the list wrap its adapter in a HeaderViewListAdapter, which is why
		// getAlbumAdapter unwraps it.
		listView.getRefreshableView().addHeaderView(headLayout);

		titleView.setText(albumName.trim().toUpperCase());

		showEmptyText(rootView, WAApplication.instance.getResources().getString(R.string.txt_label_nothing));
		setEmptyState(false);

	}

	/**
	 * Returns null before initView and before an adapter is set. Otherwise it returns the
	 * AlbumDetailAdapter, taken out of the header wrapper when one is present, so callers must
	 * check for null.
	 */
	final AlbumDetailAdapter getAlbumAdapter() {
		return listView == null ? null : (listView.getRefreshableView().getAdapter() instanceof HeaderViewListAdapter) ? (AlbumDetailAdapter) ((HeaderViewListAdapter) listView.getRefreshableView().getAdapter())
		        .getWrappedAdapter() : (AlbumDetailAdapter) listView.getRefreshableView().getAdapter();
	}

	/**
	 * Returns null when the entry has no play URI, so callers must skip null results. The entry
	 * must be a DiskTrack or the cast throws. The download id is stored as the item's
	 * position, which later identifies the item for deletion and removal events.
	 */
	static AlbumInfo toAlbumInfo(ExtraBase entry) {
		DiskTrack downloaded = (DiskTrack) entry;
		AlbumInfo info = null;
		if (downloaded.path != null) {
			info = new ExtraItem();
			info.album = downloaded.album;
			info.playUri = downloaded.path;
			info.artist = downloaded.artist;
			info.title = downloaded.title;
			// Same source string that PageChangeListener and the preset code send with their
			// requests.
			info.sourceType = "USBDiskQueue";
			info.albumArtUri = downloaded.albumUrl;
			((ExtraItem) info).position = downloaded.fileId;
		}
		return info;
	}

	static void showEmptyLabel(DownloadDetailFragment fragment) {
		fragment.setEmptyState(true);
	}

	static void hideEmptyLabel(DownloadDetailFragment fragment) {
		fragment.setEmptyState(false);
	}

	/**
	 * Needs initView to have run, since every view used here is looked up there. All six preset
	 * buttons share one listener, which tells them apart by identity.
	 */
	@Override
	public final void bindListeners() {
		backButton.setOnClickListener(new BackClickListener(this));

		presetButton.setOnClickListener(new HeaderPlayClickListener(this));

		listView.setOnRefreshListener(new LoadMoreListener(this));

		preset1Button.setOnClickListener(presetClickListener);
		preset2Button.setOnClickListener(presetClickListener);
		preset3Button.setOnClickListener(presetClickListener);
		preset4Button.setOnClickListener(presetClickListener);
		preset5Button.setOnClickListener(presetClickListener);
		preset6Button.setOnClickListener(presetClickListener);
	}

	@Override
	public final void onRefreshView() {
		super.onRefreshView();
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		AlbumDetailAdapter adapter = new AlbumDetailAdapter(getActivity());
		adapter.setEditable(true);
		adapter.setActionListener(new DeleteItemListener(this));
		adapter.setClickListener(new PageChangeListener(this));
		listView.setAdapter(adapter);
		setContentVisible(true);

		ImageSize size = new ImageSize(WAApplication.instance.screenWidth, (int) getResources().getDimension(R.dimen.ttpod_header_height));

		final ImageRequestBuilder options = ImageRequestBuilder.from(ImageLoader.defaultLoader).cacheInMemory().cacheOnDisk().placeholder(R.drawable.global_images).error(R.drawable.global_images).diskCacheStrategy(ImageDiskCachePolicy.SOURCE).size(size).build();

		// The callback blurs the loaded bitmap into headerImage, or sets a banner image if the
		// load fails.
		ImageLoader.load(getContext(), imageUrl, options, new ImageLoadCallback(this));

	}

	View.OnClickListener presetClickListener = new PresetClickListener(this);

	/**
	 * Starts filling preset slot position (0 to 5). It shows a wait message, schedules that
	 * message's removal after 10 seconds as a fallback, then fetches the preset keys.
	 * BrowseCallback clears the timer on success and reuses the dialog made here.
	 */
	final void selectPreset(int position) {
		final ReplacePresetDialog dlg = new ReplacePresetDialog(getActivity());
		WAApplication.instance.showMessageOnUi(getActivity(), true, getResources().getString(R.string.pleasewait));
		handler.postDelayed(new DismissLoadingRunnable(this), 10 * 1000);
		QueueUtils.fetchQueueContext(new BrowseCallback(this, position, dlg));
	}

	/**
	 * Observer hook. It does nothing once the fragment is detached. For a media-manager menu event
	 * carrying a TrackInfo, it posts the handling to the handler instead of running it inside the
	 * notifying call.
	 */
	@Override
	public final void update(Observable observable, final Object data) {
		super.update(observable, data);
		if (getActivity() == null) {
			return;
		}

		if (data instanceof MenuEvent) {
			MenuEvent event = (MenuEvent) data;
			if (event.getType() == EventType.TYPE_MEDIA_MANAGER) {
				if (event.getPayload() instanceof TrackInfo) {
					final TrackInfo trackInfo = (TrackInfo) event.getPayload();
					handler.post(new ManagerEventRunnable(this, trackInfo));
				}
			}
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	/**
	 * Reloads currentPage, which after loading more is the last page fetched rather than page 1.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		loadAlbumPage();
	}

}
