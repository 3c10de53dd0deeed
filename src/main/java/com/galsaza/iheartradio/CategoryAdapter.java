/*
 * List adapter for a fixed two-entry menu, "Genres" then "Countries", where each row inflates the
 * shared main item layout and shows its entry as white text. Each bind attaches a
 * CategoryClickListener to the row's title. That listener reads the adapter's listener field only
 * when the title is clicked, so setListener may be called before or after rows are drawn.
 */
package com.galsaza.iheartradio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;

public final class CategoryAdapter extends BaseAdapter
{
    Context context;
    String[] options;
    OnCategorySelectListener listener;

    public CategoryAdapter(final Context context) {
        // Order matters here: CategoryClickListener sends index 0 to onGenreSelected and index 1
        // to onCountrySelected.
        this.options = new String[] { "Genres", "Countries" };
        this.context = context;
    }

    public final void setListener(final OnCategorySelectListener listener) {
        this.listener = listener;
    }

    public final int getCount() {
        return this.options.length;
    }

    public final Object getItem(final int n) {
        return this.options[n];
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        CategoryViewHolder vh;
        if (inflate == null) {
            vh = new CategoryViewHolder(this);
            inflate = LayoutInflater.from(this.context).inflate(R.layout.iheartradio_item_main, viewGroup, false);
            vh.title = (TextView)inflate.findViewById(R.id.vtitle);
            inflate.setTag(vh);
        }
        else {
            vh = (CategoryViewHolder)inflate.getTag();
        }
        vh.title.setText((CharSequence)this.options[n]);
        vh.title.setTextColor(this.context.getResources().getColor(R.color.white));
        // The listener is rebuilt on every bind because a recycled row may now stand at a
        // different position.
        vh.title.setOnClickListener((View.OnClickListener)new CategoryClickListener(this, n));
        return inflate;
    }
}
