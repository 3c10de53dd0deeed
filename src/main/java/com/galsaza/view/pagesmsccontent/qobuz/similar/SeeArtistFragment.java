/*
 * Builds an artist page with a header (album count and banner image), a discography grid, a
 * similar-artists grid, and an options menu for favorites and the biography. onRefreshData queues
 * LoadAlbumsRunnable, which fires the album and similar-artist requests whose answers go to
 * albumsListener and artistsListener. The static helpers take the fragment explicitly and write
 * into its package-private views, adapters and lists. The favorite flag decides both which menu
 * item loadOptions offers and which request onOptionSelected sends. setArtist has to be called
 * before the view is built.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.imageloader.core.DiskCacheStrategy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageSize;
import com.imageloader.core.LoadOptions;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.adapter3.AlbumsAdapter;
import com.galsaza.adapter3.LimitedAlbumAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceStatus;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.alarm.ArtistDetail;
import com.galsaza.model.data.search.SongSummary;
import com.galsaza.model.data.message.QobuzEvent;
import com.galsaza.model.data.message.QobuzEventBus;
import com.galsaza.model.data.message.QobuzEventType;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.view.ExpendGridView;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.BiographyActivity;
import com.galsaza.view.pagesmsccontent.qobuz.discography.DiscographyDetailFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class SeeArtistFragment extends BaseChartsFragment {
    private TextView titleView = null;
    TextView albumCountView = null;
    Button backButton = null;
    ImageView headerBg = null;
    private ImageView iconView = null;
    Button moreButton = null;
    private ExpendGridView albumsGrid = null;
    View albumsLayout = null;
    TextView albumsEmptyView = null;
    private ExpendGridView similarGrid = null;
    View similarLayout = null;
    Resources resources = null;
    /**
     * The artist whose page this is. Its lyricsId is the id in every catalog request here and the
     * value matched against favorites; its artistName becomes the title.
     */
    SongInfo artist = null;
    TextView similarTitleView = null;
    TextView groupMoreView = null;
    private TextView discographyTitleView = null;
    TextView discographyMoreView = null;
    /**
     * Starts empty. showArtistHeader reads albumsCount and large from it, showOptions reads title,
     * artist and large, and the biography option passes the whole object to BiographyActivity.
     */
    ArtistDetail biography = new ArtistDetail();
    /**
     * Passed to DiscographyDetailFragment when groupMoreView is clicked. showAlbums feeds the
     * adapter but does not write this field.
     */
    List<DeviceModelBase> albums = new ArrayList<>();
    /**
     * Replaced wholesale by showSimilarArtists, and passed on when discographyMoreView is clicked.
     */
    List<DeviceModelBase> similarArtists = new ArrayList<>();
    LimitedAlbumAdapter albumAdapter = null;
    AlbumsAdapter artistAdapter = null;
    /**
     * LoadAlbumsRunnable clears this flag and loadingSimilar, each just before starting the
     * matching request.
     */
    boolean loadingAlbums = false;
    boolean loadingSimilar = false;
    Handler handler = new Handler();
    /**
     * Makes showArtistHeader do its work once per fragment instance.
     */
    boolean albumsHeaderShown = false;
    ListListener albumsListener = new ArtistLoadCallback(this);
    ListListener artistsListener = new CategoryLoadCallback(this);
    View.OnClickListener clickListener = new ViewClickListener(this);
    /**
     * Whether the artist is among the user's favorites. It selects the add or delete menu item and
     * the matching request.
     */
    boolean favorite = false;

    /**
     * Sets the flag first, so later calls return at once. The count text is the raw albumsCount, a
     * space, then a word. A count of 0 or 1 takes the R.string.album text; a count of 12 takes
     * R.string.Albums lowercased. albumsCount must parse as a decimal integer, or parseInt throws.
     * The banner is loaded from biography.large with the global banner drawable as both
     * placeholder and error image, and the result goes to ImageLoadCallback.
     */
    static void showArtistHeader(SeeArtistFragment fragment) {
        if (!fragment.albumsHeaderShown) {
            fragment.albumsHeaderShown = true;
            fragment.albumCountView.setText(new StringBuilder().append(fragment.biography.albumsCount).append(" ")
                    .append(Integer.parseInt(fragment.biography.albumsCount) <= 1 ? fragment.resources.getString(R.string.album)
                    : fragment.resources.getString(R.string.Albums).toLowerCase()).toString());
            // Target size is the full screen width by the header-height dimension.
            ImageSize size = new ImageSize(WAApplication.instance.screenWidth,
                    (int) fragment.getResources().getDimension(R.dimen.ttpod_header_height));
            LoadOptions options = LoadOptions.of(ImageLoader.DEFAULT).dontAnimate().centerCrop()
                    .placeholder(Integer.valueOf(R.drawable.global_banner))
                    .error(Integer.valueOf(R.drawable.global_banner)).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(size).build();
            ImageLoader.load(fragment.getContext(), fragment.biography.large, options, new ImageLoadCallback(fragment));
        }
    }

    /**
     * A null or empty list shows the empty text and hides the album grid; any other list does the
     * reverse. The adapter is given the list in every case, including null.
     */
    static void showAlbums(SeeArtistFragment fragment, List<DeviceModelBase> list) {
        if (list != null && list.size() != 0) {
            fragment.albumsEmptyView.setVisibility(View.GONE);
            fragment.albumsLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.albumsEmptyView.setVisibility(View.VISIBLE);
            fragment.albumsLayout.setVisibility(View.GONE);
        }
        fragment.albumAdapter.setAlbums(list);
        fragment.albumAdapter.notifyDataSetChanged();
        fragment.albumAdapter.notifyDataSetChanged();
    }

    /**
     * A null or empty list hides the whole similar section. The list object itself, possibly null,
     * becomes similarArtists and is what the More link later passes on.
     */
    static void showSimilarArtists(SeeArtistFragment fragment, List<DeviceModelBase> list) {
        if (list != null && list.size() != 0) {
            fragment.similarLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.similarLayout.setVisibility(View.GONE);
        }
        fragment.similarArtists = list;
        fragment.artistAdapter.setItems(list);
        fragment.artistAdapter.notifyDataSetChanged();
        fragment.artistAdapter.notifyDataSetChanged();
    }

    /**
     * Tells clicks apart by view identity against the four wired views; any other view is ignored.
     */
    static void onViewClicked(SeeArtistFragment fragment, View view) {
        if (view == fragment.moreButton) {
            // loaded is not declared in this class, so it is inherited from BaseChartsFragment.
            fragment.loaded = true;
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.resources.getString(R.string.loading));
            // The loading message stays up while the favorite artists are fetched;
            // RefreshCallback receives them.
            CatalogJsonParser.fetchUserFavorites("artists", new RefreshCallback(fragment));
        } else if (view == fragment.backButton) {
            // Back posts a TYPE_BACK event to the bus, then pops the back stack only while the
            // fragment is attached to an activity.
            QobuzEvent event = new QobuzEvent(QobuzEventType.TYPE_BACK);
            QobuzEventBus.getInstance().post(event);
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (view == fragment.groupMoreView) {
            // The discography page receives the albums field and the artist.
            DiscographyDetailFragment discography = new DiscographyDetailFragment();
            discography.setItems(fragment.albums);
            discography.setDiscography(fragment.artist);
            replaceFragment(fragment.getActivity(), discography);
        } else if (view == fragment.discographyMoreView) {
            // The similar-artists page receives the current list, the artist, and the section
            // heading text in upper case.
            SimilarArtistFragment similar = new SimilarArtistFragment();
            similar.setArtists(fragment.similarArtists);
            similar.setCategory(fragment.artist, fragment.similarTitleView.getText().toString().toUpperCase());
            replaceFragment(fragment.getActivity(), similar);
        }
    }

    /**
     * Option 1 opens BiographyActivity with biography under the extra key "BiographyActivity".
     * Option 0 flips the favorite state by sending lyricsId under "artist_ids": delete when
     * favorite is set, add otherwise. Any other option value does nothing.
     */
    static void onOptionSelected(SeeArtistFragment fragment, int option) {
        if (1 == option) {
            Intent intent = new Intent(fragment.getActivity(), BiographyActivity.class);
            intent.putExtra("BiographyActivity", fragment.biography);
            fragment.startActivity(intent);
        } else if (option == 0) {
            if (fragment.favorite) {
                CatalogJsonParser.deleteFavorite("artist_ids", fragment.artist.lyricsId, new EmptyDataCallback(fragment));
            } else {
                CatalogJsonParser.addFavorite("artist_ids", fragment.artist.lyricsId, new FavoriteResultCallback(fragment));
            }
        }
    }

    /**
     * True only when a SongSummary (favorite artist) in the list has an id equal to the artist's lyricsId;
     * other entry types are skipped. A null or empty list, or a null artist, gives false.
     */
    static boolean isFavoriteArtist(SeeArtistFragment fragment, List<DeviceModelBase> list) {
        // Once the list is non-empty, artist.lyricsId must be non-null, because equals is called
        // on it.
        if (list != null && list.size() > 0 && fragment.artist != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                DeviceModelBase item = list.get(i);
                if (item instanceof SongSummary && fragment.artist.lyricsId.equals(((SongSummary) item).id)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void applyTheme() {
    }

    /**
     * Builds a one-item AlbumInfo list from the biography's title, artist and large image and
     * passes it to the inherited showSongs at index 0. It then rebuilds the menu items and shows
     * the dialog anchored to optBtn at bottom center. The cancel and option listeners are attached
     * again on every opening, after the dialog is shown.
     */
    @Override
    public final void showOptions(View optBtn) {
        List<AlbumInfo> list = new ArrayList<>();
        AlbumInfo albumInfo = new AlbumInfo();
        albumInfo.title = this.biography.title;
        albumInfo.artist = this.biography.artist;
        albumInfo.albumArtUri = this.biography.large;
        list.add(albumInfo);
        showSongs(list, 0);
        // Rebuilt on each opening so the favorite item matches the current favorite flag.
        loadOptions();
        this.optionsDialog.updateOptions(this.optionItems);
        this.optionsDialog.showAtLocation(optBtn, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        this.optionsDialog.setCancelListener(new DialogDismissListener(this));
        this.optionsDialog.setOptionListener(new DialogSelectionListener(this));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * resources comes from the application object, not the fragment's context, and is set before
     * any view setup reads it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.resources = WAApplication.instance.getResources();
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates and wires views only the first time. Later calls return the same contentView, so
     * views, adapters and listeners persist.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.frag_qobuz_seeartist, null);
            setupViews();
            setupListeners();
        }
        return this.contentView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * After the base refresh, the requests are deferred 100 ms through the handler.
     */
    @Override
    protected final void onRefreshData() {
        super.onRefreshData();
        this.handler.postDelayed(new LoadAlbumsRunnable(this), 100);
    }

    /**
     * Must be called before onCreateView, because setupViews dereferences artist and throws on
     * null.
     */
    public final void setArtist(SongInfo artist) {
        this.artist = artist;
    }

    /**
     * Both grids get two columns, px20 spacing on both axes and px20 side padding. The title is
     * the uppercased artist name, or empty when the name is null. The album grid uses a
     * LimitedAlbumAdapter; the similar grid uses an AlbumsAdapter that also receives this
     * fragment.
     */
    @Override
    public final void setupViews() {
        this.titleView = (TextView) this.contentView.findViewById(R.id.vtitle);
        this.backButton = (Button) this.contentView.findViewById(R.id.vback);
        this.moreButton = (Button) this.contentView.findViewById(R.id.vmore);
        this.albumsEmptyView = (TextView) this.contentView.findViewById(R.id.vgridview_empty);
        this.albumsLayout = this.contentView.findViewById(R.id.vgridlayout);
        this.albumsGrid = (ExpendGridView) this.contentView.findViewById(R.id.vgrid);
        this.similarLayout = this.contentView.findViewById(R.id.vgridlayout01);
        this.similarGrid = (ExpendGridView) this.contentView.findViewById(R.id.vgrid01);
        this.groupMoreView = (TextView) this.contentView.findViewById(R.id.vgroupmore);
        this.discographyTitleView = (TextView) this.contentView.findViewById(R.id.vgroup1);
        this.similarTitleView = (TextView) this.contentView.findViewById(R.id.vgroup01);
        this.discographyMoreView = (TextView) this.contentView.findViewById(R.id.vmore01);
        this.albumCountView = (TextView) this.contentView.findViewById(R.id.vtxt1);
        this.headerBg = (ImageView) this.contentView.findViewById(R.id.vhead_bg);
        this.iconView = (ImageView) this.contentView.findViewById(R.id.vicon);
        this.moreButton.setVisibility(View.VISIBLE);
        style(this.contentView);
        this.moreButton.setBackgroundResource(R.drawable.select_icon_more);
        this.albumsGrid.setNumColumns(2);
        this.albumsGrid.setHorizontalSpacing((int) this.resources.getDimension(R.dimen.px20));
        this.albumsGrid.setVerticalSpacing((int) this.resources.getDimension(R.dimen.px20));
        this.albumsGrid.setPadding((int) this.resources.getDimension(R.dimen.px20), 0, (int) this.resources.getDimension(R.dimen.px20), 0);
        this.similarGrid.setNumColumns(2);
        this.similarGrid.setHorizontalSpacing((int) this.resources.getDimension(R.dimen.px20));
        this.similarGrid.setVerticalSpacing((int) this.resources.getDimension(R.dimen.px20));
        this.similarGrid.setPadding((int) this.resources.getDimension(R.dimen.px20), 0, (int) this.resources.getDimension(R.dimen.px20), 0);
        this.discographyTitleView.setText(this.resources.getString(R.string.Discography));
        this.discographyMoreView.setText(this.resources.getString(R.string.More));
        this.similarTitleView.setText(DrawableUtils.format(this.resources.getString(R.string.similar_artists)));
        this.groupMoreView.setText(this.resources.getString(R.string.More));
        this.titleView.setText(this.artist.artistName == null ? "" : this.artist.artistName.toUpperCase());
        // Starts hidden; showAlbums decides it once data arrives.
        this.albumsEmptyView.setVisibility(View.GONE);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.albumAdapter = new LimitedAlbumAdapter(getActivity());
        this.albumsGrid.setAdapter(this.albumAdapter);
        this.artistAdapter = new AlbumsAdapter(getActivity(), this);
        this.similarGrid.setAdapter(this.artistAdapter);
    }

    /**
     * All four clickable views share the single clickListener instance. The album grid and the
     * similar grid get separate item-click listeners.
     */
    @Override
    public final void setupListeners() {
        this.backButton.setOnClickListener(this.clickListener);
        this.moreButton.setOnClickListener(this.clickListener);
        this.groupMoreView.setOnClickListener(this.clickListener);
        this.discographyMoreView.setOnClickListener(this.clickListener);
        this.albumsGrid.setOnItemClickListener(new AlbumItemClickListener(this));
        this.similarGrid.setOnItemClickListener(new TrackItemClickListener(this));
    }

    /**
     * Clears and refills the list in place, creating it on first use. The favorite item is added
     * first with type 3; its icon and label depend on favorite. The biography item follows with
     * type 4. Here index holds a drawable id.
     */
    @Override
    public final void loadOptions() {
        if (this.optionItems == null) {
            this.optionItems = new ArrayList<>();
        }
        this.optionItems.clear();
        DeviceStatus option = new DeviceStatus();
        option.hidden = true;
        option.visible = true;
        option.type = 3;
        if (this.favorite) {
            option.index = R.drawable.icon_option0;
            option.name = this.resources.getString(R.string.Delete_from_Favorites);
        } else {
            option.index = R.drawable.icon_option1;
            option.name = this.resources.getString(R.string.add_to_favorites);
        }
        this.optionItems.add(option);
        DeviceStatus option2 = new DeviceStatus();
        option2.hidden = true;
        option2.visible = true;
        option2.type = 4;
        option2.index = R.drawable.icon_option10;
        option2.name = this.resources.getString(R.string.Biography);
        this.optionItems.add(option2);
    }

    /**
     * Adds nothing to the base update.
     */
    @Override
    public final void update(Observable o, Object arg) {
        super.update(o, arg);
    }
}
