/*
 * Runnable posted by ChannelLoadCallback that merges one loaded page of QingtingItem entries into
 * the album fragment, reached through owner.owner. Before merging, each non-null item takes the
 * album's large_thumb extra as its cover and the album title as description, provider and brand,
 * so tracks show the album's artwork and name.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.model.o.QingtingItem;

import java.util.List;

final class AppendChannelsRunnable
        implements Runnable
{
    final ChannelLoadCallback owner;
    final List items;

    AppendChannelsRunnable(ChannelLoadCallback channelloadcallback, List list)
    {
        owner = channelloadcallback;
        items = list;
    }

    @Override
    public final void run()
    {
        // A non-empty page sets hasMore. A null or empty page clears hasMore and, when no items
        // are loaded yet, disables both buttons and sets the empty state.
        if (items != null && items.size() > 0)
        {
            owner.owner.hasMore = true;
            int i = items.size();
            for (int j = 0; j < i; j++)
            {
                QingtingItem iheartmedianodemodel = (QingtingItem)items.get(j);
                if (iheartmedianodemodel != null)
                {
                    iheartmedianodemodel.coverUrl = owner.owner.album.extras.get("large_thumb");
                    iheartmedianodemodel.description = owner.owner.album.title;
                    iheartmedianodemodel.provider = owner.owner.album.title;
                    iheartmedianodemodel.brand = owner.owner.album.title;
                }
            }

            // The first page becomes the fragment's list object itself, and later pages are added
            // to that same List with addAll.
            if (owner.owner.items == null)
                owner.owner.items = items;
            else
                owner.owner.items.addAll(items);
            // The whole accumulated list is posted, not just this page, so the adapter receives
            // every page loaded so far.
            owner.owner.postItems(owner.owner.items);
        } else
        {
            if (owner.owner.items == null || owner.owner.items.isEmpty())
            {
                owner.owner.setRefreshing(true);
                owner.owner.presetButton.setEnabled(false);
                owner.owner.playButton.setEnabled(false);
            }
            owner.owner.hasMore = false;
        }
    }
}
