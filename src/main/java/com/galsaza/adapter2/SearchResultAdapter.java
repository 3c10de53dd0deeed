/*
 * Shows one kind of search result at a time as a single row holding an ExpendListView. Into that
 * list it places a child adapter that matches resultType: SearchRadioAdapter for 1,
 * SearchTrackAdapter for 2, SearchArtistAdapter for 3 and SearchAlbumAdapter for 4. Callers set
 * the type and the list for that type, and getCount is 1 only when the list for the current type
 * is non-null. getView reuses the child adapter when it already has the right class and otherwise
 * creates a new one. It then copies hideButtons and the non-null listeners into the child, so taps
 * inside the inner list reach the listeners set on this adapter.
 */
package com.galsaza.adapter2;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.ArtistRef;
import com.galsaza.model.m.a.LiveRef;
import com.galsaza.model.m.a.SearchSong;
import com.galsaza.model.m.a.ShowRef;
import com.galsaza.view.ExpendListView;

import java.util.List;

public final class SearchResultAdapter extends SearchBaseAdapter
{
    private Fragment fragment;
	
	/**
	 * 0 means no type has been chosen yet, which gives zero rows.
	 */
	private int resultType  = 0;
	private List<LiveRef> radioResults = null;
	
	public final void setResultType(int type)
	{
		// Zero is ignored, so once a type is set it cannot be cleared back to 0; values outside 1
		// to 4 give zero rows.
		if(type != 0)
			resultType = type;
	}
	
	/**
	 * Each setter replaces one list and redraws, leaving the other lists in place, so switching
	 * type shows the list last set for that type.
	 */
	public final void setRadioResults(List<LiveRef> radioResults) {
		this.radioResults = radioResults;
		
		notifyDataSetChanged();
	}
	
	private List<ArtistRef> trackResults = null;
	
	/**
	 * Stores ArtistRef items in trackResults, which result type 2 passes to
	 * SearchTrackAdapter.setTracks.
	 */
	public final void setArtistResults(List<ArtistRef> trackResults) {
		this.trackResults = trackResults;
		
		notifyDataSetChanged();
	}
	
	private List<SearchSong> artistResults = null;
	
	/**
	 * Stores SearchSong items in artistResults, which result type 3 passes to
	 * SearchArtistAdapter.setArtists.
	 */
	public final void setTrackResults(List<SearchSong> artistResults) {
		this.artistResults = artistResults;
		
		notifyDataSetChanged();
	}
	
	private List<ShowRef> albumResults = null;
	
	/**
	 * Result type 4 passes this list to SearchAlbumAdapter.setAlbums.
	 */
	public final void setAlbumResults(List<ShowRef> albumResults) {
		this.albumResults = albumResults;
		
		notifyDataSetChanged();
	}

	public SearchResultAdapter(Fragment fragment)
	{
        this.fragment = fragment;
	}
	
	@Override
	public final int getCount()
	{
		// For example, resultType 2 with trackResults set to an empty list still gives 1, a single
		// row whose inner list is empty; a null list gives 0.
		int nCount = 0;
		if(resultType == 1)
			nCount = radioResults != null ? 1 : 0;
		else if(resultType == 2)
			nCount = trackResults != null ? 1 : 0;
		else if(resultType == 3)
			nCount = artistResults != null ? 1 : 0;
		else if(resultType == 4)
			nCount = albumResults != null ? 1 : 0;
		return nCount;
	}

	@Override
	public final Object getItem(int position)
	{
		return position;
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		SearchResultHolder holder;
		
		// The container row is inflated once, and a recycled view keeps its inner list and the
		// adapter already set on it.
		if (convertView == null) {
			View v = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_search_result, null);
	        convertView = v;
	        holder = new SearchResultHolder(this);
	        holder.listView = (ExpendListView)v.findViewById(R.id.vlist);
	        v.setTag(holder);
		} else {
			holder = (SearchResultHolder) convertView.getTag();
		}
		
		// The inner adapter's class decides reuse. If it matches the current type, only its data
		// is replaced and it is told to redraw; otherwise a new adapter replaces it, for example
		// after switching from type 1 to type 3.
		ListAdapter adapter = holder.listView.getAdapter();
		if(resultType == 1)
		{
		    if (adapter != null && adapter instanceof SearchRadioAdapter) {
		    	SearchRadioAdapter adapter2 = (SearchRadioAdapter) adapter;
		    	adapter2.setHideButtons(hideButtons);
		    	adapter2.setItems(radioResults);
		    	adapter2.notifyDataSetChanged();
            } else {
		    	SearchRadioAdapter adapter2 = new SearchRadioAdapter(this.fragment);
		    	adapter2.setHideButtons(hideButtons);
		    	adapter2.setItems(radioResults);
		        holder.listView.setAdapter(adapter2);
            }
		}
		else if(resultType == 2)
		{
		    if (adapter != null && adapter instanceof SearchTrackAdapter) {
		    	SearchTrackAdapter adapter2 = (SearchTrackAdapter)adapter;
		    	adapter2.setHideButtons(hideButtons);
		    	adapter2.setTracks(trackResults);
		    	adapter2.notifyDataSetChanged();
            } else {
		    	SearchTrackAdapter adapter2 = new SearchTrackAdapter(this.fragment);
		    	adapter2.setHideButtons(hideButtons);
		    	adapter2.setTracks(trackResults);
            	holder.listView.setAdapter(adapter2);
            }
		}
		else if(resultType == 3)
		{
		    if (adapter != null && adapter instanceof SearchArtistAdapter) {
		    	SearchArtistAdapter adapter2 = (SearchArtistAdapter)adapter;
		    	adapter2.setHideButtons(hideButtons);
		    	adapter2.setArtists(artistResults);
		    	adapter2.notifyDataSetChanged();
            } else {
		    	SearchArtistAdapter adapter2 = new SearchArtistAdapter(this.fragment);
		    	adapter2.setHideButtons(hideButtons);
		    	adapter2.setArtists(artistResults);
            	holder.listView.setAdapter(adapter2);
            }
		}
		else if(resultType == 4)
		{
		    // Album results get no hideButtons value because SearchAlbumAdapter hides its button
		    // on every bind.
		    if (adapter != null && adapter instanceof SearchAlbumAdapter) {
		        SearchAlbumAdapter adapter2 = (SearchAlbumAdapter)adapter;
                adapter2.setAlbums(albumResults);
                adapter2.notifyDataSetChanged();
            } else {
                SearchAlbumAdapter adapter2 = new SearchAlbumAdapter(this.fragment);
                adapter2.setAlbums(albumResults);
                holder.listView.setAdapter(adapter2);
            }
		}

		// The adapter is read again because the branch above may have replaced it. Null listeners
		// are not copied, so an inner adapter keeps any listeners it got earlier.
		ListAdapter adapter2 = holder.listView.getAdapter();
		if (adapter2 != null && adapter2 instanceof SearchBaseAdapter) {
			SearchBaseAdapter adapter3 = (SearchBaseAdapter)adapter2;
			if (rowClickListener != null) {
				adapter3.rowClickListener = rowClickListener;
			}
			
			if (moreClickListener != null) {
				adapter3.moreClickListener = moreClickListener;
			}
		}
		
		return convertView;
	}
}
