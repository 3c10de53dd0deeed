/*
 * Orders IndexItem objects by key, pinning two special keys to the ends and leaving every other
 * key in String order.
 */
package com.galsaza.view.pagesmsccontent.mymusic.index;

import java.util.Comparator;

public final class IndexItemComparator
        implements Comparator
{

    public IndexItemComparator()
    {
    }

    // "@" entries sort first and "#" entries sort last
    @Override
    public final int compare(Object o1, Object o2)
    {
        o1 = (IndexItem)o1;
        o2 = (IndexItem)o2;
        // Equality is checked first, so two "@" keys or two "#" keys give 0 instead of reaching
        // the pinned cases.
        if (((IndexItem) (o1)).getKey().equals(((IndexItem) (o2)).getKey()))
        {
            return 0;
        }
        if (((IndexItem) (o1)).getKey().equals("@") || ((IndexItem) (o2)).getKey().equals("#"))
        {
            return -1;
        }
        if (((IndexItem) (o1)).getKey().equals("#") || ((IndexItem) (o2)).getKey().equals("@"))
        {
            return 1;
        } else
        {
            // Plain String order by UTF-16 code unit, so "B" sorts before "a".
            return ((IndexItem) (o1)).getKey().compareTo(((IndexItem) (o2)).getKey());
        }
    }
}
