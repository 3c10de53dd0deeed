/*
 * Supplies a fixed two-row menu whose labels come from string resources: My_Music first, then
 * Featured. setSelectedName records which label is current and triggers a redraw. getView then
 * shows the check icon only on the row whose label text equals that name. The check icon is loaded
 * once in the constructor, by name from the skin loader, and tinted with the active theme colour.
 * That same drawable is then set as the background of every row's icon view.
 */
package com.galsaza.rhapsody;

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
import config.ThemeColors;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

// 菜单
public final class MenuAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Starts empty, so no label matches and every icon stays hidden until setSelectedName is
     * called. It must not be null, because getView calls equals on it.
     */
    private String selectedName = "";
    Drawable selectedIcon;
    
    public MenuAdapter() {
        inflater = LayoutInflater.from(WAApplication.instance);
        Drawable icon = DrawableLoader.loadDrawable("icon_menu_choosed");
        if (icon != null) {
            int color = ThemeColors.activeColor;
            selectedIcon = icon == null ? null : tint(icon, color);
        }
    }
    
    /**
     * Applies the colour through DrawableCompat.setTint to the drawable returned by
     * DrawableUtils.copyDrawable. Yields null when the input or that result is null.
     */
    private Drawable tint(Drawable drawable, int color) {
        Drawable tinted = null;
        if (drawable != null) {
            Drawable copy = DrawableUtils.copyDrawable(drawable);
            if (copy != null) {
                DrawableCompat.setTint(copy, color);
                tinted = copy;
            }
        }
        
        return tinted;
    }
    
    public final void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
        notifyDataSetChanged();
    }
    
    public final int getCount() {
        // The menu has exactly two rows, matching the two positions handled in getView.
        return 2;
    }
    
    public final Object getItem(int position) {
        return null;
    }
    
    public final long getItemId(int position) {
        return 0L;
    }
    
    public final View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rhapsody_menu_item, null);
            holder = new MenuViewHolder(this, (byte) 0);
            holder.icon = (ImageView) convertView.findViewById(R.id.isSelected);
            holder.label = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (MenuViewHolder) convertView.getTag();
        }
        
        // When the skin has no such icon, the icon view keeps its current background.
        if (selectedIcon != null) {
            holder.icon.setBackground(this.selectedIcon);
        }
        
        holder.label.setTextColor(ThemeColors.textColor);
        if (position == 0) {
            holder.label.setText(WAApplication.instance.getResources().getString(R.string.My_Music));
            // Selection is matched by label text, so a name that matches neither resource string
            // leaves both icons hidden.
            if (selectedName.equals(WAApplication.instance.getResources().getString(R.string.My_Music))) {
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.icon.setVisibility(View.INVISIBLE);
            }
        } else if (position == 1) {
            holder.label.setText(WAApplication.instance.getResources().getString(R.string.Featured));
            if (selectedName.equals(WAApplication.instance.getResources().getString(
                R.string.Featured))) {
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.icon.setVisibility(View.INVISIBLE);
            }
        }
        
        return convertView;
    }
}
