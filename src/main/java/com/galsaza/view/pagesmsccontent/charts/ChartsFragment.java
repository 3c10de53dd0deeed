/*
 * Hosts a charts screen with rank, artist and genre tabs. The selected tab is kept in the static
 * tabMode as 1 to 3, and callbacks and posted tasks check it before they touch the views.
 * loadCurrentTab starts a fetch for the current tab; the matching callback hides the wait message
 * and posts an updater on handler, which fills the shared adapter and caches the rows in
 * rankItems, artistItems or genreItems. A tab switch reuses a non-empty cache and fetches only
 * when the cache is empty. bindListeners and loadCurrentTab use the views and adapter that
 * initViews creates, so initViews must run first.
 */
package com.galsaza.view.pagesmsccontent.charts;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import config.RuntimeConfig;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.metadata.AlbumSummariesListener;
import com.galsaza.action.metadata.ChannelListListener;
import com.galsaza.action.metadata.MusicApi;
import com.galsaza.action.metadata.SonglistsListener;
import com.galsaza.adapter.TtpodAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.account.EntranceItem;
import com.galsaza.model.playlist.PlaylistItems;
import com.galsaza.model.track.AlbumSummary;
import com.galsaza.view.pagesmsccontent.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public final class ChartsFragment extends BaseFragment {
    /**
     * Static, so every instance and every queued task sees the same tab; it stays 0 until
     * onActivityCreated sets it.
     */
    public static int tabMode = 0;
    RadioButton rankButton;
    RadioButton artistButton;
    RadioButton genreButton;

    private RadioGroup tabGroup = null;
    Button backButton = null;
    TextView emptyLabel = null;
    ListView listView = null;
    TtpodAdapter adapter = null;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the fragment.
     */
    Handler handler = new Handler();
    /**
     * These caches are filled by the updaters and read by TabSwitchTask to redraw a tab without
     * fetching again.
     */
    List<EntranceItem> rankItems = new ArrayList<>();
    List<AlbumSummary> artistItems = new ArrayList<>();
    List<PlaylistItems> genreItems = new ArrayList<>();

    private Resources resources = null;

    final SonglistsListener rankCallback = new RankCallbackImpl(this);

    final AlbumSummariesListener artistCallback = new ArtistCallbackImpl(this);

    final ChannelListListener genreCallback = new GenreCallbackImpl(this);

    @Override
    public final void bindListeners() {
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        this.listView.setOnItemClickListener(new ItemClickListener(this));
        // Genre rows report child taps through this adapter listener rather than through the
        // list's item click listener.
        this.adapter.listener = new SongSelectCallback(this);
    }

    final void loadCurrentTab() {
        // Without a device listener no request is made and only the empty label shows.
        if (WAApplication.instance.getDeviceListener() == null) {
            this.emptyLabel.setVisibility(View.VISIBLE);
            return;
        }
        this.emptyLabel.setVisibility(View.GONE);
        // The wait message stays up until the tab's callback dismisses it on success or failure.
        WAApplication.instance.showMessageOnUi(getActivity(), true, this.resources.getString(R.string.pleasewait));
        if (tabMode == 1) {
            MusicApi.fetchSonglists(this.rankCallback);
        } else if (tabMode == 2) {
            MusicApi.fetchAlbumSummaries(this.artistCallback);
        } else if (tabMode == 3) {
            MusicApi.fetchChannelList(this.genreCallback);
        }
    }

    @Override
    public final void initViews() {
        this.resources = WAApplication.instance.getResources();
        this.tabGroup = (RadioGroup) this.contentView.findViewById(R.id.radioGroup);
        this.rankButton = (RadioButton) this.contentView.findViewById(R.id.vrank);
        this.artistButton = (RadioButton) this.contentView.findViewById(R.id.vartist);
        this.genreButton = (RadioButton) this.contentView.findViewById(R.id.vgenre);
        // Title mode hides the tab bar and shows a title in its place; INVISIBLE keeps the bar's
        // space. In this mode onActivityCreated opens the genre tab.
        if (RuntimeConfig.titleMode) {
            this.contentView.findViewById(R.id.radioGroup).setVisibility(View.INVISIBLE);
            this.contentView.findViewById(R.id.vtitle).setVisibility(View.VISIBLE);
        }
        this.backButton = (Button) this.contentView.findViewById(R.id.vback);
        this.emptyLabel = (TextView) this.contentView.findViewById(R.id.vlabelempty);
        this.listView = (ListView) this.contentView.findViewById(R.id.vlist);
        this.adapter = new TtpodAdapter(getActivity());
        this.listView.setAdapter(this.adapter);
    }

    @Override
    public final void applyColors() {
        this.emptyLabel.setTextColor(this.resources.getColor(R.color.white));
        this.contentView.setBackgroundColor(this.resources.getColor(R.color.content_bg));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.frag_tab_ttpod_entrance;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setContentVisible(true);
        tabMode = 1;
        if (RuntimeConfig.titleMode) {
            tabMode = 3;
        }
        loadCurrentTab();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
