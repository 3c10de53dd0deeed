/*
 * List adapter that shows each EqualizerBand of one group as a row inflated from
 * item_localmenu_setting. Each row shows the band name and a "more" image, and the icon is hidden.
 * MenuGroupAdapter builds one of these for every group whose presetId is not zero. It passes that
 * group's bands through setItems and sets a ChildItemCallback as the listener. Tapping the "more"
 * image goes to a ChildMoreClickListener created for that row on each bind.
 */
package com.galsaza.ui.localmenu;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.equalizer.EqualizerBand;

import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public final class ChildMenuAdapter extends BaseAdapter {
    private Context context = null;
    private List<EqualizerBand> items = new ArrayList();
    private ChildCallback listener = null;

    public ChildMenuAdapter(Context context) {
        this.context = context;
    }

    public final void setListener(ChildCallback listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's list reference as is. A null list is accepted, because getCount then
     * reports 0 rows.
     */
    public final void setItems(List<EqualizerBand> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the band, so callers that need the band must index the
        // list themselves.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ChildViewHolder holder;
        // A fresh row is inflated once, and its four child views are cached in a holder kept as
        // the view tag. Recycled rows skip the findViewById lookups.
        if (view == null) {
            holder = new ChildViewHolder(this);
            view = LayoutInflater.from(this.context).inflate(R.layout.item_localmenu_setting, null);
            holder.iconView = (ImageView) view.findViewById(R.id.vicon);
            holder.layout = (RelativeLayout) view.findViewById(R.id.vitem_layout);
            holder.nameView = (TextView) view.findViewById(R.id.vname);
            holder.onOffView = (ImageView) view.findViewById(R.id.vonoff);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        // With large text the name gets the bigger size. Otherwise the row gets white text on the
        // content background.
        if (AppConfig.isLargeText) {
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.ts_bigger));
        } else {
            holder.nameView.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.layout.setBackgroundColor(this.context.getResources().getColor(R.color.content_bg));
        }
        holder.iconView.setVisibility(View.GONE);
        // Throws if position is outside the list. This cannot happen while items is not null,
        // because getCount sizes the list from it.
        EqualizerBand item = this.items.get(position);
        holder.nameView.setText(item.name);
        holder.onOffView.setBackgroundResource(R.drawable.icon_local_more_n);
        // A new listener is made on every bind, so a recycled row captures its current position
        // and band rather than those of its previous use.
        holder.onOffView.setOnClickListener(new ChildMoreClickListener(this, position, item));
        return view;
    }
}
