/*
 * Shows QingtingBase entries as single-label rows in two modes chosen by setMode. In mode 0 every
 * item is treated as a QingtingEpisode: live episodes render as disabled group headers on the
 * secondary color, and the rest render as normal rows. Mode 1 renders every item as a normal row.
 * Child views are cached per row in a QingtingMainHolder tag.
 */
package com.galsaza.listing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.ThemeColors;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.o.QingtingBase;
import com.galsaza.model.o.QingtingEpisode;

import java.util.ArrayList;
import java.util.List;

public final class QingtingMainAdapter extends BaseAdapter {
    private Context context = null;
    private List<QingtingBase> items = new ArrayList();
    /**
     * 0 gives the episode list with headers and 1 gives plain rows; any other value leaves the
     * label text unset.
     */
    private int mode = 0;

    public QingtingMainAdapter(Context context) {
        this.context = context;
    }

    public final void setMode(int i) {
        this.mode = i;
    }

    /**
     * Null is allowed, and getCount then reports an empty list.
     */
    public final void setItems(List<QingtingBase> list) {
        this.items = list;
    }

    @Override
    public final int getCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the boxed position, not the QingtingBase element.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        QingtingMainHolder tag;
        if (view == null) {
            tag = new QingtingMainHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.item_qingting_main, null);
            tag.title = (TextView) view.findViewById(R.id.vtitle);
            tag.groupTitle = (TextView) view.findViewById(R.id.vgrouptitle);
            tag.layout = (RelativeLayout) view.findViewById(R.id.id_layout);
            view.setTag(tag);
        } else {
            tag = (QingtingMainHolder) view.getTag();
        }
        QingtingBase qingtingBase = this.items.get(i);
        // Reset to a normal, enabled row first, since a recycled view may last have shown a
        // disabled header.
        tag.groupTitle.setVisibility(View.GONE);
        tag.title.setVisibility(View.VISIBLE);
        view.setEnabled(true);
        // Mode 0 casts each item to QingtingEpisode, so a list holding any other QingtingBase
        // subtype throws ClassCastException here.
        if (this.mode == 0) {
            // Group headers are shown with their own title and cannot be clicked.
            if (((QingtingEpisode) qingtingBase).isLive) {
                tag.groupTitle.setVisibility(View.VISIBLE);
                tag.title.setVisibility(View.GONE);
                tag.groupTitle.setTextColor(ThemeColors.primaryTextColor);
                tag.layout.setBackgroundColor(ThemeColors.secondaryTextColor);
                tag.groupTitle.setText(qingtingBase.label);
                view.setEnabled(false);
            } else {
                tag.groupTitle.setVisibility(View.GONE);
                tag.title.setVisibility(View.VISIBLE);
                tag.title.setTextColor(ThemeColors.primaryTextColor);
                tag.layout.setBackgroundColor(ThemeColors.backgroundColor);
                tag.title.setText(qingtingBase.label);
                view.setEnabled(true);
            }
        } else if (this.mode == 1) {
            // Mode 1 keeps the title visible from the reset above and only fills in its text and
            // colors.
            tag.groupTitle.setVisibility(View.GONE);
            tag.title.setTextColor(ThemeColors.primaryTextColor);
            tag.layout.setBackgroundColor(ThemeColors.backgroundColor);
            tag.title.setText(qingtingBase.label);
        }
        return view;
    }
}
