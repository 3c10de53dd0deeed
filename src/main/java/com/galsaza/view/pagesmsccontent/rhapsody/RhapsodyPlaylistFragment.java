/*
 * Shows one Rhapsody playlist as a page: a header with artwork and play, preset and option buttons
 * above a pull-to-refresh track list. setPlaylist must be called before the view is created,
 * because setupViews reads the title. setEditable enables delete and track removal. Tracks flow
 * through LoadTracksTask and TracksResponseCallback into the shared tracks field, which the helper
 * listeners, tasks and handlers read and write directly. Menu hooks copy the playlist, delete it
 * or remove the selected track, and each reply is applied in a callback or on the fragment's
 * handler.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import config.RuntimeConfig;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.rhapsody.PageLoadListener;
import com.galsaza.rhapsody.TrackAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.menu.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

public final class RhapsodyPlaylistFragment extends RhapsodyContentFragment
{
    /**
     * Reply handler for playlist deletes, created by DeleteConfirmListener on first use and
     * reused.
     */
    DeletePlaylistResponseHandler deleteHandler;
    View headerView;
    /**
     * Created by onHookF on first use and reused for each copy request.
     */
    PlaylistResultCallback playlistHandler;
    private LayoutInflater inflater;
    Button backButton;
    private TextView titleView;
    Button moreButton;
    /**
     * The playlist shown; set through setPlaylist before onCreateView.
     */
    Playlist playlist;
    /**
     * List header with artwork and buttons; hidden until tracks load and hidden again when the
     * playlist is empty.
     */
    View headerLayout;
    Button optionButton;
    Button presetButton;
    Button playButton;
    private ImageView headerImage;
    TrackAdapter adapter;
    /**
     * Track list shared with the listeners and callbacks; null or empty means nothing is loaded or
     * the playlist has no tracks.
     */
    List<Track> tracks;
    /**
     * True only after setEditable; gates delete, track removal and menu entries 1 and 3.
     */
    boolean editable;
    /**
     * Told about a deleted playlist by DeletePlaylistTask.
     */
    PlaylistsFragment playlistListener;
    /**
     * Given to the adapter as its page listener; it opens the options menu for a track.
     */
    PageLoadListener tracksListener;
    private View.OnClickListener clickListener;
    /**
     * Reply handler for copying tracks into a new playlist, created on first use by
     * PlaylistResultCallback.
     */
    SaveResponseHandler addCallback;
    /**
     * Tracks reply callback, created on first use by whichever load or removal needs it and then
     * reused.
     */
    TracksResponseCallback tracksCallback;

    /**
     * Both listeners are built here so they exist before setupListeners runs from onCreateView.
     */
    public RhapsodyPlaylistFragment()
    {
        inflater = null;
        backButton = null;
        titleView = null;
        moreButton = null;
        playlist = null;
        headerLayout = null;
        optionButton = null;
        presetButton = null;
        playButton = null;
        headerImage = null;
        adapter = null;
        tracks = null;
        editable = false;
        playlistListener = null;
        tracksListener = new TracksLoadListener(this);
        clickListener = new PlaylistButtonClickListener(this);
        addCallback = null;
        tracksCallback = null;
    }

    /**
     * Stores the chosen source in the alarm context and finishes the picker; the hosting activity
     * must be an AlarmMusicSelectActivity, so this is only for alarm mode.
     */
    void selectTrackForAlarm(SourceItemBase sourceitembase, int i)
    {
        org.teleal.cling.support.c.a.e.MediaResource playinfo = new org.teleal.cling.support.c.a.e.MediaResource();
        playinfo.searchUrl = sourceitembase.searchUrl;
        // lastPlayIndex is stored one-based: track index 0 is saved as 1.
        playinfo.lastPlayIndex = i + 1;
        KeyValueItem keyvalueitem = new KeyValueItem("Rhapsody", playinfo);
        keyvalueitem.setTitle(sourceitembase.name);
        AlarmMusicSelectActivity alarmmusicselectactivity = (AlarmMusicSelectActivity)getActivity();
        PlayerNotifier.getInstance().alarmContextChanged(keyvalueitem);
        alarmmusicselectactivity.finish();
    }

    // Returns true when the device is playing one of the given tracks.
    boolean syncPlaybackState(List<Track> list)
    {
        // The play button is updated too: to STOPPED when the source contains Rhapsody but the
        // list is empty, and to the device status when a listed track is current. The result is
        // true on a key match whatever that status is, and false with no active device or another
        // source.
        DeviceItem deviceitem = WAApplication.instance.activeDevice;
        if(deviceitem != null)
        {
            PlayerStatus devicestatus2 = deviceitem.playerStatus;
            if(devicestatus2.getSource().contains("Rhapsody"))
            {
                if(list == null || list.size() == 0)
                {
                    updatePlayButton("STOPPED");
                } else
                {
                    int i = 0;
                    // Checks the tracks in order and stops at the first whose key is the current
                    // track.
                    do
                    {
                        if(i >= list.size())
                            break;
                        if(isCurrentRhapsodyTrack(list.get(i).key))
                        {
                            updatePlayButton(devicestatus2.getPlayStatus());
                            return true;
                        }
                        i++;
                    } while(true);
                }
            }
        }
        return false;
    }

    /**
     * Sets the play button image from a device status string. STOPPED and PAUSED_PLAYBACK share
     * one drawable and PLAYING uses the other. Alarm mode and any other status leave the image as
     * it is.
     */
    void updatePlayButton(String s)
    {
        if(alarmMode)
            return;
        if(s.equals("STOPPED"))
            playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        else
        if(s.equals("PLAYING"))
            playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
        else
        if(s.equals("PAUSED_PLAYBACK"))
            playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
    }

    @Override
    public final void applyTheme()
    {
    }

    /**
     * After the base action, shows a loading toast for 5000 ms and runs LoadTracksTask 150 ms
     * later on the handler; with no playlist nothing is loaded.
     */
    @Override
    protected final void onEmptyAction()
    {
        super.onEmptyAction();
        if(playlist != null)
        {
            showLoadingToast(resources.getString(R.string.loading), 5000L);
            handler.postDelayed(new LoadTracksTask(this), 150L);
        }
    }

    /**
     * Delete hook: only for an active, editable page with a playlist, it shows a confirmation
     * dialog whose DeleteConfirmListener performs the delete.
     */
    @Override
    public final void onHookE()
    {
        if(isActive() && editable && playlist != null)
        {
            final Playlist p = playlist;
            DialogHelper.showDialogWithCallback(getActivity(), resources.getString(R.string.delete_playlist), resources.getString(R.string.are_you_sure_you_want_to_delete_this_playlist), resources.getString(R.string.global_cancel), resources.getString(R.string.global_delete), new DeleteConfirmListener(this, p));
        }
    }

    /**
     * Copy hook: creates a new playlist with the same title; PlaylistResultCallback then fills it
     * with the current tracks.
     */
    @Override
    public final void onHookF()
    {
        if(isActive() && playlist != null)
        {
            if(playlistHandler == null)
                playlistHandler = new PlaylistResultCallback(this);
            MusicServiceApi.createPlaylist(sourceName, playlist.title, playlistHandler);
        }
    }

    /**
     * Remove hook: splits tracks into the one at the options dialog's selected index and the rest;
     * for tracks A, B, C and index 1, B is removed and A, C remain.
     */
    @Override
    public final void onHookJ()
    {
        if(isActive() && editable)
        {
            if(tracks == null || tracks.size() == 0)
                return;
            int i = optionsDialog.selectedIndex;
            ArrayList arraylist = new ArrayList();
            Track track = null;
            for(int j = 0; j < tracks.size(); j++)
                if(i == j)
                    track = tracks.get(j);
                else
                    arraylist.add(tracks.get(j));

            // When no tracks would remain, the single track is deleted; otherwise the playlist's
            // tracks are replaced by the remainder. Both replies go to RemoveTrackResponseHandler.
            if(arraylist.size() == 0)
                MusicServiceApi.deletePlaylistTrack(sourceName, playlist.id, new RemoveTrackResponseHandler(this, arraylist, track));
            else
                MusicServiceApi.replacePlaylistTracks(sourceName, arraylist, playlist.id, new RemoveTrackResponseHandler(this, arraylist, track));
            if(optionsDialog != null && optionsDialog.isShowing())
                optionsDialog.dismiss();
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

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The view is inflated only once and reused when the fragment returns from the back stack,
        // so setupViews and setupListeners also run only once.
        if(contentView == null)
        {
            contentView = layoutinflater.inflate(R.layout.frag_rhapsody_listview, null);
            inflater = LayoutInflater.from(getActivity());
            setupViews();
            setupListeners();
        }
        return contentView;
    }

    public final void setEditable()
    {
        editable = true;
    }

    public final void setPlaylist(Playlist playlist1)
    {
        playlist = playlist1;
    }

    public final void setPlaylistListener(PlaylistsFragment playlistsfragment)
    {
        playlistListener = playlistsfragment;
    }

    public final void setTracks(List<Track> list)
    {
        tracks = list;
    }

    @Override
    public final void setupListeners()
    {
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        optionButton.setOnClickListener(clickListener);
        presetButton.setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);
        listView.setOnItemClickListener(new PlaylistTrackClickListener(this));
    }

    @Override
    public final void setupViews()
    {
        // Requires playlist to be set, because its title is read below without a check.
        headerView = contentView.findViewById(R.id.vheader);
        headerView.setVisibility(View.VISIBLE);
        backButton = (Button)contentView.findViewById(R.id.vback);
        titleView = (TextView)contentView.findViewById(R.id.vtitle);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setText(playlist.title.toUpperCase());
        moreButton = (Button)contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        listView = (PTRListView)contentView.findViewById(R.id.vlist);
        style(contentView);
        listView.getRefreshableView().setDivider(new ColorDrawable(resources.getColor(R.color.vlist_sperator_gray)));
        listView.getRefreshableView().setDividerHeight(0);
        headerLayout = inflater.inflate(R.layout.rhapsody_header_layout, null);
        headerLayout.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, resources.getDimensionPixelOffset(R.dimen.px150)));
        headerImage = (ImageView)headerLayout.findViewById(R.id.vcontent_header_img);
        optionButton = (Button)headerLayout.findViewById(R.id.voption);
        int i;
        // In alarm mode the option button is invisible rather than gone, so it still takes up its
        // space in the header.
        if(alarmMode)
            i = View.INVISIBLE;
        else
            i = View.VISIBLE;
        optionButton.setVisibility(i);
        presetButton = (Button)headerLayout.findViewById(R.id.vpreset);
        playButton = (Button)headerLayout.findViewById(R.id.vplay);
        // With a compact header or in alarm mode the preset button is removed and play is aligned
        // to the right edge with a px40 margin.
        if(RuntimeConfig.compactHeader || alarmMode)
        {
            presetButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)playButton.getLayoutParams();
            layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutparams.rightMargin = resources.getDimensionPixelSize(R.dimen.px40);
            playButton.setLayoutParams(layoutparams);
        }
        // The header is added to the list before the adapter is set, so it scrolls with the
        // tracks; it starts hidden until tracks arrive.
        listView.getRefreshableView().addHeaderView(headerLayout);
        headerLayout.setVisibility(View.GONE);
        adapter = new TrackAdapter(this);
        adapter.setEnabled(alarmMode);
        adapter.setPageListener(tracksListener);
        listView.setAdapter(adapter);
        // Artwork loads only with a playlist, from an address built from the playlist id.
        if(playlist != null)
        {
            String s = String.format("http://direct-ns.rhapsody.com/imageserver/v2/playlists/%s/albums/images/500x500.jpeg?montage=1x1", new Object[] {
                playlist.id
            });
            loadArtwork(headerImage, s);
        }
    }

    @Override
    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);
        if(data instanceof MenuEvent)
        {
            EventType eventtype = ((MenuEvent)data).getType();
            // On a fragment-hide menu event, the list refresh is posted to the handler rather than
            // run inline.
            if(eventtype == EventType.TYPE_FRAGMENT_HIDE)
                handler.post(new RefreshListTask(this));
        }
    }
}
