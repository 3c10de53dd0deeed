/*
 * Shows the settings page for a speaker group. The page has a themed header with a back button, an
 * editable group name, and a list. The list holds the group device followed by the devices that
 * MultiRoomDeviceStore records as owned by it. setDevice must be called before the view is
 * created, because onCreateView reads the device once to fill the name and the list. The static
 * helpers serve the listener classes: saveGroupName shows a wait message and sends the new name
 * through MultiroomApi, and finishPage clears the message and removes the host activity from
 * ActivityStack.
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
import config.ThemeColors;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.MultiroomApi;
import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;

import java.util.ArrayList;
import java.util.List;

public final class SpeakerGroupOverviewFragment extends Fragment {
	public SpeakerGroupOverviewFragment() {
		super();
		this.rootView = null;
		this.backButton = null;
		this.titleView = null;
		this.nameEdit = null;
		this.deleteIcon = null;
		this.editView = null;
		this.listView = null;
		this.listAdapter = null;
		this.device = null;
		// Created once here and attached to both the back button and the edit view in
		// onCreateView.
		this.clickListener = new NavClickListener(this);
	}

	private View rootView;
	Button backButton;
	private TextView titleView;
	EditText nameEdit;
	ImageView deleteIcon;
	TextView editView;
	private ListView listView;
	SourceAdapter listAdapter;
	/**
	 * The group device's label, or its name when the label is empty; set in onCreateView and in
	 * updateDeviceUI.
	 */
	String displayName;
	DeviceItem device;
	android.view.View.OnClickListener clickListener;

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		this.rootView = inflater.inflate(
				R.layout.creative_speaker_group_settings, null);
		this.backButton = (Button) this.rootView.findViewById(R.id.vback);
		this.backButton.setBackground(null);
		this.backButton.setTextColor(DrawableUtils.createColorStateList(
				ThemeColors.buttonTextColor, ThemeColors.buttonTextPressedColor));
		Drawable leftDrawable = this.getResources().getDrawable(
				R.drawable.select_icon_menu_back);
		leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
				leftDrawable.getMinimumHeight());
		this.backButton.setCompoundDrawables(leftDrawable, null, null, null);
		this.backButton.setText(this.getResources().getString(R.string.speakers));
		this.titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
		this.titleView.setText(this.getResources().getString(
				R.string.group_settins));
		this.editView = (TextView) this.rootView.findViewById(R.id.edit);
		this.nameEdit = (EditText) this.rootView.findViewById(R.id.et_name);
		this.deleteIcon = (ImageView) this.rootView.findViewById(R.id.img_del);
		this.listView = (ListView) this.rootView.findViewById(R.id.vlist);
		this.listAdapter = new SourceAdapter(this);
		this.listView.setAdapter(this.listAdapter);
		// Without a device, the name field and the list stay empty, but the listeners below are
		// still attached.
		if (this.device != null) {
			this.displayName = this.device.label;
			// For example, a device with an empty label and the name Kitchen shows Kitchen.
			if (this.displayName.isEmpty())
				this.displayName = this.device.name;
			this.nameEdit.setText(this.displayName);
			// Moves the cursor after the last character, for example to position 7 for Kitchen.
			this.nameEdit.setSelection(this.nameEdit.length());
			// The group device is always row 0, and its owned members follow in the order
			// getDevicesByOwner returns them.
			List<DeviceItem> devList = new ArrayList<DeviceItem>();
			devList.add(this.device);
			List<DeviceItem> members = MultiRoomDeviceStore.getInstance()
					.getDevicesByOwner(this.device.uuid);
			if (members.size() > 0)
				devList.addAll(members);
			if (devList.size() > 0) {
				this.listAdapter.setItems(devList);
			}
		}
		this.backButton.setOnClickListener(this.clickListener);
		this.editView.setOnClickListener(this.clickListener);
		this.listView.setOnItemClickListener(new SourceItemClickListener(this));
		this.nameEdit.addTextChangedListener(new NameTextWatcher(this));
		this.nameEdit.setOnEditorActionListener(new EditorActionListener(this));
		this.deleteIcon.setOnClickListener(new ClearClickListener(this));
		View header = this.rootView.findViewById(R.id.vheader);
		header.setBackgroundColor(ThemeColors.headerBackgroundColor);
		// When isNetworkMetered is false, the edit view is disabled and greyed out with a fixed
		// colour.
		if (!WAApplication.instance.isNetworkMetered) {
			this.editView.setEnabled(false);
			this.editView.setTextColor(this.getResources().getColor(
					R.color.color_4D4D4F));
		}
		return this.rootView;
	}

	@Override
	public final void onPause() {
		super.onPause();
		// onPause only runs while the fragment is attached, so getActivity is available to hide
		// the keyboard opened from the name field.
		InputMethodManager imm = (InputMethodManager) this.getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.nameEdit.getWindowToken(), 0);
	}

	/**
	 * Shows the wait message before the asynchronous rename, and hands AlbumUpdateCallback the
	 * fragment and the requested name for the reply.
	 */
	static void saveGroupName(SpeakerGroupOverviewFragment fragment, String name) {
		String message = fragment.getResources().getString(R.string.pleasewait);
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), true,
				message);
		MultiroomApi.setDeviceName(fragment.device, name,
				new AlbumUpdateCallback(fragment, name));
	}

	static void finishPage(SpeakerGroupOverviewFragment fragment) {
		// Does nothing once the fragment is detached, because there is then no activity to clear
		// or remove.
		if (fragment.getActivity() != null) {
			WAApplication.instance.showMessageOnUi(fragment.getActivity(),
					false, null);
			ActivityStack.getInstance().removeActivity(fragment.getActivity());
		}
	}

	/**
	 * Shows the group's new name (its label) in the name field and the device rows.
	 */
	final void updateDeviceUI() {
		// Returns early if setDevice was never called or onCreateView has not yet created
		// nameEdit.
		if (this.device == null || this.nameEdit == null) {
			return;
		}
		// Unlike onCreateView, this uses the label with no fallback to name, so an empty label
		// leaves the field empty.
		this.displayName = this.device.label;
		this.nameEdit.setText(this.displayName);
		this.nameEdit.setSelection(this.nameEdit.length());
		// Redraws the rows without replacing the adapter's list.
		this.listAdapter.notifyDataSetChanged();
	}

	/**
	 * Must be called before onCreateView; a later call changes only what updateDeviceUI and the
	 * helpers read.
	 */
	public final void setDevice(DeviceItem deviceInfo) {
		this.device = deviceInfo;
	}
}
