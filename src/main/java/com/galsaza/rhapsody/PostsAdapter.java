/*
 * Shows detail items as rows with artwork and a name, optionally capped at two rows. setData and
 * setItems both replace the list and redraw. getCount applies the cap. getView binds a new or
 * recycled row through a PostViewHolder, passing the item's image address and the fragment to the
 * base class's loadArtwork.
 */
package com.galsaza.rhapsody;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.DetailModel;

import config.ThemeColors;

import java.util.List;

public final class PostsAdapter extends ArtworkBaseAdapter
{
    private Fragment fragment = null;
    private LayoutInflater inflater = null;
    private List<DetailModel> items = null;
    // A negative value means no limit on the number of shown items.
    private int limit = -1;

    public PostsAdapter(Fragment fragment)
    {
        inflater = LayoutInflater.from(WAApplication.instance);
        this.fragment = fragment;
    }

    public final void setData(List<DetailModel> list)
    {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount()
    {
        // With no cap the count is the list size; with a cap it is the smaller of the size and the
        // cap, so a limit of 2 gives 2 rows for 5 items and 1 row for 1 item. A null list gives 0
        // in both cases.
        int i = 0;
        if(limit < 0)
        {
            if(items != null)
                i = items.size();
        } else
        if(items != null)
        {
            i = items.size() > limit ? limit : items.size();
        }
        return i;
    }

    @Override
    public final Object getItem(int i)
    {
        return super.getItem(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return super.getItemId(i);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        PostViewHolder postviewholder;
        if(view == null)
        {
            view = inflater.inflate(R.layout.rhapsody_posts_item, null);
            postviewholder = new PostViewHolder(this, (byte) 0);
            postviewholder.image = (ImageView)view.findViewById(R.id.vimg);
            postviewholder.name = (TextView)view.findViewById(R.id.name);
            postviewholder.layout = (RelativeLayout)view.findViewById(R.id.relayout1);
            view.setTag(postviewholder);
        } else
        {
            postviewholder = (PostViewHolder)view.getTag();
        }
        // Name color is set on each bind, so recycled rows pick up the current theme.
        DetailModel detailmodel = items.get(i);
        loadArtwork(fragment, detailmodel.image, postviewholder.image);
        postviewholder.name.setTextColor(ThemeColors.titleTextColor);
        postviewholder.name.setText(detailmodel.name);
        return view;
    }

    /**
     * The cap only affects later getCount calls; no redraw is requested here, so it shows on the
     * next data change or layout pass.
     */
    public final void limitToTwo()
    {
        limit = 2;
    }

    public final void setItems(List<DetailModel> list)
    {
        items = list;
        notifyDataSetChanged();
    }
}
