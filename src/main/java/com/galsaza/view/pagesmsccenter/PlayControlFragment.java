/*
 * Shows and drives playback for the application's active device: it reads the PlayerStatus of
 * WAApplication.instance.activeDevice, decides from the track source which transport controls are
 * enabled, and loads cover art. It also shows elapsed and total time, lets the user change volume
 * and play mode, and keeps the favorite icon in step for local, TuneIn, vTuner, Douban and
 * iHeartRadio sources. Updates arrive two ways: update() receives PlayerNotifier events and posts
 * matching runnables to handler, and a broadcast receiver is registered between onResume and
 * onPause. refreshUI is the full redraw, run on each resume, and UpdateAllRunnable is posted
 * shortly after the fragment becomes visible. Shared state ties these together: cachedAlbumInfo
 * stops the same cover from reloading, layoutMode picks which image view receives art, and
 * resources must be set in onCreate before any icon helper runs.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

import com.imageloader.core.DisplayImageOptions;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.skin.DrawableUtils;
import com.views.view.CircleImageView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.AlbumInfoDao;
import com.galsaza.action.douban.DoubanRequests;
import com.galsaza.action.iheartradio.IHeartRadioLoginManager;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.DoubanAlbumInfo;
import com.galsaza.model.TimeUtils;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.model.player.PlayerEvent;
import com.galsaza.model.player.PlayerEventType;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.seekbar.SeekBarController;
import com.galsaza.service.seekbar.SeekListener;
import com.galsaza.utils.LocaleUtils;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;

import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/*
 * 播放控制
 */
public final class PlayControlFragment extends Fragment implements Observer {
    Button backButton, collapseButton;
    private View rootView;

    RelativeLayout imagesLayout = null;
    CircleImageView rotateCover = null, circleImage = null;
    ImageView ihrImage = null;
    private ImageView sourceIcon;
    private TextView sourceTitle;
    private TextView qualityView = null;
    private RelativeLayout songTimeBox;
    ImageView shadowView;
    private ImageView shadowPercentView;

    /**
     * Set in onCreate from the application object rather than the activity; every icon helper and
     * every drawable built in refreshUI dereferences it, so none of them may run before onCreate.
     */
    Resources resources = null;

    /**
     * Target for all UI work posted from update(), network callbacks and image loads, and the
     * timer for hideVolumeRunnable and the 30-second Douban timeouts; the static helpers below
     * reach it through the fragment.
     */
    Handler handler = new PlaylistMessageHandler(this);
    /**
     * Tracks whether playReceiver is currently registered, so onResume registers it once and
     * onPause unregisters it only when it was registered; unregistering an unknown receiver would
     * throw.
     */
    boolean receiverRegistered = false;
    BroadcastReceiver playReceiver = new PlayerStatusReceiver(this);
    /**
     * Holds the track whose cover was last requested; refreshUI compares title, album and creator
     * against it to skip repeat loads, and sets it to null when the device reports no metadata so
     * the next real track always reloads.
     */
    private AlbumInfo cachedAlbumInfo = new AlbumInfo();
    private TextView singerNameView;
    private TextView songNameView;
    private TextView titleView;
    TextView timeTick;
    private TextView timeTotal;
    SeekBar timeSeek;
    ImageView favoriteButton;
    ImageView modeButton;
    ImageView prevButton;
    ImageView playButton;
    ImageView nextButton;
    ImageView moreButton;
    ImageView songListButton;
    LinearLayout volumeBox;
    private ImageView volumeBarView;
    SeekBar volumeSeek;

    LinearLayout contentLayout;
    /**
     * Created lazily by removeIHeartFavorite and then reused for every later removal request from
     * this fragment.
     */
    DelFavoriteResponseHandler fetchCallback;
    /**
     * Created lazily by handleFavorite the first time a station is added, then shared by
     * addArtistStation and saveCustomRadio calls.
     */
    AddFavoriteResponseHandler stationCallback = null;
    /**
     * Created in onCreate; answers and updates favorite membership for local and TuneIn tracks in
     * refreshUI, toggleFavorite, toggleTuneInFavorite and confirmRemoveFavorite.
     */
    AlbumInfoDao favoriteManager;

    View.OnTouchListener volumeTouchListener = new TouchInterceptListener(this);

    /**
     * Scheduled 5000 ms after the volume box opens in toggleVolumeBox; hideVolumeBar and
     * toggleVolumeBox cancel it first so a stale hide cannot close a box that was reopened.
     */
    Runnable hideVolumeRunnable = new HideViewRunnable(this);
    /**
     * Wrapped in a SeekBarController in onCreateView and attached to volumeSeek, so volume drags
     * reach this listener through that controller rather than directly.
     */
    SeekListener volumeCallback = new PlaybackEventListener(this);
    /**
     * updateSeekTime moves timeSeek's progress only while this is true, so whatever clears it
     * stops device time reports from moving the thumb.
     */
    boolean autoUpdateSeek = true;
    SeekBar.OnSeekBarChangeListener seekListener = new ProgressSeekListener(this);
    long lastSeekTime = 0;
    View.OnClickListener clickListener = new PlayControlClickListener(this);
    /**
     * URL of the most recent cover request; it is stored before ImageLoader.loadImage runs and
     * also handed to AlbumArtLoadCallback, so the callback knows which URL it was started for.
     */
    String artUrl = "";
    /**
     * Inflates the layout only once per fragment instance; on later calls the cached rootView is
     * detached from its previous parent, because a view that still has a parent cannot be added to
     * the new container.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflating with a null parent means the container's layout params are not applied
            // here; the fragment manager attaches the returned view itself.
            rootView = inflater.inflate(R.layout.frag_play_control_new, null);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();

            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // The lookups and listener bindings below run on every onCreateView call, so fields always
        // point at the views inside the current rootView, even when it is reused.
        collapseButton = (Button) rootView
                .findViewById(R.id.vcollapse);
        circleImage = (CircleImageView) rootView
                .findViewById(R.id.vcircle_img);
        rotateCover = (CircleImageView) rootView
                .findViewById(R.id.vrotate_cover);
        this.ihrImage = (ImageView) rootView.findViewById(R.id.vihr_img);
        this.sourceIcon = (ImageView) rootView.findViewById(R.id.vsource);
        this.sourceTitle = (TextView) rootView.findViewById(R.id.vsource_title);
        this.qualityView = (TextView) rootView.findViewById(R.id.vquality);
        this.songTimeBox = (RelativeLayout) rootView
                .findViewById(R.id.vsong_timebox);
        shadowView = (ImageView) rootView
                .findViewById(R.id.vshadow);
        shadowPercentView = (ImageView) rootView
                .findViewById(R.id.vshadow_percent);

        this.backButton = (Button) rootView
                .findViewById(R.id.vbtn_back);
        this.titleView = (TextView) rootView
                .findViewById(R.id.vtitle);
        this.imagesLayout = (RelativeLayout) rootView
                .findViewById(R.id.rl_images);
        this.timeTick = (TextView) rootView.findViewById(R.id.vsong_timetick);
        this.timeTotal = (TextView) rootView.findViewById(R.id.vsong_timetotal);
        this.timeSeek = (SeekBar) rootView.findViewById(R.id.vseek_time);
        this.modeButton = (ImageView) rootView
                .findViewById(R.id.vsong_mode);
        this.prevButton = (ImageView) rootView.findViewById(R.id.vsong_prev);
        this.playButton = (ImageView) rootView.findViewById(R.id.vsong_play);
        this.nextButton = (ImageView) rootView.findViewById(R.id.vsong_next);
        this.moreButton = (ImageView) rootView
                .findViewById(R.id.vsong_more);

        this.contentLayout = (LinearLayout) rootView
                .findViewById(R.id.vcontent);

        this.singerNameView = (TextView) rootView
                .findViewById(R.id.vsinger_name);
        this.songNameView = (TextView) rootView
                .findViewById(R.id.vsong_name);

        this.volumeBox = (LinearLayout) rootView
                .findViewById(R.id.vvolbox);
        this.volumeBarView = (ImageView) rootView
                .findViewById(R.id.vvolume_bar);
        this.volumeSeek = (SeekBar) rootView
                .findViewById(R.id.vseek_vol);

        this.favoriteButton = (ImageView) rootView
                .findViewById(R.id.vfavorite);
        this.songListButton = (ImageView) rootView
                .findViewById(R.id.vsong_list);

        // 按钮注册动作
        collapseButton.setOnClickListener(clickListener);
        // Ten controls share one PlayControlClickListener, so a new clickable control needs
        // registering here as well as handling in that listener.
        moreButton.setOnClickListener(clickListener);
        modeButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);
        prevButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        contentLayout.setOnClickListener(clickListener);
        songListButton.setOnClickListener(clickListener);
        favoriteButton.setOnClickListener(clickListener);

        // The time bar reports drags to seekListener directly, while the volume bar goes through
        // SeekBarController wrapping volumeCallback.
        timeSeek.setOnSeekBarChangeListener(seekListener);
        volumeSeek.setOnSeekBarChangeListener(new SeekBarController(volumeCallback));

        // 屏蔽整个view的touch事件
        rootView.setOnTouchListener(new TouchBlocker(this));

        // 注册volume捕获事件,用于方式动作穿透
        volumeBox.setOnTouchListener(volumeTouchListener);

        // LayoutHeightListener is added to the tree observer each time the view is created and is
        // called on every global layout pass of rootView.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this));

        // On tablets the time labels take the theme's selected color and the ts_15 size, the title
        // switches to the default typeface, and the back button becomes an icon with no text.
        if (AppConfig.isTablet) {
            timeTick.setTextColor(ThemeColors.selectedColor);
            timeTotal.setTextColor(ThemeColors.selectedColor);
            timeTick.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_15));
            timeTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_15));
            titleView.setTypeface(Typeface.DEFAULT);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            songNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            singerNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_15));
            backButton.setText("");
            backButton.setBackground(getResources().getDrawable(R.drawable.play_home_back_select));
            shadowPercentView.setImageResource(R.color.transparent);
        }

        return rootView;
    }

    /**
     * Cancels any pending auto-hide first so it cannot fire after the box is closed, then hides
     * the volume box and restores the volume glyph on the more button; setUserVisibleHint calls
     * this on every visibility change.
     */
    final void hideVolumeBar() {
        handler.removeCallbacks(hideVolumeRunnable);
        volumeBox.setVisibility(View.GONE);
        setViewIcon(R.drawable.select_icon_playtrl_cvtmore_vol, moreButton);
    }

    /**
     * Full redraw from the active device's PlayerStatus, and does nothing when there is no device
     * or status. The steps run in this order: header and bottom broadcasts, title, song info,
     * time, volume, the button enable matrix, the source icon, play status, layout mode, cover
     * art, play-mode icon, favorite state and finally the bar styling. layoutMode must be set
     * before the cover block because that block picks its target view from it.
     */
    final void refreshUI() {
        DeviceItem currentDeviceItem = WAApplication.instance.activeDevice;

        PlayerStatus deviceInfoExt = null;

        if (currentDeviceItem != null) {
            deviceInfoExt = currentDeviceItem.playerStatus;
        }

        if (null != deviceInfoExt) {
            if (null != getActivity()) {
                // Both broadcasts go out only while the fragment is attached, since getActivity()
                // is null after detachment.
                getActivity().sendBroadcast(new Intent("ct header alias"));
                getActivity().sendBroadcast(new Intent("bottom alias"));
            }

            updateTitle();
            updateSongInfo(deviceInfoExt);
            updateSeekTime(deviceInfoExt);

            if (volumeSeek != null) {
                volumeSeek.setProgress(deviceInfoExt.getVolume());
            }

            if (deviceInfoExt != null) {
                // The enable matrix is keyed on getTrackSource(); for SONGLIST-NETWORK,
                // RADIO-NETWORK and STATION-NETWORK it is refined by getSource(), and inside each
                // group the first matching branch wins.
                String source = deviceInfoExt.getTrackSource();

                // The seek bar is reset to enabled before the branches below, which may disable
                // it; later in this method non-iHeart, non-Alexa sources set it enabled again.
                timeSeek.setEnabled(true);

                // AirPlay allows transport and the song list, but not the play mode or favorites.
                if (source.equals("AIRPLAY")) {
                    modeButton.setEnabled(false);
                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    favoriteButton.setEnabled(false);
                    songListButton.setEnabled(true);
                } else if (source.equals("SONGLIST-LOCAL")) {
                    modeButton.setEnabled(true);
                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    songListButton.setEnabled(true);

                    // Local song lists allow favorites unless SourceNameChecks.isUsbDisk reports
                    // that getSource() names a USB disk; the TF branch below repeats the same
                    // rule.
                    if (org.teleal.cling.support.c.a.f.SourceNameChecks.isUsbDisk(deviceInfoExt
                            .getSource())) {
                        favoriteButton.setEnabled(false);
                    } else {
                        favoriteButton.setEnabled(true);
                    }
                } else if (source.equals("SONGLIST-LOCAL_TF")) {
                    modeButton.setEnabled(true);
                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    songListButton.setEnabled(true);

                    if (org.teleal.cling.support.c.a.f.SourceNameChecks.isUsbDisk(deviceInfoExt
                            .getSource())) {
                        favoriteButton.setEnabled(false);
                    } else {
                        favoriteButton.setEnabled(true);
                    }
                } else if (source.equals("")) {
                    modeButton.setEnabled(false);
                    prevButton.setEnabled(false);
                    nextButton.setEnabled(false);
                    playButton.setEnabled(true);
                    favoriteButton.setEnabled(false);
                    songListButton.setEnabled(true);
                } else if (source.equals("LINE-IN")
                        || source.equals("BLUETOOTH")
                        || source.equals("OPTICAL")) {

                    // External inputs turn off all six buttons and the time bar, and the bar's
                    // progress is reset to 0.
                    songListButton
                            .setEnabled(false);
                    modeButton.setEnabled(false);
                    prevButton.setEnabled(false);
                    nextButton.setEnabled(false);
                    playButton.setEnabled(false);
                    favoriteButton.setEnabled(false);
                    timeSeek.setEnabled(false);
                    timeSeek.setProgress(0);
                } else if (source.trim().toUpperCase().equals("SPOTIFY")) {
                    modeButton.setEnabled(false);

                    favoriteButton.setEnabled(false);

                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    songListButton.setEnabled(true);
                    if (isSpotifySource()) {
                        modeButton.setEnabled(true);
                    }
                } else if (org.teleal.cling.support.c.a.f.SourceNameChecks.isQPlay(source)) {

                    /*
                     * 可用
                     */
                    modeButton.setEnabled(false);
                    // QPlay is chosen by SourceNameChecks.isQPlay; transport and the song list are
                    // on, the play mode and favorites are off, and the AliRpc branch below uses
                    // the same settings.
                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    favoriteButton.setEnabled(false);
                    songListButton.setEnabled(true);
                } else if (org.teleal.cling.support.c.a.f.SourceNameChecks.isAliRpc(source)) {

                    /*
                     * 可用
                     */
                    modeButton.setEnabled(false);
                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    favoriteButton.setEnabled(false);
                    songListButton.setEnabled(true);
                } else if (source.equals("ALEXA")) {
                    // Alexa playback, and the Alexa Pandora branch below, disable every button and
                    // the time bar; isAlexaSource later keeps the bar disabled for both.
                    modeButton.setEnabled(false);
                    prevButton.setEnabled(false);
                    nextButton.setEnabled(false);
                    playButton.setEnabled(false);
                    favoriteButton.setEnabled(false);
                    songListButton
                            .setEnabled(false);
                    timeSeek.setEnabled(false);
                } else if (source.equals("ALEXA_PANDORA")) {
                    modeButton.setEnabled(false);
                    prevButton.setEnabled(false);
                    nextButton.setEnabled(false);
                    playButton.setEnabled(false);
                    favoriteButton.setEnabled(false);
                    songListButton
                            .setEnabled(false);
                    timeSeek.setEnabled(false);
                } else if (source.equals("SONGLIST-NETWORK")) {
                    // Network song lists are refined by getSource(); TuneIn allows only play,
                    // favorite and the song list, while most named services allow full transport.
                    String networkPlaySource = deviceInfoExt.getSource();

                    if (org.teleal.cling.support.c.a.f.SourceNameChecks
                            .isTuneIn(networkPlaySource)) {
                        modeButton.setEnabled(false);
                        prevButton.setEnabled(false);
                        nextButton.setEnabled(false);
                        playButton.setEnabled(true);
                        favoriteButton.setEnabled(true);
                        songListButton
                                .setEnabled(true);
                    } else {
                        if (org.teleal.cling.support.c.a.f.SourceNameChecks
                                .isLocal(networkPlaySource)) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(true);
                            songListButton.setEnabled(true);
                        } else if (org.teleal.cling.support.c.a.f.SourceNameChecks
                                .isTTPod(networkPlaySource)) {

                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(true);
                            songListButton
                                    .setEnabled(true);
                        } else if (networkPlaySource.contains("Ximalaya")) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(true);
                            songListButton
                                    .setEnabled(true);

                        } else if (networkPlaySource.contains("Qingtingfm")) {
                            // Qingtingfm and Tidal song lists keep transport and play mode but
                            // turn favorites off.
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            modeButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                            songListButton
                                    .setEnabled(true);
                        } else if (networkPlaySource.contains("Tidal")) {

                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                            songListButton
                                    .setEnabled(true);
                        } else if (networkPlaySource.contains("_RemoteLocal")) {

                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(true);
                            songListButton
                                    .setEnabled(true);
                        } else if (networkPlaySource.contains("Rhapsody")) {

                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            playButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                            songListButton
                                    .setEnabled(true);
                        } else if (networkPlaySource.contains("")) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            playButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                            songListButton
                                    .setEnabled(true);
                        } else if (networkPlaySource.contains("Deezer")) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            playButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            songListButton
                                    .setEnabled(true);

                            favoriteButton.setEnabled(false);
                        } else {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(true);
                            songListButton
                                    .setEnabled(true);
                        }
                    }
                } else if (source.equals("RADIO-NETWORK")) {
                    // When getSource() is null, or matches none of the branches below, the buttons
                    // keep whatever state the previous refresh left them in.
                    String networkPlaySource = deviceInfoExt.getSource();
                    if (networkPlaySource != null) {
                        if (networkPlaySource.contains("Douban")) {
                            prevButton.setEnabled(false);
                            modeButton.setEnabled(false);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(true);
                            songListButton
                                    .setEnabled(true);
                        } else if (networkPlaySource.contains("Pandora")) {
                            prevButton.setEnabled(false);
                            nextButton.setEnabled(true);
                            modeButton.setEnabled(false);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                            songListButton
                                    .setEnabled(true);
                        } else if (networkPlaySource.contains("TuneIn")) {
                            modeButton.setEnabled(false);
                            prevButton.setEnabled(false);

                            nextButton.setEnabled(false);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(true);
                            songListButton
                                    .setEnabled(true);
                        } else if (networkPlaySource.contains("vTuner")) {
                            modeButton.setEnabled(false);
                            prevButton.setEnabled(false);

                            nextButton.setEnabled(false);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(true);
                            songListButton
                                    .setEnabled(true);
                        } else if (networkPlaySource.contains("iHeartRadio")) {
                            // The song list is set enabled and then disabled, so for iHeartRadio
                            // radio it ends up disabled.
                            modeButton.setEnabled(false);
                            prevButton.setEnabled(false);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                            nextButton.setEnabled(true);
                            songListButton
                                    .setEnabled(true);
                            songListButton
                                    .setEnabled(false);
                        } else if (networkPlaySource
                                .equalsIgnoreCase("RadioNet")) {
                            // RadioNet is matched as the whole source string, ignoring case,
                            // unlike the substring checks around it.
                            modeButton.setEnabled(false);
                            prevButton.setEnabled(false);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                            nextButton.setEnabled(false);
                            songListButton
                                    .setEnabled(true);

                            favoriteButton.setEnabled(false);
                        } else if (networkPlaySource.contains("Qingtingfm")) {
                            modeButton.setEnabled(false);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                            prevButton.setEnabled(false);
                            nextButton.setEnabled(false);
                            songListButton
                                    .setEnabled(true);
                        } else if (org.teleal.cling.support.c.a.f.SourceNameChecks
                                .isXimalaya(networkPlaySource)) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                            songListButton
                                    .setEnabled(true);
                        }
                    }
                } else if (source.equals("STATION-NETWORK")) {
                    // Station playback follows the same pattern as network radio: null or
                    // unmatched sources leave the buttons unchanged, and iHeartRadio again ends
                    // with the song list disabled.
                    String networkPlaySource = deviceInfoExt.getSource();
                    if (networkPlaySource != null) {
                        if (networkPlaySource.contains("Douban")) {
                            prevButton.setEnabled(false);
                            playButton.setEnabled(true);
                            modeButton.setEnabled(false);
                            nextButton.setEnabled(true);
                            favoriteButton.setEnabled(true);
                            songListButton
                                    .setEnabled(true);

                        } else if (networkPlaySource.contains("Pandora")) {
                            prevButton.setEnabled(false);
                            playButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            modeButton.setEnabled(false);
                            favoriteButton.setEnabled(false);
                            songListButton
                                    .setEnabled(true);
                        } else if (networkPlaySource.contains("iHeartRadio")) {
                            modeButton.setEnabled(false);
                            prevButton.setEnabled(false);
                            songListButton
                                    .setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                            songListButton
                                    .setEnabled(false);
                        } else if (networkPlaySource.contains("TuneIn")) {
                            modeButton.setEnabled(false);
                            prevButton.setEnabled(false);
                            nextButton.setEnabled(false);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(true);
                            songListButton
                                    .setEnabled(true);
                        } else if (networkPlaySource.contains("Qingtingfm")) {
                            modeButton.setEnabled(false);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                            prevButton.setEnabled(false);
                            nextButton.setEnabled(false);
                            songListButton
                                    .setEnabled(true);
                        }else if (networkPlaySource.contains("Rhapsody")) {
                            modeButton.setEnabled(false);
                            prevButton.setEnabled(false);
                            playButton.setEnabled(true);

                            nextButton.setEnabled(true);
                            songListButton
                                    .setEnabled(true);
                            favoriteButton.setEnabled(false);
                        } else if (networkPlaySource.contains("")) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            playButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                            songListButton
                                    .setEnabled(true);
                        }else if (networkPlaySource.contains("Deezer")) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(false);
                            playButton.setEnabled(true);

                            nextButton.setEnabled(true);
                            modeButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                        }
                    }
                } else {
                    // Any other track source turns off all six buttons; the time bar keeps the
                    // enabled state set above.
                    modeButton.setEnabled(false);
                    prevButton.setEnabled(false);
                    nextButton.setEnabled(false);
                    playButton.setEnabled(false);
                    favoriteButton.setEnabled(false);
                    songListButton
                            .setEnabled(false);
                }
            }
            // The source title is filled only for iHeartRadio stations: the album name, with "
            // Radio" appended for custom stations, e.g. album "Rock" on a custom station shows
            // "Rock Radio"; every other source clears it.
            if (null != sourceIcon && null != deviceInfoExt) {
                if (isIHeartRadio()) {
                    String album = deviceInfoExt.currentTrack.album;
                    String track = isIHeartCustom() ? album + " Radio" : album;
                    this.sourceTitle.setText(track);
                } else {
                    this.sourceTitle.setText("");
                }
                // source icon
                int icon = R.drawable.icon_source_type_dlna;
                String extSource = deviceInfoExt.getSource();
                if (extSource == null) {
                    icon = R.drawable.icon_source_type_dlna;
                } else if (extSource.contains("_RemoteLocal")) {
                    icon = R.drawable.icon_source_type_phone;
                } else if (extSource.contains("USBDiskQueue")) {
                    icon = R.drawable.icon_source_type_usb;
                } else if (extSource.contains("MyFavouriteQueue")) {
                    icon = R.drawable.icon_source_type_dlna;
                } else if (extSource.equalsIgnoreCase("RadioNet")) {
                    icon = R.drawable.sourcemanage_sourcehome_025_selected;
                } else if (extSource.contains(org.teleal.cling.support.c.a.f.SourceNames.TTPOD)) {
                    icon = R.drawable.sourcemanage_sourcehome_004_selected;
                } else if (extSource.contains(org.teleal.cling.support.c.a.f.SourceNames.TTPOD_SEARCH)) {
                    icon = R.drawable.sourcemanage_sourcehome_004_selected;
                } else if (extSource.contains("TuneIn")) {
                    icon = R.drawable.sourcemanage_sourcehome_006_selected;
                } else if (extSource.contains("vTuner")) {
                    icon = R.drawable.sourcemanage_sourcehome_018_selected;
                } else if (extSource.contains("Douban")) {
                    icon = R.drawable.sourcemanage_sourcehome_007_selected;
                } else if (extSource.contains("Pandora")) {
                    icon = R.drawable.sourcemanage_sourcehome_005_selected;
                } else if (extSource.contains("Ximalaya")) {
                    icon = R.drawable.sourcemanage_sourcehome_009_selected;
                } else if (extSource.toUpperCase().contains("SPOTIFY")) {
                    icon = R.drawable.sourcemanage_sourcehome_010_selected;
                } else if (extSource.contains("iHeartRadio")) {
                    icon = R.drawable.sourcemanage_sourcehome_008_selected;
                } else if (org.teleal.cling.support.c.a.f.SourceNameChecks.isQPlay(extSource)) {
                    icon = R.drawable.sourcemanage_sourcehome_012_selected;
                } else if (extSource.contains("Qingtingfm")) {
                    icon = R.drawable.sourcemanage_sourcehome_011_selected;
                } else if (extSource.contains("QPLAY")) {
                    icon = R.drawable.sourcemanage_sourcehome_012_selected;
                } else if (extSource.contains("Tidal")) {
                    icon = R.drawable.sourcemanage_sourcehome_013_selected;
                } else if (extSource.contains("Rhapsody")) {
                    icon = R.drawable.sourcemanage_sourcehome_016_selected;
                } else if (extSource.contains("")) {
                    icon = R.drawable.sourcemanage_sourcehome_022_selected;
                } else if (extSource.contains("Deezer")) {
                    icon = R.drawable.sourcemanage_sourcehome_024_selected;
                }
                // 当播放DLNA的时候,从TrackSource取出具体数据
                else if (extSource.trim().length() == 0) {
                    String trackSource = deviceInfoExt.getTrackSource();
                    if (trackSource.equals("AIRPLAY")) {
                        icon = R.drawable.icon_source_type_airplay;
                    } else if (trackSource.equals("BLUETOOTH")) {
                        icon = R.drawable.icon_source_type_bt;
                    } else if (trackSource.equals("LINE-IN")) {
                        icon = R.drawable.icon_source_type_line_in;
                    } else if (trackSource.equals("SECORD_LINEIN")) {
                        icon = R.drawable.sourcemanage_sourcehome_linein2_selected;
                    } else if (trackSource.toUpperCase().equals("")) {
                        icon = R.drawable.sourcemanage_sourcehome_radio_selected;
                    } else if (trackSource.equals("SONGLIST-LOCAL_TF")) {
                        icon = R.drawable.icon_source_type_usb;
                    } else if (trackSource.equals("OPTICAL")) {
                        icon = R.drawable.icon_source_type_optical;
                    } else if (trackSource.toUpperCase().equals("UDISK")) {
                        icon = R.drawable.icon_source_type_usb;
                    } else if (trackSource.toUpperCase().equals("SPOTIFY")) {
                        icon = R.drawable.sourcemanage_sourcehome_010_selected;
                    } else if (org.teleal.cling.support.c.a.f.SourceNameChecks
                            .isAliRpc(trackSource)) {
                        icon = R.drawable.icon_source_type_alirpc;
                    }
                }

                // Both branches apply the icon; they differ only on tablets, where the generic
                // DLNA icon is hidden with INVISIBLE, which keeps its layout space, and any
                // specific icon is shown.
                if (icon != R.drawable.icon_source_type_dlna) {

                    if (AppConfig.isTablet) {
                        sourceIcon.setVisibility(View.VISIBLE);
                    }
                    setSourceIcon(icon);
                } else {
                    if (AppConfig.isTablet) {
                        sourceIcon.setVisibility(View.INVISIBLE);
                    }
                    setSourceIcon(icon);
                }

            }
            // Play status is applied before the cover views are switched; on tablets it posts a
            // rotation command to handler.
            updatePlayStatus(deviceInfoExt);

            // 切换播放界面的封面、背景
            if (isIHeartRadio()) {
                // Mode 1 shows the square ihrImage with both shadow layers, mode 2 shows ihrImage
                // without shadows, and mode 0 shows the rotating and circular covers; the mode is
                // stored for the cover loading below.
                layoutMode = 1;

                // 封面、背景
                shadowView.setVisibility(View.VISIBLE);
                shadowPercentView.setVisibility(View.VISIBLE);
                rotateCover.setVisibility(View.GONE);
                circleImage.setVisibility(View.GONE);
                ihrImage.setVisibility(View.VISIBLE);
            } else if (isSpotifySource()) {
                layoutMode = 2;

                // 封面、背景
                shadowView.setVisibility(View.GONE);
                shadowPercentView.setVisibility(View.GONE);
                rotateCover.setVisibility(View.GONE);
                circleImage.setVisibility(View.GONE);
                ihrImage.setVisibility(View.VISIBLE);
            } else {
                layoutMode = 0;

                // 封面、背景
                shadowView.setVisibility(View.VISIBLE);
                shadowPercentView.setVisibility(View.VISIBLE);
                rotateCover.setVisibility(View.VISIBLE);
                circleImage.setVisibility(View.VISIBLE);
                ihrImage.setVisibility(View.GONE);
            }

            // When the title, artist and album are all empty, the cache is dropped and
            // ImageUpdateRunnable is posted for the view chosen by layoutMode, while the other
            // view's image and background are cleared so the previous track's art does not linger.
            if (TextUtils.isEmpty(deviceInfoExt.currentTrack.title)
                    && TextUtils.isEmpty(deviceInfoExt.currentTrack.artist)
                    && TextUtils.isEmpty(deviceInfoExt.currentTrack.album)) {

                if (cachedAlbumInfo != null) {
                    cachedAlbumInfo = null;
                }

                ImageView imgForLoad = null;
                if (layoutMode == 0) {
                    imgForLoad = circleImage;
                    ihrImage.setImageDrawable(null);
                    ihrImage.setBackgroundDrawable(null);
                } else if (layoutMode == 1 || layoutMode == 2) {
                    imgForLoad = ihrImage;
                    circleImage.setImageDrawable(null);
                    circleImage.setBackgroundDrawable(null);
                }

                final ImageView imgForLoad2 = imgForLoad;

                handler.post(new ImageUpdateRunnable(this, imgForLoad2));
            } else {
                // 避免多次加载同一首歌曲
                AlbumInfo deviceCurAlbumInfo = deviceInfoExt.currentTrack;
                // A reload happens only when the cache is empty or the title, album or creator
                // changed; e.g. the same title and album with a new creator reloads, while a null
                // currentTrack counts as cached and loads nothing.
                boolean cached = true;

                if (deviceCurAlbumInfo == null) {
                    cached = true;
                } else if (cachedAlbumInfo == null) {

                    cachedAlbumInfo = new AlbumInfo();
                    cachedAlbumInfo.copyFrom(deviceCurAlbumInfo);

                    cached = false;
                } else if (!(cachedAlbumInfo.title.equals(deviceCurAlbumInfo.title)
                        && cachedAlbumInfo.album.equals(deviceCurAlbumInfo.album)
                        && cachedAlbumInfo.creator.equals(deviceCurAlbumInfo.creator)))

                {
                    cachedAlbumInfo.copyFrom(deviceCurAlbumInfo);

                    cached = false;
                }

                if (!cached) {
                    ImageView imgForLoad = null;
                    if (layoutMode == 0) {
                        imgForLoad = circleImage;
                    } else if (layoutMode == 1 || layoutMode == 2) {
                        imgForLoad = ihrImage;
                    }

                    final ImageView imgForLoad2 = imgForLoad;

                    // Covers are center-cropped without animation, the source image is kept in the
                    // disk cache, and the per-source default cover from getDefaultCoverRes is
                    // shown both while loading and on error.
                    DisplayImageOptions options = DisplayImageOptions.newBuilder(ImageLoader.instance)
                            .centerCrop()
                            .dontAnimate()
                            .diskCachePolicy(ImageDiskCachePolicy.SOURCE)
                            .placeholder(getDefaultCoverRes())
                            .error(getDefaultCoverRes())
                            .build();

                    // artUrl is stored before the request so the callback receives the URL that
                    // was asked for; the application context is taken from getActivity(), so this
                    // path needs the fragment attached.
                    artUrl = deviceInfoExt.currentTrack.albumArtUri;
                    ImageLoader.loadImage(getActivity().getApplicationContext(),
                            artUrl,
                            options,
                            new AlbumArtLoadCallback(this, artUrl, imgForLoad2));
                }
            }

            if (null != deviceInfoExt) {
                // Spotify uses modes 0, 2, 3 and 4; non-Spotify uses 0, 1 and 2, and 3 is mapped
                // to 2, shuffle. Any other value is rewritten on the status object, e.g. mode 1
                // under Spotify becomes 0 with the list-loop icon.
                if (isSpotifySource()) {
                    if (modeButton != null) {
                        int mode = deviceInfoExt.getPlayMode();
                        switch (mode) {
                            case 0:
                                setLoopModeIcon(R.drawable.select_icon_playtrl_cvtlooplist);
                                break;
                            case 2:
                                setLoopModeIcon(R.drawable.select_icon_playtrl_cvtloopshufflelist);
                                break;
                            case 3:
                                setLoopModeIcon(R.drawable.select_icon_playtrl_cvtshuffle);
                                break;
                            case 4:
                                setLoopModeIcon(R.drawable.select_icon_playtrl_cvtloopsingle_x);
                                break;
                            default:
                                deviceInfoExt.applyPlayMode(0);
                                setLoopModeIcon(R.drawable.select_icon_playtrl_cvtlooplist);
                                break;
                        }
                    }
                } else {
                    if (modeButton != null) {
                        int mode = deviceInfoExt.getPlayMode();
                        switch (mode) {
                            case 0:
                                setViewIcon(R.drawable.select_icon_playtrl_cvtlooplist, modeButton);
                                break;
                            case 1:
                                setViewIcon(R.drawable.select_icon_playtrl_cvtloopsingle, modeButton);
                                break;
                            case 2:
                                setViewIcon(R.drawable.select_icon_playtrl_cvtshuffle, modeButton);
                                break;
                            case 3:
                                deviceInfoExt.applyPlayMode(2);
                                setViewIcon(R.drawable.select_icon_playtrl_cvtshuffle, modeButton);
                                break;
                            default:
                                deviceInfoExt.applyPlayMode(0);
                                setViewIcon(R.drawable.select_icon_playtrl_cvtlooplist, modeButton);
                                break;
                        }
                    }
                }
            }
            // Favotrite
            if (null != deviceInfoExt) {
                // iHeartRadio favorites are resolved through handleFavorite(false); Douban reads
                // songLike, where "1" means liked, "0" not liked, and any other value leaves the
                // icon alone. vTuner asks for a token first, and other sources look up
                // favoriteManager, with TuneIn keyed by station.
                if (isIHeartRadio()) {
                    handleFavorite(false);
                } else {
                    String source = deviceInfoExt.getSource();
                    if (org.teleal.cling.support.c.a.f.SourceNameChecks.isDouban(source)) {
                        /*
                         * 豆瓣，更新添加喜欢
                         */
                        if (deviceInfoExt.currentTrack instanceof DoubanAlbumInfo) {
                            DoubanAlbumInfo info = (DoubanAlbumInfo) deviceInfoExt.currentTrack;
                            if (this.favoriteButton.isEnabled()) {
                                String isFav = info.songLike;
                                if (isFav.trim().equals("1")) {
                                    setFavoriteState(1);
                                } else if (isFav.trim().equals("0")) {
                                    setFavoriteState(0);
                                }
                            } else {
                                setFavoriteState(-1);
                            }

                        }
                    } else if (org.teleal.cling.support.c.a.f.SourceNameChecks
                            .isVTuner(source)) {
                        /*
                         * vTuner,更新添加喜欢
                         */
                        long mediumID = deviceInfoExt.currentTrack.songId;
                        // FavoriteFetchCallback receives the track's songId, so the vTuner
                        // favorite check can run once the token request answers.
                        VtunerRequests.getToken(new FavoriteFetchCallback(
                                this, mediumID));
                    } else {
                        // The lookup below runs after playUri has been overwritten with
                        // getAlbumCover(), so favoriteManager sees that value on the track.
                        String quickPlayId = deviceInfoExt.getAlbumCover();
                        deviceInfoExt.currentTrack.playUri = quickPlayId;
                        boolean fav;
                        if (org.teleal.cling.support.c.a.f.SourceNameChecks
                                .isTuneIn(source)) {
                            fav = favoriteManager
                                    .isTuneInStation(deviceInfoExt.currentTrack);
                        } else {
                            fav = favoriteManager.isFavorite(deviceInfoExt.currentTrack);
                        }

                        // A disabled favorite button always shows the unavailable icon (-1),
                        // whatever the lookup returned.
                        if (this.favoriteButton.isEnabled()) {
                            if (fav) {
                                setFavoriteState(1);
                            } else {
                                setFavoriteState(0);
                            }
                        } else {
                            setFavoriteState(-1);
                        }

                    }
                }
            }

            // Live iHeartRadio hides the time box with INVISIBLE, which keeps its space. Custom
            // stations show the time but disable seeking and make the thumb fully transparent
            // (alpha 0), and other iHeartRadio content can be seeked with an opaque thumb.
            if (isIHeartRadio()) {
                if (isIHeartLive()) {
                    this.songTimeBox.setVisibility(View.INVISIBLE);
                } else if (isIHeartCustom()) {
                    this.songTimeBox.setVisibility(View.VISIBLE);
                    this.timeSeek.setEnabled(false);
                    this.timeSeek.getThumb().setAlpha(0);
                } else {
                    this.songTimeBox.setVisibility(View.VISIBLE);
                    this.timeSeek.setEnabled(true);
                    this.timeSeek.getThumb().setAlpha(255);
                }

                // The iHeartRadio bars use a three-layer drawable: gray background, gray secondary
                // progress and red progress. The layer ids let SeekBar find each layer, and the
                // old bounds are copied because a newly set drawable has empty bounds until the
                // next layout.
                if (this.volumeSeek != null) {
                    // 背景
                    ColorDrawable background = new ColorDrawable(
                            resources.getColor(R.color.gray));
                    // 缓存
                    ColorDrawable cache = new ColorDrawable(
                            resources.getColor(R.color.gray));
                    final ColorDrawable gray = new ColorDrawable(
                            resources.getColor(R.color.red));
                    // The ScaleDrawable scales only horizontally from the left (width 1.0, height
                    // -1 meaning no vertical scaling), so the SeekBar's level 0 to 10000 on this
                    // layer sets how much of the width is red.
                    ScaleDrawable thumb = new ScaleDrawable(gray, Gravity.LEFT, 1.0f, -1.0f);

                    LayerDrawable layer = new LayerDrawable(new Drawable[]{
                            background, cache, thumb});

                    layer.setId(
                            0, android.R.id.background);
                    layer.setId(
                            1, android.R.id.secondaryProgress);
                    layer.setId(
                            2, android.R.id.progress);

                    Rect bounds = volumeSeek.getProgressDrawable().getBounds();
                    volumeSeek.setProgressDrawable(layer);
                    volumeSeek.getProgressDrawable().setBounds(bounds);
                }

                if (timeSeek != null) {
                    // 背景
                    ColorDrawable background = new ColorDrawable(
                            resources.getColor(R.color.gray));
                    // 缓存
                    ColorDrawable cache = new ColorDrawable(
                            resources.getColor(R.color.gray));
                    final ColorDrawable gray = new ColorDrawable(
                            resources.getColor(R.color.red));
                    ScaleDrawable thumb = new ScaleDrawable(gray, Gravity.LEFT, 1.0f, -1.0f);

                    LayerDrawable layer = new LayerDrawable(new Drawable[]{
                            background, cache, thumb});

                    layer.setId(
                            0, android.R.id.background);
                    layer.setId(
                            1, android.R.id.secondaryProgress);
                    layer.setId(
                            2, android.R.id.progress);

                    Rect bounds = timeSeek.getProgressDrawable().getBounds();
                    timeSeek.setProgressDrawable(layer);
                    timeSeek.getProgressDrawable().setBounds(bounds);
                }

            } else {

                // For non-iHeartRadio sources the seek bar is re-enabled unless the source is
                // Alexa, the time box and thumb are shown, and both bars get the standard progress
                // drawable, which tablets then replace with the theme progress color.
                if (!isAlexaSource()) {
                    this.timeSeek.setEnabled(true);
                }
                this.songTimeBox.setVisibility(View.VISIBLE);
                this.timeSeek.getThumb().setAlpha(255);

                Rect bounds = volumeSeek.getProgressDrawable().getBounds();
                volumeSeek.setProgressDrawable(resources.getDrawable(R.drawable.playprog_seekbar_progress));
                volumeSeek.getProgressDrawable().setBounds(bounds);

                Rect bounds1 = timeSeek.getProgressDrawable().getBounds();
                timeSeek.setProgressDrawable(resources.getDrawable(R.drawable.playprog_seekbar_progress));
                timeSeek.getProgressDrawable().setBounds(bounds1);

                if (AppConfig.isTablet) {

                    if (this.timeSeek != null) {
                        // 背景
                        ColorDrawable background = new ColorDrawable(
                                resources.getColor(R.color.gray));
                        // 缓存
                        ColorDrawable cache = new ColorDrawable(
                                resources.getColor(R.color.gray));
                        // Tablets fill progress with ThemeColors.progressColor instead of red; the
                        // layer structure matches the iHeartRadio bars.
                        final ColorDrawable gray = new ColorDrawable(ThemeColors.progressColor);
                        ScaleDrawable thumb = new ScaleDrawable(gray, Gravity.LEFT, 1.0f, -1.0f);

                        LayerDrawable layer = new LayerDrawable(new Drawable[]{
                                background, cache, thumb});

                        layer.setId(
                                0, android.R.id.background);
                        layer.setId(
                                1, android.R.id.secondaryProgress);
                        layer.setId(
                                2, android.R.id.progress);

                        Rect bounds2 = timeSeek.getProgressDrawable().getBounds();
                        timeSeek.setProgressDrawable(layer);
                        timeSeek.getProgressDrawable().setBounds(bounds2);
                    }

                    if (this.volumeSeek != null) {
                        // 背景
                        ColorDrawable background = new ColorDrawable(
                                resources.getColor(R.color.gray));
                        // 缓存
                        ColorDrawable cache = new ColorDrawable(
                                resources.getColor(R.color.gray));
                        final ColorDrawable gray = new ColorDrawable(ThemeColors.progressColor);
                        ScaleDrawable thumb = new ScaleDrawable(gray, Gravity.LEFT, 1.0f, -1.0f);

                        LayerDrawable layer = new LayerDrawable(new Drawable[]{
                                background, cache, thumb});

                        layer.setId(
                                0, android.R.id.background);
                        layer.setId(
                                1, android.R.id.secondaryProgress);
                        layer.setId(
                                2, android.R.id.progress);

                        Rect bounds3 = volumeSeek.getProgressDrawable().getBounds();
                        volumeSeek.setProgressDrawable(layer);
                        volumeSeek.getProgressDrawable().setBounds(bounds3);
                    }
                }
            }
        }
    }

    /**
     * The header shows the device name, falling back to its ssid when the name is blank;
     * whitespace-only counts as blank, e.g. name "  " with ssid "Room" shows "Room", and a missing
     * device clears the title.
     */
    final void updateTitle() {

        if (this.titleView == null)
            return;

        DeviceItem deviceInfo = WAApplication.instance.activeDevice;
        if (deviceInfo == null) {
            this.titleView.setText("");
        } else {
            String desc = deviceInfo.name;
            if (desc.trim().length() == 0) {
                desc = deviceInfo.ssid;
                if (desc.trim().length() == 0) {
                    desc = "";
                }
            }
            this.titleView.setText(desc);
        }
    }

    /**
     * deviceInfoExt must be non-null, since it is dereferenced at once. An empty title shows the
     * dev_no_song_infos placeholder. The source icon, favorite button and song list button are
     * hidden when the source is empty and the track source is empty, UNKNOWN or NONE.
     */
    void updateSongInfo(final PlayerStatus deviceInfoExt) {

        if (this.songNameView != null) {
            String songName = deviceInfoExt.currentTrack.title;
            if (TextUtils.isEmpty(songName))
                songName = WAApplication.instance.getString(R.string.dev_no_song_infos);
            this.songNameView.setText(songName);

            if (StringUtils.isEmpty(deviceInfoExt.getSource())
                    && (StringUtils.isEmpty(deviceInfoExt.getTrackSource()) || deviceInfoExt.getTrackSource().equals("UNKNOWN") || deviceInfoExt.getTrackSource().equals("NONE"))) {
                this.sourceIcon.setVisibility(View.INVISIBLE);
                this.favoriteButton.setVisibility(View.INVISIBLE);
                this.songListButton.setVisibility(View.INVISIBLE);
            } else {
                this.sourceIcon.setVisibility(View.VISIBLE);
                this.favoriteButton.setVisibility(View.VISIBLE);
                this.songListButton.setVisibility(View.VISIBLE);
            }
        }

        if (this.singerNameView != null) {
            String source = deviceInfoExt.getSource();
            String singerName = deviceInfoExt.currentTrack.artist;
            // For TuneIn in the China region the artist line is replaced by the title_tune string;
            // elsewhere it shows the track artist.
            if (org.teleal.cling.support.c.a.f.SourceNameChecks.isTuneIn(source)) {
                if (LocaleUtils.isChinaRegion()) {
                    singerName = getString(R.string.title_tune);
                }
            }
            this.singerNameView.setText(singerName);
        }

        if (qualityView != null) {
            if (!deviceInfoExt.getSource().contains("")) {
                qualityView.setVisibility(View.GONE);
                return;
            }
            qualityView.setVisibility(View.VISIBLE);
            // Quality codes 1 to 4 map to the MP3 320 kbps, CD 16-bit/44 kHz, and two hi-res
            // strings; any other code keeps the previous text.
            switch (deviceInfoExt.currentTrack.quality) {
                case 1:
                    qualityView.setText(resources
                            .getString(R.string.mp3_320kbps));
                    break;
                case 2:
                    qualityView
                            .setText(resources
                                    .getString(R.string.cd_16_bits_44kHZ));
                    break;
                case 3:
                    qualityView
                            .setText(resources
                                    .getString(R.string.hires_24_bits_to_96));
                    break;
                case 4:
                    qualityView
                            .setText(resources
                                    .getString(R.string.hires_24_bits_to_192));
                    break;
                default:
                    break;
            }
        }

    }

    /*
     * 播放状态和按钮
     */
    void updatePlayStatus(PlayerStatus deviceInfoExt) {
        // With no status, the paused icon is requested; setViewIcon ignores a null view, so a
        // missing play button simply changes nothing.
        if (deviceInfoExt == null || this.playButton == null) {
            setViewIcon(R.drawable.select_icon_playtrl_cvtpaused, this.playButton);
            return;
        }

        // Only exact status strings are recognized: STOPPED, PLAYING and PAUSED_PLAYBACK. Any
        // other non-empty value falls to the last branch, and on tablets each case posts
        // RotateCommandRunnable with its own command code.
        String status = deviceInfoExt.getPlayStatus();
        if (status != null && status.length() > 0) {
            if (status.equals("STOPPED")) {
                setViewIcon(R.drawable.select_icon_playtrl_cvtpaused, this.playButton);
                if (AppConfig.isTablet && handler != null) {
                    handler.post(new RotateCommandRunnable(this, 3));
                }
            } else if (status.equals("PLAYING")) {
                if (isIHeartLive()) {
                    setViewIcon(R.drawable.select_icon_playctrl_niheartradio_cvtplay, this.playButton);
                } else {
                    setViewIcon(R.drawable.select_icon_playtrl_cvtplay, this.playButton);
                }

                if (AppConfig.isTablet && handler != null) {

                    handler.post(new RotateCommandRunnable(this, 1));
                }
            } else if (status.equals("PAUSED_PLAYBACK")) {
                setViewIcon(R.drawable.select_icon_playtrl_cvtpaused, this.playButton);
                if (AppConfig.isTablet && handler != null) {
                    handler.post(new RotateCommandRunnable(this, 2));
                }
            } else {
                setViewIcon(R.drawable.select_icon_playtrl_cvtpaused, this.playButton);
                if (AppConfig.isTablet && handler != null) {
                    handler.post(new RotateCommandRunnable(this, 4));
                }
            }
            // The previous and next icons are set only when a status string is present; live
            // iHeartRadio uses its own next icon.
            setViewIcon(R.drawable.select_icon_playtrl_cvtprev, this.prevButton);
            if (isIHeartLive()) {
                setViewIcon(R.drawable.select_icon_playctrl_niheartradio_next, this.nextButton);
            } else {
                setViewIcon(R.drawable.select_icon_playtrl_cvtnext, this.nextButton);
            }
        } else {
            setViewIcon(R.drawable.select_icon_playtrl_cvtpaused, this.playButton);
        }

    }


    /**
     * Static, so it always reads the application's active device rather than any status passed to
     * the caller; it is true only when the track source, trimmed and upper-cased, is SPOTIFY, e.g.
     * " spotify " matches.
     */
    static boolean isSpotifySource() {
        boolean result = false;
        PlayerStatus deviceInfoExt = null;
        DeviceItem item = WAApplication.instance.activeDevice;
        if (item != null) {
            deviceInfoExt = item.playerStatus;
        }
        if (deviceInfoExt != null) {
            String source;
            source = deviceInfoExt.getTrackSource();
            if (!TextUtils.isEmpty(source) && (source.trim().toUpperCase().equals("SPOTIFY"))) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Acts only on iHeartRadio station tracks. Without a stored user id and access token on the
     * device it starts checkLogin with PlayStateCallback. With credentials, forceCheck toggles the
     * favorite (a confirm-delete dialog if present, otherwise add by station type); without
     * forceCheck it refreshes the icon through checkFavorite(true).
     */
    void handleFavorite(boolean forceCheck) {
        DeviceItem item = WAApplication.instance.activeDevice;
        if (item == null) {
            return;
        }
        PlayerStatus deviceInfoExt = item.playerStatus;
        if (deviceInfoExt == null) {
            return;
        }
        if (!(deviceInfoExt.currentTrack instanceof StationItem)) return;

        DeviceAlarm alarm = item.alarmInfo;
        if (alarm == null || StringUtils.isEmpty(alarm.userId) || StringUtils.isEmpty(alarm.accessToken)) {
            // 设备没存储过 用户信息 需拉取
            Log.i("IHEART_NEW", "1. 没有保存盒子用户信息");
            IHeartRadioLoginManager.getInstance().checkLogin(item, "iHeartRadio", new PlayStateCallback(this, item, forceCheck));
        } else {
            // 设备存储了用户信息，直接 各种操作
            Log.i("IHEART_NEW", "1. 保存了盒子用户信息");
            if (forceCheck) {
                PlayerStatus deviceInfoExt2 = null;
                DeviceItem deviceItem2 = WAApplication.instance.activeDevice;
                if (deviceItem2 != null) {
                    deviceInfoExt2 = deviceItem2.playerStatus;
                }
                if (deviceInfoExt2 != null && deviceInfoExt2.currentTrack instanceof StationItem) {
                    StationItem curStation = (StationItem) deviceInfoExt2.currentTrack;
                    String userId = deviceInfoExt2.getUuid();
                    List<FavoriteItem> favList = com.galsaza.action.iheart3.IHeartClient.getFavorites(userId);
                    // Membership compares the station label with each favorite's id, using
                    // checkFavoriteContains.
                    if (checkFavoriteContains(curStation.label, favList)) {
                        final MessageDialog messageDlg = new MessageDialog(this.getActivity(), R.style.CustomDialog);
                        messageDlg.show();
                        messageDlg.setTitleText("");
                        messageDlg.setMessageText(resources
                                .getString(R.string.Are_you_sure_you_want_to_delete_this_favorite));
                        messageDlg.setCancelButton(resources
                                .getString(R.string.ihr_No), ThemeColors.dialogButtonColor);
                        messageDlg.setConfirmButton(resources
                                .getString(R.string.ihr_Yes), ThemeColors.dialogButtonColor);
                        messageDlg.setTwoButtonMode(true);
                        messageDlg.setCanceledOnTouchOutside(false);

                        // FavoriteDialogListener gets the dialog and the station, so a
                        // confirmation can act on the same station that was checked.
                        FavoriteDialogListener event = new FavoriteDialogListener(this, messageDlg, curStation);
                        messageDlg.setActionListener(event);
                    } else {
                        if (stationCallback == null) {
                            stationCallback = new AddFavoriteResponseHandler(this);
                        }

                        // The station type comes from its language field: LIVE is added as an
                        // artist station, CUSTOM and PODCAST are saved as custom radio, and any
                        // other type sends no request.
                        if (curStation.language.toUpperCase(Locale.ROOT).contains("LIVE")) {
                            com.galsaza.action.iheart3.IHeartClient.addArtistStation(curStation.label, stationCallback);
                        }else if (curStation.language.toUpperCase().contains("CUSTOM")) {
                            com.galsaza.action.iheart3.IHeartClient.saveCustomRadio("", curStation.label, stationCallback);
                        }else if (curStation.language.toUpperCase().contains("PODCAST")) {
                            com.galsaza.action.iheart3.IHeartClient.saveCustomRadio("", curStation.label, stationCallback);
                        }
                    }
                }
            } else {
                checkFavorite(true);
            }
        }
    }

    /**
     * With forceCheck, membership is computed at once from getFavorites and the icon update is
     * posted; in every case loadFavorites then runs with CollectionLoadCallback, which receives
     * the status and station used here.
     */
    void checkFavorite(boolean forceCheck) {
        PlayerStatus delayDevice1 = null;
        DeviceItem item = WAApplication.instance.activeDevice;
        if (item != null) {
            delayDevice1 = item.playerStatus;
        }

        if (delayDevice1 != null && delayDevice1.currentTrack instanceof StationItem) {
            StationItem curStation = (StationItem) delayDevice1.currentTrack;

            if (forceCheck) {
                List<FavoriteItem> delayCollections1 = com.galsaza.action.iheart3.IHeartClient.getFavorites(delayDevice1.getUuid());
                boolean isFav = checkFavoriteContains(curStation.label, delayCollections1);
                Runnable updater = new UpdateFavoriteIconRunnable(this, isFav, true);
                handler.post(updater);
            }

            com.galsaza.action.iheart3.IHeartClient.loadFavorites(delayDevice1.getUuid(), false, new CollectionLoadCallback(this, delayDevice1, curStation));
        }
    }

    /**
     * Non-positive resource ids are ignored; the drawable is wrapped through DrawableUtils and
     * applied as the favorite button's background, not its image.
     */
    void setFavoriteIcon(int icon){
        if(icon <= 0) return;
        if(icon > 0) {
            Drawable mDrawable = resources.getDrawable(icon);

            if (mDrawable != null) {
                final Drawable d = DrawableUtils.wrap(mDrawable);
                if (d != null) {
                    if (d == null) return;
                    this.favoriteButton.setBackground(d);
                }
            }
        }
    }

    /**
     * The dialog's listener receives the source title, the album info and favID, so a confirmation
     * can remove exactly the item shown; callers here pass favID 0.
     */
    final void showRemoveFavoriteDialog(String title, AlbumInfo playInfo, long favID) {
        OkDialog dialog = new OkDialog(this.getContext());
        dialog.setAlias(WAApplication.instance.getString(R.string.remove_favorite_notice));
        dialog.setAliasColor(WAApplication.instance.getResources().getColor(R.color.black));
        dialog.setButtonTexts(WAApplication.instance.getString(R.string.global_cancel), WAApplication.instance.getString(R.string.global_confirm));
        CollectConfirmDialogListener event = new CollectConfirmDialogListener(this, dialog, title, playInfo, favID);
        dialog.listener = event;
        dialog.show();
    }

    /**
     * Non-Spotify cycle: 0 goes to 2 (shuffle), 2 to 1 (single), and 1 to 0 (list). Any other mode
     * is sent unchanged with no icon change. The method is synchronized, so two taps cannot
     * interleave the read and write of the mode.
     */
    final synchronized void cycleLoopMode() {

        PlayerStatus deviceInfoExt = null;
        DeviceItem item = WAApplication.instance.activeDevice;
        if (item != null) {
            deviceInfoExt = item.playerStatus;
        }

        if (null != deviceInfoExt) {
            deviceInfoExt.pollTimer.reset();
            int playMode = deviceInfoExt.getPlayMode();
            switch (playMode) {
                case 0:
                    playMode = 2;
                    setViewIcon(R.drawable.select_icon_playtrl_cvtshuffle, modeButton);
                    break;
                case 1:
                    playMode = 0;

                    setViewIcon(R.drawable.select_icon_playtrl_cvtlooplist, modeButton);
                    break;
                case 2:
                    playMode = 1;
                    setViewIcon(R.drawable.select_icon_playtrl_cvtloopsingle, modeButton);
                    break;

            }

            // The mode is sent to the device listener and then written to the local status, and
            // pollTimer is reset around the change.
            deviceInfoExt.pollTimer.reset();
            WAApplication.instance.getDeviceListener().setQueueLoopMode(playMode);
            deviceInfoExt.applyPlayMode(playMode);

        }
    }

    /**
     * Spotify cycle: 0 goes to 2, 2 to 3, 3 to 4, and 4 back to 0, each with its own icon; any
     * other mode is logged and sent unchanged without an icon update.
     */
    final synchronized void cyclePlayMode() {
        PlayerStatus deviceInfoExt = null;
        DeviceItem item = WAApplication.instance.activeDevice;
        if (item != null) {
            deviceInfoExt = item.playerStatus;
        }

        if (null != deviceInfoExt) {
            deviceInfoExt.pollTimer.reset();
            int playMode = deviceInfoExt.getPlayMode();
            switch (playMode) {
                case 0:
                    playMode = 2;
                    setLoopModeIcon(R.drawable.select_icon_playtrl_cvtloopshufflelist);
                    break;
                case 2:
                    playMode = 3;

                    setLoopModeIcon(R.drawable.select_icon_playtrl_cvtshuffle);
                    break;

                case 3:
                    playMode = 4;
                    setLoopModeIcon(R.drawable.select_icon_playtrl_cvtloopsingle_x);

                    break;
                case 4:
                    playMode = 0;
                    setLoopModeIcon(R.drawable.select_icon_playtrl_cvtlooplist);

                    break;
                default:
                    break;

            }

            Log.i("PLAY_MODE", "playMode: " + playMode);
            deviceInfoExt.pollTimer.reset();
            WAApplication.instance.getDeviceListener().setQueueLoopMode(playMode);
            deviceInfoExt.applyPlayMode(playMode);
        }
    }

    /**
     * PlayerNotifier calls this; it touches no views itself and only posts runnables to handler.
     * It is dropped when handler is null, when there is no active status, or when data is not a
     * PlayerEvent; unknown event types fall back to UpdateUiRunnable.
     */
    @Override
    public final void update(Observable observable, Object data) {

        if (handler == null)
            return;

        PlayerStatus deviceInfoExt = null;
        DeviceItem currentDeviceItem = WAApplication.instance.activeDevice;

        if (currentDeviceItem != null) {
            deviceInfoExt = currentDeviceItem.playerStatus;
        }

        if (deviceInfoExt == null) {
            Log.e("vfrag", "deviceInfoExt==>null ");
            return;
        }

        if (data instanceof PlayerEvent) {
            PlayerEvent playerEvent = (PlayerEvent) data;
            PlayerEventType type = playerEvent.getType();

            if (type.equals(PlayerEventType.TYPE_UPDATE_ALBUMINFO)) {
                // Each event type gets its own runnable, which is given the status read here:
                // album info, seek time, play status, volume, alias.
                handler.post(new ApplyStationRunnable(this, deviceInfoExt));
            } else if (type.equals(PlayerEventType.TYPE_UPDATE_SEEKTIME)) {
                handler.post(new ReloadStationRunnable(this, deviceInfoExt));

            } else if (type.equals(PlayerEventType.TYPE_UPDATE_PLAYSTATUS)) {
                handler.post(new RefreshStationRunnable(this, deviceInfoExt));
            } else if (type.equals(PlayerEventType.TYPE_UPDATE_VOLUME)) {
                handler.post(new UpdateDeviceRunnable(this, deviceInfoExt));
            } else if (type.equals(PlayerEventType.TYPE_UPDATE_ALIAS)) {
                handler.post(new RefreshHeaderRunnable(this));
            } else {
                handler.post(new UpdateUiRunnable(this));
            }
        }
    }

    /**
     * True only when RuntimeConfig.isIHeartEnabled is set, the source equals "iHeartRadio"
     * exactly, case included, and the current track is a StationItem; the other iHeartRadio checks
     * build on this one.
     */
    static boolean isIHeartRadio() {
        boolean result = false;

        PlayerStatus deviceInfoExt = null;
        DeviceItem item = WAApplication.instance.activeDevice;
        if (item != null) {
            deviceInfoExt = item.playerStatus;
        }

        if (deviceInfoExt != null && RuntimeConfig.isIHeartEnabled) {
            String source = deviceInfoExt.getSource();

            if (source.equals("iHeartRadio") && deviceInfoExt.currentTrack instanceof StationItem) {
                result = true;
            }
        }
        return result;
    }

    static boolean isIHeartLive() {

        PlayerStatus deviceInfoExt = null;
        DeviceItem item = WAApplication.instance.activeDevice;
        if (item != null) {
            deviceInfoExt = item.playerStatus;
        }

        if (deviceInfoExt == null) return false;

        // The StationItem cast is reached only after isIHeartRadio has confirmed the track type,
        // because && short-circuits; the language must be LIVE, ignoring case.
        return (isIHeartRadio() && ((StationItem) deviceInfoExt.currentTrack).language.toUpperCase(Locale.ROOT).equals("LIVE"));
    }

    static boolean isIHeartCustom() {

        PlayerStatus deviceInfoExt = null;
        DeviceItem item = WAApplication.instance.activeDevice;
        if (item != null) {
            deviceInfoExt = item.playerStatus;
        }

        if (deviceInfoExt == null) return false;

        // Same guard as isIHeartLive, matching the CUSTOM language, upper-cased with the default
        // locale.
        return (isIHeartRadio() && ((StationItem) deviceInfoExt.currentTrack).language.toUpperCase().equals("CUSTOM"));
    }

    /**
     * Matches the track source, trimmed and upper-cased, against ALEXA or ALEXA_PANDORA; a null
     * track source gives false.
     */
    private static boolean isAlexaSource() {
        boolean result = false;

        PlayerStatus deviceInfoExt = null;
        DeviceItem item = WAApplication.instance.activeDevice;
        if (item != null) {
            deviceInfoExt = item.playerStatus;
        }

        if (deviceInfoExt != null) {
            String source = deviceInfoExt.getTrackSource();

            if (source != null) {
                if (source.trim().toUpperCase().equals("ALEXA") || source.trim().toUpperCase().equals("ALEXA_PANDORA")) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Tablets and phones have different default backgrounds, and an iHeartRadio station overrides
     * both.
     */
    public static int getBackgroundRes() {
        int bgRes = AppConfig.isTablet ? R.drawable.zolo_background
                : R.drawable.launchflow_launchimage_001_an;

        PlayerStatus device = null;
        DeviceItem item = WAApplication.instance.activeDevice;
        if (item != null) {
            device = item.playerStatus;
        }

        if (device != null) {
            if (isIHeartRadio()) {
                bgRes = R.drawable.icon_playtrl_i_bg;
            }
        }

        return bgRes;
    }

    /**
     * The default cover used as placeholder and error image: iHeartRadio first, then Spotify,
     * otherwise the general cover.
     */
    public static int getDefaultCoverRes() {
        int defaultCoverRes = R.drawable.audioplay_playhome_001;
        PlayerStatus device = null;
        DeviceItem item = WAApplication.instance.activeDevice;
        if (item != null) {
            device = item.playerStatus;
        }

        if (device != null) {

            if (isIHeartRadio()) {
                defaultCoverRes = R.drawable.global_album_default;
            } else if (isSpotifySource()) {
                defaultCoverRes = R.drawable.audioplay_playhome_001_spotify;
            }
        }

        return defaultCoverRes;
    }

    static PlayerStatus getActivePlayerStatus() {
        DeviceItem item = WAApplication.instance.activeDevice;
        return item != null ? item.playerStatus : null;
    }

    static void updateVolumeProgress(PlayControlFragment fragment, PlayerStatus deviceInfoExt) {
        if (fragment.volumeSeek != null) {
            fragment.volumeSeek.setProgress(deviceInfoExt.getVolume());
        }
    }

    // 把盒子的用户信息复制一份保存
    static void storeIHeartUserInfo(DeviceItem item, DeviceAlarm userInfo) {
        String uuid = item.uuid;
        // Four fields are copied into a new DeviceAlarm, so the stored record is a separate object
        // from the device's alarmInfo.
        DeviceAlarm copy = new DeviceAlarm();
        copy.userName = userInfo.userName;
        copy.accessToken = userInfo.accessToken;
        copy.userId = userInfo.userId;
        copy.profileId = userInfo.profileId;
        IHeartUserStore.getInstance();
        // The copy is saved under the device uuid.
        IHeartUserStore.saveUserInfo(copy, uuid);
    }

    static void postFavoriteIcon(PlayControlFragment fragment, boolean isFav, boolean force) {
        fragment.handler.post(new UpdateFavoriteIconRunnable(fragment, isFav, force));
    }

    static void removeIHeartFavorite(PlayControlFragment fragment, StationItem station) {
        String type = "";
        if (station.language.toUpperCase(Locale.ROOT).contains("LIVE")) {
            type = "";
        } else if (station.language.toUpperCase().contains("CUSTOM")) {
            type = "";
        } else if (station.language.toUpperCase().contains("PODCAST")) {
            type = "";
        }
        if (!StringUtils.isEmpty(type)) {
            // One DelFavoriteResponseHandler is kept per fragment and reused for later removals.
            if (fragment.fetchCallback == null) {
                fragment.fetchCallback = new DelFavoriteResponseHandler(fragment);
            }
            com.galsaza.action.iheart3.IHeartClient.removeFavoriteStation(type, station.label, fragment.fetchCallback);
        }
    }

    /**
     * Covers are sized from the given height: the square covers take 0.8333333 of it and the
     * circle 0.65 of that, truncated each time; e.g. 600 gives 499 and then 324.
     */
    static void resizeCoverViews(PlayControlFragment fragment, int height) {
        int size = (int) (height * 0.8333333F);
        RelativeLayout.LayoutParams rotateParams = (RelativeLayout.LayoutParams) fragment.rotateCover.getLayoutParams();
        rotateParams.height = size;
        rotateParams.width = rotateParams.height;
        fragment.rotateCover.setLayoutParams(rotateParams);
        RelativeLayout.LayoutParams ihrParams = (RelativeLayout.LayoutParams) fragment.ihrImage.getLayoutParams();
        ihrParams.height = size;
        ihrParams.width = ihrParams.height;
        fragment.ihrImage.setLayoutParams(ihrParams);
        RelativeLayout.LayoutParams circleParams = (RelativeLayout.LayoutParams) fragment.circleImage.getLayoutParams();
        circleParams.height = (int) (size * 0.65F);
        circleParams.width = circleParams.height;
        fragment.circleImage.setLayoutParams(circleParams);
    }

    static void resetMoreIcon(PlayControlFragment fragment) {
        fragment.setViewIcon(R.drawable.select_icon_playtrl_cvtmore_vol, fragment.moreButton);
    }

    /**
     * A master device updates each slave's local volume and posts PlayActionRunnable for it, then
     * updates itself and tells the listener. A non-master changes volume only when
     * masterControlMode is off, and otherwise nothing changes; the role must equal "master"
     * exactly.
     */
    static void setDeviceVolume(PlayControlFragment fragment, int volume) {
        DeviceItem item = WAApplication.instance.activeDevice;
        if (item != null) {
            PlayQueueController listener = WAApplication.instance.getDeviceListener();
            if (item.slaveRole.equals("master")) {
                for (DeviceItem slave : MultiRoomDeviceStore.getInstance().getDevicesByOwner(item.uuid)) {
                    slave.playerStatus.updateVolume(volume);
                    fragment.handler.post(new PlayActionRunnable(fragment, item, slave, volume));
                }
                item.playerStatus.updateVolume(volume);
                if (listener != null) {
                    listener.setVolume(volume);
                }
            } else if (!WAApplication.instance.masterControlMode) {
                item.playerStatus.updateVolume(volume);
                if (listener != null) {
                    listener.setVolume(volume);
                }
            }
        }
    }

    static DeviceItem getActiveDevice() {
        return WAApplication.instance.activeDevice;
    }

    /**
     * Runs only while attached; the dialog is shown first and then its title, which may wrap
     * across lines, and its cancel and subscribe buttons are filled in, with AirableDialogListener
     * handling the choice.
     */
    static void showSubscribeDialog(PlayControlFragment fragment) {
        if (fragment.getActivity() != null) {
            MessageDialog messageDlg = new MessageDialog(fragment.getActivity(), R.style.CustomDialog);
            messageDlg.show();
            messageDlg.titleView.setSingleLine(false);
            messageDlg.setTitleText(fragment.getString(R.string.subscribe_to_premium_to_get_unlimited_skip));
            messageDlg.setMessageText("");
            String cancelText = fragment.getString(R.string.cancel);
            messageDlg.cancelButton.setText(cancelText);
            String subscribeText = fragment.getString(R.string.subscribe);
            messageDlg.confirmButton.setText(subscribeText);
            messageDlg.setTwoButtonMode(true);
            messageDlg.setCanceledOnTouchOutside(false);
            messageDlg.setActionListener(new AirableDialogListener(fragment, messageDlg));
        }
    }

    /**
     * Any pending auto-hide is cancelled first. A visible box is hidden; a GONE box is shown with
     * the highlighted icon and scheduled to hide after 5000 ms. An INVISIBLE box is left as it is.
     */
    static void toggleVolumeBox(PlayControlFragment fragment) {
        fragment.handler.removeCallbacks(fragment.hideVolumeRunnable);
        if (fragment.volumeBox.getVisibility() == View.VISIBLE) {
            fragment.volumeBox.setVisibility(View.GONE);
            fragment.setViewIcon(R.drawable.select_icon_playtrl_cvtmore_vol, fragment.moreButton);
        } else if (fragment.volumeBox.getVisibility() == View.GONE) {
            fragment.volumeBox.setVisibility(View.VISIBLE);
            fragment.setViewIcon(R.drawable.audioplay_playhome_016_highlighted_an, fragment.moreButton);
            fragment.handler.postDelayed(fragment.hideVolumeRunnable, 5000L);
        }
    }

    static void sendContentRequest(PlayControlFragment fragment, String first, String second, String third, String fourth) {
        DialogHelper.showConfirmDialog(fragment.getActivity(), first, second, third, fourth, new ReturnToCenterDialogListener(fragment));
    }

    /**
     * Adds a missing local favorite with a toast and the filled icon; an existing one goes to the
     * remove dialog with favID 0 instead of being removed at once.
     */
    static void toggleFavorite(PlayControlFragment fragment, String source, AlbumInfo albumInfo) {
        if (!fragment.favoriteManager.isFavorite(albumInfo)) {
            fragment.favoriteManager.addFavorite(albumInfo);
            WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.collect_msc_ok));
            fragment.setFavoriteState(1);
        } else {
            fragment.showRemoveFavoriteDialog(source, albumInfo, 0L);
        }
    }

    /**
     * Shows a wait message, schedules LikeTimeoutTask for 30 s, and sends a like_song action for
     * songId2; the outcome arrives in LikeSongCallback.
     */
    static void likeDoubanSong(PlayControlFragment fragment, DoubanAlbumInfo info) {
        DoubanRequests requests = new DoubanRequests();
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), true,
                fragment.getActivity().getString(R.string.pleasewait));
        fragment.handler.postDelayed(new LikeTimeoutTask(fragment), 30000L);
        requests.sendSongAction(info.songId2, "like_song", new LikeSongCallback(fragment));
    }

    /**
     * Same toggle as toggleFavorite, but through the TuneIn station list of favoriteManager.
     */
    static void toggleTuneInFavorite(PlayControlFragment fragment, String source, AlbumInfo albumInfo) {
        if (!fragment.favoriteManager.isTuneInStation(albumInfo)) {
            fragment.favoriteManager.addTuneInStation(albumInfo);
            WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.collect_msc_ok));
            fragment.setFavoriteState(1);
        } else {
            fragment.showRemoveFavoriteDialog(source, albumInfo, 0L);
        }
    }

    static void addVtunerFavorite(PlayControlFragment fragment, String source, long mediumID) {
        VtunerRequests.getToken(new FavoriteLoginCallback(fragment, mediumID, source));
    }

    /**
     * Skipped when handler is null; otherwise the icon change is posted to handler rather than
     * applied directly.
     */
    static void postFavoriteState(PlayControlFragment fragment, boolean isFav) {
        if (fragment.handler != null) {
            fragment.handler.post(new FavoriteIconUpdater(fragment, isFav));
        }
    }

    /**
     * Douban sends unlike_song with a 30 s timeout, and needs albumInfo to be a DoubanAlbumInfo
     * for the cast. TuneIn drops the station locally, and vTuner requests a token with favID.
     * Local sources and any other source fall through to favoriteManager.removeFavorite.
     */
    static void confirmRemoveFavorite(PlayControlFragment fragment, String source, AlbumInfo albumInfo, long favID) {
        if (!org.teleal.cling.support.c.a.f.SourceNameChecks.isLocal(source)) {
            if (org.teleal.cling.support.c.a.f.SourceNameChecks.isDouban(source)) {
                DoubanAlbumInfo info = (DoubanAlbumInfo) albumInfo;
                DoubanRequests requests = new DoubanRequests();
                WAApplication.instance.showMessageOnUi(fragment.getActivity(), true,
                        fragment.getActivity().getString(R.string.pleasewait));
                fragment.handler.postDelayed(new UnlikeTimeoutTask(fragment), 30000L);
                requests.sendSongAction(info.songId2, "unlike_song", new UnlikeSongCallback(fragment));
                return;
            }
            if (org.teleal.cling.support.c.a.f.SourceNameChecks.isTuneIn(source)) {
                fragment.favoriteManager.removeTuneInStation(albumInfo);
                WAApplication.instance.showToast(fragment.getActivity(),
                        fragment.getString(R.string.collect_msc_none));
                fragment.setFavoriteState(0);
                return;
            }
            if (org.teleal.cling.support.c.a.f.SourceNameChecks.isVTuner(source)) {
                VtunerRequests.getToken(new CollectAddCallback(fragment, favID));
                return;
            }
        }
        fragment.favoriteManager.removeFavorite(albumInfo);
        WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.collect_msc_none));
        fragment.setFavoriteState(0);
    }

    /**
     * A null target view is skipped; otherwise the bitmap is applied on handler through
     * SetArtRunnable.
     */
    static void postCoverBitmap(PlayControlFragment fragment, Bitmap bitmap, ImageView view) {
        if (view != null) {
            fragment.handler.post(new SetArtRunnable(fragment, bitmap, view));
        }
    }

    /**
     * Besides posting the bitmap to the fragment, it forwards it to PlayerNotifier's
     * updateCoverCommonBlurBg.
     */
    static void postBackgroundBitmap(PlayControlFragment fragment, Bitmap bitmap) {
        if (fragment.handler != null && fragment.shadowView != null) {
            fragment.handler.post(new SetLogoRunnable(fragment, bitmap));
            PlayerNotifier.getInstance().updateCoverCommonBlurBg(new Object[]{bitmap});
        }
    }

    static void checkVtunerFavorite(PlayControlFragment fragment, long mediumID) {
        VtunerRequests.getToken(new CollectToggleCallback(fragment, mediumID));
    }

    static void applyFavoriteIcon(PlayControlFragment fragment, int icon) {
        fragment.setFavoriteIcon(icon);
    }

    static void refreshSeekTime(PlayControlFragment fragment, PlayerStatus deviceInfoExt) {
        fragment.updateSeekTime(deviceInfoExt);
    }

    static void refreshIHeartFavorite(PlayControlFragment fragment, boolean forceCheck) {
        fragment.handleFavorite(forceCheck);
    }

    /**
     * Tick comes from getTickTime and the total from getUpdateTime. When they are equal but the
     * labels differ, the displayed tick is parsed and written back if it is more than a second
     * short of the end. E.g. 200/200 with label "01:30" gives tick 90, and 91 < 200 so the status
     * stores 90; otherwise both become 0.
     */
    void updateSeekTime(PlayerStatus deviceInfoExt) {
        if ((deviceInfoExt == null) || (timeTotal == null) || (timeTick == null)
                || (timeSeek == null)) {
            return;
        }

        long tickTime = deviceInfoExt.getTickTime();
        long totalTime = deviceInfoExt.getUpdateTime();

        String lastTimeTick = timeTick.getText().toString();
        String updTotalTime = timeTotal.getText().toString();

        if (tickTime == totalTime) {
            if (!lastTimeTick.trim().equals(updTotalTime.trim())) {
                tickTime = TimeUtils.parseDurationSeconds(lastTimeTick);
                if ((tickTime + 1) < totalTime) {
                    deviceInfoExt.updateTickTime(tickTime);
                } else {
                    tickTime = 0;
                    totalTime = tickTime;
                }
            } else {
                tickTime = 0;
                totalTime = tickTime;
            }
        }

        // A tick past the total resets both to 0, so the labels and bar never show elapsed time
        // longer than the track.
        if (tickTime > totalTime) {
            tickTime = 0;
            totalTime = tickTime;
        }

        // A disabled bar normally clears both labels. Alexa stops without change only when tick is
        // 0, and iHeartRadio goes on showing time even though the bar is disabled.
        if (!timeSeek.isEnabled()) {
            if (isAlexaSource()) {
                if(tickTime == 0)return;
            } else if (isIHeartRadio()) {
            }else {
                timeTotal.setText("");
                timeTick.setText("");
                return;
            }
        }

        // The total and the tick use different TimeUtils formatters, and the bar's maximum is the
        // total in the status's time unit.
        timeTotal.setText(TimeUtils
                .formatMinutesSeconds(totalTime));
        timeSeek.setMax((int) totalTime);

        timeTick.setText(TimeUtils.formatDuration(tickTime));

        // Only a jump moves the thumb: delta is progress minus tick, and the bar moves only when
        // delta <= 0 or > 2. E.g. progress 101 with tick 100 stays, while 100 with tick 103 snaps
        // to 103.
        if (autoUpdateSeek) {
            int delta = (int) (timeSeek.getProgress() - tickTime);
            if (delta <= 0 || delta > 2)
                timeSeek.setProgress((int) tickTime);
        }
    }

    /**
     * Returns true on the first item whose id equals the given id; a null or empty list gives
     * false and null items are skipped; id itself must not be null.
     */
    static boolean checkFavoriteContains(String id, List<FavoriteItem> collections) {

        if (collections == null || collections.size() == 0) {
            return false;
        }
        boolean result = false;
        for (int i = 0; i < collections.size(); i++) {
            FavoriteItem tempItem = collections.get(i);
            if (tempItem != null) {
                if (id.equals(tempItem.id)) {
                    result = true;
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * 设置底部音源的图标
     */
    private void setSourceIcon(int resId) {
        if (resId <= 0) return;
        if (resId > 0 && sourceIcon != null) {

            Drawable mDrawable = resources.getDrawable(resId);

            if (mDrawable != null) {
                final Drawable d = DrawableUtils.wrap(mDrawable);

                if (d != null) {
                    if (d == null) return;
                    this.sourceIcon.setBackground(d);
                }
            }
        }
    }

    static void refreshPlayStatus(PlayControlFragment fragment, PlayerStatus deviceInfoExt) {
        fragment.updatePlayStatus(deviceInfoExt);
    }

    /**
     * 设置底部循环模式图标
     */
    private void setLoopModeIcon(int resId) {
        if (resId <= 0) return;
        if (resId > 0) {
            Drawable mDrawable = resources.getDrawable(resId);

            Drawable d = null;

            if (mDrawable != null) {
                d = DrawableUtils.wrap(mDrawable);
            }

            ColorStateList csl = DrawableUtils
                    .createColorStateList(ThemeColors.normalColor, ThemeColors.selectedColor);

            if (csl != null) {
                if (d != null) {
                    DrawableCompat.setTintList(d, csl);
                    if (d == null) return;
                    this.modeButton.setBackground(d);
                }
            }

        }
    }

    /**
     * Calls checkFavorite(false), which only reloads the favorite list without an immediate icon
     * update.
     */
    static void reloadIHeartFavorites(PlayControlFragment fragment) {
        fragment.checkFavorite(false);
    }

    static void refreshSongInfo(PlayControlFragment fragment, PlayerStatus deviceInfoExt) {
        fragment.updateSongInfo(deviceInfoExt);
    }

    /**
     * 设置底部喜爱的ICON
     *
     * @param state -1 不可用, 0 未收藏, 1 已收藏
     */
    public final void setFavoriteState(int state) {
        switch (state) {
            case 0:
                setFavoriteIcon(R.drawable.icon_favorite_f);
                break;
            case 1:

                setFavoriteIcon(R.drawable.icon_favorite_p);

                break;

            case -1:
                setFavoriteIcon(R.drawable.icon_favorite_none);

                break;

        }
    }

    /**
     * 设置View图标图标
     */
    final void setViewIcon(int resId, View view) {
        if (resId <= 0 || view == null) return;
        if (resId > 0) {
            Drawable mDrawable = resources.getDrawable(resId);

            if (mDrawable != null) {
                final Drawable d = DrawableUtils.wrap(mDrawable);

                if (d != null) {
                    if (d == null) return;
                    view.setBackground(d);
                }
            }
        }
    }


    /**
     * Observer registration lasts from onCreate to onDestroy, the fragment's lifetime rather than
     * the view's, so update() may run while no view exists; it only posts work to handler.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PlayerNotifier.getInstance().addObserver(this);
        this.favoriteManager = new AlbumInfoDao();
        // Resources come from the application, so they exist before onCreateView and do not depend
        // on an attached activity.
        this.resources = WAApplication.instance.getResources();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PlayerNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Unregisters only when registration succeeded, and clears the flag so the next onResume
        // registers again.
        if (this.receiverRegistered) {
            getActivity().unregisterReceiver(playReceiver);

            this.receiverRegistered = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!this.receiverRegistered) {
            IntentFilter itFilter = new IntentFilter();
            // IntentFilter matches action strings exactly, so the trailing and doubled spaces in
            // these names must match the senders' strings character for character.
            itFilter.addAction("play medium update ");
            itFilter.addAction("volume update ");
            itFilter.addAction("album info update ");
            itFilter.addAction("album cover update ");
            itFilter.addAction("tracksource update ");
            itFilter.addAction("total time update ");
            itFilter.addAction("tick time update ");
            itFilter.addAction("play status update");

            itFilter.addAction("play mode update ");
            itFilter.addAction("alias   update");
            itFilter.addAction("all status   update");
            itFilter.addAction("mute update ");

            itFilter.addAction("play controller volume bar hide");
            itFilter.addAction("volume button open and update infos");
            getActivity().registerReceiver(playReceiver, itFilter);

            this.receiverRegistered = true;
        }

        Log.i("IHeartRadioPlayView", "OnReume updateUIAll");
        // Each resume ends with a full redraw, so state that changed while paused, with no
        // receiver registered, is applied.
        refreshUI();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When shown, UpdateAllRunnable runs 200 ms later on handler; the volume box is hidden on
        // every visibility change, shown or hidden.
        if (isVisibleToUser) {
            Runnable runner = new UpdateAllRunnable(this);
            handler.postDelayed(runner, 200);
        }
        hideVolumeBar();
    }

    /**
     * Stays -1 until refreshUI first runs with a status; the cover loading in refreshUI reads it
     * to decide whether circleImage or ihrImage receives the art.
     */
    private int layoutMode = -1;//0 circle cover, 1 iHeartRadio, 2 Spotify
}
