/*
 * Shows related artists as one row per non-empty group, each row holding a two-column grid. The
 * constructor reads up to four lists from the search results into a map keyed by group name and
 * records the names in a fixed order. getView maps a row position to a name, then fills that row's
 * grid with a fresh RhapsodyArtistAdapter and an ItemClickListener built for that group's list.
 * The item-select listener is kept in a package-visible field set through setListener.
 */
package com.galsaza.rhapsody;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Artist;
import com.galsaza.model.rhapsody.SearchResults;
import com.galsaza.view.ExpendGridView;

import config.ThemeColors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SimilarArtistsAdapter extends BaseAdapter
{

    /**
     * Set through setListener and left package-visible.
     */
    ItemSelectListener listener;
    private Fragment fragment;
    /**
     * Maps each group name to its list; only non-null, non-empty lists are added.
     */
    private HashMap<String, List<Artist>> groupedArtists;
    /**
     * Gives the row order, because position i shows the group named at index i. Names are added as
     * contemporaries, followers, influencers, related, skipping empty groups, so with only albums
     * and tracks present row 0 is followers and row 1 is related.
     */
    private List<String> groupNames = null;
    private LayoutInflater inflater = null;
    private Resources resources;

    public SimilarArtistsAdapter(Fragment fragment, SearchResults searchresults)
    {
        inflater = LayoutInflater.from(WAApplication.instance);
        resources = WAApplication.instance.getResources();
        this.fragment = fragment;
        groupedArtists = new HashMap<>();
        groupNames = new ArrayList<>();
        if(searchresults.artists != null && searchresults.artists.size() > 0)
        {
            groupNames.add("contemporaries");
            groupedArtists.put("contemporaries", searchresults.artists);
        }
        if(searchresults.albums != null && searchresults.albums.size() > 0)
        {
            groupNames.add("followers");
            groupedArtists.put("followers", searchresults.albums);
        }
        if(searchresults.playlists != null && searchresults.playlists.size() > 0)
        {
            groupNames.add("influencers");
            groupedArtists.put("influencers", searchresults.playlists);
        }
        if(searchresults.tracks != null && searchresults.tracks.size() > 0)
        {
            groupNames.add("related");
            groupedArtists.put("related", searchresults.tracks);
        }
    }

    @Override
    public final int getCount()
    {
        // The map and the name list are filled together with the same keys, so the map size equals
        // the row count.
        return groupedArtists.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return null;
    }

    @Override
    public final long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        GridViewHolder gridviewholder;
        if(view == null)
        {
            view = inflater.inflate(R.layout.rhapsody_similar_artist_item, null);
            gridviewholder = new GridViewHolder(this, (byte) 0);
            gridviewholder.title = (TextView)view.findViewById(R.id.vtxt_groupname);
            gridviewholder.gridView = (ExpendGridView)view.findViewById(R.id.vgrid);
            view.setTag(gridviewholder);
        } else
        {
            gridviewholder = (GridViewHolder)view.getTag();
        }
        String s = groupNames.get(i);
        List<Artist> list = groupedArtists.get(s);
        gridviewholder.title.setTextColor(ThemeColors.titleTextColor);
        // The raw group key is shown as the title.
        gridviewholder.title.setText(s);
        // Grid layout is reset on each bind, with equal left and right padding and horizontal
        // spacing taken from the same dimension resource.
        gridviewholder.gridView.setNumColumns(2);
        gridviewholder.gridView.setHorizontalSpacing(resources.getDimensionPixelSize(R.dimen.px20));
        gridviewholder.gridView.setVerticalSpacing(0);
        gridviewholder.gridView.setPadding(resources.getDimensionPixelSize(R.dimen.px20), 0, resources.getDimensionPixelSize(R.dimen.px20), 0);
        // A new child adapter and click listener are made on every bind, so a recycled row never
        // keeps another group's artists.
        RhapsodyArtistAdapter rhapsodyartistadapter = new RhapsodyArtistAdapter(fragment);
        rhapsodyartistadapter.setArtists(list);
        gridviewholder.gridView.setAdapter(rhapsodyartistadapter);
        gridviewholder.gridView.setOnItemClickListener(new ItemClickListener(this, list));
        return view;
    }

    public final void setListener(ItemSelectListener itemselectlistener)
    {
        listener = itemselectlistener;
    }
}
