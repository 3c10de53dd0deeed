/*
 * Lists RecentItem stations with icon, title and description, recycling rows through a
 * StationViewHolder in each view's tag. getView chooses, from the item's radioType, which id to
 * match against the track that is playing, and colours the title red on a match. It then loads the
 * image. Finally it attaches StationItemClickListener to the like button, forwarding to
 * moreClickListener, and StationMoreClickListener to the row, forwarding to rowClickListener.
 */
package com.galsaza.adapter2;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.RecentItem;

import java.util.List;
import java.util.Locale;

public final class StationAdapter extends SearchBaseAdapter
{
    private Fragment fragment;
	
	public StationAdapter(Fragment fragment)
	{
        this.fragment = fragment;
	}

    List<RecentItem> stations;
    
    /**
     * Keeps the reference and redraws the list; a null list shows no rows.
     */
    public final void setStations(List<RecentItem> stations) {
		this.stations = stations;
        notifyDataSetChanged();
    }
    
    @Override
	public final int getCount()
	{
    	return stations == null ? 0 : stations.size();
    }

	@Override
	public final Object getItem(int position)
	{
		// Returns the RecentItem itself, so call it only with a position below getCount.
		return stations.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		StationViewHolder holder;
		
		// Inflates the same row layout as RadioDetailsAdapter, but this adapter does not cache or
		// change that layout's title and description layouts.
		if (convertView == null) {
			holder = new StationViewHolder();
	        convertView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_n_item_radiodetails, null);
	        
			holder.iconView = (ImageView)convertView.findViewById(R.id.vicon);
			holder.titleView = (TextView)convertView.findViewById(R.id.vtitle);
			holder.descView = (TextView)convertView.findViewById(R.id.vdesc);
			holder.likeButton = (ImageView)convertView.findViewById(R.id.add2like);
			
			holder.rootView = convertView;
			
			convertView.setTag(holder);
		} else {
			holder = (StationViewHolder) convertView.getTag();
		}
		
		RecentItem station = stations.get(position);
        // A title equal to the literal text "null" is shown as an empty string.
        holder.titleView.setText(station.title.equals("null") ? "" : station.title);
        holder.descView.setText(station.description);
        
        // live items are matched by station id, others by content id
        String radioId = station.radioType.toUpperCase(Locale.ROOT).contains("LIVE") ? station.id : station.seedId;

        // Any type containing LIVE in any case, such as "live_radio", uses id.
        holder.descView.setTextColor(descColor);
        holder.rootView.setBackgroundColor(backgroundColor);
        
        // The chosen id is compared with the genre2 of the StationItem that is playing. Other rows
        // are reset to titleColor because views are recycled.
        if (isCurrentPlaying(radioId)) {
        	holder.titleView.setTextColor(WAApplication.instance.getResources().getColor(R.color.red));
        } else {
        	holder.titleView.setTextColor(titleColor);
        }
        loadAlbumArt(fragment, holder.iconView, station.imageUrl);
        
        // add-to-like button
        holder.likeButton.setOnClickListener(new StationItemClickListener(this, position));
        // INVISIBLE keeps the like button's space in the row while buttons are hidden.
        holder.likeButton.setVisibility(hideButtons ? View.INVISIBLE : View.VISIBLE);

        // overall click listener
        convertView.setOnClickListener(new StationMoreClickListener(this, position));
        
		return convertView;
	}
}
