package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.galsaza.view.pagesdevcenter.AliasSettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Names offered for a speaker (rename screen). Row 0 is the "add a name" entry; one name is
 * checked at a time. Pinned names (the speaker's own) may be chosen even though a speaker uses
 * them; any other name already in use is reported as a duplicate and not checked.
 */
public final class AliasAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private List<String> aliases = new ArrayList<String>();
	private Map<String, Boolean> selectionMap = new HashMap<String, Boolean>();
	private List<String> pinnedItems = new ArrayList<String>();
	private AdapterListener adapterListener;

	public AliasAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public final void setItems(List<String> items) {
		aliases = items == null ? new ArrayList<String>() : items;
	}

	public final void setCheckedState(Map<String, Boolean> checked) {
		selectionMap = checked == null ? new HashMap<String, Boolean>() : checked;
	}

	public final void setPinnedItems(List<String> pinned) {
		pinnedItems = pinned == null ? new ArrayList<String>() : pinned;
	}

	public final void setAdapterListener(AdapterListener listener) {
		adapterListener = listener;
	}

	public final List<String> getAliases() {
		return aliases;
	}

	public final Map<String, Boolean> getSelectionMap() {
		return selectionMap;
	}

	/**
	 * Checks the name at the position and unchecks the others (row 0 stays as it is).
	 */
	public final void select(int position) {
		if (position <= 0 || position >= aliases.size()) {
			return;
		}
		String alias = aliases.get(position);
		if (!pinnedItems.contains(alias) && AliasSettingActivity.isAliasTaken(alias)) {
			if (adapterListener != null) {
				adapterListener.onAliasDuplicate();
			}
			return;
		}
		for (int i = 1; i < aliases.size(); i++) {
			selectionMap.put(aliases.get(i), i == position);
		}
		notifyDataSetChanged();
		if (adapterListener != null) {
			adapterListener.onAliasChanged(alias);
		}
	}

	@Override
	public final int getCount() {
		return aliases.size();
	}

	@Override
	public final Object getItem(int position) {
		return aliases.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
		}
		CheckedTextView row = (CheckedTextView) convertView.findViewById(android.R.id.text1);
		String alias = aliases.get(position);
		row.setText(alias);
		Boolean checked = selectionMap.get(alias);
		row.setChecked(position > 0 && checked != null && checked);
		return convertView;
	}
}
