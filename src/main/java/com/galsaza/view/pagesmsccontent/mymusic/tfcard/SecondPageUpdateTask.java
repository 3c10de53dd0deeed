/*
 * Merges one loaded page of albums into TfCardMusicFragment.albums on the handler's thread. It
 * ends the pull-to-refresh, sets whether more pages can be pulled and converts each entry with
 * toAlbumInfo. It keeps only albums whose name is not already held and redraws the adapter in mode
 * 1. Unlike the track version, it does not touch the empty view.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.pulltorefresh.library.view.p;
import com.galsaza.songlist.SongListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.download.ExtraBase;
import com.galsaza.model.download.ExtraItem;

import java.util.ArrayList;
import java.util.List;

final class SecondPageUpdateTask
    implements Runnable
{

    final List loadedItems;
    final SecondPageLoadCallback callback;

    SecondPageUpdateTask(SecondPageLoadCallback secondpageloadcallback, List list)
    {
        callback = secondpageloadcallback;
        loadedItems = list;
    }

    @Override
    public final void run()
    {
        if (callback.owner.listView.isRefreshing())
        {
            callback.owner.listView.onRefreshComplete();
        }
        // albumPage 2 with albumPageCount 2 disables pulling; with a count of 4 it stays
        // PULL_FROM_END.
        if (callback.owner.albumPage >= callback.owner.albumPageCount)
        {
            callback.owner.listView.setMode(p.DISABLED);
        } else
        {
            callback.owner.listView.setMode(p.PULL_FROM_END);
        }
        ArrayList arraylist = new ArrayList();
        int i = 0;
        do
        {
            if (loadedItems != null && i < loadedItems.size())
            {
                // Null conversions are skipped, but i still advances.
                AlbumInfo albuminfo = TfCardMusicFragment.toAlbumInfo((ExtraBase)loadedItems.get(i));
                if (albuminfo != null)
                {
                    arraylist.add(albuminfo);
                }
                i++;
            } else
            {
                ArrayList arraylist1 = new ArrayList();
                List list = callback.owner.albums;
                if (arraylist.size() > 0)
                {
                    for (int j = 0; j < arraylist.size(); j++)
                    {
                        // Each converted entry must be an ExtraItem, or this cast throws.
                        ExtraItem extraitem = (ExtraItem)arraylist.get(j);
                        boolean flag = false;
                        // Matching is by album name against held albums only, scanning from the
                        // end, so two new entries with the same album name are both kept.
                        int k = list.size() - 1;
                        do
                        {
                            if (k < 0)
                            {
                                break;
                            }
                            if (((ExtraItem)list.get(k)).album.equals(extraitem.album))
                            {
                                flag = true;
                                break;
                            }
                            k--;
                        } while (true);
                        if (!flag)
                        {
                            arraylist1.add(extraitem);
                        }
                    }

                }
                // Only albums not already held are appended.
                callback.owner.albums.addAll(arraylist1);
                SongListAdapter songlistadapter = callback.owner.getRefreshAdapter();
                if (songlistadapter != null)
                {
                    songlistadapter.setMode(1);
                    songlistadapter.setSongs(callback.owner.albums);
                    songlistadapter.notifyDataSetChanged();
                    WAApplication.instance.showMessageOnUi(callback.owner.getActivity(), false, null);
                    return;
                }
                // Without an adapter, the albums stay appended but nothing is redrawn.
                break;
            }
        } while (true);
    }
}
