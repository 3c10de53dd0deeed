/*
 * Shows the alarms stored on the current device as a list, with add and back buttons and an
 * empty-state hint. Each onCreateView finds the views, attaches listeners, applies theme colours,
 * shows a wait message and asks the device's play queue controller for its alarm queue, which
 * AlarmContextCallback receives. With no device, HideLoadingTask is posted after 500 ms instead.
 * Between onCreate and onDestroy the fragment observes PlayerNotifier and reloads on
 * alarm-main-changed events. Touches, pausing and becoming invisible all collapse expanded rows in
 * the adapter.
 */
package com.galsaza.view.alarm;

import config.ThemeColors;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.player.PlayerEvent;
import com.galsaza.model.player.PlayerEventType;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.service.PlayQueueController;
import com.galsaza.utils.HtmlUtils;
import com.galsaza.view.alarm.adapter.AlarmListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.teleal.cling.support.d.a.a.AlarmClockEntry;

public final class AlarmListFragment extends AlarmThemedFragment
        implements Observer {

    /**
     * Inflated once and reused when the view is recreated.
     */
    private View rootView4;
    private ListView alarmList;
    /**
     * Backing list handed to the adapter; it is created empty each time setupViews runs.
     */
    private List<AlarmClockEntry> alarmItems;
    private TextView titleView;
    /**
     * Package-visible so the listeners in this package can collapse rows and read the alarms.
     */
    AlarmListAdapter adapter;
    private Button backButton;
    private Button moreButton;
    private TextView emptyText;
    LinearLayout emptyLayout;
    private ImageView iconView;
    RelativeLayout headerLayout;
    private TextView noAlarmView;
    RelativeLayout setAlarmLayout;
    /**
     * Candidate names for new alarms; findFreeClockTag tries these four in order.
     */
    String clockIcons[] = {

            "clock_1", "clock_2", "clock_3", "clock_4"
    };
    /**
     * Created in the constructor, so it posts to the looper of the thread that builds the
     * fragment; it is also handed to the adapter.
     */
    Handler handler;

    public AlarmListFragment() {
        handler = new Handler();

    }

    @Override
    public final void setupViews() {
        titleView = (TextView) rootView4.findViewById(R.id.vtitle);
        noAlarmView = (TextView) rootView4.findViewById(R.id.set_alarm_none);
        alarmList = (ListView) rootView4.findViewById(R.id.listview_all_alarm);
        backButton = (Button) rootView4.findViewById(R.id.vback);
        moreButton = (Button) rootView4.findViewById(R.id.vmore);
        iconView = (ImageView) rootView4.findViewById(R.id.iv_alarm);
        // The header's more button serves as the add-alarm button on this screen, so it is forced
        // visible.
        moreButton.setVisibility(View.VISIBLE);
        // The theme colours the header here; applyTheme later replaces this button's background.
        style(rootView4);
        alarmItems = new ArrayList<>();
        adapter = new AlarmListAdapter(getActivity(), handler);
        adapter.setAlarms(alarmItems);
        alarmList.setAdapter(adapter);
        emptyLayout = (LinearLayout) rootView4.findViewById(R.id.line_empty);
        emptyText = (TextView) rootView4.findViewById(R.id.tv_alarm_empty);
        // Builds an HTML hint with an inline image between two strings; the image getter resolves
        // the image's src value.
        emptyText.setText(Html.fromHtml(
                (new StringBuilder(String.valueOf(WAApplication.instance.getString(R.string.alarm_clock_txt_002))))
                        .append(" <img src='2130838894'/> ")
                        .append(WAApplication.instance.getString(R.string.alarm_clock_txt_003)).toString(),
                HtmlUtils.getImageGetter(getActivity()), null));
        titleView.setText(getResources().getString(R.string.alarm_clock).toUpperCase());
        headerLayout = (RelativeLayout) rootView4.findViewById(R.id.vheader);
        setAlarmLayout = (RelativeLayout) rootView4.findViewById(R.id.set_alarm_linerlayout);
        // The list shows emptyLayout instead whenever the adapter has no rows.
        alarmList.setEmptyView(emptyLayout);
    }

    @Override
    public final void applyTheme() {
        // Besides tinting icons, this method starts the alarm load, so the load runs on every
        // onCreateView.
        Drawable drawable = WAApplication.instance.getResources().getDrawable(
                R.drawable.select_icon_mymusic_edit_add);
        drawable = DrawableUtils.wrap(drawable);
        DrawableCompat.setTintList(drawable, DrawableUtils.createColorStateList(ThemeColors.headerTextColor, ThemeColors.highlightColor));
        if (drawable != null && moreButton != null)
            moreButton.setBackground(drawable);
        Drawable alarmIcon = WAApplication.instance.getResources().getDrawable(
                R.drawable.devicemanage_alarmsetting_001_an);
        WAApplication app = WAApplication.instance;
        int color = ThemeColors.highlightColor;
        Drawable iconDrawable = null;
        // If the icon or its wrapped copy is null, tinting is skipped and the image view keeps its
        // current drawable.
        if (alarmIcon != null) {
            Drawable tintedAlarmIcon = DrawableUtils.wrap(alarmIcon);
            if (tintedAlarmIcon != null) {
                DrawableCompat.setTint(tintedAlarmIcon, color);
                iconDrawable = tintedAlarmIcon;
            }
        }
        if (iconView != null && iconDrawable != null)
            iconView.setImageDrawable(iconDrawable);
        String message = WAApplication.instance.getString(R.string.pleasewait);
        // The wait message stays until something hides it, for example the HideLoadingTask posted
        // below.
        WAApplication.instance.showMessageOnUi(getActivity(), true, message);
        PlayQueueController service = AlarmSettingMainActivity.getCurrentDevice();
        if (service != null) {
            service.getAlarmQueue(new AlarmContextCallback(this));
        } else {
            // With no device there is nothing to load, so the wait message is removed after 500
            // ms.
            handler.postDelayed(new HideLoadingTask(this), 500L);
        }
    }

    @Override
    public final void update(Observable observable, Object o) {
        // Only alarm-main-changed events trigger a reload; other notifications are ignored.
        if (o instanceof PlayerEvent
                && ((PlayerEvent) o).getType() == PlayerEventType.TYPE_ALARM_MAIN_CHANGED) {
            PlayQueueController service = AlarmSettingMainActivity.getCurrentDevice();
            // Unlike applyTheme, a reload does not show the wait message first.
            if (service != null) {
                service.getAlarmQueue(new AlarmContextCallback(this));
            } else {
                handler.postDelayed(new HideLoadingTask(this), 500L);
            }
        }
    }

    // returns the first clock tag not used by any of the alarms, else the first tag
    static String findFreeClockTag(AlarmListFragment fragment, List list) {
        String freeTag = fragment.clockIcons[0];
        // Example: if the alarms are named clock_1 and clock_3, the result is clock_2. If all four
        // names are in use, no loop finds a free one and clock_1 is returned.
        for (int j = 0; j < fragment.clockIcons.length; j++) {
            boolean used = false;
            String tag = fragment.clockIcons[j];
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                AlarmClockEntry alarm = (AlarmClockEntry) iterator.next();
                // The match against the alarm's name is exact and case-sensitive.
                if (!alarm.getName().equals(tag))
                    continue;
                used = true;
                break;
            }

            if (!used) {
                freeTag = tag;
                break;
            }
        }
        return freeTag;
    }

    /**
     * Lets callbacks in this package schedule the same 500 ms hide that applyTheme uses.
     */
    static void postHideLoading(AlarmListFragment fragment) {
        fragment.handler.postDelayed(new HideLoadingTask(fragment), 500L);
    }

    @Override
    public final void setupListeners() {
        // Touches on the background and on the list both collapse expanded rows, and both
        // listeners report the touch as consumed.
        rootView4.setOnTouchListener(new AlarmListTouchListener(this));
        moreButton.setOnClickListener(new AlarmAddClickListener(this));
        alarmList.setOnTouchListener(new AlarmListScrollListener(this));
        alarmList.setOnItemClickListener(new AlarmItemClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This registration is removed again in onDestroy, so the fragment receives events only
        // while it exists.
        PlayerNotifier.getInstance().addObserver(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle bundle) {
        // The view is kept between calls; on recreation it is first removed from its old parent,
        // because a View cannot have two parents.
        if (rootView4 == null) {
            rootView4 = inflater.inflate(R.layout.set_alarm_main, null);
        } else {
            ViewGroup oldParent = (ViewGroup) rootView4.getParent();
            if (oldParent != null)
                oldParent.removeView(rootView4);
        }
        // The order matters: the listeners and the theme use views found in setupViews, and
        // applyTheme starts the load.
        setupViews();
        setupListeners();
        applyTheme();
        return rootView4;
    }

    @Override
    public final void onDestroy() {
        PlayerNotifier.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Expanded rows close when the screen pauses.
        if (adapter != null)
            adapter.collapseItems();
        super.onPause();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rows also collapse when the fragment becomes hidden, for example in a pager.
        if (!isVisibleToUser && adapter != null)
            adapter.collapseItems();
    }

}
