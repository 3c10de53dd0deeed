/*
 * Builds the search page: typing in the edit box fires four searches (artists, tracks, albums,
 * playlists), and their replies fill four result sections, each with its own list, adapter and
 * "more" button. The helper listeners and callbacks in this package read and write the
 * package-private fields below, so those fields are state shared between the fragment and its
 * helpers. The four has-flags record which sections hold results and decide whether the
 * empty-search message is shown. Views are looked up once in setupViews, and listeners are
 * attached afterwards because they use those fields.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.rhapsody.AlbumAdapter;
import com.galsaza.rhapsody.RhapsodySearchAlbumAdapter;
import com.galsaza.rhapsody.RhapsodySearchArtistAdapter;
import com.galsaza.rhapsody.SearchAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.ObserveScrollView;

import config.ThemeColors;

import java.util.Observable;

// 搜索
public final class RhapsodySearchFragment extends RhapsodyContentFragment
{
	/**
	 * Holds the query; its text is also compared with each search reply so that outdated replies
	 * can be dropped.
	 */
	EditText	searchEdit	= null;
	Button		deleteButton	= null;
	TextView	cancelView	= null;

	/**
	 * Hidden by the first text change.
	 */
	RelativeLayout	hintLayout	= null;
	TextView	titleView;
	TextView	searchIcon;

	/**
	 * Visible while a non-empty query waits for its replies; hidden by the first matching reply or
	 * by any error.
	 */
	RelativeLayout	searchingLayout	= null;
	private ImageView	loadingIcon	= null;
	TextView	loadingText	= null;

	/**
	 * Wraps the four result sections; hidden on each edit and shown again when a matching reply or
	 * an error arrives.
	 */
	RelativeLayout	resultLayout;

	View		artistsResultLayout;
	Button		moreArtistsButton		= null;
	private TextView		artistsTitle;
	private ExpendListView		artistsList				= null;
	RhapsodySearchArtistAdapter	artistAdapter			= null;

	View		tracksResultLayout;
	Button		moreTracksButton		= null;
	private TextView		tracksTitle;
	private ExpendListView		tracksList				= null;
	/**
	 * Holds the track results; AdapterRefreshRunnable redraws it when the fragment is hidden.
	 */
	AlbumAdapter				trackAdapter			= null;
	
	View		albumsResultLayout;
	Button		moreAlbumsButton		= null;
	private TextView		albumsTitle;
	private ExpendListView		albumsList				= null;
	RhapsodySearchAlbumAdapter	albumAdapter			= null;

	View		playlistsResultLayout;
	Button		morePlaylistsButton		= null;
	private TextView		playlistsTitle;
	private ExpendListView		playlistsList				= null;
	SearchAdapter				playlistAdapter			= null;

	private ObserveScrollView	scrollView2					= null;

	/**
	 * True once a reply for that type brought a non-empty list. All four are cleared before each
	 * new search, and when all four are false the empty-search message is shown.
	 */
	boolean		hasArtists	= false;
	boolean		hasTracks	= false;
	boolean		hasAlbums	= false;
	boolean		hasPlaylists	= false;
	
	/**
	 * Created on the first non-empty query and reused for every later search.
	 */
	SearchResultCallback	resultCallback;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The inflated view is kept, so the setup steps run only while contentView is still null,
		// and later calls return the same view.
		if (contentView == null)
		{
			contentView = inflater.inflate(R.layout.frag_rhapsody_search, null);
			setupViews();
			setupListeners();
			applyTheme();
		}
		// 返回view
		return contentView;
	}

	@Override
	public final void setupViews()
	{
		super.setupViews();

		searchEdit = (EditText) contentView.findViewById(R.id.et_search);
		deleteButton = (Button) contentView.findViewById(R.id.search_delete);
		cancelView = (TextView) contentView.findViewById(R.id.search_cancel);
		
		RhapsodySearchFragment.this.style(contentView);

		hintLayout = (RelativeLayout) contentView.findViewById(R.id.layout_search_hint);
		titleView = (TextView) contentView.findViewById(R.id.vtxt1);
		searchIcon = (TextView) contentView.findViewById(R.id.tv_search_icon);

		searchingLayout = (RelativeLayout) contentView.findViewById(R.id.layout_searching);
		loadingIcon = (ImageView) contentView.findViewById(R.id.iv_loading);
		loadingText = (TextView) contentView.findViewById(R.id.tv_loading);
		resultLayout = (RelativeLayout) contentView.findViewById(R.id.layout_search_result);

		artistsResultLayout = contentView.findViewById(R.id.layout_artists_search_result);
		artistsTitle = (TextView) contentView.findViewById(R.id.tv_artist_title);
		moreArtistsButton = (Button) contentView.findViewById(R.id.btn_search_more_artists);
		// Each "more" button gets ">" appended to its label text.
		moreArtistsButton.append(">");
		artistsList = (ExpendListView) contentView.findViewById(R.id.vlist_search_result_artists);
		// All four lists share the same divider colour and height.
		artistsList.setDivider(new ColorDrawable(resources.getColor(R.color.percent_40_white)));
		artistsList.setDividerHeight(resources.getDimensionPixelSize(R.dimen.page_margin_width));
		artistAdapter = new RhapsodySearchArtistAdapter(RhapsodySearchFragment.this);
		artistsList.setAdapter(artistAdapter);

		tracksResultLayout = contentView.findViewById(R.id.layout_tracks_search_result);
		tracksTitle = (TextView) contentView.findViewById(R.id.tv_tracks_title);
		moreTracksButton = (Button) contentView.findViewById(R.id.btn_search_more_tracks);
		moreTracksButton.append(">");
		tracksList = (ExpendListView) contentView.findViewById(R.id.vlist_search_result_tracks);
		tracksList.setDivider(new ColorDrawable(resources.getColor(R.color.percent_40_white)));
		tracksList.setDividerHeight(resources.getDimensionPixelSize(R.dimen.page_margin_width));
		trackAdapter = new AlbumAdapter(RhapsodySearchFragment.this);
		tracksList.setAdapter(trackAdapter);
		
		albumsResultLayout = contentView.findViewById(R.id.layout_albums_search_result);
		albumsTitle = (TextView) contentView.findViewById(R.id.tv_albums_title);
		moreAlbumsButton = (Button) contentView.findViewById(R.id.btn_search_more_albums);
		moreAlbumsButton.append(">");
		albumsList = (ExpendListView) contentView.findViewById(R.id.vlist_search_result_albums);
		albumsList.setDivider(new ColorDrawable(resources.getColor(R.color.percent_40_white)));
		albumsList.setDividerHeight(resources.getDimensionPixelSize(R.dimen.page_margin_width));
		albumAdapter = new RhapsodySearchAlbumAdapter(RhapsodySearchFragment.this);
		albumsList.setAdapter(albumAdapter);

		playlistsResultLayout = contentView.findViewById(R.id.layout_playlists_search_result);
		playlistsTitle = (TextView) contentView.findViewById(R.id.tv_playlists_title);
		morePlaylistsButton = (Button) contentView.findViewById(R.id.btn_search_more_playlists);
		morePlaylistsButton.append(">");
		playlistsList = (ExpendListView) contentView.findViewById(R.id.vlist_search_result_playlists);
		playlistsList.setDivider(new ColorDrawable(resources.getColor(R.color.percent_40_white)));
		playlistsList.setDividerHeight(resources.getDimensionPixelSize(R.dimen.page_margin_width));
		playlistAdapter = new SearchAdapter(RhapsodySearchFragment.this);
		playlistsList.setAdapter(playlistAdapter);

		scrollView2 = (ObserveScrollView) contentView.findViewById(R.id.main_view);

		// Focus plus a forced soft keyboard let the user type at once; hideKeyboard closes it
		// again on Enter, on scroll and on destroy.
		searchEdit.setHint(resources.getString(R.string.Search).toLowerCase());
		searchEdit.requestFocus();
		InputMethodManager inputManager = (InputMethodManager) searchEdit.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);

		// The loading icon's background must be an AnimationDrawable or this cast throws;
		// setOneShot(false) makes it loop instead of playing once.
		AnimationDrawable animationDrawable = (AnimationDrawable) loadingIcon.getBackground();
		animationDrawable.setOneShot(false);
		animationDrawable.start();
	}

	@Override
	public final void setupListeners()
	{
		super.setupListeners();

		// The cancel and delete views share one click listener, which tells them apart by view
		// identity.
		cancelView.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
		searchEdit.setOnKeyListener(new SearchKeyListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

		// Each list gets its own item listener, tagged with the type string that selects which
		// adapter it reads.
		artistsList.setOnItemClickListener(new SearchItemClickListener(this,"artist"));
		tracksList.setOnItemClickListener(new SearchItemClickListener(this,"track"));
		albumsList.setOnItemClickListener(new SearchItemClickListener(this,"album"));
		playlistsList.setOnItemClickListener(new SearchItemClickListener(this,"playlist"));

		moreArtistsButton.setOnClickListener(clickListener);
		moreTracksButton.setOnClickListener(clickListener);
		moreAlbumsButton.setOnClickListener(clickListener);
		morePlaylistsButton.setOnClickListener(clickListener);

		// Any scroll of the results closes the keyboard.
		scrollView2.setScrollListener(new SearchScrollListener(this));
	}

	/**
	 * Built at construction, so it already exists when setupListeners hands it out.
	 */
	private View.OnClickListener	clickListener	= new SearchClickListener(this);

	/**
	 * Uses the activity's input service and the edit box's window token to close the soft
	 * keyboard.
	 */
	public final void hideKeyboard()
	{
		InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		// Closes the keyboard that setupViews forced open, so it does not stay up after the page
		// is gone.
		hideKeyboard();
	}

	@Override
	public final void update(Observable observable, Object data)
	{
		super.update(observable, data);

		if (data instanceof MenuEvent)
		{
			MenuEvent e = (MenuEvent) data;
			if (e.getType() == EventType.TYPE_FRAGMENT_HIDE)
			{
				// On hide, the track-list redraw is posted to the handler instead of running
				// inline, so it runs later from the handler's queue.
				handler.post(new AdapterRefreshRunnable(this));
			}
		}
	}

	@Override
	public final void applyTheme()
	{
		super.applyTheme();

		// The search icon is tinted with the accent colour, and its text coloured, only when the
		// skin supplies the drawable and wrapping succeeds; otherwise both keep their default
		// look.
		Drawable d = DrawableLoader.getDrawable("icon_available_search_an");
		if (d != null)
		{
			Drawable dd = DrawableUtils.wrap(d);
			if (dd != null)
			{
				DrawableCompat.setTint(dd, ThemeColors.accentColor);
				// setCompoundDrawables needs bounds already set, so the drawable is sized to its
				// minimum width and height.
				dd.setBounds(0, 0, dd.getMinimumWidth(), dd.getMinimumHeight());
				searchIcon.setCompoundDrawables(null, dd, null, null);
				searchIcon.setTextColor(ThemeColors.textColor);
			}
		}

		titleView.setTextColor(ThemeColors.accentColor);

		// The "more" buttons and the section titles both use the primary colour.
		int btntc = ThemeColors.primaryColor;
		int ttc = ThemeColors.primaryColor;

		// The null checks let applyTheme run even if a section's views were not found.
		if (moreArtistsButton != null && artistsTitle != null)
		{
			moreArtistsButton.setTextColor(btntc);
			artistsTitle.setTextColor(ttc);
		}
		if (moreTracksButton != null && tracksTitle != null)
		{
			moreTracksButton.setTextColor(btntc);
			tracksTitle.setTextColor(ttc);
		}
		if (moreAlbumsButton != null && albumsTitle != null)
		{
			moreAlbumsButton.setTextColor(btntc);
			albumsTitle.setTextColor(ttc);
		}
		if (morePlaylistsButton != null && playlistsTitle != null)
		{
			morePlaylistsButton.setTextColor(btntc);
			playlistsTitle.setTextColor(ttc);
		}
	}
}
