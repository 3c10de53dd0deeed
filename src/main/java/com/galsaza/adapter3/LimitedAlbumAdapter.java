package com.galsaza.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.alarm.AlarmItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Each entry is cast to AlarmItem in getView, so the list given to setAlbums must hold only
 * AlarmItem instances or binding throws ClassCastException.
 */
public final class LimitedAlbumAdapter
        extends ArtworkAdapter
{
    private Context context = null;
    /**
     * Zero means no cap; once enableLimit has run, the row count is capped at this value.
     */
    private int limit = 0;
    private List<DeviceModelBase> albums = new ArrayList<>();

    public LimitedAlbumAdapter(Context paramContext)
    {
        this.context = paramContext;
    }

    // Shows at most four albums.
    public final void enableLimit()
    {
        this.limit = 4;
    }

    public final void setAlbums(List<DeviceModelBase> paramList)
    {
        // Keeps the caller's list reference; a null list makes getCount report 0 rows.
        this.albums = paramList;
    }

    @Override
    public final int getCount()
    {
        int i = 0;
        // With limit 4, 10 albums give 4 rows and 3 albums give 3; without a limit all rows are
        // shown.
        if (this.limit > 0)
        {
            if (this.albums != null)
                i = this.albums.size() > this.limit ? this.limit : this.albums.size();
        }
        else if (this.albums != null)
            i = this.albums.size();
        return i;
    }

    @Override
    public final Object getItem(int paramInt)
    {
        // Returns the boxed position, not the album; callers look the album up by index.
        return Integer.valueOf(paramInt);
    }

    @Override
    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        MediaViewHolder localMediaViewHolder;
        // Rows are recycled, so views are looked up once at inflation and kept in the view tag.
        if (paramView == null)
        {
            localMediaViewHolder = new MediaViewHolder(this);
            paramView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_new_releases, null);
            localMediaViewHolder.cover = ((ImageView)paramView.findViewById(R.id.vicon));
            localMediaViewHolder.titleView = ((TextView)paramView.findViewById(R.id.vtitle));
            localMediaViewHolder.subtitleView = ((TextView)paramView.findViewById(R.id.vdesc));
            localMediaViewHolder.extraView = ((TextView)paramView.findViewById(R.id.vinfo1));
            localMediaViewHolder.footerView = ((TextView)paramView.findViewById(R.id.vinfo2));
            paramView.setTag(localMediaViewHolder);
        }
        else
            localMediaViewHolder = (MediaViewHolder)paramView.getTag();
        AlarmItem localAlarmItem = (AlarmItem)this.albums.get(paramInt);
        localMediaViewHolder.titleView.setText(localAlarmItem.title);
        localMediaViewHolder.subtitleView.setText(localAlarmItem.description);
        if (localAlarmItem.hires)
        {
            // 0 is View.VISIBLE and 8 is View.GONE.
            localMediaViewHolder.extraView.setVisibility(View.VISIBLE);
            localMediaViewHolder.extraView.setText(this.context.getResources().getString(R.string.HI_RES).toUpperCase());
        }
        else
        {
            // Hiding and clearing keeps a recycled row from showing the previous album's label.
            localMediaViewHolder.extraView.setVisibility(View.GONE);
            localMediaViewHolder.extraView.setText("");
        }
        // A null info hides the footer; any non-null text, even empty, shows it.
        if (localAlarmItem.title5 != null)
        {
            localMediaViewHolder.footerView.setVisibility(View.VISIBLE);
            localMediaViewHolder.footerView.setText(localAlarmItem.title5);
        }
        else
            localMediaViewHolder.footerView.setVisibility(View.GONE);
        com.b.b.d localImageRequestBuilder = com.b.b.d.a(com.b.b.b.a).c().b().a(Integer.valueOf(R.drawable.global_images))
                .b(Integer.valueOf(R.drawable.global_images)).a(com.b.b.f.SOURCE).f();
        com.b.b.b.a(this.context, localMediaViewHolder.cover, localAlarmItem.coverUrl, localImageRequestBuilder);
        return paramView;
    }
}
