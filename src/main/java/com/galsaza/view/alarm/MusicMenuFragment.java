/*
 * Alarm music source menu. setupViews builds the list: first a "PresetSongs" entry of type 1, then
 * one type 2 entry for each saved source whose id is recognised, in the order loadSavedSources
 * returns them. MusicMenuItemClickListener handles item clicks by key and posts its dialog timeout
 * tasks on this fragment's handler. onCreateView inflates the layout once, reuses it afterwards,
 * and calls setupViews before setupListeners.
 */
package com.galsaza.view.alarm;

import config.RuntimeConfig;
import config.ThemeColors;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.equalizer.EqualizerBand;
import com.galsaza.view.alarm.adapter.AlarmMusicAdapter;
import com.galsaza.view.alarm.model.MusicMenuItem;

import java.util.ArrayList;
import java.util.List;

public final class MusicMenuFragment extends AlarmThemedFragment {
    private View rootView5;
    private ListView listView;
    private View headerView;
    TextView titleView;
    private Button backButton;
    private Button moreButton;
    AlarmMusicAdapter adapter;
    /**
     * Shared with MusicMenuItemClickListener, which posts the 20-second dialog timeout tasks on
     * it.
     */
    Handler handler = new Handler();
    private String source = "";
    private String lastSource = "";

    /**
     * Static and based on the application context, so the click listener can call it without going
     * through this fragment's activity.
     */
    public static void showDownloadFirmwareToast(){
        WAApplication app = WAApplication.instance;
        Toast toast = Toast.makeText(app.getApplicationContext(), app.getResources().getString(R.string.pls_download_firmware), Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public final void setupViews() {
        titleView = (TextView) rootView5.findViewById(R.id.vtitle);
        backButton = (Button) rootView5.findViewById(R.id.vback);
        moreButton = (Button) rootView5.findViewById(R.id.vmore);
        headerView = rootView5.findViewById(R.id.vheader);
        // The header's More button has no use here. INVISIBLE hides it but keeps its space.
        moreButton.setVisibility(View.INVISIBLE);

        titleView.setText(WAApplication.instance.getResources().getString(R.string
                .alarm_music));
        listView = (ListView) rootView5
                .findViewById(R.id.frg_ttmusic_listview);

        boolean showPreset = RuntimeConfig.showPresetContent;
        List<MusicMenuItem> items = new ArrayList<>();
        MusicMenuItem presetItem = new MusicMenuItem();
        presetItem.setTitle(WAApplication.instance.getString(R.string.preset_content));
        presetItem.setKey("PresetSongs");
        presetItem.setType(1);
        items.add(presetItem);
        List<EqualizerBand> bands = WAApplication.instance
                .deviceState.loadSavedSources();
        // An empty list is turned into null so that one null check covers both cases. In either
        // case the menu holds only the preset entry.
        if (bands == null || bands.size() == 0) {
            bands = null;
        }

        if (bands != null) {
            for (int i = 0; i < bands.size(); i++) {
                EqualizerBand band = bands.get(i);
                MusicMenuItem item;
                // Null entries and unrecognised ids both give a null item, which is skipped below.
                if (band == null) {
                    item = null;
                } else {
                    Resources resources = WAApplication.instance.getResources();
                    // Each recognised id maps to a key that the click listener matches
                    // case-insensitively. For example, id 16 becomes key "TuneIn" with title_tune,
                    // and id 23 shows the Napster title under key "Rhapsody".
                    if (band.id == 16) {
                        item = new MusicMenuItem();
                        item.setKey("TuneIn");
                        item.setTitle(resources.getString(R.string.title_tune));
                    } else if (band.id == 11) {
                        item = new MusicMenuItem();
                        item.setKey("Douban");
                        item.setTitle(resources.getString(R.string.title_douban));
                    } else if (band.id == 15) {
                        item = new MusicMenuItem();
                        item.setKey("Ximalaya");
                        item.setTitle(resources.getString(R.string.title_ximalaya));
                    } else if (band.id == 17) {
                        item = new MusicMenuItem();
                        item.setKey("iHeartRadio");
                        item.setTitle(resources.getString(R.string.title_iheart));
                    } else if (band.id == 14) {
                        item = new MusicMenuItem();
                        item.setKey("Qingtingfm");
                        item.setTitle(resources.getString(R.string.audioplayer_sourcemanage_001));
                    } else if (band.id == 18) {
                        item = new MusicMenuItem();
                        item.setKey("Tidal");
                        item.setTitle(resources.getString(R.string.sourcemanage_tidal_001));
                    } else if (band.id == 23) {
                        item = new MusicMenuItem();
                        item.setKey("Rhapsody");
                        item.setTitle(resources.getString(R.string.Napster));
                    } else {
                        item = null;
                    }
                }
                if (item != null) {
                    // Source entries get type 2, while the preset entry added first has type 1.
                    item.setType(2);
                    items.add(item);
                }
            }
        }

        // A new adapter is built on every setupViews call, so a reused view gets a freshly read
        // list of sources.
        adapter = new AlarmMusicAdapter(getActivity(), items);
        listView.setAdapter(adapter);

        style(rootView5);
        View contentView = rootView5.findViewById(R.id.line_container);
        contentView.setBackgroundColor(ThemeColors.lineColor);

    }

    @Override
    public final void setupListeners() {
        rootView5.setOnTouchListener(new MusicMenuTouchBlocker(this));
        backButton.setOnClickListener(new MusicMenuBackClickListener(this));
        listView.setOnItemClickListener(new MusicMenuItemClickListener(this));
    }

    @Override
    public final void applyTheme() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only the first time, with attachToRoot false so the container adds it later. A
        // reused view is removed from its old parent first, since a view cannot have two parents.
        if (rootView5 == null) {
            rootView5 = inflater.inflate(R.layout.frag_alarm_music_menu, container, false);
        } else if (rootView5.getParent() != null) {
            ((ViewGroup) rootView5.getParent()).removeView(rootView5);
        }

        // setupViews must run first, because setupListeners uses the rootView5, backButton and
        // listView fields it fills.
        setupViews();
        setupListeners();

        return rootView5;
    }


}
