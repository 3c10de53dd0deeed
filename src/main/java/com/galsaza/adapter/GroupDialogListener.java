/*
 * Turns the confirmed group dialog into join and leave lists. Entries of the dialog's edited list
 * are matched to the snapshot taken when it opened by index, so both lists must keep the same
 * order. Only editable entries count, and SortViewAdapter.applyGroupChanges runs only when at
 * least one tick changed.
 */
package com.galsaza.adapter;

import com.galsaza.model.DeviceItem;
import com.galsaza.view.dialog.GroupDevicesDialog;
import com.galsaza.view.dialog.MessageDialogActionListener;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.GroupMemberItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Group dialog of a master row: on confirm, members unticked leave the group and members newly
 * ticked join it (compared with the group as it was when the dialog opened).
 */
final class GroupDialogListener implements MessageDialogActionListener {
	final SortViewAdapter owner;
	final GroupDevicesDialog dialog;
	final List<GroupMemberItem> members;
	final DeviceItem master;

	GroupDialogListener(SortViewAdapter adapter, GroupDevicesDialog dialog, List<GroupMemberItem> members, DeviceItem master) {
		this.owner = adapter;
		this.dialog = dialog;
		this.members = members;
		this.master = master;
	}

	@Override
	public final void onConfirm() {
		dialog.dismiss();
		List<GroupMemberItem> edited = dialog.getItems();
		List<DeviceItem> removed = new ArrayList<DeviceItem>();
		List<DeviceItem> added = new ArrayList<DeviceItem>();
		// Stops at the shorter list; for example, three snapshot entries against two edited ones
		// compare only the first two.
		for (int i = 0; i < members.size() && i < edited.size(); i++) {
			GroupMemberItem before = members.get(i);
			GroupMemberItem after = edited.get(i);
			if (!before.isEditable()) {
				continue;
			}
			if (before.isChecked() && !after.isChecked()) {
				// The device is taken from the snapshot entry. An entry whose tick is unchanged
				// goes into neither list.
				removed.add(before.getDevice());
			} else if (!before.isChecked() && after.isChecked()) {
				added.add(before.getDevice());
			}
		}
		if (!removed.isEmpty() || !added.isEmpty()) {
			SortViewAdapter.applyGroupChanges(owner, master, removed, added);
		}
	}

	@Override
	public final void onCancel() {
		dialog.dismiss();
	}
}
