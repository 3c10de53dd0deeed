package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model;

import com.galsaza.model.DeviceItem;

/**
 * One row of the group-members dialog: a device (with its uuid), whether it is in the group and
 * whether the user may change that. A new item is editable and not checked.
 */
public final class GroupMemberItem {
	private String uuid;
	private DeviceItem device;
	private boolean checked = false;
	private boolean editable = true;

	/**
	 * Copies every field of from into to; the device reference is shared, not duplicated.
	 */
	public static void copy(GroupMemberItem to, GroupMemberItem from) {
		to.uuid = from.uuid;
		to.device = from.device;
		to.checked = from.checked;
		to.editable = from.editable;
	}

	public final String getUuid() {
		return uuid;
	}

	public final void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public final DeviceItem getDevice() {
		return device;
	}

	public final void setDevice(DeviceItem device) {
		this.device = device;
	}

	public final boolean isChecked() {
		return checked;
	}

	public final void setChecked(boolean checked) {
		this.checked = checked;
	}

	public final boolean isEditable() {
		return editable;
	}

	public final void setEditable(boolean editable) {
		this.editable = editable;
	}
}
