/*
 * Adapter for a slide menu of StationSeed entries. Each row shows the seed's title and a check
 * image that is visible only when that title equals the string given to setSelectedTitle. The
 * check image is loaded once in the constructor by a skin drawable lookup and tinted with the
 * theme check colour. It is then set as the background of every row's check view.
 */
package com.galsaza.iheartradio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.model.m.StationSeed;
import config.ThemeColors;

import java.util.List;

public final class SlideMenuAdapter extends BaseAdapter
{
    private List<StationSeed> items;
    private LayoutInflater inflater;
    String selectedTitle;
    Drawable checkIcon;

    public SlideMenuAdapter(final Context context) {
        Drawable tinted = null;
        this.selectedTitle = null;
        this.inflater = LayoutInflater.from(context);
        // If the skin has no such drawable, or mutate returns null, checkIcon stays null and rows
        // keep their layout's own check background.
        final Drawable drawable = DrawableLoader.getDrawable("sourcemanage_iheartregistered_005");
        if (drawable != null) {
            final int checkTint = ThemeColors.checkTint;
            if (drawable != null) {
                final Drawable wrapped = DrawableUtils.mutate(drawable);
                if (wrapped != null) {
                    DrawableCompat.setTint(wrapped, checkTint);
                    tinted = wrapped;
                }
            }
            this.checkIcon = tinted;
        }
    }

    public final List<StationSeed> getItems() {
        return this.items;
    }

    public final void setSelectedTitle(final String selectedTitle) {
        this.selectedTitle = selectedTitle;
    }

    public final void setItems(final List<StationSeed> items) {
        // Null or empty lists are ignored and the previous items stay on screen, so this setter
        // cannot clear the menu.
        if (items != null && items.size() > 0) {
            this.items = items;
        }
    }

    public final int getCount() {
        return (this.items == null) ? 0 : this.items.size();
    }

    public final Object getItem(final int position) {
        // Returns null for every position. The entries are reachable only through getItems.
        return null;
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        MenuViewHolder vh;
        if (inflate == null) {
            // Inflated with a null parent, so the layout root's layout parameters are not resolved
            // against the list.
            inflate = this.inflater.inflate(R.layout.item_slidemenu, (ViewGroup)null);
            vh = new MenuViewHolder(this);
            vh.title = (TextView)inflate.findViewById(R.id.id_txt);
            vh.check = (ImageView)inflate.findViewById(R.id.iv_selected);
            inflate.setTag(vh);
        }
        else {
            vh = (MenuViewHolder)inflate.getTag();
        }
        // items is non-null here, because getCount returns 0 until setItems has stored a list.
        vh.title.setText((CharSequence)this.items.get(n).title);
        vh.title.setTextColor(ThemeColors.menuText);
        if (this.checkIcon != null) {
            vh.check.setBackground(this.checkIcon);
        }
        // Exact, case-sensitive match. With no selection set (null), every check is hidden, and
        // two seeds with the same title would both show it.
        if (this.selectedTitle != null && this.selectedTitle.equals(this.items.get(n).title)) {
            vh.check.setVisibility(View.VISIBLE);
        }
        else {
            vh.check.setVisibility(View.INVISIBLE);
        }
        return inflate;
    }
}
