/*
 * Backs a list in which each row shows one group title and an ExpendGridView of that group's
 * items, each grid driven by its own SongGridAdapter that is reused along with the row view.
 * Clicks flow upward: a cover click in a grid reaches groupListener with the group position, the
 * item position and the full group list, and a preset click reaches songListener with the item.
 * The locked flag is copied into each grid adapter when its row is bound, so a change applies only
 * to rows bound afterwards.
 */
package com.galsaza.action.douban;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseImageListAdapter;
import com.galsaza.view.ExpendGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per group. Each row shows a title and a nested grid of that group's items.
 */
public final class ChannelGroupAdapter extends BaseImageListAdapter {
    Context context;
    /**
     * Replaced wholesale by setGroups; getCount treats null as an empty list.
     */
    List<org.teleal.cling.support.c.a.b.d.SourceItemGroup> groups = new ArrayList<>();
    public GroupActionListener groupListener;
    public SongSelectListener songListener;
    private boolean locked = false;

    public ChannelGroupAdapter(Context context) {
        this.context = context;
    }

    /**
     * The caller's list itself is kept, so later edits to it show up only after another
     * notifyDataSetChanged.
     */
    public final void setGroups(List<org.teleal.cling.support.c.a.b.d.SourceItemGroup> groups) {
        this.groups = groups;
        this.notifyDataSetChanged();
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public final int getCount() {
        if (groups == null) {
            return 0;
        }
        return this.groups.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the group.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new GroupViewHolder(this);
            convertView = (LayoutInflater.from(this.context)).inflate(R.layout.item_douban_chlsgroup, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.vtitle);
            viewHolder.grid = (ExpendGridView) convertView.findViewById(R.id.vgrid);
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.id_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        org.teleal.cling.support.c.a.b.d.SourceItemGroup group = this.groups.get(position);

        // Each group's items list must hold at least one element, and that element must be a
        // SourceItemDouban. Its groupName field becomes the row title.
        org.teleal.cling.support.c.a.b.d.SourceItemDouban firstSong = (org.teleal.cling.support.c.a.b.d.SourceItemDouban) group.items.get(0);
        viewHolder.title.setText(firstSong.groupName);
        viewHolder.title.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.content_bg));

        SongGridAdapter gridAdapter;
        // A recycled row keeps its grid adapter, so only the data and listeners are swapped in
        // instead of a new adapter being built.
        if (viewHolder.grid.getAdapter() == null) {
            gridAdapter = new SongGridAdapter(this.context);
            viewHolder.grid.setAdapter(gridAdapter);
        } else {
            gridAdapter = (SongGridAdapter) viewHolder.grid.getAdapter();
        }
        gridAdapter.songs = group.items;
        gridAdapter.notifyDataSetChanged();
        gridAdapter.setLocked(this.locked);
        // Listeners are rebuilt on every bind because the row may now show a different group; the
        // new GroupClickListener carries this row's group position.
        gridAdapter.positionListener = new GroupClickListener(this, position);
        gridAdapter.presetListener = new SongClickListener(this);
        return convertView;
    }
}
