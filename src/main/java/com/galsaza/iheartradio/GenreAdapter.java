/*
 * List adapter that shows one row per IHeartBase, with its name as white text in the shared main
 * item layout. Recycled rows reuse their GenreViewHolder from the view tag, so only new rows are
 * inflated. No click listeners are set here.
 */
package com.galsaza.iheartradio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.iheart.IHeartBase;

import java.util.ArrayList;
import java.util.List;

public final class GenreAdapter extends BaseAdapter
{
    Context context;
    List<IHeartBase> items;

    public GenreAdapter(final Context context) {
        this.items = new ArrayList<IHeartBase>();
        this.context = context;
    }

    public final void setItems(final List<IHeartBase> items) {
        // Stores the caller's list reference. The view redraws only after notifyDataSetChanged,
        // which this setter does not call.
        this.items = items;
    }

    public final int getCount() {
        // A null list counts as zero rows, so getView and getItem are not called for it.
        return (this.items == null) ? 0 : this.items.size();
    }

    public final Object getItem(final int position) {
        return this.items.get(position);
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        GenreViewHolder vh;
        // Inflation and view lookup happen only for a new row. Recycled rows fetch the holder from
        // their tag.
        if (inflate == null) {
            vh = new GenreViewHolder(this);
            inflate = LayoutInflater.from(this.context).inflate(R.layout.iheartradio_item_main, viewGroup, false);
            vh.title = (TextView)inflate.findViewById(R.id.vtitle);
            inflate.setTag(vh);
        }
        else {
            vh = (GenreViewHolder)inflate.getTag();
        }
        final IHeartBase iHeartBase = (IHeartBase)this.getItem(n);
        vh.title.setText((CharSequence)iHeartBase.name);
        vh.title.setTextColor(this.context.getResources().getColor(R.color.white));
        return inflate;
    }
}
