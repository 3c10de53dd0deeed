/*
 * Lets the user rename the selected speaker by picking a name from a list or typing one in
 * AliasEditorDialog. initViews builds the list: an add entry first, then the device's current
 * name, then the predefined names from a string array, sorted, with only the current name checked.
 * submitAlias rejects names already used by any known device. Otherwise it sends the rename
 * through MultiroomApi, going through the master for a slave in master-control mode, with
 * callbacks that get this activity. The intent extra fromWPS marks a setup flow that opens this
 * screen: back is blocked and both back controls are hidden. closeSettings can then set result
 * code 2 for the caller.
 */
package com.galsaza.view.pagesdevcenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import config.AppConfig;
import config.FeatureFlags;
import config.ThemeColors;
import com.galsaza.action.DeviceAliasDao;
import com.galsaza.action.MultiroomApi;
import com.galsaza.adapter.AliasAdapter;
import com.galsaza.adapter.AdapterListener;
import com.galsaza.model.WifiSource;
import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;
import com.skin.ViewUtils;
import com.galsaza.view.alarm.AlarmUtils;
import com.galsaza.view.dialog.AliasEditorDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

public class AliasSettingActivity extends Activity {

    /**
     * Static and refreshed from the application's selected device in both onCreate and onResume;
     * closeSettings reads its devStatus.
     */
    public static DeviceItem device = null;
    /** Source of the device handed over by the setup flow that opens this screen. */
    public static WifiSource wifiSource = null;
    TextView titleView = null;
    AliasEditorDialog editorDialog;
    AliasAdapter adapter;
    private Handler handler = new Handler();
    DeviceAliasDao aliasDao = new DeviceAliasDao();
    /**
     * A non-blank value means the screen was opened with the fromWPS extra; that hides both back
     * controls and makes the back key do nothing.
     */
    public String fromWps = "";
    private Resources resources = null;
    int retryCount = 0;
    /**
     * saveAlias and saveSlaveAlias stop sending once retryCount is above this. With 3, a call with
     * retryCount 4 clears the wait message and closes instead of sending.
     */
    private final int maxRetries = 3;
    private boolean saving = false;
    private boolean fromOption = false;
    String[] aliasOptions;
    RelativeLayout contentLayout;
    ListView listView;
    ImageView cancelImage;
    TextView finishView;
    Button backButton;
    String newAlias;
    View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_device_rename);

        device = WAApplication.instance.selectedDevice;

        // The extras are read before initViews runs because initViews reads fromWps to hide the
        // back button and fromOption to restyle the finish view. fromOption is set only when
        // fromWPS is absent.
        Intent i = getIntent();
        if (i != null) {
            if (i.hasExtra("fromWPS")) {
                fromWps = i.getStringExtra("fromWPS");
            } else if (i.hasExtra("fromOption")) {
                fromOption = true;
            }
        }

        Log.i("ALIAS", "SETTING fromWPS: " + fromWps);

        initViews();

        cancelImage.setOnClickListener(buttonListener);
        listView.setOnItemClickListener(new AliasSettingItemListener(this));

        if (backButton != null)
            backButton.setOnClickListener(new AliasSettingBackListener(this));
        finishView.setOnClickListener(new AliasSettingClickListener(this));

        editorDialog = new AliasEditorDialog(this);
        editorDialog.callback = new AliasNameDialogListener(this);

        ViewUtils.applyTheme((ViewGroup) getWindow().getDecorView());
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        if(headerView != null) {
            headerView.setBackgroundColor(ThemeColors.headerBackground);
        }

        if(titleView != null) {
            titleView.setTextColor(ThemeColors.titleColor);
        }

        if(contentLayout != null) {
            contentLayout.setBackgroundColor(ThemeColors.rootBackground);
        }

        Drawable cancelDraw = DrawableUtils.mutate(WAApplication.instance.getResources()
                .getDrawable(R.drawable.global_deviceaddflow_back_default));
        DrawableCompat.setTintList(cancelDraw,
                DrawableUtils.colorStateList(ThemeColors.titleColor, ThemeColors.tintColor));

        if (cancelDraw != null && cancelImage != null) {
            cancelImage.setBackground(cancelDraw);
        }

        // A blank or whitespace-only fromWPS value counts as absent here, in the same way as in
        // initViews and onKeyDown.
        if (fromWps != null && !fromWps.trim().equals("")) {
            cancelImage.setVisibility(Button.INVISIBLE);
        }

        if (AppConfig.isUppercaseTheme) {
            cancelImage.setImageResource(R.drawable.global_deviceaddflow_back_default);
            cancelImage.setImageTintList(
                    DrawableUtils.colorStateList(ThemeColors.iconColor, ThemeColors.tintColor));
            if(headerView != null) {
                headerView.setBackgroundColor(ThemeColors.listBackground);
            }
            contentLayout.setBackgroundColor(ThemeColors.contentBackground);
        }else if(AppConfig.isLargeTextTheme){
            // resources is assigned in initViews, so this branch depends on initViews having run
            // earlier in onCreate.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(R.dimen.ts_20));
            finishView.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(R.dimen.ts_20));
            if(headerView != null) {
                headerView.setBackgroundColor(ThemeColors.surfaceColor);
            }
            if(contentLayout != null) {
                contentLayout.setBackgroundColor(ThemeColors.contentBackground);
            }
        }

        // The activity registers itself on the shared stack; closeSettings removes it.
        ActivityStack.getInstance().pushActivity(this);
    }

    private void initViews() {

        resources = WAApplication.instance.getResources();
        contentLayout = (RelativeLayout) findViewById(R.id.vcontent);
        headerView = findViewById(R.id.vheader);
        backButton = (Button) findViewById(R.id.btn_back);
        titleView = (TextView) findViewById(R.id.vtitle);
        titleView.setText(titleView.getText().toString().toUpperCase());
        finishView = (TextView) findViewById(R.id.vmore);
        cancelImage = (ImageView) findViewById(R.id.valias_editor_cancel);
        listView = (ListView) findViewById(R.id.vlist);

        // predefinedAliases starts with only the current name, so the loop below can skip the
        // option equal to it; all options are added to the set only after that.
        aliasOptions = getResources().getStringArray(R.array.devicemanage_devicerename_list_002);
        Set<String> predefinedAliases = new HashSet<String>(20);
        Set<String> autoAliases = new TreeSet<String>();

        if (WAApplication.instance.selectedDevice != null) {
            autoAliases.add(WAApplication.instance.selectedDevice.name);
            predefinedAliases.add(WAApplication.instance.selectedDevice.name);
        }

        Vector<String> sorted = new Vector<String>(20);
        sorted.addAll(predefinedAliases);

        // backButton is dereferenced without a null check here, unlike in onCreate.
        if (fromWps != null && !fromWps.trim().equals(""))
            backButton.setVisibility(Button.INVISIBLE);

        Collections.sort(sorted);

        // Options other than the current name are sorted and placed after it. Example: current
        // name Kitchen with options Bedroom, Kitchen, Attic gives Kitchen, Attic, Bedroom, and the
        // add entry inserted at index 0 makes the final list add, Kitchen, Attic, Bedroom.
        Vector<String> rest = new Vector<String>(20);
        for (int i = 0; i < aliasOptions.length; i++) {
            boolean add = true;
            for (String a : predefinedAliases) {
                if (a.equals(aliasOptions[i])) {
                    add = false;
                    break;
                }
            }

            if (add)
                rest.add(aliasOptions[i]);
        }

        Collections.sort(rest);
        sorted.addAll(rest);

        // Every predefined option is marked unchecked below; duplicates of the current name
        // collapse in the set.
        for (int i = 0; i < aliasOptions.length; i++) {
            predefinedAliases.add(aliasOptions[i]);
        }

        List<String> pinned = new ArrayList<String>();

        Map<String, Boolean> checked = new HashMap<String, Boolean>();

        // pinned holds only the current device name, or nothing when no device is selected.
        pinned.addAll(autoAliases);

        for (String s : predefinedAliases) {
            checked.put(s, false);
        }

        adapter = new AliasAdapter(this);
        // The add entry is always the first row and is never checked.
        String add = this.getString(R.string.alias_adder);
        sorted.add(0, add);
        checked.put(add, false);

        DeviceItem selectedDevice = WAApplication.instance.selectedDevice;
        if (selectedDevice != null) {
            // Done after all entries are set to false, so the current name ends up as the only
            // checked entry even when it matches a predefined option.
            checked.put(selectedDevice.name, true);
        }

        adapter.setItems(sorted);
        adapter.setCheckedState(checked);
        adapter.setPinnedItems(pinned);
        adapter.setAdapterListener(adapterListener);
        listView.setAdapter(adapter);

        // Only for lists longer than 20 entries: the list scrolls so the current name sits about
        // seven rows down. Example: name at index 12 gives setSelection(5); at index 5 nothing
        // scrolls.
        if (selectedDevice != null) {
            if (sorted.size() > 20) {
                for (int i = 0; i < sorted.size(); i++) {
                    if (sorted.get(i).equals(selectedDevice.name)) {
                        if (i > 7)
                            listView.setSelection(i - 7);
                        break;
                    }
                }

            }
        }

        View v = getWindow().getDecorView();

        if (v != null) {
            v.setBackgroundColor(v.getResources().getColor(R.color.content_bg));
        }

        // Opened with the fromOption extra, the finish control becomes a plain white text button
        // without a background.
        if (fromOption) {
            finishView.setText(getString(R.string.global_finish));
            finishView.setTextColor(Color.WHITE);
            finishView.setScaleX(1.0F);
            finishView.setBackgroundDrawable(null);
            finishView.setPadding(20, 0, 20, 0);
        }
    }

    /**
     * A name already used by a device is rejected with a toast. An empty or null name just closes
     * the screen; isAliasTaken(null) is false, so null reaches that branch. Otherwise the send
     * path depends on the device's slaveRole, and roles other than slave or master do nothing.
     */
    static void submitAlias(AliasSettingActivity activity) {
        if (isAliasTaken(activity.newAlias)) {
            WAApplication.instance.showToast(activity, activity.getString(R.string.dev_alias_exist));
        } else {
            String alias = activity.newAlias;
            if (alias != null && alias.length() != 0) {
                DeviceItem selected = WAApplication.instance.selectedDevice;
                if (selected != null) {
                    if (selected.slaveRole.equals("slave")) {
                        // Outside master-control mode a slave is renamed directly, like a master.
                        if (!WAApplication.instance.masterControlMode) {
                            WAApplication.instance.showMessageOnUi(activity, true, activity.getString(R.string.pleasewait));
                            activity.saveAlias(selected, alias);
                        } else if (MultiRoomDeviceStore.getInstance().getDevice(selected.uuid) != null) {
                            DeviceItem master = UpnpDeviceManager.getInstance().getDevice(selected.router);
                            if (master != null) {
                                WAApplication.instance.showMessageOnUi(activity, true, activity.getString(R.string.pleasewait));
                                activity.saveSlaveAlias(master, selected, alias);
                            }
                        }
                    } else if (selected.slaveRole.equals("master")) {
                        WAApplication.instance.showMessageOnUi(activity, true, activity.getString(R.string.pleasewait));
                        activity.saveAlias(selected, alias);
                    }
                }
            } else {
                activity.closeSettings();
            }
        }
    }

    // Stores the new alias on the device and updates its slaves
    static void applyAlias(AliasSettingActivity activity, String alias, DeviceItem target) {
        // An empty alias or null target changes nothing. Otherwise the new name is saved locally,
        // and every device owned by the application's selected device gets routerAlias set to the
        // alias. The owner comes from the selected device, not from target.
        if (!alias.equals("") && target != null) {
            target.name = alias;
            activity.aliasDao.updateDeviceAlias(target.uuid, target);
            List<DeviceItem> slaves = MultiRoomDeviceStore.getInstance()
                    .getDevicesByOwner(WAApplication.instance.selectedDevice.uuid);
            for (int i = 0; i < slaves.size(); i++) {
                slaves.get(i).routerAlias = alias;
            }
        }
    }

    final void closeSettings() {
        // Nothing happens when the device has no status. Result code 2 with an extra is set only
        // when opened with fromWPS, the feature flag is on and the status has no user id.
        if (device.devStatus != null) {
            if (fromWps != null && !fromWps.trim().equals("")
                    && FeatureFlags.isAlexaEnabled
                    && !AlarmUtils.StringUtils.hasValue(device.devStatus.alexaUserId)) {
                setResult(2, new Intent().putExtra("Alexa", "Alexa"));
            }

            ActivityStack.getInstance().removeActivity(this);
            this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    final void saveSlaveAlias(final DeviceItem master, final DeviceItem slave,
            final String alias) {
        if (retryCount > maxRetries) {
            WAApplication.instance.showMessageOnUi(this, false, null);
            closeSettings();
            return;
        }

        // The callback receives master, slave and alias so the request can be sent again with the
        // same arguments.
        MultiroomApi.setSlaveDeviceName(master, slave, alias, new AliasRenameCallback(this, master, slave, alias));
    }

    final void saveAlias(final DeviceItem device, final String alias) {
        if (retryCount > maxRetries) {
            WAApplication.instance.showMessageOnUi(this, false, null);
            closeSettings();
            return;
        }

        MultiroomApi.setDeviceName(device, alias, new AliasSaveCallback(this, device, alias));
    }

    AdapterListener adapterListener = new AliasSettingCallback(this);

    View.OnClickListener buttonListener = new AliasSettingButtonListener(this);

    /**
     * Matches without regard to case against the UPnP device list first, then the multiroom store,
     * and returns as soon as one list has a match. Entries that are null or have an empty name
     * never match. An exception from one entry is ignored and the scan goes on. A null name
     * returns false.
     */
    public static boolean isAliasTaken(String da) {
        boolean ret = false;
        if (da != null) {
            List<DeviceItem> upnp = UpnpDeviceManager.getInstance().getAllDevices();
            DeviceItem[] mr = MultiRoomDeviceStore.getInstance().getAllDevices().toArray(new DeviceItem[0]);

            for (int j = 0; j < upnp.size(); j++) {
                try {
                    DeviceItem device = upnp.get(j);

                    if (device != null && device.name.length() > 0) {
                        if (da.equalsIgnoreCase(device.name)) {
                            ret = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                }
            }

            if (ret) return ret;

            for (int j = 0; j < mr.length; j++) {
                try {
                    DeviceItem device = mr[j];

                    if (device != null && device.name.length() > 0) {
                        if (da.equalsIgnoreCase(device.name)) {
                            ret = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        return ret;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // During the setup flow the back key is consumed and the screen stays open; otherwise
            // the activity finishes and returns false instead of passing the key to the
            // superclass.
            if (fromWps != null && !fromWps.trim().equals(""))
                return true;
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Keeps the static device in step with the current selection each time the screen returns,
        // before closeSettings or the callbacks read it.
        device = WAApplication.instance.selectedDevice;
    }
}
