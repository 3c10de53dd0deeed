/*
 * Backs the timer list. Rows are added as device replies arrive and removed by device uuid, and
 * each row runs a countdown to its timer's absolute end time. Rows are recycled, so getView
 * rebinds the holder and replaces all three listeners on every bind.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.countdownview.CountdownView;

import java.util.ArrayList;
import java.util.List;

final class SleepTimeAdapter extends BaseAdapter {

	/**
	 * Created on the first addItem. Until then getCount reports 0 and clearItems does nothing.
	 */
	private List<SleepTimerItem> items;
	final SleepTimeFragment owner;
	SleepTimeAdapter(SleepTimeFragment sleeptimefragment) {
		owner=sleeptimefragment;
	}
	
	public void clearItems() {
		if(items != null) {
			items.clear();
			notifyDataSetChanged();
		}
	}
	
	public void addItem(SleepTimerItem timer) {
		if(items == null) {
			items = new ArrayList<SleepTimerItem>();
		}
		items.add(timer);
		notifyDataSetChanged();
	}
	
	public void removeItem(SleepTimerItem timer) {
		if(timer == null || items == null) {
			return;
		}
		
		// Walks backwards so that removing an entry does not shift entries still to be checked.
		// Matching is by device uuid, not by object, so every row for that device goes at once.
		for(int i = items.size() - 1; i >= 0; i--) {
			SleepTimerItem item = items.get(i);
			if(timer.device.uuid.equals(item.device.uuid)) {
				items.remove(i);
			}
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SleepItemHolder holder = null;
		View v = convertView;
		if(v == null) {
			v = LayoutInflater.from(owner.getActivity()).inflate(R.layout.item_sleep_time, null);
			holder = new SleepItemHolder(this);
			holder.countdownView = (CountdownView) v.findViewById(R.id.countdownView);
			holder.nameView = (TextView) v.findViewById(R.id.device_name);
			holder.pauseButton = (Button) v.findViewById(R.id.pause);
			v.setTag(holder);
		} else {
			// A recycled row keeps its holder in the view tag, so only the bound item and the
			// listeners change.
			holder = (SleepItemHolder) v.getTag(); 
		}
		
		final SleepTimerItem item = items.get(position);
		holder.item = item;
		holder.nameView.setText(item.device.name);
			// Remaining time is computed from the absolute end time at bind time. Example: an
			// endTime 30000 ms after now starts at 30000. An endTime already past stops the view
			// at zeros.
			long durationMs = item.endTime - System.currentTimeMillis();
			if(durationMs > 0) {
				holder.countdownView.start(durationMs);
				
			} else {
				holder.countdownView.stop();
				holder.countdownView.allShowZero();
			}
			holder.countdownView.setOnCountdownEndListener(new CountdownEndListener(holder, item));
			holder.pauseButton.setOnClickListener(new PauseClickListener(holder, item));
			// The previous attach listener is kept in the countdown view's keyed tag. Removing it
			// first stops a recycled row from restarting with an earlier item's end time when it
			// reattaches.
			View.OnAttachStateChangeListener oldAttach =
					(View.OnAttachStateChangeListener) holder.countdownView.getTag(R.id.countdownView);
			if(oldAttach != null) {
				holder.countdownView.removeOnAttachStateChangeListener(oldAttach);
			}
			CountdownAttachListener attach = new CountdownAttachListener(this, holder, item);
			holder.countdownView.setTag(R.id.countdownView, attach);
			holder.countdownView.addOnAttachStateChangeListener(attach);
			return v;
	}

	
}
