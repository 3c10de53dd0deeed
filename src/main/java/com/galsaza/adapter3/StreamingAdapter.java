/*
 * Supplies rows for StreamingItem entries, showing each title in white when selected and gray
 * otherwise, plus an optional icon. Child views are cached in a StreamingHolder tag. Each bound
 * row gets a StreamingClickListener that passes its position to the StreamingCallback given to
 * setListener.
 */
package com.galsaza.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.data.StreamingItem;

import java.util.ArrayList;
import java.util.List;

public final class StreamingAdapter extends ArtworkAdapter
{
    private Context context;
    private List<StreamingItem> items;
    /**
     * Starts as Java's default null; taps are ignored until setListener stores a callback.
     */
    StreamingCallback listener;

    public StreamingAdapter(Context context)
    {
        this.context = null;
        items = new ArrayList<StreamingItem>();
        this.context = context;
    }

    @Override
    public final int getCount()
    {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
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
        StreamingItem streamingitem;
        StreamingHolder streamingholder1;
        if (view == null)
        {
            streamingholder1 = new StreamingHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_qobuz_streaming, null);
            streamingholder1.itemView = view;
            streamingholder1.title = (TextView)view.findViewById(R.id.vtxt1);
            streamingholder1.icon = (ImageView)view.findViewById(R.id.vicon);
            view.setTag(streamingholder1);
        } else
        {
            streamingholder1 = (StreamingHolder)view.getTag();
        }
        streamingitem = items.get(position);
        streamingholder1.title.setText(streamingitem.title);
        // Color is set in both branches so a reused row does not keep the previous item's color.
        if (streamingitem.selected)
            streamingholder1.title.setTextColor(context.getResources().getColor(R.color.white));
        else
            streamingholder1.title.setTextColor(context.getResources().getColor(R.color.gray));
        // The icon is drawn as a background from iconRes; when hidden it is INVISIBLE, keeping its
        // space, and its old background stays set.
        if (streamingitem.showIcon)
        {
            streamingholder1.icon.setBackgroundResource(streamingitem.iconRes);
            streamingholder1.icon.setVisibility(View.VISIBLE);
        } else
        {
            streamingholder1.icon.setVisibility(View.INVISIBLE);
        }
        // A new listener on each bind ties the row to its current position.
        streamingholder1.itemView.setOnClickListener(new StreamingClickListener(this, position));
        return view;
    }

    public final void setItems(List<StreamingItem> list)
    {
        // Stores the list by reference; null yields a count of 0.
        items = list;
    }

    public final void setListener(StreamingCallback streamingcallback)
    {
        listener = streamingcallback;
    }
}
