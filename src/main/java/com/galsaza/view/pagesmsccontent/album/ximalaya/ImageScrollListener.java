/*
 * Loads album cover images into list rows of an AnchorDetailFragment as the rows are revealed. The
 * revealed index picks both the row's icon view and the cover URL from owner.items. Any exception,
 * such as an index beyond items, is swallowed. Every scroll state change marks the adapter as
 * scrolling.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.Album;
import com.galsaza.adapter.ScrollStateListener;
import com.galsaza.view.pagesmsccontent.PullableFragment;

final class ImageScrollListener extends ScrollStateListener
{

    final AnchorDetailFragment owner;

    ImageScrollListener(AnchorDetailFragment anchorfragment)
    {
        owner = anchorfragment;
    }

    @Override
    public void onScrollPosition(int i)
    {
    }

    @Override
    public void onItemRevealed(AbsListView abslistview, int i)
    {
        try
        {
            ImageView imageview = PullableFragment.findImageViewByTag(abslistview, i, R.id.vicon);
            if (imageview != null)
            {
                // The same index i serves both the view lookup and owner.items, so the list rows
                // and items must stay aligned.
                String s = owner.items.get(i).coverUrl;
                // The adapter's placeholder is used both while loading and on error.
                ImageRequestBuilder imagerequestbuilder = ImageRequestBuilder.from(ImageLoader.instance).memoryCache().crossFade().placeholder(owner.adapter.getPlaceholderResId()).error(owner.adapter.getPlaceholderResId())
                                                            .diskCachePolicy(ImageDiskCachePolicy.SOURCE).build();
                ImageLoader.load(owner.getContext(), imageview, s, imagerequestbuilder);
            }
        }
        catch (Exception exception)
        { }
    }

    @Override
    public void onScrollStateChange(int i)
    {
        owner.adapter.setScrolling(true);
        // State 0 additionally triggers onRequestFinished.
        if (i == 0)
            AnchorDetailFragment.onRequestFinished();
    }
}
