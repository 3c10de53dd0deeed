/*
 * Handles the text response of a station directory request. Every outline element that has a type
 * attribute becomes a direct child of one fresh BrowseItem, which is handed to the BrowseListener.
 * The pull parser walks the document in order, so nested outlines are flattened into a single list
 * in document order. A parse error still ends in onLoaded, with an empty root; only onError
 * reaches onFailure.
 */
package com.galsaza.action.tunein;

import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.galsaza.action.tunein.browse.BrowseItem;
import com.galsaza.callback.StringResponseHandler;

import java.io.ByteArrayInputStream;

import org.xmlpull.v1.XmlPullParser;

final class BrowseCallback extends StringResponseHandler
{
    /**
     * May be null, in which case both loaded results and failures are dropped.
     */
    final BrowseListener listener;

	BrowseCallback(BrowseListener listener)
    {
        this.listener = listener;
    }

	@Override
    public final void onText(String result)
    {
        super.onText(result);
        Log.e("tuneBrowseProxy",  " browse.ashx==>"+result);        
        BrowseItem root = new BrowseItem();
        
        try
        {
        	root = new BrowseItem();
        	XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new ByteArrayInputStream(result.getBytes()), "utf-8");
            int eventType = parser.getEventType();
            while(true)
            {
            	if(eventType == XmlPullParser.END_DOCUMENT)
            	{
                	break;
                }

            	switch(eventType)
            	{
            		case XmlPullParser.START_DOCUMENT:
            			break;
            		case XmlPullParser.START_TAG:
            		{
            			String name = parser.getName();
            			// head, title and status are passed over, and their text is never read
            			// because TEXT events are ignored.
            			if(name.equals("head"))
            			{
            				break;
            			}
            			if(name.equals("title"))
            			{
            				break;
            			}
            			if(name.equals("status"))
            			{
            				break;
            			}
                    	// An outline without a type adds nothing itself, but the outlines nested
                    	// inside it are still visited and collected.
                    	if(name.equals("outline") && parser.getAttributeValue("", "type") != null)
                    	{
                    		BrowseItem child = new BrowseItem();
                    		child.type = parser.getAttributeValue(null, "type");
                    		child.text = parser.getAttributeValue("", "text");
                    		// plain text outlines without link, key or image are skipped
                    		if(child.type != null && child.type.equals("text") && !TextUtils.isEmpty(child.text) && parser.getAttributeValue(null, "URL") == null && parser.getAttributeValue(null, "key") == null && parser.getAttributeValue(null, "image") == null)
                    		{
                    			break;
                    		}
                    		// getAttributeValue returns null for an absent attribute, so these
                    		// fields can hold null instead of BrowseItem's empty-string defaults.
                    		child.url = parser.getAttributeValue("", "URL");
                    		child.key =  parser.getAttributeValue(null, "key");
                    		child.image =  parser.getAttributeValue(null, "image");
                    		child.guideId =  parser.getAttributeValue(null, "guide_id");
                    		root.children.add(child);
                    	}
            			break;
            		}
		            case XmlPullParser.END_TAG:
		            {
            			String name = parser.getName();
	        			if(name.equals("outline"))
            			{   
            				
	        			}
		            }
		            case XmlPullParser.TEXT:
		            {
		            	break;
                    }
                }
                eventType = parser.next();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            Log.e("tuneBrowseProxy",  " browse.ashx==> error==>"+e.getMessage());
            // Children gathered before the error are discarded, so the listener gets an empty list
            // rather than a truncated one.
            root = new BrowseItem();
        }
        
        if (this.listener != null)
        {
            this.listener.onLoaded(root);
        }
    }

	@Override
    public final void onError(Throwable tr)
    {
        super.onError(tr);
        if (this.listener != null)
        {
            this.listener.onFailure();
        }
    }
}
