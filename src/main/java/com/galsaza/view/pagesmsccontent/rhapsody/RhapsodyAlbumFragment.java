/*
 * Shows one album as a pull-to-refresh track list with two header views. The first is an artwork
 * bar with option, preset and play buttons; the second is an info block with title, tag, artist,
 * release date and label. setAlbum, and optionally setCallback and setSelectedTrackId, must be
 * called before the view is created, because setupViews adds the headers and adapter only when an
 * album is set. The static helpers take the fragment as an argument and work on its
 * package-visible fields. In alarm mode a play action picks a source for an alarm and closes the
 * activity instead of driving the active device.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import config.RuntimeConfig;
import config.ThemeColors;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.LoginStore;
import com.galsaza.rhapsody.PageLoadListener;
import com.galsaza.rhapsody.TrackListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.pagesmsccontent.preset.PresetEditFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;

public final class RhapsodyAlbumFragment extends RhapsodyContentFragment
{

    /**
     * Starts with no views bound; setupViews binds them on the first onCreateView. The page-load
     * and click listeners are created here, once per fragment, so they exist before setupViews and
     * setupListeners hand them out.
     */
    public RhapsodyAlbumFragment()
    {
        backButton = null;
        titleView = null;
        moreButton = null;
        album = null;
        selectedTrackId = null;
        fromLibrary = false;
        awaitingSelection = false;
        albumHeaderView = null;
        optionButton = null;
        presetButton = null;
        playButton = null;
        albumArt = null;
        infoHeaderView = null;
        nameView = null;
        tagView = null;
        viewMoreButton = null;
        artistView = null;
        releaseDateView = null;
        labelView = null;
        inflater = null;
        adapter = null;
        adapterListener = new TrackListLoadCallback(this);
        clickListener = new ClickHandler(this);
        loader = null;
    }

    private View albumHeaderView;
    /**
     * Set only through setCallback; receives the album when the page was opened from the library.
     */
    private RhapsodyFragment callback;
    private ImageView albumArt;
    /**
     * The album shown; while it is null, setupViews attaches no headers, adapter or artwork.
     */
    Album album;
    Button backButton;
    private View.OnClickListener clickListener;
    TrackListAdapter adapter;
    TextView artistView;
    Button moreButton;
    TextView titleView;
    Button presetButton;
    View headerView;
    Button playButton;
    private LayoutInflater inflater;
    TextView tagView;
    /**
     * Key of a track to scroll to, compared with Track.key in scrollToSelectedTrack; null or empty
     * skips the scroll.
     */
    private String selectedTrackId;
    /**
     * True once setCallback has been called. It selects the user-library tracks query over the
     * general album tracks query in play and preset actions, and it makes onAlbumSelected pop back
     * and report.
     */
    boolean fromLibrary;
    /**
     * True while the menu opened by showAlbumOptions is up, so onHookI adds the whole
     * album instead of taking the base path.
     */
    boolean awaitingSelection;
    Button optionButton;
    RhapsodyFeaturedCallback loader;
    View infoHeaderView;
    AlbumDetailCallback contentHelper;
    TextView nameView;
    TextView releaseDateView;
    ImageButton viewMoreButton;
    TextView labelView;
    /**
     * Passed to the adapter as its page listener; built in the constructor as a
     * TrackListLoadCallback.
     */
    PageLoadListener adapterListener;

    @Override
    public final void applyTheme()
    {
    }

    /**
     * Alarm path: it wraps the item's query and a start index into a media resource, publishes
     * that as the alarm's new source through PlayerNotifier, and closes the picker. The cast
     * requires the host activity to be an AlarmMusicSelectActivity; any other host throws
     * ClassCastException.
     */
    private void selectTrack(org.teleal.cling.support.c.a.b.d.SourceItemBase item, int position)
    {
        org.teleal.cling.support.c.a.e.MediaResource entry = new org.teleal.cling.support.c.a.e.MediaResource();
        entry.searchUrl = item.searchUrl;
        // Stored one-based, so position 0 is recorded as lastPlayIndex 1.
        entry.lastPlayIndex = position + 1;
        KeyValueItem source = new KeyValueItem("Rhapsody", entry);
        source.setTitle(item.name);
        AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) getActivity();
        PlayerNotifier.getInstance().alarmContextChanged(source);
        activity.finish();
    }

    /**
     * Acts only when the page was opened from the library. It pops this page off the back stack
     * and then passes the album to the library fragment's callback; otherwise the call does
     * nothing.
     */
    @Override
    protected final void onAlbumSelected(Album album1)
    {
        if (fromLibrary)
        {
            FragmentActivity fragmentactivity = getActivity();
            if (fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
            {
                fragmentactivity.getSupportFragmentManager().popBackStack();
            }
            if (callback != null)
            {
                callback.onAlbumSelected(album1);
            }
        }
    }

    /**
     * Builds the options menu for the whole album. The album becomes the single menu entry, its
     * favourite state and artist tracks are loaded, every option except 2 is disabled, and the
     * menu is shown over the content view.
     */
    static void showAlbumOptions(RhapsodyAlbumFragment fragment)
    {
        if (fragment.album != null)
        {
            List<AlbumInfo> list = new ArrayList<>();
            list.add(RhapsodyMediaItem.fromAlbum(fragment.album));
            fragment.showSongs(list, 0);
            if (fragment.isActive())
            {
                // Option 2 is the only option the disable call below leaves alone, so it is forced
                // visible here while the fragment is active.
                fragment.optionItems.get(2).visible = true;
            }
            fragment.updateArtistFavoriteState(fragment.album);
            fragment.loadArtistTracks(fragment.album);
            fragment.disableOptions(0, 1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
            // Set before the menu shows, so a pick reaches the album-wide branch of
            // onHookI.
            fragment.awaitingSelection = true;
            fragment.showOptions(fragment.contentView);
        }
    }

    /**
     * In alarm mode, an album with tracks goes to selectTrack from its first track. Otherwise,
     * with an active device, an album that is already playing toggles between play and pause. Any
     * other album queues its tracks query from the start, unless the upgrade dialog is shown
     * instead.
     */
    static void playAlbum(RhapsodyAlbumFragment fragment)
    {
        if (fragment.alarmMode)
        {
            if (fragment.album != null && fragment.album.tracks != null && fragment.album.tracks.size() != 0)
            {
                org.teleal.cling.support.c.a.b.d.SourceItemBase item = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
                item.name = fragment.album.title;
                item.source = "Rhapsody";
                if (fragment.fromLibrary)
                {
                    item.searchUrl = String.format("https://api.rhapsody.com/v1/me/library/albums/%s/tracks", fragment.album.id);
                } else
                {
                    item.searchUrl = String.format("http://api.rhapsody.com/v1/albums/%s/tracks?apikey=%s", fragment.album.id,
                            "YOUR_RHAPSODY_API_KEY");
                }
                // Start index 0, which selectTrack records as 1.
                fragment.selectTrack(item, 0);
            }
        } else
        {
            // Outside alarm mode, nothing happens without an active device.
            DeviceItem device = WAApplication.instance.activeDevice;
            if (device != null)
            {
                PlayerStatus status = device.playerStatus;
                if (fragment.checkPlayingAlbum(fragment.album.tracks))
                {
                    // this album is already on the device: toggle play/pause
                    String state = status.getPlayStatus();
                    if (state.equals("STOPPED"))
                    {
                        WAApplication.instance.getDeviceListener().play();
                        state = "PLAYING";
                    } else if (state.equals("PLAYING"))
                    {
                        WAApplication.instance.getDeviceListener().pause();
                        state = "PAUSED_PLAYBACK";
                    } else if (state.equals("PAUSED_PLAYBACK"))
                    {
                        WAApplication.instance.getDeviceListener().play();
                        state = "PLAYING";
                    }
                    // The expected result of each command is written back at once, so the button
                    // updates without waiting for the device. An unrecognised state is written
                    // back unchanged.
                    status.updatePlayStatusFromDevice(state);
                    fragment.updatePlayButton(state);
                } else if (!fragment.showUpgradeDialogIfExpired() && fragment.album != null && fragment.album.tracks != null
                        && fragment.album.tracks.size() != 0)
                {
                    org.teleal.cling.support.c.a.b.d.SourceItemBase item = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
                    item.name = fragment.album.title;
                    item.source = "Rhapsody";
                    if (fragment.fromLibrary)
                    {
                        item.searchUrl = String.format("https://api.rhapsody.com/v1/me/library/albums/%s/tracks", fragment.album.id);
                    } else
                    {
                        item.searchUrl = String.format("http://api.rhapsody.com/v1/albums/%s/tracks?apikey=%s", fragment.album.id,
                                "YOUR_RHAPSODY_API_KEY");
                    }
                    // The queue holds a single empty AlbumInfo at index 0; the tracks to play come
                    // from the item's query.
                    QueueUtils.playQueueFrom(item, Arrays.asList(new AlbumInfo[] {new AlbumInfo()}), 0, new Object[0]);
                    fragment.startLoadingTimeout();
                }
            }
        }
    }

    /**
     * Fills a preset record for the album and passes it to a new PresetEditFragment to replace a
     * preset. The record holds the tracks query chosen by fromLibrary, the title, the 500x500
     * artwork image, the service name and the logged-in user name for this source.
     */
    static void showPresetDialog(RhapsodyAlbumFragment fragment)
    {
        if (fragment.album != null)
        {
            ActivityContext preset = new ActivityContext();
            preset.activity = fragment.getActivity();
            preset.view = fragment.contentView;
            preset.lastTime = 0L;
            if (fragment.fromLibrary)
            {
                preset.description = String.format("https://api.rhapsody.com/v1/me/library/albums/%s/tracks", fragment.album.id);
            } else
            {
                preset.description = String.format("http://api.rhapsody.com/v1/albums/%s/tracks?apikey=%s", fragment.album.id,
                        "YOUR_RHAPSODY_API_KEY");
            }
            preset.name = fragment.album.title;
            preset.state = 0;
            preset.flags = 0;
            preset.tag = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1",
                    fragment.album.id);
            preset.songs = null;
            preset.extraA = fragment.album.title;
            preset.extraB = "Rhapsody";
            preset.subtitle = null;
            preset.extraC = null;
            preset.selected = false;
            LoginStore.getInstance();
            preset.extraE = LoginStore.loadLoginInfo(fragment.sourceName).username;
            new PresetEditFragment().onReplacePreset(preset);
        }
    }

    /**
     * Replaces the adapter's rows. The adapter must exist, and setupViews creates it only when an
     * album was set.
     */
    static void updateTrackList(RhapsodyAlbumFragment fragment, List list)
    {
        fragment.adapter.setTracks(list);
    }

    /**
     * Fills the info header from the album and then reveals it; setupViews leaves the header
     * INVISIBLE, so it stays hidden until this runs.
     */
    static void bindAlbumInfo(RhapsodyAlbumFragment fragment, Album album1)
    {
        fragment.titleView.setText(album1.title.toUpperCase());
        fragment.nameView.setText(album1.title);
        // The tag row starts hidden and appears only when the album has a first tag value.
        fragment.tagView.setVisibility(View.GONE);
        if (album1.tags != null && album1.tags.values != null && album1.tags.values.size() > 0)
        {
            fragment.tagView.setText(album1.tags.values.get(0));
            fragment.tagView.setVisibility(View.VISIBLE);
        }
        if (album1.artistInfo != null)
        {
            fragment.artistView.setText(album1.artistInfo.name);
        }
        TextView view = fragment.releaseDateView;
        String string = fragment.resources.getString(R.string.release_date);
        long releaseDate = album1.releaseDate;
        // releaseDate is read as epoch milliseconds and formatted in English; for example, 0 gives
        // "January 1,1970" when the default zone is UTC.
        view.setText(string + ": " + new SimpleDateFormat("MMMM d,yyyy", Locale.ENGLISH).format(new Date(releaseDate)));
        // The label line shows the album's artistName field, or nothing after the colon when it is
        // null.
        fragment.labelView.setText(new StringBuilder().append(fragment.resources.getString(R.string.label)).append(": ")
                .append(album1.artistName == null ? "" : album1.artistName).toString());
        fragment.infoHeaderView.setVisibility(View.VISIBLE);
    }

    /**
     * Gives other classes access to the private alarm selection with a given start position.
     */
    static void onTrackSelected(RhapsodyAlbumFragment fragment, org.teleal.cling.support.c.a.b.d.SourceItemBase item, int position)
    {
        fragment.selectTrack(item, position);
    }

    /**
     * Clears the album-menu flag so that onHookI falls back to the base behaviour; it always
     * returns false.
     */
    static boolean clearAwaitingSelection(RhapsodyAlbumFragment fragment)
    {
        fragment.awaitingSelection = false;
        return false;
    }

    /**
     * Returns true when the active device plays a Rhapsody source and any track in the list
     * matches the current track; on a match, the play button is synced to the device state. A
     * Rhapsody source with a null or empty list sets the button to its STOPPED look. With no
     * device or another source, the button is left untouched.
     */
    private boolean checkPlayingAlbum(List<Track> list)
    {
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device != null)
        {
            PlayerStatus status = device.playerStatus;
            if (status.getTrackSource().contains("Rhapsody"))
            {
                if (list != null && list.size() != 0)
                {
                    for (int i = 0; i < list.size(); i++)
                    {
                        if (isCurrentRhapsodyTrack(list.get(i).key))
                        {
                            updatePlayButton(status.getPlayStatus());
                            return true;
                        }
                    }
                    return false;
                }
                updatePlayButton("STOPPED");
            }
        }
        return false;
    }

    /**
     * Exposes the private playing check to the other classes in the package.
     */
    static boolean isAlbumPlaying(RhapsodyAlbumFragment fragment, List list)
    {
        return fragment.checkPlayingAlbum(list);
    }

    /**
     * Maps a player state to the play button's background. STOPPED and PAUSED_PLAYBACK share one
     * icon and PLAYING uses the other; other states, or alarm mode, leave the button as it is.
     */
    private void updatePlayButton(String state)
    {
        if (!alarmMode)
        {
            if (state.equals("STOPPED"))
            {
                playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
            } else if (state.equals("PLAYING"))
            {
                playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
            } else if (state.equals("PAUSED_PLAYBACK"))
            {
                playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
            }
        }
    }

    /**
     * While awaitingSelection is set, it adds the whole album to a playlist: it pushes a
     * PlaylistsFragment with the album pending, clears the flag and dismisses the open menu. If
     * the album has no tracks, the flag stays set and nothing happens.
     */
    @Override
    public final void onHookI()
    {
        if (!awaitingSelection)
        {
            super.onHookI();
        } else if (album.tracks != null && album.tracks.size() != 0)
        {
            PlaylistsFragment playlistsfragment = new PlaylistsFragment();
            playlistsfragment.setPendingSelection(2, null, album);
            pushFragment(getActivity(), playlistsfragment);
            awaitingSelection = false;
            if (dialog != null && dialog.isShowing())
            {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }

    /**
     * The view is inflated once and kept; later calls return the same contentView without binding
     * again.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        if (contentView == null)
        {
            contentView = layoutinflater.inflate(R.layout.frag_rhapsody_listview, null);
            // Must be assigned before setupViews, which inflates both header layouts with it.
            inflater = LayoutInflater.from(getActivity());
            setupViews();
            setupListeners();
        }
        return contentView;
    }

    /**
     * After the base handling, it shows a loading toast for 5000 ms and posts a
     * RefreshPlaylistsTask to run 150 ms later.
     */
    @Override
    protected final void onEmptyAction()
    {
        super.onEmptyAction();
        showLoadingToast(resources.getString(R.string.loading), 5000L);
        handler.postDelayed(new RefreshPlaylistsTask(this), 150L);
    }

    /**
     * Finds the first track whose key equals selectedTrackId and selects it. The list's header
     * count is added because the header views take the first positions: with two headers, track 3
     * becomes list position 5. With no id, no tracks or no match, the list stays where it is.
     */
    public final void scrollToSelectedTrack(Album album1)
    {
        if (!TextUtils2.isEmpty(selectedTrackId) && album1 != null && album1.tracks != null && album1.tracks.size() != 0)
        {
            int i = 0;
            while (true)
            {
                if (i >= album1.tracks.size())
                {
                    i = -1;
                    break;
                }
                Track track = album1.tracks.get(i);
                if (selectedTrackId.equals(track.key))
                {
                    break;
                }
                i++;
            }
            if (i != -1)
            {
                listView.getRefreshableView().setSelection(i + listView.getRefreshableView().getHeaderViewsCount());
            }
        }
    }

    /**
     * One ClickHandler serves all six buttons and list taps go to AlbumTrackClickListener; it runs
     * after setupViews, which finds these views.
     */
    @Override
    public final void setupListeners()
    {
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        viewMoreButton.setOnClickListener(clickListener);
        optionButton.setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);
        presetButton.setOnClickListener(clickListener);
        listView.setOnItemClickListener(new AlbumTrackClickListener(this));
    }

    /**
     * Binds the title bar and list and builds both header views. Only when an album is set does it
     * attach them with a new TrackListAdapter and start loading the album's 500x500 artwork.
     */
    @Override
    public final void setupViews()
    {
        headerView = contentView.findViewById(R.id.vheader);
        headerView.setVisibility(View.VISIBLE);
        backButton = (Button)contentView.findViewById(R.id.vback);
        titleView = (TextView)contentView.findViewById(R.id.vtitle);
        // Shows the album title in upper case, or an empty title when no album is set yet.
        titleView.setText(album == null ? "" : album.title.toUpperCase());
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        moreButton = (Button)contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        style(contentView);
        listView = (PTRListView)contentView.findViewById(R.id.vlist);
        listView.getRefreshableView().setDivider(new ColorDrawable(resources.getColor(R.color.vlist_sperator_gray)));
        listView.getRefreshableView().setDividerHeight(0);
        albumHeaderView = inflater.inflate(R.layout.rhapsody_header_layout, null);
        // The artwork header spans the screen width at a fixed px150 height.
        albumHeaderView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth,
                resources.getDimensionPixelOffset(R.dimen.px150)));
        albumArt = (ImageView)albumHeaderView.findViewById(R.id.vcontent_header_img);
        optionButton = (Button)albumHeaderView.findViewById(R.id.voption);
        optionButton.setVisibility(alarmMode ? View.INVISIBLE : View.VISIBLE);
        presetButton = (Button)albumHeaderView.findViewById(R.id.vpreset);
        playButton = (Button)albumHeaderView.findViewById(R.id.vplay);
        // When the preset button is hidden, the play button is moved to the parent's right edge
        // with a px40 margin.
        if (RuntimeConfig.presetDisabled || alarmMode)
        {
            presetButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)playButton.getLayoutParams();
            layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutparams.rightMargin = resources.getDimensionPixelSize(R.dimen.px40);
            playButton.setLayoutParams(layoutparams);
        }
        infoHeaderView = inflater.inflate(R.layout.rhapsody_header1_layout, null);
        // Hidden until bindAlbumInfo fills it.
        infoHeaderView.setVisibility(View.INVISIBLE);
        nameView = (TextView)infoHeaderView.findViewById(R.id.name);
        tagView = (TextView)infoHeaderView.findViewById(R.id.tag);
        viewMoreButton = (ImageButton)infoHeaderView.findViewById(R.id.view_more);
        artistView = (TextView)infoHeaderView.findViewById(R.id.artist_name);
        releaseDateView = (TextView)infoHeaderView.findViewById(R.id.release_date);
        labelView = (TextView)infoHeaderView.findViewById(R.id.label);
        nameView.setTextColor(ThemeColors.primaryTextColor);
        tagView.setTextColor(ThemeColors.secondaryTextColor);
        Drawable drawable = DrawableLoader.loadDrawable("sourcehome_raphsody_002");
        // If the icon or its wrapped copy is missing, the button keeps the background from its
        // layout.
        if (drawable != null)
        {
            // tint a wrapped copy of the icon with the theme color
            Drawable tinted = DrawableUtils.wrap(drawable);
            if (tinted != null)
            {
                DrawableCompat.setTint(tinted, ThemeColors.tintColor);
                viewMoreButton.setBackground(tinted);
            }
        }
        artistView.setTextColor(ThemeColors.secondaryTextColor);
        releaseDateView.setTextColor(ThemeColors.secondaryTextColor);
        labelView.setTextColor(ThemeColors.secondaryTextColor);
        if (album != null)
        {
            listView.getRefreshableView().addHeaderView(albumHeaderView);
            listView.getRefreshableView().addHeaderView(infoHeaderView);
            adapter = new TrackListAdapter();
            adapter.setEnabled(alarmMode);
            adapter.setPageListener(adapterListener);
            listView.setAdapter(adapter);
            if (album != null)
            {
                String url = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1",
                        album.id);
                loadArtwork(albumArt, url);
            }
        }
    }

    public final void setAlbum(Album album1)
    {
        album = album1;
    }

    /**
     * Marks the album as coming from the user's library, which switches the play and preset
     * queries to the library form and enables onAlbumSelected.
     */
    public final void setCallback(RhapsodyFragment rhapsodyfragment)
    {
        fromLibrary = true;
        callback = rhapsodyfragment;
    }

    public final void setSelectedTrackId(String s)
    {
        selectedTrackId = s;
    }

    /**
     * Besides the base handling, a fragment-hide menu event posts an AlbumPlayingRefreshRunnable,
     * so the refresh runs after the current event has been handled.
     */
    @Override
    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);
        if (data instanceof MenuEvent && ((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE)
        {
            handler.post(new AlbumPlayingRefreshRunnable(this));
        }
    }
}
