/*
 * Supplies list rows for album entries: each row binds an AlarmItemSimple's name, an album-count
 * subtitle and artwork into a recycled view, and caches the row's child views in an AlbumsHolder
 * stored as the view tag. Callers hand in the list with setItems and may call limitToFour to cap
 * the row count at four. getCount reads both, and the list widget then asks getView only for
 * positions below that count.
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
import com.galsaza.model.data.alarm.AlarmItemSimple;
import com.galsaza.view.alarm.TextUtils2;

import java.util.ArrayList;
import java.util.List;

public final class AlbumsAdapter extends ArtworkAdapter
{
    private Context context;
    private Fragment fragment;
    private List<DeviceModelBase> items;
    /**
     * Row cap, where 0 means no cap; nothing in this class sets it back to 0 once limitToFour has
     * run.
     */
    private int limit;

    public AlbumsAdapter(Context context, Fragment fragment)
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
        // With a cap, the count is the smaller of the list size and the cap, e.g. cap 4 with 10
        // items gives 4 and with 3 items gives 3; a null list gives 0 either way.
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
        // Returns the boxed position rather than the list element.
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
        AlbumsHolder albumsholder;
        if (view == null)
        {
            albumsholder = new AlbumsHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_qobuz_new_releases, null);
            albumsholder.icon = (ImageView)view.findViewById(R.id.vicon);
            albumsholder.title = (TextView)view.findViewById(R.id.vtitle);
            albumsholder.subtitle = (TextView)view.findViewById(R.id.vdesc);
            albumsholder.infoText1 = (TextView)view.findViewById(R.id.vinfo1);
            albumsholder.infoText2 = (TextView)view.findViewById(R.id.vinfo2);
            view.setTag(albumsholder);
        } else
        {
            albumsholder = (AlbumsHolder)view.getTag();
        }
        // Throws ClassCastException if the element is not an AlarmItemSimple.
        AlarmItemSimple alarmitemsimple = (AlarmItemSimple)items.get(position);
        albumsholder.title.setText(alarmitemsimple.name);
        int j;
        // An empty count becomes 0 and so picks the singular word, while the subtitle still starts
        // with the raw count text; e.g. "12" gives 12 and the plural word, and "1" gives the
        // singular.
        if (!TextUtils2.StringUtils.isEmpty(alarmitemsimple.albumsCount))
            j = Integer.parseInt(alarmitemsimple.albumsCount);
        else
            j = 0;
        // Singular "album" for counts up to one, plural otherwise
        albumsholder.subtitle.setText((new StringBuilder()).append(alarmitemsimple.albumsCount).append(" ").append((j <= 1) ? context.getResources().getString(R.string.album).toLowerCase() : context.getResources().getString(R.string.Albums).toLowerCase()).toString());
        albumsholder.infoText1.setVisibility(View.GONE);
        albumsholder.infoText2.setVisibility(View.GONE);
        loadImage(fragment, albumsholder.icon, alarmitemsimple.picture);
        return view;
    }

    public final void limitToFour()
    {
        limit = 4;
    }

    public final void setItems(List<DeviceModelBase> list)
    {
        items = list;
    }
}
