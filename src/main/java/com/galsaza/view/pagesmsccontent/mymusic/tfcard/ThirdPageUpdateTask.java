package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.pulltorefresh.library.view.p;
import com.galsaza.songlist.SongListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.download.ExtraBase;
import com.galsaza.model.download.ExtraItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies one loaded artist page into songLists.
 */
final class ThirdPageUpdateTask
    implements Runnable
{

    final List loadedItems;
    final ThirdPageLoadCallback callback;

    ThirdPageUpdateTask(ThirdPageLoadCallback thirdpageloadcallback, List list)
    {
        callback = thirdpageloadcallback;
        loadedItems = list;
    }

    @Override
    public final void run()
    {
        if (callback.owner.listView.isRefreshing())
        {
            callback.owner.listView.onRefreshComplete();
        }
        // Pulling stops once songListPage reaches songListPageCount. For example, 4 of 4 disables
        // loading more.
        if (callback.owner.songListPage >= callback.owner.songListPageCount)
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
                // Entries that convert to null are skipped.
                AlbumInfo albuminfo = TfCardMusicFragment.toArtistInfo((ExtraBase)loadedItems.get(i));
                if (albuminfo != null)
                {
                    arraylist.add(albuminfo);
                }
                i++;
            } else
            {
                ArrayList arraylist1 = new ArrayList();
                List list = callback.owner.songLists;
                if (arraylist.size() > 0)
                {
                    for (int j = 0; j < arraylist.size(); j++)
                    {
                        ExtraItem extraitem = (ExtraItem)arraylist.get(j);
                        boolean flag = false;
                        // Looks for an existing entry with the same artist, scanning from the end.
                        int k = list.size() - 1;
                        do
                        {
                            if (k < 0)
                            {
                                break;
                            }
                            if (((ExtraItem)list.get(k)).artist.equals(extraitem.artist))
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
                // Only entries whose artist is not already listed are appended.
                callback.owner.songLists.addAll(arraylist1);
                SongListAdapter songlistadapter = callback.owner.getRefreshAdapter();
                if (songlistadapter != null)
                {
                    // Mode 2 pairs with songLists.
                    songlistadapter.setMode(2);
                    songlistadapter.setSongs(callback.owner.songLists);
                    songlistadapter.notifyDataSetChanged();
                    WAApplication.instance.showMessageOnUi(callback.owner.getActivity(), false, null);
                    return;
                }
                break;
            }
        } while (true);
    }
}
