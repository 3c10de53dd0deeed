/*
 * Holds a title and a key for one index entry. The key is what IndexItemComparator orders by, and
 * both fields start as empty strings rather than null.
 */
package com.galsaza.view.pagesmsccontent.mymusic.index;

import java.io.Serializable;

public class IndexItem
    implements Serializable
{

    private String title;
    private String key;

    public IndexItem()
    {
        title = "";
        key = "";
    }

    public final String getKey()
    {
        return key;
    }

    public final void setTitle(String s)
    {
        title = s;
    }

    public final void setKey(String s)
    {
        key = s;
    }
}
