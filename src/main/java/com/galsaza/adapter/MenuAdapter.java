/*
 * Builds the source menu rows in code. A separator item becomes a bare ImageView stretched to the
 * row. Any other item becomes a horizontal LinearLayout holding a 32dp icon and a weighted title,
 * whose views are kept in a MenuViewHolder tag. The highlight is decided for each row in getView,
 * from selectedIndex or from isInputInUse, so a change to either shows only when the list redraws.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.MenuItem;
import com.galsaza.model.MenuItemStyle;
import com.galsaza.model.event.MenuModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the music-source menu (left page): icon and title per source, a plain line for a
 * separator. The row at selectedIndex is drawn highlighted; -1 highlights none. An input entry
 * (plm_*) is drawn highlighted while the chosen speaker plays that input (the menu model's source
 * state, which follows the speaker's track source).
 */
public final class MenuAdapter extends BaseAdapter {
	private final Context context;
	private List<MenuItem> items = new ArrayList<MenuItem>();
	private int selectedIndex = -1;

	public MenuAdapter(Context context) {
		this.context = context;
	}

	public final void setItems(List<MenuItem> items) {
		this.items = items == null ? new ArrayList<MenuItem>() : items;
	}

	public final void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	public final int getSelectedIndex() {
		return selectedIndex;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getViewTypeCount() {
		// Two view types let the ListView recycle separators and normal rows separately, so a
		// convertView handed back matches the kind of row being drawn.
		return 2;
	}

	@Override
	public final int getItemViewType(int position) {
		return items.get(position).style == MenuItemStyle.SEPARATOR ? 1 : 0;
	}

	@Override
	public final boolean isEnabled(int position) {
		// Type 1 marks a separator, and isEnabled uses the same test, so separator rows can't be
		// tapped.
		return getItemViewType(position) == 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MenuItem item = items.get(position);
		if (getItemViewType(position) == 1) {
			ImageView line = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
			// The separator's line image is the item's icon, stretched with FIT_XY to fill the
			// row.
			line.setImageResource(item.icon);
			line.setScaleType(ImageView.ScaleType.FIT_XY);
			return line;
		}
		MenuViewHolder holder;
		if (convertView instanceof LinearLayout) {
			// A recycled LinearLayout is always one built in the branch below, so its tag is the
			// holder.
			holder = (MenuViewHolder) convertView.getTag();
		} else {
			int pad = dp(12);
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(pad, pad, pad, pad);
			holder = new MenuViewHolder();
			holder.icon = new ImageView(context);
			row.addView(holder.icon, new LinearLayout.LayoutParams(dp(32), dp(32)));
			holder.title = new TextView(context);
			holder.title.setPadding(pad, 0, 0, 0);
			holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			// Zero width with weight 1 lets the title fill the space to the right of the icon.
			row.addView(holder.title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
			row.setTag(holder);
			convertView = row;
		}
		holder.icon.setImageResource(item.icon);
		holder.title.setText(item.title);
		// A row is highlighted by its position or by its input. For example, with selectedIndex 3
		// and the speaker on Bluetooth, both row 3 and the plm_bluetooth row are highlighted.
		boolean selected = position == selectedIndex || isInputInUse(item.key);
		holder.icon.setSelected(selected);
		// Colour, typeface and selected state are set on every bind, so a recycled row never keeps
		// the previous row's highlight.
		holder.title.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.gray_light));
		holder.title.setTypeface(null, selected ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
		convertView.setSelected(selected);
		return convertView;
	}

	/** Whether the key names the input the chosen speaker plays (the source types of SourceUtils.sourceTypeOf). */
	private static boolean isInputInUse(String key) {
		// Maps each input key to its source type number, and any other key to -1; for example,
		// plm_optical gives 4.
		int type = key.equals("plm_line-in") ? 1 : key.equals("plm_bluetooth") ? 2 : key.equals("plm_udisk") ? 3
				: key.equals("plm_optical") ? 4 : key.equals("plm_tfcard") ? 5 : key.equals("plm_radio") ? 7
				: key.equals("plm_line-in2") ? 8 : -1;
		// The -1 test stops a key that is not an input from matching a source state whose id is
		// -1.
		return type != -1 && type == MenuModel.getInstance().getSourceState().getId();
	}

	private int dp(int value) {
		// Converts density-independent pixels to whole pixels, truncating; for example, 12dp at
		// density 2.0 gives 24.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				context.getResources().getDisplayMetrics());
	}
}
