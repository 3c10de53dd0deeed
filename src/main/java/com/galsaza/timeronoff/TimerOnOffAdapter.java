/*
 * Lists timer options as text rows, each with a choice icon that marks the one selected entry.
 * getView reuses rows through a TimerItemHolder and appends a fixed resource string to each item's
 * text.
 */
package com.galsaza.timeronoff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

import java.util.ArrayList;
import java.util.List;

public final class TimerOnOffAdapter extends BaseAdapter {

    private List<String> items = new ArrayList<>();
    private Context context = null;
    /**
     * -1 means no row is selected. Any index outside 0 to count-1 has the same effect, because no
     * position matches it.
     */
    private int        selectedIndex = -1;

    public TimerOnOffAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * Only stores the index. Rows show the change once they are bound again, for example after
     * notifyDataSetChanged.
     */
    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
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
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        TimerItemHolder holder;
        if (convertView == null)
        {
            holder = new TimerItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_timer_onoff, null);

            holder.title = convertView.findViewById(R.id.vtitle);
            holder.icon = convertView.findViewById(R.id.vicon);
            convertView.setTag(holder);
        } else {
            holder = (TimerItemHolder) convertView.getTag();
        }

        String en = items.get(position);
        // The suffix is appended with no separator in between, so the item text is immediately
        // followed by the resource text.
        StringBuilder sb = new StringBuilder().append(en).append(WAApplication.instance.getResources().getString(R.string.audioplay_timer_009));
        holder.title.setText(sb.toString());
        // Both branches set a drawable, so a recycled row never keeps the previous selection mark.
        if(this.selectedIndex == position){
            holder.icon.setBackgroundResource(R.drawable.global_choice);
        }else{
            holder.icon.setBackgroundResource(R.drawable.global_nochoice);
        }
        return convertView;
    }



}
