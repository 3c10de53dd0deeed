/*
 * List adapter that shows AlbumInfo items as a line of text with a check image, using the same row
 * layout as the rate list. setItems replaces the backing list and redraws. getView reuses rows
 * through an AlarmItemViewHolder kept in each row's tag. Titles are shortened by
 * PresetKeyPopup.stripServiceSuffix, and the check is shown for any item whose rank is non-zero.
 */
package com.galsaza.view.alarm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.AlbumInfo;
import com.galsaza.view.dialog.PresetKeyPopup;

import java.util.ArrayList;
import java.util.List;

public final class AlarmItemAdapter extends BaseAdapter {

    List<AlbumInfo> items = new ArrayList<>();
    private Context context;

    public AlarmItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is stored as given, not copied, so later changes to it appear only after another
     * notifyDataSetChanged.
     */
    public void setItems(List<AlbumInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the AlbumInfo at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AlarmItemViewHolder holder = null;
        // A recycled row already carries its holder in its tag, so views are looked up only when a
        // row is first inflated.
        if (view == null) {
            holder = new AlarmItemViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_frag_alarm_rate, null);
            holder.text = (TextView) view.findViewById(R.id.item_rate_text);
            holder.image = (ImageView) view.findViewById(R.id.item_rate_image);
            view.setTag(holder);
        } else {
            holder = (AlarmItemViewHolder) view.getTag();
        }

        AlbumInfo item = items.get(position);
        // TextUtils.isEmpty is true for both null and "", so either case shows the empty-title
        // string.
        if (TextUtils.isEmpty(item.title)) {
            holder.text.setText(R.string.txt_empty);
        } else {
            holder.text.setText(PresetKeyPopup.stripServiceSuffix(item.title));
        }

        // rank acts as a flag here: 0 hides the check, and any other value, including a negative
        // one, shows it.
        if (item.rank == 0) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
        }

        // Color and image are set on every bind so a recycled row does not keep styling from
        // another position.
        holder.text.setTextColor(Color.BLACK);
        holder.image.setImageResource(R.drawable.global_choice_an);

        return view;
    }

}
