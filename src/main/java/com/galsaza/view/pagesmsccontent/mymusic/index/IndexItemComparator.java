package com.galsaza.view.pagesmsccontent.mymusic.index;

import java.util.Comparator;

/**
 * Orders index entries by key. The "@" and "#" checks come before the string compare, so those two
 * keys never sort by character order.
 */
public final class IndexItemComparator
        implements Comparator
{

    public IndexItemComparator()
    {
    }

    // "@" entries sort first and "#" entries sort last
    @Override
    public final int compare(Object obj, Object obj1)
    {
        // Either argument that is not an IndexItem throws ClassCastException here.
        obj = (IndexItem)obj;
        obj1 = (IndexItem)obj1;
        if (((IndexItem) (obj)).getKey().equals("@") || ((IndexItem) (obj1)).getKey().equals("#"))
        {
            return -1;
        }
        if (((IndexItem) (obj)).getKey().equals("#") || ((IndexItem) (obj1)).getKey().equals("@"))
        {
            return 1;
        } else
        {
            // Other keys compare with String.compareTo, which is case-sensitive: "B" sorts before
            // "a".
            return ((IndexItem) (obj)).getKey().compareTo(((IndexItem) (obj1)).getKey());
        }
    }
}
