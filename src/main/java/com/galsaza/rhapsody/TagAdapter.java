/*
 * Shows TrackNode titles as tag rows and reports clicks to a TagSelectListener. Each row gets a
 * skin background tinted in the theme text colour. The constructor fixes the list and an optional
 * row cap, and getCount applies that cap. getView attaches a TagClickListener only if a listener
 * was set before that row is bound.
 */
package com.galsaza.rhapsody;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import config.ThemeColors;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.TrackNode;

import java.util.List;

public final class TagAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    TagSelectListener listener;
    /**
     * -1 means uncapped. The constructor keeps -1 when it is given a negative limit.
     */
    private int limit = -1;

    List<TrackNode> tags = null;

    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView holder;
        // The row's TextView itself is stored as the tag, so no separate holder object is needed.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rhapsody_tag_item, null);
            holder = (TextView) convertView.findViewById(R.id.featured_tag);
            convertView.setTag(holder);
        } else {
            holder = (TextView) convertView.getTag();
        }
        
        TrackNode tag = tags.get(position);
        holder.setText(tag.title);
        Drawable drawable = DrawableLoader.loadDrawable("sourcehome_raphsody_004");
        // If the skin has no drawable of that name, the row keeps its existing background.
        if (drawable != null) {
            int textColor = ThemeColors.textColor;
            drawable = drawable == null ? null : tint(drawable, textColor);
            if (drawable != null) {
                holder.setBackground(drawable);
            }
        }
        
        holder.setTextColor(ThemeColors.textColor);
        // Rows bound while no listener is set get no click listener. A recycled view keeps any
        // listener set on it earlier.
        if (listener != null) {
            convertView.setOnClickListener(new TagClickListener(this, position));
        }
        
        return convertView;
    }
    
    public TagAdapter(List<TrackNode> tags, int limit) {
        inflater = LayoutInflater.from(WAApplication.instance);
        this.tags = tags;
        if (limit >= 0) {
            this.limit = limit;
        }
    }
    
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
    
    public final void setListener(TagSelectListener listener) {
        this.listener = listener;
    }
    
    /**
     * With limit -1 every tag is counted. Otherwise the count is the smaller of the size and the
     * limit, so limit 5 over 8 tags gives 5 and limit 0 gives none. A null list counts as 0.
     */
    public final int getCount() {
        int count = 0;
        if (limit == -1) {
            if (tags != null) {
                count = tags.size();
            }
        } else if (tags != null) {
            count = tags.size() > limit ? limit : tags.size();
        }
        
        return count;
    }
    
    public final Object getItem(int position) {
        return null;
    }
    
    public final long getItemId(int position) {
        return 0L;
    }
}
