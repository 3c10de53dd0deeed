/*
 * Loads album art into artist detail list rows as they come into view, and flags the list adapter
 * as scrolling whenever the scroll state changes. In this package the flag is cleared only by the
 * runnables that redraw the list, so the two sides together mark when the adapter is being
 * scrolled.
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

final class ImageScrollListener extends ScrollStateListener {

    final ArtistDetailFragment fragment;

    ImageScrollListener(ArtistDetailFragment artistdetailfragment) {
        this.fragment = artistdetailfragment;
    }

    @Override
    public void onItemRevealed(AbsListView abslistview, int i) {
        MusicFolderListAdapter musicfolderlistadapter = this.fragment.getListAdapter();
        if (musicfolderlistadapter != null) {
            ImageView imageview = PullableFragment.findImageViewByTag(this.fragment.listView, i, R.id.vicon);
            if (imageview != null) {
                AlbumInfo musicinfo = (AlbumInfo) musicfolderlistadapter.getItem(i);
                if (musicinfo != null) {
                    // The px80 dimension, in pixels, sets both width and height. The same drawable
                    // serves as placeholder and as error image, and the request uses the memory
                    // cache, no animation and the SOURCE disk policy.
                    int j = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px80);
                    ImageSize imagesize = new ImageSize(j, j);
                    ImageRequestBuilder imagerequestbuilder = ImageRequestBuilder.from(ImageLoader.loader).memCache().noAnimation().placeholder(Integer.valueOf(R.drawable.sourcemanage_mymusic_007_an)).error(Integer.valueOf(R.drawable.sourcemanage_mymusic_007_an)).diskPolicy(ImageDiskCachePolicy.SOURCE).size(imagesize).build();
                    ImageLoader.display(this.fragment.getActivity(), imageview, musicinfo.albumArtUri, imagerequestbuilder);
                }
            }
        }
    }

    @Override
    public void onScrollPosition(int i) {
    }

    @Override
    public void onScrollStateChange(int i) {
        // Every state change sets scrolling to true, whatever value i holds.
        MusicFolderListAdapter musicfolderlistadapter = this.fragment.getListAdapter();
        if (musicfolderlistadapter != null) {
            musicfolderlistadapter.setScrolling(true);
        }
    }
}
