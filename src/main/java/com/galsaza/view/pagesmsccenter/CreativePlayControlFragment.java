/*
 * Shows and drives the now-playing controls for the device in WAApplication.instance.activeDevice,
 * reading everything from that device's playerStatus. refreshView is the central redraw: it fills
 * in title, track text, seek bar and volume, chooses which buttons are enabled and which source
 * icon appears from the track source and source name, reloads the cover only when the track
 * changes, and works out the favorite icon through the local AlbumInfoDao or a remote station
 * service. Changes reach the view in two ways: PlayerNotifier events arrive through update(), and
 * a BroadcastReceiver is registered between onResume and onPause; both hand their work to the
 * handler as posted tasks. Volume and play-mode changes are written to the device through the
 * PlayQueueController and mirrored into the local PlayerStatus at once. The static helpers at the
 * end give the separate listener and callback classes access to this fragment's private members.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoadConfig;
import com.image.loader.ImageLoader;
import com.skin.DrawableLoader;
import com.skin.SkinText;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.AlbumInfoDao;
import com.galsaza.action.douban.DoubanRequests;
import com.galsaza.action.iheartradio.IHeartRadioLoginManager;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.action.iheart3.IHeartClient;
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
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.seekbar.SeekBarController;
import com.galsaza.service.seekbar.SeekListener;
import com.galsaza.utils.LocaleUtils;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;
import config.RuntimeConfig;
import org.teleal.cling.support.c.a.f.SourceNames;
import org.teleal.cling.support.c.a.f.SourceNameChecks;

import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * As an Observer of PlayerNotifier it receives PlayerEvents in update(), which never touches views
 * itself but posts a task to the handler for each event.
 */
public final class CreativePlayControlFragment extends Fragment implements Observer {

    /**
     * Inflated once and reused: onCreateView detaches it from its old parent instead of inflating
     * again, so view references and listeners survive the view being recreated.
     */
    View rootView;
    TextView qualityView = null;
    ImageView coverImage = null;
    Resources resources = null;

    private Button collapseButton;
    private TextView titleView;
    private RelativeLayout devicesLayout;

    /**
     * Keeps registerReceiver and unregisterReceiver paired, because onResume and onPause can each
     * run more than once.
     */
    boolean isReceiverRegistered = false;

    /**
     * Set by toggleIHeartFavorite from the store entry for the current device uuid; null or blank
     * profileId or sessionId means a login check must happen first.
     */
    private DeviceAlarm iHeartUserInfo = null;

    /**
     * Created lazily on the first add in toggleIHeartFavorite and reused for every later add.
     */
    AddFavoriteCallback iHeartCallback = null;

    /**
     * Not attached to the volume bar directly: onCreateView wraps it in a SeekBarController.
     */
    SeekListener volumeListener = new PlaybackCallback(this);
    /**
     * updateSeekBar moves the seek bar to the device's tick time only while this is true;
     * otherwise only the time labels change.
     */
    boolean updateProgress = true;
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);

    Runnable refreshRunnable = new ThumbResetTask(this);

    long lastUpdateTime = 0L;

    View.OnClickListener clickListener = new PlayerClickListener(this);

    /**
     * Last positive volume seen by updateVolume; toggleMute restores it when unmuting.
     */
    int savedVolume = 0;
    int lastState = -1;

    boolean isDragging = false;

    /**
     * Registered in onResume with the status-update actions and unregistered in onPause.
     */
    BroadcastReceiver statusReceiver = new StatusBroadcastReceiver(this);

    /**
     * Every view update from update(), from network callbacks and from the delayed refresh is
     * posted here, so the view is changed only where this handler delivers its messages.
     */
    Handler handler = new NowPlayingHandler(this);

    /**
     * Copy of the track whose cover was last requested; set to null when the device reports no
     * title, artist and album, so the next real track always reloads the cover.
     */
    private AlbumInfo cachedSong = new AlbumInfo();

    ImageView sourceIcon;
    TextView sourceTitle;

    RelativeLayout songTimeBox;

    TextView timeTick;
    TextView timeTotal;
    SeekBar seekTime;

    ImageView modeButton;
    ImageView moreButton;

    ImageView prevButton;
    ImageView nextButton;
    ImageView playButton;

    TextView songName;
    TextView singerName;
    TextView songTime;
    SeekBar volumeSeek;
    ImageView volumeBar;
    ImageView favoriteButton;
    ImageView songListButton;

    /**
     * Created in onCreate; the local store used to check, add and remove favorites and saved
     * stations.
     */
    AlbumInfoDao collectAction;
    /**
     * Created lazily on the first favorite removal and reused afterwards.
     */
    DeleteFavoriteCallback songListCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached rootView that is still attached must first be removed from its old parent;
        // Android rejects adding a view that already has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_play_control_creative, null);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        resources = WAApplication.instance.getResources();

        coverImage = (ImageView) rootView.findViewById(R.id.vihr_img);
        sourceIcon = (ImageView) rootView.findViewById(R.id.vsource);
        sourceTitle = (TextView) rootView.findViewById(R.id.vsource_title);
        qualityView = (TextView) rootView.findViewById(R.id.vquality);
        songTimeBox = (RelativeLayout) rootView.findViewById(R.id.vsong_timebox);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        devicesLayout = (RelativeLayout) rootView.findViewById(R.id.rl_devices);
        collapseButton = (Button) rootView.findViewById(R.id.vcollapse);
        timeTick = (TextView) rootView.findViewById(R.id.vsong_timetick);
        timeTotal = (TextView) rootView.findViewById(R.id.vsong_timetotal);
        seekTime = (SeekBar) rootView.findViewById(R.id.vseek_time);
        modeButton = (ImageView) rootView.findViewById(R.id.vsong_mode);
        prevButton = (ImageView) rootView.findViewById(R.id.vsong_prev);
        playButton = (ImageView) rootView.findViewById(R.id.vsong_play);
        nextButton = (ImageView) rootView.findViewById(R.id.vsong_next);
        moreButton = (ImageView) rootView.findViewById(R.id.vsong_more);
        singerName = (TextView) rootView.findViewById(R.id.vsinger_name);
        songTime = (TextView) rootView.findViewById(R.id.vsong_time);
        songName = (TextView) rootView.findViewById(R.id.vsong_name);
        volumeSeek = (SeekBar) rootView.findViewById(R.id.vseek_vol);
        volumeBar = (ImageView) rootView.findViewById(R.id.vvolume_bar);
        favoriteButton = (ImageView) rootView.findViewById(R.id.vfavorite);
        songListButton = (ImageView) rootView.findViewById(R.id.vsong_list);

        Log.i("RADIODE load", "1");

        // The placeholder cover depends on the current source (see getDefaultCoverRes), so it is
        // chosen before any image load starts.
        coverImage.setImageResource(getDefaultCoverRes());

        // One listener instance serves all eight controls registered below.
        moreButton.setOnClickListener(clickListener);
        modeButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);
        prevButton.setOnClickListener(clickListener);
        songListButton.setOnClickListener(clickListener);
        favoriteButton.setOnClickListener(clickListener);
        volumeBar.setOnClickListener(clickListener);

        seekTime.setOnSeekBarChangeListener(seekBarListener);
        // Volume drags reach volumeListener only through the SeekBarController wrapper.
        volumeSeek.setOnSeekBarChangeListener(new SeekBarController(volumeListener));
        // The root consumes touches through ConsumeTouchListener, so taps on empty areas are not
        // passed to views underneath.
        rootView.setOnTouchListener(new ConsumeTouchListener(this));
        devicesLayout.setOnClickListener(new OpenDevicesClickListener(this));
        collapseButton.setOnClickListener(new ShowOptionsClickListener(this));

        // Bounds of the old progress drawable are saved because a freshly built drawable has empty
        // bounds and would not draw until the next layout; they are put back after the swap below.
        Rect rect = seekTime.getProgressDrawable().getBounds();
        ColorDrawable bak = new ColorDrawable(resources.getColor(R.color.percente_30_white));
        ColorDrawable seg = new ColorDrawable(resources.getColor(R.color.percente_30_white));
        // Scales horizontally from the left edge; the -1 height scale leaves the height unscaled,
        // so the coloured bar grows in width only as the drawable level rises with progress.
        ScaleDrawable pro = new ScaleDrawable(new ColorDrawable(resources.getColor(R.color.color_00ACC1)), Gravity.LEFT, 1.0f, -1.0f);
        LayerDrawable layer = new LayerDrawable(new Drawable[]{bak, seg, pro});
        // The SeekBar finds its layers by these ids: background and secondaryProgress share the
        // translucent white, progress uses the accent colour.
        layer.setId(0, android.R.id.background);
        layer.setId(1, android.R.id.secondaryProgress);
        layer.setId(2, android.R.id.progress);
        seekTime.setVisibility(View.VISIBLE);
        seekTime.setProgressDrawable(layer);
        // Restores the bounds saved above so the new layers draw at the same size straight away.
        seekTime.getProgressDrawable().setBounds(rect);

        // LayoutSizeListener is called after each layout pass of the root view.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this));

        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs once per fragment instance, before onCreateView.
        super.onCreate(savedInstanceState);

        // Registering here and removing in onDestroy ties the observer to the fragment's lifetime,
        // not its view's, so update() checks its own preconditions before posting work.
        PlayerNotifier.getInstance().addObserver(this);
        // Must exist before refreshView runs, since refreshView's favorite lookup uses it.
        collectAction = new AlbumInfoDao();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Without this the notifier would keep this fragment reachable and keep calling update()
        // after it is destroyed.
        PlayerNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the flag is checked and cleared.
        if (isReceiverRegistered) {
            getActivity().unregisterReceiver(statusReceiver);
            isReceiverRegistered = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The action strings must match the senders' exactly, including the trailing spaces and
        // the doubled spaces in two of them; a near miss is simply never delivered.
        if (!isReceiverRegistered) {
            IntentFilter intentFilterUpdateList = new IntentFilter();
            intentFilterUpdateList.addAction("play medium update ");
            intentFilterUpdateList.addAction("volume update ");
            intentFilterUpdateList.addAction("album info update ");
            intentFilterUpdateList.addAction("album cover update ");
            intentFilterUpdateList.addAction("tracksource update ");
            intentFilterUpdateList.addAction("total time update ");
            intentFilterUpdateList.addAction("tick time update ");
            intentFilterUpdateList.addAction("play status update");
            intentFilterUpdateList.addAction("play mode update ");
            intentFilterUpdateList.addAction("alias   update");
            intentFilterUpdateList.addAction("all status   update");
            intentFilterUpdateList.addAction("mute update ");
            intentFilterUpdateList.addAction("play controller volume bar hide");
            intentFilterUpdateList.addAction("volume button open and update infos");
            getActivity().registerReceiver(statusReceiver, intentFilterUpdateList);

            isReceiverRegistered = true;
        }

        // Redraws right after registering, so anything missed while paused is shown.
        refreshView();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers work: a full refresh posted 200 ms later, after the page
        // has settled.
        if (isVisibleToUser) {
            handler.postDelayed(new ViewRefreshRunnable(this), 200L);
        }
    }

    /**
     * Full redraw from the active device's PlayerStatus. Order matters: text, seek bar and volume
     * first, then button enable states, then the source icon, play button and cover, and last the
     * favorite and mode icons, which read favoriteButton.isEnabled() as set earlier in the same
     * call.
     */
    final void refreshView() {
        PlayerStatus status = null;
        DeviceItem info = WAApplication.instance.activeDevice;
        if (info != null) {
            status = info.playerStatus;
        }

        // With no active device or no status the method returns at once and the views keep
        // whatever they last showed.
        if (status == null) {
            return;
        }

        updateTitleAndQuality();

        if (getActivity() != null) {
            // Asks the header and bottom bar to refresh their alias text along with this page.
            getActivity().sendBroadcast(new Intent("ct header alias"));
            getActivity().sendBroadcast(new Intent("bottom alias"));
        }

        updateSongInfo(status);
        // updateSeekBar runs before the enable states below are set, so it sees seekTime's enabled
        // state from the previous refresh.
        updateSeekBar(status);
        updateVolume(status);

        if (status != null && sourceIcon != null) {
            String deviceTrackSource = status.getTrackSource();

            // Seeking is enabled by default; only the external-input branch below turns it off
            // again.
            seekTime.setEnabled(true);

            // Play, previous, next and song list work for this track source, while mode, more and
            // favorite are disabled.
            if (deviceTrackSource.equals("AIRPLAY")) {
                modeButton.setEnabled(false);
                moreButton.setEnabled(false);

                prevButton.setEnabled(true);
                nextButton.setEnabled(true);
                playButton.setEnabled(true);
                favoriteButton.setEnabled(false);
                songListButton.setEnabled(true);
            } else if (deviceTrackSource.equals("SONGLIST-LOCAL")) {
                modeButton.setEnabled(true);
                moreButton.setEnabled(true);

                prevButton.setEnabled(true);
                nextButton.setEnabled(true);
                playButton.setEnabled(true);
                songListButton.setEnabled(true);

                String source = status.getSource();
                if (SourceNameChecks.isUsbDisk(source)) {
                    favoriteButton.setEnabled(false);
                } else {
                    favoriteButton.setEnabled(true);
                }
            } else if (deviceTrackSource.equals("SONGLIST-LOCAL_TF")) {
                modeButton.setEnabled(true);
                moreButton.setEnabled(true);

                prevButton.setEnabled(true);
                nextButton.setEnabled(true);
                playButton.setEnabled(true);
                songListButton.setEnabled(true);

                String source = status.getSource();
                if (SourceNameChecks.isUsbDisk(source)) {
                    favoriteButton.setEnabled(false);
                } else {
                    favoriteButton.setEnabled(true);
                }
            } else if (deviceTrackSource.equals("SONGLIST-NETWORK")) {
                String source = status.getSource();
                // A station-style source: only play, favorite and song list stay usable.
                if (SourceNameChecks.isTuneIn(source)) {
                    modeButton.setEnabled(false);
                    moreButton.setEnabled(false);
                    prevButton.setEnabled(false);
                    nextButton.setEnabled(false);
                    playButton.setEnabled(true);
                    favoriteButton.setEnabled(true);
                    songListButton.setEnabled(true);
                } else if (SourceNameChecks.isLocal(source) ||
                        SourceNameChecks.isTTPod(source) || source.contains("Ximalaya")) {
                    modeButton.setEnabled(true);
                    moreButton.setEnabled(true);
                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    favoriteButton.setEnabled(true);
                    songListButton.setEnabled(true);
                } else if (source.contains("Qingtingfm")) {
                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    modeButton.setEnabled(true);
                    moreButton.setEnabled(true);
                    favoriteButton.setEnabled(false);
                    songListButton.setEnabled(true);
                } else if (source.contains("Tidal")) {
                    modeButton.setEnabled(true);
                    moreButton.setEnabled(true);
                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    favoriteButton.setEnabled(false);
                    songListButton.setEnabled(true);
                } else if (source.contains("_RemoteLocal")) {
                    modeButton.setEnabled(true);
                    moreButton.setEnabled(true);
                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    favoriteButton.setEnabled(true);
                    songListButton.setEnabled(true);
                } else if (source.contains("Rhapsody")) {
                    modeButton.setEnabled(true);
                    moreButton.setEnabled(true);
                    prevButton.setEnabled(true);
                    playButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    favoriteButton.setEnabled(false);
                    songListButton.setEnabled(true);
                } else if (source.contains("")) {
                    modeButton.setEnabled(true);
                    moreButton.setEnabled(true);
                    prevButton.setEnabled(true);
                    playButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    favoriteButton.setEnabled(false);
                    songListButton.setEnabled(true);
                } else if (source.contains("Deezer")) {
                    modeButton.setEnabled(true);
                    moreButton.setEnabled(true);
                    prevButton.setEnabled(true);
                    playButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    songListButton.setEnabled(true);
                    favoriteButton.setEnabled(false);
                } else {
                    modeButton.setEnabled(true);
                    moreButton.setEnabled(true);
                    prevButton.setEnabled(true);
                    nextButton.setEnabled(true);
                    playButton.setEnabled(true);
                    favoriteButton.setEnabled(true);
                    songListButton.setEnabled(true);
                }
            } else if (deviceTrackSource.equals("")) {
                modeButton.setEnabled(false);
                moreButton.setEnabled(false);
                prevButton.setEnabled(false);
                nextButton.setEnabled(false);
                playButton.setEnabled(true);
                favoriteButton.setEnabled(false);
                songListButton.setEnabled(true);
            } else if (deviceTrackSource.equals("LINE-IN") || deviceTrackSource.equals("BLUETOOTH") || deviceTrackSource.equals("OPTICAL")) {
                songListButton.setEnabled(false);
                modeButton.setEnabled(false);
                moreButton.setEnabled(false);
                prevButton.setEnabled(true);
                nextButton.setEnabled(true);
                playButton.setEnabled(true);
                favoriteButton.setEnabled(false);
                seekTime.setEnabled(false);
                seekTime.setProgress(0);
            } else if (deviceTrackSource.trim().toUpperCase().equals("SPOTIFY")) {
                modeButton.setEnabled(false);
                moreButton.setEnabled(false);
                favoriteButton.setEnabled(false);
                prevButton.setEnabled(true);
                nextButton.setEnabled(true);
                playButton.setEnabled(true);
                songListButton.setEnabled(true);

                if (CreativePlayControlFragment.isSpotifySource()) {
                    modeButton.setEnabled(true);
                    moreButton.setEnabled(true);
                }
            } else if (SourceNameChecks.isQPlay(deviceTrackSource)) {
                modeButton.setEnabled(false);
                moreButton.setEnabled(false);
                prevButton.setEnabled(true);
                nextButton.setEnabled(true);
                playButton.setEnabled(true);
                favoriteButton.setEnabled(false);
                songListButton.setEnabled(true);
            } else if (SourceNameChecks.isAliRpc(deviceTrackSource)) {
                modeButton.setEnabled(false);
                moreButton.setEnabled(false);
                prevButton.setEnabled(true);
                nextButton.setEnabled(true);
                playButton.setEnabled(true);
                favoriteButton.setEnabled(false);
                songListButton.setEnabled(true);
            } else if (deviceTrackSource.equals("ALEXA") || deviceTrackSource.equals("ALEXA_PANDORA")) {
                modeButton.setEnabled(false);
                moreButton.setEnabled(false);
                prevButton.setEnabled(false);
                nextButton.setEnabled(false);
                playButton.setEnabled(false);
                favoriteButton.setEnabled(false);
                songListButton.setEnabled(false);
            } else if (deviceTrackSource.equals("RADIO-NETWORK")) {
                String source = status.getSource();

                if (source != null) {
                    if (source.contains("Douban")) {
                        prevButton.setEnabled(false);
                        modeButton.setEnabled(false);
                        moreButton.setEnabled(false);
                        // Skip forward only: previous stays disabled.
                        nextButton.setEnabled(true);
                        playButton.setEnabled(true);
                        favoriteButton.setEnabled(true);
                        songListButton.setEnabled(true);
                    } else if (source.contains("Pandora")) {
                        prevButton.setEnabled(false);
                        nextButton.setEnabled(true);
                        modeButton.setEnabled(false);
                        moreButton.setEnabled(false);
                        playButton.setEnabled(true);
                        favoriteButton.setEnabled(false);
                        songListButton.setEnabled(true);
                    } else if (source.contains("TuneIn")) {
                        modeButton.setEnabled(false);
                        moreButton.setEnabled(false);
                        prevButton.setEnabled(false);
                        nextButton.setEnabled(false);
                        playButton.setEnabled(true);
                        favoriteButton.setEnabled(true);
                        songListButton.setEnabled(true);
                    } else if (source.contains("vTuner")) {
                        modeButton.setEnabled(false);
                        moreButton.setEnabled(false);
                        prevButton.setEnabled(false);
                        nextButton.setEnabled(false);
                        playButton.setEnabled(true);
                        favoriteButton.setEnabled(true);
                        songListButton.setEnabled(true);
                    } else if (source.contains("iHeartRadio")) {
                        modeButton.setEnabled(false);
                        moreButton.setEnabled(false);
                        prevButton.setEnabled(false);
                        playButton.setEnabled(true);
                        favoriteButton.setEnabled(false);
                        nextButton.setEnabled(true);
                        songListButton.setEnabled(true);

                        // In live mode the song list button is turned off after being enabled just
                        // above.
                        if (RuntimeConfig.iHeartLiveMode) {
                            songListButton.setEnabled(false);
                        }
                    } else if (source.equalsIgnoreCase("RadioNet")) {
                        modeButton.setEnabled(false);
                        moreButton.setEnabled(false);
                        prevButton.setEnabled(false);
                        playButton.setEnabled(true);
                        favoriteButton.setEnabled(false);
                        nextButton.setEnabled(false);
                        songListButton.setEnabled(true);
                        favoriteButton.setEnabled(false);
                    } else if (source.contains("Qingtingfm")) {
                        modeButton.setEnabled(false);
                        moreButton.setEnabled(false);
                        playButton.setEnabled(true);
                        favoriteButton.setEnabled(false);
                        prevButton.setEnabled(false);
                        nextButton.setEnabled(false);
                        songListButton.setEnabled(true);
                    } else if (SourceNameChecks.isXimalaya(source)) {
                        modeButton.setEnabled(true);
                        moreButton.setEnabled(true);
                        prevButton.setEnabled(true);
                        nextButton.setEnabled(true);
                        playButton.setEnabled(true);
                        favoriteButton.setEnabled(false);
                        songListButton.setEnabled(true);
                    }
                }
            } else if (deviceTrackSource.equals("STATION-NETWORK")) {
                String source = status.getSource();

                if (source != null) {
                    if (source.contains("Douban")) {
                        prevButton.setEnabled(false);
                        playButton.setEnabled(true);
                        modeButton.setEnabled(false);
                        moreButton.setEnabled(false);
                        nextButton.setEnabled(true);
                        favoriteButton.setEnabled(true);
                        songListButton.setEnabled(true);
                    } else if (source.contains("Pandora")) {
                        prevButton.setEnabled(false);
                        playButton.setEnabled(true);
                        nextButton.setEnabled(true);
                        modeButton.setEnabled(false);
                        moreButton.setEnabled(false);
                        favoriteButton.setEnabled(false);
                        songListButton.setEnabled(true);
                    } else if (source.contains("iHeartRadio")) {
                        modeButton.setEnabled(false);
                        moreButton.setEnabled(false);
                        prevButton.setEnabled(false);
                        songListButton.setEnabled(true);
                        nextButton.setEnabled(true);
                        playButton.setEnabled(true);
                        favoriteButton.setEnabled(false);

                        if (RuntimeConfig.iHeartLiveMode) {
                            songListButton.setEnabled(false);
                        }
                    } else if (source.contains("TuneIn")) {
                        modeButton.setEnabled(false);
                        moreButton.setEnabled(false);
                        prevButton.setEnabled(false);
                        nextButton.setEnabled(false);
                        playButton.setEnabled(true);
                        favoriteButton.setEnabled(true);
                        songListButton.setEnabled(true);
                    } else if (source.contains("Qingtingfm")) {
                        modeButton.setEnabled(false);
                        moreButton.setEnabled(false);
                        playButton.setEnabled(true);
                        favoriteButton.setEnabled(false);
                        prevButton.setEnabled(false);
                        nextButton.setEnabled(false);
                        songListButton.setEnabled(true);
                    } else if (source.contains("Rhapsody")) {
                        modeButton.setEnabled(false);
                        moreButton.setEnabled(false);
                        prevButton.setEnabled(false);
                        playButton.setEnabled(true);
                        nextButton.setEnabled(true);
                        songListButton.setEnabled(true);
                        favoriteButton.setEnabled(false);
                    } else if (source.contains("")) {
                        modeButton.setEnabled(true);
                        moreButton.setEnabled(true);
                        prevButton.setEnabled(true);
                        playButton.setEnabled(true);
                        nextButton.setEnabled(true);
                        favoriteButton.setEnabled(false);
                        songListButton.setEnabled(true);
                    } else if (source.contains("Deezer")) {
                        modeButton.setEnabled(true);
                        moreButton.setEnabled(true);
                        prevButton.setEnabled(false);
                        playButton.setEnabled(true);
                        nextButton.setEnabled(true);
                        favoriteButton.setEnabled(false);
                    }
                }
            } else {
                modeButton.setEnabled(false);
                moreButton.setEnabled(false);
                prevButton.setEnabled(false);
                nextButton.setEnabled(false);
                playButton.setEnabled(false);
                favoriteButton.setEnabled(false);
                songListButton.setEnabled(false);
            }
        }

        // The icon starts as the DLNA icon and is replaced by the first source-name test that
        // matches, so the order of the tests decides the icon when a name contains several keys.
        if (sourceIcon != null) {
            String source = status.getSource();

            int srcIcon = R.drawable.icon_source_type_dlna;
            if (sourceIcon != null && source != null) {
                // A source containing "_RemoteLocal" gets the phone icon.
                if (source.contains("_RemoteLocal")) {
                    srcIcon = R.drawable.icon_source_type_phone;
                } else if (source.contains("USBDiskQueue") || source.contains("MyFavouriteQueue")) {
                    // queue sources keep the default icon
                } else if (source.equalsIgnoreCase("RadioNet")) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_025_selected;
                } else if (source.contains(SourceNames.TTPOD)) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_004_selected;
                } else if (source.contains(SourceNames.TTPOD_SEARCH)) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_004_selected;
                } else if (source.contains("TuneIn")) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_006_selected;
                } else if (source.contains("vTuner")) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_018_selected;
                } else if (source.contains("Douban")) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_007_selected;
                } else if (source.contains("Pandora")) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_005_selected;
                } else if (source.contains("Ximalaya")) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_009_selected;
                } else if (source.toUpperCase().contains("SPOTIFY")) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_010_selected;
                } else if (source.contains("iHeartRadio")) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_008_selected;
                } else if (SourceNameChecks.isQPlay(source)) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_012_selected;
                } else if (source.contains("Qingtingfm")) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_011_selected;
                } else if (source.contains("QPLAY")) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_012_selected;
                } else if (source.contains("Tidal")) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_013_selected;
                } else if (source.contains("Rhapsody")) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_016_selected;
                } else if (source.contains("")) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_022_selected;
                } else if (source.contains("Deezer")) {
                    srcIcon = R.drawable.sourcemanage_sourcehome_024_selected;
                } else if (source.trim().length() == 0) {
                    // no source name: pick the icon from the track source
                    String deviceTrackSource = status.getTrackSource();
                    if (deviceTrackSource.equals("AIRPLAY")) {
                        srcIcon = R.drawable.icon_source_type_airplay;
                    } else if (deviceTrackSource.equals("BLUETOOTH")) {
                        srcIcon = R.drawable.icon_source_type_bt;
                    } else if (deviceTrackSource.equals("LINE-IN")) {
                        srcIcon = R.drawable.icon_source_type_line_in;
                    } else if (deviceTrackSource.equals("SECORD_LINEIN")) {
                        srcIcon = R.drawable.sourcemanage_sourcehome_linein2_selected;
                    } else if (deviceTrackSource.toUpperCase().equals("")) {
                        srcIcon = R.drawable.sourcemanage_sourcehome_radio_selected;
                    } else if (deviceTrackSource.equals("SONGLIST-LOCAL_TF")) {
                        srcIcon = R.drawable.icon_source_type_usb;
                    } else if (deviceTrackSource.equals("OPTICAL")) {
                        srcIcon = R.drawable.icon_source_type_optical;
                    } else if (deviceTrackSource.toUpperCase().equals("UDISK")) {
                        srcIcon = R.drawable.icon_source_type_usb;
                    } else if (deviceTrackSource.toUpperCase().equals("SPOTIFY")) {
                        srcIcon = R.drawable.sourcemanage_sourcehome_010_selected;
                    } else if (SourceNameChecks.isAliRpc(deviceTrackSource)) {
                        srcIcon = R.drawable.icon_source_type_alirpc;
                    }
                }
            }

            // Applied even when no test matched, which leaves the default icon.
            sourceIcon.setImageResource(srcIcon);
        }

        // An empty or null play status shows the paused image (see updatePlayButton).
        updatePlayButton(status.getPlayStatus());

        // When title, artist and album are all empty, the cached track is dropped and the default
        // cover restored, so the next non-empty track counts as new.
        if (TextUtils.isEmpty(status.currentTrack.title) && TextUtils.isEmpty(status.currentTrack.artist) && TextUtils.isEmpty(status.currentTrack.album)) {
            if (cachedSong != null) {
                cachedSong = null;
            }

            handler.post(new ResetCoverRunnable(this));
        } else {
            // the cover is reloaded only when the track differs from the cached one
            boolean coverChanged;

            AlbumInfo s = status.currentTrack;
            if (s == null) {
                coverChanged = false;
            } else if (cachedSong == null) {
                cachedSong = new AlbumInfo();
                cachedSong.copyFrom(s);
                coverChanged = true;
            } else if (
                    cachedSong.title.equals(s.title) && cachedSong.album.equals(s.album) && cachedSong.creator.equals(s.creator)) {
                coverChanged = false;
            } else {
                // The cached object is reused and overwritten rather than replaced.
                cachedSong.copyFrom(s);
                coverChanged = true;
            }

            // Avoids restarting the image load on every refresh of the same track.
            if (coverChanged) {
                loadCoverImage(status);
            }
        }

        // An exact "iHeartRadio" source in live mode sends the handler a message flagged "iheart",
        // then calls toggleIHeartFavorite(false), which loads the favorite state without changing
        // it. The mode icons, source title and seek thumb below are then left as they were.
        if (RuntimeConfig.iHeartLiveMode && status.getSource().equals("iHeartRadio")) {
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putBoolean("iheart", true);
            msg.setData(bundle);
            handler.sendMessage(msg);

            toggleIHeartFavorite(false);
        } else {
            final String source = status.getSource();
            if (SourceNameChecks.isDouban(source)) {
                // The like flag is read only from a DoubanAlbumInfo track; other track types leave
                // the icon unchanged.
                if (status.currentTrack instanceof DoubanAlbumInfo) {
                    DoubanAlbumInfo track = (DoubanAlbumInfo) status.currentTrack;
                    if (favoriteButton.isEnabled()) {
                        String songLike = track.songLike;
                        // "1" means liked and "0" not liked; any other value leaves the icon as it
                        // was.
                        if (songLike.trim().equals("1")) {
                            updateFavoriteIcon(1);
                        } else if (songLike.trim().equals("0")) {
                            updateFavoriteIcon(0);
                        }
                    } else {
                        updateFavoriteIcon(-1);
                    }
                }
            } else if (SourceNameChecks.isVTuner(source)) {
                // The state is resolved asynchronously: a token is requested first and
                // RemoveStationCallback receives it with this songId.
                final long songId = status.currentTrack.songId;
                VtunerRequests.getToken(new RemoveStationCallback(this, songId));
            } else {
                String cover = status.getAlbumCover();
                AlbumInfo trackInfo = status.currentTrack;
                // The album cover is written into the track's playUri before the lookup, changing
                // the shared currentTrack object.
                trackInfo.playUri = cover;

                boolean result = false;
                // Saved stations and favorite songs are kept apart, so the lookup depends on the
                // source.
                if (SourceNameChecks.isTuneIn(source)) {
                    result = collectAction.isTuneInStation(trackInfo);
                } else {
                    result = collectAction.isFavorite(trackInfo);
                }

                // Maps the result to the three icon states: 1 favorite, 0 not favorite, -1
                // unavailable when the button is disabled.
                if (favoriteButton.isEnabled()) {
                    if (result) {
                        updateFavoriteIcon(1);
                    } else {
                        updateFavoriteIcon(0);
                    }
                } else {
                    updateFavoriteIcon(-1);
                }
            }

            // Spotify uses the mode-to-icon table in updateSpotifyModeIcons, which covers modes 3
            // and 4; other sources use updateModeIcons.
            if (CreativePlayControlFragment.isSpotifySource()) {
                updateSpotifyModeIcons(status);
            } else {
                updateModeIcons(status);
            }

            // Reset on every refresh, then shown again below only for Spotify.
            sourceTitle.setText("");
            sourceTitle.setVisibility(View.INVISIBLE);
            songTimeBox.setVisibility(View.VISIBLE);

            if (CreativePlayControlFragment.isSpotifySource()) {
                sourceTitle.setText(resources.getString(R.string.title_spotify));
                sourceTitle.setVisibility(View.VISIBLE);
            }

            // Restores a fully opaque thumb whenever seeking is allowed.
            if (seekTime.isEnabled()) {
                seekTime.getThumb().setAlpha(255);
            }
        }

        // Applied last so it overrides the visibility that updateSongInfo gave the favorite
        // button.
        if (RuntimeConfig.hideFavorite) {
            favoriteButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With click false it only shows whether the current station is a favorite; with click true it
     * adds or removes the station. Both paths first need stored user info for the device, and fall
     * back to a login check without it.
     */
    private void toggleIHeartFavorite(boolean click) {
        PlayerStatus status = null;
        DeviceItem info = WAApplication.instance.activeDevice;
        if (info != null) {
            status = info.playerStatus;
        }

        // Only StationItem tracks carry the label and language fields used below.
        if (status == null || !(status.currentTrack instanceof StationItem)) {
            return;
        }

        IHeartUserStore.getInstance();
        iHeartUserInfo = IHeartUserStore.loadUserInfo(status.getUuid());
        if (iHeartUserInfo == null || StringUtils.isBlank(iHeartUserInfo.profileId) || StringUtils.isBlank(iHeartUserInfo.sessionId)) {
            Log.i("IHEART_NEW", "1. 没有保存盒子用户信息");
            // PlayStatusCallback is given the status and the click flag; what follows the login is
            // decided there.
            IHeartRadioLoginManager.getInstance().checkLogin(WAApplication.instance.activeDevice, "iHeartRadio", new PlayStatusCallback(this, status, click));
        } else {
            Log.i("IHEART_NEW", "1. 保存了盒子用户信息");
            Log.i("IHEART_NEW", "1. 保存了盒子用户信息");

            if (click) {
                // The active device is read again because it may have changed since the start of
                // this call.
                PlayerStatus status2 = null;
                DeviceItem info2 = WAApplication.instance.activeDevice;
                if (info2 != null) {
                    status2 = info2.playerStatus;
                }

                if (status2 == null || !(status2.currentTrack instanceof StationItem)) {
                    return;
                }

                StationItem station = (StationItem) status2.currentTrack;
                List<FavoriteItem> items = IHeartClient.getFavorites(status2.getUuid());
                // A station counts as a favorite when some item's stationId equals the station's
                // label.
                boolean cointains = containsFavorite(station.label, items);
                if (cointains) {
                    // An existing favorite is not removed at once: a two-button dialog asks first,
                    // and FavoriteConfirmListener handles the answer.
                    MessageDialog dialog = new MessageDialog(getActivity(), R.style.CustomDialog);
                    dialog.show();
                    dialog.setTitleText("");
                    dialog.setMessageText(resources.getString(R.string.Are_you_sure_you_want_to_delete_this_favorite));
                    dialog.cancelButton.setText(resources.getString(R.string.ihr_No));
                    dialog.confirmButton.setText(resources.getString(R.string.ihr_Yes));
                    dialog.setTwoButtonMode(true);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setActionListener(new FavoriteConfirmListener(this, dialog, station));
                } else {
                    if (iHeartCallback == null) {
                        iHeartCallback = new AddFavoriteCallback(this);
                    }

                    // The station's language field selects the save call: LIVE uses
                    // addLiveStation, CUSTOM and PODCAST use saveCustomRadio, and any other value
                    // sends no request.
                    if (station.language.toUpperCase(Locale.ROOT).contains("LIVE")) {
                        IHeartClient.addLiveStation(station.label, iHeartCallback);
                    } else if (station.language.toUpperCase().contains("CUSTOM")) {
                        IHeartClient.saveCustomRadio("", station.label, iHeartCallback);
                    } else if (station.language.toUpperCase().contains("PODCAST")) {
                        IHeartClient.saveCustomRadio("", station.label, iHeartCallback);
                    }
                }
            } else {
                // Not a click: show the current state, checking the favorites list at once.
                loadFavoriteStatus(true);
            }
        }
    }

    /**
     * With check true, the icon is first set from the favorites list fetched here; the fuller list
     * request below then runs in every case and IHeartFavoritesCallback handles its result.
     */
    void loadFavoriteStatus(boolean check) {
        PlayerStatus status = null;
        DeviceItem info = WAApplication.instance.activeDevice;
        if (info != null) {
            status = info.playerStatus;
        }

        if (status == null || !(status.currentTrack instanceof StationItem)) {
            return;
        }

        StationItem track = (StationItem) status.currentTrack;
        if (check) {
            List<FavoriteItem> items = IHeartClient.getFavorites(status.getUuid());
            boolean cointains = containsFavorite(track.label, items);
            // Posted so the icon change runs through the handler like the other view updates.
            handler.post(new FavoriteIconUpdateTask(this, cointains, true));
        }

        IHeartClient.loadFavorites(WAApplication.instance.activeDevice.uuid, false, new IHeartFavoritesCallback(this, status, track));
    }

    /**
     * Confirmation dialog for removing a favorite; RemoveFavoriteDialogListener receives the uri,
     * track and songId, and songId is 0 when called from toggleFavorite or toggleTuneInFavorite.
     */
    final void showRemoveFavoriteDialog(String uri, final AlbumInfo trackInfo, final long songId) {
        final OkDialog dlg = new OkDialog(getContext());
        dlg.setAlias(WAApplication.instance.getString(R.string.remove_favorite_notice));
        dlg.setAliasColor(WAApplication.instance.getResources().getColor(R.color.black));
        dlg.setButtonTexts(WAApplication.instance.getString(R.string.global_cancel), WAApplication.instance.getString(R.string.global_confirm));
        dlg.listener = new RemoveFavoriteDialogListener(this, dlg, uri, trackInfo, songId);
        dlg.show();
    }

    /**
     * Mirrors the device volume into the seek bar and mute icon. Example: a volume of 35 sets
     * savedVolume to 35; a later 0 shows the muted icon but leaves savedVolume at 35, so
     * toggleMute restores 35.
     */
    final void updateVolume(PlayerStatus status) {
        if (volumeSeek == null) {
            return;
        }

        int volume = status.getVolume();
        volumeSeek.setProgress(volume);
        if ((volume) <= 0) {
            volumeBar.setImageDrawable(DrawableLoader.getDrawable("devicemanage_devicelist_fabriq_003"));
        } else {
            savedVolume = volume;
            volumeBar.setImageDrawable(DrawableLoader.getDrawable("devicemanage_devicelist_fabriq_002"));
        }
    }

    /**
     * When showDeviceNameTitle is set the title shows only if neither capability bit 1 nor 2 is
     * present and extraText is empty; a device with null devStatus leaves the title as it was.
     * Otherwise the title always shows and the quality label is updated.
     */
    final void updateTitleAndQuality() {
        if (titleView == null) {
            return;
        }

        if (RuntimeConfig.showDeviceNameTitle) {
            DeviceItem info = WAApplication.instance.activeDevice;
            if (info == null) {
                titleView.setText("");
                titleView.setVisibility(View.VISIBLE);
            } else if (info.devStatus != null) {
                CapabilityMask mask = new CapabilityMask(info.devStatus.plmSupport, info.devStatus.capability, info.devStatus.streams);
                // Both capability checks must fail and extraText be empty for the device name to
                // appear.
                if (!SourceUtils.hasCapability(mask, 1) && !SourceUtils.hasCapability(mask, 2)
                        && TextUtils.isEmpty(info.devStatus.extraText)) {
                    titleView.setVisibility(View.VISIBLE);
                    updateTitleText();
                } else {
                    titleView.setVisibility(View.GONE);
                }
            }
        } else {
            updateTitleText();
            if (qualityView != null) {
                PlayerStatus status = null;
                DeviceItem info = WAApplication.instance.activeDevice;
                if (info != null) {
                    status = info.playerStatus;
                }

                if (!status.getSource().contains("")) {
                    qualityView.setVisibility(View.GONE);
                } else {
                    qualityView.setVisibility(View.VISIBLE);
                    // Quality codes 1 to 4 pick a label; any other value keeps the previous text.
                    switch (status.currentTrack.quality) {
                        case 1:
                            qualityView.setText(resources.getString(R.string.mp3_320kbps));
                            break;
                        case 2:
                            qualityView.setText(resources.getString(R.string.cd_16_bits_44kHZ));
                            break;
                        case 3:
                            qualityView.setText(resources.getString(R.string.hires_24_bits_to_96));
                            break;
                        case 4:
                            qualityView.setText(resources.getString(R.string.hires_24_bits_to_192));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    private void updateTitleText() {
        if (titleView == null) {
            return;
        }

        // Shows the active device's name, or empty text when there is no device or the name is
        // blank.
        DeviceItem info = WAApplication.instance.activeDevice;
        if (info != null) {
            String customName = info.name;
            if (customName.trim().length() == 0) {
                String deviceName = info.name;
                if (deviceName.trim().length() == 0) {
                    titleView.setText("");
                } else {
                    titleView.setText(deviceName);
                }
            } else {
                titleView.setText(customName);
            }
        } else {
            titleView.setText("");
        }
    }

    /**
     * Called by PlayerNotifier; the event type chooses which task is posted, and anything not
     * listed triggers a full refresh.
     */
    @Override
    public final void update(Observable observable, Object data) {
        if (handler == null) {
            return;
        }

        PlayerStatus status = null;
        DeviceItem info = WAApplication.instance.activeDevice;
        if (info != null) {
            status = info.playerStatus;
        }

        PlayerEventType eventType;
        // Without a status there is nothing to show, so the event is only logged.
        if (status == null) {
            Log.e("vfrag", "deviceInfoExt==>null ");
            return;
        } else if (!(data instanceof PlayerEvent)) {
            return;
        }

        eventType = ((PlayerEvent) data).getType();
        // A cover update redraws the whole view through CoverUpdateRefreshTask.
        if (eventType.equals(PlayerEventType.TYPE_UPDATE_COVER)) {
            if (handler != null) {
                handler.post(new CoverUpdateRefreshTask(this));
            }
        } else if (eventType.equals(PlayerEventType.TYPE_UPDATE_ALBUMINFO)) {
            handler.post(new SetDeviceInfoRunnable(this, status));
        } else if (eventType.equals(PlayerEventType.TYPE_UPDATE_SEEKTIME)) {
            handler.post(new FavoriteUpdateTask(this, status));
        } else if (eventType.equals(PlayerEventType.TYPE_UPDATE_PLAYSTATUS)) {
            handler.post(new FavoriteStatusTask(this, status));
        } else if (eventType.equals(PlayerEventType.TYPE_UPDATE_VOLUME)) {
            handler.post(new FavoriteLoadTask(this, status));
        } else if (eventType.equals(PlayerEventType.TYPE_UPDATE_ALIAS)) {
            handler.post(new ReloadBroadcastTask(this));
        } else {
            handler.post(new ViewRefreshRunnable(this));
        }
    }

    /**
     * getUpdateTime is used as the track's total time and getTickTime as the position. A tick
     * equal to or past the total resets both to 0; example: tick 200, total 180 shows zero times
     * and sets the bar maximum to 0.
     */
    private void updateSeekBar(PlayerStatus status) {
        if (songTime == null || timeTotal == null || timeTick == null || seekTime == null) {
            return;
        }

        long updateTime = 0;
        long tickTime = 0;

        long _totalTime = status.getUpdateTime();
        long _tickTime = status.getTickTime();

        if (_tickTime == _totalTime) {
            tickTime = 0;
            updateTime = 0;
        } else if (_tickTime > _totalTime) {
            tickTime = 0;
            updateTime = 0;
        } else {
            tickTime = _tickTime;
            updateTime = _totalTime;
        }

        String source = status.getTrackSource();
        boolean isLineIn = false;
        // External inputs have no meaningful position.
        if (source.equals("LINE-IN")
                || source.equals("BLUETOOTH")
                || source.equals("OPTICAL")) {
            isLineIn = true;
        }

        // Times are shown unless the source is an external input and seeking is disabled, in which
        // case the labels are cleared.
        if (seekTime.isEnabled() || !isLineIn) {
            timeTotal.setText(TimeUtils.formatMinutesSeconds(updateTime));
            // songTime is written twice; it ends up showing the tick time from the second write.
            songTime.setText(TimeUtils.formatMinutesSeconds(updateTime));
            seekTime.setMax((int) updateTime);
            timeTick.setText(TimeUtils.formatDuration(tickTime));
            songTime.setText(TimeUtils.formatDuration(tickTime));

            if (updateProgress) {
                // The bar moves only if it is behind or level, or more than 2 ahead. Example:
                // progress 101 and tick 100 give 1, so it stays; progress 95 gives -5 and progress
                // 105 gives 5, and both snap to 100.
                int subT = (int) (seekTime.getProgress() - tickTime);
                if ((subT <= 0) || (subT > 2)) {
                    seekTime.setProgress((int) tickTime);
                }
            }
        } else {
            timeTotal.setText("");
            songTime.setText("");
            timeTick.setText("");
        }
    }

    /**
     * -1 shows no favorite state, 0 not favorite, 1 favorite; any other value leaves the icon
     * unchanged.
     */
    public final void updateFavoriteIcon(int status) {
        switch (status) {
            case -1:
                favoriteButton.setImageResource(R.drawable.icon_favorite_none);
                break;
            case 0:
                favoriteButton.setImageResource(R.drawable.icon_favorite_f);
                break;
            case 1:
                favoriteButton.setImageResource(R.drawable.icon_favorite_p);
                break;
            default:
                return;
        }
    }

    /**
     * Forward mode step: 0 becomes 1, 1 becomes 4, 2 and 4 become 0 (the initial value), other
     * modes stay as they are. "iHeartRadio" blocks mode changes entirely.
     */
    final synchronized void switchModeForward() {
        int playMode = 0;
        DeviceItem info = WAApplication.instance.activeDevice;
        if (info == null) {
            return;
        }

        PlayerStatus status = info.playerStatus;
        String source = status.getSource();
        if (source.equals("iHeartRadio")) {
            Log.i("IHEART_NEW", "");
            return;
        }

        // The mode timer is touched before the change so the status records that a local mode
        // change is under way.
        info.playerStatus.playModeTimer.touch();
        int currentMode = status.getPlayMode();

        switch (currentMode) {
            case 0:
                playMode = 1;
                break;
            case 1:
                playMode = 4;
                break;
            case 2:
            case 4:
                break;
            default:
                playMode = currentMode;
                break;
        }

        if (status != null) {
            status.playModeTimer.touch();
            // The device is told first, then the local status is updated and the icons redrawn
            // straight away without waiting for a status update.
            WAApplication.instance.getDeviceListener().setQueueLoopMode(playMode);
            status.applyPlayMode(playMode);
            updateModeIcons(status);
        }
    }

    /**
     * Alternate mode step: 0, 1 and 4 become 2 (the initial value), 2 becomes 4, other modes stay
     * as they are; blocked for "iHeartRadio" like switchModeForward.
     */
    final synchronized void switchModeAlternate() {
        int playMode = 2;
        DeviceItem info = WAApplication.instance.activeDevice;
        if (info == null) {
            return;
        }

        PlayerStatus status = info.playerStatus;
        String source = status.getSource();
        if (source.equals("iHeartRadio")) {
            Log.i("IHEART_NEW", "");
            return;
        }

        info.playerStatus.playModeTimer.touch();
        int currentMode = status.getPlayMode();

        switch (currentMode) {
            case 0:
            case 1:
            case 4:
                break;
            case 2:
                playMode = 4;
                break;
            default:
                playMode = currentMode;
                break;
        }

        if (status != null) {
            status.playModeTimer.touch();
            WAApplication.instance.getDeviceListener().setQueueLoopMode(playMode);
            status.applyPlayMode(playMode);
            updateModeIcons(status);
        }
    }

    /**
     * Toggles within pairs: 0 and 4 swap, and 2 and 3 swap; other modes, such as 1, are sent back
     * unchanged. Icons use the Spotify table.
     */
    final synchronized void nextPlayMode() {
        DeviceItem info = WAApplication.instance.activeDevice;
        if (info == null) {
            return;
        }

        info.playerStatus.playModeTimer.touch();
        PlayerStatus status = info.playerStatus;
        int playMode = status.getPlayMode();

        switch (playMode) {
            case 0:
                playMode = 4;
                break;
            case 2:
                playMode = 3;
                break;
            case 3:
                playMode = 2;
                break;
            case 4:
                playMode = 0;
                break;
            default:
                break;
        }

        Log.i("PLAY_MODE", "playMode: " + playMode);
        if (status != null) {
            status.playModeTimer.touch();
            WAApplication.instance.getDeviceListener().setQueueLoopMode(playMode);
            status.applyPlayMode(playMode);
            updateSpotifyModeIcons(status);
        }
    }

    /**
     * Toggles the other way round: 0 and 2 swap, and 3 and 4 swap; other modes are sent back
     * unchanged.
     */
    final synchronized void previousPlayMode() {
        DeviceItem info = WAApplication.instance.activeDevice;
        if (info == null) {
            return;
        }

        info.playerStatus.playModeTimer.touch();
        PlayerStatus status = info.playerStatus;
        int playMode = status.getPlayMode();

        switch (playMode) {
            case 0:
                playMode = 2;
                break;
            case 2:
                playMode = 0;
                break;
            case 3:
                playMode = 4;
                break;
            case 4:
                playMode = 3;
                break;
            default:
                break;
        }

        Log.i("PLAY_MODE", "playMode: " + playMode);
        if (status != null) {
            status.playModeTimer.touch();
            WAApplication.instance.getDeviceListener().setQueueLoopMode(playMode);
            status.applyPlayMode(playMode);
            updateSpotifyModeIcons(status);
        }
    }

    /**
     * Only "PLAYING" shows the play image; "STOPPED", "PAUSED_PLAYBACK", any other value, null,
     * empty, or no device all show the paused image.
     */
    void updatePlayButton(String playStatus) {
        if (playButton != null) {
            if (playStatus == null || playStatus.length() <= 0) {
                playButton.setImageResource(R.drawable.select_icon_playtrl_cvtpaused);
                return;
            }

            PlayerStatus status = null;
            DeviceItem info = WAApplication.instance.activeDevice;
            if (info != null) {
                status = info.playerStatus;
            }
            if (status == null) {
                playButton.setImageResource(R.drawable.select_icon_playtrl_cvtpaused);
                return;
            }

            boolean isIHeartRadio = status.getSource().equals("iHeartRadio");
            if (playStatus.equals("STOPPED")) {
                playButton.setImageResource(R.drawable.select_icon_playtrl_cvtpaused);
            } else if (playStatus.equals("PLAYING")) {
                // A live iHeartRadio station in live mode gets its own play image; the language
                // field must equal "LIVE" after upper-casing.
                if (RuntimeConfig.iHeartLiveMode && isIHeartRadio && status.currentTrack instanceof StationItem && ((StationItem) status.currentTrack).language.toUpperCase(Locale.ROOT).equals("LIVE")) {
                    playButton.setImageResource(R.drawable.select_icon_playctrl_niheartradio_cvtplay);
                } else {
                    playButton.setImageResource(R.drawable.select_icon_playtrl_cvtplay);
                }
            } else if (playStatus.equals("PAUSED_PLAYBACK")) {
                playButton.setImageResource(R.drawable.select_icon_playtrl_cvtpaused);
            } else {
                playButton.setImageResource(R.drawable.select_icon_playtrl_cvtpaused);
            }

            // The status is read again for the next-button image, which follows the same
            // live-station test.
            status = null;
            info = WAApplication.instance.activeDevice;
            if (info != null) {
                status = info.playerStatus;
            }

            if (status != null) {
                if (RuntimeConfig.iHeartLiveMode && isIHeartRadio && status.currentTrack instanceof StationItem && ((StationItem) status.currentTrack).language.toUpperCase(Locale.ROOT).equals("LIVE")) {
                    nextButton.setImageResource(R.drawable.select_icon_playctrl_niheartradio_next);
                } else {
                    nextButton.setImageResource(R.drawable.select_icon_playtrl_cvtnext);
                }
            }
        }
    }

    /**
     * Picks the default cover: the generic image, then the live-mode iHeartRadio image, then the
     * Spotify image; the Spotify check runs last, so it wins when both apply.
     */
    public static int getDefaultCoverRes() {
        int res = R.drawable.audioplay_playhome_001;

        PlayerStatus status = null;
        DeviceItem info = WAApplication.instance.activeDevice;
        if (info != null) {
            status = info.playerStatus;
        }

        if (status != null) {
            if (RuntimeConfig.iHeartLiveMode && status.getSource().equals("iHeartRadio")) {
                res = R.drawable.global_album_default;
            }

            if (CreativePlayControlFragment.isSpotifySource()) {
                res = R.drawable.audioplay_playhome_001_spotify;
            }
        }

        return res;
    }

    /**
     * Mode 0 shows the list icon, 1 the single icon, 2 the shuffle icon on the more button with
     * the loop icon; every other mode shows loop with the plain shuffle button.
     */
    private void updateModeIcons(PlayerStatus status) {
        if (this.modeButton != null) {
            int playMode = status.getPlayMode();
            switch (playMode) {
                case 0:
                    if (moreButton != null) {
                        moreButton.setImageResource(R.drawable.select_icon_playtrl_cvtshuffle);
                    }
                    if (this.modeButton != null) {
                        this.modeButton.setImageResource(R.drawable.icon_playmode_list);
                    }
                    break;
                case 1:
                    if (moreButton != null) {
                        moreButton.setImageResource(R.drawable.select_icon_playtrl_cvtshuffle);
                    }
                    if (this.modeButton != null) {
                        this.modeButton.setImageResource(R.drawable.icon_playmode_single);
                    }
                    break;
                case 2:
                    if (moreButton != null) {
                        moreButton.setImageResource(R.drawable.icon_playmode_shuffle);
                    }
                    if (this.modeButton != null) {
                        this.modeButton.setImageResource(R.drawable.select_icon_playtrl_cvtlooplist);
                    }
                    break;
                default:
                    if (moreButton != null) {
                        moreButton.setImageResource(R.drawable.select_icon_playtrl_cvtshuffle);
                    }
                    if (this.modeButton != null) {
                        this.modeButton.setImageResource(R.drawable.select_icon_playtrl_cvtlooplist);
                    }
                    break;
            }
        }
    }

    /**
     * Spotify table: modes 2 and 3 light the shuffle icon on the more button; 0 and 2 show the
     * list icon and 3 and 4 the loop icon, so 2 means shuffle with list and 3 shuffle with loop.
     */
    private void updateSpotifyModeIcons(PlayerStatus status) {
        if (this.modeButton != null) {
            int playMode = status.getPlayMode();

            switch (playMode) {
                case 0:
                    if (moreButton != null) {
                        moreButton.setImageResource(R.drawable.select_icon_playtrl_cvtshuffle);
                    }
                    if (this.modeButton != null) {
                        this.modeButton.setImageResource(R.drawable.icon_playmode_list);
                    }
                    break;
                case 2:
                    if (moreButton != null) {
                        moreButton.setImageResource(R.drawable.icon_playmode_shuffle);
                    }
                    if (this.modeButton != null) {
                        this.modeButton.setImageResource(R.drawable.icon_playmode_list);
                    }
                    break;
                case 3:
                    if (moreButton != null) {
                        moreButton.setImageResource(R.drawable.icon_playmode_shuffle);
                    }
                    if (this.modeButton != null) {
                        this.modeButton.setImageResource(R.drawable.select_icon_playtrl_cvtlooplist);
                    }
                    break;
                case 4:
                    if (moreButton != null) {
                        moreButton.setImageResource(R.drawable.select_icon_playtrl_cvtshuffle);
                    }
                    if (this.modeButton != null) {
                        this.modeButton.setImageResource(R.drawable.select_icon_playtrl_cvtlooplist);
                    }
                    break;
                default:
                    if (moreButton != null) {
                        moreButton.setImageResource(R.drawable.select_icon_playtrl_cvtshuffle);
                    }
                    if (this.modeButton != null) {
                        this.modeButton.setImageResource(R.drawable.select_icon_playtrl_cvtlooplist);
                    }
                    break;
            }
        }
    }

    /**
     * True only when the track source, trimmed and upper-cased, is "SPOTIFY"; a missing device, a
     * null status or an empty track source gives false.
     */
    static boolean isSpotifySource() {
        boolean value = false;
        PlayerStatus status = null;
        DeviceItem info = WAApplication.instance.activeDevice;
        if (info != null) {
            status = info.playerStatus;
        }

        if (status != null) {
            String deviceTrackSource = status.getTrackSource();
            if (!TextUtils.isEmpty(deviceTrackSource)) {
                if (deviceTrackSource.trim().toUpperCase().equals("SPOTIFY")) {
                    value = true;
                }
            }
        }

        return value;
    }

    /**
     * A master applies the volume to each slave in its group, posting ApplyChangeTask for each,
     * then to itself. A non-master changes only while masterControlMode is off; otherwise nothing
     * happens. A null controller skips the device call but the local status is still updated.
     */
    private void setVolume(int volume) {
        DeviceItem info = WAApplication.instance.activeDevice;
        if (info != null) {
            PlayQueueController controller = WAApplication.instance.getDeviceListener();
            if (info.slaveRole.equals("master")) {
                // a master also pushes the volume to every slave of its group
                for (DeviceItem slave : MultiRoomDeviceStore.getInstance().getDevicesByOwner(info.uuid)) {
                    slave.playerStatus.setVolumeAndNotify(volume);
                    handler.post(new ApplyChangeTask(this, info, slave, volume));
                }
                info.playerStatus.setVolumeAndNotify(volume);
                if (controller != null) {
                    controller.setVolume(volume);
                }
            } else if (!WAApplication.instance.masterControlMode) {
                info.playerStatus.setVolumeAndNotify(volume);
                if (controller != null) {
                    controller.setVolume(volume);
                }
            }
        }
    }

    /**
     * Placeholder and error image are both the source-dependent default cover; the source image is
     * cached on disk. Requires an attached activity, because getActivity() is dereferenced.
     */
    private void loadCoverImage(PlayerStatus status) {
        ImageLoadConfig config = ImageLoadConfig.from(ImageLoader.DEFAULT_CONFIG).asBitmap().crossFade()
                .placeholder(Integer.valueOf(getDefaultCoverRes())).errorImage(Integer.valueOf(getDefaultCoverRes()))
                .diskCachePolicy(ImageDiskCachePolicy.SOURCE).build();
        ImageLoader.loadImage(getActivity().getApplicationContext(), coverImage, status.currentTrack.albumArtUri, config);
    }

    /**
     * Linear search by stationId; null or empty lists give false and null items are skipped.
     * stationId must be non-null because equals is called on it. Example: label "s1" against items
     * with ids "s2" and "s1" returns true at the second item.
     */
    static boolean containsFavorite(String stationId, List<FavoriteItem> items) {
        boolean found = false;
        if (items != null && items.size() != 0) {
            for (int index = 0; index < items.size(); index++) {
                FavoriteItem item = items.get(index);
                if (item != null && stationId.equals(item.stationId)) {
                    return true;
                }
            }
            return found;
        }
        return found;
    }

    /**
     * An empty title shows the no-song placeholder. Source icon, favorite and song-list buttons
     * are hidden when the source is blank and the track source is blank, "UNKNOWN" or "NONE".
     */
    final void updateSongInfo(PlayerStatus status) {
        if (songName != null) {
            if (TextUtils.isEmpty(status.currentTrack.title)) {
                songName.setText(WAApplication.instance.getString(R.string.dev_no_song_infos));
            } else {
                songName.setText(status.currentTrack.title);
            }

            if (StringUtils.isBlank(status.getSource())
                    && (StringUtils.isBlank(status.getTrackSource()) || status.getTrackSource().equals("UNKNOWN") || status.getTrackSource().equals("NONE"))) {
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
        // For TuneIn sources in the China region the artist line is replaced by a fixed string
        // resource.
        if (SourceNameChecks.isTuneIn(source) && LocaleUtils.isChinaRegion()) {
            artist = getString(R.string.title_tune);
        }
        // The artist is set even when songName is missing.
        if (singerName != null) {
            singerName.setText(artist);
        }
    }

    static PlayerStatus getCurrentStatus() {
        DeviceItem info = WAApplication.instance.activeDevice;
        return info != null ? info.playerStatus : null;
    }

    /**
     * Saves a fresh DeviceAlarm holding only user name, session id, profile id and access token,
     * stored under the status's device uuid, where toggleIHeartFavorite looks it up.
     */
    static void saveIHeartUserInfo(PlayerStatus status, DeviceAlarm userInfo) {
        String uuid = status.getUuid();
        DeviceAlarm copy = new DeviceAlarm();
        copy.userName = userInfo.userName;
        copy.sessionId = userInfo.sessionId;
        copy.profileId = userInfo.profileId;
        copy.accessToken = userInfo.accessToken;
        IHeartUserStore.getInstance();
        IHeartUserStore.saveUserInfo(copy, uuid);
    }

    /**
     * Lets outside callbacks update the favorite icon through the handler.
     */
    static void postFavoriteIcon(CreativePlayControlFragment fragment, boolean contains, boolean fromCheck) {
        fragment.handler.post(new FavoriteIconUpdateTask(fragment, contains, fromCheck));
    }

    static void removeIHeartFavorite(CreativePlayControlFragment fragment, StationItem station) {
        String type = "";
        if (station.language.toUpperCase(Locale.ROOT).contains("LIVE")) {
            type = "";
        } else if (station.language.toUpperCase().contains("CUSTOM")) {
            type = "";
        } else if (station.language.toUpperCase().contains("PODCAST")) {
            type = "";
        }
        if (!StringUtils.isBlank(type)) {
            if (fragment.songListCallback == null) {
                fragment.songListCallback = new DeleteFavoriteCallback(fragment);
            }
            IHeartClient.removeFavoriteStation(type, station.label, fragment.songListCallback);
        }
    }

    /**
     * Two-button subscribe prompt; the title may wrap over several lines, and
     * OpenAirableDialogListener handles the choice. Nothing is shown when the fragment has no
     * activity.
     */
    static void showSubscribeDialog(CreativePlayControlFragment fragment) {
        if (fragment.getActivity() != null) {
            MessageDialog dialog = new MessageDialog(fragment.getActivity(), R.style.CustomDialog);
            dialog.show();
            dialog.titleView.setSingleLine(false);
            dialog.setTitleText(fragment.getString(R.string.subscribe_to_premium_to_get_unlimited_skip));
            dialog.setMessageText("");
            dialog.cancelButton.setText(fragment.getString(R.string.cancel));
            dialog.confirmButton.setText(fragment.getString(R.string.subscribe));
            dialog.setTwoButtonMode(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setActionListener(new OpenAirableDialogListener(fragment, dialog));
        }
    }

    /**
     * Passes the four strings to DialogHelper.showConfirmDialog; OpenContentDialogListener handles
     * the answer.
     */
    static void openExternalPage(CreativePlayControlFragment fragment, String first, String second, String third, String fourth) {
        DialogHelper.showConfirmDialog(fragment.getActivity(), first, second, third, fourth, new OpenContentDialogListener(fragment));
    }

    /**
     * Adds a missing favorite at once with a toast and the favorite icon; an existing one goes
     * through the removal confirmation with songId 0.
     */
    static void toggleFavorite(CreativePlayControlFragment fragment, String source, AlbumInfo trackInfo) {
        if (!fragment.collectAction.isFavorite(trackInfo)) {
            fragment.collectAction.addFavorite(trackInfo);
            WAApplication.instance.showToast(fragment.getActivity(), SkinText.format(fragment.getString(R.string.added_to_favorites)));
            fragment.updateFavoriteIcon(1);
        } else {
            fragment.showRemoveFavoriteDialog(source, trackInfo, 0L);
        }
    }

    /**
     * Shows a wait message, schedules LikeTimeoutTask for 30 seconds later, then sends the like
     * request; LikeSongCallback handles the reply.
     */
    static void likeDoubanSong(CreativePlayControlFragment fragment, DoubanAlbumInfo track) {
        DoubanRequests requests = new DoubanRequests();
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.getActivity().getString(R.string.pleasewait));
        fragment.handler.postDelayed(new LikeTimeoutTask(fragment), 30000L);
        requests.sendSongAction(track.songId2, "like_song", new LikeSongCallback(fragment));
    }

    /**
     * Same add-or-confirm pattern as toggleFavorite, using the saved-station store.
     */
    static void toggleTuneInFavorite(CreativePlayControlFragment fragment, String source, AlbumInfo trackInfo) {
        if (!fragment.collectAction.isTuneInStation(trackInfo)) {
            fragment.collectAction.addTuneInStation(trackInfo);
            WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.collect_msc_ok));
            fragment.updateFavoriteIcon(1);
        } else {
            fragment.showRemoveFavoriteDialog(source, trackInfo, 0L);
        }
    }

    /**
     * The add needs a token first; AddStationCallback receives it with the songId and source.
     */
    static void addStationFavorite(CreativePlayControlFragment fragment, String source, long songId) {
        VtunerRequests.getToken(new AddStationCallback(fragment, songId, source));
    }

    /**
     * Volume above 0 mutes; 0 restores savedVolume. Example: at 40 the volume goes to 0, and the
     * next call restores the last positive value updateVolume saw.
     */
    static void toggleMute(CreativePlayControlFragment fragment) {
        PlayerStatus status = null;
        DeviceItem info = WAApplication.instance.activeDevice;
        if (info != null) {
            status = info.playerStatus;
        }
        if (status != null) {
            if (status.getVolume() > 0) {
                fragment.setVolume(0);
            } else {
                fragment.setVolume(fragment.savedVolume);
            }
        }
    }

    /**
     * Requests a token, then CollectRemoveCallback acts on this songId.
     */
    static void requestStationFavorite(CreativePlayControlFragment fragment, long songId) {
        VtunerRequests.getToken(new CollectRemoveCallback(fragment, songId));
    }

    /**
     * Skipped when the handler is gone.
     */
    static void postFavoriteState(CreativePlayControlFragment fragment, boolean favorite) {
        if (fragment.handler != null) {
            fragment.handler.post(new SetFavoriteImageRunnable(fragment, favorite));
        }
    }

    /**
     * Douban sources send an unlike request with a 30-second timeout task, TuneIn removes the
     * saved station, and vTuner goes through a token request; local sources and any other source
     * remove the entry from the local favorites. The Douban path requires trackInfo to be a
     * DoubanAlbumInfo.
     */
    static void removeFavorite(CreativePlayControlFragment fragment, String source, AlbumInfo trackInfo, long songId) {
        if (!SourceNameChecks.isLocal(source)) {
            if (SourceNameChecks.isDouban(source)) {
                DoubanAlbumInfo track = (DoubanAlbumInfo) trackInfo;
                DoubanRequests requests = new DoubanRequests();
                WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.getActivity().getString(R.string.pleasewait));
                fragment.handler.postDelayed(new UnlikeTimeoutTask(fragment), 30000L);
                requests.sendSongAction(track.songId2, "unlike_song", new UnlikeSongCallback(fragment));
                return;
            }
            if (SourceNameChecks.isTuneIn(source)) {
                fragment.collectAction.removeTuneInStation(trackInfo);
                WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.collect_msc_none));
                fragment.updateFavoriteIcon(0);
                return;
            }
            if (SourceNameChecks.isVTuner(source)) {
                VtunerRequests.getToken(new RemoveFavoriteTokenCallback(fragment, songId));
                return;
            }
        }
        fragment.collectAction.removeFavorite(trackInfo);
        WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.collect_msc_none));
        fragment.updateFavoriteIcon(0);
    }

    /**
     * The static wrappers below let the helper classes in this package reach the private methods.
     */
    static void applyVolume(CreativePlayControlFragment fragment, int volume) {
        fragment.setVolume(volume);
    }

    static void applySeekBar(CreativePlayControlFragment fragment, PlayerStatus status) {
        fragment.updateSeekBar(status);
    }

    static void applyPlayStatus(CreativePlayControlFragment fragment, String playStatus) {
        fragment.updatePlayButton(playStatus);
    }

    static void applyIHeartFavorite(CreativePlayControlFragment fragment, boolean click) {
        fragment.toggleIHeartFavorite(click);
    }

    static void reloadIHeartFavorites(CreativePlayControlFragment fragment) {
        fragment.loadFavoriteStatus(false);
    }

    static void applyCoverImage(CreativePlayControlFragment fragment, PlayerStatus status) {
        fragment.loadCoverImage(status);
    }
}
