/*
 * Activity that shows the active device's current play queue. onCreate builds and tints the
 * header, then registers with MenuModel; onResume posts refreshTask. refreshList picks the display
 * mode from the player's source: Spotify gets a title header row and the more button, listed
 * local, network and QPlay sources reload the queue asynchronously, and anything else shows the
 * empty view. update reacts to menu events by finishing the activity or moving currentIndex. The
 * static helpers let the separate listener and callback classes work on the shared fields
 * playList, adapter, headerTitle and listView.
 */
package com.galsaza.view.pagesmsccenter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.PlayQueueMessage;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.event.MenuModel;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.preset.PresetEditFragment;
import com.galsaza.view.theme.DefaultViewStyler;
import com.galsaza.view.theme.ViewStyler;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CurrPlayListActivity extends Activity implements ViewStyler, Observer {

    ListView listView;

    private TextView titleView;

    private Button backButton = null;
    private Button moreButton = null;
    TextView emptyView = null;

    /**
     * Made when the activity is constructed; update posts UI work through it rather than touching
     * views from the notifying thread.
     */
    Handler handler = new Handler();
    BaseAdapter adapter = null;
    /**
     * Shared with the adapter and the queue callbacks; refreshList clears it before each reload.
     */
    List<AlbumInfo> playList = new ArrayList<>();
    /**
     * Spotify track title shown in the header row, and reused as the preset name in
     * openSpotifyPreset.
     */
    String headerTitle = "";
    private Resources resources = null;
    /**
     * Last queue index reported by a TYPE_PLAYQUEUE_CHANGED event for the active device.
     */
    int currentIndex = 0;
    /**
     * Remembered so the next refresh can remove the old header before adding a new one; without
     * it, headers would pile up on every resume.
     */
    private View spotifyHeader = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.frag_current_queue_playing);
        // Paired with deleteObserver in onDestroy.
        MenuModel.getInstance().addObserver(this);
        resources = WAApplication.instance.getResources();
        moreButton = (Button) findViewById(R.id.vmore);
        backButton = (Button) findViewById(R.id.vback);
        titleView = (TextView) findViewById(R.id.vtitle);
        emptyView = (TextView) findViewById(R.id.emtpy_textview);
        listView = (ListView) findViewById(R.id.vlist);
        // Stays hidden until refreshList decides visibility from the player's source.
        moreButton.setVisibility(View.GONE);

        View fragV = findViewById(R.id.vparentview);
        DefaultViewStyler styler = new DefaultViewStyler();
        styler.style(fragV);

        titleView.setText(getString(R.string.title_playing).toUpperCase());

        moreButton.setOnClickListener(new PlaylistClickListener(this));
        backButton.setOnClickListener(new CloseClickListener(this));
        listView.setOnItemClickListener(new PlayListItemClickListener(this));
        if (emptyView != null) {
            emptyView.setTextColor(ThemeColors.emptyTextColor);
        }


        Drawable draw1 = WAApplication.instance.getResources().getDrawable(
                R.drawable.select_icon_msc_preset);
        draw1 = DrawableUtils.mutateDrawable(draw1);
        ColorStateList tintList = DrawableUtils.createTintList(ThemeColors.tintNormal, ThemeColors.tintPressed);
        // The tint and background are applied only when both the tint list and the drawable exist;
        // otherwise the layout's own background is kept.
        if(tintList!=null&&draw1!=null) {
            DrawableCompat.setTintList(draw1, tintList);
            moreButton.setBackground(draw1);
        }

        Drawable draw2 = WAApplication.instance.getResources().getDrawable(
                R.drawable.select_icon_close);
        draw2 = DrawableUtils.mutateDrawable(draw2);
        ColorStateList tintList2 = DrawableUtils.createTintList(ThemeColors.tintNormal, ThemeColors.tintPressed);
        if(tintList2!=null&&draw2!=null){
            DrawableCompat.setTintList(draw2, tintList2);
            backButton.setBackground(draw2);
        }


        // Under a custom theme the header and content get theme colors, and the empty text
        // switches to gray, replacing the emptyTextColor set above.
        if (AppConfig.customTheme) {
            RelativeLayout content = (RelativeLayout) findViewById(R.id.vcontent);
            View header = findViewById(R.id.vheader);
            if (header != null) {
                header.setBackgroundColor(ThemeColors.headerBackground);
            }
            content.setBackgroundColor(ThemeColors.contentBackground);

            emptyView.setTextColor(resources.getColor(R.color.gray));
        }

    }


    /**
     * A field initializer, so it exists before onCreate; the same instance is posted on every
     * resume.
     */
    final Runnable refreshTask = new CurrPlayListRefreshRunnable(this);

    @Override
    protected void onResume() {
        super.onResume();
        // Posting rather than calling directly runs the refresh after onResume returns, and it
        // runs again on every return to the screen.
        handler.post(refreshTask);
    }

    public final void refreshList() {
        // With no active device the list keeps its previous contents.
        DeviceItem activeDevice = WAApplication.instance.activeDevice;
        if (activeDevice == null)
            return;

        PlayerStatus item = activeDevice.playerStatus;
        String source = item.getTrackSource().toUpperCase();
        // Spotify is detected case-insensitively from either the track source or the player
        // source.
        if (source.equals("SPOTIFY") || item.getSource().toUpperCase().equals("SPOTIFY")) {    // spotify
            if (RuntimeConfig.hideMoreButton) {
                moreButton.setVisibility(View.INVISIBLE);
            } else {
                moreButton.setVisibility(View.VISIBLE);
            }


            headerTitle = activeDevice.playerStatus.currentTrack.title;
            TextView header = new TextView(this);
            header.setText(headerTitle);
            header.setPadding(15, 15, 15, 15);
            header.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            header.setTextColor(WAApplication.instance.getResources().getColor(R.color.song_title_fg));
            header.setSingleLine();
            header.setBackgroundResource(R.drawable.select_libg);
            header.setTextSize(TypedValue.COMPLEX_UNIT_PX, WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.ts_bigger));
            Resources resources = WAApplication.instance.getResources();
            Drawable spotify = resources.getDrawable(R.drawable.icon_current_playqueue_spotify);
            spotify.setBounds(0, 0, spotify.getMinimumWidth(),
                    spotify.getMinimumHeight());
            header.setCompoundDrawables(spotify, null, null, null);
            if (AppConfig.highlightEnabled) {
                header.setTextColor(ThemeColors.highlightTextColor);
            }


            // The previous header is dropped first so only one title row ever shows.
            if (spotifyHeader != null) {
                listView.removeHeaderView(spotifyHeader);
            }
            // Older ListView versions reject addHeaderView while an adapter is attached, so the
            // adapter is detached, the header is added, then a new adapter is set.
            listView.setAdapter(null);
            listView.addHeaderView(header);
            spotifyHeader = header;
            adapter = new PlayListAdapter(this);
            listView.setAdapter(adapter);
        } else {
            moreButton.setVisibility(View.INVISIBLE);
            // c1 to c3 compare the raw track source with exact case, so "songlist-local" matches
            // none of them, while c4 uses the upper-cased source; c5 is always false, and the
            // non-short-circuit OR evaluates every term.
            boolean c1 = item.getTrackSource().equals("SONGLIST-LOCAL");
            boolean c2 = item.getTrackSource().equals("SONGLIST-LOCAL_TF");
            boolean c3 = item.getTrackSource().equals("SONGLIST-NETWORK");
            boolean c4 = source.toUpperCase().equals("QPLAY");
            boolean c5 = false;
            boolean show = c1 | c5 | c2 | c3 | c4;

            // Listed sources clear the old rows, show a wait message, and load the queue
            // asynchronously; PlayListCallback receives the result.
            if (show == true) {
                emptyView.setVisibility(View.INVISIBLE);
                playList.clear();
                adapter = new PlayListAdapter(this);
                listView.setAdapter(adapter);
                String str = getString(R.string.pleasewait);
                WAApplication.instance.showMessageOnUi(this, true, str);
                QueueUtils.queryQueue(new PlayListCallback(this));
            } else {
                // Any other source shows the empty view above an empty list.
                emptyView.setVisibility(View.VISIBLE);
                playList.clear();
                adapter = new PlayListAdapter(this);
                listView.setAdapter(adapter);
            }
        }

    }

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof MenuEvent) {
            MenuEvent me = (MenuEvent) data;
            // Finishing is posted to the handler so it runs on the handler's thread, not on the
            // thread that called update.
            if (me.getType() == EventType.TYPE_FRAGMENT_HIDE) {
                if (handler != null) {
                    handler.post(new FinishActivityTask(this));
                }
            } else if (me.getType() == EventType.TYPE_PLAYQUEUE_CHANGED) {
                if (me.getPayload() instanceof PlayQueueMessage) {
                    try {
                        DeviceItem activeItem = WAApplication.instance.activeDevice;
                        PlayQueueMessage pm = (PlayQueueMessage) me
                                .getPayload();
                        // Only events for the active device count; a message of "3" sets
                        // currentIndex to 3 before the adapter is told to redraw.
                        if (activeItem.uuid.equals(pm.getUuid())) {
                            currentIndex = Integer.parseInt(pm.getMessage());
                            handler.post(new NotifyAdapterRunnable(this));
                            return;
                        }
                    } catch (Exception e) {
                        return;
                    }
                }
            }
        }

    }

    /**
     * Replaces the activity's adapter field as well as returning the new adapter.
     */
    static BaseAdapter createAdapter(CurrPlayListActivity activity) {
        activity.adapter = new PlayListAdapter(activity);
        return activity.adapter;
    }

    // Opens the preset editor for the current Spotify queue
    static void openSpotifyPreset(CurrPlayListActivity activity) {
        // Does nothing until refreshList has set an adapter; the preset gets the header title as
        // its name, the track's album art URI as its tag, and the current playList as its songs.
        if (activity.adapter != null) {
            DeviceItem activeDevice = WAApplication.instance.activeDevice;
            ActivityContext presetInfo = new ActivityContext();
            presetInfo.activity = activity;
            presetInfo.view = activity.listView;
            presetInfo.lastTime = 0L;
            presetInfo.subtitle = "";
            presetInfo.name = activity.headerTitle;
            presetInfo.state = 0;
            presetInfo.flags = 0;
            presetInfo.tag = activeDevice.playerStatus.currentTrack.albumArtUri;
            presetInfo.songs = activity.playList;
            // The timestamp tag appended to the title gives each saved preset a distinct key even
            // when titles repeat.
            presetInfo.extraA = activity.headerTitle + ActivityContext.buildTimestampTag();
            presetInfo.extraB = "SPOTIFY";
            presetInfo.selected = false;
            new PresetEditFragment().onEditPreset(presetInfo);
        }
    }

    static void playItemAt(CurrPlayListActivity activity, int index) {
        // The size check ignores out-of-range indices, and Spotify entries are never advanced from
        // here; the index passed on is zero-based.
        if (activity.playList.size() > index && !activity.playList.get(index).sourceType.contains("SPOTIFY")) {
            QueueUtils.advanceQueue(activity.playList.get(index).sourceType, index);
            activity.handler.post(new PlayStartedRunnable(activity));
        }
    }

    /**
     * Shows the wait message, then removes the single entry at index + 1 on the device, like
     * deleteSongAt (setPlayRange removes the range; QueueUtils has no range query). For index 4,
     * both range bounds are 5.
     */
    static void loadItemAt(CurrPlayListActivity activity, int index) {
        WAApplication.instance.showMessageOnUi(activity, true, activity.getString(R.string.pleasewait));
        QueueUtils.setPlayRange(index + 1, index + 1, new DeleteSongCallback(activity, index));
    }

    /**
     * Removes the entry at position on the device; setPlayRange gets the one-based index as start
     * and end. DeleteSongCallback updates playList or hides the wait message on failure.
     */
    static void deleteSongAt(CurrPlayListActivity activity, int position) {
        WAApplication.instance.showMessageOnUi(activity, true, activity.getString(R.string.pleasewait));
        QueueUtils.setPlayRange(position + 1, position + 1, new DeleteSongCallback(activity, position));
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so MenuModel stops calling a destroyed activity.
        MenuModel.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public final void style(View view) {
        DefaultViewStyler styler = new DefaultViewStyler();
        styler.style(view);
    }

    /**
     * Returns the index of the first entry whose trimmed playUri equals the trimmed argument; for
     * example, " a " matches "a".
     */
    public final int indexOfItem(String playUri) {
        int nItem = 0;
        for (int i = 0; i < playList.size(); ++i) {
            String url1 = playList.get(i).playUri.trim();
            String url2 = playUri.trim();
            if (url1.equals(url2)) {
                // The loop stops at the first match, so duplicates resolve to the lowest index.
                nItem = i;
                break;
            }
        }
        // With no match or an empty list the result is 0, the same as a match at the first entry.
        return nItem;
    }

}
