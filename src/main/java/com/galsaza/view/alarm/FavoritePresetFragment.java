/*
 * Alarm screen that lists the selected device's preset items as alarm music. onCreateView inflates
 * the layout once and reuses it, then calls setupViews before setupListeners, because the
 * listeners attach to views that setupViews finds. setupViews shows a wait dialog, schedules
 * DismissDialogTask after ten seconds and starts QueueUtils.fetchQueue with a PresetLoadCallback
 * built on this fragment.
 */
package com.galsaza.view.alarm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.adapter.AlarmItemAdapter;

import java.util.List;

import org.teleal.cling.support.c.a.c.PresetKey;

public final class FavoritePresetFragment extends AlarmThemedFragment {
    Activity activity;
    Context context;
    TextView titleView;
    AlbumInfo selectedPreset;
    Button backButton;
    Button moreButton;
    ListView listView;
    View contentView2;
    View rootView6;
    View placeholderView = null;
    View headerView;
    RelativeLayout emptyLayout;
    AlarmItemAdapter adapter;
    List<AlbumInfo> presets;
    List<PresetKey> presetItems;
    ImageView checkedIcon = null;
    ImageView uncheckedIcon = null;
    ImageView moreIcon = null;
    String title = "";
    /**
     * Bound to the looper of the thread that creates the fragment, so the delayed task posted in
     * setupViews runs on that thread.
     */
    Handler handler = new Handler();

    @Override
    public final void applyTheme() {

    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void setupViews() {
        listView = (ListView) rootView6.findViewById(R.id.vlist1);
        titleView = (TextView) rootView6.findViewById(R.id.vtitle);
        backButton = (Button) rootView6.findViewById(R.id.vback);
        moreButton = (Button) rootView6.findViewById(R.id.vmore);
        headerView = rootView6.findViewById(R.id.vheader);
        contentView2 = rootView6.findViewById(R.id.vcontent1);
        title = getString(R.string.title_preset);
        titleView.setText(title.toUpperCase());
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setText(WAApplication.instance.getResources().getString(R.string.global_done));

        style(contentView2);
        moreButton.setBackground(null);

        // The empty-state text is set only when the layout contains that view. Otherwise the
        // layout's own text stays.
        View root = rootView6;
        if (root != null) {
            View emptyText = root.findViewById(R.id.emtpy_textview);
            if (emptyText != null) {
                ((TextView) emptyText).setText(R.string.empty_place_holder);
            }
        }

        emptyLayout = (RelativeLayout) rootView6.findViewById(R.id.emtpy_layout);
        adapter = new AlarmItemAdapter(getActivity());
        listView.setAdapter(adapter);

        WAApplication.instance.showMessageOnUi(activity, true, activity.getString(R.string.pleasewait));
        // The delay is in milliseconds, so DismissDialogTask runs ten seconds later whether or not
        // the fetch has finished.
        handler.postDelayed(new DismissDialogTask(this), 10000L);
        QueueUtils.fetchQueue(WAApplication.instance.selectedDevice, new PresetLoadCallback(this));
        // Hidden while the fetch runs. INVISIBLE keeps its place in the layout, unlike GONE.
        emptyLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void setupListeners() {
        rootView6.setOnTouchListener(new FavoriteTouchBlocker(this));
        backButton.setOnClickListener(new PresetBackClickListener(this));
        moreButton.setOnClickListener(new PresetSaveClickListener(this));
        listView.setOnItemClickListener(new PresetItemClickListener(this));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews later passes activity to the wait dialog, so this capture must happen before
        // onCreateView, as the fragment lifecycle orders it.
        context = getContext();
        activity = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first call. A reused view is first removed from its old parent,
        // because a view with a parent cannot be returned to a new container.
        if (rootView6 == null) {
            rootView6 = inflater.inflate(R.layout.frag_alarm_favorite, null);
        } else if (rootView6.getParent() != null) {
            ((ViewGroup) rootView6.getParent()).removeView(rootView6);
        }

        // Runs on every onCreateView, even with a reused view, so each visit builds a new adapter,
        // shows the dialog again and starts a new fetch.
        setupViews();
        setupListeners();

        return rootView6;
    }
}
