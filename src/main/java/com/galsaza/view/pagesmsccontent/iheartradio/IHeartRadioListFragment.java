/*
 * Screen listing live stations for one category. The creator sets category, then setupViews binds
 * a RadioAdapter, titles the screen, hides the content and starts a station search whose
 * StationsCallback fills the adapter and reveals it. Tapping a row plays the station through
 * PlayItemClickListener, while the adapter's own row callback goes to StationSelectListener, which
 * saves the station as a preset through addStationToPreset. The handler field is shared with those
 * helpers for delayed and refresh work.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import android.content.res.Resources;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart.IHeartApi;
import com.galsaza.iheartradio.RadioAdapter;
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
import java.util.Observer;

public final class IHeartRadioListFragment extends MusicSelectFragment implements Observer {
    /**
     * Search keyword set by CategoryItemClickListener before display; setupViews uppercases it, so
     * it must not be null when the views are built.
     */
    String category;
    RadioAdapter adapter;

    Button backButton;

    ListView listView;

    TextView titleView;
    private Resources resources = null;
    /**
     * Created with the fragment, so posted work runs on the looper of the constructing thread; it
     * carries the delayed wait-hint dismissal and the adapter refreshes.
     */
    Handler handler = new Handler();

    @Override
    public void setupViews() {
        resources = WAApplication.instance.getResources();
        listView = (ListView) this.contentView.findViewById(R.id.vlist);
        backButton = (Button) this.contentView.findViewById(R.id.vback);
        titleView = (TextView) this.contentView.findViewById(R.id.vtitle);
        this.adapter = new RadioAdapter(this.getActivity());
        this.listView.setAdapter(this.adapter);

        this.titleView.setText(this.category.toUpperCase());

        this.setContentVisible(false);
        IHeartApi.searchLiveStations(this.category, new StationsCallback(this));
    }

    @Override
    public void applyTheme() {
        contentView.setBackgroundColor(resources.getColor(R.color.content_bg));
    }

    // Builds a preset entry from the station and hands it to the preset editor
    void addStationToPreset(IHeartRadioMapper station) {
        AlbumInfo albumInfo = IHeartRadioMapper.toMediaItem(station);

        // The media item is turned into a metadata string that travels in extraC, next to the
        // escaped play URI placed in subtitle.
        String metadta = org.teleal.cling.support.c.a.f.DidlMetadata.toMetadata(albumInfo);
        ActivityContext activityContext = new ActivityContext();
        activityContext.activity = this.getActivity();
        activityContext.view = this.contentView;
        activityContext.lastTime = 0L;
        activityContext.description = "";
        activityContext.name = albumInfo.title;
        activityContext.state = 0;
        activityContext.flags = 0;
        // tag carries the station URL, while name and extraA both carry the item title.
        activityContext.tag = station.url;
        activityContext.songs = null;
        activityContext.extraA = albumInfo.title;
        activityContext.extraB = "iHeartRadio";
        activityContext.subtitle = org.teleal.cling.support.c.a.f.XmlEscape.escape(albumInfo.playUri);
        activityContext.extraC = metadta;
        activityContext.selected = true;
        // A fresh PresetEditFragment is created only to receive this context; it is not added to
        // the screen here.
        new PresetEditFragment().onReplacePreset(activityContext);
    }

    void updateEmptyView() {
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
        backButton.setOnClickListener(v -> ((MusicContentPagersActivity) getActivity()).selectTab(0));
        listView.setOnItemClickListener(new PlayItemClickListener(this));
        adapter.setListener(new StationSelectListener(this));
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
    public void onPause() {
        super.onPause();
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        // Only a fragment-hide menu event schedules a refresh, and it is posted through the
        // handler rather than run inline; other events just reach the superclass.
        if (data instanceof MenuEvent && ((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE && handler != null) {
            handler.post(new RefreshAdapterRunnable(this));
        }
    }
}
