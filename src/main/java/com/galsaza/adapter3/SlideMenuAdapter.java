/*
 * Builds the rows of a side menu from DeviceSettings entries. Each row shows its title with the
 * default icon, except an entry whose title equals selectedName, which shows its selected icon and
 * a visible marker. setItems, setSelectedName and setListener configure the adapter, and each
 * bound row gets a SlideMenuClickListener that forwards its position to the listener.
 */
package com.galsaza.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.data.DeviceSettings;

import java.util.List;

public final class SlideMenuAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Compared with each entry's title; null marks no row as selected, and every entry with a
     * matching title is marked.
     */
    String selectedName;
    /**
     * Stays null until setItems gets a non-empty list, so getCount is 0 before then.
     */
    private List<DeviceSettings> items;
    SlideMenuCallback listener;
    /**
     * Built once from the constructor's context and reused for every inflation.
     */
    private LayoutInflater inflater;

    public SlideMenuAdapter(Context context)
    {
        selectedName = null;
        listener = null;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public final int getCount()
    {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup)
    {
        SlideMenuHolder slidemenuholder;
        if (view == null)
        {
            view = inflater.inflate(R.layout.item_qobuz_slidemenu, null);
            slidemenuholder = new SlideMenuHolder(this);
            slidemenuholder.title = (TextView)view.findViewById(R.id.id_txt);
            slidemenuholder.selectedIcon = (ImageView)view.findViewById(R.id.iv_selected);
            slidemenuholder.icon = (ImageView)view.findViewById(R.id.vicon);
            slidemenuholder.itemView = view;
            view.setTag(slidemenuholder);
        } else
        {
            slidemenuholder = (SlideMenuHolder)view.getTag();
        }
        DeviceSettings devicesettings = items.get(position);
        slidemenuholder.title.setText(devicesettings.title);
        // An unselected row's marker is INVISIBLE rather than GONE, so it keeps its space in the
        // row.
        if (selectedName != null && selectedName.equals(devicesettings.title))
        {
            slidemenuholder.selectedIcon.setVisibility(View.VISIBLE);
            slidemenuholder.icon.setImageResource(devicesettings.iconSelected);
        } else
        {
            slidemenuholder.selectedIcon.setVisibility(View.INVISIBLE);
            slidemenuholder.icon.setImageResource(devicesettings.iconDefault);
        }
        slidemenuholder.itemView.setOnClickListener(new SlideMenuClickListener(this, position));
        return view;
    }

    public final void setItems(List<DeviceSettings> list)
    {
        // A null or empty list is ignored, and the previous list stays shown.
        if (list != null && list.size() > 0)
            items = list;
    }

    public final void setListener(SlideMenuCallback slidemenucallback)
    {
        listener = slidemenucallback;
    }

    public final void setSelectedName(String s)
    {
        // Takes effect on rows bound afterwards; rows already shown keep their state until getView
        // runs for them again.
        selectedName = s;
    }
}
