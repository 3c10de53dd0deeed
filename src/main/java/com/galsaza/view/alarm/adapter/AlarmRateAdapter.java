/*
 * Adapter for selectable repeat options (RateItem). Each row is a name with a check mark tinted in
 * the theme accent color. setRates swaps the backing list and redraws. getView reuses rows through
 * an AlarmRateViewHolder, and shows the check when an item's state is non-zero and hides it when
 * the state is 0.
 */
package com.galsaza.view.alarm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.alarm.model.RateItem;

import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public final class AlarmRateAdapter extends BaseAdapter {

    List<RateItem> rates = new ArrayList<>();
    private Context context;

    public AlarmRateAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is stored as given, not copied, so later edits to it appear only after another
     * notifyDataSetChanged.
     */
    public void setRates(List<RateItem> rates) {
        this.rates = rates;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rates.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the RateItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AlarmRateViewHolder holder = null;
        if (view == null) {
            holder = new AlarmRateViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_frag_alarm_rate, null);
            holder.text = (TextView) view.findViewById(R.id.item_rate_text);
            holder.image = (ImageView) view.findViewById(R.id.item_rate_image);
            view.setTag(holder);
        } else {
            holder = (AlarmRateViewHolder) view.getTag();
        }

        RateItem item = rates.get(position);
        holder.text.setText(item.name);

        // state acts as a flag: 0 hides the check, and any other value shows it.
        if (item.state == 0) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
        }

        holder.text.setTextColor(Color.BLACK);
        // When the tinted drawable below is non-null, it replaces this image.
        holder.image.setImageResource(R.drawable.global_choice_an);
        // The check drawable is loaded and wrapped again on every bind, then tinted with
        // ThemeColors.accent passed as both tint-list arguments, so the mark follows the current
        // accent color.
        Drawable wrappedDrawable = DrawableUtils.wrap(
                WAApplication.instance.getResources().getDrawable(
                        R.drawable.global_choice_an));
        DrawableCompat.setTintList(wrappedDrawable,
                DrawableUtils.tintList(ThemeColors.accent, ThemeColors.accent));
        // If wrapping returned null, the untinted resource set above stays on the row.
        if (holder.image != null && wrappedDrawable != null)
            holder.image.setImageDrawable(wrappedDrawable);

        return view;
    }

}
