/*
 * Shows a two-column grid of new album releases, either all of them or those of one category.
 * onCreateView inflates the layout once and runs setupViews, setupListeners and applyTheme in that
 * order. onActivityCreated then fills the adapter from items set beforehand, or starts a load
 * whose result AlbumListListener writes back into items and the adapter. Header buttons go through
 * GridClickListener and grid items through RhapsodyGridItemClickListener.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRGridView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.rhapsody.RhapsodyAlbumAdapter;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.TrackNode;

import java.util.List;

public final class RhapsodyGridFragment extends RhapsodyContentFragment
{
  /**
   * When null, new releases for all categories are requested; otherwise only the id of its first
   * category is used.
   */
  private TrackNode category;
  /**
   * Preset through setItems to skip the load, or filled by AlbumListListener.
   */
  List<Album> items = null;
  RhapsodyAlbumAdapter adapter = null;
  RelativeLayout emptyLayout = null;
  TextView emptyText = null;
  View header;
  Button backButton = null;
  private TextView titleView = null;
  Button moreButton = null;
  AlbumListListener listener = null;
  /**
   * Created with the fragment, so both header buttons share one instance.
   */
  private View.OnClickListener clickListener = new GridClickListener(this);
  
  @Override
  public final void applyTheme()
  {
  }
  
  @Override
  public final void setupListeners()
  {
    // Needs setupViews to have run first, since the buttons and grid are looked up there.
    this.backButton.setOnClickListener(this.clickListener);
    this.moreButton.setOnClickListener(this.clickListener);
    this.gridView.setOnItemClickListener(new RhapsodyGridItemClickListener(this));
  }
  
  @Override
  public final void setupViews()
  {
    this.emptyLayout = ((RelativeLayout)this.contentView.findViewById(R.id.emtpy_layout));
    this.emptyText = ((TextView)this.contentView.findViewById(R.id.emtpy_textview));
    this.header = this.contentView.findViewById(R.id.vheader);
    this.header.setVisibility(View.VISIBLE);
    this.backButton = ((Button)this.contentView.findViewById(R.id.vback));
    this.titleView = ((TextView)this.contentView.findViewById(R.id.vtitle));
    this.moreButton = ((Button)this.contentView.findViewById(R.id.vmore));
    // The title is the upper-cased new-releases text whether or not a category is set.
    this.titleView.setText(resources.getString(R.string.NEW_RELEASES).toUpperCase());
    this.moreButton.setVisibility(View.VISIBLE);
    style(this.contentView);
    this.gridView = ((PTRGridView)this.contentView.findViewById(R.id.vgrid));
    // The px20 dimension serves as the spacing between the two columns and as left and right
    // padding, with no vertical spacing.
    this.gridView.getRefreshableView().setNumColumns(2);
    this.gridView.getRefreshableView().setHorizontalSpacing(resources.getDimensionPixelSize(R.dimen.px20));
    this.gridView.getRefreshableView().setVerticalSpacing(0);
    this.gridView.getRefreshableView().setPadding(resources.getDimensionPixelSize(R.dimen.px20), 0, resources.getDimensionPixelSize(R.dimen.px20), 0);
    this.adapter = new RhapsodyAlbumAdapter(this);
    this.adapter.setNumbered(true);
    this.adapter.showArtistNames();
    this.gridView.setAdapter(this.adapter);
  }
  
  public final void setCategory(TrackNode category)
  {
    this.category = category;
  }
  
  public final void setItems(List<Album> items)
  {
    this.items = items;
  }
  
  @Override
  public final void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // A null or empty list counts as not loaded.
    if ((this.items == null) || (this.items.size() == 0))
    {
      showLoadingToast(this.resources.getString(R.string.loading), 5000L);
      // One listener serves all loads of this fragment, so its failure count carries across them.
      if (this.listener == null) {
        this.listener = new AlbumListListener(this);
      }
      if (this.category == null) {
        MusicServiceApi.getNewAlbums(20, this.listener);
      } else {
        // An empty categories list makes get(0) throw IndexOutOfBoundsException.
        MusicServiceApi.getGenreNewAlbums(this.category.categories.get(0).id, this.listener);
      }
    }
    else
    {
      // Items supplied before creation are shown without a request.
      this.adapter.setAlbums(this.items);
    }
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    Log.i("RHAPSODY", this.tag + "  onCreateView");
    // The inflated view is kept, so a later onCreateView returns the same view without running
    // setup again.
    if (this.contentView == null)
    {
      this.contentView = inflater.inflate(R.layout.frag_rhapsody_gridview, null);
      setupViews();
      setupListeners();
      applyTheme();
    }
    return this.contentView;
  }
}
