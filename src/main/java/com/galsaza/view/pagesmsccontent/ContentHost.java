/*
 * Shows the speaker list as a drag-sort list in which dropping one row on another regroups
 * devices: a slave moves to another master, a master joins another group, or a device dropped on
 * an "end release" row leaves its group. PlaybackNotifier and EventNotifier events arrive in
 * update, which posts runnables on the fragment's Handler to rebuild the list, relabel the
 * play-all bar or refresh one visible row. The drag handlers take a bToDeviceConfig flag: false
 * only writes the release hint and guide line, while true starts the network change, shows a wait
 * message, rewrites the local rows, re-sorts them through the adapter and starts a Timer task that
 * polls the result. Static flags such as groupOperating, pendingSlaveSync and pendingMasterSync
 * carry state between those tasks and update.
 */
package com.galsaza.view.pagesmsccontent;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.views.view.dslv.DragLineView;
import com.views.view.dslv.DragSortListView;
import com.views.view.dslv.FloatViewManager;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.AppStatus;
import com.galsaza.action.MultiroomApi;
import com.galsaza.action.WlanConnector;
import com.galsaza.action.PrivacyPolicy;
import com.galsaza.adapter.ListItemHolder;
import com.galsaza.adapter.SortViewAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceListManager;
import com.galsaza.model.DeviceProperty;
import com.galsaza.model.event.MenuModel;
import com.galsaza.model.event2.Action;
import com.galsaza.model.event2.Event;
import com.galsaza.model.event2.EventNotifier;
import com.galsaza.model.event2.EventTag;
import com.galsaza.model.n.PlaybackEvent;
import com.galsaza.model.n.PlaybackNotifier;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;
import com.ixbenix.util.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;

/**
 * Lint's NewApi check is turned off for the whole class, so calls such as View.setBackground in
 * applyTheme are not flagged; only setThumbTintList in onBroadcastAction has its own SDK_INT
 * guard.
 */
@SuppressLint("NewApi")
public class ContentHost extends BaseMenuFragment implements Observer {
    private static String TAG = "FragMenuContentRT";

    /**
     * Master uuid to display name, filled by collectMasterNames. Being static it outlives any one
     * fragment; collectMasterNames only puts, so a master from an earlier list keeps its entry and
     * a repeated uuid takes the newer name.
     */
    public static Map<String, String> masterNames = new HashMap();
    /**
     * Cleared by exitGroup when a release starts and set by update when an Action_Slave_Removed
     * event arrives while groupOperating is true, so it tells whether such an event came during
     * the current group change.
     */
    public static boolean pendingSlaveSync = false;
    /**
     * Same pattern as pendingSlaveSync, but update sets it for Action_Device_Added events.
     */
    public static boolean pendingMasterSync = false;
    /**
     * Set by exitGroup when devices are actually released; while it is true ensureDevicesReady
     * does nothing and update records the pending flags above.
     */
    public static boolean groupOperating = false;
    public static boolean dragMoveDone = false;
    public static boolean dragNoMove = false;
    /** True while a row volume slider is being dragged (VolumeChangeListener). */
    public static boolean isVolumeDragging = false;
    /**
     * Set by exitGroup when one slave is released from its master: sourceUuid gets the master's
     * uuid, targetUuid the released device's. Whole-group releases leave both unchanged.
     */
    public static String sourceUuid = "";
    public static String targetUuid = "";
    private static boolean firstRun = true;

    /**
     * Created in setupViews and set as the list's adapter; besides holding the rows it sorts
     * device lists (sortDevices), exposes the current rows (deviceList) and updates single row
     * views for onBroadcastAction.
     */
    SortViewAdapter adapter;

    @Override
    protected final int getLayoutResId() { return R.layout.frag_menu_content_right; }

    Button backButton;
    Button moreButton;
    Button addButton;
    TextView titleView;
    /**
     * Volume row icons, loaded by name on the first volume event that reaches a row with a volume
     * bar and then reused for every row.
     */
    Drawable mutedIcon;
    Drawable volumeIcon;
    View rootView;
    DragSortListView listView;
    DragLineView dragLineView;
    View headerView;
    TextView pauseAllView;
    private ImageView knowImage = null;
    private RelativeLayout firstStartLayout = null;
    /**
     * The row currently being dragged; the drag handlers read its slaveRole, maskState, router and
     * uuid to decide what a drop means, and do nothing while it is null.
     */
    DeviceItem dragItem;
    /**
     * Loaded once in onCreate. updateDragLine and the drag views tell the three cases apart with
     * equals, so the three texts have to differ; releaseSyncMsg is also used as a format string
     * that receives the target master's name.
     */
    String releaseCancelMsg;
    String releaseSyncMsg;
    String releaseAsyncMsg;
    private RelativeLayout newUpdateLayout = null;

    /**
     * new Handler() binds to the Looper of the thread that constructs the fragment; update posts
     * its list and label work here rather than touching views from the notifier's thread.
     */
    Handler handler = new Handler();
    private FloatViewManager floatManager;
    int pendingIndex = -1;
    /**
     * Rows in list order: drag handlers index it with the drop position, so it has to match the
     * rows on screen. exitGroup works on copy() results of its entries, while applyMasterJoin and
     * applySlaveDrag edit its entries in place before re-sorting.
     */
    DeviceItem[] deviceItems = null;
    Resources resources = null;
    boolean dragInProgress = false;
    boolean busy = false;
    private boolean paused = false;
    private Object lock = new Object();
    /**
     * Drag settings read in setupViews and passed to the FloatViewManager and the list; changing
     * them later has no effect on an already set up list, and none of them applies when
     * RuntimeConfig.dragDisabled is set.
     */
    public int sortMode = 2;
    public boolean floatVisible = false;
    public int removeMode = 1;
    public boolean sortEnabled = true;
    public boolean dragEnabled = true;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls; a reused view is first detached
        // from its old parent, because a View that still has a parent cannot be added to another
        // container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_menu_content_right, null);
        }else
        {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // setupListeners and applyTheme use the views that setupViews looks up, so this order must
        // stay; all three run again on every call, including when rootView is reused.
        setupViews();
        setupListeners();
        applyTheme();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean bSwitch = MenuModel.getInstance().getSourceState().isReady();
        if(handler!=null)
        {
            // isReady is true while a speaker plays: the bar then offers Pause all, else Play all.
            handler.post(new PlayAllTextTask(this,!bSwitch));
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // While WAApplication.instance.isConnected is true, resuming this page finishes the
        // activity, closes the app's resources and exits instead of refreshing.
        if (WAApplication.instance.isConnected) {
            if(getActivity()!=null){
                getActivity().finish();
            }
            WAApplication.instance.closeResources();
            WAApplication.instance.exitApp();
        } else {
            // Posted rather than run inline, so the list rebuild happens after onResume returns.
            if(handler!=null)	handler.post(new RefreshDeviceListRunnable(this));
        }
    }

    /**
     * Uses this.resources, which onCreate sets, so it must run after onCreate; the fragment
     * lifecycle calls onCreate before onCreateView.
     */
    @Override
    public final void setupViews() {
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
        this.backButton = ((Button) this.rootView.findViewById(R.id.vback));
        this.headerView = this.rootView.findViewById(R.id.vheader);
        this.newUpdateLayout = ((RelativeLayout) this.rootView.findViewById(R.id.new_update));
        if (this.newUpdateLayout != null) {
            this.newUpdateLayout.setVisibility(View.GONE);
        }
        this.moreButton = ((Button) this.rootView.findViewById(R.id.vmore));
        this.addButton = ((Button) this.rootView.findViewById(R.id.vadd));
        this.pauseAllView = ((TextView) this.rootView.findViewById(R.id.vpauseall));
        this.knowImage = ((ImageView) this.rootView.findViewById(R.id.vimg_know));
        this.firstStartLayout = ((RelativeLayout) this.rootView.findViewById(R.id.vfirst_start_layout));
        // This background is set before applyTheme, which overwrites it in every one of its
        // branches.
        this.pauseAllView.setVisibility(View.VISIBLE);
        this.pauseAllView.setBackgroundColor(getResources().getColor(R.color.bg_theme));
        this.titleView.setText(this.resources.getString(R.string.title_device_chooser).toUpperCase());
        this.moreButton.setVisibility(View.VISIBLE);
        this.dragLineView = ((DragLineView) this.rootView.findViewById(R.id.vdslv_lines));
        this.listView = ((DragSortListView) this.rootView.findViewById(R.id.vdslv));

        FloatViewManager floatManager;
        // With drag disabled no FloatViewManager is made here, the list gets no touch listener,
        // and the sortMode, floatVisible, removeMode, sortEnabled and dragEnabled fields are not
        // applied.
        if(RuntimeConfig.dragDisabled)
        {
            listView.setDragEnabled(false);
        }else{
            // The same manager object becomes both the list's float view manager and its touch
            // listener, so its gesture handling sees the list's touch events.
            floatManager = new ListDragFloatView(this,this.listView,this.listView);
            this.floatManager = floatManager;
            floatManager.initDragHandle();
            floatManager.initFloatView();
            floatManager.initGestures();
            floatManager.setFloatVisible(this.floatVisible);
            floatManager.setSortEnabled(this.sortEnabled);
            floatManager.setSortMode(this.sortMode);
            floatManager.setRemoveMode(this.removeMode);
            floatManager.setBackgroundColor(-16777216);
            floatManager.setClickListener(new TapClickListener(this));
            this.listView.setFloatViewManager(this.floatManager);
            this.listView.setOnTouchListener(this.floatManager);
            this.listView.setDragEnabled(this.dragEnabled);
        }

        this.listView.setSwitchItemNow(false);
        // setPadding takes pixels, so this padding does not scale with screen density.
        listView.setPadding(10, 10, 10, 10);
        // A new adapter, holding this fragment, replaces any earlier one on each setupViews call.
        this.adapter = new SortViewAdapter(getActivity(), this);
        this.listView.setAdapter(this.adapter);
        // Needs listView and the first-start views found above, since it toggles their visibility
        // and enabled state.
        this.updateFirstStartState();

        // The privacy policy page stays until accepted (AcceptClickListener stores the consent).
        if (!PrivacyPolicy.hasAgreed() && getActivity() != null) {
            startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
        }
    }

    /**
     * Adds each master row's uuid and name to masterNames. Rows that are null, have a null uuid,
     * carry one of the two "end release" placeholder uuids, or whose slaveRole is not "master" are
     * skipped. Example: rows [A master "Kitchen", B slave of A, end release] add only A →
     * "Kitchen".
     */
    public static void collectMasterNames(List<DeviceItem> data) {
        for (int i = 0; i < data.size(); ++i) {
            DeviceItem item = data.get(i);
            if (((item == null || item.uuid == null)) || (item.uuid.equals("end release remain uuid")) || (item.uuid.equals("end release first uuid"))
                    || (!item.slaveRole.equals("master"))) continue;
            masterNames.put(item.uuid, item.name);
        }
    }

    /**
     * Releases devices from a group. With wholeGroup it releases every slave of master item;
     * otherwise only item, and only when fromMaster is given. The list first shows the predicted
     * layout with released devices as lone masters, then kickoutSlave calls go out and
     * scheduleListRefresh starts the polling. A master without slaves needs no network call, so
     * the drag is simply ended and the list refreshed.
     */
    private void exitGroup(boolean wholeGroup, DeviceItem item, DeviceItem fromMaster) {
        DebugLog.log("doExitGroup");
        if (wholeGroup && MultiRoomDeviceStore.getInstance().getDevicesByOwner(item.uuid).size() == 0) {
            dragInProgress = false;
            if (handler != null) handler.post(new RefreshDeviceListRunnable(this));
        } else {
            // Marks a group change as running and clears both pending flags, so update can record
            // removal and add events that arrive from now on.
            groupOperating = true;
            pendingSlaveSync = false;
            pendingMasterSync = false;
            // Stays empty when wholeGroup is false and fromMaster is null; the list is then still
            // redrawn from copies but no device is contacted.
            List leaving = new ArrayList<>();
            if (wholeGroup) {
                leaving.addAll(MultiRoomDeviceStore.getInstance().getDevicesByOwner(item.uuid));
            } else if (fromMaster != null) {
                leaving.addAll(Arrays.asList(new DeviceItem[]{item}));
            }
            // The predicted roles are written on the objects copy() returns, and the redraw uses
            // those objects.
            List<DeviceItem> copies = new ArrayList<>();
            for (int i = 0; i < deviceItems.length; i++) {
                copies.add(deviceItems[i].copy());
            }
            // every leaving device becomes a master of its own placeholder group
            for (int i = 0; i < leaving.size(); i++) {
                for (int j = 0; j < copies.size(); j++) {
                    DeviceItem copy = copies.get(j);
                    if (copy.uuid.equals(((DeviceItem) leaving.get(i)).uuid)) {
                        copy.slaveRole = "master";
                        // A distinct router value per row position: at time t = 1000 with j = 3 it
                        // becomes "1000pos3" with alias "RouterAlias3".
                        copy.router = System.currentTimeMillis() + "pos" + j;
                        copy.routerAlias = "RouterAlias" + j;
                    }
                }
            }
            List<DeviceItem> data = adapter.sortDevices(copies);
            if (handler != null) {
                handler.post(new RefreshListRunnable(this, data));
                WAApplication.instance.isFirstRun = false;
                if (wholeGroup) {
                    // The slave list is read again from MultiRoomDeviceStore. Each slave is kicked
                    // out through the master's IP and removed by its uuid from the DLNA provider
                    // list, the UPnP device list and the session cache.
                    List<DeviceItem> slaves = MultiRoomDeviceStore.getInstance().getDevicesByOwner(item.uuid);
                    for (DeviceItem slave : slaves) {
                        MultiroomApi.kickoutSlave(item.ip, slave.ip);
                        DlnaServiceManager.getInstance().removeProvider(slave.uuid);
                        UpnpDeviceManager.getInstance().removeDevice(slave.uuid);
                        WAApplication.sessionCache.remove(slave.uuid);
                    }
                    // The true flag here, false for a single released slave, goes on to
                    // PlayStatusTimerTask as bToDeviceConfig.
                    scheduleListRefresh(slaves, true);
                } else if (fromMaster != null) {
                    MultiroomApi.kickoutSlave(fromMaster.ip, item.ip);
                    sourceUuid = fromMaster.uuid;
                    targetUuid = item.uuid;
                    scheduleListRefresh(Arrays.asList(new DeviceItem[]{item}), false);
                }
            }
        }
    }

    /**
     * Shows the wait message, then polls with a PlayStatusTimerTask: the first run is 3000 ms
     * after scheduling and later runs every 2000 ms. java.util.Timer runs tasks on its own
     * background thread; the task is handed the Timer itself and the start time k.
     */
    private void scheduleListRefresh(List<DeviceItem> data, boolean bToDeviceConfig) {
        String msg = resources.getString(R.string.pleasewait);
        WAApplication.instance.showMessageOnUi(getActivity(), true, msg);
        long k = System.currentTimeMillis();
        Timer t = new Timer();
        t.scheduleAtFixedRate(new PlayStatusTimerTask(this,k,t,bToDeviceConfig,data), 3000, 2000);
    }
    /**
     * Returns the first child of the visible row whose ListItemHolder label equals uuid, or null.
     * getChildAt counts from the first visible row, hence i - firstPos; the scan runs upward from
     * the row before the last visible one, e.g. with visible positions 5 to 9 it tries 8, 7, 6, 5,
     * i.e. children 3 to 0. Any exception on a row, such as a missing holder, just skips that row.
     */
    private ViewGroup findItemView(String uuid) {
        int firstPos = listView.getFirstVisiblePosition();
        int lastPos = listView.getLastVisiblePosition();

        for (int i = lastPos - 1; i >= firstPos; i--) {
            try {
                ViewGroup vg = (ViewGroup) listView.getChildAt(i - firstPos);
                if (vg != null) {
                    vg = (ViewGroup) vg.getChildAt(0);
                    if (vg != null) {
                        ListItemHolder holder = (ListItemHolder) vg.getTag();
                        if (holder.label.equals(uuid)) {
                            return vg;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Starts moving master fromItem into toItem's group: after the wait message it asks toItem for
     * its network info, and WlanConnectCallback, holding both devices, carries the change on when
     * the answer comes.
     */
    private void startWpsServer(DeviceItem fromItem, DeviceItem toItem) {
        DebugLog.log("doStartWPSServer fromItem=" + fromItem.name + "   toItem=" + toItem.name);
        String msg = resources.getString(R.string.pleasewait);
        WAApplication.instance.showMessageOnUi(getActivity(), true, msg);
        MultiroomApi.getNetwork(toItem, new WlanConnectCallback(this,toItem,fromItem));
    }

    /**
     * During a group change it does nothing. With no UPnP devices it clears the selected uuid and
     * starts a DeviceDiscoveryThread. With devices but no active device, it starts playback on the
     * first master row in adapter order that UpnpDeviceManager, DeviceListManager and
     * DlnaServiceManager all know and whose devStatus.build does not contain "backup" in any
     * letter case.
     */
    public final void ensureDevicesReady() {
        if (!groupOperating) {
            if (!UpnpDeviceManager.getInstance().hasDevices()) {
                MenuModel.getInstance().setUuid((String) null);
                new DeviceDiscoveryThread(this).start();
            } else if ((WAApplication.instance.activeDevice == null) && (UpnpDeviceManager.getInstance().hasDevices())) {
                List<DeviceItem> data = adapter.deviceList;
                if ((data != null) && (data.size() > 0)) {
                    for (int i = 0; i < data.size(); ++i) {
                        DeviceItem item = data.get(i);
                        if (item.slaveRole.equals("master")) {
                            DeviceItem devMaster = UpnpDeviceManager.getInstance().getDevice(item.uuid);
                            if ((devMaster != null) && (devMaster.uuid != null) && (DeviceListManager.getInstance().findDeviceByName(devMaster.uuid) != null) && (DlnaServiceManager.getInstance().getProvider(devMaster.uuid) != null)) {
                                DeviceProperty devStatus = item.devStatus;
                                // item.devStatus is read without a null check, so master rows
                                // reaching this point need one; a null build counts as not backup.
                                boolean backupDev = devStatus.build != null && devStatus.build.toLowerCase().contains("backup");
                                if (!backupDev) {
                                    adapter.startPlayback(devMaster, false, false);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if (data != null) {
            if (data instanceof PlaybackEvent) {
                PlaybackEvent evt = (PlaybackEvent) data;
                // isPlayAll decides the flag handed to PlayAllTextTask; the same task is also
                // posted from onActivityCreated, postPlayState and onPlayStateToggled.
                if (evt.isPlayAll()) {
                    if (handler != null) handler.post(new PlayAllTextTask(this,true));
                } else {
                    if (handler != null) handler.post(new PlayAllTextTask(this,false));
                }
            }
            if (data instanceof Event) {
                Event event = (Event) data;
                Action action = event.getAction();
                if (action.name.equals("Action_Slave_Added") || action.name.equals("Action_Device_Added")) {
                    // A released slave comes back as a device of its own (see PlayStatusTimerTask).
                    if (groupOperating && action.name.equals("Action_Device_Added")) pendingMasterSync = true;
                    // No redraw while dragInProgress is true, which covers the drag itself and the
                    // group change it started, so the predicted layout on screen is not redrawn
                    // under it.
                    if (!dragInProgress) {
                        if (handler != null) handler.post(new RefreshDeviceListRunnable(this));
                    }
                } else if (action.name.equals("Action_Slave_Removed") || action.name.equals("Action_Device_Removed")) {
                    // Mirrors the add case: a slave removal during a group change is recorded in
                    // pendingSlaveSync, and the list is redrawn only when no drag is in progress.
                    if (groupOperating && action.name.equals("Action_Slave_Removed")) pendingSlaveSync = true;
                    if (!dragInProgress) {
                        if(handler!=null)handler.post(new RefreshDeviceListRunnable(this));
                    }
                } else if (action.name.equals("Update_Firmware_Fabriq") || action.name.equals("hide_group_devices_status")
                        || action.name.equalsIgnoreCase("Action_Update_DragUI_Group_Volume")) {
                } else if (action.name.equals("Action_Device__Update_Status")) {
                    // Posts NotifyAdapterRunnable with no uuid lookup, unlike the DragUI actions
                    // below.
                    if(handler!=null)handler.post(new NotifyAdapterRunnable(this));
                } else if (action.name.equals("Action_Update_DragUI_All") || action.name.equals("Action_Update_DragUI_Volume") || action.name.equals("Action_Update_DragUI_Version") || action.name.equals("Action_Update_DragUI_Battery") || action.name.equals("Action_Update_DragUI_AlbumInfo")
                        || action.name.equals("Action_Update_DragUI_Channel")) {
                    // For these actions the event data is an EventTag whose name holds the device
                    // uuid; events with a null or empty uuid are dropped, others are handed with
                    // the tag and action to UpdateVisibleItemRunnable.
                    EventTag event2 = (EventTag) event.getData();
                    String uuid = event2.name;
                    if (uuid != null && uuid.length() > 0) {
                        if(handler!=null) handler.post(new UpdateVisibleItemRunnable(this,uuid,event2,action));
                    }
                }
            }
        }
    }

    /**
     * Applies one row update chosen by action name; nothing happens while adapter is null, and
     * names not listed fall back to the AlbumInfo update. For volume on a metered network the
     * adapter's updateVolume is used; otherwise the new level comes from event2.lock, which must
     * hold an Integer, e.g. 0 sets the muted icon and grey thumb and 35 sets the normal icon and
     * thumb.
     */
    public final void onBroadcastAction(EventTag event2, String name, ListItemHolder vh, DeviceItem item) {
        Log.i("M23", "in   broaAction");
        if (adapter != null) {
            if (name.equals("Action_Update_DragUI_All")) {
                adapter.updateHoverViewInfos(vh, item, false);
            } else if (name.equals("Action_Update_DragUI_AlbumInfo")) {
                adapter.updateHoverViewInfos(vh, item, true);
            } else if (name.equals("Action_Update_DragUI_Volume")) {
                if (WAApplication.instance.isNetworkMetered) {
                    adapter.updateVolume(vh, item);
                } else {
                    int volume = (Integer) (event2.lock);
                    if (vh.volumeBar != null) {
                        if (mutedIcon == null) {
                            mutedIcon = DrawableLoader.getDrawableByName("devicemanage_devicelist_fabriq_002");
                        }
                        if (volumeIcon == null) {
                            volumeIcon = DrawableLoader.getDrawableByName("devicemanage_devicelist_fabr002");
                        }
                        if (vh.volumeIcon != null) {
                            if (volume > 0) {
                                // Thumb tinting needs API 21; older devices only get the icon
                                // change.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    vh.volumeBar.setThumbTintList(buildColorStateList(false));
                                }
                                if (volumeIcon != null) {
                                    vh.volumeIcon.setImageDrawable(volumeIcon);
                                }
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    vh.volumeBar.setThumbTintList(buildColorStateList(true));
                                }
                                if (mutedIcon != null) {
                                    vh.volumeIcon.setImageDrawable(mutedIcon);
                                }
                            }
                        }
                        // While the user holds the slider its progress is left alone, so an
                        // incoming value does not move the thumb under the finger.
                        if (!vh.volumeBar.isPressed()) {
                            vh.volumeBar.setProgress(volume);
                        }
                    }
                }

            } else if (name.equals("Action_Update_DragUI_Version")) {
                SortViewAdapter.updateFirmwareIcon(vh, item);
            } else if (name.equals("Action_Update_DragUI_Battery")) {
                adapter.updateBattery(vh, item);
            } else if (name.equals("Action_Update_DragUI_Channel")) {
                adapter.updateHoverViewChannelInfos(vh, item);
            } else {
                adapter.updateHoverViewInfos(vh, item, true);
            }
        }
    }

    /**
     * Package-level entry that lets helper classes post the play-all label task through this
     * fragment's handler.
     */
    static void postPlayState(ContentHost host, boolean playing) {
        if (host.handler != null) {
            host.handler.post(new PlayAllTextTask(host, playing));
        }
    }

    /**
     * Clears dragInProgress first, then acts only if the dragged item is a slave or its IP differs
     * from the fixed address compared here. A masked item dropped on a master or on an unmasked
     * slave gets the sync hint and, on commit, a maskSlave call plus applySlaveDrag; an unmasked
     * item dropped on an end release row gets the async hint and an unmaskSlave call. Other drops
     * keep the cancel hint.
     */
    static void handleDragItemWithNoneAP(ContentHost host, int to, boolean bToDeviceConfig) {
        DebugLog.log("handleDragItemWithNoneAP");
        host.dragInProgress = false;
        try {
            if (host.dragItem != null && (host.dragItem.slaveRole.equals("slave") || !host.dragItem.ip.equals("10.10.10.254"))) {
                String dragItemRouter = host.dragItem.router;
                // without a known router, fall back to the device reachable at the AP address
                if (TextUtils.isEmpty(dragItemRouter)) {
                    // The map's iteration order decides which uuid wins if several map to that
                    // address.
                    for (Map.Entry<String, String> entry : UpnpDeviceManager.uuidToIp.entrySet()) {
                        if (entry.getValue() != null && entry.getValue().equals("10.10.10.254")) {
                            dragItemRouter = entry.getKey();
                            break;
                        }
                    }
                }
                DeviceItem toItem = host.deviceItems[to];
                DeviceItem master = UpnpDeviceManager.getInstance().getDevice(dragItemRouter);
                // master has to exist: a null lookup throws here and the catch below ends the
                // handling silently. The hint names this master, the dragged item's current one,
                // not the drop target.
                String toMasterName = master.name;
                String toMasterUUID = master.uuid;
                String msg = host.releaseCancelMsg;
                if (host.dragItem.maskState.equals("mask")) {
                    if (toItem.slaveRole.equals("master")) {
                        msg = host.releaseSyncMsg;
                        if (bToDeviceConfig) {
                            host.dragInProgress = true;
                            DeviceItem item = host.dragItem;
                            MultiroomApi.maskSlave(master.ip, item.ip);
                            host.applySlaveDrag(item, master, false);
                        }
                    } else if (toItem.slaveRole.equals("slave") && toItem.maskState.equals("unmask")) {
                        msg = host.releaseSyncMsg;
                        if (bToDeviceConfig) {
                            host.dragInProgress = true;
                            DeviceItem item = host.dragItem;
                            MultiroomApi.maskSlave(master.ip, item.ip);
                            host.applySlaveDrag(item, master, false);
                        }
                    }
                } else if (host.dragItem.maskState.equals("unmask")) {
                    Log.v("dragdrop", "from unmask --->" + toItem.slaveRole);
                    if (toItem.slaveRole.equals("end release")) {
                        msg = host.releaseAsyncMsg;
                        if (bToDeviceConfig) {
                            host.dragInProgress = true;
                            DeviceItem item = host.dragItem;
                            MultiroomApi.unmaskSlave(master.ip, item.ip);
                            host.applySlaveDrag(item, master, true);
                        }
                    }
                }
                // Only the preview path draws the hint and guide line; the commit path draws
                // neither.
                if (!bToDeviceConfig) {
                    if (RuntimeConfig.varoStyle) {
                        host.updateVaroDragView(msg, toMasterName);
                    } else {
                        host.updateDragView(msg, toMasterName);
                    }
                    host.updateDragLine(to, msg, toMasterName, toMasterUUID);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Marks item as a slave of master in deviceItems (first matching uuid only), redraws the
     * sorted list and polls with a SyncTimerTask first after 3000 ms and then every 5000 ms.
     * Without a handler the entry is still changed but no redraw or timer follows.
     */
    static void applyMasterJoin(ContentHost host, DeviceItem item, DeviceItem master) {
        int i = 0;
        String msg = host.resources.getString(R.string.pleasewait);
        WAApplication.instance.showMessageOnUi(host.getActivity(), true, msg);
        WAApplication.instance.isFirstRun = false;
        Log.v("toPosition", item.router + " ====" + master.uuid);
        for (; i < host.deviceItems.length; i++) {
            if (host.deviceItems[i].uuid.equals(item.uuid)) {
                host.deviceItems[i].slaveRole = "slave";
                host.deviceItems[i].router = master.uuid;
                host.deviceItems[i].routerAlias = master.name;
                break;
            }
        }
        // Arrays.asList wraps the array without copying, so sortDevices sees the entry changed
        // above.
        List<DeviceItem> data = host.adapter.sortDevices(Arrays.asList(host.deviceItems));
        if (host.handler != null) {
            host.handler.post(new RefreshListRunnable(host, data));
            Timer t = new Timer();
            long k = System.currentTimeMillis();
            t.scheduleAtFixedRate(new SyncTimerTask(host, k, t, master, item), 3000L, 5000L);
        }
    }

    /**
     * Joining is left to WlanConnector.connectMasterAp; no view is touched here.
     */
    static void joinGroup(DeviceItem item, DeviceItem master) {
        WlanConnector.connectMasterAp(item, master);
    }

    /**
     * Decides what dropping dragItem at position to means and, with bToDeviceConfig, starts it. It
     * is synchronized on the fragment, so a preview and a commit call cannot interleave. A drop on
     * its own position, its own master, its own slave or itself gives the cancel hint; onto
     * another group gives the sync hint naming that group's master; onto an end release row gives
     * the async hint. Example: slave S of M1 dropped on master M2 yields releaseSyncMsg with M2's
     * name, and on commit startSlaveSync(S, M1, M2).
     */
    private synchronized void handleDragWithoutChange(int from, int to, boolean bToDeviceConfig) {
        String msg;
        DebugLog.log("handlDragItemWithNochange");
        msg = "";
        String toMasterName = "";
        String toMasterUUID = "";

        try {
            if (dragItem != null) {
                //drag item
                String dragItemRouter = dragItem.router;
                String dragItemUUID = dragItem.uuid;

                //to item
                DebugLog.log("to = " + to);
                DeviceItem toItem = deviceItems[to];
                String toItemUUID = toItem.uuid;
                String toItemRouter = toItem.router;

                if (to == from) {//no change
                    msg = releaseCancelMsg;
                    dragInProgress = false;
                } else if (dragItem.slaveRole.equals("slave")) {
                    if (toItem.slaveRole.equals("slave")) {
                        if (toItemRouter.equals(dragItemRouter)) {
                            msg = releaseCancelMsg;
                            dragInProgress = false;
                        } else {
                            DeviceItem toDeviceMaster = UpnpDeviceManager.getInstance().getDevice(toItemRouter);
                            msg = releaseSyncMsg;
                            toMasterName = toDeviceMaster.name;
                            toMasterUUID = toDeviceMaster.uuid;

                            if (bToDeviceConfig) {
                                dragInProgress = true;
                                DeviceItem fromDeviceMaster = UpnpDeviceManager.getInstance().getDevice(dragItemRouter);
                                startSlaveSync(dragItem, fromDeviceMaster, toDeviceMaster);
                            }
                        }
                    } else if (toItem.slaveRole.equals("master")) {
                        if (toItemUUID.equals(dragItemRouter)) {
                            msg = releaseCancelMsg;
                            dragInProgress = false;
                        } else {

                            msg = releaseSyncMsg;
                            toMasterName = toItem.name;
                            toMasterUUID = toItem.uuid;

                            if (bToDeviceConfig) {
                                dragInProgress = true;
                                DeviceItem fromDeviceMaster = UpnpDeviceManager.getInstance().getDevice(dragItemRouter);
                                startSlaveSync(dragItem, fromDeviceMaster, toItem);
                            }
                        }
                    } else if (toItem.slaveRole.equals("end release")) {
                        msg = releaseAsyncMsg;
                        if (bToDeviceConfig) {
                            DeviceItem fromMaster = UpnpDeviceManager.getInstance().getDevice(dragItemRouter);
                            if (fromMaster != null) {
                                dragInProgress = true;
                                exitGroup(false, dragItem, fromMaster);
                            }
                        }
                    }
                } else if (dragItem.slaveRole.equals("master")) {
                    if (toItem.slaveRole.equals("slave")) {
                        if (toItemRouter.equals(dragItemUUID)) {
                            msg = releaseCancelMsg;
                            dragInProgress = false;
                        } else {
                            // A master dropped on another group's slave joins that slave's master;
                            // the join starts only when that master is known, though the sync hint
                            // is shown either way.
                            DeviceItem toMaster = UpnpDeviceManager.getInstance().getDevice(toItemRouter);
                            msg = releaseSyncMsg;
                            if (toMaster != null) {
                                toMasterName = toMaster.name;
                                toMasterUUID = toMaster.uuid;
                            }

                            if (bToDeviceConfig && (toMaster != null)) {
                                dragInProgress = true;
                                startWpsServer(dragItem, toMaster);
                            }
                        }
                    } else if (toItem.slaveRole.equals("master")) {
                        if (toItemUUID.equals(dragItemUUID)) {
                            msg = releaseCancelMsg;
                            dragInProgress = false;
                        } else {
                            msg = releaseSyncMsg;
                            toMasterName = toItem.name;
                            toMasterUUID = toItem.uuid;
                            if (bToDeviceConfig) {
                                dragInProgress = true;
                                startWpsServer(dragItem, toItem);
                            }
                        }
                    } else if (toItem.slaveRole.equals("end release")) {
                        // Dropping a master on an end release row releases every slave of its
                        // group through exitGroup.
                        msg = releaseAsyncMsg;
                        if (bToDeviceConfig) {
                            dragInProgress = true;
                            exitGroup(true, dragItem, null);
                        }
                    }
                }
                // RuntimeConfig.varoStyle picks which of the two row renderers writes the hint;
                // both share the guide line.
                if (!bToDeviceConfig) {
                    if (RuntimeConfig.varoStyle) {
                        updateVaroDragView(msg, toMasterName);
                    } else {
                        updateDragView(msg, toMasterName);
                    }
                    updateDragLine(to, msg, toMasterName, toMasterUUID);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //绘制线段
    private void updateDragLine(int toPosition, String msg, String toMasterName, String toMasterUUID) {
        DebugLog.log("lineViewAt  int toPosition, String msg, String toMasterName, String toMasterUUID =   " + toPosition + "    " + msg + "    " + toMasterName + "    " + toMasterUUID);
        try {
            if (listView.getmFloatView() != null) {
                float y1 = 0;
                float y2 = 0;
                if (msg.equals(releaseAsyncMsg)) {
                    dragLineView.setPointYs(y1, y2);
                    Log.v("toPosition", "##1 toPosition" + toPosition);
                } else if (msg.equals(releaseCancelMsg)) {
                    dragLineView.setPointYs(y1, y2);
                    Log.v("toPosition", "##2 toPosition" + toPosition);
                } else {
                    Log.v("toPosition", "##3 toPosition" + toPosition + "," + toMasterName + "," + toMasterUUID);
                    //位于组内
                    if (msg.equals(releaseSyncMsg)) {
                        ViewGroup targetViewGroup = findItemView(toMasterUUID);
                        float floatY = listView.getmFloatLoc().y;
                        int floatheight = listView.getmFloatViewHeight();
                        if (targetViewGroup == null) {
                            y2 = floatY + (floatheight / 2);
                        } else {
                            int[] startLocation = new int[2];
                            targetViewGroup.getLocationInWindow(startLocation);
                            y2 = startLocation[1] - targetViewGroup.getMeasuredHeight() / 4;
                            y1 = floatY + (floatheight / 2);
                            if (!(y2 > y1)) {
                                float t = y1;
                                y1 = y2;
                                y2 = t;
                            }
                        }
                        dragLineView.setPointYs(y1, y2);
                    }
                }

            }

        } catch (Exception e) {

        }
    }

    /**
     * Like startWpsServer but for a slave: the destination master is asked for its network info
     * and SlaveSyncCallback, holding destination, slave and old master, continues the move.
     */
    private void startSlaveSync(DeviceItem item1, final DeviceItem master, final DeviceItem toMaster) {
        String msg = resources.getString(R.string.pleasewait);
        WAApplication.instance.showMessageOnUi(getActivity(), true, msg);
        MultiroomApi.getNetwork(toMaster, new SlaveSyncCallback(this,toMaster,item1,master));
    }

    //将处于拖拽的slot做主从改变动画效果
    //如果改动，标注要改变的主从
    private void applySlaveDrag(DeviceItem item1, DeviceItem toItem, boolean bToDeviceConfig) {
        String msg = resources.getString(R.string.pleasewait);
        WAApplication.instance.showMessageOnUi(getActivity(), true, msg);
        WAApplication.instance.isFirstRun = false;
        for (int i = 0; i < deviceItems.length; ++i) {
            if (deviceItems[i].uuid.equals(item1.uuid)) {
                deviceItems[i].slaveRole = "slave";
                deviceItems[i].maskState = item1.maskState.equals("mask") ? "unmask" : "mask";
                break;
            }
        }

        final List<DeviceItem> data = adapter.sortDevices(Arrays.asList(deviceItems));

        if (handler != null) {
            handler.post(new RefreshListRunnable(this,data));
            final long k = System.currentTimeMillis();
            Timer t = new Timer();
            t.scheduleAtFixedRate(new WlanConnectCheckTask(this, k,t,bToDeviceConfig,toItem,item1), 1000, 3000);
        }
    }

    /**
     * Hides the first-start intro if it is done and redraws the list from the device managers.
     */
    final void refreshDevices() {
        updateFirstStartState();
        if (handler != null) handler.post(new RefreshDeviceListRunnable(this));
    }

    /**
     * After "pause all"/"play all" the bar offers the opposite action.
     */
    final void onPlayStateToggled(boolean wasPlaying) {
        if (handler != null) handler.post(new PlayAllTextTask(this, wasPlaying));
    }

    /**
     * Polls speaker's slave list until target shows up in it (see SyncTimeoutTask), like
     * applyMasterJoin: first after 3 s, then every 5 s.
     */
    static void startSyncTimer(ContentHost host, DeviceItem target, DeviceItem speaker) {
        // SyncTimerTask receives speaker in its master slot and target in its item slot, the same
        // order applyMasterJoin uses.
        Timer t = new Timer();
        t.scheduleAtFixedRate(new SyncTimerTask(host, System.currentTimeMillis(), t, speaker, target), 3000L, 5000L);
    }

    /**
     * Sends the slave's (already copied) volume to it through its master.
     */
    static void applySyncedVolume(DeviceItem master, DeviceItem slave) {
        MultiroomApi.setSlaveVolume(master, slave, slave.playerStatus.getVolume());
    }

    /**
     * Static entry that lets helper classes reach the private drag handler; the call takes the
     * fragment's lock.
     */
    static void handleDragItem(ContentHost host, int from, int to, boolean bToDeviceConfig) {
        host.handleDragWithoutChange(from, to, bToDeviceConfig);
    }

    /**
     * Writes the hint into the dragged row if it is visible. releaseSyncMsg is formatted with the
     * master name first, so a sync hint names its target. Master and masked rows show it in
     * vmenu_setting of the found view and hide its second child; other rows go one level deeper,
     * hiding and searching inside its first child. Exceptions are printed and ignored.
     */
    private void updateDragView(String msg, String toMasterName) {
        DebugLog.log("updateDragView");
        try {
            if (msg.equals(releaseSyncMsg)) {
                msg = String.format(msg, toMasterName);
            }
            if (dragItem != null) {
                ViewGroup vgDrag = findItemView(dragItem.uuid);
                //获取该slot
                if (vgDrag != null) {
                    if (dragItem.slaveRole.equals("master") || (dragItem.maskState.equals("mask"))) {
                        View vItemView = vgDrag.getChildAt(0);
                        View vItemView_device = vItemView;

                        vgDrag.getChildAt(1).setVisibility(View.INVISIBLE);
                        TextView tv = (TextView) vItemView_device.findViewById(R.id.vmenu_setting);
                        tv.setText(msg);
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        ViewGroup vItemView_device = (ViewGroup) vgDrag.getChildAt(0);
                        ViewGroup vg_device = (ViewGroup) vgDrag.getChildAt(0);
                        vItemView_device.getChildAt(1).setVisibility(View.INVISIBLE);
                        TextView tv = (TextView) vg_device.getChildAt(0).findViewById(R.id.vmenu_setting);
                        tv.setText(msg);
                        tv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same view walk and text change as updateDragView; it is chosen instead when
     * RuntimeConfig.varoStyle is set.
     */
    private void updateVaroDragView(String msg, String toMasterName) {
        try {
            DebugLog.log("updateVaroDragView");
            if (msg.equals(releaseSyncMsg)) {
                msg = String.format(msg, toMasterName);
            }
            if (dragItem != null) {
                ViewGroup vgDrag = findItemView(dragItem.uuid);
                if (vgDrag != null) {
                    if (dragItem.slaveRole.equals("master") || (dragItem.maskState.equals("mask"))) {
                        View vItemView = vgDrag.getChildAt(0);//obtain the first layout
                        vgDrag.getChildAt(1).setVisibility(View.INVISIBLE);
                        TextView tv = (TextView) vItemView.findViewById(R.id.vmenu_setting);
                        tv.setText(msg);
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        ViewGroup vItemView_device = (ViewGroup) vgDrag.getChildAt(0);
                        View vg_ = vItemView_device.getChildAt(0);
                        vItemView_device.getChildAt(1).setVisibility(View.INVISIBLE);
                        TextView tv = (TextView) vg_.findViewById(R.id.vmenu_setting);
                        tv.setText(msg);
                        tv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources come from the application rather than the activity, so they are available
        // before the fragment is attached.
        resources = WAApplication.instance.getResources();
        releaseCancelMsg = resources.getString(R.string.drag_msg_release_to_cancel);
        releaseSyncMsg = resources.getString(R.string.drag_msg_release_to_sync_play);
        releaseAsyncMsg = resources.getString(R.string.drag_msg_release_to_async_play);
        // Both notifiers hold this fragment until onDestroy removes it; addObserver ignores an
        // observer that is already registered.
        PlaybackNotifier.getInstance().addObserver(this);
        EventNotifier.getInstance().addObserver(this);
    }

    @Override
    public void onDestroy() {
        // The first-start state is marked done whenever the fragment is destroyed, before the
        // observers are removed.
        AppStatus.markFirstStartDone();
        PlaybackNotifier.getInstance().deleteObserver(this);
        EventNotifier.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    /**
     * Toggles between the first-start intro and the normal page: while the intro is pending the
     * header buttons and play-all bar are disabled, only knowImage is clickable,
     * RUDY_ViewPagerCompat.bScrollLeftRight is false and the list is hidden behind
     * firstStartLayout; otherwise all of this is reversed. The views must already be found by
     * setupViews.
     */
    final void updateFirstStartState() {
        if (AppStatus.isFirstStartPending()) {
            this.pauseAllView.setEnabled(false);
            this.addButton.setEnabled(false);
            this.backButton.setEnabled(false);
            this.moreButton.setEnabled(false);
            this.knowImage.setEnabled(true);
            RUDY_ViewPagerCompat.bScrollLeftRight = false;
            this.listView.setVisibility(View.GONE);
            this.firstStartLayout.setVisibility(View.VISIBLE);
        } else {
            this.backButton.setEnabled(true);
            this.moreButton.setEnabled(true);
            this.addButton.setEnabled(true);
            this.pauseAllView.setEnabled(true);
            this.knowImage.setEnabled(false);
            RUDY_ViewPagerCompat.bScrollLeftRight = true;
            this.listView.setVisibility(View.VISIBLE);
            this.firstStartLayout.setVisibility(View.GONE);
        }
    }

    /**
     * ColorStateList uses the first state set that matches, so the pressed entry has to precede
     * the empty set, which matches every state. Unmuted gives grey while pressed and white
     * otherwise; muted gives grey in both.
     */
    public final ColorStateList buildColorStateList(boolean mute) {
        //默认颜色模式     
        int widgetGray = 0;
        int onStateColor = 0;

        if (mute) {
            widgetGray = resources.getColor(R.color.gray);
            onStateColor = resources.getColor(R.color.gray);
        } else {
            widgetGray = resources.getColor(R.color.gray);
            onStateColor = resources.getColor(R.color.white);
        }

        int[] colors2 = new int[]{widgetGray, onStateColor};
        int[][] states = new int[][]{{android.R.attr.state_pressed}, new int[]{}};
        ColorStateList colorList2 = new ColorStateList(states, colors2);

        return colorList2;
    }

    @Override
    public final void setupListeners() {
        this.knowImage.setOnClickListener(new RefreshClickListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.moreButton.setOnClickListener(new TemporaryDisableClickListener(this));

        this.addButton.setOnClickListener(new OpenLinkDeviceClickListener(this));
        this.pauseAllView.setOnClickListener(new PlayPauseClickListener(this));

        this.listView.setDragListener(new PlaylistDropListener(this));


        this.listView.setDropListener(new PlaylistRemoveListener(this));
    }

    @Override
    public final void applyTheme() {
        if (AppConfig.largeTextStyle) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_20));
            pauseAllView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            rootView.setBackgroundColor(ThemeColors.contentBackground);
            // Same view as pauseAllView, since both are found by R.id.vpauseall under rootView.
            rootView.findViewById(R.id.vpauseall).setBackgroundColor(ThemeColors.headerBackground);
            if (headerView != null) headerView.setBackgroundColor(ThemeColors.headerBackground);
        } else if (AppConfig.altLayoutStyle) {
            if (headerView != null) {
                headerView.setBackgroundColor(ThemeColors.headerBackground);
            }
            rootView.setBackgroundColor(ThemeColors.pageBackground);
            if (AppConfig.accentBarStyle) pauseAllView.setBackgroundColor(ThemeColors.accentBackground);
            else pauseAllView.setBackgroundColor(ThemeColors.barBackground);
            // The cast needs knowImage's parent to be a RelativeLayout; its bottom margin is then
            // set to the px90 dimension.
            RelativeLayout.LayoutParams btnLp = (RelativeLayout.LayoutParams) knowImage.getLayoutParams();
            btnLp.bottomMargin = resources.getDimensionPixelOffset(R.dimen.px90);
            knowImage.setLayoutParams(btnLp);
        } else {
            Drawable backIcon, menuIcon, addIcon;
            ColorStateList btnColorStateList;
            if (backButton != null) {
                backIcon = WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_menu_back);
                // Icons are wrapped before tinting, and the same state list colours both the icon
                // and the button text; a null list or icon leaves that button untouched.
                backIcon = DrawableUtils.wrap(backIcon);
                btnColorStateList = DrawableUtils.buildStateList(ThemeColors.titleText, ThemeColors.pressedText);
                if (btnColorStateList != null && backIcon != null) {
                    backButton.setTextColor(btnColorStateList);
                    DrawableCompat.setTintList(backIcon, btnColorStateList);
                    backButton.setBackground(backIcon);
                }
            }
            if (moreButton != null) {
                menuIcon = WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_refresh_dev);
                menuIcon = DrawableUtils.wrap(menuIcon);
                btnColorStateList = DrawableUtils.buildStateList(ThemeColors.titleText, ThemeColors.pressedText);
                if (btnColorStateList != null && menuIcon != null) {
                    DrawableCompat.setTintList(menuIcon, btnColorStateList);
                    moreButton.setTextColor(btnColorStateList);
                    moreButton.setBackground(menuIcon);
                }
            }
            if (addButton != null) {
                addIcon = WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_link_add);
                addIcon = DrawableUtils.wrap(addIcon);
                btnColorStateList = DrawableUtils.buildStateList(ThemeColors.titleText, ThemeColors.pressedText);
                if (btnColorStateList != null && addIcon != null) {
                    DrawableCompat.setTintList(addIcon, btnColorStateList);
                    addButton.setTextColor(btnColorStateList);
                    addButton.setBackground(addIcon);
                }
            }
            if (titleView != null) {
                titleView.setTextColor(ThemeColors.titleText);
            }
            if (headerView != null) {
                // solidBackground picks plain theme colours for header and page; otherwise the
                // header gets headerDefaultBackground and the page a launch image.
                if (RuntimeConfig.solidBackground) headerView.setBackgroundColor(ThemeColors.headerBackground);
                else headerView.setBackgroundColor(ThemeColors.headerDefaultBackground);
            }

            Drawable d = null;
            if (RuntimeConfig.solidBackground) {
                d = new ColorDrawable(ThemeColors.contentBackground);
            } else {
                d = resources.getDrawable(R.drawable.launchflow_launchimage_001_an);
            }
            if (d != null) rootView.setBackground(d);
            if (pauseAllView != null) {
                pauseAllView.setBackgroundColor(ThemeColors.barBackground);
                pauseAllView.setTextColor(ThemeColors.barText);
            }
        }
    }
}
