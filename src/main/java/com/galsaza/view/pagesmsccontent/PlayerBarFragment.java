/*
 * Base for a bottom player bar that mirrors what the active device is playing. bindViews wires the
 * bar's views. onCreate subscribes the fragment to PlayerNotifier, and onDestroy removes it again.
 * update turns each PlayerEvent into a Runnable posted on the shared handler, so view work runs on
 * the thread whose Looper the handler was created on. The static helpers take the fragment as an
 * argument and read WAApplication.instance.activeDevice and its playerStatus on each call instead
 * of caching them. A subclass must call bindViews before setClickListener or any helper that
 * touches the view fields.
 */
package com.galsaza.view.pagesmsccontent;

import config.AppConfig;
import config.FeatureFlags;
import config.ThemeColors;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.image.loader.CacheStrategy;
import com.image.loader.ImageLoadOptions;
import com.image.loader.ImageLoadUtil;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.event.MenuModel;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.model.player.PlayerEvent;
import com.galsaza.model.player.PlayerEventType;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.utils.LocaleUtils;
import com.galsaza.view.alarm.util.TextUtil;
import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;

import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public abstract class PlayerBarFragment extends BasePlayerFragment implements Observer
{

    /**
     * Cached in onCreate and used as the context for image loading, so cover loads only work after
     * onCreate has run.
     */
    Activity activity;
    PlayerControlClickListener clickListener;
    protected ImageView albumArt;
    protected ImageView playButton;
    protected TextView titleView;
    protected TextView singerView;
    protected TextView deviceNameView;
    protected ProgressBar progressBar;
    protected RelativeLayout footer;
    /**
     * Created when the fragment object is constructed, so posted runnables run on that thread's
     * Looper; update skips all events if this is null.
     */
    protected Handler handler = new Handler();
    /**
     * Stays null until bindViews, and setPlayIcon dereferences it, so icon updates before
     * bindViews would throw.
     */
    Resources resources = null;
    /**
     * Keeps registerReceivers idempotent: the receiver is registered with the activity at most
     * once per fragment instance.
     */
    boolean receiverRegistered = false;
    BroadcastReceiver receiver = new PlayerStatusReceiver(this);

    protected final void bindViews(View v)
    {
        resources = WAApplication.instance.getResources();
        albumArt = (ImageView) v.findViewById(R.id.vsong_album);
        playButton = (ImageView) v.findViewById(R.id.vsong_play);
        titleView = (TextView) v.findViewById(R.id.vsong_title);
        singerView = (TextView) v.findViewById(R.id.vsong_singer);
        deviceNameView = (TextView) v.findViewById(R.id.vdev_name);
        progressBar = (ProgressBar) v.findViewById(R.id.pb_progress);
        footer = (RelativeLayout) v.findViewById(R.id.vfooter);
        DisplayMetrics dm = resources.getDisplayMetrics();
        float scale = dm.density;
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * scale);
        singerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * scale);

        // With theming on, the footer takes the theme background and the cover overlay inside it
        // gets a fixed translucent colour resource.
        if (AppConfig.themeEnabled)
        {
            footer.setBackgroundColor(ThemeColors.backgroundColor);
            ImageView cover_fg = (ImageView) footer.findViewById(R.id.vcover_blur_fg);
            cover_fg.setBackgroundColor(resources.getColor(R.color.color_10ffffff));
        }

    }

    /**
     * Each matching event type posts its own runnable, so view changes happen later on the
     * handler's thread and not on the notifier's calling thread; synchronized serializes
     * concurrent notifications to this fragment.
     */
    @Override
    public synchronized void update(Observable observable, Object data)
    {
        if (data instanceof PlayerEvent)
        {
            PlayerEvent event = (PlayerEvent) data;
            if (handler != null)
            {
                if (event.getType() == PlayerEventType.TYPE_UPDATE_ALBUMINFO)
                {
                    handler.post(new AlbumInfoRunnable(this));
                }

                if (event.getType().equals(PlayerEventType.TYPE_UPDATE_COVER))
                {

                    handler.post(new CoverUpdateRunnable(this));
                }

                if (event.getType().equals(PlayerEventType.TYPE_UPDATE_SEEKTIME))
                {
                    handler.post(new TickTimeRunnable(this));
                }

                // The event itself is handed on here because the blur bitmap travels in the
                // event's data.
                if (event.getType() == PlayerEventType.TYPE_UPDATE_COVER_COMMON_BLURBG)
                    handler.post(new TrackItemRunnable(this, event));
            }
        }
    }

    /**
     * Opens a confirm dialog on the fragment's current activity, with PlaylistDialogListener
     * holding the fragment to act on the answer.
     */
    static void showDialog(PlayerBarFragment fragment, String title, String message, String confirmText,
            String cancelText)
    {
        DialogHelper.showConfirmDialog(fragment.getActivity(), title, message, confirmText, cancelText,
                new PlaylistDialogListener(fragment));
    }

    /**
     * Chooses the play-button icon from a status string. "PLAYING" gives the play icon, or the
     * radio variant when the radio feature is on, the source matches and the current StationItem's
     * language upper-cases to "LIVE". Every other case shows the pause icon: "STOPPED",
     * "PAUSED_PLAYBACK", an unknown status, no device or status, or a null or empty string.
     */
    static void updatePlayStatus(PlayerBarFragment fragment, String status)
    {
        if (fragment.playButton != null)
        {
            if (status != null && status.length() > 0)
            {
                PlayerStatus playInfo = null;
                DeviceItem device = WAApplication.instance.activeDevice;
                if (device != null)
                {
                    playInfo = device.playerStatus;
                }
                if (playInfo != null)
                {
                    // getSource() is dereferenced here, so a status object with a null source
                    // would throw.
                    boolean isIHeartRadio = playInfo.getSource().equals("iHeartRadio");
                    if (!status.equals("STOPPED"))
                    {
                        if (status.equals("PLAYING"))
                        {
                            if (FeatureFlags.iHeartRadioEnabled && isIHeartRadio
                                    && playInfo.currentTrack instanceof StationItem
                                    && ((StationItem) playInfo.currentTrack).language.toUpperCase(Locale.ROOT)
                                    .equals("LIVE"))
                            {
                                fragment.setPlayIcon(R.drawable.select_icon_mymusic_niheartradio_play);
                                return;
                            }
                            fragment.setPlayIcon(R.drawable.select_icon_mymusic_play);
                            return;
                        }
                        // paused playback falls through to the pause icon
                        status.equals("PAUSED_PLAYBACK");
                    }
                }
                fragment.setPlayIcon(R.drawable.select_icon_mymusic_pause);
            }
            else
            {
                fragment.setPlayIcon(R.drawable.select_icon_mymusic_pause);
            }
        }
    }

    /**
     * The title line shows the device name, falling back to "" when it is empty. The singer line
     * shows "artist - title". For example, artist "A" and title "B" give "A - B", and a null
     * artist gives just the title.
     */
    static void updateAlbumInfo(PlayerBarFragment fragment, DeviceItem device)
    {
        if (device != null)
        {
            String name = device.name;
            if (TextUtil.isEmpty(name))
            {
                name = device.name;
                if (TextUtil.isEmpty(name))
                {
                    name = "";
                }
            }
            fragment.titleView.setText(name);
            PlayerStatus playInfo = device.playerStatus;
            if (playInfo == null || playInfo.currentTrack == null)
            {
                fragment.singerView.setText("");
            }
            else
            {
                String artist = playInfo.currentTrack.artist == null ? "" : playInfo.currentTrack.artist + " - ";
                String sourceName = playInfo.getSource();
                String title = playInfo.currentTrack.title;
                // When both the source-name check and LocaleUtils.isChinaRegion() hold, the track
                // title is replaced by the R.string.title_tune text.
                String text = artist + (org.teleal.cling.support.c.a.f.SourceNameChecks.isTuneIn(sourceName) && LocaleUtils.isChinaRegion()
                        ? fragment.getString(R.string.title_tune) : title);
                // An empty artist and an empty title produce " - ", which trims to "-" and is
                // replaced by the no-song message.
                String shownText = text.trim().equals("-")
                        ? WAApplication.instance.getString(R.string.dev_no_song_infos) : text;
                fragment.singerView.setText(shownText);
            }
        }
        // The menu model is notified even when device is null, so listeners hear of the change on
        // every call.
        MenuModel.getInstance().notifyPlmChanged();
    }

    /**
     * Loads the current track's cover into albumArt only once the view has been laid out (width
     * above 0). It uses the source cache strategy and the global_images drawable as both
     * placeholder and error image.
     */
    static void loadAlbumCover(PlayerBarFragment fragment)
    {
        if (fragment.albumArt != null && fragment.albumArt.getWidth() > 0)
        {
            DeviceItem device = WAApplication.instance.activeDevice;
            if (device != null)
            {
                PlayerStatus playInfo = device.playerStatus;
                if (playInfo != null)
                {
                    AlbumInfo albumInfo = playInfo.currentTrack;
                    if (albumInfo != null)
                    {
                        ImageLoadOptions options = ImageLoadOptions.newBuilder(ImageLoadUtil.defaultOptions)
                                .setCacheStrategy(CacheStrategy.SOURCE)
                                .setPlaceholder(Integer.valueOf(R.drawable.global_images))
                                .setErrorImage(Integer.valueOf(R.drawable.global_images)).setCrossFade()
                                .setAsBitmap().build();
                        ImageLoadUtil.loadImage(fragment.activity, fragment.albumArt, albumInfo.albumArtUri, options);
                    }
                }
            }
        }
    }

    /**
     * Like loadAlbumCover but without the width check; it instead requires a non-empty albumArtUri
     * before starting a load.
     */
    static void reloadAlbumCover(PlayerBarFragment fragment)
    {
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device != null)
        {
            PlayerStatus playInfo = device.playerStatus;
            if (playInfo != null && playInfo.currentTrack != null && !TextUtil.isEmpty(playInfo.currentTrack.albumArtUri))
            {
                ImageLoadOptions options = ImageLoadOptions.newBuilder(ImageLoadUtil.defaultOptions)
                        .setCacheStrategy(CacheStrategy.SOURCE)
                        .setPlaceholder(Integer.valueOf(R.drawable.global_images))
                        .setErrorImage(Integer.valueOf(R.drawable.global_images)).setCrossFade()
                        .setAsBitmap().build();
                ImageLoadUtil.loadImage(fragment.activity, fragment.albumArt, playInfo.currentTrack.albumArtUri, options);
            }
        }
    }

    static PlayerStatus getPlayInfo()
    {
        DeviceItem device = WAApplication.instance.activeDevice;
        return device != null ? device.playerStatus : null;
    }

    /**
     * Expects event data to be an Object[] whose first element is a Bitmap or null. A null bitmap
     * resets the cover to a placeholder (-1 when there is no status, the radio artwork for the
     * radio source, otherwise global_images) and restores the common footer background. A bitmap
     * reloads the cover from the current track and sets that bitmap as the footer background.
     */
    static void updateBlurBackground(PlayerBarFragment fragment, PlayerEvent event)
    {
        if (fragment.albumArt != null && fragment.footer != null)
        {
            Bitmap bitmap = (Bitmap) ((Object[]) event.getData())[0];
            if (bitmap == null)
            {
                PlayerStatus playInfo = null;
                DeviceItem device = WAApplication.instance.activeDevice;
                if (device != null)
                {
                    playInfo = device.playerStatus;
                }
                int placeholder = playInfo == null ? -1
                        : FeatureFlags.iHeartRadioEnabled && playInfo.getSource().equals("iHeartRadio")
                        ? R.drawable.iheart_artwork
                        : R.drawable.global_images;
                fragment.albumArt.setImageResource(placeholder);
                fragment.footer.setBackground(WAApplication.instance.getResources()
                        .getDrawable(R.drawable.icon_btm_common_bg));
            }
            else
            {
                ImageLoadOptions options = ImageLoadOptions.newBuilder(ImageLoadUtil.defaultOptions)
                        .setCacheStrategy(CacheStrategy.SOURCE)
                        .setPlaceholder(Integer.valueOf(R.drawable.global_images))
                        .setErrorImage(Integer.valueOf(R.drawable.global_images)).setCrossFade()
                        .setAsBitmap().build();
                PlayerStatus playInfo = getPlayInfo();
                if (playInfo != null && playInfo.currentTrack != null)
                    ImageLoadUtil.loadImage(fragment.activity, fragment.albumArt,
                            playInfo.currentTrack.albumArtUri, options);
                if (bitmap == null)
                {
                    fragment.footer.setBackgroundDrawable(new BitmapDrawable(bitmap));
                }
                else
                {
                    fragment.footer.setBackgroundDrawable(new BitmapDrawable(bitmap));
                }
            }
        }
    }

    static void doNothing()
    {
    }

    /**
     * playButton and footer must already be bound, otherwise this throws; both share the same
     * listener instance.
     */
    public final void setClickListener(PlayerControlClickListener listener)
    {
        clickListener = listener;
        playButton.setOnClickListener(listener);
        footer.setOnClickListener(listener);
    }

    /**
     * Non-positive resource ids are ignored, so passing 0 leaves the current icon in place.
     */
    private void setPlayIcon(int iconRes)
    {
        if (iconRes > 0)
        {
            Drawable d = resources.getDrawable(iconRes);
            if (d != null && playButton != null)
            {
                playButton.setBackgroundDrawable(d);
            }
        }
    }

    /**
     * Senders must broadcast exactly these action strings; several of them end in a space, which
     * is part of the match. getActivity() must be non-null, so call this only while attached.
     */
    protected final void registerReceivers()
    {
        if (!receiverRegistered)
        {
            IntentFilter filter = new IntentFilter();
            filter.addAction("play status update");
            filter.addAction("album info update ");
            filter.addAction("album cover update ");
            filter.addAction("update load place holder");
            filter.addAction("bottom alias");
            filter.addAction("tick time update ");

            getActivity().registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * Subscribing here pairs with the removal in onDestroy, so the notifier stops calling update
     * once the fragment is destroyed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        PlayerNotifier.getInstance().addObserver(this);
    }

    @Override
    public void onDestroy()
    {
        PlayerNotifier.getInstance().deleteObserver(this);
        super.onDestroy();
    }

}
