/*
 * Lists PodcastRadio items as rows with icon, title and description. Row views are recycled
 * through a RadioDetailsViewHolder stored in each view's tag. setRadioItems replaces the list and
 * redraws. getView fills the row and applies the theme colours from the base class. It then loads
 * the image through loadAlbumArt and, when a row listener is set, attaches a
 * RadioDetailsClickListener that carries the position. The like button is hidden on every bind.
 */
package com.galsaza.adapter2;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.PodcastRadio;

import java.util.List;

public final class RadioDetailsAdapter extends SearchBaseAdapter
{
    private Fragment fragment;
	
	public RadioDetailsAdapter(Fragment fragment)
	{
        this.fragment = fragment;
	}

    List<PodcastRadio> radioItems;

    /**
     * Keeps the caller's list reference as it is and triggers a redraw; a null list shows zero
     * rows.
     */
    public final void setRadioItems(List<PodcastRadio> radioItems) {
		this.radioItems = radioItems;
        notifyDataSetChanged();
    }
    
    @Override
	public final int getCount()
	{
    	return radioItems == null ? 0 : radioItems.size();
    }

	@Override
	public final Object getItem(int position)
	{
		// Unlike the search adapters, this returns the PodcastRadio itself rather than the
		// position, so call it only with a position below getCount.
		return radioItems.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		RadioDetailsViewHolder holder;
		
		// A new row is inflated once and its child views are cached in the holder. Later calls
		// reuse the tagged holder, so every field set below must be set again on each bind.
		if (convertView == null) {
			holder = new RadioDetailsViewHolder();
	        convertView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_n_item_radiodetails, null);
	        
	        holder.titleLayout = (RelativeLayout)convertView.findViewById(R.id.vtitlelayout);
	        holder.descLayout = (RelativeLayout)convertView.findViewById(R.id.vdesclayout);
	        
			holder.iconView = (ImageView)convertView.findViewById(R.id.vicon);
			holder.titleView = (TextView)convertView.findViewById(R.id.vtitle);
			holder.descView = (TextView)convertView.findViewById(R.id.vdesc);
			holder.likeButton = (ImageView)convertView.findViewById(R.id.add2like);
			
			holder.rootView = convertView;
			convertView.setTag(holder);
		} else {
			holder = (RadioDetailsViewHolder) convertView.getTag();
		}
		
		// A recycled view keeps its earlier state, so both layouts are made visible again on every
		// bind.
		holder.descLayout.setVisibility(View.VISIBLE);
		holder.titleLayout.setVisibility(View.VISIBLE);

        PodcastRadio radio = radioItems.get(position);
        holder.titleView.setText(radio.title);
        holder.descView.setText(radio.description);

        // The listener captures the position at bind time, so a tap reports the row index as bound
        // here.
        if (rowClickListener != null) {
            convertView.setOnClickListener(new RadioDetailsClickListener(this, position));
        }

        holder.rootView.setBackgroundColor(backgroundColor);
        holder.titleView.setTextColor(titleColor);
        holder.descView.setTextColor(descColor);
        
        loadAlbumArt(fragment, holder.iconView, radio.imageUrl);

        holder.likeButton.setVisibility(View.GONE);

		return convertView;
	}
}
