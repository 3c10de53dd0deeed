/*
 * Merges one loaded page of tracks into TfCardMusicFragment.songs on the handler's thread and
 * redraws the list. It ends the pull-to-refresh, sets whether more pages can be pulled, toggles
 * the empty view and converts each loaded entry. It then drops entries whose playUri is already
 * held, appends the rest and hands songs to the adapter in mode 0.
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

final class FirstPageUpdateTask
    implements Runnable
{

    final List loadedItems;
    final FirstPageLoadCallback callback;

    FirstPageUpdateTask(FirstPageLoadCallback firstpageloadcallback, List list)
    {
        callback = firstpageloadcallback;
        loadedItems = list;
    }

    @Override
    public final void run()
    {
        if (callback.owner.listView.isRefreshing())
        {
            callback.owner.listView.onRefreshComplete();
        }
        // Pulling is switched off once the current page reaches the reported count: songPage 3
        // with songPageCount 3 disables it, while songPageCount 5 keeps PULL_FROM_END.
        if (callback.owner.songPage >= callback.owner.songPageCount)
        {
            callback.owner.listView.setMode(p.DISABLED);
        } else
        {
            callback.owner.listView.setMode(p.PULL_FROM_END);
        }
        if (loadedItems == null || loadedItems.size() == 0)
        {
            // The empty view follows only this page, so an empty page shows it even when songs
            // already holds tracks.
            callback.owner.showEmptyView(true);
        } else
        {
            callback.owner.showEmptyView(false);
        }
        ArrayList arraylist = new ArrayList();
        int i = 0;
        do
        {
            // Entries that convert to null are skipped, but i still advances.
            if (loadedItems != null && i < loadedItems.size())
            {
                AlbumInfo albuminfo = TfCardMusicFragment.toSongInfo((ExtraBase)loadedItems.get(i));
                if (albuminfo != null)
                {
                    arraylist.add(albuminfo);
                }
                i++;
            } else
            {
                ArrayList arraylist1 = new ArrayList();
                List list = callback.owner.songs;
                if (arraylist.size() > 0)
                {
                    for (int j = 0; j < arraylist.size(); j++)
                    {
                        // Each converted entry must be an ExtraItem, or this cast throws
                        // ClassCastException.
                        ExtraItem extraitem = (ExtraItem)arraylist.get(j);
                        boolean flag = false;
                        // Scans the held songs from the end. New entries are matched only against
                        // songs, so two new entries sharing a playUri are both kept.
                        int k = list.size() - 1;
                        do
                        {
                            if (k < 0)
                            {
                                break;
                            }
                            if (((ExtraItem)list.get(k)).playUri.equals(extraitem.playUri))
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
                // Only converted entries whose playUri is not already in the list are appended.
                callback.owner.songs.addAll(arraylist1);
                SongListAdapter songlistadapter = callback.owner.getRefreshAdapter();
                if (songlistadapter != null)
                {
                    songlistadapter.setMode(0);
                    songlistadapter.setSongs(callback.owner.songs);
                    songlistadapter.notifyDataSetChanged();
                    WAApplication.instance.showMessageOnUi(callback.owner.getActivity(), false, null);
                    return;
                }
                // With no adapter, the new tracks stay appended but nothing is redrawn and the
                // message stays up.
                break;
            }
        } while (true);
    }
}
