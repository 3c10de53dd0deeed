/*
 * List adapter for the bands of a preset-zero group. Each row shows an icon whose drawable
 * resource id is the band's level, the band name, and an open or closed image chosen by the band's
 * selected flag. Tapping that image goes through ItemIconClickListener to iconListener.
 * MenuGroupAdapter sets iconListener to a GroupIconCallback. Row and text colors follow the
 * AppConfig dark-theme and large-text flags, together with the ThemeColors values.
 */
package com.galsaza.ui.localmenu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.equalizer.EqualizerBand;

import config.AppConfig;
import config.ThemeColors;
import com.skin.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public final class LocalMenuAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * items and iconListener are package-private so that ItemIconClickListener can read them when
     * a tap happens.
     */
    List<EqualizerBand> items = new ArrayList();
    IconClickCallback iconListener = null;
    private Resources resources = null;

    public LocalMenuAdapter(Context context) {
        this.context = context;
        this.resources = WAApplication.instance.getResources();
    }

    public final void setIconListener(IconClickCallback iconListener) {
        this.iconListener = iconListener;
    }

    /**
     * Stores the caller's list reference. A null list gives 0 rows through getCount.
     */
    public final void setItems(List<EqualizerBand> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the band.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        Drawable grayTinted = null;
        ItemViewHolder holder;
        // A fresh row is inflated once and its views are cached in the tag. A recycled row reuses
        // them, so any state not reset below carries over from its earlier use.
        if (view == null) {
            holder = new ItemViewHolder(this);
            view = LayoutInflater.from(this.context).inflate(R.layout.item_localmenu_setting, null);
            holder.layout = (RelativeLayout) view.findViewById(R.id.vitem_layout);
            holder.iconView = (ImageView) view.findViewById(R.id.vicon);
            holder.nameView = (TextView) view.findViewById(R.id.vname);
            holder.onOffView = (ImageView) view.findViewById(R.id.vonoff);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }
        EqualizerBand item = this.items.get(position);
        // Set to visible on every bind, because the same layout's icon is hidden in
        // ChildMenuAdapter rows.
        holder.iconView.setVisibility(View.VISIBLE);
        holder.nameView.setText(item.name);
        WAApplication application = WAApplication.instance;
        // item.level is used as a drawable resource id. An id that does not exist makes
        // getDrawable throw Resources.NotFoundException.
        Drawable bg = this.context.getResources().getDrawable(item.level);
        int iconTint = ThemeColors.textColor;
        // Tint a wrapped copy of the icon with the theme text color
        Drawable tinted;
        // The icon is wrapped and tinted with the theme text color. If either the drawable or its
        // wrapped copy is null, tinted stays null.
        if (bg == null) {
            tinted = null;
        } else {
            tinted = DrawableUtils.wrapDrawable(bg);
            if (tinted == null) {
                tinted = null;
            } else {
                DrawableCompat.setTint(tinted, iconTint);
            }
        }
        // With no tinted drawable the background is left untouched, so a recycled row keeps its
        // previous icon.
        if (tinted != null) {
            holder.iconView.setBackground(tinted);
        }
        // Dark theme replaces the icon just set with a second wrapped copy tinted gray, and
        // switches the name text to gray. If that copy cannot be made, grayTinted stays null and
        // the icon background is cleared.
        if (AppConfig.isDarkTheme) {
            holder.nameView.setTextColor(this.context.getResources().getColor(R.color.gray));
            Drawable grayIcon = this.context.getResources().getDrawable(item.level);
            WAApplication grayApplication = WAApplication.instance;
            int gray = this.context.getResources().getColor(R.color.gray);
            if (grayIcon != null) {
                Drawable wrapped = DrawableUtils.wrapDrawable(grayIcon);
                if (wrapped != null) {
                    DrawableCompat.setTint(wrapped, gray);
                    grayTinted = wrapped;
                }
            }
            holder.iconView.setBackgroundDrawable(grayTinted);
            holder.layout.setBackgroundColor(ThemeColors.groupBackground);
        } else {
            // Large text and normal text use the same colors. Only the large-text branch also
            // enlarges the name.
            if (AppConfig.isLargeText) {
                holder.nameView.setTextColor(ThemeColors.textColor);
                holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.ts_bigger));
                holder.layout.setBackgroundColor(ThemeColors.background);
            } else {
                holder.nameView.setTextColor(ThemeColors.textColor);
                holder.layout.setBackgroundColor(ThemeColors.background);
            }
        }
        // Example: a band with selected true shows icon_alarm_open, and a band with selected false
        // shows icon_alarm_close.
        if (item.selected) {
            holder.onOffView.setBackgroundResource(R.drawable.icon_alarm_open);
        } else {
            holder.onOffView.setBackgroundResource(R.drawable.icon_alarm_close);
        }
        // A new listener is made on every bind, so the reported index always matches this row's
        // current position.
        holder.onOffView.setOnClickListener(new ItemIconClickListener(this, position, holder.onOffView));
        return view;
    }
}
