/*
 * Builds and drives the main Rhapsody page: a header with slide menu and logout, tiles for top
 * tracks, featured, new for you and popular, and two genre grids. Views are inflated once in
 * onCreateView, reused afterwards and wired to shared listener objects. Data loading starts from a
 * runnable posted 150 ms after the activity is created, and loaded lists reach the callback
 * objects held in fields. The genre callback stores its results in this fragment's fields, sets
 * its static loaded flags and calls hideLoadingIfReady, which acts only once all six flags are
 * true.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.action.rhapsody.LoginStore;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.action.rhapsody.RequestFlags;
import com.galsaza.action.rhapsody.RhapsodyCache;
import com.galsaza.rhapsody.MenuAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.Artist;
import com.galsaza.model.rhapsody.DetailModel;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.model.rhapsody.TrackNode;
import com.galsaza.view.ExpendGridView;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;
import org.teleal.cling.support.c.a.e.MediaResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most fields are package-private so the listener and callback classes in this package can read
 * and replace them directly; the view fields stay null until setupViews runs.
 */
public final class MusicListFragment extends RhapsodyContentFragment {
    Button backButton = null;
    private TextView titleView = null;
    Button moreButton = null;
    LinearLayout slideMenuLayout = null;
    RelativeLayout slideContent = null;
    ListView slideMenuList = null;
    ImageView slideMenuButton = null;
    private TextView loginUsernameView = null;
    private TextView slideMenuUsername = null;

    RelativeLayout listenerNetworkLayout;
    ImageView listenerNetworkImage;
    ImageButton listenerNetworkPlay;

    RelativeLayout featuredLayout;
    ImageView featuredImage;
    ImageButton featuredPlay;
    TextView featuredViewMore;
    TextView featuredTitle;

    RelativeLayout newForYouLayout;
    ImageView newForYouImage;

    RelativeLayout popularLayout;
    ImageView popularImage;

    LinearLayout browseGenresMoreLayout;
    ExpendGridView browseGenresMoreGrid;
    TextView browseGenresTitle;

    LinearLayout genresLayout;
    ExpendGridView allGenresGrid;

    MenuAdapter menuAdapter;
    TextView logoutView = null;
    private RhapsodyGetUserInfoItem loginInfo;
    /**
     * One MainClickListener instance serves every clickable view registered in setupListeners.
     */
    private View.OnClickListener clickListener = new MainClickListener(this);
    MessageDialog logoutDialog = null;
    List<Track> tracks = null;
    ListCallback trackListCallback = new ItemListCallback(this);
    List<DetailModel> detailModels = null;
    DetailModel detailModel = null;

    ListCallback detailsCallback = new FeaturedListCallback(this);
    /**
     * Created and started at most once by loadFeaturedDetails and stopped in onDestroy.
     */
    FeaturedRotateThread rotateThread = null;
    /**
     * Keyed by DetailModel.id; the featured play button reads it to avoid a fetch.
     */
    Map<String, DetailModel> detailsById = new HashMap<>();
    List<Album> albums = null;
    ListCallback albumsCallback = new NewForYouAlbumsCallback(this);

    List<Artist> artists = null;
    ListCallback artistsCallback = new PlaylistListCallback(this);
    /**
     * Holds the whole loaded genre list, so top-grid positions equal list indices; allGenres is
     * the part from index 8 on.
     */
    List<TrackNode> topGenres = null;
    List<TrackNode> allGenres = null;
    ListCallback genresCallback = new CategoryListCallback(this);

    MessageDialog loggedOutDialog = null;

    // Each flag is set once its section has finished loading.
    static boolean featuredLoaded = false;
    static boolean topTracksLoaded = false;
    static boolean popularLoaded = false;
    static boolean newForYouLoaded = false;
    static boolean browseGenresLoaded = false;
    static boolean allGenresLoaded = false;

    @Override
    public final void applyTheme() {
        // slideContent is null until setupViews runs, so a theme call before the view exists does
        // nothing.
        if (this.slideContent != null) {
            Drawable d = this.resources.getDrawable(R.drawable.sourcemanage_iheartregistered_007_1);
            if (d != null) {
                this.slideContent.setBackground(d);
            }
        }
    }

    /**
     * Returns a chosen source to the alarm picker. Only the title and searchUrl are carried over
     * into a KeyValueItem tagged "Rhapsody", listeners are notified, and the host, which must be
     * an AlarmMusicSelectActivity, is finished.
     */
    void selectAlarmSource(SourceItemBase source) {
        MediaResource playlist = new MediaResource();
        playlist.searchUrl = source.searchUrl;
        final KeyValueItem item = new KeyValueItem("Rhapsody", playlist);
        item.setTitle(source.name);
        AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) this.getActivity();
        PlayerNotifier.getInstance().alarmContextChanged(item);
        activity.finish();
    }

    @Override
    protected final void dismissDialogs() {
        super.dismissDialogs();

        // The notice is skipped once when the logout was requested by the user.
        if (RequestFlags.inProgress) {
            RequestFlags.inProgress = false;
            return;
        }

        // Closes a logout confirmation that is still open before the logged-out notice replaces
        // it.
        if (this.logoutDialog != null && this.logoutDialog.isShowing()) {
            logoutDialog.dismiss();
            this.logoutDialog = null;
        }
        // The notice needs a host activity; when the fragment is detached, only the confirmation
        // is closed.
        if (this.getActivity() != null) {
            if (this.loggedOutDialog != null && this.loggedOutDialog.isShowing()) {
                this.loggedOutDialog.dismiss();
                this.loggedOutDialog = null;
            }

            this.loggedOutDialog = new MessageDialog(getActivity(), R.style.CustomDialog);
            this.loggedOutDialog.show();
            this.loggedOutDialog.setTitleText(null);
            this.loggedOutDialog.setMessageText(this.resources.getString(R.string.Napster_account_has_logout));

            MessageDialog dialog = this.loggedOutDialog;
            String gotIt = this.resources.getString(R.string.ihr_got_it);
            // The single button keeps its default text when it is missing or the string resource
            // is empty.
            if (dialog.singleButton != null && !TextUtils2.isEmpty(gotIt)) {
                dialog.singleButton.setText(gotIt);
            }
            this.loggedOutDialog.setTwoButtonMode(false);
            this.loggedOutDialog.setCanceledOnTouchOutside(false);
            // Neither the back key nor an outside tap can close the notice, so its button, handled
            // by LogoutDialogClickListener, is the only way out.
            this.loggedOutDialog.setCancelable(false);
            this.loggedOutDialog.setMainClickListener(new LogoutDialogClickListener(this));
        }
    }

    /**
     * Shows the artist image of the first loaded track on the top-tracks tile; nothing is loaded
     * when the list is empty or that track or its artist is null.
     */
    void loadTopTracksImage() {
        if (tracks != null && tracks.size() != 0) {
            Track track = tracks.get(0);
            if (track != null && track.artist != null) {
                String url = String.format("http://direct.rhapsody.com/imageserver/v2/artists/%s/images/500x500.png?montage=1x1",
                        track.artist.id);
                loadImage(listenerNetworkImage, url);
            }
        }
    }

    /**
     * Needs at least three featured items, so with two nothing starts. The rotation thread is
     * started only once, then every item's post is requested, passing false to the callback and
     * true to the request, the reverse of the on-demand fetch from the play button.
     */
    void loadFeaturedDetails() {
        if (detailModels != null && detailModels.size() >= 3) {
            if (rotateThread == null) {
                rotateThread = new FeaturedRotateThread(this);
                rotateThread.start();
            }
            for (int i = 0; i < detailModels.size(); i++) {
                MusicServiceApi.getPost(detailModels.get(i).id, new PlaylistItemCallback(this, false), true);
            }
        }
    }

    /**
     * The album must have non-null availability, although only its id goes into the image URL.
     */
    void loadNewForYouImage() {
        if (albums != null && albums.size() != 0) {
            Album album = albums.get(0);
            if (album != null && album.availability != null) {
                String url = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1",
                        album.id);
                loadImage(newForYouImage, url);
            }
        }
    }

    /**
     * Shows the image of the first popular artist; an empty list or a null first artist loads
     * nothing.
     */
    void loadPopularImage() {
        if (artists != null && artists.size() != 0) {
            Artist artist = artists.get(0);
            if (artist != null) {
                String url = String.format("http://direct.rhapsody.com/imageserver/v2/artists/%s/images/500x500.png?montage=1x1",
                        artist.id);
                loadImage(popularImage, url);
            }
        }
    }

    /**
     * showMessageOnUi is called with false and no text only when all six flags are true; until the
     * last section reports, this does nothing.
     */
    final void hideLoadingIfReady() {
        if (featuredLoaded && topTracksLoaded && popularLoaded && newForYouLoaded && browseGenresLoaded && allGenresLoaded) {
            WAApplication.instance.showMessageOnUi(getActivity(), false, null);
        }
    }

    /**
     * Requires loginInfo, loaded in onCreate, since its username is shown in two places. The
     * header is added before setAdapter, as older ListView versions require, and is added as not
     * selectable.
     */
    @Override
    public final void setupViews() {
        backButton = contentView.findViewById(R.id.vback);
        titleView = contentView.findViewById(R.id.vtitle);
        moreButton = contentView.findViewById(R.id.vmore);
        scrollView = contentView.findViewById(R.id.main_view);
        slideMenuLayout = contentView.findViewById(R.id.layout_slide_menu);
        slideContent = contentView.findViewById(R.id.vslidecontent);
        slideMenuList = contentView.findViewById(R.id.slide_menu_list);
        slideMenuButton = contentView.findViewById(R.id.slide_menu);
        loginUsernameView = contentView.findViewById(R.id.login_username);
        loginUsernameView.setFocusable(true);
        loginUsernameView.setFocusableInTouchMode(true);

        listenerNetworkLayout = contentView.findViewById(R.id.listener_network);
        listenerNetworkImage = contentView.findViewById(R.id.listener_network_img);
        listenerNetworkImage.setScaleType(ImageView.ScaleType.FIT_XY);
        listenerNetworkPlay = contentView.findViewById(R.id.listener_network_play);

        featuredLayout = contentView.findViewById(R.id.featured);
        featuredImage = contentView.findViewById(R.id.featured_img);
        featuredImage.setScaleType(ImageView.ScaleType.FIT_XY);
        featuredPlay = contentView.findViewById(R.id.featured_play);
        featuredViewMore = contentView.findViewById(R.id.featured_view_more);
        featuredTitle = contentView.findViewById(R.id.featured_title);

        newForYouLayout = contentView.findViewById(R.id.new_for_you);
        newForYouImage = contentView.findViewById(R.id.new_for_you_img);
        newForYouImage.setScaleType(ImageView.ScaleType.FIT_XY);

        popularLayout = contentView.findViewById(R.id.popular);
        popularImage = contentView.findViewById(R.id.popular_img);
        popularImage.setScaleType(ImageView.ScaleType.FIT_XY);

        titleView.setText(resources.getString(R.string.Napster).toUpperCase());
        moreButton.setVisibility(View.VISIBLE);
        // The more button is sized to its content, overriding the layout's dimensions.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) moreButton.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        moreButton.setLayoutParams(params);
        style(contentView);
        View headerView = View.inflate(getActivity(), R.layout.rhapsody_slidemenu_header, null);
        slideMenuList.addHeaderView(headerView, null, false);
        loginUsernameView.setText(loginInfo.username);

        menuAdapter = new MenuAdapter();
        slideMenuList.setAdapter(menuAdapter);

        slideMenuUsername = headerView.findViewById(R.id.slidemenu_login_username);
        logoutView = headerView.findViewById(R.id.logout);
        logoutView.setText(resources.getString(R.string.sourcemanage_iheart_custom_011).toLowerCase());
        slideMenuUsername.setText(loginInfo.username);
    }

    /**
     * Must run after setupViews, since every view it touches is found there.
     */
    @Override
    public final void setupListeners() {
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        slideMenuButton.setOnClickListener(clickListener);
        logoutView.setOnClickListener(clickListener);
        slideMenuLayout.setOnClickListener(clickListener);
        slideMenuList.setOnItemClickListener(new MainMenuItemClickListener(this));
        listenerNetworkLayout.setOnClickListener(clickListener);
        listenerNetworkPlay.setOnClickListener(clickListener);
        featuredLayout.setOnClickListener(clickListener);
        featuredPlay.setOnClickListener(clickListener);
        featuredViewMore.setOnClickListener(clickListener);
        featuredTitle.setOnClickListener(clickListener);
        newForYouLayout.setOnClickListener(clickListener);
        popularLayout.setOnClickListener(clickListener);
    }

    /**
     * The bottom player footer is hidden on creation, and data loading is posted through the
     * handler 150 ms later rather than run at once.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BottomPlayFragment.setFooterVisible(false);

        this.handler.postDelayed(new LoadMissingDataRunnable(this), 150L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // loginInfo is read from LoginStore for this fragment's source only when it is not already
        // set.
        if (loginInfo == null) {
            LoginStore.getInstance();
            loginInfo = LoginStore.loadLoginInfo(sourceName);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("RHAPSODY", tag + "  onCreateView");

        // contentView survives view recreation, so views are found, listeners set and the theme
        // applied only on first creation; later calls return the same view.
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.frag_rhapsody_main, null);
            this.setupViews();
            this.setupListeners();
            this.applyTheme();
        }

        return this.contentView;
    }

    @Override
    public final void onDestroy() {
        // Clears RhapsodyCache, where CategoryListCallback stored the extra genres, and stops the
        // rotation thread so it does not outlive the fragment.
        super.onDestroy();
        RhapsodyCache.getInstance().clear();

        if (rotateThread != null) {
            rotateThread.stopRotation();
            rotateThread = null;
        }
    }
}
