/*
 * Drop-down popup that hosts a pull-to-refresh list backed by ComboBoxAdapter. The constructor
 * sizes and styles the window, inflates dlg_commbox_item, and wires the list to the adapter and to
 * an ItemClickDispatcher. Callers then supply strings through setItems, mark a row with
 * setSelectedIndex and receive clicks through setOnItemClickListener.
 */
package com.galsaza.view.pagesmsccontent.menu.combobox;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;

import java.util.List;

/**
 * Popup window showing a selectable list of strings.
 */
public final class ComboBoxPopup extends PopupWindow
{
	private View rootView = null;
	private PTRListView listView;
	private ComboBoxAdapter adapter;
	/**
	 * Package-visible so ItemClickDispatcher can read it at click time; a listener set or replaced
	 * after construction is therefore still used, and null means clicks are ignored.
	 */
	AdapterView.OnItemClickListener itemClickListener = null;
	private List<String> items = null;
	private Context context;
	private RelativeLayout listLayout;

	public ComboBoxPopup(Context context, int w, int h)
	{
		super(context, null, R.style.CustomDialog);
		this.context = context;

		setWidth(w);
		setHeight(h);
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(false);
		setAnimationStyle(R.style.pull_down_menu_style);
		rootView = LayoutInflater.from(context).inflate(R.layout.dlg_commbox_item, null);

		listView = (PTRListView) rootView.findViewById(R.id.vcombox_list);
		listView.setMode(p.BOTH);
		listView.setJustScrolling(true);

		adapter = new ComboBoxAdapter(context);
		listView.setAdapter(adapter);

		listLayout = (RelativeLayout) rootView.findViewById(R.id.vcombox_list_layout);

		listView.setOnItemClickListener(new ItemClickDispatcher(this));

		setContentView(rootView);

	}

	public final void setSelectedIndex(int i) 
	{
		adapter.setSelectedPosition(i);
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener l){
		itemClickListener = l;
	}

	/**
	 * Keeps the list here and passes the same reference to the adapter, which redraws at once.
	 */
	public final void setItems(List<String> items) {
		this.items = items;
		adapter.setItems(items);
	}

}
