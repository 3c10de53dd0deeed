/*
 * Shows a grid of live radio stations for one genre picked from a pull-down channel list.
 * onCreateView inflates the layout once and runs initViews, setupListeners and applyTheme in that
 * order, because the listeners attach to views and to the adapter that initViews creates. Genres
 * come from the client's cache or are loaded through PresetListCallback, and selectChannel then
 * requests a genre's live station through SearchResultCallback. channels, channelNames and
 * currentIndex are shared with the popup listeners, stations feeds the adapter and the artist
 * image helpers, and the options dialog drives adding or removing artist favorites.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.pulltorefresh.library.view.PTRGridView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.m.a.ContentInfo;
import com.galsaza.model.m.a.CustomRadio;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.alarm.util.StringUtils;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Observable;

public final class IHeartLiveRadioFragment extends IHeartBaseFragment {
	com.galsaza.adapter2.RadioTileAdapter adapter;
	private Button backButton;
	ItemClickListener favoriteCallback2;
	View header;
	/**
	 * Created lazily by ChannelSelectorClickListener on the first click and reused afterwards.
	 */
	com.galsaza.view.pagesmsccontent.menu.combobox.ComboBoxPopup channelPopup;
	List<String> channelNames;
	List<ContentInfo> channels;
	RelativeLayout pullDown;
	ImageView arrowView;
	RelativeLayout contentLayout;
	View foreground;
	/**
	 * Index into channels of the genre selected last; it stays 0 until selectChannel accepts
	 * another index.
	 */
	int currentIndex;
	/**
	 * These lazily created callbacks are reused for every request of their kind.
	 */
	PresetListCallback loadChannelsCallback;
	SearchResultCallback playChannelCallback;
	StationCreateCallback artistCallback;
	TextView typeView;
	ItemSelectListener removeCallback;
	/**
	 * Stations shown in the grid; the artist image helpers edit entries in place and need a
	 * non-null contentId on each.
	 */
	List<CustomRadio> stations;
	private TextView titleView;
	private Button moreButton;

	public IHeartLiveRadioFragment() {
		backButton = null;
		moreButton = null;
		titleView = null;
		pullDown = null;
		typeView = null;
		arrowView = null;
		channelPopup = null;
		contentLayout = null;
		channelNames = null;
		channels = null;
		loadChannelsCallback = null;
		playChannelCallback = null;
		artistCallback = null;
		favoriteCallback2 = null;
		removeCallback = null;
	}

	/**
	 * Builds the names shown in the popup; it returns null for a null or empty list and skips null
	 * entries. A skipped entry shifts the later names: [a, null, b] gives two names, so name i
	 * matches channel i only when channels holds no null.
	 */
	static List<String> toNameList(List<ContentInfo> list) {
		ArrayList arraylist = null;
		if (list != null && list.size() != 0) {
			arraylist = new ArrayList();
			for (int i = 0; i < list.size(); i++) {
				ContentInfo contentinfo = list.get(i);
				if (contentinfo != null)
					arraylist.add(contentinfo.type); // the genre parser keeps a genre's name in type
			}

		}
		return ((List<String>) (arraylist));
	}

	@Override
	public final void initViews() {
		header = contentView.findViewById(R.id.vheader);
		backButton = (Button) contentView.findViewById(R.id.vback);
		titleView = (TextView) contentView.findViewById(R.id.vtitle);
		// toUpperCase with no argument uses the device's default locale, unlike the Locale.ROOT
		// calls below.
		titleView.setText(resources.getString(R.string.sourcemanage_iheartunregistered_003).toUpperCase());
		moreButton = (Button) contentView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		style(contentView);
		gridView = (PTRGridView) contentView.findViewById(R.id.vgrid);
		// Side padding and horizontal spacing are both px20, and vertical spacing is zero.
		gridView.setPadding(resources.getDimensionPixelSize(R.dimen.px20), 0,
				resources.getDimensionPixelSize(R.dimen.px20), 0);
		gridView.getRefreshableView().setVerticalSpacing(0);
		gridView.getRefreshableView().setHorizontalSpacing(
				resources.getDimensionPixelSize(R.dimen.px20));
		pullDown = (RelativeLayout) contentView.findViewById(R.id.pull_down);
		typeView = (TextView) contentView.findViewById(R.id.type);
		// -1 is opaque white as an ARGB int; applyTheme later replaces it with the accent color.
		typeView.setTextColor(-1);
		arrowView = (ImageView) contentView.findViewById(R.id.iv_arrow);
		contentLayout = (RelativeLayout) contentView.findViewById(R.id.layout_content);
		foreground = contentView.findViewById(R.id.view_forground);
		foreground.setVisibility(View.GONE);
		// The adapter starts with whatever stations holds now, which may still be null.
		adapter = new com.galsaza.adapter2.RadioTileAdapter(this);
		adapter.setItems(stations);
		gridView.setAdapter(adapter);
		// Cached genres are used at once. Otherwise loadGenres is asked to deliver them to
		// PresetListCallback, and no channel is selected here.
		channels = IHeartClient.fetchGenres();
		if (channels == null || channels.size() == 0) {
			if (loadChannelsCallback == null)
				loadChannelsCallback = new PresetListCallback(this);
			IHeartClient.loadGenres(loadChannelsCallback);
		} else {
			channelNames = toNameList(channels);
			// Shows the first genre name and requests its station right away.
			typeView.setText((CharSequence) channelNames.get(0));
			selectChannel(0);
		}
	}

	/**
	 * Ignores an empty genre list and any index outside it, such as -1 or channels.size(). A valid
	 * index becomes currentIndex and its name goes to typeView. A loading message is then shown
	 * with a 10000 ms argument, and the live station for that genre's id is requested.
	 */
	void selectChannel(int i) {
		if (channels == null || channels.size() == 0) {
			return;
		}
		if (i >= 0 && i < channels.size()) {
			currentIndex = i;
			typeView.setText((CharSequence) channelNames.get(currentIndex));
			showLoadingFor(resources.getString(R.string.loading), 10000L);
			if (playChannelCallback == null)
				playChannelCallback = new SearchResultCallback(this);
			IHeartClient.loadLiveStation(channels.get(i).id, playChannelCallback);
		}
	}

	// Turns the channel arrow down when the list opens and back when it closes.
	void rotateArrow(boolean open) {
		RotateAnimation rotateanimation;
		if (open)
			rotateanimation = new RotateAnimation(0.0F, 180F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		else
			rotateanimation = new RotateAnimation(180F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		// The turn lasts 100 ms. Fill-after keeps the arrow at its final angle, and the closing
		// turn from 180 to 360 degrees ends where the arrow began.
		rotateanimation.setDuration(100L);
		rotateanimation.setFillAfter(true);
		arrowView.startAnimation(rotateanimation);
	}

	// Fills missing artist images from the client's cache.
	void fillCachedArtistImages() {
		// Reads images only from the cache: it sends no request and does not refresh the adapter.
		// requestArtistImages handles stations that still lack an image.
		if (stations != null && stations.size() > 0) {
			for (int i = 0; i < stations.size(); i++) {
				CustomRadio radio = stations.get(i);
				// Matches subType as a case-insensitive substring; radio.subType must not be null.
				if (radio.subType.toUpperCase(Locale.ROOT).contains("ARTIST") && (radio.imagePath == null || radio.imagePath.length() <= 0)) {
					String cached = IHeartClient.getCachedArtistImage(radio.contentId);
					if (!StringUtils.isEmpty(cached)) {
						radio.imagePath = cached;
						stations.set(i, radio);
					}
				}
			}
		}
	}

	// Requests the images of artist stations that still have none.
	void requestArtistImages() {
		// Sends one loadArtistImage request per artist station that has no image, all sharing one
		// StationCreateCallback; the same non-null subType rule holds here.
		if (stations != null && stations.size() > 0) {
			for (int i = 0; i < stations.size(); i++) {
				CustomRadio radio = stations.get(i);
				if (radio.subType.toUpperCase(Locale.ROOT).contains("ARTIST") && (radio.imagePath == null || radio.imagePath.length() <= 0)) {
					if (artistCallback == null)
						artistCallback = new StationCreateCallback(this);
					IHeartClient.loadArtistImage(radio.contentId, artistCallback);
				}
			}
		}
	}

	/**
	 * Sets imageUrl on every station whose contentId equals id, so duplicates all change, and each
	 * contentId must be non-null. The adapter is given the list again even when nothing matched.
	 */
	void updateArtistImage(String id, String imageUrl) {
		if (stations != null && stations.size() != 0) {
			for (int i = 0; i < stations.size(); i++) {
				CustomRadio radio = stations.get(i);
				if (radio.contentId.equals(id)) {
					radio.imagePath = imageUrl;
					stations.set(i, radio);
				}
			}
			adapter.setItems(stations);
		}
	}

	// Hands the chosen station to the alarm editor and closes the picker.
	void selectAlarmStation(CustomRadio radio) {
		// StationItem.fromCustomRadio must return a StationItem, and the host activity must be an
		// AlarmMusicSelectActivity; otherwise a cast below throws ClassCastException.
		AlbumInfo albuminfo = StationItem.fromCustomRadio(radio);
		// The key "iHeartRadio" names the source in the alarm context, and the title is the
		// station name.
		KeyValueItem sourceItem = new KeyValueItem("iHeartRadio", albuminfo);
		sourceItem.setTitle(((StationItem) albuminfo).stationName);
		AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) getActivity();
		PlayerNotifier.getInstance().alarmContextChanged(sourceItem);
		activity.finish();
	}

	// Marks the favorite option and allows adding only when the artist is not yet a favorite.
	void checkFavoriteState(CustomRadio radio) {
		boolean enabled = true;
		List<FavoriteItem> favorites = IHeartClient.getFavorites(sourceName);
		if (favorites != null && favorites.size() != 0) {
			boolean found = false;
			for (int i = 0; i < favorites.size(); i++) {
				FavoriteItem favorite = favorites.get(i);
				// A match needs both sides typed as artist and equal ids, meaning the radio's
				// contentId equals favorite.artistSeed. Non-artist stations never match, and
				// favorite.stationType must be non-null.
				if (radio.subType.toUpperCase(Locale.ROOT).contains("ARTIST") && favorite.stationType.toUpperCase(Locale.ROOT).contains("ARTIST")
						&& radio.contentId.equals(favorite.artistSeed)) {
					found = true;
					break;
				}
			}
			// Item 8 is hidden exactly when a match was found, and only while the fragment is
			// active; setFavoriteEnabled runs either way.
			if (isActive())
				optionItems.get(8).hidden = found;
			if (found)
				enabled = false;
		} else if (isActive()) {
			// With no favorites at all, item 8 is shown and adding stays enabled.
			optionItems.get(8).hidden = false;
		}
		setFavoriteEnabled(enabled);
	}

	void loadFavoriteState(CustomRadio radio) {
		// Reloads the favorites first, so ChannelLoadCallback checks the station against fresh
		// data before the options appear.
		IHeartClient.loadFavorites(sourceName, false, new ChannelLoadCallback(this, radio));
	}

	@Override
	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		// contentView is kept across calls, so the layout is inflated and wired once per fragment
		// instance and later calls return the same view.
		if (contentView == null) {
			contentView = layoutinflater.inflate(R.layout.frag_niheartradio_liveradio, null);
			initViews();
			setupListeners();
			applyTheme();
		}
		return contentView;
	}

	@Override
	public final void addToCollection() {
		if (isActive()) {
			// Works on the item currently selected in the options dialog; anything that is not a
			// StationItem is skipped.
			AlbumInfo albuminfo = optionsDialog.items.get(optionsDialog.selectedIndex);
			if (albuminfo != null && (albuminfo instanceof StationItem)) {
				// The loading message is hidden by ArtistStationAddCallback's error path, by the
				// AddFavoriteResponseHandler it chains to, or at once below when the station has
				// no seed.
				showLoadingFor(resources.getString(R.string.ihr_adding), 5000L);
				StationItem stationitem = (StationItem) albuminfo;
				if (stationitem.seed != null) {
					if (helper == null)
						helper = new ArtistStationAddCallback(this);
					// The seed's artist id goes to addArtistStation, and ArtistStationAddCallback
					// saves the reply text as a "CR" favorite.
					IHeartClient.addArtistStation(stationitem.seed.artistId, helper);
				} else {
					WAApplication.instance.showMessageOnUi(getActivity(), false, null);
				}
			}
		}
	}

	@Override
	public final void onOptionEightSelected() {
		if (isActive()) {
			// Mirrors addToCollection but removes the favorite, passing findArtistId's result for
			// the seed's artist id to removeFavoriteStation with type "CR".
			AlbumInfo albuminfo = optionsDialog.items.get(optionsDialog.selectedIndex);
			if (albuminfo != null && (albuminfo instanceof StationItem)) {
				showLoadingFor(resources.getString(R.string.ihr_deleting), 5000L);
				StationItem stationitem = (StationItem) albuminfo;
				if (stationitem.seed != null) {
					String s = findArtistId(stationitem.seed.artistId);
					if (favoriteCallback == null)
						favoriteCallback = new DeleteFavoriteResponseHandler(this);
					// favoriteCallback is created once and reused, so every removal reports
					// through the same DeleteFavoriteResponseHandler.
					IHeartClient.removeFavoriteStation("CR", s, favoriteCallback);
				} else {
					WAApplication.instance.showMessageOnUi(getActivity(), false, null);
				}
			}
		}
	}

	@Override
	public final void setupListeners() {
		// Needs initViews to have run first, since the buttons, adapter and pull-down are set
		// there.
		moreButton.setOnClickListener(new LiveRadioMoreClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		if (favoriteCallback2 == null)
			favoriteCallback2 = new ItemClickListener(this);
		// The adapter's row and more-button listeners are created once and kept in fields.
		adapter.rowClickListener = favoriteCallback2;
		if (removeCallback == null)
			removeCallback = new ItemSelectListener(this);
		adapter.moreClickListener = removeCallback;
		pullDown.setOnClickListener(new ChannelSelectorClickListener(this));
	}

	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);
		// Only a fragment-hide menu event triggers the refresh, which is posted through handler
		// rather than run inline.
		if ((data instanceof com.galsaza.model.event.MenuEvent)
				&& ((com.galsaza.model.event.MenuEvent) data).getType() == com.galsaza.model.event.EventType.TYPE_FRAGMENT_HIDE)
			handler.post(new NotifyDataChangedRunnable(this));
	}

	@Override
	public final void applyTheme() {
		Drawable themedImage = null;
		super.applyTheme();
		// The arrow drawable is wrapped and tinted with the theme's accent color; if the drawable
		// or its wrap is null, the arrow keeps its layout image.
		Drawable rawImage = resources.getDrawable(R.drawable.sourcemanage_iheartliveradio_001_default);
		int color = ThemeColors.accentColor;
		if(rawImage != null) {
			Drawable tmp = DrawableUtils.wrap(rawImage);
			if(tmp != null) {
				DrawableCompat.setTint(tmp, color);
				themedImage = tmp;
			}
		}
		if(themedImage != null) 
			arrowView.setImageDrawable(themedImage);
		typeView.setTextColor(ThemeColors.accentColor);
		
	}
}
