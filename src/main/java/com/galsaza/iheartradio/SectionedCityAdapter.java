/*
 * Flattens station details grouped under keys into one list of rows: a header row for each key,
 * followed by an item row for each of its stations. updateItems rebuilds both the section map and
 * the flat row list. getCount, getView, getItemViewType and isEnabled then read only the row list,
 * so header rows get the header layout and cannot be clicked.
 */
package com.galsaza.iheartradio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart.IHeartApi;
import com.galsaza.model.iheart.IHeartStationDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class SectionedCityAdapter extends BaseAdapter
{
    Context context;
    /**
     * Maps each key to its stations. The TreeMap built here keeps keys sorted, but updateItems
     * replaces it with whatever map IHeartApi.groupByKey returns, so row order follows that map's
     * iteration order.
     */
    private Map<String, List<IHeartStationDetail>> sections;
    /**
     * Flat list backing every adapter method. Each header is followed directly by its section's
     * items.
     */
    private List<CityRow> rows;

    public SectionedCityAdapter(final Context context) {
        this.sections = new TreeMap<String, List<IHeartStationDetail>>();
        this.rows = new ArrayList<CityRow>();
        this.context = context;
    }

    /**
     * Example: if the map iterates key "X" holding stations A and B, then key "Y" holding C, the
     * rows become [X header, A, B, Y header, C], five in total.
     */
    public final synchronized void updateItems(final List<IHeartStationDetail> list) {
        // Rows are rebuilt from scratch on each call, so nothing from the previous list survives.
        this.rows.clear();
        this.notifyDataSetChanged();
        this.sections = IHeartApi.groupByKey(list);
        for (final String s : this.sections.keySet()) {
            final CityRow cityRow = new CityRow(this);
            cityRow.type = RowType.HEADER;
            cityRow.value = s;
            this.rows.add(cityRow);
            for (final IHeartStationDetail iHeartStationDetail : this.sections.get(s)) {
                final CityRow cityRow2 = new CityRow(this);
                cityRow2.type = RowType.ITEM;
                cityRow2.value = iHeartStationDetail;
                this.rows.add(cityRow2);
            }
        }
    }

    public final int getCount() {
        return this.rows.size();
    }

    public final Object getItem(final int n) {
        return this.rows.get(n);
    }

    public final long getItemId(final int n) {
        return n;
    }

    // row types start at 1, view types at 0
    public final int getItemViewType(final int n) {
        return this.rows.get(n).type - 1;
    }

    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        final CityRow cityRow = this.rows.get(n);
        final int itemViewType = this.getItemViewType(n);
        // View types are RowType values minus one, matching getItemViewType. A row of any other
        // type returns the passed view unchanged and unbound.
        if (itemViewType == RowType.HEADER - 1) {
            TitleViewHolder vh;
            // Each type inflates its own layout. Since getViewTypeCount reports the number of
            // types, the list only hands back a recycled view of the same type, so the holder cast
            // is sound.
            if (inflate == null) {
                vh = new TitleViewHolder(this);
                inflate = LayoutInflater.from(this.context).inflate(R.layout.iheartradio_item_city_header, viewGroup, false);
                vh.title = (TextView)inflate.findViewById(R.id.vtitle);
                inflate.setTag(vh);
            }
            else {
                vh = (TitleViewHolder)inflate.getTag();
            }
            // A header's value is its section key String.
            vh.title.setText((CharSequence)cityRow.value.toString());
        }
        else if (itemViewType == RowType.ITEM - 1) {
            TitleViewHolder vh2;
            if (inflate == null) {
                vh2 = new TitleViewHolder(this);
                inflate = LayoutInflater.from(this.context).inflate(R.layout.iheartradio_item_city, viewGroup, false);
                vh2.title = (TextView)inflate.findViewById(R.id.vtitle);
                inflate.setTag(vh2);
            }
            else {
                vh2 = (TitleViewHolder)inflate.getTag();
            }
            // Item rows hold an IHeartStationDetail. The cast fails if a row's type and value
            // disagree.
            vh2.title.setText((CharSequence)((IHeartStationDetail)cityRow.value).name);
            vh2.title.setTextColor(this.context.getResources().getColor(R.color.white));
        }
        return inflate;
    }

    public final int getViewTypeCount() {
        // Android requires every getItemViewType result to lie between 0 and this count minus one,
        // so RowType.getAll() must reach the highest row type.
        return RowType.getAll().length;
    }

    /**
     * Header rows are disabled, so they report no item clicks.
     */
    public final boolean isEnabled(final int n) {
        return this.getItemViewType(n) != RowType.HEADER - 1;
    }
}
