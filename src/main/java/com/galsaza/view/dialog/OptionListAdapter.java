/*
 * List adapter for OptionListDialog that shows each MusicListItem's title in a row with one text
 * view. Rows are recycled through an OptionViewHolder kept in the view tag. Each bind attaches a
 * fresh AdapterItemClickListener carrying the row's position, and when that row is tapped it reads
 * items and the dialog's select listener.
 */
package com.galsaza.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.music.MusicListItem;

import java.util.List;

final class OptionListAdapter extends BaseAdapter {
    final OptionListDialog dialog;
    
    /**
     * Read by AdapterItemClickListener at click time. It must be non-null, because getCount calls
     * size on it.
     */
    List<MusicListItem> items;

    private LayoutInflater inflater;

    /**
     * The list is stored as given, not copied, so later changes by the caller show up on the next
     * redraw.
     */
    public OptionListAdapter(OptionListDialog dialog, Context context, List items) {
        super();
        
        this.dialog = dialog;
        this.inflater = LayoutInflater.from(context);

        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int postion) {
        return items.get(postion);
    }

    @Override
    public long getItemId(int postion) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        OptionViewHolder holder;
        // A null contentView means a new row, which gets a holder; a recycled row reuses the
        // holder stored in its tag.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.dlg_list_option_item, null);
            holder = new OptionViewHolder(dialog);
            holder.nameView = (TextView) contentView.findViewById(R.id.tv_name);
            contentView.setTag(holder);
        }
        else {
            holder = (OptionViewHolder) contentView.getTag();
        }
        
        MusicListItem itm = items.get(position);
        holder.nameView.setText(itm.getTitle());
        
        // Replaced on every bind, because a recycled row may now show a different position.
        contentView.setOnClickListener(new AdapterItemClickListener(this, position));
        
        return contentView;
    }
}
