/*
 * Receives the outcome of a vTuner list request for a VtunerFragment. Both paths first call
 * showMessageOnUi with false, the counterpart of the true call in loadItems. Failure reposts the
 * fragment's existing items. Success filters the reply and, in genre mode, may regroup it before
 * posting it through fragment.postItems.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import com.galsaza.action.vtuner.VtunerListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerCategory;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerDir;

import java.util.ArrayList;
import java.util.List;

final class VtunerResultCallback
	implements VtunerListCallback
{
    public final void onFailure()
    {
    	WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        // fragment.items is reposted so the adapter still gets a list after a failed request.
        fragment.postItems(fragment.items);
    }

    public final void onSuccess(List<VTunerItem> tunerItem)
    {
    	WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        // Filtering keeps non-null items titled Dir whose directory name does not contain
        // Podcasts, plus items titled Station; every other title is dropped. A null or empty reply
        // gives an empty list.
        List<VTunerItem> items = new ArrayList<>();
        if(tunerItem != null && tunerItem.size() > 0)
        {
	        int size = tunerItem.size();
	        for(int i=0; i<size; i++)
	        {
		        VTunerItem item = tunerItem.get(i);
		        if(item!=null)
		        {
			        if(item.title.equals("Dir"))
			        {
			            // Any item titled Dir is treated as a VtunerDir; the cast throws
			            // otherwise.
			            if(!((VtunerDir)item).name.contains("Podcasts"))
			            	items.add(item);
			        } else
			        if(item.title.equals("Station"))
			        	items.add(item);
		        }
	        }
        }
        
        // In genre mode, a genre name other than Genre copies the filtered list as is. An empty
        // filtered list posts an empty list even under Genre, without the two categories.
        if(fragment.genreMode)
        {
            List<VTunerItem> items1 = new ArrayList<>();
            if(items!=null && items.size()>0)
            {
                int size = items.size();
                // Genre directories are grouped into a Music and a Talk category
                if(fragment.genreName.equals("Genre"))
                {
                    // Music and Talk are titled Dir so that ItemClickListener and setupViews treat
                    // them as directories and use link as their title.
                    VTunerCategory music = new VTunerCategory();
                    VTunerCategory talk = new VTunerCategory();
                    music.link = "Music";
                    music.title = "Dir";
                    talk.link = "Talk";
                    talk.title = "Dir";
	                for(int i=0; i<size; i++)
	                {
	                	VTunerItem item = items.get(i);
	                    // Non-directory rows such as stations keep their order ahead of the two
	                    // categories. A directory goes into Music when its upper-cased name is one
	                    // of fourteen fixed genres, and into Talk otherwise. Example: Blues, News
	                    // and station S give S, then Music with Blues, then Talk with News.
	                    if(!(item instanceof VtunerDir))
	                    {
	                        items1.add(item);
	                    } else
	                    if(((VtunerDir)item).name.toUpperCase().equals("ALTERNATIVE"))
	                    {
	                        music.items.add(item);
	                    } else
	                    if(((VtunerDir)item).name.toUpperCase().equals("AMBIENT"))
	                    {
	                        music.items.add(item);
	                    } else
	                    if(((VtunerDir)item).name.toUpperCase().equals("BIG BAND"))
	                    {
	                        music.items.add(item);
	                    } else
	                    if(((VtunerDir)item).name.toUpperCase().equals("BLUEGRASS"))
	                    {
	                        music.items.add(item);
	                    } else
	                    if(((VtunerDir)item).name.toUpperCase().equals("BLUES"))
	                    {
	                        music.items.add(item);
	                    } else
	                    if(((VtunerDir)item).name.toUpperCase().equals("CELTIC"))
	                    {
	                        music.items.add(item);
	                    } else
	                    if(((VtunerDir)item).name.toUpperCase().equals("CHRISTIAN CONTEMPORARY"))
	                    {
	                        music.items.add(item);
	                    } else
	                    if(((VtunerDir)item).name.toUpperCase().equals("CHRISTIAN ROCK"))
	                    {
	                        music.items.add(item);
	                    } else
	                    if(((VtunerDir)item).name.toUpperCase().equals("CLASSIC ROCK"))
	                    {
	                        music.items.add(item);
	                    } else
	                    if(((VtunerDir)item).name.toUpperCase().equals("CLASSICAL"))
	                    {
	                        music.items.add(item);
	                    } else
	                    if(((VtunerDir)item).name.toUpperCase().equals("COLLEGE"))
	                    {
	                        music.items.add(item);
	                    } else
	                    if(((VtunerDir)item).name.toUpperCase().equals("COUNTRY"))
	                    {
	                        music.items.add(item);
	                    } else
	                    if(((VtunerDir)item).name.toUpperCase().equals("DANCE"))
	                    {
	                        music.items.add(item);
	                    } else
	                    if(((VtunerDir)item).name.toUpperCase().equals("ELECTRONICA"))
	                    {
	                        music.items.add(item);
	                    } else
	                    {
	                        talk.items.add(item);
	                    }
	                }
                    // Both categories are added even when one of them is empty.
                    items1.add(music);
                    items1.add(talk);
                } else
                {
                    items1.addAll(items);
                }
            }
            fragment.postItems(items1);
        } else
        {
            fragment.postItems(items);
        }
        
    }

    final VtunerFragment fragment;

	VtunerResultCallback(VtunerFragment fragment)
	{
		this.fragment = fragment;
	}
}
