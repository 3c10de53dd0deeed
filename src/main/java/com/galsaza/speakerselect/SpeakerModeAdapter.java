/*
 * Shows SortOption entries as speaker mode rows. It reads field as the label text, limit as a
 * background colour and order as a drawable resource id drawn at the right of the label. Each bind
 * attaches a ModeClickListener to the row layout, and that listener forwards the position to the
 * listener from setListener.
 */
package com.galsaza.speakerselect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.AbstractListAdapter;
import com.galsaza.model.sort.SortOption;
import config.AppConfig;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public final class SpeakerModeAdapter extends AbstractListAdapter {
    private List<SortOption> items;

    OnModeSelectListener listener;
    private Context context;

    public SpeakerModeAdapter(Context context) {
        this.context = null;
        this.items = new ArrayList<SortOption>();
        this.context = context;
    }

    public final void setListener(final OnModeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given reference. A null list gives zero rows through getCount.
     */
    public final void setItems(final List<SortOption> items) {
        this.items = items;
    }

    public final int getCount() {
        return (this.items == null) ? 0 : this.items.size();
    }

    public final Object getItem(final int position) {
        // Returns the boxed position, not the SortOption at it.
        return position;
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int position, View view, final ViewGroup viewGroup) {
        ModeViewHolder vh;
        if (view == null) {
            vh = new ModeViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.item_speaker_select_mode, (ViewGroup) null);
            vh.layout = (RelativeLayout)view.findViewById(R.id.vchdlayout);
            vh.title = (TextView) view.findViewById(R.id.vtxt);
            view.setTag(vh);
        }
        else {
            vh = (ModeViewHolder)view.getTag();
        }

        final SortOption item = items.get(position);
        vh.title.setText(item.field);
        // With AppConfig.useThemeColors, theme colours replace the option's colour on every row.
        // Otherwise limit becomes the background and the text colour is left untouched.
        if (AppConfig.useThemeColors) {
            vh.title.setTextColor(ThemeColors.selectedText);
            vh.layout.setBackgroundColor(ThemeColors.selectedBackground);
        }
        else {
            vh.layout.setBackgroundColor(item.limit);
        }

        // order must be a valid drawable id: Resources.getDrawable throws NotFoundException for an
        // unknown id instead of returning null.
        final Drawable icon = this.context.getResources().getDrawable(item.order);
        if (icon != null) {
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            vh.title.setCompoundDrawables((Drawable)null, (Drawable)null, icon, (Drawable)null);
        }
        // Rebuilt on each bind so a recycled row reports its current position.
        vh.layout.setOnClickListener(new ModeClickListener(this, position));
        return view;
    }
}
