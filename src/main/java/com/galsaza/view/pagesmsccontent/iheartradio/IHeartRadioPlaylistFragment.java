/*
 * Screen listing live stations in one city, opened from the city list with playlistName set.
 * setupViews binds a RadioDetailsAdapter, titles the screen with the uppercased name, hides the
 * content and requests the city's stations with PlaylistCallback, which fills the adapter and
 * reveals it. A row tap plays the station through PlaylistItemClickListener, and the adapter's row
 * callback goes to PlaylistSelectListener, which stores the station as a preset through
 * addStationToPreset. The handler serves the delayed wait-hint dismissal and the refresh posted on
 * a hide event.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart.IHeartApi;
import com.galsaza.iheartradio.RadioDetailsAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.iheart.IHeartRadioMapper;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;
import com.galsaza.view.pagesmsccontent.preset.PresetEditFragment;

import java.util.Observable;

public final class IHeartRadioPlaylistFragment extends MusicSelectFragment {
    ListView listView;

    Button backButton;

    TextView titleView;
    RadioDetailsAdapter adapter;
    /**
     * City name used both as the title and as the lookup query; it must be set before setupViews
     * runs.
     */
    String playlistName;
    private Resources resources = null;
    /**
     * Bound to the looper of the thread that constructs the fragment; item taps post the delayed
     * hint dismissal on it.
     */
    Handler handler = new Handler();

    @Override
    public void setupViews() {
        resources = WAApplication.instance.getResources();
        listView = (ListView) contentView.findViewById(R.id.vlist);
        backButton = (Button) contentView.findViewById(R.id.vback);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        adapter = new RadioDetailsAdapter(getActivity());
        listView.setAdapter(adapter);

        titleView.setText(playlistName.toUpperCase());

        // Content is hidden until PlaylistCallback reports success or failure.
        setContentVisible(false);
        IHeartApi.getLiveStationsInCity(playlistName, new PlaylistCallback(this));
    }

    @Override
    public void applyTheme() {
        contentView.setBackgroundColor(resources.getColor(R.color.content_bg));
    }

    // Builds a preset entry from the station and hands it to the preset editor
    void addStationToPreset(IHeartRadioMapper station) {
        AlbumInfo albumInfo = IHeartRadioMapper.toMediaItem(station);

        // The metadata string goes into extraC while subtitle holds the escaped play URI, so the
        // preset editor receives both forms.
        String metadta = org.teleal.cling.support.c.a.f.DidlMetadata.toMetadata(albumInfo);
        ActivityContext activityContext = new ActivityContext();
        activityContext.activity = getActivity();
        activityContext.view = contentView;
        activityContext.lastTime = 0L;
        activityContext.description = "";
        activityContext.name = albumInfo.title;
        activityContext.state = 0;
        activityContext.flags = 0;
        // tag carries the station URL; name and extraA both carry the item title, and lastTime,
        // state and flags start at zero.
        activityContext.tag = station.url;
        activityContext.songs = null;
        activityContext.extraA = albumInfo.title;
        activityContext.extraB = "iHeartRadio";
        activityContext.subtitle = org.teleal.cling.support.c.a.f.XmlEscape.escape(albumInfo.playUri);
        activityContext.extraC = metadta;
        activityContext.selected = true;
        new PresetEditFragment().onReplacePreset(activityContext);
    }

    void updateEmptyView() {
        // Checked after each load ends, so a city with no stations shows the empty view.
        if (adapter.getCount() == 0) {
            setEmptyVisible(contentView, true);
        } else {
            setEmptyVisible(contentView, false);
        }
    }

    void showContent() {
        setContentVisible(true);
    }

    @Override
    public void setupListeners() {
        backButton.setOnClickListener(
                v -> ((MusicContentPagersActivity) getActivity()).selectTab(0)
        );
        listView.setOnItemClickListener(new PlaylistItemClickListener(this));
        adapter.setListener(new PlaylistSelectListener(this));
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_iheartradio_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        // Only a fragment-hide menu event schedules a refresh, posted to the handler rather than
        // run inline.
        if (data instanceof MenuEvent && ((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE && handler != null) {
            handler.post(new PlaylistRefreshRunnable(this));
        }
    }
}
