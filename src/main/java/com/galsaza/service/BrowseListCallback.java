/*
 * Handles the reply to a media browse action. The "Result" output supplies both the page count and
 * the item list, and the parser used for the items depends on the browse type. The listener always
 * gets onSuccess. It gets null and 0 when the reply has no "Result".
 */
package com.galsaza.service;

import com.galsaza.model.download.ExtraBase;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.support.c.a.d.MediaListParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

final class BrowseListCallback implements ActionCallback {
   final PagedListCallback listener;
   final String type;

   BrowseListCallback(final PagedListCallback listener, final String type) {
	   this.listener = listener;
	   this.type = type;
	}
	
   @Override
   public final void onResult(final ActionInvocation result) {

      int totalPage = 0;

      if (result.getOutputMap().containsKey("Result")) {
         String resultStr = result.getOutput("Result").toString();

         // DOTALL lets the count span line breaks. For example, "<TotalPages>3</TotalPages>" gives
         // totalPage 3. Without a match the count stays 0.
         Pattern p = Pattern.compile("<TotalPages>(.*)</TotalPages>",
								   Pattern.UNIX_LINES | Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
	      Matcher m = p.matcher(resultStr);
	      if (m.find()) {
		      totalPage = Integer.parseInt(m.group(1));
	      }
         
         
         // Starts as an empty list so the listener still gets a non-null list when the type
         // matches no branch or parsing throws.
         List<ExtraBase> items = new ArrayList<ExtraBase>();

		   try {
				// "TotalAlbum" and "TotalArtist" each use their own parser. "Album", "TotalMusic"
				// and "Artist" all parse the reply as music tracks.
				if (type.equals("TotalAlbum")) {
					items = MediaListParser.parseExtraRecords(resultStr);
				} else if (type.equals("Album"))  {
					items = MediaListParser.parseMusicTracks(resultStr);
			   } else if (type.equals("TotalMusic")) {
				   items = MediaListParser.parseMusicTracks(resultStr);
			   } else if (type.equals("TotalArtist")) {
				items = MediaListParser.parseExtraEntries(resultStr);
			   } else if (type.equals("Artist"))  {
					items = MediaListParser.parseMusicTracks(resultStr);
			   }
		   } catch (ParserConfigurationException e) {
			   e.printStackTrace();
		   } catch (SAXException e) {
			   e.printStackTrace();
		   } catch (IOException e) {
			   e.printStackTrace();
		   }
		   this.listener.onSuccess(items, totalPage);
      } else
    	  this.listener.onSuccess(null, 0);
      return;
   }

   @Override
   public final void onFailure() {
      this.listener.onFailure();
   }
}
