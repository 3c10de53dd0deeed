/*
 * Shows a group master's settings: an editable group name and a checklist of the master, its
 * members and speakers that lead no group. setDevice must be called before the view is created,
 * because onCreateView builds groupItems as the baseline and gives the adapter a separate copy
 * that GroupItemClickListener toggles. saveGroup compares the two lists by index, renames the
 * master through DeviceApi and, when membership changed, calls syncGroupMembers to remove or add
 * speakers. syncGroupMembers then starts a timer that polls for completion.
 * ContentHost.groupOperating is set to true when a save starts.
 */
package com.galsaza.view.devsetting.creative;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.galsaza.action.DeviceApi;
import com.galsaza.action.MultiroomApi;
import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.pagesmsccontent.ContentHost;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.DeviceConfig;

import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public final class SpeakerGroupSettingsFragment extends Fragment {
    private View rootView = null;
    /**
     * Package-private so the click listener can tell the buttons apart by identity.
     */
    Button backButton = null;
    private TextView titleView = null;
    EditText nameEdit = null;
    ImageView clearButton = null;
    TextView editButton = null;
    private ListView sourceList = null;
    /**
     * Holds the editable copy of groupItems; saveGroup reads it back by index.
     */
    EditGroupMemberAdapter sourceAdapter;
    /**
     * A single listener serves both the back button and the edit button.
     */
    View.OnClickListener clickListener = new SpeakerGroupClickListener(this);
    // original selection state, compared against the adapter's copy on save
    List<DeviceConfig> groupItems = null;
    /**
     * Starts as the device label, or the device name when the label is empty.
     */
    private String groupName;
    // group master whose settings are shown
    DeviceItem device;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.creative_speaker_group_settings, null);

        backButton = (Button) rootView.findViewById(R.id.vback);
        backButton.setBackground(null);
        backButton.setTextColor(DrawableUtils.createColorStateList(ThemeColors.primaryColor, ThemeColors.secondaryColor));
        Drawable backIcon = getResources().getDrawable(R.drawable.select_icon_menu_back);
        // setCompoundDrawables uses the drawable's own bounds, so they are set first; without
        // bounds the icon would draw with zero size.
        backIcon.setBounds(0, 0, backIcon.getMinimumWidth(), backIcon.getMinimumHeight());
        backButton.setCompoundDrawables(backIcon, null, null, null);
        backButton.setText(getResources().getString(R.string.speakers));
        // The negative padding pulls the label toward the icon by the px10 dimension.
        backButton.setCompoundDrawablePadding(0 - getResources().getDimensionPixelSize(R.dimen.px10));

        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        titleView.setText(getResources().getString(R.string.group_settins));
        editButton = (TextView) rootView.findViewById(R.id.edit);
        editButton.setText(getResources().getString(R.string.done));
        editButton.setTextColor(DrawableUtils.createColorStateList(ThemeColors.primaryColor, ThemeColors.secondaryColor));
        nameEdit = (EditText) rootView.findViewById(R.id.et_name);
        clearButton = (ImageView) rootView.findViewById(R.id.img_del);
        sourceList = (ListView) rootView.findViewById(R.id.vlist);
        sourceAdapter = new EditGroupMemberAdapter(this);
        sourceList.setAdapter(sourceAdapter);

        // Without a device, the name field and the list stay empty and groupItems remains null.
        if (device != null) {
            groupName = device.label;
            // The label must be non-null here. An empty label falls back to the device name.
            if (groupName.isEmpty()) {
                groupName = device.name;
            }
            nameEdit.setText(groupName);
            // Puts the cursor after the last character so typing appends to the name.
            nameEdit.setSelection(nameEdit.length());

            // create initial dataset: group master, group members, other speakers that lead no group
            // also create display dataset; we have to ensure each item's underlying model object is
            // different in this case
            List<DeviceConfig> items = new ArrayList<DeviceConfig>();

            DeviceConfig model = new DeviceConfig();
            model.setTitle(device.uuid);
            model.setSelected(true);
            // The master is inactive, so GroupItemClickListener cannot deselect it, and saveGroup
            // skips index 0.
            model.setActive(false);
            model.setDevice(device);
            items.add(model);

            List<DeviceItem> groupMembers = MultiRoomDeviceStore.getInstance().getDevicesByOwner(device.uuid);
            for (int i = 0; i < groupMembers.size(); i++) {
                DeviceItem groupMember = groupMembers.get(i);

                model = new DeviceConfig();
                model.setTitle(groupMember.uuid);
                model.setSelected(true);
                // Current members start selected and active; deselecting one makes saveGroup
                // remove it.
                model.setActive(true);
                model.setDevice(groupMember);
                items.add(model);
            }

            List<DeviceItem> allDevices = UpnpDeviceManager.getInstance().getAllDevices();
            for (int i = 0; i < allDevices.size(); i++) {
                DeviceItem device2 = allDevices.get(i);

                // A speaker is offered only if it is not the master and owns no members in
                // MultiRoomDeviceStore. For example, a speaker leading its own group is left out,
                // while a free speaker is listed unselected.
                if (!device2.uuid.equals(device.uuid) && MultiRoomDeviceStore.getInstance().getDevicesByOwner(device2.uuid).isEmpty()) {
                    model = new DeviceConfig();
                    model.setTitle(device2.uuid);
                    model.setSelected(false);
                    model.setActive(true);
                    model.setDevice(device2);
                    items.add(model);
                }
            }

            // Order matters: saveGroup pairs groupItems[i] with the adapter's item i.
            groupItems = items;

            List<DeviceConfig> copy = new ArrayList<DeviceConfig>();
            for (int i = 0; i < groupItems.size(); i++) {
                model = new DeviceConfig();
                // Each fresh model is filled from its baseline entry, so toggling a copy leaves
                // groupItems unchanged.
                DeviceConfig.copyFrom(model, groupItems.get(i));
                copy.add(model);
            }

            sourceAdapter.setItems(copy);
        }

        // Listeners are attached even when device is null.
        backButton.setOnClickListener(clickListener);
        editButton.setOnClickListener(clickListener);
        sourceList.setOnItemClickListener(new GroupItemClickListener(this));
        nameEdit.addTextChangedListener(new EditGroupNameTextWatcher(this));
        nameEdit.setOnEditorActionListener(new NameEditorActionListener(this));
        clearButton.setOnClickListener(new ClearNameClickListener(this));
        rootView.findViewById(R.id.vheader).setBackgroundColor(ThemeColors.headerColor);

        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Closes the keyboard whenever the fragment pauses, so it does not linger over the next
        // screen.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
    }

    // renames the group and applies the member changes made in the list
    static void saveGroup(SpeakerGroupSettingsFragment fragment) {
        // Trimming makes a name of only spaces count as empty.
        String name = fragment.nameEdit.getText().toString().trim();

        if (name.isEmpty()) {
            String tip = fragment.getResources().getString(R.string.the_group_name_cant_be_empty);
            MessageDialog messageDialog = new MessageDialog(fragment.getActivity(), R.style.CustomDialog);
            messageDialog.show();
            messageDialog.setTitleText(null);
            messageDialog.setMessageText(tip);
            messageDialog.messageView.setTextColor(fragment.getResources().getColor(R.color.color_17171A));
            messageDialog.messageView.getPaint().setFakeBoldText(true);
            messageDialog.singleButton.setTextColor(ThemeColors.primaryColor);
            String yes = fragment.getResources().getString(R.string.global_confirm);
            if (messageDialog.singleButton != null
                    && !StringUtils.isEmpty(yes)) {
                messageDialog.singleButton.setText(yes);
            }
            messageDialog.setTwoButtonMode(false);
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.setCancelable(false);
            // The confirm button only dismisses the warning; the method returns without saving.
            messageDialog.setMainClickListener(new ConfirmDialogDismissListener(fragment, messageDialog));

            return;
        }
        // Set before any request is sent; on a membership change, the poll task scheduled by
        // syncGroupMembers handles completion.
        ContentHost.groupOperating = true;
        List<DeviceConfig> modelList = fragment.sourceAdapter.getItems();
        List<DeviceItem> removedMembers = new ArrayList<DeviceItem>();
        List<DeviceItem> addedMembers = new ArrayList<DeviceItem>();
        // Index 0 is the master, which never changes. Example: member B goes from true to false
        // and is removed; free speaker C goes from false to true and is added.
        for (int i = 1; i < fragment.groupItems.size(); i++) {
            if (fragment.groupItems.get(i).isSelected() != modelList.get(i).isSelected()) {
                DeviceConfig model = modelList.get(i);
                DeviceItem device = model.getDevice();
                if (model.isSelected()) {
                    addedMembers.add(device);
                } else {
                    removedMembers.add(device);
                }
            }
        }

        // add/delete group members as necessary
        if (!removedMembers.isEmpty() || !addedMembers.isEmpty()) {
            // The rename is sent before the membership changes. GroupNameCallback leaves the
            // progress message to the poll task.
            DeviceApi.setGroupName(fragment.device, name, new GroupNameCallback(fragment, name));
            fragment.syncGroupMembers(fragment.device, removedMembers, addedMembers);
        } else {
            // change group name only
            String tip = fragment.getResources().getString(R.string.pleasewait);
            // The please-wait message stays up until GroupRenameCallback hides it.
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, tip);
            DeviceApi.setGroupName(fragment.device, name, new GroupRenameCallback(fragment, name));
        }
    }

    /**
     * Hides any progress message and removes the activity from ActivityStack; nothing happens if
     * the fragment is detached.
     */
    static void closeGroupFlow(SpeakerGroupSettingsFragment fragment) {
        if (fragment.getActivity() != null) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            ActivityStack.getInstance();
            ActivityStack.removeActivity(fragment.getActivity());
        }
    }

    final void syncGroupMembers(DeviceItem device, List<DeviceItem> removedMembers, List<DeviceItem> addedMembers) {
        // forward request to each device
        if (!removedMembers.isEmpty()) {
            for (int i = 0; i < removedMembers.size(); i++) {
                DeviceItem member = removedMembers.get(i);
                // Each removal is addressed by the master's IP and the member's IP.
                MultiroomApi.kickoutSlave(device.ip, member.ip);
            }
        }
        if (!addedMembers.isEmpty()) {
            for (int i = 0; i < addedMembers.size(); i++) {
                DeviceItem member = addedMembers.get(i);
                // The master is passed first and the joining member second, matching the fields
                // GroupMemberCallback reads.
                MultiroomApi.getNetwork(device, new GroupMemberCallback(this, device, member));
            }
        }

        long startTime = System.currentTimeMillis();
        Timer timer = new Timer();
        String tip = getResources().getString(R.string.pleasewait);
        WAApplication.instance.showMessageOnUi(getActivity(), true, tip);
        // The first poll runs after 3000 ms and then every 3000 ms. The poll task receives
        // startTime and both member lists to judge progress.
        timer.schedule(new EditGroupSyncPollTask(this, startTime, timer, removedMembers, addedMembers, device), 3000, 3000);
    }

    public final void setDevice(DeviceItem device) {
        // Must be called before onCreateView, which reads device to build the lists.
        this.device = device;
    }
}
