/*
 * Lists the singers belonging to the AlbumSummary given to setSinger, fetched from MusicApi, and
 * opens a singer's songs when a row is tapped. The summary's id and count drive the fetch.
 * SingerLoadCallback handles the reply and, like every other UI step here, changes the list
 * through runnables posted on the fragment's handler. EmptyStateUpdater shows the empty label
 * whenever the adapter holds no rows.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.metadata.MusicApi;
import com.galsaza.action.metadata.SingersListener;
import com.galsaza.adapter.SingerListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.track.AlbumSummary;
import com.galsaza.view.pagesmsccontent.BaseFragment;

/**
 * 歌手列表界面，点击某一个歌手
 * 
 * @ClassName: SingerListFragment
 */
public final class SingerListFragment extends BaseFragment {
    private Button backButton = null;

    private TextView titleView = null;

    /**
     * EmptyStateUpdater and SingerLoadCallback read this label and toggle it.
     */
    TextView emptyLabel = null;

    /** 歌手列表视图 */
    ListView listView = null;

    /** 歌手列表适配器 */
    SingerListAdapter adapter = null;

    AlbumSummary singer = null;

    Handler handler = new Handler();

    /**
     * Null until initView runs; onActivityCreated and applyColors both dereference it, so initView
     * must have run before either of them.
     */
    private Resources resources = null;

    SingersListener loadCallback = new SingerLoadCallback(this);

    public SingerListFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentVisible(true);
        // With no device listener, or with no singer set, nothing is fetched, and the posted
        // EmptyStateUpdater shows the label because the fresh adapter has no rows.
        if (WAApplication.instance.getDeviceListener() == null) {
            if (handler != null) {
                handler.post(new EmptyStateUpdater(this));
            }
        } else {
            if (singer == null) {
                if (handler != null) {
                    handler.post(new EmptyStateUpdater(this));
                }
            } else {
                // Both SingerLoadCallback outcomes hide this wait message again.
                WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
                MusicApi.fetchSingers(singer.id, singer.count, loadCallback);
            }
        }

        if (singer != null) {
            titleView.setText(singer.title.toUpperCase());
        }
    }

    @Override
    public void applyColors() {
        emptyLabel.setTextColor(resources.getColor(R.color.white));
        rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
    }

    @Override
    public void initView() {
        resources = WAApplication.instance.getResources();
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        backButton = (Button) rootView.findViewById(R.id.vback);
        emptyLabel = (TextView) rootView.findViewById(R.id.vlabelempty);
        listView = (ListView) rootView.findViewById(R.id.vlist);
        adapter = new SingerListAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    /**
     * A null argument is ignored, so any singer set earlier is kept.
     */
    public void setSinger(AlbumSummary singer) {
        if (singer != null) {
            this.singer = singer;
        }
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(new ListBackClickListener(this));
        listView.setOnItemClickListener(new SingerItemClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_ttpod_singer_list;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
