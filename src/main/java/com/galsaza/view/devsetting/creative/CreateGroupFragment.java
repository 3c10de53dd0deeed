/*
 * Builds a page that turns a master speaker into a group. It proposes a free group name, lists
 * other standalone masters the user may add, and on saving renames the master and joins each newly
 * ticked device. onCreateView fills items with the master at index 0 and candidates after it. It
 * hands the adapter separate DeviceConfig objects, so saveGroup can compare the starting selection
 * with the adapter's current one index by index. setDevice must be called before the view is
 * created, or no name or list is set up.
 */
package com.galsaza.view.devsetting.creative;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.MultiroomApi;
import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dialog.ConfirmDialog;
import com.galsaza.view.pagesmsccontent.ContentHost;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.DeviceConfig;

import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public final class CreateGroupFragment extends Fragment
{
    private View rootView = null;
    Button backButton = null;
    private TextView titleView = null;
    Button doneButton = null;
    EditText nameEdit = null;
    ImageView clearButton = null;
    private ListView listView = null;
    /**
     * Gets its own DeviceConfig objects built from items, so the selection it holds can be
     * compared against items in saveGroup.
     */
    NewGroupMemberAdapter memberAdapter;
    /**
     * Selection state as first shown: the master at index 0, then the candidates. It stays null if
     * device was null when the view was created.
     */
    List<DeviceConfig> items = null;
    /**
     * The master being grouped, set through setDevice before onCreateView runs.
     */
    DeviceItem device;
    private String groupName;

    /* Event Handlers */
    View.OnClickListener clickListener = new FragmentClickListener(this);

    public final void setDevice(DeviceItem deviceItem) {
        device = deviceItem;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.creative_speaker_group, null);

        /* Back Button */
        backButton = (Button) rootView.findViewById(R.id.vback);
        backButton.setBackground(null);
        backButton.setPadding(getResources().getDimensionPixelSize(R.dimen.px10), 0, 0, 0);
        backButton.setText(getResources().getString(R.string.cancel));
        backButton.setTextColor(DrawableUtils.createColorStateList(ThemeColors.accentColor, ThemeColors.accentPressedColor));

        /* Done Button */
        doneButton = (Button) rootView.findViewById(R.id.vmore);
        doneButton.setVisibility(View.VISIBLE);
        doneButton.setBackground(null);
        doneButton.setText(getResources().getString(R.string.done));
        doneButton.setTextColor(DrawableUtils.createColorStateList(ThemeColors.accentColor, ThemeColors.accentPressedColor));

        /* Title */
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        titleView.setText(getResources().getString(R.string.group));

        /* Group name editor */
        nameEdit = (EditText) rootView.findViewById(R.id.et_name);
        clearButton = (ImageView) rootView.findViewById(R.id.img_del);

        /* Group member list */
        listView = (ListView) rootView.findViewById(R.id.vlist);
        memberAdapter = new NewGroupMemberAdapter(this);
        listView.setAdapter(memberAdapter);

        // Without a device, the name field and the list stay empty and the done button keeps its
        // layout state.
        if (device != null) {
            // Calculate group name for UI
            String baseName = getString(R.string.group);
            List<DeviceItem> devices = UpnpDeviceManager.getInstance().getAllDevices();
            // Stays null when there are no devices, which isNameTaken treats as no names taken.
            List<String> names = null;
            if (devices.size() != 0) {
                names = new ArrayList<>();
                for (final DeviceItem device : devices) {
                    // Only labels of master devices count as taken; null or empty labels are
                    // skipped.
                    if ((device.slaveRole.equals("master")) && device.label != null && device.label.length() > 0) {
                        names.add(device.label);
                    }
                }
            }
	        int i = 1;
	        String text;
	        // Tries base + " 1", then " 2", and so on until one is free. If masters are already
	        // labelled base + " 1" and base + " 2", the loop stops at base + " 3".
	        while (true) {
		        text = baseName + " " + i;
		        if (!isNameTaken(text, names)) break;
		        ++i;
	        }
            groupName = text;
            nameEdit.setText(groupName);
            // Puts the caret at the end of the proposed name.
            nameEdit.setSelection(groupName.length());

            // Disable "Done" button by default.
            setDoneEnabled(false);

            // Populate group member list
            items = buildItems();
            // buildItems returns null when there are no devices at all. An empty list lets the
            // copy loop and saveGroup run over zero entries.
            if (items == null) {
                items = new ArrayList<>();
            }
            // Each entry is passed with a fresh DeviceConfig to copyFrom, so the adapter never
            // holds the same objects as items.
            final List<DeviceConfig> tmp = new ArrayList<>();
            for (int j = 0; j < items.size(); ++j) {
                final DeviceConfig item = new DeviceConfig();
                DeviceConfig.copyFrom(item, items.get(j));
                tmp.add(item);
            }
            memberAdapter.setItems(tmp);
        }

        /* Listeners */
        backButton.setOnClickListener(clickListener);
        doneButton.setOnClickListener(clickListener);
        listView.setOnItemClickListener(new GroupMemberClickListener(this));
        nameEdit.addTextChangedListener(new GroupNameTextWatcher(this));
        nameEdit.setOnEditorActionListener(new DoneActionListener(this));
        clearButton.setOnClickListener(new ClearTextListener(this));

        rootView.findViewById(R.id.vheader).setBackgroundColor(ThemeColors.headerBackgroundColor);

        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        final Activity activity = getActivity();
        // Hides the soft keyboard so it does not stay open after the page leaves the screen.
        final InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
    }

    // --------------------------------------------------------------------------------

    // Validates the name, then renames the group and adds the newly selected members
    void saveGroup() {
        // The name is trimmed, so a name of only spaces counts as empty.
        String name = nameEdit.getText().toString().trim();
        if (name.isEmpty()) {
            String message = getResources().getString(R.string.the_group_name_cant_be_empty);
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), R.style.CustomDialog);
            dialog.show();
            dialog.setDialogTitle((String) null);
            dialog.setMessage(message);
            dialog.messageView.setTextColor(getResources().getColor(R.color.color_17171A));
            dialog.messageView.getPaint().setFakeBoldText(true);
            dialog.confirmButton.setTextColor(ThemeColors.accentColor);
            String confirmText = getResources().getString(R.string.global_confirm);
            if (dialog.confirmButton != null && !StringUtils.isEmpty(confirmText)) {
                dialog.confirmButton.setText(confirmText);
            }
            // No cancel button, no dismissal on an outside touch and no back key, so the user can
            // only leave through the confirm listener.
            dialog.setCancelButtonVisible(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setConfirmListener(new EmptyNameDialogListener(this, dialog));
        } else {
            // The flag is set before either branch, including when nothing changes and the page
            // just closes.
            ContentHost.groupOperating = true;
            List<DeviceConfig> current = memberAdapter.getItems();
            List<DeviceItem> newMembers = new ArrayList<>();
            // Index 0 is the group master itself
            for (int i = 1; i < items.size(); i++) {
                // This is true only for a device that was unticked at the start and is ticked now;
                // unticking a device is not acted on.
                if (items.get(i).isSelected() != current.get(i).isSelected() && current.get(i).isSelected()) {
                    newMembers.add(current.get(i).getDevice());
                }
            }
            // With no new members the page closes and the typed name is never sent.
            if (newMembers.isEmpty()) {
                FragmentActivity activity = getActivity();
                if (activity != null && activity.getSupportFragmentManager() != null) {
                    activity.getSupportFragmentManager().popBackStack();
                }
            } else {
                // The rename request and the member joins are started together; the callback gets
                // the name to store once the rename succeeds.
                MultiroomApi.setDeviceName(device, name, new AlbumInfoCallback(this, name));
                addDevicesToGroup(device, newMembers);
            }
        }
    }

    void finishGroupSetup() {
        // getActivity returns null once the fragment is detached, and then nothing happens.
        if (getActivity() != null) {
            WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            ActivityStack.getInstance();
            ActivityStack.removeActivity(getActivity());
        }
    }

    /**
     * Returns null when no devices are known. Otherwise the list has the master first, always
     * selected and inactive, then every other master that owns no devices in MultiRoomDeviceStore.
     * device must be non-null.
     */
    private List<DeviceConfig> buildItems() {
        final List<DeviceItem> devices = UpnpDeviceManager.getInstance().getAllDevices();
        if (devices.size() == 0) {
            return null;
        }
        List<DeviceConfig> items = new ArrayList<>();

        DeviceConfig selected = new DeviceConfig();
        selected.setTitle(device.uuid);
        selected.setActive(false);      // this is the master of the group
        selected.setSelected(true);     // always selected
        selected.setDevice(device);
        items.add(selected);

        for (final DeviceItem item : devices) {
            if (item.uuid.equals(device.uuid) == false &&
                    item.slaveRole.equals("master") &&
                    MultiRoomDeviceStore.getInstance().getDevicesByOwner(item.uuid).size() == 0) {
                DeviceConfig itemBean = new DeviceConfig();
                itemBean.setTitle(item.uuid);
                itemBean.setSelected(false);
                itemBean.setActive(true);
                itemBean.setDevice(item);
                items.add(itemBean);
            }
        }
        return items;
    }

    /**
     * Sends one getNetwork request on the master per slave, each with its own SlaveSyncCallback,
     * then starts the poll timer even if the list is empty.
     */
    private void addDevicesToGroup(DeviceItem master, List<DeviceItem> slaveList) {
        if (slaveList.isEmpty() == false) {
            for (int i = 0; i < slaveList.size(); ++i) {
                final DeviceItem slave = slaveList.get(i);
                com.galsaza.action.MultiroomApi.getNetwork(master, new SlaveSyncCallback(this, master, slave));
            }
        }
        /* Poll for the result every 3 seconds */
        {
            final long timestart = System.currentTimeMillis();
            final Timer t = new Timer();
            // getActivity must be non-null here. The wait text is shown before the first poll.
            String message = getActivity().getString(R.string.pleasewait);
            WAApplication.instance.showMessageOnUi(getActivity(), true, message);
            // The first run comes after 3000 ms and later runs every 3000 ms. The task gets the
            // start time, the timer, the slaves and the master.
            t.schedule(new SyncPollTask(this, timestart, t, slaveList, master), 3000, 3000);
        }
    }


    void setDoneEnabled(boolean enabled) {
        doneButton.setEnabled(enabled);
        if (enabled) {
            // The enabled colors are the same accent state list used in onCreateView.
            doneButton.setTextColor(DrawableUtils.createColorStateList(ThemeColors.accentColor, ThemeColors.accentPressedColor));
        } else {
            doneButton.setTextColor(getResources().getColor(R.color.color_4D4D4F));
        }
    }

    /**
     * Uses an exact, case-sensitive match. A null list means no name is taken.
     */
    private static boolean isNameTaken(String groupName, List<String> nameList) {
        if (nameList != null) {
            for (String name : nameList) {
                if (name.equals(groupName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
