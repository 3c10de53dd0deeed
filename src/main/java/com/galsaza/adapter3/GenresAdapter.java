/*
 * Shows Genre items, each as its name in upper case with a choice icon that appears only when the
 * genre is selected. Callers pass the list with setItems and an OnSelectListener with setListener.
 * getView inflates or reuses a row, binds it to the item at that position and attaches a
 * PositionClickListener built from the adapter and the position.
 */
package com.galsaza.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.qobuz.Genre;

import java.util.ArrayList;
import java.util.List;

public final class GenresAdapter extends ArtworkAdapter {
    public GenresAdapter(final Context context) {
        super();
        this.context = context;
    }

    /**
     * PUBLIC API : SET
     */

    public final void setListener(final OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, so later edits show on the next getView. A null list gives a
     * count of zero.
     */
    public final void setItems(final List<DeviceModelBase> items) {
        this.items = items;
    }

    /**
     * Adapter BOILERPLATE
     */

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the position itself, boxed, not the Genre at that position.
     */
    @Override
    public final Object getItem(final int position) {
        return position;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup group) {
        ItemHolder itemHolder;
        // A row is inflated only when there is no recycled view. The holder goes into the tag so
        // reuse skips findViewById.
        if (convertView == null) {
            itemHolder = new ItemHolder(this);
            LayoutInflater inflater = LayoutInflater.from(this.context);
            View view = inflater.inflate(R.layout.item_qobuz_genres, null);

            itemHolder.view = view;
            itemHolder.title = (TextView) view.findViewById(R.id.vtxt1);
            itemHolder.icon = (ImageView) view.findViewById(R.id.vicon);
            view.setTag(itemHolder);
            convertView = view;
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }

        // Every item at a shown position must be a Genre, or this cast throws ClassCastException.
        final Genre genre = (Genre) items.get(position);
        itemHolder.title.setText(genre.name.toUpperCase());

        if (genre.selected) {
            itemHolder.icon.setBackgroundResource(R.drawable.global_choice_an);
            itemHolder.icon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so unselected rows keep the same layout as
            // selected ones.
            itemHolder.icon.setVisibility(View.INVISIBLE);
        }

        itemHolder.view.setOnClickListener(new PositionClickListener(this, position));

        return convertView;
    }

    /**
     * FIELDS
     */

    private List<DeviceModelBase> items = new ArrayList<>();
    private Context context = null;
    OnSelectListener listener;
}
