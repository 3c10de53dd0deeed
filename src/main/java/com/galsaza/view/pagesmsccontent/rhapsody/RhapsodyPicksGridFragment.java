/*
 * Shows album picks from the music service in a two-column pull-to-refresh grid, and a tap on a
 * cell opens that album's page. The inflated view is kept in contentView and reused on later
 * onCreateView calls, so setupViews runs once per fragment instance. onActivityCreated either
 * requests the picks through a callback that is created only once, or hands an albums list that is
 * already filled to the adapter. showEmptyMessage reveals the empty layout with a message.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRGridView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.rhapsody.RhapsodyAlbumAdapter;
import com.galsaza.model.rhapsody.Album;

import java.util.List;

public final class RhapsodyPicksGridFragment extends RhapsodyContentFragment
{

    public RhapsodyPicksGridFragment()
    {
        albums = null;
        albumAdapter = null;
        emptyLayout = null;
        emptyText = null;
        albumsCallback = null;
    }

    @Override
    public final void applyTheme()
    {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Inflating only while contentView is null keeps the same views and adapter when the page
        // comes back from the back stack.
        if (contentView == null)
        {
            contentView = layoutinflater.inflate(R.layout.frag_rhapsody_gridview, null);
            setupViews();
            gridView.setOnItemClickListener(new PicksGridItemClickListener(this));
        }
        return contentView;
    }

    /**
     * setupViews must have run first, because emptyLayout and emptyText stay null until then.
     */
    static void showEmptyMessage(RhapsodyPicksGridFragment fragment, String message)
    {
        fragment.emptyLayout.setVisibility(View.VISIBLE);
        fragment.emptyText.setText(message);
    }

    @Override
    public final void setupViews()
    {
        emptyLayout = (RelativeLayout)contentView.findViewById(R.id.emtpy_layout);
        emptyText = (TextView)contentView.findViewById(R.id.emtpy_textview);
        style(contentView);
        gridView = (PTRGridView)contentView.findViewById(R.id.vgrid);
        // The grid has two columns with px20 between them and px20 padding on the left and right.
        // Rows sit flush, with zero vertical spacing.
        gridView.getRefreshableView().setNumColumns(2);
        gridView.getRefreshableView().setHorizontalSpacing(resources.getDimensionPixelSize(R.dimen.px20));
        gridView.getRefreshableView().setVerticalSpacing(0);
        gridView.setPadding(resources.getDimensionPixelSize(R.dimen.px20), 0, resources.getDimensionPixelSize(R.dimen.px20), 0);
        albumAdapter = new RhapsodyAlbumAdapter(this);
        // Cells are shown without numbers and with their artist names.
        albumAdapter.setNumbered(false);
        albumAdapter.showArtistNames();
        gridView.setAdapter(albumAdapter);
    }

    @Override
    public final void setupListeners()
    {
        gridView.setOnItemClickListener(new PicksGridItemClickListener(this));
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // A null list and an empty list both start a fresh request. A list kept from an earlier
        // view is shown without another call.
        if (albums == null || albums.size() == 0)
        {
            // The loading toast is asked to stay for 5000 ms while the request runs.
            showLoadingToast(resources.getString(R.string.loading), 5000L);
            // The callback is built once and then reused for every later request from this
            // fragment.
            if (albumsCallback == null)
                albumsCallback = new GridSearchCallback(this);
            MusicServiceApi.getAlbumPicks(albumsCallback);
            return;
        } else
        {
            albumAdapter.setAlbums(albums);
            return;
        }
    }

    List<Album> albums;
    RhapsodyAlbumAdapter albumAdapter;
    RelativeLayout emptyLayout;
    TextView emptyText;
    GridSearchCallback albumsCallback;
}
