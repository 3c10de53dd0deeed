/*
 * Screen that lists the active device's play queue. setUserVisibleHint, also forced on each
 * resume, does the main work. For any active device it posts SpotifyHeaderTask. For a non-Spotify
 * source without a queue it posts ClearQueueTask. Otherwise refreshQueue asks QueueUtils for the
 * queue, and QueueLoadCallback posts QueueLoadedTask or QueueLoadFailedTask back on handler2.
 * Observer updates go to a PlayQueueEventThread. The adapter, hintView, listView and headerText
 * fields are shared with those helper tasks, which replace or clear them.
 */
package com.galsaza.view.pagesmsccontent;

import config.AppConfig;
import config.ThemeColors;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.PlayQueueAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayQueueField;
import com.galsaza.model.PlayQueueMessage;
import com.galsaza.service.QueueUtils;

import java.util.Observable;

import org.teleal.cling.support.c.a.f.SourceNameChecks;

public final class PlayQueueFragment extends MusicSelectFragment  {
	
	View header; 
	Button backButton;
	Button moreButton;
	TextView hintView;
	TextView titleView;
	ListView listView;
    
    /**
     * Header row that SpotifyHeaderTask adds to the list and that QueueLoadedTask and
     * SpotifyHeaderTask remove again. It stays null until a Spotify header is built.
     */
    TextView headerText = null;
    /**
     * Replaced by QueueLoadedTask and SpotifyHeaderTask, and null until one of them runs.
     * ClearQueueTask and NotifyAdapterTask check it for null before use.
     */
    PlayQueueAdapter adapter = null;
    /**
     * Lines of the empty-queue hint. onCreate sets them to the single
     * R.string.my_music_current_none text before setupViews joins them.
     */
    String items[] = new String[0];
    private Resources resources = null;
    /**
     * Guards refreshQueue in setUserVisibleHint. It is set before a refresh and cleared by
     * ResetLoadingFlagTask 2000 ms later, so repeated calls within that window start only one
     * query.
     */
    boolean loading = false;

	@Override
	public final void setupViews() {
    	resources = WAApplication.instance.getResources();
        header = contentView.findViewById(R.id.vheader);
        backButton = (Button)contentView.findViewById(R.id.vback);
        moreButton = (Button)contentView.findViewById(R.id.vmore);
        hintView = (TextView)contentView.findViewById(R.id.vhint);
        titleView = (TextView)contentView.findViewById(R.id.vtitle);
        listView = (ListView)contentView.findViewById(R.id.vlist);
        
        moreButton.setVisibility(View.INVISIBLE);
        
        style(contentView);
        // Each item is followed by a newline; for example, one item "X" gives "X\n". The hint
        // starts hidden, and onActivityCreated or the queue tasks show it.
        String s = "";
        for(int i = 0; i < items.length; i++)
            s = s + items[i] + "\n";

        hintView.setText(s);
        hintView.setVisibility(View.GONE);
        titleView.setText(resources.getString(R.string.title_playing).toUpperCase());
    }
	
	@Override
	public final void applyTheme() {
		if (AppConfig.themeEnabled) {
			contentView.findViewById(R.id.vheader).setBackgroundColor(ThemeColors.headerBgColor);
			hintView.setTextColor(resources.getColor(R.color.gray));
			contentView.setBackgroundColor(ThemeColors.contentBgColor);
		} else {
			hintView.setTextColor(ThemeColors.textColor);
		}
	}

	@Override
	protected final int getLayoutResId() {
        return R.layout.frag_menu_content_placeholder;
    }
    
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts in the empty look, with the hint shown and the list hidden. The content stays
        // marked not visible until a queue task sets it visible.
        hintView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.INVISIBLE);
        setContentVisible(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        items = (new String[] {
            getString(R.string.my_music_current_none)
        });
    }

	@Override
	public final void onResume() {
        super.onResume();
        // Runs the visibility path on every resume, so the queue source is checked again even if
        // the hint value did not change.
        setUserVisibleHint(true);
    }

	@Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean isSpotify = false;
        DeviceItem di = WAApplication.instance.activeDevice;
        if(di != null) {
            // Posted for any active device. SpotifyHeaderTask marks the content visible first and
            // then returns early for non-Spotify sources.
            handler2.post(new SpotifyHeaderTask(this));
            // The upper-casing makes the match case-insensitive, so "spotify" and "Spotify" both
            // count.
            if(di.playerStatus.getTrackSource().toUpperCase().equals("SPOTIFY"))
            	isSpotify = true;
        }
        // A Spotify source stops here, because SpotifyHeaderTask builds its list instead of a
        // queue query.
        if(!isSpotify) {
            boolean hasQueue = false;
            DeviceItem device = WAApplication.instance.activeDevice;
            if(device != null) {
                String source = device.playerStatus.getTrackSource();
                // Local and network song lists and QPlay sources count as having a queue. These
                // two names are compared case-sensitively.
                if((source.equals("SONGLIST-LOCAL")) || (source.equals("SONGLIST-NETWORK")))
                    hasQueue = true;
                if(device.playerStatus.getTrackSource().toUpperCase().equals("SPOTIFY"))
                    hasQueue = true;
                if(SourceNameChecks.isQPlay(source))
                    hasQueue = true;
            }
            if(!hasQueue) {
                // With no queue, ClearQueueTask runs 10 ms later on handler2 and shows the empty
                // state.
                handler2.postDelayed(new ClearQueueTask(this), 10L);
            } else if(!loading) {
                loading = true;
                refreshQueue();
                // loading was set before refreshQueue, so a second call during the query is
                // skipped. The 2000 ms reset does not wait for the query to finish.
                handler2.postDelayed(new ResetLoadingFlagTask(this), 2000L);
            }
        }
    }
	
	@Override
    public final void update(Observable observable, final Object value) {
        // Each observed event gets its own thread, because PlayQueueEventThread may sleep while
        // the panel-expand lock is held.
        super.update(observable, value);
        (new PlayQueueEventThread(this, value)).start();
    }
	
	@Override
    public final void setupListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
    }

	// Reloads the queue when the active device reports a new current index or playlist name.
	static void handlePlayQueueMessage(PlayQueueFragment fragment, PlayQueueMessage message) {
		DeviceItem deviceitem = WAApplication.instance.activeDevice;
		// Messages are ignored when no device is active or when their uuid names a different
		// device.
		if(deviceitem != null && message.getUuid().equals(deviceitem.uuid)) {
			PlayQueueField field = message.getType();
			// Only CurrentIndex and CurretPlayListName changes trigger a reload; other fields
			// leave the list unchanged.
			if(field == PlayQueueField.CurrentIndex || field == PlayQueueField.CurretPlayListName)
				fragment.refreshQueue();
		}
	}

    /**
     * Queries the device queue asynchronously, with results arriving through QueueLoadCallback.
     * Nothing is queried when no device is active or when the source is Spotify.
     */
    final void refreshQueue() {
        DeviceItem deviceitem = WAApplication.instance.activeDevice;
        if(deviceitem == null)
            return;
        String s = deviceitem.playerStatus.getTrackSource().toUpperCase();
        boolean flag = false;
        if(s.equals("SPOTIFY"))
            flag = true;
        if(!flag) {
        	QueueUtils.queryQueue(new QueueLoadCallback(this));
        }
    }
}
