/*
 * Shows the device's favourite tracks as a list under a banner header with a play toggle.
 * onCreateView inflates the layout, and initViews finds every view and builds the header; only
 * after that do the listeners and applyTheme run, because both read those fields.
 * onActivityCreated calls loadFavorites, which calls refreshList to set the empty state, play icon
 * and blurred banner, then puts the favourites from musicDb into a new SongSearchAdapter. A
 * fragment-hide MenuEvent posts a RefreshRunnable that repeats the load. The small listener
 * classes hold this fragment and read its package-private fields and methods.
 */
package com.galsaza.view.pagesmsccontent.favorite;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.AppConfig;
import config.LayoutConfig;
import config.ThemeColors;

import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.image.loader.BitmapCallback;
import com.image.loader.ImageLoader;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.ListViewMode;
import com.galsaza.adapter.SongSearchAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.event.EventType;
import com.galsaza.utils.HtmlUtils;
import com.galsaza.utils.InputMethodUtils;
import com.galsaza.view.pagesmsccontent.BaseFragment;

import java.util.List;
import java.util.Observable;

public final class FavoriteFragment extends BaseFragment {
    ListView listView;
    TextView titleView;
    Button backButton;
    Button moreButton;
    /**
     * Shows the empty placeholder only on non-phone layouts; phone layouts use emptyLayout and
     * emptyTextView instead.
     */
    TextView emptyLabel = null;
    View emptyLayout;
    TextView emptyTextView;
    ImageView emptyImage;
    View headerView = null;
    /**
     * Set in initViews and later written by BannerImageCallback with the error banner or the
     * blurred album art.
     */
    ImageView headerBgImage = null;
    ImageView playButton = null;
    ImageView presetButton = null;
    /**
     * Holds the string resource in its original case; only the title view shows it upper-cased.
     */
    String title = "";
    /**
     * Created when the fragment is constructed, so it posts to the looper of that thread; update
     * uses it to defer reloads.
     */
    Handler handler = new Handler();
    TextView emptyTipView2, emptyTipView3;

    /**
     * App-wide Resources taken in initViews; applyTheme and refreshList read it, so they must run
     * after initViews.
     */
    private Resources resources = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout params on the XML root are not applied.
        rootView = inflater.inflate(R.layout.frag_menu_favorite, null);

        // Must run first: the listener bindings and applyTheme below all read views that initViews
        // looks up.
        this.initViews();

        moreButton.setOnClickListener(new EmptyClickListener(this));
        bindBackClick(backButton);

        applyTheme();

        return rootView;
    }

    @Override
    public final void initViews() {

        this.resources = WAApplication.instance.getResources();
        this.listView = rootView.findViewById(R.id.vlist);
        this.titleView = rootView.findViewById(R.id.vtitle);
        this.backButton = rootView.findViewById(R.id.vback);
        this.moreButton = rootView.findViewById(R.id.vmore);
        this.emptyLayout = rootView.findViewById(R.id.emtpy_layout);
        this.emptyTextView = rootView.findViewById(R.id.emtpy_textview);
        this.emptyLabel = rootView.findViewById(R.id.id_lable_empty);
        this.emptyImage = rootView.findViewById(R.id.img_empty);
        this.title = this.getString(R.string.title_favourite);
        // Only the displayed text is upper-cased; the title field keeps the resource's case.
        this.titleView.setText(title.toUpperCase());
        this.moreButton.setVisibility(View.INVISIBLE);


        style(rootView);


        // list header layout
        LayoutInflater headerInflater = LayoutInflater.from(this.getActivity());
        headerView = headerInflater.inflate(R.layout.item_favorite_head_layout, null);
        // The header is as wide as the screen and two fifths as tall, with integer math; a 1080 px
        // screen gives 1080 * 2 / 5 = 432 px, and a 1081 px screen gives 2162 / 5 = 432 px as
        // well.
        headerView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5));
        headerBgImage = headerView.findViewById(R.id.vhead_favorite_bg);
        playButton = headerView.findViewById(R.id.vplay);
        presetButton = headerView.findViewById(R.id.vpreset);


        emptyTipView2 = rootView.findViewById(R.id.emtpy_textview_tip2);
        // The img tag sits between two string resources, and Html.fromHtml asks the image getter
        // from HtmlUtils to supply the drawable drawn inline.
        String tip2 = WAApplication.instance.getString(R.string.favorites_txt_001) + " <img src='2130838841'/> " + WAApplication.instance.getString(R.string.favorites_txt_002);
        emptyTipView2.setText(Html.fromHtml(tip2, HtmlUtils.getImageGetter(getActivity()), null));

        emptyTipView3 = rootView.findViewById(R.id.emtpy_textview_tip3);
        String tip3 = WAApplication.instance.getString(R.string.favorites_txt_003) + " <img src='2130838842'/> " + WAApplication.instance.getString(R.string.favorites_txt_004);
        emptyTipView3.setText(Html.fromHtml(tip3, HtmlUtils.getImageGetter(getActivity()), null));

        playButton.setOnClickListener(new PlayToggleListener(this));
        presetButton.setOnClickListener(new QueueAllListener(this));

        // The header is added before any adapter is set. Once a header exists, ListView wraps its
        // adapter in a HeaderViewListAdapter, which is why resetAdapter and ItemPlayListener
        // unwrap it.
        this.listView.addHeaderView(headerView);

        // Phone layouts show the placeholder text in emtpy_textview, and other layouts show it in
        // emptyLabel.
        if (LayoutConfig.isPhone) {
            if (rootView != null) {
                View emptyText = rootView.findViewById(R.id.emtpy_textview);
                if (emptyText != null) {
                    ((TextView) emptyText).setText(R.string.empty_place_holder);
                }
            }
        } else {
            this.emptyLabel.setText(resources.getString(R.string.empty_place_holder));
        }
    }

    @Override
    public final void applyTheme() {
        // The preset button is hidden in all three theme branches.
        presetButton.setVisibility(View.GONE);
        RelativeLayout contentLayout = rootView.findViewById(R.id.vcontent);
        // Dark theme tints the empty-state icon only when AppConfig.hasTintIcons is set. The last
        // branch always tints it, using the default tint colour.
        if (AppConfig.isDarkTheme) {
            RelativeLayout header = rootView.findViewById(R.id.vheader);
            header.setBackgroundColor(ThemeColors.headerBg);
            contentLayout.setBackgroundColor(resources.getColor(R.color.content_bg));
            emptyLabel.setTextColor(ThemeColors.textColor);
            if (emptyLayout != null)
                emptyLayout.setBackgroundColor(ThemeColors.contentBg);
            if (emptyTextView != null)
                emptyTextView.setTextColor(ThemeColors.textColor);

            if (AppConfig.hasTintIcons) {
                Drawable drawEmptyImage = DrawableLoader.load("sourcemanage_favourite_001_an");
                if (drawEmptyImage != null) {
                    // The result can be null, so it is checked again before it is tinted.
                    drawEmptyImage = DrawableUtils.mutate(drawEmptyImage);
                    if (drawEmptyImage != null)
                        DrawableCompat.setTint(drawEmptyImage, ThemeColors.iconTint);
                    if (emptyImage != null)
                        emptyImage.setImageDrawable(drawEmptyImage);
                }
            }

        } else if (AppConfig.isLightTheme) {
            // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_20));
            emptyTipView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_15));
            emptyTipView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_15));
            if (emptyTextView != null) {
                emptyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            }

            RelativeLayout header = rootView.findViewById(R.id.vheader);
            header.setBackgroundColor(ThemeColors.headerBg);
            contentLayout.setBackgroundColor(resources.getColor(R.color.content_bg));
            emptyLabel.setTextColor(ThemeColors.textColor);
            if (emptyLayout != null)
                emptyLayout.setBackgroundColor(ThemeColors.contentBg);
            listView.setBackgroundColor(ThemeColors.contentBg);
            // Only the light theme sets the play button to visible here.
            playButton.setVisibility(View.VISIBLE);

        } else {
            contentLayout.setBackgroundColor(ThemeColors.contentBg);
            emptyLabel.setTextColor(ThemeColors.textColor);
            if (emptyLayout != null)
                emptyLayout.setBackgroundColor(ThemeColors.contentBg);
            if (emptyTextView != null)
                emptyTextView.setTextColor(ThemeColors.textColor);

            @ColorInt int iconTint = ThemeColors.iconTintDefault;

            Drawable drawEmptyImage = DrawableLoader.load("sourcemanage_favourite_001_an");
            if (drawEmptyImage != null)
                drawEmptyImage = DrawableUtils.mutate(drawEmptyImage);
            if (drawEmptyImage != null)
                DrawableCompat.setTint(drawEmptyImage, iconTint);
            if (emptyImage != null)
                emptyImage.setImageDrawable(drawEmptyImage);
        }

    }

    /**
     * Does nothing until initViews has set listView. It refreshes the empty state, play icon and
     * banner first, then builds a new adapter from a fresh query of the favourites folder.
     */
    public final void loadFavorites() {
        if (this.listView != null) {


            this.refreshList();


            // The empty-state check is repeated on this fresh list before it is handed to the
            // adapter.
            List<AlbumInfo> queue = musicDb.getItemsByFolder("@Favorite5_@_2_@_0Default");
            if (queue.size() == 0) {
                if (LayoutConfig.isPhone) {
                    setEmptyVisible(rootView, true);
                } else {
                    emptyLabel.setVisibility(View.VISIBLE);
                }
            } else {
                if (LayoutConfig.isPhone) {
                    setEmptyVisible(rootView, false);
                } else {
                    emptyLabel.setVisibility(View.GONE);
                }
            }
            SongSearchAdapter adapter = new SongSearchAdapter(this.getActivity());

            // The light theme shows favourites as a grid; every other theme shows them as a list.
            if (AppConfig.isLightTheme)
                adapter.setLayoutType(ListViewMode.GRID);
            else
                adapter.setLayoutType(ListViewMode.LIST);

            adapter.setItems(queue);
            // A tap on an item's menu opens the song options through SongsLoadedListener, and a
            // tap on the item itself plays the favourites from that index through
            // ItemPlayListener.
            adapter.setMoreListener(new SongsLoadedListener(this));
            adapter.setItemClickListener(new ItemPlayListener(this));
            // Because the header was added first, getAdapter later returns the
            // HeaderViewListAdapter wrapper rather than this adapter.
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            listView.postInvalidate();
        }
    }


    /**
     * Sets the empty state from the favourites folder and updates the header. When the folder is
     * not empty and a device is active, it shows the list, sets the play icon and starts the
     * banner load. When the folder is empty, it hides the list and shows the placeholder. If the
     * folder is not empty but no device is active, list visibility and the banner stay as they
     * were.
     */
    private void refreshList() {
        List<AlbumInfo> queue = musicDb.getItemsByFolder("@Favorite5_@_2_@_0Default");
        if (queue.size() == 0) {
            if (LayoutConfig.isPhone) {
                setEmptyVisible(rootView, true);
            } else {
                emptyLabel.setVisibility(View.VISIBLE);
            }

        } else {
            if (LayoutConfig.isPhone) {
                setEmptyVisible(rootView, false);
            } else {
                emptyLabel.setVisibility(View.GONE);
            }
        }

        if (queue.size() > 0) {
            DeviceItem devInfo = WAApplication.instance.activeDevice;
            if (devInfo != null) {
                PlayerStatus ps = devInfo.playerStatus;

                this.listView.setVisibility(View.VISIBLE);

                // The icon follows the device's status only when the current track is one of the
                // favourites; otherwise it is drawn as stopped.
                if (isCurrentlyPlaying()) {
                    updatePlayButton(ps.getPlayStatus());
                } else {
                    updatePlayButton("STOPPED");
                }

                // The banner is requested at screen width by the header-height dimension. It uses
                // retries, the global banner as placeholder and error image, and the SOURCE disk
                // cache policy.
                ImageSize size = new ImageSize(WAApplication.instance.screenWidth, (int) getResources().getDimension(R.dimen.ttpod_header_height));
                ImageRequestBuilder builder = ImageRequestBuilder.of(ImageLoader.instance)
                        .configure().retry()
                        .placeholder(R.drawable.global_banner)
                        .error(R.drawable.global_banner).cachePolicy(ImageDiskCachePolicy.SOURCE)
                        .size(size).build();

                // Reached only when the list above was not empty, so element 0 exists; the first
                // favourite's album art becomes the banner.
                String portrait = musicDb.getItemsByFolder("@Favorite5_@_2_@_0Default").get(0).albumArtUri;

                BitmapCallback callback = new BannerImageCallback(this);
                ImageLoader.load(getContext(), portrait, builder, callback);
            }
        } else {
            // The list is hidden so that only the empty placeholder shows.
            if (this.headerView != null) {
                this.listView.setVisibility(View.GONE);
            }
            if (LayoutConfig.isPhone) {
                if (rootView != null) {
                    View emptyText = rootView.findViewById(R.id.emtpy_textview);
                    if (emptyText != null) {
                        ((TextView) emptyText).setText(R.string.empty_place_holder);
                    }
                }
                setEmptyVisible(rootView, true);
            } else {
                this.emptyLabel.setText(resources.getString(R.string.empty_place_holder));
                this.emptyLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns true only when the active device's current track matches a favourite on artist,
     * album and title together. For example, a playing track by artist A on album B with title C
     * matches a favourite only if all three fields are equal. It returns false when there is no
     * active device or no player status.
     */
    final boolean isCurrentlyPlaying() {
        boolean isPlaying = false;
        DeviceItem devInfo = WAApplication.instance.activeDevice;
        if (devInfo != null) {
            PlayerStatus ps = devInfo.playerStatus;
            if (ps != null) {
                String playingArtist = ps.currentTrack.artist;
                String playingAlbum = ps.currentTrack.album;
                String playingSong = ps.currentTrack.title;
                for (int i = 0; i < musicDb.getItemsByFolder("@Favorite5_@_2_@_0Default").size(); i++) {
                    AlbumInfo track = musicDb.getItemsByFolder("@Favorite5_@_2_@_0Default").get(i);
                    if (playingArtist.equals(track.artist) && playingAlbum.equals(track.album) && playingSong.equals(track.title)) {
                        isPlaying = true;
                        break;
                    }
                }
            }
        }
        return isPlaying;
    }

    @Override
    public final void setEmptyVisible(View view, boolean visible) {
        if (view != null) {
            View v = view.findViewById(R.id.emtpy_layout);
            if (v != null) {
                if (visible)
                    v.setVisibility(View.VISIBLE);
                else
                    v.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final void bindListeners() {
        moreButton.setOnClickListener(new EmptyClickListener(this));
        bindBackClick(backButton);
    }

    /**
     * Maps the device status to the play button background; STOPPED and PAUSED_PLAYBACK share one
     * drawable. An unknown status leaves the background unchanged, and nothing happens until the
     * header exists. The status must not be null, because equals is called on it.
     */
    void updatePlayButton(String status) {
        if (headerView != null) {
            if (status.equals("STOPPED")) {
                playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
            } else if (status.equals("PLAYING")) {
                playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
            } else if (status.equals("PAUSED_PLAYBACK")) {
                playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
            }
        }
    }

    /**
     * Like the check in refreshList, but it matches the current track to a favourite by playUri
     * alone. It does nothing when no device is active.
     */
    public final void updatePlayState() {
        boolean isPlaying = false;
        DeviceItem devInfo = WAApplication.instance.activeDevice;
        if (devInfo != null) {
            PlayerStatus ps = devInfo.playerStatus;
            for (int i = 0; i < musicDb.getItemsByFolder("@Favorite5_@_2_@_0Default").size(); i++) {
                if (ps.currentTrack.playUri.equals(musicDb.getItemsByFolder("@Favorite5_@_2_@_0Default").get(i).playUri)) {
                    isPlaying = true;
                    break;
                }
            }
            if (isPlaying) {
                updatePlayButton(ps.getPlayStatus());
            } else {
                updatePlayButton("STOPPED");
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The favourites load here because building the adapter needs the hosting activity.
        this.loadFavorites();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        InputMethodUtils.clearInputMethodLeak(this.getActivity());
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Only a MenuEvent of type TYPE_FRAGMENT_HIDE triggers a reload; any other data is ignored.
     * Posting the reload to the handler runs it later on the handler's looper rather than inside
     * this callback.
     */
    @Override
    public final void update(Observable observable, Object data) {
        if (data instanceof MenuEvent) {
            MenuEvent menuEvent = (MenuEvent) data;

            // fragment hide
            if (menuEvent.getType() == EventType.TYPE_FRAGMENT_HIDE
                    && handler != null) {
                handler.post(new RefreshRunnable(this));
            }

        }
    }

    @Override
    public final void resetAdapter() {
        super.resetAdapter();

        SongSearchAdapter adapter;
        if (listView.getAdapter() instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headAdapter = (HeaderViewListAdapter) listView.getAdapter();
            adapter = (SongSearchAdapter) headAdapter.getWrappedAdapter();
        } else {
            adapter = (SongSearchAdapter) listView.getAdapter();
        }

        // The existing adapter takes the current favourites.
        adapter.setItems(musicDb.getItemsByFolder("@Favorite5_@_2_@_0Default"));

        this.refreshList();

        adapter.notifyDataSetChanged();
    }
}
