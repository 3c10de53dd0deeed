/*
 * Shows the active device's play queue in a drag-sort list and lets the user clear it, edit it,
 * remove items and jump to an item. onCreate wires views and listeners, and onResume posts
 * refreshTask to the handler. refreshList then picks one of three cases: a Spotify header, an
 * asynchronous queue query through DragPlayListCallback, or an empty state. The package-visible
 * fields (songs, adapter, handler, clearDialog, editMode, countText) are shared state that the
 * helper listener, callback and runnable classes read and write. The activity observes MenuModel
 * from onCreate until onDestroy and queries the queue again when a play-queue change names the
 * active device.
 */
package com.galsaza.view.pagesmsccenter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.views.view.dslv.back.DragSortListView;
import com.views.view.dslv.back.DropListener;
import com.views.view.dslv.back.RemoveListener;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.PlayQueueMessage;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.event.MenuModel;
import com.galsaza.service.QueueUtils;
import com.galsaza.utils.MediaUrlUtils;
import com.galsaza.utils.WifiIpUtils;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.theme.DefaultViewStyler;
import com.galsaza.view.theme.ViewStyler;

import config.RuntimeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CurrPlayListDragActivity extends Activity implements ViewStyler, Observer {

    private Button backButton;
    private Button moreButton;
    RelativeLayout headerLayout;
    RelativeLayout subHeaderLayout;
    private TextView titleText;

    RelativeLayout controlLayout;
    LinearLayout bottomLayout;
    TextView countText;
    ImageView modeIcon;

    Button clearButton;
    Button editButton;
    /**
     * The clear confirmation currently held. ClearButtonListener replaces it and
     * DeleteConfirmListener dismisses it.
     */
    MessageDialog clearDialog;

    TextView emptyText = null;
    /**
     * The header view added for a Spotify source. It is kept so refreshList can remove it before
     * adding a new one.
     */
    TextView spotifyHeader = null;
    DragSortListView listView;
    /**
     * Taken from the application instance in onCreate; null before that.
     */
    Resources resources = null;
    


    /**
     * Created at construction with this activity. Helper classes post UI work to it, and
     * ModeButtonListener sends message 1 to it.
     */
    Handler handler = new DragPlayListHandler(this);
    /**
     * Replaced whenever refreshList or createAdapter builds a new DragPlayListAdapter; null until
     * then.
     */
    BaseAdapter adapter = null;
    /**
     * Queue items behind the list. It is cleared in place, never reassigned here, so
     * PlaylistShareListener and others holding this reference see the same list.
     */
    List<AlbumInfo> songs = new ArrayList<AlbumInfo>();
    /**
     * Title of the current Spotify track, set by refreshList. PlaylistShareListener uses it as the
     * preset name.
     */
    String headerTitle = "";

    /**
     * One-based position written by locatePlayingIndex. It stays 0 until a match is found, and a
     * later search with no match keeps the previous value.
     */
    int playingIndex = 0;
    boolean editMode = false;

    /**
     * Reset to 0 before each queue query in refreshList.
     */
    int loadIndex = 0;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.act_curr_playlist_drag);
        // Registered here and removed in onDestroy, so update receives MenuModel events only
        // during this activity's lifetime.
        MenuModel.getInstance().addObserver(this);

        resources = WAApplication.instance.getResources();
        moreButton = (Button) findViewById(R.id.vmore);
        backButton = (Button) findViewById(R.id.vback);
        titleText = (TextView) findViewById(R.id.vtitle);
        emptyText = (TextView) findViewById(R.id.emtpy_textview);
        listView = (DragSortListView) findViewById(R.id.dslvList);

        // Hidden at start. refreshList shows it only for a Spotify source, and only when
        // RuntimeConfig.hideMoreButton is false.
        moreButton.setVisibility(View.GONE);

        View rootView = findViewById(R.id.vparentview);
        this.style(rootView);

        moreButton.setBackgroundResource(R.drawable.select_icon_msc_preset);


        headerLayout = (RelativeLayout) this.findViewById(R.id.vheader);
        subHeaderLayout = (RelativeLayout) this.findViewById(R.id.vheader2);

        bottomLayout = (LinearLayout) this.findViewById(R.id.relayout3);
        controlLayout = (RelativeLayout) this.findViewById(R.id.relayout2);
        countText = (TextView) findViewById(R.id.tv_num);
        modeIcon = (ImageView) findViewById(R.id.iv_mode);
        clearButton = (Button) findViewById(R.id.btn_clear);
        editButton = (Button) findViewById(R.id.btn_edit);

        titleText.setText(getString(R.string.title_playing).toUpperCase());

		listView.setDropListener(dropListener);
        listView.setRemoveListener(removeListener);

        listView.setDragEnabled(false);

        // With no active device, the mode icon keeps the background from its layout.
        DeviceItem deviceItem = WAApplication.instance.activeDevice;
        if (deviceItem != null) {
            int playMode = deviceItem.playerStatus.getPlayMode();
            // Mode 0 and unknown values show loop-list, 1 shows loop-single, and 2 and 3 both show
            // shuffle. A missing drawable leaves the icon as it was.
            switch (playMode) {
                case 0:
                    Drawable bg1 = DrawableLoader.getDrawable("audioplay_currlist_looplist");
                    if (bg1 != null)
                        modeIcon.setBackgroundDrawable(bg1);
                    break;
                case 1:
                    Drawable bg2 = DrawableLoader.getDrawable("audioplay_currlist_loopsingle");
                    if (bg2 != null)
                        modeIcon.setBackgroundDrawable(bg2);
                    break;
                case 2:
                    Drawable bg3 = DrawableLoader.getDrawable("audioplay_currlist_shuffle");
                    if (bg3 != null)
                        modeIcon.setBackgroundDrawable(bg3);
                    break;
                case 3:
                    Drawable bg4 = DrawableLoader.getDrawable("audioplay_currlist_shuffle");
                    if (bg4 != null)
                        modeIcon.setBackgroundDrawable(bg4);
                    break;
                default:
                    Drawable bg5 = DrawableLoader.getDrawable("audioplay_currlist_looplist");
                    if (bg5 != null)
                        modeIcon.setBackgroundDrawable(bg5);
                    break;
            }
        }

        // Each listener keeps a reference to this activity and works directly on its
        // package-visible fields.
        clearButton.setOnClickListener(new ClearButtonListener(this));

        editButton.setOnClickListener(new ModeButtonListener(this));


        moreButton.setOnClickListener(new PlaylistShareListener(this));

        backButton.setOnClickListener(new FinishDragClickListener(this));

        listView.setOnItemClickListener(new DragPlayListItemClickListener(this));
    }


	/**
	 * Has three branches. A Spotify source gets a title header with clear and edit disabled. The
	 * listed songlist and QPLAY sources load the queue asynchronously through DragPlayListCallback.
	 * Anything else shows the empty state with a count of 0.
	 */
	public final void refreshList() {
        // With no active device, nothing on screen changes.
        DeviceItem deviceItem = WAApplication.instance.activeDevice;

        if (deviceItem != null) {
            PlayerStatus status = deviceItem.playerStatus;
            // Spotify is detected in either the track source or the device source, ignoring case;
            // for example "spotify" matches after upper-casing.
            if (status.getTrackSource().toUpperCase().equals("SPOTIFY") ||
                    status.getSource().toUpperCase().equals("SPOTIFY")) {
            	
                if (RuntimeConfig.hideMoreButton)
                    moreButton.setVisibility(View.INVISIBLE);
                else
                    moreButton.setVisibility(View.VISIBLE);
                if (subHeaderLayout != null)
                    subHeaderLayout.setVisibility(View.GONE);

                if (this.clearButton != null)
                    this.clearButton.setEnabled(false);
                if (this.editButton != null)
                    this.editButton.setEnabled(false);

                findViewById(R.id.vline2).setVisibility(View.GONE);

                headerTitle = deviceItem.playerStatus.currentTrack.title;
                TextView tvTitle = new TextView(this);
                tvTitle.setText(headerTitle);
                tvTitle.setPadding(15, 15, 15, 15);
                tvTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                tvTitle.setTextColor(WAApplication.instance.getResources().getColor(R.color.song_title_fg));
                tvTitle.setSingleLine();
                tvTitle.setBackgroundResource(R.drawable.select_libg);

                // The size is passed in pixels because getDimensionPixelSize has already converted
                // the dimension.
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.ts_bigger));
                Drawable bgDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.icon_current_playqueue_spotify);
                // setCompoundDrawables uses the drawable's own bounds, so they are set here to its
                // minimum size.
                bgDrawable.setBounds(0, 0, bgDrawable.getMinimumWidth(), bgDrawable.getMinimumHeight());
                tvTitle.setCompoundDrawables(bgDrawable, null, null, null);

                // The previous header is removed first, so repeated refreshes do not stack
                // headers.
                if (spotifyHeader != null)
                    listView.removeHeaderView(spotifyHeader);
                // The adapter is unset before addHeaderView and set again afterwards, so the
                // header is added while no adapter is attached, as ListView requires before
                // Android 4.4.
                listView.setAdapter(null);
                listView.addHeaderView(tvTitle);
                spotifyHeader = tvTitle;
                adapter = new DragPlayListAdapter(this);
                listView.setAdapter(adapter);

            } else {
                moreButton.setVisibility(View.INVISIBLE);
                // The three songlist sources are matched exactly and QPLAY is matched ignoring
                // case. These sources load the queue from the device.
                if (status.getTrackSource().equals("SONGLIST-LOCAL")
                        | false
                        | status.getTrackSource().equals("SONGLIST-LOCAL_TF")
                        | status.getTrackSource().equals("SONGLIST-NETWORK")
                        | status.getTrackSource().toUpperCase().equals("QPLAY")) {

                    emptyText.setVisibility(View.INVISIBLE);

                    // The list is emptied and a fresh adapter is set before the query, so old
                    // items are not shown while it runs.
                    if (songs != null) songs.clear();
                    adapter = new DragPlayListAdapter(this);
                    listView.setAdapter(adapter);

                    WAApplication.instance.showMessageOnUi(this, true, getString(R.string.pleasewait));

                    loadIndex = 0;
                    QueueUtils.queryQueue(new DragPlayListCallback(this));
                } else {
                    // Uses the same count format as the clear path, with "0" as the count.
                    countText.setText(String.format(resources.getString(R.string.my_music_account_shou), "0"));
                    if (clearButton != null) clearButton.setEnabled(false);
                    if (editButton != null) editButton.setEnabled(false);
                    modeIcon.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);

                    if (songs != null) songs.clear();
                    adapter = new DragPlayListAdapter(this);
                    listView.setAdapter(adapter);

                    
                }
            }

        }
    }

    /**
     * The null checks let this run before onCreate has looked up the buttons.
     */
    void setButtonsEnabled(boolean enabled) {
        if (clearButton != null)
            clearButton.setEnabled(enabled);
        if (editButton != null)
            editButton.setEnabled(enabled);
    }

    /**
     * Also stores the new adapter in the field, so later notifyDataSetChanged calls reach it.
     */
    BaseAdapter createAdapter() {
        adapter = new DragPlayListAdapter(this);
        return adapter;
    }

    /**
     * Stores the one-based position of the current track in the queue.
     */
    void locatePlayingIndex() {
        // Needs an active device whose current title, artist and album are non-null. The first
        // item equal on all three wins; for example, a match at index 2 stores 3.
        PlayerStatus status = WAApplication.instance.activeDevice.playerStatus;
        String album = status.currentTrack.album;
        String artist = status.currentTrack.artist;
        String title = status.currentTrack.title;
        for (int cc = 0; cc < songs.size(); cc++) {
            AlbumInfo info = songs.get(cc);
            if (title.equals(info.title) && artist.equals(info.artist) && album.equals(info.album)) {
                playingIndex = cc + 1;
                break;
            }
        }
    }

    void playItem(int position) {
        // Does nothing when position is past the end of songs or when the item's sourceType
        // contains SPOTIFY.
        if (songs.size() > position && !songs.get(position).sourceType.contains("SPOTIFY")) {
            QueueUtils.advanceQueue(songs.get(position).sourceType, position);
            handler.post(new FinishDragActivityTask(this));
        }
    }

    /**
     * Get the index into the list at which the current playing song resides.
     *
     * @return zero-based index
     */
    public final int findCurrentIndex() {
        // Starts from the player status's album cover value, which is then compared with each
        // item's playUri.
        String uri = WAApplication.instance.activeDevice.playerStatus.getAlbumCover();

        // For phone-music sources, the URI is rewritten through MediaUrlUtils with the phone's
        // Wi-Fi address before comparing, when that address is available.
        if(WAApplication.instance.activeDevice.playerStatus.getSource().equals(org.teleal.cling.support.c.a.f.SourceNameChecks.PHONE_MUSIC)){
            String ipAddress = WifiIpUtils.getIpAddress2(WAApplication.instance);
            if (ipAddress != null) {
                uri =  MediaUrlUtils.replaceHostAndPort(ipAddress,uri);
            }
        }


        // No match returns 0, which cannot be told apart from a match at the first item. Both
        // sides are trimmed, so "a.mp3 " equals "a.mp3".
        int existingIndex = 0;
        for (int cc = 0; cc < songs.size(); cc++) {
            if (songs.get(cc).playUri.trim().equals(uri.trim())) {
                existingIndex = cc;
                break;
            }
        }
        return existingIndex;
    }

    @Override
    public final void style(View rootView) {
        new DefaultViewStyler().style(rootView);
    }
    
    /**
     * Field initializers run at construction, so both listeners exist before onCreate installs
     * them.
     */
    private DropListener dropListener = new ItemDropListener(this);

    private RemoveListener removeListener = new ItemRemoveListener(this);


    @Override
    public void update(Observable observable, Object data) {
        // Events that are not MenuEvent are ignored.
        if (data instanceof MenuEvent) {
            MenuEvent event = (MenuEvent) data;
            if (event.getType()==EventType.TYPE_FRAGMENT_HIDE) {
                if (handler != null)
                    handler.post(new DragPlayListNotifyRunnable(this));
            } else if (event.getType() == EventType.TYPE_PLAYQUEUE_CHANGED) {
                if (event.getPayload() instanceof PlayQueueMessage) {
                    try {
                        DeviceItem item = WAApplication.instance.activeDevice;
                        PlayQueueMessage message = (PlayQueueMessage) event.getPayload();
                        // Only a change for the active device's uuid triggers a new query. Any
                        // exception here, such as no active device, is caught and the event is
                        // dropped.
                        if (item.uuid.equals(message.getUuid())) {
                            QueueUtils.queryQueue(new DragPlayListCallback(this));
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        MenuModel.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    /**
     * Created once at construction and posted on every resume, so the list reloads each time the
     * activity comes to the front.
     */
    final Runnable refreshTask = new DragPlayListRefreshRunnable(this);

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(refreshTask);
    }

}
