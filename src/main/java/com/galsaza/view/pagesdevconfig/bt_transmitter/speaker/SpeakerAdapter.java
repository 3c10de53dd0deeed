/*
 * List adapter for discovered Bluetooth speakers. setSpeakers swaps in a list and redraws, and
 * getView reuses rows through a SpeakerRowHolder stored in each row's tag. Each bind shows the
 * name (or the address when the name is empty), colors it by state, and gives the row a
 * SpeakerClickListener. That listener passes the position to whatever OnSpeakerSelectedListener is
 * set at click time.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;

import java.util.ArrayList;
import java.util.List;

public final class SpeakerAdapter extends BaseAdapter {
	/**
	 * The list is held by reference, not copied, so changes the caller makes later show up only
	 * after another notifyDataSetChanged.
	 */
	private List<BtDeviceInfo> speakers = new ArrayList<BtDeviceInfo>();
	private Context context;
	OnSpeakerSelectedListener listener;

	public SpeakerAdapter(Context context) {
		this.context = context;
	}

	public final void setSelectionListener(OnSpeakerSelectedListener listener) {
		this.listener = listener;
	}

	public final void setSpeakers(List<BtDeviceInfo> speakers) {
		this.speakers = speakers;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so setSpeakers(null) yields zero rows and getView is never
		// asked for a position.
		return speakers == null ? 0 : speakers.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the BtDeviceInfo; callers map the index back to a
		// device on their own.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(
			int position, 
			View convertView, 
			ViewGroup parent) {
		SpeakerRowHolder vh;
		if (convertView == null) {
			vh = new SpeakerRowHolder( this );
			
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_available_speaker, 
					null);
			vh.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			vh.itemView = convertView;

			convertView.setTag(vh);
		} else {
			vh = (SpeakerRowHolder) convertView.getTag();
		}

		BtDeviceInfo speaker = speakers.get(position);
		// An unnamed device falls back to its address so the row is never blank.
		if (StringUtils.isEmpty(speaker.name)) {
			vh.nameView.setText(speaker.address);
		} else {
			vh.nameView.setText(speaker.name);
		}

		// State 1 uses the progress color and state 0 uses white; any other state leaves whatever
		// color the reused row already had.
		if (1 == speaker.state) {
			vh.nameView.setTextColor(context.getResources()
					.getColor(R.color.prog_fg));
		} else if (speaker.state == 0) {
			vh.nameView.setTextColor(context.getResources()
					.getColor(R.color.white));
		}
		// A fresh listener is bound on every call because a recycled row can now stand for a
		// different position.
		vh.itemView.setOnClickListener(new SpeakerClickListener( this, position ));
		
		return convertView;
	}
}
