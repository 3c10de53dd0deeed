/*
 * Shows a category node's detail page: its upper-case title, a grid of child tags, a four-tile
 * artwork grid and a list of tag playlists. onEmptyAction adds these as list headers: the tag grid
 * at once, the artwork grid after 100 ms and the playlist header after 200 ms, so the delays fix
 * their order. The artwork grid starts four requests for the first sub-category; each callback
 * stores its list and sets one tile's image, and tapping that tile pushes a fragment given that
 * list. The playlist request fills detailAdapter, and item clicks, shifted past the headers, open
 * a playlist fragment.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.rhapsody.OnTabSelectedListener;
import com.galsaza.rhapsody.PlaylistAdapter;
import com.galsaza.rhapsody.RhapsodyTabAdapter;
import com.galsaza.rhapsody.TagAdapter;
import com.galsaza.rhapsody.TagSelectListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.DetailModel;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.RhapsodyArtistItem;
import com.galsaza.model.rhapsody.TrackNode;
import com.galsaza.view.ExpendGridView;

import java.util.List;
import java.util.Observable;

public final class RhapsodyDetailFragment extends RhapsodyContentFragment {
    Button backButton;
    View headerView;
    /**
     * Category shown by this page, set through setItem. onEmptyAction adds nothing and makes no
     * request while it is null.
     */
    TrackNode item;
    Button moreButton;
    /**
     * Playlists last loaded by stationsCallback. Item clicks index into this list after
     * subtracting the header count.
     */
    List<Playlist> items;
    /**
     * Grid of child tags, created only when the item has children.
     */
    private ExpendGridView tagsGrid;
    PlaylistAdapter detailAdapter;

    public RhapsodyDetailFragment() {
        this.backButton = null;
        this.titleView = null;
        this.moreButton = null;
        this.item = null;
        this.tagsGrid = null;
        // The back and more buttons share this listener and are told apart by identity. Back pops
        // the activity's back stack when both the activity and its fragment manager are present;
        // more pushes a new search fragment.
        this.clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if(view == backButton) {
                    FragmentActivity context = getActivity();
                    if(context != null) {
                        if (context.getSupportFragmentManager() != null) {
                            context.getSupportFragmentManager().popBackStack();
                        }

                    }
                }
                else if (view == moreButton) {
                    RhapsodySearchFragment titleFragment = new RhapsodySearchFragment();
                    RhapsodyContentFragment.pushFragment(RhapsodyDetailFragment.this.getActivity(), titleFragment);
                }
            }
        };
        // Fed by getTagPlaylists. That request starts only after playlistsHeader is created in the
        // same runnable, so the header is non-null when this callback runs.
        this.stationsCallback = new ListCallback<Playlist>() {
            @Override
            public final void onError(Throwable throwable) {
                playlistsHeader.setVisibility(View.INVISIBLE);
                WAApplication.instance.showMessageOnUi(RhapsodyDetailFragment.this.getActivity(), false, null);
            }
            @Override
            public final void onLoaded(List<Playlist> loadedPlaylists) {
                // The header is visible only for a non-empty result. A null or empty list leaves
                // it invisible and is still handed to the adapter.
                if((loadedPlaylists != null)&&(loadedPlaylists.size() != 0)) {
                    playlistsHeader.setVisibility(View.VISIBLE);
                } else {
                    playlistsHeader.setVisibility(View.INVISIBLE);
                }
                // The list is stored before the adapter update, so click positions and adapter
                // rows come from the same list.
                items = loadedPlaylists;
                detailAdapter.setPlaylists(loadedPlaylists);
                WAApplication.instance.showMessageOnUi(RhapsodyDetailFragment.this.getActivity(), false, null);
            }
        };
        this.featuredGrid = null;
        this.artworkAdapter = null;
        this.topAlbums = null;
        // Fed by getGenreNewAlbums. It sets tile 0, and tile position 0 in onTabSelected opens a
        // grid fragment with topAlbums.
        this.topAlbumsCallback = new ListCallback<Album>() {
            // Consecutive load failures; reset on success
            private int failureCount = 0;

            @Override
            public final void onError(Throwable throwable) {
                int increment = 1;
                this.failureCount += increment;
                if(this.failureCount >= 3) {
                }
            }
            @Override
            public final void onLoaded(List<Album> albums) {
                this.failureCount = 0;
                // The list is stored even when null or empty, and tile 0 then opens its fragment
                // with that value. Only a non-empty list sets the tile image.
                RhapsodyDetailFragment.this.topAlbums = albums;
                if((albums != null)&&(albums.size() != 0)) {
                    String urlFormat = "http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1";
                    int argCount = 1;
                    Object[] formatArgs = new Object[argCount];
                    formatArgs[0] = RhapsodyDetailFragment.this.topAlbums.get(0).id;
                    // The first album's id fills the single %s of the format string to build tile
                    // 0's image URL.
                    String imageUrl = String.format(urlFormat, formatArgs);
                    RhapsodyDetailFragment.this.artworkAdapter.setImageUrl(0, imageUrl);
                }
            }
        };
        this.tracks = null;
        // Fed by getGenrePosts with a limit of 100. Tile 1 shows the first model's image, and
        // position 1 opens a featured fragment with these models.
        this.tracksCallback = new ListCallback<DetailModel>() {
            private int failureCount = 0;

            @Override
            public final void onError(Throwable throwable) {
                int increment = 1;
                this.failureCount += increment;
                if(this.failureCount >= 3) {
                }
            }
            @Override
            public final void onLoaded(List<DetailModel> models) {
                this.failureCount = 0;
                RhapsodyDetailFragment.this.tracks = models;
                if((models != null)&&(models.size() != 0)) {
                    String imageUrl = RhapsodyDetailFragment.this.tracks.get(0).image;
                    RhapsodyDetailFragment.this.artworkAdapter.setImageUrl(1, imageUrl);
                }
            }
        };
        this.relatedAlbums = null;
        // Fed by getGenreTopAlbums. Tile 2 is built from the first album's id the same way as tile
        // 0, and position 2 opens a popular fragment with these albums and the item.
        this.relatedAlbumsCallback = new ListCallback<Album>() {
            private int failureCount = 0;

            @Override
            public final void onError(Throwable throwable) {
                int increment = 1;
                this.failureCount += increment;
                if(this.failureCount >= 3) {
                }
            }
            @Override
            public final void onLoaded(List<Album> albums) {
                this.failureCount = 0;
                RhapsodyDetailFragment.this.relatedAlbums = albums;
                if((albums != null)&&(albums.size() != 0)) {
                    String urlFormat = "http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1";
                    int argCount = 1;
                    Object[] formatArgs = new Object[argCount];
                    formatArgs[0] = RhapsodyDetailFragment.this.relatedAlbums.get(0).id;
                    String imageUrl = String.format(urlFormat, formatArgs);
                    RhapsodyDetailFragment.this.artworkAdapter.setImageUrl(2, imageUrl);
                }
            }
        };
        this.playlists = null;
        // Fed by getGenreStations. Tile 3 shows the first entry's image URL, and position 3 opens
        // a station fragment with this list and the item.
        this.playlistsCallback = new ListCallback<RhapsodyArtistItem>() {
            private int failureCount = 0;

            @Override
            public final void onError(Throwable throwable) {
                int increment = 1;
                this.failureCount += increment;
                if(this.failureCount >= 3) {
                }
            }
            @Override
            public final void onLoaded(List<RhapsodyArtistItem> artistItems) {
                RhapsodyDetailFragment.this.playlists = artistItems;
                if((artistItems != null)&&(artistItems.size() != 0)) {
                    String imageUrl = artistItems.get(0).images.url;
                    RhapsodyDetailFragment.this.artworkAdapter.setImageUrl(3, imageUrl);
                }
            }
        };
        this.scrollPosition = 0;
        this.scrollOffset = 0;
    }
    @Override
    protected final void onEmptyAction() {
        super.onEmptyAction();
        if(this.item != null) {
            this.titleView.setText(this.item.title.toUpperCase());
            // Tags are laid out in two columns; the column count is used only for the parity check
            // below.
            int columnCount = 2;
            if((this.item.children != null)&&(this.item.children.size() > 0)) {
                View tagsView = LayoutInflater.from(this.getActivity()).inflate(R.layout.layout_child_tags, null);
                this.tagsGrid = ((ExpendGridView)tagsView.findViewById(R.id.child_tags_grid));
                // With an odd tag count the last tag gets its own header row
                int lastTagIndex;
                // Example: 4 tags give 4 % 2 == 0 and lastTagIndex -1, so there is no extra row. 5
                // tags give lastTagIndex 4, and tag 4 becomes the separate row added below the
                // grid.
                if(this.item.children.size() % columnCount == 0) {
                    lastTagIndex = -1;
                }
                else {
                    lastTagIndex = this.item.children.size() - 1;
                }
                TagAdapter tagAdapter = new TagAdapter(this.item.children, lastTagIndex);
                // Tapping a tag pushes a new detail fragment for that tag, so pages nest one level
                // per tag.
                tagAdapter.setListener(new TagSelectListener() {
                    @Override
                    public final void onTagAction(int position, List<TrackNode> items) {
                        final TrackNode node = items.get(position);
                        RhapsodyDetailFragment fragment = new RhapsodyDetailFragment();
                        fragment.setItem(node);
                        RhapsodyContentFragment.pushFragment(RhapsodyDetailFragment.this.getActivity(), fragment);
                    }
                });
                this.tagsGrid.setAdapter(tagAdapter);
                // Header views appear in the order they are added. The tag grid comes first, then
                // the single-tag row, then the artwork grid and the playlist header from the
                // delayed runnables.
                this.listView.getRefreshableView().addHeaderView(tagsView);
                if(lastTagIndex != -1) {
                    final TrackNode lastTag = this.item.children.get(this.item.children.size() - 1);
                    // Full-width row for the odd tag. Its inner container gets left, right and
                    // bottom margins from the px10 dimension and shows the tag's title.
                    RelativeLayout tagLayout = (RelativeLayout)LayoutInflater.from(this.getActivity()).inflate(R.layout.rhapsody_tag_item, null);
                    tagLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            RhapsodyDetailFragment fragment = new RhapsodyDetailFragment();
                            fragment.setItem(lastTag);
                            RhapsodyContentFragment.pushFragment(RhapsodyDetailFragment.this.getActivity(), fragment);
                        }
                    });
                    RelativeLayout tagContainer = (RelativeLayout)tagLayout.getChildAt(0);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)tagContainer.getLayoutParams();
                    layoutParams.leftMargin = ((int)this.resources.getDimension(R.dimen.px10));
                    layoutParams.rightMargin = ((int)this.resources.getDimension(R.dimen.px10));
                    layoutParams.bottomMargin = ((int)this.resources.getDimension(R.dimen.px10));
                    tagContainer.setLayoutParams(layoutParams);
                    ((TextView)tagLayout.findViewById(R.id.featured_tag)).setText(lastTag.title);
                    this.listView.getRefreshableView().addHeaderView(tagLayout);
                }
            }

            // New featured, popular, etc.
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Runs 100 ms after posting. item was checked non-null before posting; a null
                    // or empty category list skips the artwork grid and all four requests.
                    if(RhapsodyDetailFragment.this.item.categories != null) {
                        if (RhapsodyDetailFragment.this.item.categories.size() != 0) {
                            View featuredView = LayoutInflater.from(RhapsodyDetailFragment.this.getActivity()).inflate(R.layout.rhapsody_tag_new_featured_popular_stations, null);
                            RhapsodyDetailFragment.this.featuredGrid = (ExpendGridView)featuredView.findViewById(R.id.genre_4_option);
                            // The tile adapter is created and set before the four requests start,
                            // so each callback's setImageUrl finds a non-null artworkAdapter.
                            RhapsodyDetailFragment.this.artworkAdapter = new RhapsodyTabAdapter(RhapsodyDetailFragment.this);
                            RhapsodyDetailFragment.this.artworkAdapter.setListener(new OnTabSelectedListener() {
                                @Override
                                public final void onTabSelected(int position)  {
                                    // Tile positions match the callback indices: 0 topAlbums, 1
                                    // tracks, 2 relatedAlbums, 3 playlists. A tile tapped before
                                    // its request returns passes the field as it stands, null from
                                    // the constructor.
                                    if(position == 0) {
                                        RhapsodyGridFragment fragment = new RhapsodyGridFragment();
                                        fragment.setItems(RhapsodyDetailFragment.this.topAlbums);
                                        fragment.setCategory(RhapsodyDetailFragment.this.item);
                                        RhapsodyContentFragment.pushFragment(RhapsodyDetailFragment.this.getActivity(), fragment);
                                    }
                                    else if(position == 1) {
                                        RhapsodyFeaturedFragment featuredFragment = new RhapsodyFeaturedFragment();
                                        featuredFragment.setAlbums(RhapsodyDetailFragment.this.tracks);
                                        featuredFragment.selectStaffPicks();
                                        RhapsodyContentFragment.pushFragment(RhapsodyDetailFragment.this.getActivity(), featuredFragment);
                                    }
                                    else if(position == 2) {
                                        RhapsodyPopularFragment popularFragment = new RhapsodyPopularFragment();
                                        popularFragment.setItem(RhapsodyDetailFragment.this.item);
                                        popularFragment.setAlbums(RhapsodyDetailFragment.this.relatedAlbums);
                                        RhapsodyContentFragment.pushFragment(RhapsodyDetailFragment.this.getActivity(), popularFragment);
                                    }
                                    else if(position == 3) {
                                        RhapsodyStationFragment playlistsFragment = new RhapsodyStationFragment();
                                        playlistsFragment.setStations(RhapsodyDetailFragment.this.playlists);
                                        playlistsFragment.setNode(RhapsodyDetailFragment.this.item);
                                        RhapsodyContentFragment.pushFragment(RhapsodyDetailFragment.this.getActivity(), playlistsFragment);
                                    }
                                }
                            });
                            RhapsodyDetailFragment.this.featuredGrid.setAdapter(RhapsodyDetailFragment.this.artworkAdapter);
                            RhapsodyDetailFragment.this.listView.getRefreshableView().addHeaderView(featuredView);
                            // All four requests use the id of the first sub-category only.
                            MusicServiceApi.getGenreNewAlbums(RhapsodyDetailFragment.this.item.categories.get(0).id, RhapsodyDetailFragment.this.topAlbumsCallback);
                            MusicServiceApi.getGenrePosts(RhapsodyDetailFragment.this.item.categories.get(0).id, 100, RhapsodyDetailFragment.this.tracksCallback);
                            MusicServiceApi.getGenreTopAlbums(RhapsodyDetailFragment.this.item.categories.get(0).id, RhapsodyDetailFragment.this.relatedAlbumsCallback);
                            MusicServiceApi.getGenreStations(RhapsodyDetailFragment.this.item.categories.get(0).id, RhapsodyDetailFragment.this.playlistsCallback);
                        }
                    }
                }
            }, 100L);

            String loadingText = this.resources.getString(R.string.loading);
            // The loading toast lasts 5000 ms and is shown while both delayed runnables are still
            // pending.
            this.showLoadingToast(loadingText, 5000L);

            // Playlists
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // A plain TextView header, px40 tall, with bold white centered upper-case
                    // text. It starts visible, and stationsCallback later shows or hides it.
                    RhapsodyDetailFragment.this.playlistsHeader = new TextView(RhapsodyDetailFragment.this.getActivity());
                    RhapsodyDetailFragment.this.playlistsHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ((int)RhapsodyDetailFragment.this.resources.getDimension(R.dimen.px40))));
                    RhapsodyDetailFragment.this.playlistsHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, RhapsodyDetailFragment.this.resources.getDimensionPixelSize(R.dimen.ts_bigger));
                    RhapsodyDetailFragment.this.playlistsHeader.setTextColor(RhapsodyDetailFragment.this.resources.getColor(R.color.white));
                    RhapsodyDetailFragment.this.playlistsHeader.getPaint().setFakeBoldText(true);
                    RhapsodyDetailFragment.this.playlistsHeader.setGravity(Gravity.CENTER);
                    RhapsodyDetailFragment.this.playlistsHeader.setText(RhapsodyDetailFragment.this.resources.getString(R.string.Playlists).toUpperCase());
                    RhapsodyDetailFragment.this.listView.getRefreshableView().addHeaderView(RhapsodyDetailFragment.this.playlistsHeader);
                    // Playlists are requested with item.imageUrl as the key. The header is added
                    // before the request so the callback can toggle it.
                    MusicServiceApi.getTagPlaylists(RhapsodyDetailFragment.this.item.imageUrl, RhapsodyDetailFragment.this.stationsCallback);
                }
            }, 200L);
        }
    }

    @Override
    public final void setupViews() {
		this.headerView = this.contentView.findViewById(R.id.vheader);
		this.headerView.setVisibility(View.VISIBLE);
		this.backButton = (Button) this.contentView.findViewById(R.id.vback);
		this.titleView = (TextView)this.contentView.findViewById(R.id.vtitle);
		this.moreButton = (Button)this.contentView.findViewById(R.id.vmore);
		// The more button is shown on this page, and the list divider is made transparent.
		this.moreButton.setVisibility(View.VISIBLE);
		this.style(this.contentView);
		this.listView = (PTRListView)this.contentView.findViewById(R.id.vlist);
		this.listView.getRefreshableView().setDivider(new ColorDrawable(this.resources.getColor(R.color.transparent)));
		this.detailAdapter = new PlaylistAdapter(this);
		this.listView.setAdapter(this.detailAdapter);
	}

	public final void setItem(TrackNode item) {
		this.item = item;
	}

	@Override
	public final void setupListeners() {
		this.backButton.setOnClickListener(this.clickListener);
		this.moreButton.setOnClickListener(this.clickListener);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows come first in the list, so they are subtracted: with 3 headers, a
                // tap at position 5 opens items.get(2). Taps on headers give a negative index and
                // do nothing, as do positions past the end or a null list.
                int startPosition = position - RhapsodyDetailFragment.this.listView.getRefreshableView().getHeaderViewsCount();
                if(RhapsodyDetailFragment.this.items != null && startPosition >= 0 && startPosition < RhapsodyDetailFragment.this.items.size()) {
                    Playlist item = RhapsodyDetailFragment.this.items.get(startPosition);
                    RhapsodyPlaylistFragment fragment = new RhapsodyPlaylistFragment();
                    fragment.setPlaylist(item);
                    RhapsodyContentFragment.pushFragment(RhapsodyDetailFragment.this.getActivity(), fragment);
                }
            }
        });
	}

	@Override
	public final void applyTheme() {
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated once and reused. setupViews runs before setupListeners because the
		// listeners attach to the buttons and list it finds.
		if(this.contentView == null) {
			this.contentView = inflater.inflate(R.layout.frag_rhapsody_listview, null);
			this.setupViews();
			this.setupListeners();
		}

		return this.contentView;
	}
    
    int scrollPosition;
    int scrollOffset;
    @Override
    public final void onPause() {
        super.onPause();
        // Saves the first visible row and the top child's offset (0 for an empty list), so
        // onResume can return to the same spot through setSelectionFromTop.
        this.scrollPosition = this.listView.getRefreshableView().getFirstVisiblePosition();
        View firstItem = this.listView.getRefreshableView().getChildAt(0);
        this.scrollOffset = (firstItem==null)?0:firstItem.getTop();
    }
    @Override
    public final void onResume() {
        super.onResume();
        this.listView.getRefreshableView().setSelectionFromTop(this.scrollPosition, this.scrollOffset);
    }
    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
        if((data instanceof MenuEvent)&&(((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE)) {
            // On a fragment-hide menu event, the adapter refresh is posted to the handler instead
            // of running inside the observer call.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    RhapsodyDetailFragment.this.detailAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Playlist section header; null until the 200 ms runnable creates it.
     */
    TextView playlistsHeader;
    private TextView titleView;
    private View.OnClickListener clickListener;
    ExpendGridView featuredGrid;
    ListCallback<Playlist> stationsCallback;
    /**
     * Adapter of the four artwork tiles; null until the 100 ms runnable creates it.
     */
    RhapsodyTabAdapter artworkAdapter;

    List<Album> topAlbums;
    ListCallback<Album> topAlbumsCallback;

    List<DetailModel> tracks;
    ListCallback<DetailModel> tracksCallback;

    List<Album> relatedAlbums;
    ListCallback<Album> relatedAlbumsCallback;

    List<RhapsodyArtistItem> playlists;
    ListCallback<RhapsodyArtistItem> playlistsCallback;
}
