package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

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

/**
 * Loads album art lazily for ArtistSongsFragment's list. When a scroll starts, the adapter is put
 * in scrolling mode, and as each row is revealed its icon is requested through ImageLoader. The
 * fragment's loadSongs is what turns the scrolling flag off again.
 */
final class ArtistImageScrollListener extends ScrollStateListener
{
    final ArtistSongsFragment fragment;

    @Override
    public final void onScrollStateChange(int i)
    {
        MusicFolderListAdapter musicfolderlistadapter = fragment.getSongAdapter();
        if (musicfolderlistadapter != null)
            musicfolderlistadapter.setScrolling(true);
    }

    @Override
    public final void onItemRevealed(AbsListView abslistview, int i)
    {
        MusicFolderListAdapter musicfolderlistadapter = fragment.getSongAdapter();
        if (musicfolderlistadapter != null)
        {
            // The icon view is looked up by position among the list's rows; a row whose view is
            // not found gets no image request.
            ImageView imageview = PullableFragment.findImageViewByTag(fragment.listView, i, R.id.vicon);
            if (imageview != null)
            {
                AlbumInfo albuminfo = (AlbumInfo)musicfolderlistadapter.getItem(i);
                // The request is square, px120 on each side, cached in memory, faded in, and shows
                // the adapter's placeholder both while loading and on error; the disk cache keeps
                // the source image.
                int j = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px120);
                ImageSize imagesize = new ImageSize(j, j);
                ImageRequestBuilder imagerequestbuilder = ImageRequestBuilder.with(ImageLoader.instance).cacheInMemory().fadeIn().placeholder(Integer.valueOf(musicfolderlistadapter.getPlaceholderRes())).error(Integer.valueOf(musicfolderlistadapter.getPlaceholderRes())).diskCachePolicy(ImageDiskCachePolicy.SOURCE).size(imagesize).build();
                ImageLoader.display(fragment.getActivity().getApplicationContext(), imageview, albuminfo.albumArtUri, imagerequestbuilder);
            }
        }
    }

    @Override
    public final void onScrollPosition(int i)
    {
    }

    ArtistImageScrollListener(ArtistSongsFragment songsFragment)
    {
        fragment = songsFragment;
    }
}
