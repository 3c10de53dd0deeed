/*
 * Turns one song's metadata markup into an AlbumInfo by running a separate regular expression for
 * each field over the whole string rather than parsing it as XML. Only the first match of each
 * pattern is kept. Title, album and artist go through XmlEscape.unescape, and missing text fields
 * become empty strings. Numeric fields go through parseInt and parseDuration, which swallow every
 * parse failure and return 0, so a partial or malformed string still yields a filled object.
 */
package com.galsaza.action.metadata;

import com.galsaza.model.AlbumInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.teleal.cling.model.ModelUtil;

public final class SongInfoParser
{
	public static AlbumInfo parseSong(String metaData) {
		String strBitrate = null;
		String strId = null;
		String strSingerId = null;
		String strAlbumId = null;
		String playUri = null;
		String strDuration = null;
		String strTitle = null;
		String strAlbum = null;
		String strAlbumArtUri = null;
		String strArtish = null;

	    Pattern pattern;
		Matcher matcher;
		// Flag 43 is UNIX_LINES | CASE_INSENSITIVE | MULTILINE | DOTALL. Tag names therefore match
		// in any case, and the greedy group can cross line breaks up to the last matching closing
		// tag.
		pattern = Pattern.compile("<song:\\s*bitrate>(.*)</song:\\s*bitrate>", 43);
		matcher = pattern.matcher(metaData);
		if (matcher.find())
		{
			strBitrate = matcher.group(1);
		}
		pattern = Pattern.compile("<song:\\s*id>(.*)</song:\\s*id>", 43);
		
		matcher = pattern.matcher(metaData);
		if (matcher.find())
		{
			strId = matcher.group(1);
		}
		pattern = Pattern.compile("<song:\\s*singerid>(.*)</song:\\s*singerid>", 43);
		matcher = pattern.matcher(metaData);
		if (matcher.find())
		{
			strSingerId = matcher.group(1);
		}
		pattern = Pattern.compile("<song:\\s*albumid>(.*)</song:\\s*albumid>", 43);
		matcher = pattern.matcher(metaData);
		if (matcher.find())
		{
			strAlbumId = matcher.group(1);
		}
		// The [^>] part needs a character after the res name, so only an opening tag with
		// something after the name, such as attributes, matches. Otherwise playUri stays empty.
		pattern = Pattern.compile("<res.*[^>]>(.*)</res>", 43);
		matcher = pattern.matcher(metaData);
		if (matcher.find())
		{
			playUri = matcher.group(1);
		}
		// Takes the first duration attribute anywhere in the string and hands the quoted text
		// unchanged to parseDuration.
		pattern = Pattern.compile("duration=\"([^\"]*)\"", 43);
		matcher = pattern.matcher(metaData);
		if (matcher.find())
		{
			strDuration = matcher.group(1);
		}
		pattern = Pattern.compile("<dc:\\s*title>(.*)</dc:\\s*title>", 43);
		matcher = pattern.matcher(metaData);
		if (matcher.find())
		{
			strTitle = matcher.group(1);
		}
		// text values are stored escaped inside the metadata
		strTitle = org.teleal.cling.support.c.a.f.XmlEscape.unescape(strTitle);
		pattern = Pattern.compile("<upnp:\\s*album>(.*)</upnp:\\s*album>", 43);
		matcher = pattern.matcher(metaData);
		if (matcher.find())
		{
			strAlbum = matcher.group(1);
		}
		strAlbum = org.teleal.cling.support.c.a.f.XmlEscape.unescape(strAlbum);
		pattern = Pattern.compile("<upnp:\\s*albumArtURI>(.*)</upnp:\\s*albumArtURI>", 43);
		matcher = pattern.matcher(metaData);
		if (matcher.find())
		{
			strAlbumArtUri = matcher.group(1);
		}
		pattern = Pattern.compile("<upnp:\\s*artist>(.*)</upnp:\\s*artist>", 43);
		matcher = pattern.matcher(metaData);
		if (matcher.find())
		{
			strArtish = matcher.group(1);
		}
		strArtish = org.teleal.cling.support.c.a.f.XmlEscape.unescape(strArtish);

		AlbumInfo albumInfo = new AlbumInfo();
	
		
		// These defaults run after unescaping, so the unescape calls above receive null when a tag
		// is absent.
		if(strAlbum == null)
			strAlbum = "";		
		
		if(strAlbumArtUri == null)
			strAlbumArtUri = "";

		if(strTitle == null)
			strTitle = "";

		if(playUri == null)
			playUri = "";
		
		if(strArtish == null)
			strArtish = "";
		
		albumInfo.album = strAlbum;
		albumInfo.albumArtUri = strAlbumArtUri;
		albumInfo.title = strTitle;
		albumInfo.artist = strArtish;
		albumInfo.creator = albumInfo.artist;
		albumInfo.playUri = playUri;
		albumInfo.duration = parseDuration(strDuration);
		// The bitrate text is stored in sampleRate. Like the ids, it becomes 0 when missing or not
		// a plain integer.
		albumInfo.sampleRate = parseInt(strBitrate);
		albumInfo.albumId = parseInt(strAlbumId);
		albumInfo.singerId = parseInt(strSingerId);
		albumInfo.songId = parseInt(strId);

	    return albumInfo;
	}
	
	// Returns milliseconds for "H:MM:SS[.fff]" values, otherwise the plain number
	private static long parseDuration(String strDuration){
		long duration = 0;		    			    		
        try{
	    	// A null input throws here, and the outer catch returns 0.
	    	if (strDuration.contains(":"))
	    	{
	    		if(strDuration.contains("."))
	    		{
	    			// The fraction after the first dot is dropped, so "0:03:20.500" becomes
	    			// "0:03:20", which ModelUtil reads as 200 seconds, giving 200000.
	    			int end = strDuration.indexOf(".");
 		    		duration = ModelUtil.fromTimeString(strDuration.substring(0,end))*1000;
	    		}		    		
	    		else
				{
		    		duration = ModelUtil.fromTimeString(strDuration)*1000;
				}
	    	}
	    	else
	    	{
	    		try
	    		{
	    			// Text without a colon is returned unscaled: "245" gives 245, while "4.5"
	    			// fails to parse and leaves 0.
	    			duration = Integer.parseInt(strDuration);
	    		}
				catch(Exception ee)
				{
					
				}
	    	}
        }catch(Exception e)
        {
        	
        }
	    return duration;
	}
	
	/**
	 * Returns 0 for null, empty, out-of-range or non-integer text. "320" gives 320, but " 320"
	 * gives 0 because nothing is trimmed.
	 */
	private static int parseInt(String strValue){		
	    int value = 0;
        try{
        
	    	value = Integer.parseInt(strValue);
	    	
        }catch(Exception e)
        {
        	
        }
        
	    return value;
	}

}
