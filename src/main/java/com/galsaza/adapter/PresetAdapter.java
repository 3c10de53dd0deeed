/*
 * Shows device preset slots in a swipeable list, one row per PresetKey, each with a slot label, a
 * name and a tinted icon. Row labels come from the preset_indexes string array. Icons come from
 * two parallel ten-entry tables: presetIcons for empty slots and presetIconsAlt for filled ones,
 * both chosen by row position. A slot with a blank name and no picture URL is shown as empty.
 * setPresets replaces the list and refreshes the view, and getView reuses recycled rows through a
 * PresetViewHolder.
 */
package com.galsaza.adapter;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.swipemenulistview.BaseSwipeListAdapter;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dialog.PresetKeyPopup;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.c.a.c.PresetKey;

public final class PresetAdapter extends BaseSwipeListAdapter {
	Context context;

	/**
	 * Replaced as a whole by setPresets; getCount treats null as empty.
	 */
	List<PresetKey> presets = new ArrayList();

	/**
	 * Icons for empty slots, indexed by row position; entry n pairs with entry n of
	 * presetIconsAlt.
	 */
	private int[] presetIcons = {R.drawable.devicemanage_devicecontents_001_w_an,
			R.drawable.devicemanage_devicecontents_002_w_an,
			R.drawable.devicemanage_devicecontents_003_w_an,
			R.drawable.devicemanage_devicecontents_004_w_an,
			R.drawable.devicemanage_devicecontents_005_w_an,
			R.drawable.devicemanage_devicecontents_006_w_an,
			R.drawable.devicemanage_devicecontents_013_w_an,
			R.drawable.devicemanage_devicecontents_015_w_an,
			R.drawable.devicemanage_devicecontents_017_w_an,
			R.drawable.devicemanage_devicecontents_019_w_an};

	/**
	 * Icons for filled slots, indexed by row position like presetIcons.
	 */
	private int[] presetIconsAlt = {R.drawable.devicemanage_devicecontents_007_w_an,
			R.drawable.devicemanage_devicecontents_008_w_an,
			R.drawable.devicemanage_devicecontents_009_w_an,
			R.drawable.devicemanage_devicecontents_010_w_an,
			R.drawable.devicemanage_devicecontents_011_w_an,
			R.drawable.devicemanage_devicecontents_012_w_an,
			R.drawable.devicemanage_devicecontents_014_w_an,
			R.drawable.devicemanage_devicecontents_016_w_an,
			R.drawable.devicemanage_devicecontents_018_w_an,
			R.drawable.devicemanage_devicecontents_020_w_an};

	/**
	 * Slot labels loaded once from resources in the constructor and indexed by row position, like
	 * the icon tables.
	 */
	final String[] presetIndexes;

	@Override
	public final boolean isSwipeLocked() {
		return false;
	}

	public PresetAdapter(Context context) {
		this.context = context;
		presetIndexes = context.getResources().getStringArray(R.array.preset_indexes);
	}

	@Override
	public final int getCount() {
		return presets == null ? 0 : presets.size();
	}

	public final List<PresetKey> getPresets() {
		return presets;
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View view, ViewGroup parent) {
		PresetViewHolder viewHolder;
		
		if (view == null) {
			boolean as = RuntimeConfig.altPresetStyle;
			viewHolder = new PresetViewHolder(this);

			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.item_key_preset_view_new, null);
			viewHolder.icon = (ImageView) view.findViewById(R.id.vpreset_img);
			viewHolder.tintIcon = (ImageView) view.findViewById(R.id.vpreset_img1);
			viewHolder.indexView = (TextView) view.findViewById(R.id.vpreset_index);
			viewHolder.nameView = (TextView) view.findViewById(R.id.vpreset_name);
			viewHolder.rootView = view;
			
			// The holder is stored in the tag so a recycled row skips the view lookups.
			view.setTag(viewHolder);
		} else {
			viewHolder = (PresetViewHolder) view.getTag();
		}

		// Row position indexes presetIndexes and both icon tables, so the preset list must be no
		// longer than the shortest of them; the icon tables hold ten entries.
		PresetKey preset = presets.get(position);
		String indexStr = presetIndexes[position];
		
		viewHolder.indexView.setText(indexStr);
		viewHolder.indexView.setTextColor(ThemeColors.primaryText);
		viewHolder.nameView.setTextColor(ThemeColors.secondaryText);
		
		// A slot counts as empty only when preset.name is blank and preset.picUrl is null or blank.
		// preset.name is trimmed without a null check, so it must never be null.
		if (preset.name.trim().length() == 0 && (preset.picUrl== null || preset.picUrl.trim().length() == 0)) {
			
			// Empty slots show a fixed placeholder text taken from application resources.
			viewHolder.nameView.setText(WAApplication.instance.getString(R.string.dev_content_empty));
			
			// The plain resource is set first, then replaced below by a tinted copy of the same
			// icon.
			viewHolder.icon.setImageResource(presetIcons[position]);
			
			if (AppConfig.customTheme) {
				
				Drawable currDrawable = DrawableUtils.wrapDrawable(WAApplication.instance.getResources().getDrawable(presetIcons[position]));
				// The tint list is built from the primary and secondary text colours so the icon
				// follows the current theme.
				ColorStateList myColorStateList = DrawableUtils.createTintList(ThemeColors.primaryText, ThemeColors.secondaryText);
				DrawableCompat.setTintList(currDrawable, myColorStateList);
				viewHolder.icon.setImageDrawable(currDrawable);
				
			} else {
				Drawable currDrawable = DrawableUtils.wrapDrawable(WAApplication.instance.getResources().getDrawable(presetIcons[position]));
				ColorStateList myColorStateList = DrawableUtils.createTintList(ThemeColors.primaryText, ThemeColors.secondaryText);
				DrawableCompat.setTintList(currDrawable, myColorStateList);
				viewHolder.icon.setImageDrawable(currDrawable);
			}
		} else {
			// Filled slots show the name after PresetKeyPopup.stripServiceSuffix and always use
			// the alternate icon for the same position.
			String presetName = PresetKeyPopup.stripServiceSuffix(preset.name);
			viewHolder.nameView.setText(presetName);
			
			boolean as = RuntimeConfig.altPresetStyle;

			Drawable currDrawable = DrawableUtils.wrapDrawable(WAApplication.instance.getResources().getDrawable(presetIconsAlt[position]));
			ColorStateList myColorStateList = DrawableUtils.createTintList(ThemeColors.primaryText, ThemeColors.secondaryText);
			DrawableCompat.setTintList(currDrawable, myColorStateList);
			viewHolder.icon.setImageDrawable(currDrawable);
		}

		return view;
	}

	public final void setPresets(List<PresetKey> presets) {
		this.presets = presets;
		// Because this calls notifyDataSetChanged, callers need not refresh the list after
		// replacing presets.
		this.notifyDataSetChanged();
	}
}
