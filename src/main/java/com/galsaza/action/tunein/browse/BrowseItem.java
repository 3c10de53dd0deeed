/*
 * Holds one directory entry and its outline attributes; children carries the entries of a parsed
 * listing.
 */
package com.galsaza.action.tunein.browse;

import java.util.ArrayList;
import java.util.List;

public final class BrowseItem
{
    /**
     * BrowseCallback appends parsed entries here; toString reports only the list's size.
     */
    public List<BrowseItem> children = new ArrayList();
    public String guideId = "";
    public String image = "";
    public String key = "";
    public String text = "";
    public String type = "";
    public String url = "";

    public final String toString()
    {
    	
        return "TuneRadioItem [type=" + this.type + ", text=" + this.text 
        + ", URL=" + this.url + ", key=" + this.key + ", guide_id=" 
        + this.guideId + ", image=" + this.image + " , audioList.size="
         + this.children.size() + " ]";
    }
}
