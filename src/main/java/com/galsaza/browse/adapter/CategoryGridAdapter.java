/*
 * Lists media categories, each row holding a nested grid whose adapter and click handler are
 * rebuilt from that row's MediaList on every bind. getItemViewType picks the row kind from the
 * list's title. getView inflates or reuses a row through CategoryViewHolder and wires the nested
 * grid to a rectangle or grid adapter. Both nested click listeners report back through the shared
 * listener field, which they read at click time. getCount returns 0 until setCategories supplies a
 * list.
 */
package com.galsaza.browse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseImageListAdapter;
import com.galsaza.model.tidal.MediaList;
import com.galsaza.view.ExpendGridView;

import java.util.List;

public final class CategoryGridAdapter extends BaseImageListAdapter {

    /**
     * Must equal the number of distinct values getItemViewType can return, which is two (0 and 1).
     */
    private final int            viewTypeCount;
    private final int            TYPE_GENRE;
    private final int            TYPE_PLAYLIST;

    private Context              context           = null;
    private List<MediaList>      categories        = null;

    /**
     * Package-private so GenreItemClickListener and PlaylistItemClickListener can read it when a
     * cell is tapped; null makes those taps do nothing.
     */
    OnCategoryClickListener      listener          = null;

    public final List<MediaList> getCategories() {
        return categories;
    }

    public final void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list by reference and triggers no redraw, so callers must notify the adapter
     * afterwards.
     */
    public final void setCategories(List<MediaList> list) {
        categories = list;
    }

    public CategoryGridAdapter(Context c) {
        viewTypeCount = 2;
        TYPE_GENRE    = 0;
        TYPE_PLAYLIST = 1;

        context       = c;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final int type = getItemViewType(position);
        CategoryViewHolder holder = null;

        if(convertView == null) {
            holder    = new CategoryViewHolder(this);
            // Spacing is zeroed only when a row is inflated; reused rows keep the settings from
            // their first bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_square, null);
            holder.gridView = (ExpendGridView)convertView.findViewById(R.id.vgrid);
            holder.gridView.setVerticalSpacing(0);
            holder.gridView.setHorizontalSpacing(0);

            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder)convertView.getTag();
        }

        switch(type) {
            case 0: // TYPE_GENRE
                // A fresh nested adapter and listener are built on every bind, so scrolling back
                // to a row rebuilds its grid from genre.playbackInfos.
                final MediaList genre = categories.get(position);
                final TidalRectangleAdapter rectangleAdapter = new TidalRectangleAdapter(context, genre.index);
                rectangleAdapter.setItems(genre.playbackInfos);
                holder.gridView.setAdapter(rectangleAdapter);
                holder.gridView.setOnItemClickListener(new GenreItemClickListener(this, genre));
                break;
            case 1: // TYPE_PLAYLIST
                final MediaList playlist = categories.get(position);
                final TidalGridAdapter gridAdapter  = new TidalGridAdapter(context, playlist.title, playlist.index);
                gridAdapter.setItems(playlist.playbackInfos);
                holder.gridView.setAdapter(gridAdapter);
                holder.gridView.setOnItemClickListener(new PlaylistItemClickListener(this, playlist));
                break;
            default:
                break;
        }

        return convertView;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each item's title must be non-null because equals is called on it. Example: "genres"
        // gives 0, "playlists" gives 1, and any other title, such as "albums", also gives 1.
        final MediaList item = categories.get(position);
        final String title   = item.title;

        if(title.equals("playlists")) {
            return TYPE_PLAYLIST;
        } else
        if(title.equals("genres")) {
            return TYPE_GENRE;
        } else {
            return TYPE_PLAYLIST;
        }
    }

    @Override
    public final int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the MediaList; use getCategories().get(position) for the
        // data.
        return position;
    }

    @Override
    public final int getCount() {
        return (categories == null) ? 0 : categories.size();
    }
}
