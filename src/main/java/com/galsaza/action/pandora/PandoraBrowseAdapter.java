/*
 * Shows Pandora browse entries as list rows, each with a cover image, a title and a more button.
 * setItems replaces the list and refreshes the view. getView binds each row through a recycled
 * ViewHolder and loads the cover with ImageLoader. Clicks on the more button go through
 * BrowseClickListener to the BrowseListener set with setListener.
 */
package com.galsaza.action.pandora;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.AbstractListAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

import config.RuntimeConfig;

public final class PandoraBrowseAdapter extends AbstractListAdapter
{
  Context context;
  /**
   * Null until setItems is called; getCount then reports zero rows.
   */
  List<org.teleal.cling.support.c.a.b.d.SourceItemBase> items;
  BrowseListener listener;

  public PandoraBrowseAdapter(Context context)
  {
    this.context = context;
  }

  public final List<org.teleal.cling.support.c.a.b.d.SourceItemBase> getItems()
  {
    return items;
  }

  public final void setListener(BrowseListener browselistener)
  {
    listener = browselistener;
  }

  public final void setItems(List<org.teleal.cling.support.c.a.b.d.SourceItemBase> list)
  {
    items = list;
    notifyDataSetChanged();
  }

  @Override
  public final int getCount()
  {
    List<org.teleal.cling.support.c.a.b.d.SourceItemBase> list = items;
    int i = 0;
    if (list != null)
      i = items.size();
    return i;
  }

  @Override
  public final Object getItem(int i)
  {
    // Returns the position boxed as an Integer, not the entry; the entries themselves come from
    // getItems.
    return Integer.valueOf(i);
  }

  @Override
  public final long getItemId(int i)
  {
    return i;
  }

  @Override
  public final View getView(int i, View view, ViewGroup viewgroup)
  {
    ViewHolder viewholder1;
    // Child views are looked up only when a row is first inflated; a recycled row reuses the
    // holder stored in its tag.
    if (view == null)
    {
      viewholder1 = new ViewHolder(this);
      view = LayoutInflater.from(context).inflate(R.layout.item_pandora_browse, null);
      viewholder1.coverView = (ImageView)view.findViewById(R.id.bar_cover);
      viewholder1.titleView = (TextView)view.findViewById(R.id.bar_title);
      viewholder1.moreView = (ImageView)view.findViewById(R.id.vmore);
      view.setTag(viewholder1);
    }
    else
    {
      viewholder1 = (ViewHolder)view.getTag();
    }
    // Each entry is expected to be a SourceItemPandora; any other subtype would fail this cast.
    org.teleal.cling.support.c.a.b.d.SourceItemPandora sourceitempandora = (org.teleal.cling.support.c.a.b.d.SourceItemPandora)items.get(i);
    viewholder1.titleView.setText(sourceitempandora.name);
    if (RuntimeConfig.hideMoreButton)
      viewholder1.moreView.setVisibility(View.INVISIBLE);
    else
      viewholder1.moreView.setVisibility(View.VISIBLE);
    // A new listener is set on each bind, so a recycled row reports its current position rather
    // than the one it was created for.
    viewholder1.moreView.setOnClickListener(new BrowseClickListener(this, i));
    // Covers are requested as a square of the px60 dimension, center-cropped, with the same
    // drawable shown while loading and on error.
    int j = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px60);
    ImageSize imagesize = new ImageSize(j, j);
    ImageRequestBuilder imagerequestbuilder = ImageRequestBuilder.from(ImageLoader.DEFAULT).centerCrop().dontAnimate().placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).diskCachePolicy(ImageDiskCachePolicy.SOURCE).size(imagesize).build();
    ImageLoader.display(context, viewholder1.coverView, sourceitempandora.picUrl, imagerequestbuilder);
    return view;
  }
}
