/*
 * Backs a combo-box list: it holds a list of strings and one selected position, and renders each
 * row as a single TextView inflated from combobox_item. Setting the items or the selection calls
 * notifyDataSetChanged so the list redraws. getView then highlights the row whose position equals
 * the selection.
 */
package com.galsaza.view.pagesmsccontent.menu.combobox;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

import java.util.List;

public final class ComboBoxAdapter extends BaseAdapter
{
	private List<String> items = null;
	private LayoutInflater inflater = null;
	/**
	 * -1 matches no row, since list positions start at 0, so nothing is highlighted until
	 * setSelectedPosition is called.
	 */
	private int selectedPosition = -1;

	public ComboBoxAdapter(Context context)
	{
		this.inflater = LayoutInflater.from(context);
	}

	public void setSelectedPosition(int position)
	{
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	public void setItems(List<String> items1)
	{
		this.items = items1;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (this.items == null) ? 0 : this.items.size();
	}

	/**
	 * getItem and getItemId expose no data, so callers must map a click position back to the list
	 * given to setItems.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TextView textView;
		if (null == convertView)
		{
			convertView = this.inflater.inflate(R.layout.combobox_item, null);
			textView = (TextView) convertView.findViewById(R.id.id_txt);
			convertView.setTag(textView);
		}
		else
			textView = (TextView) convertView.getTag();
			
		textView.setText(this.items.get(position));
		if (this.selectedPosition == position)
		{
			// Both branches set the background and the text colour because a recycled row keeps
			// the styling of the row it last showed.
			textView.setBackgroundResource(R.drawable.sourcemanage_iheartliveradio_002);
			textView.setTextColor(Color.WHITE);
		}
		else
		{
			textView.setBackgroundDrawable(new ColorDrawable(WAApplication.instance.getResources().getColor(R.color.white)));
			textView.setTextColor(Color.BLACK);
		}
		return convertView;
	}

}
