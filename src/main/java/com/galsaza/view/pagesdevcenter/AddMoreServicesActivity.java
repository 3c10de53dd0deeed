/*
 * Lets the user review the music sources of the selected device as one selectable group and leaves
 * through the back key or the header buttons. onCreate loads the device's sources and, when the
 * user has saved sources, switches to that saved list. It gives each known source id a display
 * name and icon, moves the entry named like the vtuner string to the end, and wraps the result in
 * one EqualizerState for MenuGroupAdapter. Clicks go to separate listener classes that get this
 * activity. The finishRequested flag decides whether AddMoreServicesSyncTask runs before the
 * activity finishes.
 */
package com.galsaza.view.pagesdevcenter;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import config.AppConfig;
import config.ThemeColors;
import com.galsaza.ui.localmenu.MenuGroupAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.equalizer.EqualizerBand;
import com.galsaza.model.equalizer.EqualizerState;
import com.galsaza.view.theme.DefaultViewStyler;
import com.galsaza.view.theme.ViewStyler;

import java.util.ArrayList;
import java.util.List;

public class AddMoreServicesActivity extends FragmentActivity implements ViewStyler {
    private Resources resources = null;

    View headerView;
    private TextView titleView = null;
    LinearLayout contentLayout;
    RelativeLayout rootLayout = null;

    private ListView listView;
    private Button backButton, moreButton;
    private RelativeLayout feedbackItem;
    private TextView feedbackName;
    private MenuGroupAdapter adapter;

    /**
     * Holds at most one group, built in onCreate; it stays empty when no sources load, and then no
     * adapter is created.
     */
    List<EqualizerState> services = new ArrayList<EqualizerState>();
    /**
     * Set only through requestFinish; onKeyDown and exitActivity read it to decide whether to run
     * the sync task before finishing.
     */
    boolean finishRequested = false;
    List<EqualizerBand> selectedServices = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_more_services);

        resources = WAApplication.instance.getResources();
        headerView = findViewById(R.id.vheader);
        titleView = (TextView) findViewById(R.id.vtitle);
        rootLayout = (RelativeLayout)findViewById(R.id.vbglayout);
        contentLayout =  (LinearLayout)findViewById(R.id.linearLayout1);

        listView = (ListView) findViewById(R.id.vlist);
        backButton = (Button) findViewById(R.id.vback);
        moreButton = (Button) findViewById(R.id.vmore);
        feedbackName = (TextView)findViewById(R.id.feedback_name);
        feedbackItem = (RelativeLayout)findViewById(R.id.feedback_item);

        titleView.setText(resources.getString(R.string.add_music_service));

        style(findViewById(R.id.vparentview));

        List<EqualizerBand> sources = WAApplication.instance.deviceState.loadAllSources();

        if (sources != null && sources.size() != 0) {
            // Once the device reports user sources, the saved list replaces the full list, even if
            // the saved list is empty; the loops below handle zero entries.
            if (WAApplication.instance.deviceState.hasUserSources()) {
                sources = WAApplication.instance.deviceState.loadSavedSources();
            }

            for (int i = 0; i < sources.size(); i++) {
                EqualizerBand source = sources.get(i);
                // Each listed id gets a display string in name and a drawable resource id stored
                // in level; ids not listed keep the name and level they already had.
                switch (source.id) {
                    case 3:
                        source.name = resources.getString(R.string.sourcemanage_qqplayer_001);
                        source.level = R.drawable.sourcemanage_sourcehome_012_selected;
                        break;
                    case 10:
                        source.name = resources.getString(R.string.title_ttpod);
                        source.level = R.drawable.sourcemanage_sourcehome_004_selected;
                        break;
                    case 11:
                        source.name = resources.getString(R.string.title_douban);
                        source.level = R.drawable.sourcemanage_sourcehome_007_selected;
                        break;
                    case 14:
                        source.name = resources.getString(R.string.audioplayer_sourcemanage_001);
                        source.level = R.drawable.sourcemanage_sourcehome_011_selected;
                        break;
                    case 15:
                        source.name = resources.getString(R.string.title_ximalaya);
                        source.level = R.drawable.sourcemanage_sourcehome_009_selected;
                        break;
                    case 16:
                        source.name = resources.getString(R.string.title_tune);
                        source.level = R.drawable.sourcemanage_sourcehome_006_selected;
                        break;
                    case 17:
                        source.name = resources.getString(R.string.title_iheart);
                        source.level = R.drawable.sourcemanage_sourcehome_008_selected;
                        break;
                    case 18:
                        source.name = resources.getString(R.string.sourcemanage_tidal_001);
                        source.level = R.drawable.sourcemanage_sourcehome_013_selected;
                        break;
                    case 21:
                        source.name = resources.getString(R.string.title_pandora);
                        source.level = R.drawable.sourcemanage_sourcehome_005_selected;
                        break;
                    case 22:
                        source.name = resources.getString(R.string.title_spotify);
                        source.level = R.drawable.sourcemanage_sourcehome_010_selected;
                        break;
                    case 23:
                        source.name = resources.getString(R.string.Napster);
                        source.level = R.drawable.sourcemanage_sourcehome_016_selected;
                        break;
                    case 27:
                        source.name = resources.getString(R.string.Qobuz);
                        source.level = R.drawable.sourcemanage_sourcehome_022_selected;
                        break;
                    case 28:
                        source.name = resources.getString(R.string.deezer);
                        source.level = R.drawable.sourcemanage_sourcehome_024_selected;
                        break;
                    case 29:
                        source.name = resources.getString(R.string.sourcemanage_radionet_001);
                        source.level = R.drawable.sourcemanage_sourcehome_025_selected;
                        break;
                    case 101:
                        source.name = resources.getString(R.string.vtuner);
                        source.level = R.drawable.sourcemanage_sourcehome_018_selected;
                        break;
                }

            }

            List<EqualizerBand> list = new ArrayList<EqualizerBand>();

            // vTuner is moved to the end of the list
            if (sources != null && sources.size() > 0) {
                int count = sources.size();
                int index = -1;
                for (int i = 0; i < count; i++) {
                    EqualizerBand band = sources.get(i);

                    // The match ignores case by uppercasing both sides, so an entry named "VTUNER"
                    // or "vtuner" is moved. If several entries match, only the last matching index
                    // is kept and appended; earlier matches are left out of the new list.
                    if (band.name.toUpperCase().equals(
                            resources.getString(R.string.vtuner).toUpperCase())) {
                        index = i;
                    } else {
                        list.add(band);
                    }
                }

                // An index of -1 means no entry matched, so the list keeps the source order
                // without any entry moved to the end.
                if (index != -1) {
                    list.add(sources.get(index));
                }
            }

            // The whole screen shows this single group, with preset id 0 and the local-setting
            // title; its bands are the reordered list, so the adapter sees the final order.
            EqualizerState group = new EqualizerState();
            group.presetId = 0;
            group.enabled = true;
            group.modified = true; 
            group.presetName = resources.getString(R.string.local_setting_001);
            group.bands = list;

            services.add(group);

        }

        // Only true when the source load above produced a group, so the title check and adapter
        // setup are skipped when the device has no sources.
        if (services != null && !services.isEmpty()) {
            List<EqualizerBand> list = services.get(0).bands;
            // The title switches to the edit text only when every band is selected. Example:
            // selected flags true, true, false give sel false and keep the add title. An empty
            // band list leaves sel true, so the edit title shows.
            boolean sel = true;

            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).selected)
                    sel = false;
            }
            if (sel) {
                titleView.setText(R.string.edit_music_service);
            }

            adapter = new MenuGroupAdapter(this);
            adapter.setGroups(services);
            listView.setAdapter(adapter);
        }

        feedbackItem.setOnClickListener(new AddMoreServicesClickListener(this));

        backButton.setOnClickListener(new AddMoreServicesBackListener(this));
        moreButton.setOnClickListener(new AddMoreServicesCloseListener(this));

        // Without sources the adapter is null and item clicks have no listener to reach.
        if (adapter != null)
            adapter.setListener(new AddMoreServicesItemListener(this));
        
        // Runs after the title text is chosen, so the uppercase theme also uppercases the edit
        // title when that was set above.
        if (AppConfig.isUppercaseTheme)
        {
            String title = titleView.getText().toString();
            titleView.setText(title.toUpperCase());

            rootLayout.setBackgroundColor(resources.getColor(R.color.white));
            contentLayout.setBackgroundColor(resources.getColor(R.color.white));
            listView.setBackgroundColor(resources.getColor(R.color.white));
            if(headerView != null) {
                headerView.setBackgroundColor(ThemeColors.headerColor);
            }
        }else if(AppConfig.isLargeTextTheme){
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(R.dimen.ts_20));
            rootLayout.setBackgroundColor(ThemeColors.backgroundColor);
            contentLayout.setBackgroundColor(ThemeColors.backgroundColor);
            listView.setBackgroundColor(ThemeColors.backgroundColor);
            if(headerView != null) {
                headerView.setBackgroundColor(ThemeColors.headerColor);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen itself and returns false instead of passing the key to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (finishRequested) {
                // onKeyDown runs on the UI thread, and runOnUiThread then runs the task at once,
                // so the sync task finishes before finish() is called.
                runOnUiThread(new AddMoreServicesSyncTask(this));
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Returns the selected services, or an empty list when none are set
    static List<EqualizerBand> getSelectedServices(AddMoreServicesActivity activity) {
        List<EqualizerBand> list = new ArrayList<EqualizerBand>();
        return activity.selectedServices != null ? activity.selectedServices : list;
    }

    /**
     * Always returns true; the only effect is arming the sync task for the next exit.
     */
    static boolean requestFinish(AddMoreServicesActivity activity) {
        activity.finishRequested = true;
        return true;
    }

    public final void exitActivity() {
        if (finishRequested) {
            runOnUiThread(new AddMoreServicesSyncTask(this));
        }
        finish();
    }

    @Override
    public final void style(View view){
        DefaultViewStyler styler = new DefaultViewStyler();
        styler.style(view);
    }
}
