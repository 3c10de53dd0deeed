/*
 * Shows the Douban channel page: a sign-in row with the user's name and icon, and a list of
 * channel groups. When the activity is created it shows a wait message, schedules its dismissal
 * after 25 seconds and asks QueueFetcher for the device queue. LoginCallback receives the result
 * and posts UserInfoUpdater on the shared handler, which fills the user row and the grouped list.
 * A tap on a group item either picks an alarm source or starts playback, and selecting an item
 * opens its menu. The package-private fields are read and written directly by those helper
 * classes.
 */
package com.galsaza.view.pagesmsccontent.detail;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.douban.ChannelGroupAdapter;
import com.galsaza.action.douban.QueueFetcher;
import com.galsaza.action.douban.QueueListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import config.ThemeColors;

public final class DoubanFragment extends DetailBaseFragment {

    private LinearLayout loginLayout;
    View contentView;
    Button backButton;
    Button moreButton;
    ListView listView;
    ChannelGroupAdapter adapter;
    TextView titleView;

    /**
     * UserInfoUpdater dereferences this when the queue result arrives, so setSelectedItem must run
     * before then.
     */
    org.teleal.cling.support.c.a.b.d.SourceItemDouban selectedItem;
    String selectedId;

    ImageView userIcon;
    TextView userNameView;

    /**
     * Created with the fragment, so it posts to the looper of the thread that built it.
     * WaitDismissTask, LoginCallback and the hide-event refresh all share it, and LoginCallback
     * clears every pending message on it.
     */
    Handler handler;
    String selectedName;
    String selectedIcon;
    private Resources resources;

    final QueueListener loginCallback;

    public DoubanFragment() {
        titleView = null;
        selectedItem = null;
        selectedId = null;
        loginLayout = null;
        userIcon = null;
        userNameView = null;
        handler = new Handler();
        selectedName = "";
        selectedIcon = "";
        resources = null;
        loginCallback = new LoginCallback(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // Inflated without a parent. initViews must run before bindListeners and the color call,
        // because both use the views and the adapter that initViews assigns.
        contentView = layoutinflater.inflate(R.layout.frag_menu_douban, null);
        initViews();
        bindListeners();
        userNameView.setTextColor(ThemeColors.textColor);
        return contentView;
    }

    @Override
    public final void applyTheme() {
        userNameView.setTextColor(ThemeColors.textColor);
    }

    @Override
    public final void bindListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        loginLayout.setOnClickListener(new MusicSelectClickListener(this));
        adapter.groupListener = new ItemClickListener(this);
        adapter.songListener = new SelectListener(this);
    }

    /**
     * Makes the tapped item the alarm source: a KeyValueItem keyed "Douban" and titled with the
     * item's name goes to PlayerNotifier, then the host activity finishes. The cast assumes the
     * host is AlarmMusicSelectActivity; in the shown code it is called only in alarm mode.
     */
    static void selectAlarmItem(DoubanFragment fragment, org.teleal.cling.support.c.a.b.d.SourceItemDouban item) {
        KeyValueItem kv = new KeyValueItem("Douban", null);
        kv.setTitle(item.name);
        AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) fragment.getActivity();
        PlayerNotifier.getInstance().alarmContextChanged(kv);
        activity.finish();
    }

    /**
     * Opens the bottom play panel only when the fragment is attached to a
     * MusicContentPagersActivity; a null or different activity is ignored.
     */
    static void expandPlayPanel(DoubanFragment fragment) {
        FragmentActivity fa = fragment.getActivity();
        if (fa != null && (fa instanceof MusicContentPagersActivity)) {
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) fa, true);
        }
    }

    /**
     * Remembers the item's name and picture address on the fragment, then builds the items-dialog
     * context. The name goes into both name and extraA, the picture into tag and "Douban" into
     * extraB, with counters and times zeroed and the entry marked selected.
     */
    static void showItemMenu(DoubanFragment fragment, org.teleal.cling.support.c.a.b.d.SourceItemDouban item) {
        fragment.selectedName = item.name;
        fragment.selectedIcon = item.picUrl;
        ActivityContext activitycontext = new ActivityContext();
        activitycontext.activity = fragment.getActivity();
        activitycontext.view = fragment.contentView;
        activitycontext.lastTime = 0L;
        activitycontext.description = "";
        activitycontext.name = fragment.selectedName;
        activitycontext.state = 0;
        activitycontext.flags = 0;
        activitycontext.tag = fragment.selectedIcon;
        activitycontext.songs = null;
        activitycontext.extraA = fragment.selectedName;
        activitycontext.extraB = "Douban";
        activitycontext.subtitle = "";
        activitycontext.extraC = "";
        activitycontext.selected = true;
        fragment.showItemsDialog(activitycontext);
    }

    // Collects the Douban items into groups whose members share the same group key.
    static List groupBySource(org.teleal.cling.support.c.a.b.d.SourceItemGroup results) {
        // Groups keep the order in which their first member appears. Example: items A (group x), B
        // (group y), C (group x) give [[A, C], [B]]. A null argument yields an empty list.
        List list = new ArrayList();
        if (results != null) {
            for (int index = 0; index < results.items.size(); index++) {
                // Only entries whose source equals "Douban" are grouped. All others are dropped.
                if (results.items.get(index).source.equals("Douban")) {
                    org.teleal.cling.support.c.a.b.d.SourceItemDouban item = (org.teleal.cling.support.c.a.b.d.SourceItemDouban) results.items.get(index);
                    // Linear search over the existing groups, comparing against each group's first
                    // item; j stops at the matching index, or at list.size() when nothing matches.
                    int j = 0;
                    do {
                        if (j >= list.size()) {
                            break;
                        }
                        if (((org.teleal.cling.support.c.a.b.d.SourceItemGroup) list.get(j)).items.size() > 0
                                && item.groupName.equals(((org.teleal.cling.support.c.a.b.d.SourceItemDouban) ((org.teleal.cling.support.c.a.b.d.SourceItemGroup) list.get(j)).items.get(0)).groupName)) {
                            ((org.teleal.cling.support.c.a.b.d.SourceItemGroup) list.get(j)).items.add(item);
                            break;
                        }
                        j++;
                    } while (true);
                    // No group matched, so the item starts a new one-member group at the end of
                    // the list.
                    if (j >= list.size()) {
                        org.teleal.cling.support.c.a.b.d.SourceItemGroup group = new org.teleal.cling.support.c.a.b.d.SourceItemGroup();
                        group.items.add(item);
                        list.add(group);
                    }
                }
            }
        }
        return list;
    }

    public final void setSelectedItem(org.teleal.cling.support.c.a.b.d.SourceItemDouban item) {
        selectedItem = item;
    }

    @Override
    public final void initViews() {
        loginLayout = (LinearLayout) contentView.findViewById(R.id.vlayoutSignIn);
        backButton = (Button) contentView.findViewById(R.id.vback);
        moreButton = (Button) contentView.findViewById(R.id.vmore);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        userIcon = (ImageView) contentView.findViewById(R.id.vUserIcon);
        userNameView = (TextView) contentView.findViewById(R.id.vtv_curr_user);
        listView = (ListView) contentView.findViewById(R.id.vlist);
        moreButton.setVisibility(View.INVISIBLE);
        style(contentView);
        titleView.setText(getString(R.string.title_douban).toUpperCase());
        loginLayout.setVisibility(View.VISIBLE);
        adapter = new ChannelGroupAdapter(getActivity());
        // The adapter is locked whenever alarmMode is set. It is attached to the list while still
        // empty, until UserInfoUpdater supplies groups.
        adapter.setLocked(alarmMode);
        listView.setAdapter(adapter);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
        // Posting the 25-second (25000 ms) dismissal before the fetch lets LoginCallback cancel it
        // however quickly the result arrives.
        handler.postDelayed(new WaitDismissTask(this), 25000L);
        // Alarm mode queries the selected device, otherwise the active device; its uuid is read
        // directly, so that device must be non-null.
        new QueueFetcher().fetchQueue((alarmMode ? WAApplication.instance.selectedDevice : WAApplication.instance.activeDevice).uuid, loginCallback);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        resources = WAApplication.instance.getResources();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
        if (data instanceof MenuEvent) {
            MenuEvent menuevent = (MenuEvent) data;
            // A hide event schedules RefreshPoster, which posts AdapterRefresher in turn, so the
            // list redraw runs two message-loop turns later. Without a handler the event is
            // ignored.
            if (menuevent.getType() == EventType.TYPE_FRAGMENT_HIDE && handler != null) {
                handler.post(new RefreshPoster(this));
            }
        }
    }
}
