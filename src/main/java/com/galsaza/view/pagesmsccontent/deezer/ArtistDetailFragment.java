/*
 * Artist page for the Deezer source, showing artwork and a mix button in a header, then top
 * tracks, albums and similar artists sections. onCreateView inflates the layout once and runs
 * setupViews before setupListeners. onResume requests the artist's detail by its subtitle when the
 * artist has no page items. applyArtistDetail matches the returned page's children by id pattern
 * into tracks, albums, related and mix items, then posts runnables to handler9 that fill each
 * section through the synchronized show methods. The listener classes read these package-private
 * fields directly.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.views.view.images.roundimage.RoundImageView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.DeezerConfig;
import com.galsaza.app.WAApplication;
import com.galsaza.deezer.adapter.AlbumListAdapter;
import com.galsaza.deezer.adapter.DeezerAlbumAdapter;
import com.galsaza.deezer.adapter.TrackAdapter;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.view.ExpendGridView;
import com.galsaza.view.ExpendListView;

import java.util.List;
import java.util.Observable;

public final class ArtistDetailFragment extends TrackListFragment
{

    /**
     * Starts with every view, adapter and section item null. Only the shared click listener is
     * built here, and setupListeners attaches it later.
     */
    public ArtistDetailFragment()
    {
        artistHeaderLayout = null;
        trackImage = null;
        artistImage = null;
        artistMixButton = null;
        albumsItem = null;
        albumsLayout = null;
        albumsButton = null;
        albumsGrid = null;
        albumAdapter = null;
        emptyAlbumsView = null;
        artistsItem = null;
        artistsLayout = null;
        artistsButton = null;
        artistsGrid = null;
        artistsAdapter = null;
        emptyArtistsView = null;
        topTracksItem = null;
        tracksLayout = null;
        tracksButton = null;
        tracksList = null;
        trackAdapter = null;
        emptyTracksView = null;
        artistMixItem = null;
        artist = null;
        clickListener = new ArtistDetailClickListener(this);
        detailCallback = null;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Without an artist, resuming does nothing, so setArtist has to be called before the
        // fragment is shown.
        if(artist != null)
        {
            DeezerItem tmpArtist = artist;
            if(tmpArtist != null)
                loadArtwork(artistImage, DeezerItem.pickLargeImage(artist.images));
            // A request is made only while the artist has no page items. Once applyArtistDetail
            // has replaced artist with a loaded item, later resumes just reload the artwork.
            if(artist.page == null || artist.page.items == null || artist.page.items.size() == 0)
            {
                // Created once and kept, so the callback's retry count carries across resumes
                // until a result or a give-up resets it.
                if(detailCallback == null)
                    detailCallback = new ArtistDetailCallback(this);
                // Passes the loading text and 15000 ms before the request starts.
                showLoadingDelayed(resources.getString(R.string.loading), 15000L);
                // The subtitle serves as the request key. The callback also receives results and
                // errors, applying results with flag false and retrying up to three times.
                DeezerItem item = DeezerClient.requestItem(artist.subtitle, detailCallback);
                // The direct return value is applied at once with flag true, so a null return here
                // skips the message call and leaves the callback to deliver the detail.
                applyArtistDetail(item, true);
            }
        }
    }

    /**
     * Applies a detail item to the page. The flag is true when called from onResume and false from
     * the callback, and it only matters when the item is null.
     */
    void applyArtistDetail(DeezerItem item, boolean flag)
    {
        if(item == null)
        {
            // For example, a null item from the callback (flag false) triggers the message call,
            // while a null item from onResume does not.
            if(!flag)
                WAApplication.instance.showMessageOnUi(getActivity(), false, null);
        } else
        {
            // An item without page items is rejected and the current artist is kept.
            if(item.page == null || item.page.items == null || item.page.items.size() == 0)
            {
                WAApplication.instance.showMessageOnUi(getActivity(), false, null);
                return;
            }
            // Replacing artist here is what makes later onResume calls skip the request.
            artist = item;
            if(artist != null)
                loadArtwork(artistImage, DeezerItem.pickLargeImage(artist.images));
            List list = item.page.items;
            // Each child is tested in turn against lowercased id patterns. Null children are
            // skipped, and a child matching an earlier pattern is not tested against later ones.
            for(int i = 0; i < list.size(); i++)
            {
                DeezerItem deezeritem = (DeezerItem)list.get(i);
                if(deezeritem == null)
                    continue;
                // Matches ids containing "artist.", digits, then ".tracks", for example
                // "artist.27.tracks".
                if(deezeritem.id.toLowerCase().matches(".*[a][r][t][i][s][t][.][0-9]+[.][t][r][a][c][k][s].*"))
                {
                    if(deezeritem != null)
                    {
                        topTracksItem = deezeritem;
                        // The first top track's images, when present, supply the header's track
                        // image.
                        if(topTracksItem.page != null && topTracksItem.page.items != null && topTracksItem.page.items.size() > 0)
                        {
                            DeezerItem deezerItem = topTracksItem.page.items.get(0);
                            if(deezerItem != null && deezerItem.images != null && deezerItem.images.size() != 0)
                                loadArtwork(trackImage, DeezerItem.pickLargeImage(deezerItem.images));
                        }
                        Handler handler = handler9;
                        TracksRunnable tracksrunnable = new TracksRunnable(this, deezeritem);
                        // The tracks section fills 300 ms later. The albums and similar artists
                        // sections use 500 ms.
                        handler.postDelayed(tracksrunnable, 300L);
                    }
                    continue;
                }
                // Matches ids containing "artist.<digits>.albums".
                if(deezeritem.id.toLowerCase().matches(".*[a][r][t][i][s][t][.][0-9]+[.][a][l][b][u][m][s].*"))
                {
                    if(deezeritem != null)
                    {
                        albumsItem = deezeritem;
                        Handler handler = handler9;
                        AlbumsRunnable albumsrunnable = new AlbumsRunnable(this, deezeritem);
                        handler.postDelayed(albumsrunnable, 500L);
                    }
                    continue;
                }
                // Matches ids containing "artist.<digits>.related", which feeds the similar
                // artists section.
                if(deezeritem.id.toLowerCase().matches(".*[a][r][t][i][s][t][.][0-9]+[.][r][e][l][a][t][e][d].*"))
                {
                    if(deezeritem != null)
                    {
                        artistsItem = deezeritem;
                        Handler handler = handler9;
                        ArtistsRunnable artistsrunnable = new ArtistsRunnable(this, deezeritem);
                        handler.postDelayed(artistsrunnable, 500L);
                    }
                    continue;
                }
                // Matches ids with a colon, such as "artist:27". The mix item is replaced only
                // when there is none yet or its subtitle differs, and it is never cleared here.
                if(deezeritem.id.toLowerCase().matches(".*[a][r][t][i][s][t][:][0-9]+.*") && deezeritem != null && (artistMixItem == null || !artistMixItem.subtitle.equals(deezeritem.subtitle)))
                    artistMixItem = deezeritem;
            }

            // The mix button is hidden when no mix item has been found, in this pass or an earlier
            // one.
            if(artistMixItem == null)
                artistMixButton.setVisibility(View.GONE);
            else
                artistMixButton.setVisibility(View.VISIBLE);
            // Reached only after a non-empty page has been applied.
            WAApplication.instance.showMessageOnUi(getActivity(), false, null);
        }
    }

    /**
     * Fills the top tracks section. A null item leaves it untouched and still hidden, as
     * setupViews set it.
     */
    synchronized void showTracks(DeezerItem deezeritem)
    {
        if(deezeritem != null)
        {
            boolean flag;
            // Non-empty means a page with at least one item.
            if(deezeritem.page != null && deezeritem.page.items != null && deezeritem.page.items.size() > 0)
                flag = true;
            else
                flag = false;
            // The section becomes visible in both cases, so an empty result shows the empty-tracks
            // text.
            tracksLayout.setVisibility(View.VISIBLE);
            if(flag)
            {
                tracksButton.setVisibility(View.VISIBLE);
                trackAdapter.setTracks(deezeritem.page.items);
                emptyTracksView.setVisibility(View.GONE);
            } else
            {
                // INVISIBLE rather than GONE, so the button keeps its space in the row.
                tracksButton.setVisibility(View.INVISIBLE);
                // Only the tracks section resets the header track image to the default artwork
                // when empty.
                trackImage.setBackgroundResource(R.drawable.defaultrahpsodyartwork_deezer);
                trackAdapter.setTracks(null);
                emptyTracksView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the albums section using the same rules as showTracks, without touching any image. The
     * three show methods share the fragment's lock.
     */
    synchronized void showAlbums(DeezerItem deezeritem)
    {
        if(deezeritem != null)
        {
            boolean flag;
            if(deezeritem.page != null && deezeritem.page.items != null && deezeritem.page.items.size() > 0)
                flag = true;
            else
                flag = false;
            albumsLayout.setVisibility(View.VISIBLE);
            if(flag)
            {
                albumsButton.setVisibility(View.VISIBLE);
                albumAdapter.setItems(deezeritem.page.items);
                emptyAlbumsView.setVisibility(View.GONE);
            } else
            {
                // The adapter receives null for an empty page, and the click listeners read from
                // this adapter's list.
                albumsButton.setVisibility(View.INVISIBLE);
                albumAdapter.setItems(null);
                emptyAlbumsView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the similar artists section from the related item, using the same rules as showAlbums.
     */
    synchronized void showArtists(DeezerItem deezeritem)
    {
        if(deezeritem != null)
        {
            boolean flag;
            if(deezeritem.page != null && deezeritem.page.items != null && deezeritem.page.items.size() > 0)
                flag = true;
            else
                flag = false;
            artistsLayout.setVisibility(View.VISIBLE);
            if(flag)
            {
                artistsButton.setVisibility(View.VISIBLE);
                artistsAdapter.setItems(deezeritem.page.items);
                emptyArtistsView.setVisibility(View.GONE);
            } else
            {
                artistsButton.setVisibility(View.INVISIBLE);
                artistsAdapter.setItems(null);
                emptyArtistsView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void applyTheme()
    {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The view is inflated only once and reused afterwards, so setupViews and setupListeners
        // run a single time per fragment instance.
        if(contentView == null)
        {
            contentView = layoutinflater.inflate(R.layout.frag_deezer_artist_detail, null);
            // Must come before setupListeners, which attaches to the views and adapters created
            // here.
            setupViews();
            setupListeners();
        }
        return contentView;
    }

    /**
     * All buttons share one click listener. Row and cell taps get their own listeners, which read
     * the adapters' current item lists.
     */
    @Override
    public final void setupListeners()
    {
        btn_GlobalHeaderBack.setOnClickListener(clickListener);
        btn_GlobalHeaderMore.setOnClickListener(clickListener);
        artistMixButton.setOnClickListener(clickListener);
        // Fires on every layout pass and sets the mix button's top margin to minus half its
        // height.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ArtistMixLayoutListener(this));
        tracksButton.setOnClickListener(clickListener);
        // Row taps start playback and more taps open the options menu, both through the fragment's
        // topTracksItem and adapters.
        trackAdapter.setSelectListener(new TopTrackSelectListener(this));
        trackAdapter.setMoreListener(new TopTrackMoreListener(this));
        albumsButton.setOnClickListener(clickListener);
        albumsGrid.setOnItemClickListener(new ArtistAlbumsClickListener(this));
        artistsButton.setOnClickListener(clickListener);
        artistsGrid.setOnItemClickListener(new ArtistsGridClickListener(this));
    }

    /**
     * Looks up and configures every view. Each of the three sections starts GONE until its show
     * method runs.
     */
    @Override
    public final void setupViews()
    {
        GlobalHeaderLayout = contentView.findViewById(R.id.vheader);
        GlobalHeaderLayout.setVisibility(View.VISIBLE);
        tv_GlobalHeaderTitle = (TextView)contentView.findViewById(R.id.vtitle);
        String title;
        if(artist == null)
            title = "";
        else
            title = artist.title;
        // The header title is read only here from the artist set before the view was created, and
        // applyArtistDetail does not rewrite it.
        tv_GlobalHeaderTitle.setText(title.toUpperCase());
        tv_GlobalHeaderTitle.setFocusable(true);
        tv_GlobalHeaderTitle.setFocusableInTouchMode(true);
        btn_GlobalHeaderBack = (Button)contentView.findViewById(R.id.vback);
        btn_GlobalHeaderMore = (Button)contentView.findViewById(R.id.vmore);
        btn_GlobalHeaderMore.setVisibility(View.VISIBLE);
        style(contentView);
        btn_GlobalHeaderMore.setBackgroundResource(R.drawable.select_icon_more);
        artistHeaderLayout = (RelativeLayout)contentView.findViewById(R.id.artist_header_layout);
        android.widget.LinearLayout.LayoutParams layoutparams = (android.widget.LinearLayout.LayoutParams)artistHeaderLayout.getLayoutParams();
        // Header height is five sixths of the screen width, for example 1080 px wide gives 900 px.
        layoutparams.height = 5 * WAApplication.instance.screenWidth / 6;
        artistHeaderLayout.setLayoutParams(layoutparams);
        trackImage = (ImageView)contentView.findViewById(R.id.track_image);
        artistImage = (RoundImageView)contentView.findViewById(R.id.artist_image);
        artistMixButton = (Button)contentView.findViewById(R.id.artist_mix);
        tracksLayout = (LinearLayout)contentView.findViewById(R.id.layout_genre_tracks);
        tracksLayout.setVisibility(View.GONE);
        tracksButton = (Button)contentView.findViewById(R.id.btn_tracks);
        // Each see-all button gets the see_all string followed by " >".
        tracksButton.setText((new StringBuilder()).append(resources.getString(R.string.see_all)).append(" >").toString());
        tracksList = (ExpendListView)contentView.findViewById(R.id.vlist_tracks);
        tracksList.setDivider(null);
        tracksList.setFocusable(false);
        emptyTracksView = (TextView)contentView.findViewById(R.id.empty_tracks);
        trackAdapter = new TrackAdapter(this);
        // The track list adapter is limited by limitToTen, and TopTrackSelectListener queues
        // exactly ten entries.
        trackAdapter.limitToTen();
        tracksList.setAdapter(trackAdapter);
        albumsLayout = (LinearLayout)contentView.findViewById(R.id.layout_genre_albums);
        albumsLayout.setVisibility(View.GONE);
        emptyAlbumsView = (TextView)contentView.findViewById(R.id.empty_albums);
        albumsButton = (Button)contentView.findViewById(R.id.btn_albums);
        albumsButton.setText((new StringBuilder()).append(resources.getString(R.string.see_all)).append(" >").toString());
        albumsGrid = (ExpendGridView)contentView.findViewById(R.id.vgrid_albums);
        albumsGrid.setFocusable(false);
        // Two columns, with DeezerConfig padding between cells and as side margins. The artists
        // grid below uses the same layout.
        albumsGrid.setNumColumns(2);
        albumsGrid.setHorizontalSpacing(DeezerConfig.itemPaddingPx);
        albumsGrid.setVerticalSpacing(0);
        albumsGrid.setPadding(DeezerConfig.itemMarginPx, 0, DeezerConfig.itemMarginPx, 0);
        albumAdapter = new DeezerAlbumAdapter(this);
        // The albums and artists adapters are both limited through limitItems.
        albumAdapter.limitItems();
        albumsGrid.setAdapter(albumAdapter);
        ((TextView)contentView.findViewById(R.id.txt_albums)).setText(resources.getString(R.string.Albums));
        artistsLayout = (LinearLayout)contentView.findViewById(R.id.layout_genre_artists);
        artistsLayout.setVisibility(View.GONE);
        emptyArtistsView = (TextView)contentView.findViewById(R.id.empty_similar);
        artistsButton = (Button)contentView.findViewById(R.id.btn_artists);
        artistsButton.setText((new StringBuilder()).append(resources.getString(R.string.see_all)).append(" >").toString());
        artistsGrid = (ExpendGridView)contentView.findViewById(R.id.vgrid_artists);
        artistsGrid.setFocusable(false);
        artistsGrid.setNumColumns(2);
        artistsGrid.setVerticalSpacing(0);
        artistsGrid.setHorizontalSpacing(DeezerConfig.itemPaddingPx);
        artistsGrid.setPadding(DeezerConfig.itemMarginPx, 0, DeezerConfig.itemMarginPx, 0);
        artistsAdapter = new AlbumListAdapter(this);
        artistsAdapter.limitItems();
        artistsGrid.setAdapter(artistsAdapter);
        ((TextView)contentView.findViewById(R.id.txt_artists)).setText(resources.getString(R.string.similar_artists));
    }

    /**
     * Stores the artist to show, which is called before the fragment is pushed.
     */
    public final void setArtist(DeezerItem deezeritem)
    {
        // A null item is ignored. An artist with the same subtitle as the current one is not
        // replaced, which keeps any detail already loaded for it.
        if(deezeritem != null && (artist == null || !artist.subtitle.equals(deezeritem.subtitle)))
            artist = deezeritem;
    }

    @Override
    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);
        // Every event reaches the parent first. Only menu events continue past this check.
        if(!(data instanceof MenuEvent))
            return;
        // When a fragment-hide menu event arrives, the track list is refreshed on handler9.
        if(((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE)
        {
            Handler handler = handler9;
            handler.post(new AdapterRefresher(this));
        }
    }

    /**
     * Replaced by applyArtistDetail with the loaded detail, and read by every listener class.
     */
    DeezerItem artist;
    View GlobalHeaderLayout;
    private TextView tv_GlobalHeaderTitle;
    Button btn_GlobalHeaderBack;
    Button btn_GlobalHeaderMore;
    Button artistMixButton;
    private RoundImageView artistImage;
    private RelativeLayout artistHeaderLayout;
    /**
     * Mix item read by the click listener's mix branch and used to decide the mix button's
     * visibility.
     */
    DeezerItem artistMixItem;
    DeezerItem artistsItem;
    private TextView emptyArtistsView;
    private TextView emptyAlbumsView;
    private TextView emptyTracksView;
    private ImageView trackImage;

    // albums
    Button albumsButton;
    DeezerAlbumAdapter albumAdapter;
    private ExpendGridView albumsGrid;
    private LinearLayout albumsLayout;
    DeezerItem albumsItem;

    // artist list
    Button artistsButton;
    AlbumListAdapter artistsAdapter;
    private ExpendGridView artistsGrid;
    private LinearLayout artistsLayout;

    // tracks
    DeezerItem topTracksItem;
    Button tracksButton;
    TrackAdapter trackAdapter;
    private ExpendListView tracksList;
    private LinearLayout tracksLayout;

    /**
     * Lazily created in onResume and reused on later resumes.
     */
    ArtistDetailCallback detailCallback;
    private View.OnClickListener clickListener;
}
