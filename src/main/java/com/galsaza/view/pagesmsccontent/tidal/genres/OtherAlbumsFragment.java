/*
 * Shows a two-column grid of albums handed in through setData, under the Similar_Albums title.
 * Call setData before the view is built, because initViews gives the adapter the current title and
 * albums list. onCreate fetches resources first. onCreateView then runs initViews, bindListeners
 * and applyTheme in that order, and onResume configures the pull-to-refresh grid. Album taps go to
 * AlbumItemClickListener and header taps to OtherAlbumsClickListener, and both read this
 * fragment's package-level fields.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRGridView;
import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TidalAlbumAdapter;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public final class OtherAlbumsFragment extends TidalBaseFragment implements Observer {
    private TidalAlbumAdapter adapter;
    /**
     * Starts as an empty list so the adapter has items even if setData is never called. setData
     * replaces the reference, not the contents.
     */
    List<TidalMediaItem> albums = new ArrayList<>();
    Button backButton;
    /**
     * A single OtherAlbumsClickListener serves both header buttons and tells them apart by view
     * identity.
     */
    View.OnClickListener clickListener;
    Button moreButton;
    private Resources resources;
    private String title;
    private Handler handler;
    private TextView titleView;

    public OtherAlbumsFragment() {
        this.backButton = null;
        this.moreButton = null;
        this.titleView = null;
        this.handler = new Handler();
        this.resources = null;
        this.adapter = null;
        this.title = "";
        this.clickListener = new OtherAlbumsClickListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A contentView that is already set is reused on later calls and is first removed from its
        // old parent. Adding a view that still has a parent throws IllegalStateException.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_tidal_otheralbums_info, null);
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }

        // The order is required: bindListeners uses the buttons and adapter that initViews
        // creates, so running it first would throw NullPointerException.
        this.initViews();
        this.bindListeners();
        this.applyTheme();
        return contentView;
    }

    @Override
    public final void initViews() {
        this.backButton = (Button) contentView.findViewById(R.id.vback);
        this.titleView = (TextView) contentView.findViewById(R.id.vtitle);
        this.moreButton = (Button) contentView.findViewById(R.id.vmore);
        this.moreButton.setVisibility(View.VISIBLE);
        this.style(contentView);
        // resources is only set in onCreate, so initViews must run after it.
        this.titleView.setText(this.resources.getString(R.string.Similar_Albums).toUpperCase());
        showEmptyText(contentView, this.resources.getString(R.string.ihr_load_failed));
        this.setEmptyState(false);
        this.gridView = (PTRGridView) contentView.findViewById(R.id.vgrid);
        // Two columns, with px20 spacing between cells and px20 padding on all four sides.
        this.gridView.getRefreshableView().setNumColumns(2);
        this.gridView.getRefreshableView().setHorizontalSpacing(this.resources.getDimensionPixelSize(R.dimen.px20));
        this.gridView.getRefreshableView().setVerticalSpacing(this.resources.getDimensionPixelSize(R.dimen.px20));
        this.gridView.setPadding(this.resources.getDimensionPixelSize(R.dimen.px20), this.resources.getDimensionPixelSize(R.dimen.px20), this.resources.getDimensionPixelSize(R.dimen.px20), this.resources.getDimensionPixelSize(R.dimen.px20));
        // A new adapter is built on every onCreateView, using the title from setData, and it is
        // given the current albums reference.
        this.adapter = new TidalAlbumAdapter(this.getActivity(), this.title, -1);
        this.adapter.setItems(this.albums);
        this.gridView.setAdapter(this.adapter);
    }

    /**
     * Stores both values without touching the adapter, so a call only affects a view built
     * afterwards.
     */
    public final void setData(List<TidalMediaItem> albums, String title) {
        this.albums = albums;
        this.title = title;
    }

    @Override
    public final void bindListeners() {
        this.moreButton.setOnClickListener(this.clickListener);
        this.backButton.setOnClickListener(this.clickListener);
        // Album taps go to AlbumItemClickListener, which looks items up in albums by position.
        this.adapter.setListener(new AlbumItemClickListener(this));
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Resources come from the application before super.onCreate, so they are ready for
        // initViews.
        this.resources = WAApplication.instance.getResources();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // gridView is assigned in initViews, so onResume depends on onCreateView having run first.
        this.gridView.setJustScrolling(false);
        this.gridView.setMode(p.PULL_FROM_END);
        this.gridView.getLoadingLayoutProxy().setLoadingTextColor(this.resources.getColorStateList(R.color.gray_light));
    }
}
