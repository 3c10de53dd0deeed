/*
 * Supplies list rows for new releases, binding each SongInfo's name, artist, two optional info
 * labels and artwork into a recycled view whose child views are cached in a NewReleasesHolder tag.
 * The shown list comes from setItems or is reset by clear, and limitToFour caps what getCount
 * reports at four rows.
 */
package com.galsaza.adapter3;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.SongInfo;

import java.util.ArrayList;
import java.util.List;

public final class NewReleasesAdapter extends ArtworkAdapter
{
    private Context context;
    private Fragment fragment;
    private List<DeviceModelBase> items;
    /**
     * Row cap, where 0 means uncapped; only limitToFour changes it, and only to 4.
     */
    private int limit;

    public NewReleasesAdapter(Context context, Fragment fragment)
    {
        this.context = null;
        limit = 0;
        items = new ArrayList<DeviceModelBase>();
        this.fragment = null;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final int getCount()
    {
        // The capped count is the smaller of size and limit: 6 items with limit 4 give 4, and 2
        // items give 2; a null list gives 0.
        int i;
        if (limit > 0)
        {
            if (items == null)
                i = 0;
            else
            if (items.size() > limit)
                return limit;
            else
                return items.size();
        } else
        {
            int j;
            if (items == null)
                j = 0;
            else
                j = items.size();
            return j;
        }
        return i;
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
        NewReleasesHolder newreleasesholder;
        if (view == null)
        {
            newreleasesholder = new NewReleasesHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_qobuz_new_releases, null);
            newreleasesholder.icon = (ImageView)view.findViewById(R.id.vicon);
            newreleasesholder.title = (TextView)view.findViewById(R.id.vtitle);
            newreleasesholder.description = (TextView)view.findViewById(R.id.vdesc);
            newreleasesholder.infoText1 = (TextView)view.findViewById(R.id.vinfo1);
            newreleasesholder.infoText2 = (TextView)view.findViewById(R.id.vinfo2);
            view.setTag(newreleasesholder);
        } else
        {
            newreleasesholder = (NewReleasesHolder)view.getTag();
        }
        // Throws ClassCastException if the element is not a SongInfo.
        SongInfo songinfo = (SongInfo)items.get(position);
        newreleasesholder.title.setText(songinfo.name);
        newreleasesholder.description.setText(songinfo.artistName);
        // Both branches set visibility and text, so a recycled row never keeps the label from the
        // position it showed before.
        if (songinfo.isExplicit)
        {
            newreleasesholder.infoText1.setVisibility(View.VISIBLE);
            newreleasesholder.infoText1.setText(context.getResources().getString(R.string.HI_RES).toUpperCase());
        } else
        {
            newreleasesholder.infoText1.setVisibility(View.GONE);
            newreleasesholder.infoText1.setText("");
        }
        // When title5 is null only the visibility changes; the old text stays but is hidden.
        if (songinfo.title5 != null)
        {
            newreleasesholder.infoText2.setVisibility(View.VISIBLE);
            newreleasesholder.infoText2.setText(songinfo.title5);
        } else
        {
            newreleasesholder.infoText2.setVisibility(View.GONE);
        }
        // Passes the fragment, the icon view and sourceId to the inherited loadImage.
        loadImage(fragment, newreleasesholder.icon, songinfo.sourceId);
        return view;
    }

    public final void limitToFour()
    {
        limit = 4;
    }

    public final void clear()
    {
        // Drops the shown list without touching the caller's list object.
        items = new ArrayList<DeviceModelBase>();
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show on the next
     * getCount; null makes the count 0.
     */
    public final void setItems(List<DeviceModelBase> list)
    {
        items = list;
    }
}
