/*
 * Shows the phone's local tracks for a selected device entry as a sorted, paged list with a
 * header, back button and pull-to-refresh. A caller first passes the selection and an id list to
 * setSelection; onCreateView then runs initViews, bindListeners and applyTheme in that order, and
 * onActivityCreated creates the PageLoader and starts the first load. Loading runs through
 * LoadThreadStarter, LoadTask and UpdateListRunnable, which share pager, items, adapter and
 * handler with this class.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import config.ThemeColors;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.device.DeviceStatus;
import com.galsaza.musicfolder.MusicFolderListAdapter;
import com.galsaza.storage.PinyinDao;
import com.galsaza.utils.pinyin.PinyinUtils;
import com.galsaza.view.pagesmsccontent.mymusic.BaseMusicFragment;
import org.dalradex.PageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocalPhoneMusicFragment extends BaseMusicFragment {
    /**
     * Static, so every instance and LocalPhoneNameComparator share it; synchronized because
     * LoadTask writes it from a worker thread. Keys are raw title, artist or album strings, values
     * their pinyin.
     */
    public static final Map<String, String> displayNameCache = Collections.synchronizedMap(new HashMap());
    MusicFolderListAdapter adapter = null;
    private TextView emptyText;
    View headerView;
    private AlbumInfo selectedItem = null;
    PageLoader pager = null;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it.
     */
    Handler handler = new Handler();
    private String filterQuery = "";
    /**
     * Written by LoadTask on its worker thread and read by UpdateListRunnable after the post.
     */
    List<AlbumInfo> items = new ArrayList();
    private Resources resources = null;
    private Button backButton = null;
    private Button moreButton = null;
    private TextView titleView = null;
    private View emptyBox = null;
    private RelativeLayout contentLayout = null;
    final Runnable loadTask = new LoadTask(this);

    /**
     * Picks the key field by pager type (2 title, 0 artist, 1 album; any other type caches
     * nothing), then looks in memory, then PinyinDao, and only then converts with PinyinUtils and
     * saves the result there, so a name is converted once across runs.
     */
    void cacheDisplayNames(Collection<AlbumInfo> collection) {
        for (AlbumInfo albumInfo : collection) {
            if (this.pager != null && albumInfo != null) {
                String str = null;
                int i = this.pager.type;
                if (i == 2) {
                    str = albumInfo.title;
                } else if (i == 0) {
                    str = albumInfo.artist;
                } else if (i == 1) {
                    str = albumInfo.album;
                }
                if (str != null && !displayNameCache.containsKey(str)) {
                    String fata = PinyinDao.findPinyin(str);
                    if (fata == null && (fata = PinyinUtils.toPinyin(str, "")) != null) {
                        PinyinDao.savePinyin(str, fata);
                    }
                    if (fata != null) {
                        displayNameCache.put(str, fata);
                    }
                }
            }
        }
    }

    @Override
    public final void applyTheme() {
        this.contentLayout.setBackgroundColor(ThemeColors.backgroundColor);
        this.emptyText.setTextColor(ThemeColors.textColor);
        this.emptyBox.setBackgroundColor(ThemeColors.backgroundColor);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Type 2 makes cacheDisplayNames key by title, matching the title lookups in
        // LocalPhoneNameComparator. setSelection must have passed a DeviceStatus, or this cast
        // fails.
        this.pager = new PageLoader(((DeviceStatus) this.selectedItem).subFlags, 2);
        this.pager.value = this.filterQuery;
        Handler handler = this.handler;
        if (handler != null) {
            // The load starts after the current handler message, and LoadThreadStarter moves the
            // query itself to a new thread.
            handler.post(new LoadThreadStarter(this));
        }
    }

    @Override
    public final void bindListeners() {
        this.backButton.setOnClickListener(new com.galsaza.view.pagesmsccontent.mymusic.FolderBackClickListener(this));
        this.refreshLayout.setOnRefreshListener(new LocalPhonePullListener(this));
        MusicFolderListAdapter musicFolderListAdapter = this.adapter;
        if (musicFolderListAdapter != null) {
            musicFolderListAdapter.setMoreClickListener(new ForwardingListener(this));
            this.adapter.setRowClickListener(new PlaySongListener(this));
        }
    }

    @Override
    public final void initViews() {
        this.headerView = this.rootView.findViewById(R.id.vheader);
        this.backButton = (Button) this.rootView.findViewById(R.id.vback);
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
        this.contentLayout = (RelativeLayout) this.rootView.findViewById(R.id.vcontent);
        this.moreButton = (Button) this.rootView.findViewById(R.id.vmore);
        this.moreButton.setEnabled(true);
        // Hidden but still taking header space.
        this.moreButton.setVisibility(View.INVISIBLE);
        style(this.rootView);
        this.emptyBox = this.rootView.findViewById(R.id.vprt_list_box_empty);
        this.emptyText = (TextView) this.rootView.findViewById(R.id.emtpy_textview);
        bindViews(this.rootView);
        // The title comes from the selection, so setSelection must run before the view is created.
        this.titleView.setText(((DeviceStatus) this.selectedItem).baseFlags.toUpperCase());
        this.adapter = new MusicFolderListAdapter(getActivity());
        this.listView.setAdapter(this.adapter);
        // With the new adapter still empty, this shows the box with the loading text until
        // UpdateListRunnable delivers rows.
        setLoading(true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.resources = WAApplication.instance.getResources();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflated view is kept across calls, and a kept view is first detached because an
        // Android view can have only one parent. initViews still runs each time and installs a
        // new, empty adapter.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.frag_local_phone_music_mian, null);
        } else if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        initViews();
        bindListeners();
        applyTheme();
        return this.rootView;
    }

    @Override
    public final void setLoading(boolean loading) {
        // The empty box shows only while the adapter has no rows.
        if (loading) {
            this.emptyText.setText(R.string.loading);
        } else {
            this.emptyText.setText(R.string.xmly_search_empty);
        }
        if (this.adapter.getCount() == 0) {
            this.emptyBox.setVisibility(View.VISIBLE);
        } else {
            this.emptyBox.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the options for row i: the list goes to showSongs with i, saving is turned off, and
     * the artist and album options are enabled only for non-null, non-blank values other than
     * <UNKNOWN> in any case.
     */
    public final void showItemAt(int i, List<AlbumInfo> list) {
        showSongs(list, i);
        setSaveEnabled(false);
        updateFavoriteOption();
        AlbumInfo item = list.get(i);
        // For example an artist of "<unknown>" upper-cases to "<UNKNOWN>" and disables the artist
        // option, as does an all-space artist.
        if (item.artist == null || item.artist.toUpperCase().equals("<UNKNOWN>") || item.artist.trim().length() == 0) {
            setArtistsEnabled(false);
        } else {
            setArtistsEnabled(true);
        }
        if (item.album == null || item.album.toUpperCase().equals("<UNKNOWN>") || item.album.trim().length() == 0) {
            setAlbumsEnabled(false);
        } else {
            setAlbumsEnabled(true);
        }
        showOptions(this.listView);
    }

    /**
     * Builds a filter such as 5,9 (the id list AudioLibrary binds one by one); a null or empty list keeps the previous filter, initially
     * "".
     */
    public final void setSelection(AlbumInfo albumInfo, List<String> list) {
        // The selection is replaced even when the list is null or empty; it must be a
        // DeviceStatus, since initViews and onActivityCreated cast it.
        this.selectedItem = albumInfo;
        if (list != null && list.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                stringBuffer.append(list.get(i));
                // A comma goes between ids, never after the last, so a single id "7" yields just
                // "7".
                if (i < list.size() - 1) {
                    stringBuffer.append(',');
                }
            }
            this.filterQuery = stringBuffer.toString();
        }
    }
}
