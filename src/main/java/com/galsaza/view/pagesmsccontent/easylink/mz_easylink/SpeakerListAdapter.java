/*
 * Binds the speaker maps built by SpeakerSelectClickListener to rows of the popup list. Each map
 * is read through the keys "checked" (a Boolean) and "speaker_name" (a String). The constructor
 * keeps the list reference as given, so SpeakerItemClickListener edits these same maps through
 * getSpeakerItems. It then calls notifyDataSetChanged to redraw them.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import config.AppConfig;
import config.ThemeColors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;

import java.util.List;
import java.util.Map;

final class SpeakerListAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, Object>> speakerItems;
    private LayoutInflater inflater;
    final SpeakerSelectFragment fragment;

    public SpeakerListAdapter(SpeakerSelectFragment speakerselectfragment, Context context,
                              List<Map<String, Object>> speakerList) {
        super();
        fragment = speakerselectfragment;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.speakerItems = speakerList;
    }

    public List<Map<String, Object>> getSpeakerItems() {
        return speakerItems;
    }

    @Override
    public int getCount() {
        return speakerItems.size();
    }

    @Override
    public Object getItem(int i) {
        return speakerItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {

        SpeakerViewHolder holder;
        // Rows are recycled: a new row is inflated only when convertView is null, and its child
        // views are cached in a SpeakerViewHolder stored as the view's tag.
        if (view == null) {
            holder = new SpeakerViewHolder(this);
            view = inflater.inflate(R.layout.select_speaker_item, null);
            holder.container = view.findViewById(R.id.container);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
            view.setTag(holder);
        } else {
            holder = (SpeakerViewHolder) view.getTag();
        }

        // The "checked" value is unboxed directly, so every map must hold a non-null Boolean under
        // that key; only checked rows show the arrow.
        if (((Boolean) ((Map<?, ?>) speakerItems.get(i)).get("checked"))
                .booleanValue()) {
            holder.arrowView.setVisibility(View.VISIBLE);
        } else {
            holder.arrowView.setVisibility(View.GONE);
        }
        // Theme colors are applied on every bind when mkPlayer is set; otherwise the row layout
        // keeps its own colors.
        if (AppConfig.mkPlayer) {
            holder.container.setBackgroundColor(ThemeColors.selectBoxBackground);
            holder.nameView.setTextColor(ThemeColors.selectBoxTextColor);
        }
        holder.nameView
                .setText((String) ((Map<?, ?>) speakerItems.get(i)).get("speaker_name"));
        return view;
    }
}
