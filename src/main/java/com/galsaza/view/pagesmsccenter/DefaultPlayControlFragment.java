/*
 * Shows and controls the active device's playback. The view tree is inflated once and kept, and
 * refreshControls repaints it from that device's PlayerStatus: track text, seek bar, per-source
 * button states, source icon, cover, favourite icon and play-mode icon. Updates arrive as
 * PlayerNotifier observer events, held from onCreate to onDestroy, and as broadcasts received
 * between onResume and onPause; PlayerEvent notifications become tasks posted to handler. Static
 * helpers take the fragment as an argument so listener and callback classes can reach its fields.
 * Favourites go through AlbumInfoDao or the Douban, vTuner and iHeartRadio request classes, chosen
 * by source.
 */
package com.galsaza.view.pagesmsccenter;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.views.view.CircleImageView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.AlbumInfoDao;
import com.galsaza.action.MultiroomApi;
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
import com.galsaza.model.source.CapabilityMask;
import com.galsaza.model.source.SourceUtils;
import com.galsaza.model.volume.VolumeChangeEvent;
import com.galsaza.model.volume.VolumeEventBus;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.seekbar.SeekBarController;
import com.galsaza.service.seekbar.SeekListener;
import com.galsaza.utils.LayoutUtils;
import com.galsaza.utils.LocaleUtils;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

import org.teleal.cling.support.c.a.f.SourceNames;
import org.teleal.cling.support.c.a.f.SourceNameChecks;

import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public final class DefaultPlayControlFragment extends Fragment implements Observer {

    /**
     * These are keys for Bundle data in messages sent to handler; hideVolumeBubbleIfIdle tags its
     * delayed re-check message by putting CHANGE_VOLUME_KEY as true.
     */
    static String CHANGE_VOLUME_KEY = "change volume";
    static String SEND_VOLUME_KEY = "send volume";
    static String DEVICE_KEY = "device";
    static String VOLUME_KEY = "volume";
    static String CLOSE_VOLUME_WINDOW_KEY = "close volume window";

    /**
     * Audio quality
     */
    TextView qualityText = null;

    /**
     * Current audio source
     */
    TextView sourceTitle;
    ImageView sourceIcon;
    private ImageView aroSource = null;

    /**
     * Buttons: back, play mode,collapse, song list, more bar, play modes, header
     */
    Button collapseButton;
    Button hideButton;
    ImageView songListButton;
    Button backButton;
    ImageView moreButton;
    ImageView modeButton;
    ImageView prevButton;
    ImageView playButton;
    ImageView nextButton;
    ImageView playModeButton;
    ImageView backImage;
    ImageView favoriteButton;
    LinearLayout moreBar;
    RelativeLayout headerLayout;

    /**
     * CircleImage: cover image, middle image
     * Text: singer, song name, album, timer text
     */
    CircleImageView circleCover = null;
    ImageView middleImage = null;
    CircleImageView rotateCover = null;
    ImageView ihrImage = null;
    TextView singerText;
    TextView songNameText;
    TextView albumText;
    TextView tickTimeText;
    TextView totalTimeText;
    /**
     * Volume bubble containers, volume bar, channel bar
     */
    RelativeLayout bubbleContainer = null;
    RelativeLayout bubbleVolumeContainer = null;
    ImageView volumeBar;
    ImageView channelBar;
    /**
     * LinearLayout: volume box
     */
    LinearLayout volumeBox;
    /**
     * Volume layout, cover box, shadow view
     */
    RelativeLayout volumeLayout = null;
    RelativeLayout coverBox;
    ImageView shadowView;
    View rootView;
    Resources resources = null;
    /**
     * Created with the fragment, before any view exists. update() and the static helpers post
     * their view work to it as tasks instead of changing views directly.
     */
    Handler handler = new PlayerUiHandler(this);
    /**
     * Posted 6000 ms after toggleVolumeBox opens the volume box. toggleVolumeBox and
     * collapseHeader both remove any pending copy before doing anything else.
     */
    Runnable hideVolumeTask = new RefreshRunnable(this);
    private int pendingState = 0;
    /**
     * Tracks whether statusReceiver is registered, so onResume registers it only once and onPause
     * unregisters only a registered receiver. Android throws IllegalArgumentException when
     * unregistering a receiver that is not registered.
     */
    boolean receiverRegistered = false;
    /**
     * DefaultPanelSeekListener clears this when a drag starts and sets it again when the drag
     * ends. updateSeekBar moves the bar only while this is true, so tick updates do not pull the
     * thumb away from the user's finger.
     */
    boolean followSeek = true;
    /**
     * currentTime and lastInteractTime are millisecond timestamps compared by
     * hideVolumeBubbleIfIdle; the bubble stays up while they differ by less than 6000.
     */
    long currentTime = 0;
    long lastInteractTime = 0;
    /** Time of the last accepted song-list tap; taps within one second of it are ignored. */
    long lastClickTime = 0;
    long seekPosition = 0;
    /**
     * Holds the last iHeartRadio user info that updateIheartFavorite read for the active device. A
     * null value, or an empty profileId or sessionId, sends the flow to a login check.
     */
    private DeviceAlarm deviceAlarm = null;
    private TextView titleText;

    /**
     * Both response callbacks are created on first use and then reused for every later iHeartRadio
     * remove or add request.
     */
    FavoriteDeleteResponse favoriteCollectCallback;
    FavoriteAddResponse iheartCallback = null;
    /**
     * The listeners below are built once with the fragment and shared by every view they are set
     * on; clickListener alone serves all the transport, header, song-list and favourite buttons.
     */
    View.OnTouchListener volumeTouchListener = new TouchParentListener(this);
    SeekListener deviceVolumeListener = new PlayerEventListener(this);

    SeekBar.OnSeekBarChangeListener seekListener = new DefaultPanelSeekListener(this);

    View.OnClickListener clickListener = new PlaybackClickListener(this);

    BroadcastReceiver statusReceiver = new ControlReceiver(this);

    SeekBar seekTime;
    ProgressBar timeProgress;
    SeekBar volumeSeek;

    /**
     * Reuses rootView across calls. Only the first call inflates the layout; later calls keep the
     * same views, but every findViewById lookup, listener and drawable below is applied again each
     * time.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_play_control, null);
        } else {
            // A cached view still attached to its previous container must be detached first.
            // Returning a view that already has a parent makes the framework throw
            // IllegalStateException when it adds the view.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        WAApplication app = WAApplication.instance;
        resources = app.getResources();

        collapseButton = (Button) rootView.findViewById(R.id.vcollapse);
        hideButton = (Button) rootView.findViewById(R.id.vhide);

        volumeLayout = (RelativeLayout) rootView.findViewById(R.id.vvolumlayout);
        circleCover = (CircleImageView) rootView.findViewById(R.id.vcircle_img);
        rotateCover = (CircleImageView) rootView.findViewById(R.id.vrotate_cover);
        ihrImage = (ImageView) rootView.findViewById(R.id.vihr_img);
        sourceIcon = (ImageView) rootView.findViewById(R.id.vsource);
        aroSource = (ImageView) rootView.findViewById(R.id.varo_source);
        sourceTitle = (TextView) rootView.findViewById(R.id.vsource_title);
        qualityText = (TextView) rootView.findViewById(R.id.vquality);
        songTimeBox = (RelativeLayout) rootView.findViewById(R.id.vsong_timebox);
        shadowView = (ImageView) rootView.findViewById(R.id.vshadow);
        moreBar = (LinearLayout) rootView.findViewById(R.id.vmorebar);
        backButton = (Button) rootView.findViewById(R.id.vbtn_back);
        playModeButton = (ImageView) rootView.findViewById(R.id.vbtnplaymode);
        bubbleContainer = (RelativeLayout) rootView.findViewById(R.id.bubble_center_container);
        bubbleVolumeContainer = (RelativeLayout) rootView.findViewById(R.id.vBubbleVolcontainer);
        // The volume bubble starts hidden; hideVolumeBubbleIfIdle and clearBubble hide it again
        // after it has been shown.
        bubbleVolumeContainer.setVisibility(View.GONE);

        // When the source button is configured, a skin drawable found by DrawableLoader replaces
        // the play-mode button background; a null result keeps the layout's own background.
        if (RuntimeConfig.showSourceButton) {
            app = WAApplication.instance;
            Drawable mbackIcon = DrawableLoader.loadDrawable("select_audioplay_playhome_005");
            if (mbackIcon != null) {
                playModeButton.setBackgroundDrawable(mbackIcon);
            }
        }

        backImage = (ImageView) rootView.findViewById(R.id.vimg_back);
        titleText = (TextView) rootView.findViewById(R.id.vtitle);
        middleImage = (ImageView) rootView.findViewById(R.id.vimg_middle);
        // With an active device the title is its name and aroSource is hidden; without one the
        // title is blank. updateTitle later refines this with a fallback to the SSID.
        if (WAApplication.instance.activeDevice != null) {
            if (aroSource != null) {
                aroSource.setVisibility(View.GONE);
            }
            titleText.setText(WAApplication.instance.activeDevice.name);
        } else {
            titleText.setText("");
        }
        tickTimeText = (TextView) rootView.findViewById(R.id.vsong_timetick);
        totalTimeText = (TextView) rootView.findViewById(R.id.vsong_timetotal);

        seekTime = (SeekBar) rootView.findViewById(R.id.vseek_time);
        timeProgress = (ProgressBar) rootView.findViewById(R.id.vseek_time_nodrag);

        modeButton = (ImageView) rootView.findViewById(R.id.vsong_mode);
        prevButton = (ImageView) rootView.findViewById(R.id.vsong_prev);
        playButton = (ImageView) rootView.findViewById(R.id.vsong_play);
        nextButton = (ImageView) rootView.findViewById(R.id.vsong_next);
        moreButton = (ImageView) rootView.findViewById(R.id.vsong_more);

        headerLayout = (RelativeLayout) rootView.findViewById(R.id.vheader);
        singerText = (TextView) rootView.findViewById(R.id.vsinger_name);
        songNameText = (TextView) rootView.findViewById(R.id.vsong_name);
        volumeBox = (LinearLayout) rootView.findViewById(R.id.vvolbox);
        volumeSeek = (SeekBar) rootView.findViewById(R.id.vseek_vol);
        albumText = (TextView) rootView.findViewById(R.id.vsong_album);

        volumeBar = (ImageView) rootView.findViewById(R.id.vvolume_bar);
        channelBar = (ImageView) rootView.findViewById(R.id.vchannel_bar);
        favoriteButton = (ImageView) rootView.findViewById(R.id.vfavorite);
        songListButton = (ImageView) rootView.findViewById(R.id.vsong_list);

        coverBox = (RelativeLayout) rootView.findViewById(R.id.vsong_cover_box);

        channelBar.setVisibility(View.GONE);
        volumeBar.setVisibility(View.VISIBLE);

        Log.i("RADIODE load", "1");
        // Default artwork is set before any status arrives. getAlbumDefaultRes picks the
        // iHeartRadio variant for ihrImage only when iheartEnabled is set and the active source is
        // iHeartRadio.
        circleCover.setImageResource(R.drawable.audioplay_playhome_001);
        ihrImage.setImageResource(DefaultPlayControlFragment.getAlbumDefaultRes());
        rotateCover.setImageResource(R.drawable.icon_cover_circle_bg);

        // On screens whose width from LayoutUtils is 900 or less, the circular cover is forced to
        // 180 by 180. LayoutParams sizes are raw pixels, so a 720-wide screen gets a 180 px cover.
        int w = LayoutUtils.getScreenWidth(getActivity());

        if (w <= 900) {
            ViewGroup.LayoutParams l = circleCover.getLayoutParams();
            l.width = 180;
            l.height = 180;
            circleCover.setLayoutParams(l);
        }
        // collapseButton is the only view null-checked here. Every other view used below must
        // exist in frag_play_control, because each one is dereferenced directly.
        if (collapseButton != null) {
            collapseButton.setOnClickListener(clickListener);
        }
        hideButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        modeButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);
        prevButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        backImage.setOnClickListener(clickListener);
        moreBar.setOnClickListener(clickListener);
        headerLayout.setOnClickListener(clickListener);
        channelBar.setOnClickListener(clickListener);
        songListButton.setOnClickListener(clickListener);
        favoriteButton.setOnClickListener(clickListener);

        // Seek drags go to DefaultPanelSeekListener, which pauses tick following. Volume drags go
        // through SeekBarController to deviceVolumeListener.
        seekTime.setOnSeekBarChangeListener(seekListener);
        volumeSeek.setOnSeekBarChangeListener(new SeekBarController(deviceVolumeListener));

        // The root consumes every touch, so taps on empty parts of this panel never reach the
        // views behind it.
        rootView.setOnTouchListener(new DefaultPanelTouchBlocker(this));

        volumeBox.setOnTouchListener(volumeTouchListener);


        // With the source button enabled, playModeButton starts hidden but already carries its
        // click handler. updateHeaderInfo makes it visible when the device reports the needed
        // capability or extra text.
        if (RuntimeConfig.showSourceButton) {
            if (playModeButton != null) {
                playModeButton.setVisibility(View.GONE);
                playModeButton.setOnClickListener(new OpenGlobalClickListener(this));
            }
        }

        // The seek bar gets a flat three-layer progress drawable. The ids background,
        // secondaryProgress and progress let the bar find each layer. The ScaleDrawable with LEFT
        // gravity and width scale 1.0 grows from the left as the bar raises its level, and the -1
        // height scale means no vertical scaling. The old drawable's bounds are copied over so the
        // new one draws at the same size straight away.
        Rect bounds = seekTime.getProgressDrawable().getBounds();
        final ColorDrawable background = new ColorDrawable(resources.getColor(R.color.gray));
        final ColorDrawable secondaryProgress = new ColorDrawable(resources.getColor(R.color.gray));
        int color = ThemeColors.accentColor;
        final ColorDrawable progress = new ColorDrawable(color);
        ScaleDrawable scaleProgress = new ScaleDrawable(progress, Gravity.LEFT, 1.0f, -1.0f);
        final Drawable[] progressLayers = new Drawable[3];
        progressLayers[0] = background;
        progressLayers[1] = secondaryProgress;
        progressLayers[2] = scaleProgress;
        final LayerDrawable flatProgress = new LayerDrawable(progressLayers);
        flatProgress.setId(0, android.R.id.background);
        flatProgress.setId(1, android.R.id.secondaryProgress);
        flatProgress.setId(2, android.R.id.progress);

        seekTime.setVisibility(View.VISIBLE);
        seekTime.setProgressDrawable(flatProgress);
        seekTime.getProgressDrawable().setBounds(bounds);

        // Picks the Spotify or circular-cover arrangement from whatever status exists now, so the
        // first frame matches the source before refreshControls runs from onResume.
        updateLayoutForSource();


        // With theming, each icon is passed through DrawableUtils.mutate before it is tinted. The
        // normal and pressed colour list gives press feedback, while the source icon and the texts
        // get the single accent colour.
        if (AppConfig.themeEnabled) {
            Drawable drawableAll = app.getResources().getDrawable(R.drawable.select_playcontroll_view_collapse);
            drawableAll = DrawableUtils.mutate(drawableAll);
            DrawableCompat.setTintList(drawableAll, DrawableUtils.colorStateList(ThemeColors.normalColor, ThemeColors.pressedColor));
            collapseButton.setBackground(drawableAll);


            drawableAll = app.getResources().getDrawable(R.drawable.select_icon_playctrl_songs_more);
            drawableAll = DrawableUtils.mutate(drawableAll);
            DrawableCompat.setTintList(drawableAll, DrawableUtils.colorStateList(ThemeColors.normalColor, ThemeColors.pressedColor));
            songListButton.setImageDrawable(drawableAll);


            drawableAll = app.getResources().getDrawable(R.drawable.select_icon_playtrl_cvtmore_vol);
            drawableAll = DrawableUtils.mutate(drawableAll);
            DrawableCompat.setTintList(drawableAll, DrawableUtils.colorStateList(ThemeColors.normalColor, ThemeColors.pressedColor));
            moreButton.setBackground(drawableAll);


            drawableAll = app.getResources().getDrawable(R.drawable.icon_source_type_dlna);
            drawableAll = DrawableUtils.mutate(drawableAll);
            DrawableCompat.setTint(drawableAll, ThemeColors.accentColor);
            sourceIcon.setImageDrawable(drawableAll);


            drawableAll = app.getResources().getDrawable(R.drawable.play_home_back_select);
            drawableAll = DrawableUtils.mutate(drawableAll);
            DrawableCompat.setTintList(drawableAll, DrawableUtils.colorStateList(ThemeColors.normalColor, ThemeColors.pressedColor));
            backImage.setImageDrawable(drawableAll);

            songNameText.setTextColor(ThemeColors.accentColor);
            titleText.setBackgroundResource(R.drawable.transparent);
            titleText.setTextColor(ThemeColors.accentColor);
        } else {
            if (AppConfig.themeEnabled) {
                backButton.setVisibility(View.INVISIBLE);
                backImage.setVisibility(View.VISIBLE);
                collapseButton.setVisibility(View.VISIBLE);
            } else {
                // Without theming, the text back button is shown and the image back button is kept
                // invisible.
                backButton.setVisibility(View.VISIBLE);
                backImage.setVisibility(View.INVISIBLE);
            }

        }

        return rootView;
    }

    RelativeLayout songTimeBox;

    /**
     * Repaints every control from the active device's PlayerStatus and does nothing when there is
     * no status. updateSeekBar runs before the block below re-enables or disables seekTime, so it
     * reads the enabled state left by the previous refresh.
     */
    final void refreshControls() {
        DeviceItem device = WAApplication.instance.activeDevice;
        PlayerStatus s = null;
        if (device != null) {
            s = device.playerStatus;
        }

        if (s != null) {
            updateHeaderInfo();

            // The header and bottom alias broadcasts go out only while the fragment is attached,
            // because getActivity returns null after detach.
            if (getActivity() != null) {
                getActivity().sendBroadcast(new Intent("ct header alias"));
                getActivity().sendBroadcast(new Intent("bottom alias"));
            }

            updateTrackText(s);
            updateSeekBar(s);

            if (volumeSeek != null) {
                volumeSeek.setProgress(s.getVolume());
            }

            //bottom buttons
            if (s != null) {

                // Button states are chosen by track source first and then, for network sources, by
                // provider name; the first matching branch wins. getTrackSource must not return
                // null here, because equals is called on it. Example: SONGLIST-NETWORK from TuneIn
                // enables only the play, favourite and song-list buttons.
                if (sourceIcon != null) {
                    String trackSource = s.getTrackSource();
                    // The seek bar is re-enabled on every pass; only the LINE-IN, BLUETOOTH and
                    // OPTICAL branch disables it and resets its progress to 0.
                    seekTime.setEnabled(true);
                    if (trackSource.equals("AIRPLAY")) {
                        modeButton.setEnabled(false);
                        prevButton.setEnabled(true);
                        nextButton.setEnabled(true);
                        playButton.setEnabled(true);
                        favoriteButton.setEnabled(false);
                        songListButton.setEnabled(true);
                    } else if (trackSource.equals("SONGLIST-LOCAL")) {
                        modeButton.setEnabled(true);
                        prevButton.setEnabled(true);
                        nextButton.setEnabled(true);
                        playButton.setEnabled(true);
                        songListButton.setEnabled(true);

                        // Songs from a USB disk cannot be favourited, so the favourite button is
                        // disabled for them while the other transport buttons stay enabled.
                        if (SourceNameChecks.isUsbDisk(s.getSource())) {
                            favoriteButton.setEnabled(false);
                        } else {
                            favoriteButton.setEnabled(true);
                        }
                    } else if (trackSource.equals("SONGLIST-LOCAL_TF")) {
                        modeButton.setEnabled(true);
                        prevButton.setEnabled(true);
                        nextButton.setEnabled(true);
                        playButton.setEnabled(true);
                        songListButton.setEnabled(true);

                        if (SourceNameChecks.isUsbDisk(s.getSource())) {
                            favoriteButton.setEnabled(false);
                        } else {
                            favoriteButton.setEnabled(true);
                        }

                    } else if (trackSource.equals("SONGLIST-NETWORK")) {
                        String currentSource = s.getSource();
                        if (SourceNameChecks.isTuneIn(currentSource)) {
                            modeButton.setEnabled(false);
                            prevButton.setEnabled(false);
                            nextButton.setEnabled(false);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(true);
                            songListButton.setEnabled(true);
                        } else if (SourceNameChecks.isLocal(currentSource) || SourceNameChecks.isTTPod(currentSource) || currentSource.contains("Ximalaya")) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(true);
                            songListButton.setEnabled(true);
                        } else if (currentSource.contains("Qingtingfm")) {
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            modeButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                            songListButton.setEnabled(true);
                        } else if (currentSource.contains("Tidal")) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                            songListButton.setEnabled(true);
                        } else if (currentSource.contains("_RemoteLocal")) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(true);
                            songListButton.setEnabled(true);
                        } else if (currentSource.contains("Rhapsody")) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            playButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                            songListButton.setEnabled(true);
                        } else if (currentSource.contains("")) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            playButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                            songListButton.setEnabled(true);
                        } else if (currentSource.contains("Deezer")) {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            playButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            songListButton.setEnabled(true);
                            favoriteButton.setEnabled(false);
                        } else {
                            modeButton.setEnabled(true);
                            prevButton.setEnabled(true);
                            nextButton.setEnabled(true);
                            playButton.setEnabled(true);
                            favoriteButton.setEnabled(true);
                            songListButton.setEnabled(true);
                        }
                    } else if (trackSource.equals("")) {
                        modeButton.setEnabled(false);
                        prevButton.setEnabled(false);
                        nextButton.setEnabled(false);
                        playButton.setEnabled(true);
                        favoriteButton.setEnabled(false);
                        songListButton.setEnabled(true);
                    }
                    else if (trackSource.equals("LINE-IN") || trackSource.equals("BLUETOOTH") || trackSource.equals("OPTICAL")) {
                        songListButton.setEnabled(false);
                        modeButton.setEnabled(false);
                        prevButton.setEnabled(false);
                        nextButton.setEnabled(false);
                        playButton.setEnabled(false);
                        favoriteButton.setEnabled(false);
                        seekTime.setEnabled(false);
                        seekTime.setProgress(0);
                    }

                    else if (trackSource.trim().toUpperCase().equals("SPOTIFY")) {

                        modeButton.setEnabled(false);
                        favoriteButton.setEnabled(false);

                        prevButton.setEnabled(true);
                        nextButton.setEnabled(true);
                        playButton.setEnabled(true);
                        songListButton.setEnabled(true);

                        // modeButton is disabled above and enabled again when isSpotify() also
                        // finds a SPOTIFY track source on the active device.
                        if (isSpotify()) {
                            modeButton.setEnabled(true);
                        }
                    }
                    else if (SourceNameChecks.isQPlay(trackSource)) {
                        modeButton.setEnabled(false);
                        prevButton.setEnabled(true);
                        nextButton.setEnabled(true);
                        playButton.setEnabled(true);
                        favoriteButton.setEnabled(false);
                        songListButton.setEnabled(true);
                    }
                    else if (SourceNameChecks.isAliRpc(trackSource)) {
                        modeButton.setEnabled(false);
                        prevButton.setEnabled(true);
                        nextButton.setEnabled(true);
                        playButton.setEnabled(true);
                        favoriteButton.setEnabled(false);
                        songListButton.setEnabled(true);
                    }
                    else if (trackSource.equals("ALEXA") || trackSource.equals("ALEXA_PANDORA")) {
                        modeButton.setEnabled(false);
                        prevButton.setEnabled(false);
                        nextButton.setEnabled(false);
                        playButton.setEnabled(false);
                        favoriteButton.setEnabled(false);
                        songListButton.setEnabled(false);
                    }
                    else if (trackSource.equals("RADIO-NETWORK")) {
                        // For radio sources, a null provider, or a provider matching none of these
                        // names, changes no button, so the states from the previous refresh
                        // remain.
                        String currentSource = s.getSource();
                        if (currentSource != null) {
                            if (currentSource.contains("Douban")) {
                                prevButton.setEnabled(false);
                                modeButton.setEnabled(false);
                                nextButton.setEnabled(true);
                                playButton.setEnabled(true);
                                favoriteButton.setEnabled(true);
                                songListButton.setEnabled(true);
                            } else if (currentSource.contains("Pandora")) {
                                prevButton.setEnabled(false);
                                nextButton.setEnabled(true);
                                modeButton.setEnabled(false);
                                playButton.setEnabled(true);
                                favoriteButton.setEnabled(false);
                                songListButton.setEnabled(true);
                            } else if (currentSource.contains("TuneIn")) {
                                modeButton.setEnabled(false);
                                prevButton.setEnabled(false);
                                nextButton.setEnabled(false);
                                playButton.setEnabled(true);
                                favoriteButton.setEnabled(true);
                                songListButton.setEnabled(true);
                            } else if (currentSource.contains("vTuner")) {
                                modeButton.setEnabled(false);
                                prevButton.setEnabled(false);
                                nextButton.setEnabled(false);
                                playButton.setEnabled(true);
                                favoriteButton.setEnabled(true);
                                songListButton.setEnabled(true);
                            } else if (currentSource.contains("iHeartRadio")) {
                                modeButton.setEnabled(false);
                                prevButton.setEnabled(false);
                                playButton.setEnabled(true);
                                favoriteButton.setEnabled(false);
                                nextButton.setEnabled(false);

                                songListButton.setEnabled(true);
                                // With iheartEnabled, the song-list button is turned off again for
                                // iHeartRadio, overriding the line above.
                                if (RuntimeConfig.iheartEnabled)
                                    songListButton.setEnabled(false);
                            } else if (currentSource.equalsIgnoreCase("RadioNet")) {
                                modeButton.setEnabled(false);
                                prevButton.setEnabled(false);
                                playButton.setEnabled(true);
                                favoriteButton.setEnabled(false);
                                nextButton.setEnabled(false);
                                songListButton.setEnabled(true);
                                favoriteButton.setEnabled(false);
                            } else if (currentSource.contains("Qingtingfm")) {
                                modeButton.setEnabled(false);
                                playButton.setEnabled(true);
                                favoriteButton.setEnabled(false);
                                prevButton.setEnabled(false);
                                nextButton.setEnabled(false);
                                songListButton.setEnabled(true);
                            } else if (SourceNameChecks.isXimalaya(currentSource)) {
                                modeButton.setEnabled(true);
                                prevButton.setEnabled(true);
                                nextButton.setEnabled(true);
                                playButton.setEnabled(true);
                                favoriteButton.setEnabled(false);
                                songListButton.setEnabled(true);
                            }
                        }
                    } else if (trackSource.equals("STATION-NETWORK")) {
                        // A null provider here also leaves every button state from the previous
                        // refresh in place.
                        String currentSource = s.getSource();
                        if (currentSource != null) {
                            if (currentSource.contains("Douban")) {
                                prevButton.setEnabled(false);
                                playButton.setEnabled(true);
                                modeButton.setEnabled(false);
                                nextButton.setEnabled(true);
                                favoriteButton.setEnabled(true);
                                songListButton.setEnabled(true);
                            } else if (currentSource.contains("Pandora")) {
                                prevButton.setEnabled(false);
                                playButton.setEnabled(true);
                                nextButton.setEnabled(true);
                                modeButton.setEnabled(false);
                                favoriteButton.setEnabled(false);
                                songListButton.setEnabled(true);
                            } else if (currentSource.contains("iHeartRadio")) {
                                modeButton.setEnabled(false);
                                prevButton.setEnabled(false);
                                songListButton.setEnabled(true);
                                nextButton.setEnabled(true);
                                playButton.setEnabled(true);
                                favoriteButton.setEnabled(false);
                                if (RuntimeConfig.iheartEnabled)
                                    songListButton.setEnabled(false);
                            } else if (currentSource.contains("TuneIn")) {
                                modeButton.setEnabled(false);
                                prevButton.setEnabled(false);
                                nextButton.setEnabled(false);
                                playButton.setEnabled(true);
                                favoriteButton.setEnabled(true);
                                songListButton.setEnabled(true);
                            } else if (currentSource.contains("Qingtingfm")) {
                                modeButton.setEnabled(false);
                                playButton.setEnabled(true);
                                favoriteButton.setEnabled(false);
                                prevButton.setEnabled(false);
                                nextButton.setEnabled(false);
                                songListButton.setEnabled(true);
                            } else if (currentSource.contains("Rhapsody")) {
                                modeButton.setEnabled(false);
                                prevButton.setEnabled(false);
                                playButton.setEnabled(true);
                                nextButton.setEnabled(true);
                                songListButton.setEnabled(true);
                                favoriteButton.setEnabled(false);
                            } else if (currentSource.contains("")) {
                                modeButton.setEnabled(true);
                                prevButton.setEnabled(true);
                                playButton.setEnabled(true);
                                nextButton.setEnabled(true);
                                favoriteButton.setEnabled(false);
                                songListButton.setEnabled(true);
                            }
                            else if (currentSource.contains("Deezer")) {
                                modeButton.setEnabled(true);
                                prevButton.setEnabled(false);
                                playButton.setEnabled(true);
                                nextButton.setEnabled(true);
                                modeButton.setEnabled(true);
                                favoriteButton.setEnabled(false);

                            }
                        }
                    } else {
                        // Any other track source disables all six buttons; the seek bar keeps the
                        // enabled state set at the start of this block.
                        modeButton.setEnabled(false);
                        prevButton.setEnabled(false);
                        nextButton.setEnabled(false);
                        playButton.setEnabled(false);
                        favoriteButton.setEnabled(false);
                        songListButton.setEnabled(false);
                    }
                }
            }

            // The source icon follows the first test on the source name that matches, so the order
            // of the tests decides overlaps. Example: a source containing USBDiskQueue gets the
            // USB icon, and a null source keeps the DLNA default.
            if (sourceIcon != null) {
                String source = s.getSource();
                int resId = R.drawable.icon_source_type_dlna;
                if (sourceIcon == null) {
                    resId = R.drawable.icon_source_type_dlna;
                } else if (source == null) {
                    resId = R.drawable.icon_source_type_dlna;
                } else if (source.contains("_RemoteLocal")) {
                    resId = R.drawable.icon_source_type_phone;
                } else if (source.contains("USBDiskQueue")) {
                    resId = R.drawable.icon_source_type_usb;
                } else if (source.contains("MyFavouriteQueue")) {
                    resId = R.drawable.icon_source_type_dlna;
                } else if (source.equalsIgnoreCase("RadioNet")) {
                    resId = R.drawable.sourcemanage_sourcehome_025_selected;
                } else if (source.contains(SourceNames.TTPOD)) {
                    resId = R.drawable.sourcemanage_sourcehome_004_selected;
                } else if (source.contains(SourceNames.TTPOD_SEARCH)) {
                    resId = R.drawable.sourcemanage_sourcehome_004_selected;
                } else if (source.contains("TuneIn")) {
                    resId = R.drawable.sourcemanage_sourcehome_006_selected;
                } else if (source.contains("vTuner")) {
                    resId = R.drawable.sourcemanage_sourcehome_018_selected;
                } else if (source.contains("Douban")) {
                    resId = R.drawable.sourcemanage_sourcehome_007_selected;
                } else if (source.contains("Pandora")) {
                    resId = R.drawable.sourcemanage_sourcehome_005_selected;
                } else if (source.contains("Ximalaya")) {
                    resId = R.drawable.sourcemanage_sourcehome_009_selected;
                } else if (source.toUpperCase().contains("SPOTIFY")) {
                    resId = R.drawable.sourcemanage_sourcehome_010_selected;
                } else if (source.contains("iHeartRadio")) {
                    resId = R.drawable.sourcemanage_sourcehome_008_selected;
                } else if (SourceNameChecks.isQPlay(source)) {
                    resId = R.drawable.sourcemanage_sourcehome_012_selected;
                } else if (source.contains("Qingtingfm")) {
                    resId = R.drawable.sourcemanage_sourcehome_011_selected;
                } else if (source.contains("QPLAY")) {
                    resId = R.drawable.sourcemanage_sourcehome_012_selected;
                } else if (source.contains("Tidal")) {
                    resId = R.drawable.sourcemanage_sourcehome_013_selected;
                } else if (source.contains("Rhapsody")) {
                    resId = R.drawable.sourcemanage_sourcehome_016_selected;
                } else if (source.contains("")) {
                    resId = R.drawable.sourcemanage_sourcehome_022_selected;
                } else if (source.contains("Deezer")) {
                    resId = R.drawable.sourcemanage_sourcehome_024_selected;
                } else if (source.trim().length() == 0) {
                    String mTrackSource = s.getTrackSource();
                    if (mTrackSource.equals("AIRPLAY")) {
                        resId = R.drawable.icon_source_type_airplay;
                    } else if (mTrackSource.equals("BLUETOOTH")) {
                        resId = R.drawable.icon_source_type_bt;
                    } else if (mTrackSource.equals("LINE-IN")) {
                        resId = R.drawable.icon_source_type_line_in;
                    } else if (mTrackSource.equals("SECORD_LINEIN")) {
                        resId = R.drawable.sourcemanage_sourcehome_linein2_selected;
                    } else if (mTrackSource.toUpperCase().equals("")) {
                        resId = R.drawable.sourcemanage_sourcehome_radio_selected;
                    }
                    else if (mTrackSource.equals("SONGLIST-LOCAL_TF")) {
                        resId = R.drawable.icon_source_type_usb;
                    }
                    else if (mTrackSource.equals("OPTICAL")) {
                        resId = R.drawable.icon_source_type_optical;
                    }
                    else if (mTrackSource.toUpperCase().equals("UDISK")) {
                        resId = R.drawable.icon_source_type_usb;
                    }
                    else if (mTrackSource.toUpperCase().equals("SPOTIFY")) {
                        resId = R.drawable.sourcemanage_sourcehome_010_selected;
                    }
                    else if (SourceNameChecks.isAliRpc(mTrackSource)) {
                        resId = R.drawable.icon_source_type_alirpc;
                    } else {
                        resId = R.drawable.icon_source_type_dlna;
                    }
                }
                // With themeEnabled, the chosen icon is tinted with the accent colour; otherwise
                // the plain resource is shown.
                if (resId != R.drawable.icon_source_type_dlna) {
                    if (AppConfig.themeEnabled) {
                        Drawable drawable = WAApplication.instance.getResources().getDrawable(resId);
                        drawable = DrawableUtils.mutate(drawable);
                        DrawableCompat.setTint(drawable, ThemeColors.accentColor);
                        sourceIcon.setImageDrawable(drawable);
                    } else {
                        sourceIcon.setImageResource(resId);
                    }
                } else {
                    if (AppConfig.themeEnabled) {
                        Drawable drawable = WAApplication.instance.getResources().getDrawable(resId);
                        drawable = DrawableUtils.mutate(drawable);
                        DrawableCompat.setTint(drawable, ThemeColors.accentColor);
                        sourceIcon.setImageDrawable(drawable);
                    } else {
                        sourceIcon.setImageResource(resId);
                    }

                }

            }

            // The play-button icon and the cover rotation come from the play status string; see
            // updatePlayButtons.
            updatePlayButtons(s.getPlayStatus());

            // set to default icon if there is no current track info
            if (TextUtils.isEmpty(s.currentTrack.title) && TextUtils.isEmpty(s.currentTrack.artist)
                    && TextUtils.isEmpty(s.currentTrack.album)) {
                if (lastTrack != null) {
                    lastTrack = null;
                }
                handler.post(new ArtRefreshTask(this));

            } else {
                // changed is set to true when the track equals lastTrack or current is null, and
                // the cover loads only while changed stays false: on the first track after a
                // reset, or when title, album or creator differ. Example: an update for the same
                // song skips the reload, while a new title is copied into lastTrack and its cover
                // is loaded.
                boolean changed = false;
                AlbumInfo current = s.currentTrack;
                if (current == null) {
                    changed = true;
                } else if (lastTrack == null) {
                    lastTrack = new AlbumInfo();
                    lastTrack.copyFrom(current);
                } else if (lastTrack.title.equals(current.title) && lastTrack.album.equals(current.album)
                        && lastTrack.creator.equals(current.creator)) {
                    // not change for details
                    changed = true;
                } else {
                    // update the details
                    lastTrack.copyFrom(current);
                }
                if (!changed) {
                    loadCover(s);
                }
            }

            // For iHeartRadio with iheartEnabled, a handler message carrying iheart true is sent
            // and updateIheartFavorite(false) reloads the favourite list. The play-mode icon, time
            // box and source title below are left untouched in this case.
            if (RuntimeConfig.iheartEnabled && s.getSource().equals("iHeartRadio")) {
                Message msg = new Message();
                Bundle reqMsg = new Bundle();
                reqMsg.putBoolean("iheart", true);
                msg.setData(reqMsg);
                handler.sendMessage(msg);

                updateIheartFavorite(false);
            } else {
                String source = s.getSource();

                // Douban favourite state comes from songLike: a trimmed 1 fills the icon, 0
                // empties it, and any other value leaves it unchanged. A disabled favourite button
                // always shows the none icon.
                if (SourceNameChecks.isDouban(source)) {
                    if (s.currentTrack instanceof DoubanAlbumInfo) {
                        DoubanAlbumInfo doubanAlbum = (DoubanAlbumInfo) s.currentTrack;
                        if (favoriteButton.isEnabled()) {
                            String temp = doubanAlbum.songLike;
                            if (temp.trim().equals("1"))
                                setFavoriteState(1);
                            else if (temp.trim().equals("0"))
                                setFavoriteState(0);
                        } else {
                            setFavoriteState(-1);
                        }
                    }
                } else if (SourceNameChecks.isVTuner(source)) {
                    // vTuner favourites need a token first; FavoriteStateTokenCallback receives
                    // the token together with the song id.
                    long songId = s.currentTrack.songId;
                    VtunerRequests.getToken(new FavoriteStateTokenCallback(this, songId));
                } else {
                    // For other sources, the album cover URL is written into currentTrack.playUri
                    // before the lookup. TuneIn tracks are checked against the stored TuneIn
                    // stations, and everything else against the stored favourites.
                    String url = s.getAlbumCover();
                    s.currentTrack.playUri = url;
                    boolean isFavorite = false;

                    if (SourceNameChecks.isTuneIn(source)) {
                        isFavorite = favoriteManager.isTuneInStation(s.currentTrack);
                    } else {
                        isFavorite = favoriteManager.isFavorite(s.currentTrack);
                    }

                    if (favoriteButton.isEnabled()) {
                        if (isFavorite) {
                            setFavoriteState(1);
                        } else {
                            setFavoriteState(0);
                        }
                    } else {
                        setFavoriteState(-1);
                    }
                }

                // Spotify accepts play modes 0, 2, 3 and 4 and shows the Spotify layout; other
                // sources accept 0, 1 and 2. A value outside the accepted set is written back with
                // applyPlayMode: 3 becomes 2 for other sources, and anything else becomes 0.
                // Example: a non-Spotify status in mode 3 is stored as 2 and shows the shuffle
                // icon.
                if (isSpotify()) {
                    if (modeButton != null) {
                        int playmode = s.getPlayMode();
                        switch (playmode) {
                            case 0:
                                setModeIconWithState(R.drawable.select_icon_playtrl_cvtlooplist, 0);
                                break;
                            case 2:
                                setModeIconWithState(R.drawable.select_icon_playtrl_cvtloopshufflelist, 2);
                                break;
                            case 3:
                                setModeIconWithState(R.drawable.select_icon_playtrl_cvtshuffle, 3);
                                break;
                            case 4:
                                setModeIconWithState(R.drawable.select_icon_playtrl_cvtloopsingle_x, 4);
                                break;
                            default:
                                s.applyPlayMode(0);
                                setModeIconWithState(R.drawable.select_icon_playtrl_cvtlooplist, 0);
                                break;
                        }
                    }
                    showSpotifyLayout();
                } else {
                    if (modeButton != null) {
                        int playmode = s.getPlayMode();
                        switch (playmode) {
                            case 0:
                                setModeIcon(R.drawable.select_icon_playtrl_cvtlooplist);
                                break;
                            case 1:
                                setModeIcon(R.drawable.select_icon_playtrl_cvtloopsingle);
                                break;
                            case 2:
                                setModeIcon(R.drawable.select_icon_playtrl_cvtshuffle);
                                break;
                            case 3:
                                s.applyPlayMode(2);
                                setModeIcon(R.drawable.select_icon_playtrl_cvtshuffle);
                                break;
                            default:
                                s.applyPlayMode(0);
                                setModeIcon(R.drawable.select_icon_playtrl_cvtlooplist);
                                break;
                        }
                    }
                    updateLayoutForSource();
                }

                // The source title and the non-draggable progress bar are hidden in favour of the
                // draggable seek bar and the time box. The volume bar's drawable is swapped while
                // keeping its current bounds.
                sourceTitle.setText("");
                sourceTitle.setVisibility(View.INVISIBLE);
                timeProgress.setVisibility(View.INVISIBLE);
                seekTime.setVisibility(View.VISIBLE);
                songTimeBox.setVisibility(View.VISIBLE);

                Rect bounds = volumeSeek.getProgressDrawable().getBounds();
                volumeSeek.setProgressDrawable(resources.getDrawable(R.drawable.playprog_seekbar_progress));
                volumeSeek.getProgressDrawable().setBounds(bounds);
            }

            // Runs last, so it overrides the favourite-button visibility set in updateTrackText.
            if (RuntimeConfig.hidePlayingFavorite) {
                favoriteButton.setVisibility(View.INVISIBLE);
            }


        }
    }


    /**
     * Acts only on StationItem tracks. An empty language shows the highlighted icon and stops.
     * Without saved user info for this device, a login check runs, passing the status and isUpdate
     * to IHeartLoginCheckCallback. With saved info, isUpdate false reloads the list through
     * loadIheartList(true), while isUpdate true toggles: a station already among the favourites
     * gets a remove confirmation, and any other station is added according to its language. A
     * language matching none of the three types adds nothing.
     */
    void updateIheartFavorite(final boolean isUpdate) {
        DeviceItem device = WAApplication.instance.activeDevice;
        PlayerStatus s = null;
        if (device != null) {
            s = device.playerStatus;
        }
        if (s != null && s.currentTrack instanceof StationItem) {
            final AlbumInfo temp_current = s.currentTrack;
            if (StringUtils.isEmpty(((StationItem) temp_current).language)) {
                Log.i("IHEART_NEW", "");
                setFavoriteIcon(R.drawable.audioplay_playhome_020_highlighted, -1);
                return;
            }
            Log.i("IHEART_NEW", "");
            IHeartUserStore.getInstance();
            // Saved user info is looked up by the status uuid, so each device keeps its own login.
            deviceAlarm = IHeartUserStore.loadUserInfo(s.getUuid());
            if (deviceAlarm == null || StringUtils.isEmpty(deviceAlarm.profileId) || StringUtils.isEmpty(deviceAlarm.sessionId)) {
                Log.i("IHEART_NEW", "1. 没有保存盒子用户信息");
                IHeartRadioLoginManager.getInstance().checkLogin(WAApplication.instance.activeDevice, "iHeartRadio", new IHeartLoginCheckCallback(this, s, isUpdate));
            }
            else
            {
                Log.i("IHEART_NEW", "1. 保存了盒子用户信息");
                Log.i("IHEART_NEW", "1. 保存了盒子用户信息");
                if (isUpdate) {
                    // The active device and its status are read again here rather than reusing s.
                    device = WAApplication.instance.activeDevice;
                    PlayerStatus newStatus = null;
                    if (device != null) {
                        newStatus = device.playerStatus;
                    }
                    if (newStatus != null && newStatus.currentTrack instanceof StationItem) {
                        StationItem currentStation = (StationItem) (newStatus.currentTrack);
                        // getFavorites returns the list directly, and containsSong matches the
                        // station label against each favourite's stationId.
                        List<FavoriteItem> favorites = com.galsaza.action.iheart3.IHeartClient.getFavorites(newStatus.getUuid());
                        boolean isFavorite = containsSong(currentStation.label, favorites);

                        if (isFavorite) {
                            // IHeartRemoveDialogListener receives both the dialog and the station
                            // to act on.
                            MessageDialog confirmDialog = new MessageDialog(getActivity(), R.style.CustomDialog);
                            confirmDialog.show();
                            confirmDialog.setTitleText("");
                            confirmDialog.setMessageText(resources.getString(R.string.Are_you_sure_you_want_to_delete_this_favorite));
                            String no = resources.getString(R.string.ihr_No);
                            confirmDialog.cancelButton.setText(no);
                            no = resources.getString(R.string.ihr_Yes);
                            confirmDialog.confirmButton.setText(no);
                            confirmDialog.setTwoButtonMode(true);
                            confirmDialog.setCanceledOnTouchOutside(false);
                            confirmDialog.setActionListener(new IHeartRemoveDialogListener(this, confirmDialog, currentStation));
                        } else {
                            if (iheartCallback == null) {
                                iheartCallback = new FavoriteAddResponse(this);
                            }

                            // A language containing LIVE adds the station as a live station;
                            // CUSTOM and PODCAST both go through saveCustomRadio with the shared
                            // iheartCallback.
                            if (currentStation.language.toUpperCase(Locale.ROOT).contains("LIVE")) {
                                com.galsaza.action.iheart3.IHeartClient.addLiveStation(currentStation.label, iheartCallback);
                            } else if (currentStation.language.toUpperCase().contains("CUSTOM")) {
                                com.galsaza.action.iheart3.IHeartClient.saveCustomRadio("", currentStation.label, iheartCallback);
                            } else if (currentStation.language.toUpperCase().contains("PODCAST")) {
                                com.galsaza.action.iheart3.IHeartClient.saveCustomRadio("", currentStation.label, iheartCallback);

                            }

                        }
                    }
                } else {

                    loadIheartList(true);
                }
            }
        }
    }


    /**
     * When isUpdate is true, the favourite flag is computed now from getFavorites and posted as an
     * enabled favourite button. In every case a loadFavorites request then goes out with
     * PlaylistLoadCallback, keyed by the active device's uuid rather than the status uuid.
     */
    private void loadIheartList(boolean isUpdate) {
        DeviceItem deviceItem = WAApplication.instance.activeDevice;
        PlayerStatus status = null;
        if (deviceItem != null) {
            status = deviceItem.playerStatus;
        }
        if (status != null && status.currentTrack instanceof StationItem) {
            StationItem currentStation = (StationItem) (status.currentTrack);
            if (isUpdate) {
                List<FavoriteItem> favorites = com.galsaza.action.iheart3.IHeartClient.getFavorites(status.getUuid());

                final boolean isFavorite = containsSong(currentStation.label, favorites);

                handler.post(new FavoriteButtonTask(this, isFavorite, true));
            }

            com.galsaza.action.iheart3.IHeartClient.loadFavorites(WAApplication.instance.activeDevice.uuid, false, new PlaylistLoadCallback(this, status, currentStation));

        }
    }

    /**
     * Resource ids of zero or less are ignored. State -1 shows the resource as it is. States 0 and
     * 1, when iconTintEnabled is set, tint the drawable returned by DrawableUtils.mutate with the
     * accent or the highlight colour, and leave the icon unchanged if that call returns null. Any
     * other state does nothing.
     */
    final void setFavoriteIcon(int resId, int state) {
        if (resId <= 0) {
            return;
        }
        switch (state) {
            case -1:
                favoriteButton.setImageResource(resId);
                break;
            case 0:
                if (AppConfig.iconTintEnabled) {
                    Drawable temp = resources.getDrawable(resId);
                    WAApplication app = WAApplication.instance;
                    int mColor = ThemeColors.accentColor;
                    Drawable result = null;
                    if (temp != null) {
                        Drawable mWrappedDrawable = DrawableUtils.mutate(temp);
                        if (mWrappedDrawable != null) {
                            DrawableCompat.setTint(mWrappedDrawable, mColor);
                            result = mWrappedDrawable;
                        }
                    }
                    if (result == null) {
                        return;
                    } else {
                        favoriteButton.setImageDrawable(result);
                    }
                } else {
                    favoriteButton.setImageResource(resId);
                }
                break;
            case 1:
                if (AppConfig.iconTintEnabled) {
                    Drawable temp = resources.getDrawable(resId);
                    WAApplication app = WAApplication.instance;
                    int mColor = ThemeColors.highlightColor;
                    Drawable result = null;
                    if (temp != null) {
                        Drawable mWrappedDrawable = DrawableUtils.mutate(temp);
                        if (mWrappedDrawable != null) {
                            DrawableCompat.setTint(mWrappedDrawable, mColor);
                            result = mWrappedDrawable;
                        }
                    }
                    if (result == null) {
                        return;
                    } else {
                        favoriteButton.setImageDrawable(result);
                    }
                } else {
                    favoriteButton.setImageResource(resId);
                }
                break;
        }

    }

    /**
     * Only builds and shows the dialog; ConfirmDialogListener receives the dialog, the source
     * alias, the item and favId.
     */
    final void confirmRemoveFavorite(final String alias, AlbumInfo item, final long favId) {
        OkDialog confirm = new OkDialog(this.getContext());
        confirm.setAlias(WAApplication.instance.getString(R.string.remove_favorite_notice));
        confirm.setAliasColor(WAApplication.instance.getResources().getColor(R.color.black));
        confirm.setButtonTexts(WAApplication.instance.getString(R.string.global_cancel), WAApplication.instance.getString(R.string.global_confirm));
        confirm.listener = new ConfirmDialogListener(this, confirm, alias, item, favId);
        confirm.show();
    }


    /**
     * The track whose cover was last loaded. refreshControls compares title, album and creator
     * against it, and copies the current track in when they differ or when this is null.
     */
    private AlbumInfo lastTrack = new AlbumInfo();


    /**
     * True only when the active device's track source, trimmed and upper-cased, equals SPOTIFY, so
     * ' spotify ' counts. No device, no status or an empty track source gives false.
     */
    static boolean isSpotify() {
        DeviceItem deviceItem = WAApplication.instance.activeDevice;
        PlayerStatus status = null;
        if (deviceItem != null) {
            status = deviceItem.playerStatus;
        }
        if (status != null) {
            String trackSource = status.getTrackSource();
            if (TextUtils.isEmpty(trackSource)) {
                return false;
            }
            return trackSource.trim().toUpperCase().equals("SPOTIFY");
        }
        return false;
    }

    /**
     * A null or empty status string, or no player status, shows the paused icon. STOPPED and
     * PAUSED_PLAYBACK show paused and PLAYING shows play; all three pause the cover rotation. Any
     * other value shows paused without touching the rotation. The local isSpotify holds whether
     * the source is iHeartRadio: with iheartEnabled and a StationItem whose language is exactly
     * LIVE, the play and next buttons get the iHeartRadio variants.
     */
    void updatePlayButtons(String playStatus) {
        if (this.playButton != null) {
            if (playStatus != null && playStatus.length() > 0) {
                DeviceItem deviceItem = WAApplication.instance.activeDevice;
                PlayerStatus status = null;
                if (deviceItem != null) {
                    status = deviceItem.playerStatus;
                }
                if (status != null) {
                    boolean isSpotify = status.getSource().equals("iHeartRadio");
                    if (playStatus.equals("STOPPED")) {
                        playButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtpaused);

                        if (rotateCover != null)
                            rotateCover.roatatePause();
                        if (circleCover != null)
                            circleCover.roatatePause();
                    } else if (playStatus.equals("PLAYING")) {
                        if (RuntimeConfig.iheartEnabled && isSpotify) {

                            AlbumInfo albumInfo = status.currentTrack;
                            if (albumInfo instanceof StationItem) {
                                StationItem station = (StationItem) albumInfo;
                                if (station.language.toUpperCase(Locale.ROOT).equals("LIVE")) {
                                    playButton.setBackgroundResource(R.drawable.select_icon_playctrl_niheartradio_cvtplay);
                                } else {
                                    playButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtplay);
                                }
                            } else {
                                playButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtplay);

                            }
                        } else

                        {
                            playButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtplay);
                        }

                        if (rotateCover != null)
                            rotateCover.roatatePause();
                        if (circleCover != null)
                            circleCover.roatatePause();
                    } else if (playStatus.equals("PAUSED_PLAYBACK")) {
                        playButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtpaused);

                        if (rotateCover != null)
                            rotateCover.roatatePause();
                        if (circleCover != null)
                            circleCover.roatatePause();
                    } else {
                        playButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtpaused);
                    }

                    deviceItem = WAApplication.instance.activeDevice;
                    status = null;
                    if (deviceItem != null) {
                        status = deviceItem.playerStatus;
                    }

                    if (status != null) {
                        if (RuntimeConfig.iheartEnabled && isSpotify) {
                            AlbumInfo albumInfo = status.currentTrack;
                            if (albumInfo instanceof StationItem) {
                                StationItem station = (StationItem) albumInfo;
                                if (station.language.toUpperCase(Locale.ROOT).equals("LIVE")) {
                                    nextButton.setBackgroundResource(R.drawable.select_icon_playctrl_niheartradio_next);
                                } else {
                                    nextButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtnext);
                                }
                            } else {
                                nextButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtnext);
                            }
                        } else {
                            nextButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtnext);
                        }
                    }
                } else {
                    playButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtpaused);
                }
            } else {
                playButton.setBackgroundResource(R.drawable.select_icon_playtrl_cvtpaused);
            }
        }
    }

    /**
     * Returns the default image for the blurred background. It switches to the iHeartRadio variant
     * only when iheartEnabled is set and the source is exactly iHeartRadio, and getSource must be
     * non-null at that point.
     */
    public static int getDefaultCoverRes() {
        int resId = R.drawable.launchflow_launchimage_001_an;
        DeviceItem deviceItem = WAApplication.instance.activeDevice;
        PlayerStatus status = null;
        if (deviceItem != null) {
            status = deviceItem.playerStatus;
        }
        if (status != null && RuntimeConfig.iheartEnabled && status.getSource().equals("iHeartRadio")) {
            resId = R.drawable.icon_playtrl_i_bg;
        }
        return resId;
    }

    /**
     * Same rule as getDefaultCoverRes, but for the album-art placeholder that ihrImage uses.
     */
    public static int getAlbumDefaultRes() {
        int resId = R.drawable.audioplay_playhome_001;
        DeviceItem deviceItem = WAApplication.instance.activeDevice;
        PlayerStatus status = null;
        if (deviceItem != null) {
            status = deviceItem.playerStatus;
        }
        if (status != null && RuntimeConfig.iheartEnabled && status.getSource().equals("iHeartRadio")) {
            resId = R.drawable.global_album_default;
        }
        return resId;
    }

    /**
     * With showSourceButton, the title and playModeButton take turns. The title shows only when
     * neither capability 1 nor 2 is present and extraText is empty; otherwise the button shows. A
     * device without devStatus leaves both as they are. Without showSourceButton, the title is
     * refreshed and the quality label is updated.
     */
    final void updateHeaderInfo() {
        if (titleText != null) {
            if (RuntimeConfig.showSourceButton) {
                if (playModeButton != null) {
                    DeviceItem device = WAApplication.instance.activeDevice;
                    if (device == null) {
                        titleText.setText("");
                        titleText.setVisibility(View.VISIBLE);
                        playModeButton.setVisibility(View.GONE);
                    } else {
                        if (device.devStatus != null) {
                            int v0 = device.devStatus.streams;
                            int v1 = device.devStatus.plmSupport;
                            int v2 = device.devStatus.capability;
                            // CapabilityMask takes capability, plmSupport and streams, in that
                            // order.
                            CapabilityMask capabilityMask = new CapabilityMask(v2, v1, v0);
                            if (!SourceUtils.hasCapability(capabilityMask, 1) && !SourceUtils.hasCapability(capabilityMask, 2)
                                    && TextUtils.isEmpty(device.devStatus.extraText)) {
                                titleText.setVisibility(View.VISIBLE);
                                playModeButton.setVisibility(View.GONE);
                                updateTitle();
                            } else {
                                titleText.setVisibility(View.GONE);
                                playModeButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } else {
                updateTitle();

                if (qualityText != null) {

                    DeviceItem deviceItem = WAApplication.instance.activeDevice;
                    PlayerStatus status = null;
                    if (deviceItem != null) {
                        status = deviceItem.playerStatus;
                    }

                    // Requires a PlayerStatus on the active device, because status is used here
                    // without a null check.
                    if (!status.getSource().contains("")) {
                        qualityText.setVisibility(View.GONE);
                    } else {
                        qualityText.setVisibility(View.VISIBLE);
                        // Quality codes 1 to 4 map to their strings; any other code leaves the
                        // previous text in place.
                        switch (status.currentTrack.quality) {
                            case 1:
                                qualityText.setText(resources.getString(R.string.mp3_320kbps));
                                break;
                            case 2:
                                qualityText.setText(resources.getString(R.string.cd_16_bits_44kHZ));
                                break;
                            case 3:
                                qualityText.setText(resources.getString(R.string.hires_24_bits_to_96));
                                break;
                            case 4:
                                qualityText.setText(resources.getString(R.string.hires_24_bits_to_192));
                                break;
                        }
                    }
                }
            }

        }
    }

    /**
     * Observer callback from PlayerNotifier. Observable delivers it on the thread that notifies,
     * so each PlayerEvent type is turned into a task posted to handler. Data that is not a
     * PlayerEvent is ignored, unknown types post MenuRefreshTask, and nothing is posted while the
     * active device has no status.
     */
    @Override
    public final void update(Observable observable, Object data) {
        if (handler != null) {
            DeviceItem deviceItem = WAApplication.instance.activeDevice;
            PlayerStatus s = null;
            if (deviceItem != null) {
                s = deviceItem.playerStatus;
            }
            if (s == null) {
                Log.e("vfrag", "deviceInfoExt==>null ");
                return;
            }

            if (data instanceof PlayerEvent) {
                PlayerEvent event = (PlayerEvent) data;
                PlayerEventType type = event.getType();
                if (type.equals(PlayerEventType.TYPE_UPDATE_COVER)) {
                    if (handler != null) {
                        handler.post(new TrackWaitTask(this, s));
                    }
                } else if (type.equals(PlayerEventType.TYPE_UPDATE_ALBUMINFO)) {
                    handler.post(new UpdateInfoTask(this, s));
                } else if (type.equals(PlayerEventType.TYPE_UPDATE_SEEKTIME)) {
                    handler.post(new TimeUpdateTask(this, s));
                } else if (type.equals(PlayerEventType.TYPE_UPDATE_PLAYSTATUS)) {
                    handler.post(new ElapsedUpdateTask(this, s));
                } else if (type.equals(PlayerEventType.TYPE_UPDATE_VOLUME)) {
                    handler.post(new VolumeUpdateTask(this, s));
                } else if (type.equals(PlayerEventType.TYPE_UPDATE_ALIAS)) {
                    handler.post(new RefreshHeaderTask(this));
                } else {
                    handler.post(new MenuRefreshTask(this));
                }
            }
        }
    }

    /**
     * Keeps re-posting the volume message while the user interacted within the last 6 seconds,
     * otherwise hides the volume bubble.
     */
    static void hideVolumeBubbleIfIdle(DefaultPlayControlFragment fragment) {
        fragment.currentTime = System.currentTimeMillis();
        // Example: 4000 ms after the last interaction, a tagged message is sent again after 10 ms;
        // at 7000 ms the bubble views are removed, moreButton is re-enabled and the bubble is
        // hidden.
        if (fragment.currentTime - fragment.lastInteractTime < 6000L) {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putBoolean(CHANGE_VOLUME_KEY, true);
            message.setData(bundle);
            fragment.handler.sendMessageDelayed(message, 10L);
        } else {
            if (fragment.bubbleContainer != null) {
                fragment.bubbleContainer.removeAllViews();
            }
            if (fragment.bubbleVolumeContainer != null && fragment.bubbleVolumeContainer.isShown()) {
                if (fragment.moreButton != null) {
                    fragment.moreButton.setEnabled(true);
                }
                fragment.bubbleVolumeContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Volume is applied according to the device's role. A master, or a slave outside
     * masterControlMode, goes straight to its own controller. A slave under masterControlMode is
     * set through its master with MultiroomApi. Every path then stores the volume, broadcasts
     * volume update and posts a VolumeChangeEvent for the uuid, even when no controller or master
     * was found. device must be non-null, because uuid is read before the null check.
     */
    static void applyVolume(DeviceItem device, int volume) {
        String uuid = device.uuid;
        if (device != null) {
            if (device.slaveRole.equals("master")) {
                PlayQueueController controller = DlnaServiceManager.getInstance().getProvider(uuid);
                if (controller != null) {
                    device.playerStatus.setVolumeAndNotify(volume);
                    controller.setVolume(volume);
                }
            } else if (device.slaveRole.equals("slave")) {
                if (!WAApplication.instance.masterControlMode) {
                    PlayQueueController controller = DlnaServiceManager.getInstance().getProvider(uuid);
                    if (controller != null) {
                        device.playerStatus.setVolumeAndNotify(volume);
                        controller.setVolume(volume);
                    }
                } else {
                    DeviceItem master = UpnpDeviceManager.getInstance().getDevice(device.router);
                    if (master != null) {
                        device.playerStatus.setVolumeAndNotify(volume);
                        MultiroomApi.setSlaveVolume(master, device, volume);
                    }
                }
                // The slave's entry in MultiRoomDeviceStore, if there is one, gets the same volume
                // so that both stores agree.
                DeviceItem slave = MultiRoomDeviceStore.getInstance().getDevice(device.uuid);
                if (slave != null) {
                    slave.playerStatus.setVolumeAndNotify(volume);
                }
            }
            device.playerStatus.setVolumeAndNotify(volume);
            WAApplication.instance.sendBroadcast(new Intent("volume update "));
            VolumeChangeEvent event = new VolumeChangeEvent();
            event.uuid = device.uuid;
            VolumeEventBus.getInstance().post(event);
        }
    }

    /**
     * Returns null when there is no active device; the seek listener checks for that.
     */
    static PlayerStatus getCurrentStatus() {
        DeviceItem device = WAApplication.instance.activeDevice;
        return device != null ? device.playerStatus : null;
    }

    /**
     * Stores a new DeviceAlarm holding only userId, sessionId, profileId and accessToken under the
     * status uuid, so the saved record does not share the caller's object.
     */
    static void saveUserInfo(PlayerStatus status, DeviceAlarm userInfo) {
        String uuid = status.getUuid();
        DeviceAlarm copy = new DeviceAlarm();
        copy.userId = userInfo.userId;
        copy.sessionId = userInfo.sessionId;
        copy.profileId = userInfo.profileId;
        copy.accessToken = userInfo.accessToken;
        IHeartUserStore.getInstance();
        IHeartUserStore.saveUserInfo(copy, uuid);
    }

    /**
     * Posts the button update through handler, so it runs as a task rather than inline in the
     * calling callback.
     */
    static void postFavoriteButtonState(DefaultPlayControlFragment fragment, boolean isFavorite, boolean enabled) {
        fragment.handler.post(new FavoriteButtonTask(fragment, isFavorite, enabled));
    }

    static void removeIheartFavorite(DefaultPlayControlFragment fragment, StationItem station) {
        String type = "";
        if (station.language.toUpperCase(Locale.ROOT).contains("LIVE")) {
            type = "";
        } else if (station.language.toUpperCase().contains("CUSTOM")) {
            type = "";
        } else if (station.language.toUpperCase().contains("PODCAST")) {
            type = "";
        }
        if (!StringUtils.isEmpty(type)) {
            if (fragment.favoriteCollectCallback == null) {
                fragment.favoriteCollectCallback = new FavoriteDeleteResponse(fragment);
            }
            com.galsaza.action.iheart3.IHeartClient.removeFavoriteStation(type, station.label, fragment.favoriteCollectCallback);
        }
    }

    /**
     * Opening shifts the header up by the volume box's height and schedules hideVolumeTask after
     * 6000 ms; closing resets both margins to 0. Example: a 120 px box gives topMargin -120 and
     * bottomMargin 120. volumeExpanded is flipped only after the new margins are applied.
     */
    static void toggleVolumeBox(DefaultPlayControlFragment fragment) {
        fragment.handler.removeCallbacks(fragment.hideVolumeTask);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.headerLayout.getLayoutParams();
        if (fragment.volumeExpanded) {
            fragment.handler.removeCallbacks(fragment.hideVolumeTask);
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = -layoutParams.topMargin;
            fragment.volumeBox.setVisibility(View.INVISIBLE);
        } else {
            layoutParams.topMargin = -fragment.volumeBox.getHeight();
            layoutParams.bottomMargin = -layoutParams.topMargin;
            fragment.volumeBox.setVisibility(View.VISIBLE);
            fragment.handler.removeCallbacks(fragment.hideVolumeTask);
            fragment.handler.postDelayed(fragment.hideVolumeTask, 6000L);
        }
        fragment.headerLayout.setLayoutParams(layoutParams);
        fragment.volumeExpanded = !fragment.volumeExpanded;
    }

    /**
     * For a master, every slave that MultiRoomDeviceStore lists under it gets the volume stored
     * and an ApplyChangeRunnable posted; then the master's own status and controller are set. A
     * non-master outside masterControlMode sets only itself, and under masterControlMode nothing
     * happens.
     */
    static void setGroupVolume(DefaultPlayControlFragment fragment, int volume) {
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device != null) {
            PlayQueueController controller = WAApplication.instance.getDeviceListener();
            if (device.slaveRole.equals("master")) {
                for (DeviceItem slave : MultiRoomDeviceStore.getInstance().getDevicesByOwner(device.uuid)) {
                    slave.playerStatus.setVolumeAndNotify(volume);
                    fragment.handler.post(new ApplyChangeRunnable(fragment, device, slave, volume));
                }
                device.playerStatus.setVolumeAndNotify(volume);
                if (controller != null) {
                    controller.setVolume(volume);
                }
            } else if (!WAApplication.instance.masterControlMode) {
                device.playerStatus.setVolumeAndNotify(volume);
                if (controller != null) {
                    controller.setVolume(volume);
                }
            }
        }
    }

    /**
     * Does nothing while detached; otherwise it shows a two-button dialog whose actions go to
     * SubscribeDialogListener.
     */
    static void showSubscribeDialog(DefaultPlayControlFragment fragment) {
        if (fragment.getActivity() != null) {
            MessageDialog dialog = new MessageDialog(fragment.getActivity(), R.style.CustomDialog);
            dialog.show();
            dialog.titleView.setSingleLine(false);
            dialog.setTitleText(fragment.getString(R.string.subscribe_to_premium_to_get_unlimited_skip));
            dialog.setMessageText("");
            String cancel = fragment.getString(R.string.cancel);
            dialog.cancelButton.setText(cancel);
            String subscribe = fragment.getString(R.string.subscribe);
            dialog.confirmButton.setText(subscribe);
            dialog.setTwoButtonMode(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setActionListener(new SubscribeDialogListener(fragment, dialog));
        }
    }

    static void showPromptDialog(DefaultPlayControlFragment fragment, String first, String second, String third, String fourth) {
        DialogHelper.showConfirmDialog(fragment.getActivity(), first, second, third, fourth, new ReplaceFragmentDialogListener(fragment));
    }

    /**
     * Adding stores the item, shows a toast and fills the icon at once; removing goes through the
     * confirmation dialog with favId 0.
     */
    static void toggleFavorite(DefaultPlayControlFragment fragment, String source, AlbumInfo item) {
        if (!fragment.favoriteManager.isFavorite(item)) {
            fragment.favoriteManager.addFavorite(item);
            WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.collect_msc_ok));
            fragment.setFavoriteState(1);
        } else {
            fragment.confirmRemoveFavorite(source, item, 0L);
        }
    }

    /**
     * Shows the wait message and schedules LikeTimeoutTask 30000 ms later, before sending
     * like_song with songId2; the timeout task is queued whether or not a reply ever arrives.
     */
    static void likeDoubanSong(DefaultPlayControlFragment fragment, DoubanAlbumInfo album) {
        DoubanRequests actions = new DoubanRequests();
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), true,
                fragment.getActivity().getString(R.string.pleasewait));
        fragment.handler.postDelayed(new LikeTimeoutTask(fragment), 30000L);
        actions.sendSongAction(album.songId2, "like_song", new LikeSongCallback(fragment));
    }

    /**
     * Same flow as toggleFavorite, but using the TuneIn station store.
     */
    static void toggleTuneInFavorite(DefaultPlayControlFragment fragment, String source, AlbumInfo item) {
        if (!fragment.favoriteManager.isTuneInStation(item)) {
            fragment.favoriteManager.addTuneInStation(item);
            WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.collect_msc_ok));
            fragment.setFavoriteState(1);
        } else {
            fragment.confirmRemoveFavorite(source, item, 0L);
        }
    }

    /**
     * Both vTuner helpers fetch a token first; their callback receives the song id and, for this
     * one, the source as well.
     */
    static void addVtunerFavorite(DefaultPlayControlFragment fragment, String source, long songId) {
        VtunerRequests.getToken(new FavoriteToggleTokenCallback(fragment, songId, source));
    }

    static void checkVtunerFavorite(DefaultPlayControlFragment fragment, long songId) {
        VtunerRequests.getToken(new FavoriteAddCallback(fragment, songId));
    }

    /**
     * Skipped when handler is null.
     */
    static void postFavoriteState(DefaultPlayControlFragment fragment, boolean isFavorite) {
        if (fragment.handler != null) {
            fragment.handler.post(new FavoriteIconRunnable(fragment, isFavorite));
        }
    }

    /**
     * Non-local sources each take their own path and return early. Douban sends unlike_song with
     * the wait message and a 30000 ms timeout task; TuneIn removes the stored station; vTuner
     * fetches a token for FavoriteRemoveCallback with favId. Local and all other sources remove
     * the item from AlbumInfoDao and empty the icon. For Douban the item must be a
     * DoubanAlbumInfo, or the cast throws ClassCastException.
     */
    static void removeFavorite(DefaultPlayControlFragment fragment, String source, AlbumInfo item, long favId) {
        if (!SourceNameChecks.isLocal(source)) {
            if (SourceNameChecks.isDouban(source)) {
                DoubanAlbumInfo album = (DoubanAlbumInfo) item;
                DoubanRequests actions = new DoubanRequests();
                WAApplication.instance.showMessageOnUi(fragment.getActivity(), true,
                        fragment.getActivity().getString(R.string.pleasewait));
                fragment.handler.postDelayed(new UnlikeTimeoutTask(fragment), 30000L);
                actions.sendSongAction(album.songId2, "unlike_song", new UnlikeSongCallback(fragment));
                return;
            }
            if (SourceNameChecks.isTuneIn(source)) {
                fragment.favoriteManager.removeTuneInStation(item);
                WAApplication.instance.showToast(fragment.getActivity(),
                        fragment.getString(R.string.collect_msc_none));
                fragment.setFavoriteState(0);
                return;
            }
            if (SourceNameChecks.isVTuner(source)) {
                VtunerRequests.getToken(new FavoriteRemoveCallback(fragment, favId));
                return;
            }
        }
        fragment.favoriteManager.removeFavorite(item);
        WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.collect_msc_none));
        fragment.setFavoriteState(0);
    }

    static void updateVolumeProgress(DefaultPlayControlFragment fragment, PlayerStatus status) {
        if (fragment.volumeSeek != null) {
            fragment.volumeSeek.setProgress(status.getVolume());
        }
    }

    /**
     * Posts ArtworkTask with the bitmap and hands the bitmap to PlayerNotifier for the shared
     * blurred background; both steps are skipped when handler is null.
     */
    static void onCoverBitmapLoaded(DefaultPlayControlFragment fragment, Bitmap bitmap) {
        if (fragment.handler != null) {
            fragment.handler.post(new ArtworkTask(fragment, bitmap));
            PlayerNotifier.getInstance().updateCoverCommonBlurBg(new Object[]{bitmap});
        }
    }

    /**
     * Reconciles the status times with what is on screen. When the tick equals the total, the tick
     * text shown on screen is parsed instead. If that value plus 1 is still below the total, it is
     * kept and written back with updateTickTime; otherwise both times become 0. Equal tick and
     * total texts also give 0. Example: a status of 240 of 240 with a displayed tick that parses
     * to 190 keeps 190, since 191 < 240.
     */
    void updateSeekBar(PlayerStatus status) {
        if (tickTimeText == null || totalTimeText == null || seekTime == null) {
            return;
        }
        long tickTime = 0;
        long totalTime = 0;

        String tickTimeStr = "";
        String totalTimeStr = "";
        tickTimeStr = tickTimeText.getText().toString();
        totalTimeStr = totalTimeText.getText().toString();
        tickTime = status.getTickTime();
        totalTime = status.getUpdateTime();

        if (tickTime == totalTime) {
            if (!(tickTimeStr.trim().equals(totalTimeStr.trim()))) {
                tickTime = TimeUtils.parseDurationSeconds(tickTimeStr);
                if (tickTime + 1 < totalTime) {
                    status.updateTickTime(tickTime);
                } else {
                    tickTime = 0;
                    totalTime = 0;
                }
            } else {
                tickTime = 0;
                totalTime = 0;
            }
        }

        // A tick past the total, for example 250 of 240, resets both values to 0.
        if (tickTime > totalTime) {
            tickTime = 0;
            totalTime = 0;
        }

        // A disabled seek bar blanks both time texts and leaves the bar's max and progress as they
        // are.
        if (!seekTime.isEnabled()) {
            totalTimeText.setText("");
            tickTimeText.setText("");
        } else {
            totalTimeText.setText(TimeUtils.formatMinutesSeconds(totalTime));
            seekTime.setMax((int) totalTime);
            if (timeProgress != null) {
                timeProgress.setMax((int) totalTime);
            }
            tickTimeText.setText(TimeUtils.formatDuration(tickTime));
            if (followSeek) {
                int temp_value = (int) (seekTime.getProgress() - tickTime);

                // The bar is left where it is when it is 1 or 2 ahead of the tick; otherwise both
                // bars follow the tick. Example: bar 102 with tick 100 stays at 102, while bar 100
                // with tick 101 moves to 101.
                if (temp_value > 0 && temp_value <= 2) {

                } else {
                    seekTime.setProgress((int) tickTime);
                    if (timeProgress != null) {
                        timeProgress.setProgress((int) tickTime);
                    }
                }
            }
        }
    }

    /**
     * Ignores ids of zero or less; with theming, the icon is tinted with the normal and pressed
     * colours.
     */
    private void setModeIcon(int resId) {
        if (resId > 0) {
            Drawable drawable = resources.getDrawable(resId);
            if (AppConfig.themeEnabled) {
                drawable = DrawableUtils.mutate(drawable);
                DrawableCompat.setTintList(drawable, DrawableUtils.colorStateList(ThemeColors.normalColor, ThemeColors.pressedColor));
            }
            if (drawable != null) {
                modeButton.setBackground(drawable);
            }
        }
    }

    /**
     * Only states 0, 2, 3 and 4 show the icon, untinted; any other state leaves the current
     * background in place.
     */
    private void setModeIconWithState(int resId, int state) {
        if (resId > 0) {
            Drawable drawable = resources.getDrawable(resId);
            switch (state) {
                case 0:
                case 2:
                case 3:
                case 4:
                    break;
                default:
                    drawable = null;
                    break;
            }
            if (drawable != null) {
                modeButton.setBackground(drawable);
            }
        }
    }

    /**
     * The cover goes to ihrImage for iHeartRadio, to middleImage for Spotify, and otherwise to
     * circleCover, with global_images as placeholder and error image. A second, blurred load of
     * the same URI with radius 7 goes to ImageLoadCallback, using the default cover as its
     * fallback. Needs an attached activity, because getActivity() is dereferenced.
     */
    private void loadCover(PlayerStatus status) {
        ImageRequestBuilder coverOptions = ImageRequestBuilder.from(ImageLoader.defaultOptions).dontAnimate().centerCrop()
                .placeholder(Integer.valueOf(R.drawable.global_images))
                .error(Integer.valueOf(R.drawable.global_images)).diskCacheStrategy(ImageDiskCachePolicy.SOURCE).build();
        if (RuntimeConfig.iheartEnabled && status.getSource().equals("iHeartRadio")) {
            ImageLoader.display(getActivity().getApplicationContext(), ihrImage, status.currentTrack.albumArtUri, coverOptions);
        } else if (isSpotify()) {
            ImageLoader.display(getActivity().getApplicationContext(), middleImage, status.currentTrack.albumArtUri, coverOptions);
        } else {
            ImageLoader.display(getActivity().getApplicationContext(), circleCover, status.currentTrack.albumArtUri, coverOptions);
        }
        ImageRequestBuilder backgroundOptions = ImageRequestBuilder.from(ImageLoader.defaultOptions).dontAnimate().centerCrop()
                .diskCacheStrategy(ImageDiskCachePolicy.SOURCE).placeholder(Integer.valueOf(getDefaultCoverRes()))
                .error(Integer.valueOf(getDefaultCoverRes())).blur().blurRadius(7).build();
        ImageLoader.load(getActivity().getApplicationContext(), status.currentTrack.albumArtUri, backgroundOptions, new ImageLoadCallback(this));
    }

    /**
     * Null or empty favourites give false. Null entries are skipped, and the first item whose
     * stationId equals the given stationId gives true. The given stationId must be non-null.
     */
    static boolean containsSong(String stationId, List<FavoriteItem> favorites) {
        boolean found = false;
        if (favorites != null && favorites.size() != 0) {
            for (int i = 0; i < favorites.size(); i++) {
                FavoriteItem item = favorites.get(i);
                if (item != null && stationId.equals(item.stationId)) {
                    return true;
                }
            }
            return found;
        }
        return found;
    }

    /**
     * Falls back to the no-song text when the title is empty. The source icon, favourite and
     * song-list buttons are hidden when the source is empty and the track source is empty, UNKNOWN
     * or NONE. This visibility is only set when songNameText exists.
     */
    final void updateTrackText(PlayerStatus status) {

        if (songNameText != null) {
            if (TextUtils.isEmpty(status.currentTrack.title)) {
                songNameText.setText(WAApplication.instance.getString(R.string.dev_no_song_infos));
            } else {
                songNameText.setText(status.currentTrack.title);
            }

            if (StringUtils.isEmpty(status.getSource()) && (StringUtils.isEmpty(status.getTrackSource()) || status.getTrackSource().equals("UNKNOWN") || status.getTrackSource().equals("NONE"))) {
                sourceIcon.setVisibility(View.INVISIBLE);
                favoriteButton.setVisibility(View.INVISIBLE);
                songListButton.setVisibility(View.INVISIBLE);
            } else {
                sourceIcon.setVisibility(View.VISIBLE);
                favoriteButton.setVisibility(View.VISIBLE);
                songListButton.setVisibility(View.VISIBLE);
            }



        }
        String source = status.getSource();
        String artist = status.currentTrack.artist;
        // In the China region, the artist line for TuneIn is replaced by the title_tune string.
        if (SourceNameChecks.isTuneIn(source) && LocaleUtils.isChinaRegion()) {
            artist = this.getString(R.string.title_tune);
        }

        if (singerText != null) {
            singerText.setText(artist);
        }

        if (albumText != null) {
            albumText.setText(status.currentTrack.album);
        }
    }

    /**
     * Spotify gets the middle-image layout. Every other source gets the rotating circle covers on
     * a black content background, with middleImage and ihrImage hidden and middleImage reset to
     * its Spotify placeholder.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void updateLayoutForSource() {
        volumeBar.setImageResource(R.drawable.icon_channel_vol2);

        if (isSpotify()) {
            showSpotifyLayout();
        } else {
            collapseButton.setVisibility(View.VISIBLE);
            rotateCover.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
            circleCover.setVisibility(View.VISIBLE);

            RelativeLayout rl = (RelativeLayout) rootView.findViewById(R.id.vcontent_bg);
            rl.setBackgroundColor(WAApplication.instance.getResources().getColor(R.color.black));

            middleImage.setVisibility(View.GONE);
            ihrImage.setVisibility(View.GONE);

            middleImage.setImageResource(R.drawable.audioplay_playhome_001_spotify);
        }

    }

    /**
     * Only middleImage stays visible. The BELOW rule is added in place to its existing layout
     * params object, and the image is fit-centred.
     */
    private void showSpotifyLayout() {
        shadowView.setVisibility(View.GONE);
        rotateCover.setVisibility(View.GONE);
        circleCover.setVisibility(View.GONE);
        ihrImage.setVisibility(View.GONE);
        middleImage.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) middleImage.getLayoutParams();
        para.addRule(RelativeLayout.BELOW, R.id.rl_source);
        middleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }


    /**
     * Cancels any pending hideVolumeTask. If the volume box is open, it drops the header margins
     * back to 0 and hides the box; unlike toggleVolumeBox, it never opens the box.
     */
    final void collapseHeader() {
        handler.removeCallbacks(hideVolumeTask);

        RelativeLayout.LayoutParams para1 = ((RelativeLayout.LayoutParams) headerLayout.getLayoutParams());
        if (volumeExpanded) {
            para1.topMargin = 0;
            para1.bottomMargin = -para1.topMargin;
            headerLayout.setLayoutParams(para1);
            volumeExpanded = false;
            volumeBox.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The title falls back from the device name to its SSID and then to blank, each judged after
     * trimming; name and ssid must be non-null.
     */
    private void updateTitle() {
        if (titleText != null) {
            if (WAApplication.instance.activeDevice != null) {
                String alias = WAApplication.instance.activeDevice.name;
                if (alias.trim().length() == 0) {
                    String ssid = WAApplication.instance.activeDevice.ssid;
                    if (ssid.trim().length() == 0) {
                        titleText.setText("");
                    } else {
                        titleText.setText(ssid);
                    }
                } else {
                    titleText.setText(alias);
                }
            } else {
                titleText.setText("");
            }
        }
    }

    /**
     * Does the same clean-up as the idle branch of hideVolumeBubbleIfIdle, without the timing
     * check.
     */
    public final void clearBubble() {
        if (bubbleContainer != null) {
            bubbleContainer.removeAllViews();
        }
        if (bubbleVolumeContainer != null && bubbleVolumeContainer.isShown()) {
            if (moreButton != null) {
                moreButton.setEnabled(true);
            }
            bubbleVolumeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * True while the header is shifted up to reveal volumeBox; toggleVolumeBox flips it and
     * collapseHeader clears it.
     */
    boolean volumeExpanded = false;
    /**
     * Created in onCreate, so it exists before onResume calls refreshControls.
     */
    AlbumInfoDao favoriteManager;

    /**
     * State 1 shows icon_favorite_p with the highlight tint, 0 shows icon_favorite_f with the
     * accent tint, and -1 shows icon_favorite_none untinted. The tints apply only when icon
     * tinting is enabled, and other values change nothing.
     */
    public final void setFavoriteState(int state) {
        switch (state) {
            case 1:
                setFavoriteIcon(R.drawable.icon_favorite_p, 1);
                break;
            case 0:
                setFavoriteIcon(R.drawable.icon_favorite_f, 0);
                break;
            case -1:
                setFavoriteIcon(R.drawable.icon_favorite_none, -1);
                break;
        }
    }

    /**
     * Synchronized on the fragment, shared with cyclePlayMode. For an iHeartRadio source, only a
     * log line is written. Otherwise the mode steps 0 to 2, 1 to 0 and 2 to 1 with matching icons,
     * and any other value is sent unchanged. The play-mode timer is reset before and after, then
     * the mode goes to the device listener and into the status. getDeviceListener must not return
     * null.
     */
    final synchronized void cycleRepeatMode() {
        DeviceItem deviceItem = WAApplication.instance.activeDevice;
        if (deviceItem != null) {
            PlayerStatus status = deviceItem.playerStatus;
            boolean isSpotify = status.getSource().equals("iHeartRadio");
            if (isSpotify) {
                Log.i("IHEART_NEW", "");
            } else
            {
                deviceItem.playerStatus.playModeTimer.reset();

                int playmode = status.getPlayMode();
                switch (playmode) {
                    case 0:
                        playmode = 2;
                        setModeIcon(R.drawable.select_icon_playtrl_cvtshuffle);
                        break;
                    case 1:
                        playmode = 0;
                        setModeIcon(R.drawable.select_icon_playtrl_cvtlooplist);
                        break;
                    case 2:
                        playmode = 1;
                        setModeIcon(R.drawable.select_icon_playtrl_cvtloopsingle);
                        break;
                    default:
                        break;
                }

                deviceItem = WAApplication.instance.activeDevice;
                if (deviceItem != null) {
                    deviceItem.playerStatus.playModeTimer.reset();
                    WAApplication.instance.getDeviceListener().setQueueLoopMode(playmode);
                    status.applyPlayMode(playmode);
                }
            }
        }
    }

    /**
     * Steps the extended mode cycle: 0 goes to 2 on Spotify and to 3 elsewhere, then 2 goes to 3,
     * 3 to 4 and 4 back to 0, each with its icon. Mode 1, or any other value, is sent unchanged
     * with no icon change. Example: a non-Spotify device at 0 runs 0, 3, 4, 0 over three taps.
     */
    final synchronized void cyclePlayMode() {
        DeviceItem deviceItem = WAApplication.instance.activeDevice;
        PlayerStatus status = null;
        if (deviceItem != null) {
            deviceItem.playerStatus.playModeTimer.reset();
            status = deviceItem.playerStatus;
        }

        if (status != null) {
            int playmode = status.getPlayMode();
            switch (playmode) {
                case 0: {
                    if (isSpotify()) {
                        setModeIconWithState(R.drawable.select_icon_playtrl_cvtloopshufflelist, 2);
                        playmode = 2;
                    } else {
                        setModeIconWithState(R.drawable.select_icon_playtrl_cvtshuffle, 3);
                        playmode = 3;
                    }
                }
                break;
                case 2: {
                    setModeIconWithState(R.drawable.select_icon_playtrl_cvtshuffle, 3);
                    playmode = 3;
                }
                break;
                case 3: {
                    setModeIconWithState(R.drawable.select_icon_playtrl_cvtloopsingle_x, 4);
                    playmode = 4;
                }
                break;
                case 4: {
                    setModeIconWithState(R.drawable.select_icon_playtrl_cvtlooplist, 0);
                    playmode = 0;
                }
                break;
            }

            Log.i("PLAY_MODE", "playMode: " + playmode);
            deviceItem = WAApplication.instance.activeDevice;
            if (deviceItem != null) {

                deviceItem.playerStatus.playModeTimer.reset();
                WAApplication.instance.getDeviceListener().setQueueLoopMode(playmode);
                status.applyPlayMode(playmode);
            }
        }
    }


    /**
     * The observer stays registered for the fragment's whole life, so update() may run while the
     * fragment is paused or before the view exists. update() guards only on handler and the
     * status.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerNotifier.getInstance().addObserver(this);
        favoriteManager = new AlbumInfoDao();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PlayerNotifier.getInstance().deleteObserver(this);
    }

    /**
     * Unregisters statusReceiver while the fragment is paused; the flag keeps a second pause from
     * unregistering it twice.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (receiverRegistered) {
            getActivity().unregisterReceiver(statusReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Registers statusReceiver for the status broadcasts, then repaints everything once. For an
     * intent to match, its action string must equal one of these exactly, trailing spaces
     * included.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("play medium update ");
            intentFilter.addAction("volume update ");
            intentFilter.addAction("album info update ");
            intentFilter.addAction("album cover update ");
            intentFilter.addAction("tracksource update ");
            intentFilter.addAction("total time update ");
            intentFilter.addAction("tick time update ");
            intentFilter.addAction("play status update");
            intentFilter.addAction("play mode update ");
            intentFilter.addAction("alias   update");
            intentFilter.addAction("all status   update");
            intentFilter.addAction("mute update ");
            intentFilter.addAction("play controller volume bar hide");
            intentFilter.addAction("volume button open and update infos");
            getActivity().registerReceiver(statusReceiver, intentFilter);
            receiverRegistered = true;
        }

        refreshControls();
    }

    /**
     * Becoming visible schedules a full refresh 200 ms later; becoming hidden stops and resets
     * both cover rotations. The volume box is collapsed either way, and collapseHeader reads
     * headerLayout, so this expects the view to have been created.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            handler.postDelayed(new VisibleRefreshRunnable(this), 200);
        } else {
            if (rotateCover != null) {
                rotateCover.roatatePause();
                rotateCover.resetRoatate();
            }
            if (circleCover != null) {
                circleCover.roatatePause();
                circleCover.resetRoatate();
            }
        }
        collapseHeader();
    }
}
