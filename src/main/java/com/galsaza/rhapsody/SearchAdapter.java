/*
 * Lists playlists from a search as rows of artwork and title. setItems swaps the list and redraws,
 * and getItems hands back that same list reference. getView binds each row through a
 * SearchViewHolder, builds the artwork address from the playlist id and passes it to the base
 * class's loadArtwork together with the fragment.
 */
package com.galsaza.rhapsody;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Playlist;

import config.ThemeColors;

import java.util.List;

public final class SearchAdapter extends ArtworkBaseAdapter
{
    private Fragment fragment;
    private LayoutInflater inflater = LayoutInflater.from(WAApplication.instance);
    /**
     * Null until setItems runs, and getCount then returns zero.
     */
    private List<Playlist> items = null;

    public SearchAdapter(Fragment fragment)
    {
        this.fragment = fragment;
    }

    public final List<Playlist> getItems()
    {
        return items;
    }

    @Override
    public final int getCount()
    {
        return items == null ? 0 : items.size();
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
        SearchViewHolder searchviewholder;
        if(view == null)
        {
            view = inflater.inflate(R.layout.rhapsody_search_item3, null);
            searchviewholder = new SearchViewHolder(this, (byte) 0);
            searchviewholder.image = (ImageView)view.findViewById(R.id.vimg);
            searchviewholder.text = (TextView)view.findViewById(R.id.vtxt1);
            view.setTag(searchviewholder);
        } else
        {
            searchviewholder = (SearchViewHolder)view.getTag();
        }
        Playlist playlist = items.get(i);
        // Uses the same image-server template as the playlist rows, but asks for a wide three-tile
        // montage.
        String s = String.format("http://direct-ns.rhapsody.com/imageserver/v2/playlists/%s/albums/images/500x500.jpeg?montage=3x1",
            playlist.id);
        loadArtwork(fragment, s, searchviewholder.image);
        // Color is set on each bind so a theme change reaches recycled rows.
        searchviewholder.text.setTextColor(ThemeColors.titleTextColor);
        searchviewholder.text.setText(playlist.title);
        return view;
    }

    public final void setItems(List<Playlist> list)
    {
        items = list;
        notifyDataSetChanged();
    }
}
