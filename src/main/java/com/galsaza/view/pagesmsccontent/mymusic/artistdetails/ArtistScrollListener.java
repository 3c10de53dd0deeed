/*
 * Scroll callbacks for the track list. Both reach the adapter through fragment.getAdapter, so they
 * do nothing once the list is gone. onItemRevealed loads the album art of the item at position i
 * into that row's icon. onScrollStateChange marks the adapter as scrolling, and loadTracks,
 * ListUpdateRunnable and EmptyStateRunnable set that flag back to false.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.ScrollStateListener;
import com.galsaza.musicfolder.MusicFolderListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.view.pagesmsccontent.PullableFragment;

final class ArtistScrollListener extends ScrollStateListener
{

    final ArtistDetailsFragment fragment;

    ArtistScrollListener(ArtistDetailsFragment artistdetailsfragment)
    {
        fragment = artistdetailsfragment;
    }

    @Override
    public final void onItemRevealed(AbsListView abslistview, int i)
    {
        MusicFolderListAdapter adapter = fragment.getAdapter();
        if (adapter != null)
        {
            // Null when no icon view with this tag is found for position i, and then no image is
            // requested.
            ImageView imageView = PullableFragment.findImageViewByTag(fragment.listView, i, R.id.vicon);
            if (imageView != null)
            {
                AlbumInfo albuminfo = (AlbumInfo)adapter.getItem(i);
                if (albuminfo != null)
                {
                    // The same pixel size is used for width and height, so the art is requested as
                    // a square sized by R.dimen.px80.
                    int size = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px80);
                    ImageSize imageSize = new ImageSize(size, size);
                    // Placeholder and error both use the adapter's placeholder icon, so a failed
                    // load looks the same as one still in progress.
                    ImageRequestBuilder request = ImageRequestBuilder.from(ImageLoader.defaultConfig).asBitmap().crossFade()
                            .placeholder(Integer.valueOf(adapter.getPlaceholderIcon()))
                            .error(Integer.valueOf(adapter.getPlaceholderIcon()))
                            .diskCache(ImageDiskCachePolicy.SOURCE).size(imageSize).build();
                    ImageLoader.load(fragment.getActivity(), imageView, albuminfo.albumArtUri, request);
                }
            }
        }
    }

    @Override
    public final void onScrollPosition(int i)
    {
    }

    @Override
    public final void onScrollStateChange(int i)
    {
        MusicFolderListAdapter adapter = fragment.getAdapter();
        if (adapter != null)
        {
            // Set to true for every value of i.
            adapter.setScrolling(true);
        }
    }
}
