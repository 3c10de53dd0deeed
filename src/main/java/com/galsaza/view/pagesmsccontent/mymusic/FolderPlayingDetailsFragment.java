/*
 * Shows a list of devices copied from the DeviceListManager cache adapter; tapping one opens its
 * folders. onCreateView inflates the layout once and reuses the same root view on later calls. It
 * then runs initViews, bindListeners and applyTheme in that order, since the last two use the
 * views that initViews looks up. detailTitle survives recreation through the saved-instance
 * bundle. hasTitle, set in onCreate, lets applyTheme write that title upper-cased into the header.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import config.ThemeColors;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.FolderListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceListManager;
import com.skin.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class FolderPlayingDetailsFragment extends BaseMusicFragment {


    /**
     * Kept across onCreateView calls so the layout is inflated only once per fragment instance.
     */
    private View rootView;
    ListView listView;
    View headerView;
    Button backButton;
    TextView titleView;
    Button moreButton;
    FolderListAdapter adapter;
    /**
     * Header title, stored under "detailTitle" in onSaveInstanceState and read back in onCreate.
     */
    String detailTitle;
    private ImageView selectLine;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    Handler handler;
    private boolean hasTitle;
    private Resources resources;


    public FolderPlayingDetailsFragment() {
        rootView = null;
        listView = null;
        backButton = null;
        titleView = null;
        moreButton = null;
        detailTitle = "";
        selectLine = null;
        handler = new Handler();
        hasTitle = false;
        resources = null;
        return;
    }


    @Override
    public final void applyTheme() {
        ViewUtils.applyStyle((ViewGroup) rootView);
        String title;
        int textColor;
        TextView emptyText;
        // hasTitle is set in onCreate, which runs before onCreateView, so the title is rewritten
        // on every view creation; for example "living room" shows as "LIVING ROOM".
        if (hasTitle) {
            title = detailTitle.toUpperCase();
            titleView.setText(title);
        }
        if (rootView == null) {
            return;
        }
        // The empty-state text takes the theme's emptyTextColor. The null check covers layouts
        // without that view.
        textColor = ThemeColors.emptyTextColor;
        emptyText = (TextView) rootView.findViewById(R.id.emtpy_textview);
        if (emptyText != null) {
            emptyText.setTextColor(textColor);
        }
    }


    @Override
    public final void bindListeners() {
        // Long presses are turned off, so rows react only to single taps, which
        // FolderDeviceClickListener handles.
        listView.setLongClickable(false);
        style(listView);
        backButton.setOnClickListener(new FolderBackClickListener(this));
        listView.setOnItemClickListener(new FolderDeviceClickListener(this));
    }


    @Override
    public final void initViews() {
        ArrayAdapter deviceListAdapter;
        int aCounter;
        List devices;
        resources = WAApplication.instance.getResources();
        
        selectLine = ((ImageView) rootView.findViewById(R.id.tv_select_line));
        listView = ((ListView) rootView.findViewById(R.id.vlist));
        headerView = rootView.findViewById(R.id.vheader);
        backButton = ((Button) rootView.findViewById(R.id.vback));
        titleView = ((TextView) rootView.findViewById(R.id.vtitle));
        moreButton = ((Button) rootView.findViewById(R.id.vmore));
        // The more button stays in the layout but is hidden. INVISIBLE, unlike GONE, keeps its
        // space so the header does not shift.
        moreButton.setVisibility(View.INVISIBLE);
        style(rootView);
        selectLine.setVisibility(View.VISIBLE);

        adapter = new FolderListAdapter(getActivity());
        listView.setAdapter(adapter);
        // Devices are copied one by one into a new list, so the folder adapter holds a snapshot;
        // devices added to the cache later appear only when initViews runs again.
        deviceListAdapter = DeviceListManager.getInstance().getCacheAdapter();
        devices = new ArrayList();
        for (aCounter = 0; aCounter < deviceListAdapter.getCount(); aCounter++) {
            devices.add(deviceListAdapter.getItem(aCounter));
        }
        adapter.setItems(devices);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("vfrag", new StringBuilder(String.valueOf(getClass().getSimpleName()))
                .append(",onCreate ,savedInstanceState=").append(savedInstanceState).toString());
        hasTitle = true;
        // On first creation there is no bundle, so detailTitle keeps its current value: "" by
        // default, or whatever a caller assigned before the fragment was added.
        if (savedInstanceState != null) {
            detailTitle = savedInstanceState.getString("detailTitle");
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.v("vfrag", new StringBuilder(String.valueOf(getClass().getSimpleName()))
                .append(",onCreateView").toString());
        // A view can have only one parent, so a reused root view is detached from its old
        // container before it is returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_music_folder_playing_details, null);
        } else {
            ViewParent parent = rootView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(rootView);
            }
        }
        initViews();
        bindListeners();
        applyTheme();
        return rootView;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("detailTitle", detailTitle);
        return;
    }

}
