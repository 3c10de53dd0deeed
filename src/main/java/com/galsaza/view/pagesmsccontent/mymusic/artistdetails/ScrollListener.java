/*
 * Loads album art into search result rows as they come into view, and pauses the detail adapter's
 * image loading whenever the scroll state changes. Revealing a row unpauses loading again. The
 * pause therefore lasts only until the next row is revealed or a list refresh unpauses it.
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
import com.galsaza.musicfolder.MusicFolderDetailAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.view.pagesmsccontent.PullableFragment;

final class ScrollListener extends ScrollStateListener {

    final SearchFragment fragment;

    ScrollListener(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public void onItemRevealed(AbsListView abslistview, int i) {
        MusicFolderDetailAdapter musicfolderdetailadapter = this.fragment.getListAdapter();
        if (musicfolderdetailadapter != null) {
            // Unpausing comes before the view lookup, so it happens even when the row has no image
            // view or no item.
            musicfolderdetailadapter.setImageLoadPaused(false);
            ImageView imageview = PullableFragment.findImageViewByTag(this.fragment.listView, i, R.id.vicon);
            if (imageview != null) {
                AlbumInfo musicinfo = (AlbumInfo) musicfolderdetailadapter.getItem(i);
                if (musicinfo != null) {
                    // The px80 dimension sets both width and height. Placeholder and error come
                    // from the adapter's getPlaceholderIcon, so the fallback icon follows the
                    // adapter. The request uses the memory cache, no animation and the SOURCE disk
                    // policy.
                    int j = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px80);
                    ImageSize imagesize = new ImageSize(j, j);
                    ImageRequestBuilder imagerequestbuilder = ImageRequestBuilder.from(ImageLoader.loader).memCache().noAnimation().placeholder(musicfolderdetailadapter.getPlaceholderIcon()).error(musicfolderdetailadapter.getPlaceholderIcon()).diskPolicy(ImageDiskCachePolicy.SOURCE).size(imagesize).build();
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
        MusicFolderDetailAdapter musicfolderdetailadapter = this.fragment.getListAdapter();
        if (musicfolderdetailadapter != null) {
            // Any state change pauses loading, whatever value i holds.
            musicfolderdetailadapter.setImageLoadPaused(true);
        }
    }
}
