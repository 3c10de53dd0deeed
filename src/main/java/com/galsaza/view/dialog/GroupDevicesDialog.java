package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.GroupMemberItem;

import java.util.List;

/**
 * Lets the user tick the speakers that belong to a master's group: one check box per member
 * (the master itself cannot be unticked), then cancel or confirm. The ticks are written into
 * the given items; the listener compares them with the group as it was.
 */
public final class GroupDevicesDialog extends Dialog implements View.OnClickListener {
	private final List<GroupMemberItem> items;
	private final Button cancelButton;
	private final Button confirmButton;
	private MessageDialogActionListener listener;

	public GroupDevicesDialog(Context context, List<GroupMemberItem> items) {
		super(context);
		this.items = items;
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < items.size(); i++) {
			GroupMemberItem item = items.get(i);
			CheckBox box = new CheckBox(context);
			box.setText(item.getDevice() != null ? item.getDevice().name : item.getUuid());
			box.setChecked(item.isChecked());
			box.setEnabled(item.isEditable());
			box.setTag(item);
			box.setOnClickListener(this);
			list.addView(box);
		}
		ScrollView scroll = new ScrollView(context);
		scroll.addView(list);
		root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

		LinearLayout buttons = new LinearLayout(context);
		cancelButton = new Button(context);
		cancelButton.setText(android.R.string.cancel);
		cancelButton.setOnClickListener(this);
		confirmButton = new Button(context);
		confirmButton.setText(android.R.string.ok);
		confirmButton.setOnClickListener(this);
		buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		root.addView(buttons);
		setContentView(root);
	}

	public final void setListener(MessageDialogActionListener listener) {
		this.listener = listener;
	}

	/**
	 * The members with the ticks as the user left them.
	 */
	public final List<GroupMemberItem> getItems() {
		return items;
	}

	@Override
	public final void onClick(View view) {
		if (view instanceof CheckBox) {
			((GroupMemberItem) view.getTag()).setChecked(((CheckBox) view).isChecked());
		} else if (listener == null) {
			dismiss();
		} else if (view == confirmButton) {
			listener.onConfirm();
		} else {
			listener.onCancel();
		}
	}
}
