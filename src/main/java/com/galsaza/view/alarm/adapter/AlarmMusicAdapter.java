/*
 * Adapter for the alarm music chooser. It lists MusicMenuItem titles and puts a subtitle header on
 * the first row of each item type. The header shows the preset text when that row's key equals
 * "PresetSongs" ignoring case, and the general alarm-music text otherwise. Rows are reused through
 * an AlarmMusicViewHolder kept in the row's tag.
 */
package com.galsaza.view.alarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.alarm.model.MusicMenuItem;

import java.util.ArrayList;
import java.util.List;

public final class AlarmMusicAdapter extends BaseAdapter {

	private Context context;
	private List<MusicMenuItem> musicItems=new ArrayList<>();
	private ArrayList<Integer> ids=new ArrayList<>();


	public AlarmMusicAdapter(Context c, List<MusicMenuItem> configs) {
		this.context = c;
		// The given list is stored directly; every getView reads from it.
		musicItems=configs;

	}

	public final int getCount()
	{
		return musicItems.size();
	}

	public final Object getItem(int position)
	{
		return (Object)musicItems.get(position);
	}

	public final long getItemId(int position)
	{
		// Every row reports the same id, 0.
		return 0;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		AlarmMusicViewHolder holder = null;

		if (view == null)
		{
			holder = new AlarmMusicViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.alarm_choose_music_item,null);
			holder.name = (TextView)view.findViewById(R.id.tv_name);
			holder.icon = (ImageView)view.findViewById(R.id.iv_choose_ble);
			holder.subtitle = (TextView)view.findViewById(R.id.subtitle);
			view.setTag(holder);
		}
		else
		{
			holder = (AlarmMusicViewHolder) view.getTag();
		}
		MusicMenuItem item = musicItems.get(position);
		holder.name.setText(item.getTitle());
		// 找到此 id 在列表中第一次出现的位置
		int id = musicItems.get(position).getType();
		// For types [1,1,2,2] the scan returns 0,0,2,2, so only rows 0 and 2 get a header. For
		// [1,2,1], row 2 gets no header because type 1 first appears at row 0. The scan repeats
		// for every bound row.
		int temp = -1;
		for(int i=0;i<musicItems.size();i++){
			if(musicItems.get(i).getType()==id){
				temp=i;
				break;
			}
		}
		if(position==temp){
			holder.subtitle.setVisibility(View.VISIBLE);
			// getKey() has to be non-null here, or equalsIgnoreCase throws.
			if(item.getKey().equalsIgnoreCase("PresetSongs"))
				holder.subtitle.setText(WAApplication.instance.getResources().getString(R.string.preset_content));
			else
				holder.subtitle.setText(WAApplication.instance.getResources().getString(R.string.alarm_music));
		}
		else
			holder.subtitle.setVisibility(View.GONE);

		return view;
	}

}
