/*
 * Reads audio rows from the Android media store and turns them into AlbumInfo records keyed by an
 * "audio-item-<_id>" string, so a row appears at most once per call. queryTracks and
 * queryTracksByIds also build a MusicTrack with a Res for each kept row, append it to the
 * container of TrackRegistry's root entry and register a TrackEntry holding the file path, so they
 * share that registry as state. A row is kept only when isAudioMime accepts its stored mime, or a
 * mime rebuilt from the file extension that isAudioExtension accepts. getTracksByIds splits large
 * id sets into batches for queryTracksByIds, while queryTracks pages and filters rows and fills
 * album art through fillAlbumInfo and FileCache. Each method that queries the provider catches its
 * exceptions and returns a default or whatever it had gathered.
 */
package org.dalradex;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.device.DeviceStatus;
import com.galsaza.utils.FileCache;
import com.galsaza.utils.WifiIpUtils;
import com.galsaza.view.alarm.TextUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.PersonWithRole;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.WriteStatus;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.MusicTrack;
import org.teleal.common.util.MimeType;

public final class AudioLibrary {

	/**
	 * Makes two provider queries in sequence: it finds the album id of a track matching title and
	 * duration exactly, then uses that id to look up the album art path. Both results are written
	 * into the passed record, which is also returned.
	 */
	private static synchronized AlbumInfo fillAlbumInfo(AlbumInfo albumInfo)
	{
		// Returning null here tells queryTracks to keep its unfilled record.
		if(TextUtils.isEmpty(albumInfo.title)) return null;
		
		try
		{
			// look up the album id by title and duration
			String where = MediaStore.Audio.Media.TITLE + "=? and " + MediaStore.Audio.Media.DURATION + "=?";
			String[] projection = new String[]{MediaStore.Audio.Media.ALBUM_ID };
			String[] selectionArgs = new String[]{ albumInfo.title, String.valueOf(albumInfo.duration)};

			long albumId = 0;
			WAApplication app = WAApplication.instance;
			// When several tracks match, the TITLE_KEY ordering decides which row's album id is
			// taken.
			Cursor c = app.getApplicationContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, where, selectionArgs, MediaStore.Audio.AudioColumns.TITLE_KEY);
			if (c != null) 
			{
				if(c.getCount()>0 && c.getColumnCount() > 0)
				{
					c.moveToFirst();
					String temp = c.getString(0);
					// A null or non-numeric value throws here and jumps to the catch, so neither
					// albumId nor the art path is set.
					albumId = Long.parseLong(temp);
				}
				 c.close();
			}				
			// With no matching row the id stays 0, and the art query below then asks for album 0.
			albumInfo.albumId = albumId;
			
			// then the album art path for that album id
			String albumColum = MediaStore.Audio.Albums.ALBUM_ART;
			projection = new String[]{albumColum};
			Uri uri = Uri.parse("content://media/external/audio/albums/" + Long.toString(albumId));
			c = app.getApplicationContext().getContentResolver().query(uri, projection, null, null, null);
			String albumArtPath = "";
			if (c != null) 
			{
				if(c.getCount()>0 && c.getColumnCount() > 0)
				{
					// On a fresh cursor moveToNext lands on the first row, the same as
					// moveToFirst.
					c.moveToNext();
					albumArtPath = c.getString(0);
				}
				 c.close();
			}
			// Stays "" when no row came back. The column value itself may be null, which
			// queryTracks turns into "" afterwards.
			albumInfo.albumArtUri = albumArtPath;
			

		}catch(Exception e) {
			// Fields assigned before the failure stay set, and the record is still returned.
			e.printStackTrace();
		}
		
		return albumInfo;
	}
	
	/**
	 * Fetches one page of tracks, filtered by refresh.type: 1 for album, 0 for artist, 2 for a
	 * comma-separated id list. Type 2 without exact, type 3 and any other type apply no filter.
	 * Besides returning the records, every kept row is added to the registry's root container.
	 */
	public static Collection<AlbumInfo> queryTracks(PageLoader refresh)
	{
		Map<String, AlbumInfo> map = new HashMap<String, AlbumInfo>();
		
		String id;
		String title;
		String creator;
		String artist;
		String data;
		String duration;
		String mime;
		String tracknum;
		
		// This is the shared root entry that each kept track is appended to.
		TrackEntry result = TrackRegistry.getRootEntry();
		
		Container rootContainer = new Container("2", "0", "Audios", "GNaP MediaServer", new DIDLObject.Class("object.container"), 0);
		rootContainer.setSearchable(true);
		rootContainer.setWriteStatus(WriteStatus.NOT_WRITABLE);
		
		String[] columns={
				MediaStore.Audio.Media._ID,
				MediaStore.Audio.Media.TITLE,
				MediaStore.Audio.Media.DATA,
				MediaStore.Audio.Media.ARTIST,
				MediaStore.Audio.Media.MIME_TYPE,
				MediaStore.Audio.Media.SIZE,
				MediaStore.Audio.Media.DURATION,				
				MediaStore.Audio.Media.ALBUM,
				MediaStore.Audio.Media.ALBUM_ID,
				MediaStore.Audio.Media.TRACK,
				MediaStore.Audio.Media.ARTIST_ID
		};
	    // count artist
	    boolean needCountArtists = needCountArtists(refresh);
	    // Only the grouped artist listing gets the extra COUNT_ARTIST column, which is read back
	    // at the bitrate step below.
	    if (needCountArtists) {
	        columns=resetColumns(columns, needCountArtists);
	    }
	    
	    //deal with page index and size
	    int page = refresh.page;
	    int pageSize = refresh.pageSize;
	    // Page numbers below 1 are treated as 1. For example page 3 with pageSize 20 becomes index
	    // 2, giving offset 40.
	    page = page <= 1 ? 1: page;
	    page--;
	    int offset = page * pageSize;
	    
	    String selectColumn = null;
	    String[] selectionArgs = null;
	    // The LIMIT is carried in the sort order, so the example above yields "_id desc limit
	    // 40,20": newest ids first, rows 41 to 60.
	    String sortOrder = "  _id desc limit " + offset + "," + pageSize;
	    
	    // type 1: album
	    if (refresh.type == 1)
	    {
	    	if(refresh.exact == true) {
	    		// Exact match on the album name. The trailing "0==0" is an always-true term that
	    		// completes the "and".
	    		selectColumn = MediaStore.Audio.Media.ALBUM + "=? " + " and " ;
		    	selectColumn = selectColumn + " 0==0 " ;
		    	selectionArgs = new String[]{ String.valueOf(refresh.value) };
	    	}else{
	            selectColumn = "";
	            // The provider wraps the selection in parentheses. This text closes that group
	            // early and appends a GROUP BY on album, which yields one row per album, and the
	            // provider's own closing parenthesis closes the GROUP BY list.
	            selectColumn += " 0==0 ) group by (";
	            selectColumn += MediaStore.Audio.Media.ALBUM;
	        }
	    }
	    // type 0: artist
	    else if (refresh.type == 0)
	    {
	    	if(refresh.exact == true) {
	    		selectColumn = MediaStore.Audio.Media.ARTIST + "=? " + " and ";
	    		selectColumn = selectColumn + " 0==0 " ;
	    		selectionArgs = new String[]{ String.valueOf(refresh.value) };
	    	}else{
	            selectColumn = "";
	            selectColumn += " 0==0 ) group by (";
	            selectColumn += MediaStore.Audio.Media.ARTIST;
	        }
	    }
	    // type 2: tracks by id list
	    else if (refresh.type == 2 && refresh.exact == true)
	    {
	    	// For example a value of "12, 15 ,20" becomes the args ["12","15","20"] with the
	    	// selection "_id IN (?,?,?)".
	    	String[] ids = String.valueOf(refresh.value).split(",");
	    	StringBuilder placeholders = new StringBuilder();
	    	for (int i = 0; i < ids.length; i++) {
	    		ids[i] = ids[i].trim();
	    		if (i > 0) placeholders.append(",");
	    		placeholders.append("?");
	    	}
	    	selectColumn = "_id IN (" + placeholders + ")";
	    	selectionArgs = ids;
	    }
	    
	    Cursor cur = null;
	    try {
		    WAApplication app = WAApplication.instance;
			cur = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, selectColumn, selectionArgs, sortOrder);
			if(cur != null) {
			   while(cur.moveToNext()) {
				    // The artist_id value read here ends up in albumInfo.songId.
				    int songid = cur.getInt(cur.getColumnIndex("artist_id"));
					id = "audio-item-" + cur.getInt(cur.getColumnIndex(MediaStore.Audio.Media._ID));
					title = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
			       creator = artist = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
				   data = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
			       mime = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
			         Long size = Long.valueOf(cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)));
					 Long duration2 = Long.valueOf(cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
	                  String album = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
		               tracknum = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK));
		               String type = "";
		               String type2 = "";
		               // type and type2 come from the stored mime unless the fallback below replaces them. A
		               // mime with no slash leaves type2 empty, and a null mime makes type null.
		               if( mime != null && mime.contains("/")) {
		            	   type = mime.substring(0, mime.indexOf("/"));
		            	   try{
		            		   type2 = mime.substring(mime.indexOf('/')+1);
		            	   }catch(Exception e){}
		               } else {
		            	   type = mime;
		               }
		               
		               // A missing or non-audio mime is rebuilt from the file extension. For
		               // example "/music/a.MP3" gives sss ".MP3", so mime becomes "audio/.MP3",
		               // type becomes "audio" and type2 becomes ".MP3".
		               if(mime == null || !mime.contains("audio"))
		               {
		            	   int idx = data.lastIndexOf(".");
		            	   if(idx >= 0) {
		            		   
		            		   String sss = data.substring(idx);
		            		   if(isAudioExtension(sss)) {
			            	   mime = "audio/" + sss;
			            	   type = "audio";
			            	   type2 = sss;
		            		   }
		            	   }
		               }
		               
		       		// Rows rejected here are never registered and never returned.
		       		if(isAudioMime(mime)) {

				  	          Res res = new Res(new MimeType(type, type2), size, "http://#IP_Param#" + id);
				  	          // Formats h:m:s without zero padding. For example 3725000 ms gives
				  	          // 3725000/3600000 = 1, 125000/60000 = 2 and 5000/1000 = 5, so the
				  	          // result is "1:2:5".
				  	          duration = duration2 / 3600000L + ":" + duration2 % 3600000L / 60000L + ":" + duration2 % 60000L / 1000L;
					      res.setDuration(duration);
				  	          
				  	          MusicTrack o2 = new MusicTrack(id, "2", title, artist, album, new PersonWithRole(artist, "Performer"), res);
				  	          
				  	          result.getContainer().addItem(o2);
				  	          // The child count is kept in step by hand, one per added item.
				  	          result.getContainer().setChildCount(Integer.valueOf(result.getContainer().getChildCount().intValue() + 1));
				  	          // The TrackEntry keeps the file path, stored under the same id
				  	          // string used as the map key.
				  	          TrackRegistry.register(id, new TrackEntry(id, o2, data));
				              // A DeviceStatus is created so that the genre branch below can set
				              // deviceType on it.
				              AlbumInfo albumInfo = new DeviceStatus();
				              albumInfo.sourceType = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
				              albumInfo.album = album == null ? "" : album;
				              albumInfo.albumArtUri = "";
				              albumInfo.creator = creator == null ? "" : creator;
				              albumInfo.artist = albumInfo.creator;
				              albumInfo.playUri = "http://##:" + ServerInfo.port + "/" + String.format(id);
				              albumInfo.description = id;
				              albumInfo.title = title == null ? "" : title;
				              albumInfo.duration = duration2;
				              albumInfo.songId = songid;
				              // A null, blank or "0" track number becomes "2147483647", the
				              // largest int value.
				              albumInfo.track = tracknum == null || tracknum.trim().length() == 0 || tracknum.trim().equals("0") || tracknum.trim().equals("") ? "2147483647" : tracknum;
				              
				              if (needCountArtists) 
				            	{
				                // This column exists only when needCountArtists added it. With the
				                // GROUP BY on artist it holds that artist's row count.
				                albumInfo.bitrate = cur.getInt(cur.getColumnIndexOrThrow("COUNT_ARTIST"));
				            	}
				              // type 3: genre
				              if(refresh.type == 3) {
				            	  // Strips the prefix to get the numeric _id back for the genre
				            	  // lookup.
				            	  String ssss = id.replaceAll("audio-item-", "");
				            	  ((DeviceStatus)albumInfo).deviceType = getGenreName(Integer.parseInt(ssss));
				              }
				              // A null result, which comes from an empty title, keeps the record
				              // as built above.
				              AlbumInfo filled = fillAlbumInfo(albumInfo);
				              if(filled != null) albumInfo = filled;
				              if(!TextUtils2.StringUtils.isEmpty(albumInfo.albumArtUri))
				        	  {
				            	     FileCache.getInstance(WAApplication.instance.getApplicationContext());
				            	     // The art file is cached only on a miss, and then its cached
				            	     // path is read.
				            	     if(FileCache.getCachedFile(albumInfo.albumArtUri) == null)
				            	    	 FileCache.cacheFile(albumInfo.albumArtUri);
				            	     
				            	     String t2 = FileCache.getCachedPath(albumInfo.albumArtUri);
				            	     String ip = WifiIpUtils.getIpAddress2(WAApplication.instance);
				            	     String localPath = "";
					         		  	if(!TextUtils2.StringUtils.isEmpty(t2)){
					         		  		StringBuffer sb = new StringBuffer();
					         		  		if(!t2.startsWith("http://"))
					         		  		{
					         		  			sb.append("http://");
					         		  			sb.append(ip + ":" + ServerInfo.port);
					         		  			sb.append(t2);
					         		  		}
					         		  		
					         		  		localPath = sb.toString();
					         		  	}
					         		  	
					         		  	albumInfo.albumArtUri = localPath;
				        	  }
				              // Ensures callers never see a null art URI.
				              albumInfo.albumArtUri = albumInfo.albumArtUri == null ? "" : albumInfo.albumArtUri;
				              map.put(id, albumInfo);
		       		}
			   }
			}
		}catch(Exception e) {
			e.printStackTrace();
		} finally 
		{
			if(cur != null) cur.close();
		}
		
		// HashMap values come back in hash order, not in the descending _id order of the query.
		return map.values();
		
	}
	
	/**
	 * Lists every audio file without paging or filtering. Each one is returned as a DeviceStatus
	 * whose fields are reused to hold the numeric id, the file path, the parent folder path and
	 * the parent folder name.
	 */
	public static Collection<AlbumInfo> queryAllTracks()
	{
		Map<String, AlbumInfo> map = new HashMap<String, AlbumInfo>();
		
		String id;
		String data;
		String mime;
		
		Container rootContainer = new Container("2", "0", "Audios", "GNaP MediaServer", new DIDLObject.Class("object.container"), 0);
		rootContainer.setSearchable(true);
		rootContainer.setWriteStatus(WriteStatus.NOT_WRITABLE);
		
		String[] columns={
				MediaStore.Audio.Media._ID,
				MediaStore.Audio.Media.DATA,
				MediaStore.Audio.Media.MIME_TYPE
		};
	    
	    String selectColumn = null;
	    String sortOrder = "  _id ";
	    
	    Cursor cur = null;
	    try {
		    WAApplication app = WAApplication.instance;
			cur = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, selectColumn, null, sortOrder);
			if(cur != null) {
			   while(cur.moveToNext()) {
					id = "audio-item-" + cur.getInt(cur.getColumnIndex(MediaStore.Audio.Media._ID));
				    data = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
			        mime = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
			        
		            if(mime == null || !mime.contains("audio"))
		            {
		            	 int idx = data.lastIndexOf(".");
		            	 if(idx >= 0) {		            		   
		            		 String sss = data.substring(idx);
		            		 if(isAudioExtension(sss)) mime = "audio/" + sss;		            	   
		            	 }
		            }
		               
		       		 if(isAudioMime(mime)) {
		       			 DeviceStatus albumInfo = new DeviceStatus();
		       			// mainFlags holds the numeric _id without the prefix.
		       			albumInfo.mainFlags = Integer.parseInt(id.replaceAll("audio-item-", ""));
		       			albumInfo.firmwareVersion = data;
		       			// parent directory path of the file
		       			albumInfo.uuid = (data == null || data.length() <= 0) ? "" : 
		       				data.lastIndexOf("/") == -1 ? "" : 
		       					data.substring(0, data.lastIndexOf("/")) == null || data.substring(0, data.lastIndexOf("/")).length()<= 0 ? 
		       						"" : data.substring(0, data.lastIndexOf("/"));
		       			
		       			// name of the parent directory
		       			albumInfo.baseFlags = (data == null || data.length() <= 0) ? "" : 
		       				data.lastIndexOf("/") == -1 ? 
		       						"" : (data.substring(0, data.lastIndexOf("/"))) == null || (data.substring(0, data.lastIndexOf("/"))).length()<= 0 ? 
		       								"" : (data.substring(0, data.lastIndexOf("/"))).lastIndexOf("/") == -1 ?
		       										"" : 
		       						(data.substring(0, data.lastIndexOf("/"))).substring(((data.substring(0, data.lastIndexOf("/"))).lastIndexOf("/") + 1)) == null || 
		       						(data.substring(0, data.lastIndexOf("/"))).substring(((data.substring(0, data.lastIndexOf("/"))).lastIndexOf("/")+1)).length()<= 0 ? 
		       								"" : (data.substring(0, data.lastIndexOf("/"))).substring(((data.substring(0, data.lastIndexOf("/"))).lastIndexOf("/")+1));
		       			map.put(id, albumInfo);
		       		} 
			   }
			}
		}catch(Exception e) {
			e.printStackTrace();
		} finally 
		{
			if(cur != null) cur.close();
		}
		
		// Values come back in hash order, not in the _id order of the query.
		return map.values();
		
	}
	
	/**
	 * Counts the rows whose mime subtype passes isAudioExtension. For example "audio/mpeg" counts
	 * through "mpeg" and "audio/x-wav" through "wav". A null mime, or one without a slash, leaves
	 * type2 "" and is not counted, and no file extension fallback is applied.
	 */
	@Deprecated
	public static int countAudioMimeTracks()
	{
		int ret = 0;
        String[] columns= {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.MIME_TYPE
        };
        Cursor cur = null;
        try {
            WAApplication app = WAApplication.instance;
            cur = app.getApplicationContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
            if(cur != null) {
               while(cur.moveToNext()) {
                   String mime = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
                   String type2 = "";
                   if( mime != null && mime.contains("/")) {
                       try{
                           type2 = mime.substring(mime.indexOf('/')+1);
                       }catch(Exception e){}
                   }

            	   if(isAudioExtension(type2)) ret++;
               }
            }
        }catch(Exception e) {
        } finally
        {
            // Any exception is dropped, and the count reached so far is returned.
            if(cur != null) cur.close();
        }
		return ret;
	}
	
	/**
	 * Returns the name of the first genre row linked to the given audio id, or "unknown" when
	 * there is no row or the name is blank.
	 */
	private static String getGenreName(int audio_id)
	{
		String ret = "unknown";
		
		Cursor cursor = null;
		try
		{
		WAApplication app = WAApplication.instance;
	    cursor = app.getContentResolver().query(MediaStore.Audio.Genres.getContentUriForAudioId("external", audio_id), 
	            new String[]{ MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME }, 
	            null,
	            null, null);
	    
	    if(cursor != null && cursor.moveToNext() ) {
	            ret = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Genres.NAME));
	            // A null name throws on trim and lands in the catch, which also yields "unknown".
	            if(TextUtils.isEmpty(ret.trim())) ret = "unknown";
	    }
	    
		}catch(Exception e) {
			e.printStackTrace();
			ret = "unknown";
		}finally {
			if(cursor != null) cursor.close();
		}
		return ret;
	}
	
	/**
	 * Matches by case-insensitive substring, so ".FLAC", "x-flac" and "audio/mpeg" all pass. A
	 * null argument gives false.
	 */
	private static boolean isAudioExtension(String sss) 
	{
		boolean ret = false;
		if(sss != null) {
			sss = sss.toLowerCase();
			if(			 sss.contains("aac") || sss.contains("m4a") || sss.contains("mp3") ||
						 sss.contains("flac") || sss.contains("ape") || sss.contains("wma") || 
						 sss.contains("mpeg") || sss.contains("mp4") || sss.contains("ogg") || 
						 sss.contains("wav")  || sss.contains("monkeys")) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Needs "audio" somewhere in the lowercased mime and rejects any mime containing one of the
	 * listed substrings. For example "audio/mpeg" passes, while "audio/midi" and "audio/x-aiff"
	 * fail.
	 */
	private static boolean isAudioMime(String mime) {
		boolean ret = false;
		
			if(mime != null) {
				  mime = mime.toLowerCase();
				  if( mime.contains("audio") && 
						!mime.contains("mid")   && 
						!mime.contains("basic") ) {
					    if( !mime.contains("aiff")    && 
						   !mime.contains("real")    &&
						   !mime.contains("scpls")   &&
						   !mime.contains("musicnet") &&
						   !mime.contains("liquid")   ) {
						   ret = true;
					    }
				  }
			}
		
		return ret;
	}

	/**
	 * Looks up tracks by their numeric _id strings in batches of 200. The results are concatenated
	 * in batch order, each batch in hash order.
	 */
	public static List<AlbumInfo> getTracksByIds(Set<String> s)
	{
		List<AlbumInfo> ll = null;
		// An empty set returns null rather than an empty list.
		if(s.size() == 0) return ll;
		ll = new ArrayList<AlbumInfo>();
		
		
		int count = s.size();
		int pagesize = 200;
		// For example 450 ids give idx 2 and the slices [0,200), [200,400) and [400,450). With 400
		// ids the third slice is [400,400), which is empty and skipped.
		int idx = count / pagesize;
		List<String> ids = new ArrayList<String>();
		ids.addAll(s);
		for(int i=0;i<=idx;i++)
		{
			int m = i * pagesize;
			int n = (i+1)*pagesize;
			if(n > count) n = count;
           try{
			   List<String> ss = ids.subList(m, n);
			   if(ss.size() > 0)
			   {
			   // The TreeSet sorts the batch as strings before it is turned into query arguments.
			   Collection<AlbumInfo> tracks = queryTracksByIds(new TreeSet<String>(ss));
			   if(tracks != null && tracks.size() > 0)
                 ll.addAll(tracks);
			   }
           }catch(Exception e) {
        	   // A failing batch is only printed, and the remaining batches still run.
        	   e.printStackTrace();
           }
		}
		
		return ll;
	}
	
	
	/**
	 * Queries the given _id values in one IN clause. Kept rows are registered exactly as in
	 * queryTracks, but the returned record is a plain AlbumInfo without album art, genre, songId
	 * or artist count.
	 */
	private static Collection<AlbumInfo> queryTracksByIds(Set<String> ids)
	{
		Collection<AlbumInfo> retColl = null;
		
		if(ids.size() == 0) return retColl;
				
		StringBuffer sb = new StringBuffer();
		
		int size = ids.size();
		sb.append("(");
		// Builds one placeholder per id. For example three ids give "(?,?,?)".
		for(int i = 0; i < size; i++)
		{
			sb.append("?");
			if( i + 1 != size) sb.append(",");
		}
		sb.append(")");

		Map<String, AlbumInfo> map = new HashMap<String, AlbumInfo>();
		
		String id;
		String title;
		String artist;
		String data;
		String mime;
		String tracknum;
		
		TrackEntry result = TrackRegistry.getRootEntry();
		
		Container rootContainer = new Container("2", "0", "Audios", "GNaP MediaServer", new DIDLObject.Class("object.container"), 0);
		rootContainer.setSearchable(true);
		rootContainer.setWriteStatus(WriteStatus.NOT_WRITABLE);
		
		String[] columns={
				MediaStore.Audio.Media._ID,
				MediaStore.Audio.Media.TITLE,
				MediaStore.Audio.Media.DATA,
				MediaStore.Audio.Media.ARTIST,
				MediaStore.Audio.Media.MIME_TYPE,
				MediaStore.Audio.Media.SIZE,
				MediaStore.Audio.Media.DURATION,				
				MediaStore.Audio.Media.ALBUM,
				MediaStore.Audio.Media.ALBUM_ID,
				MediaStore.Audio.Media.TRACK
		};
	     
	    String sortOrder = null;
	    String whereSql = " _id  in " + sb;
	    Cursor cur = null;
	    try {
		    WAApplication app = WAApplication.instance;
		    String[] viewParams = ids.toArray(new String[0]);
			cur = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, whereSql, viewParams, sortOrder);
			if(cur != null) {
			   while(cur.moveToNext()) {
				    
				   long album_id = cur.getInt(cur.getColumnIndex("album_id"));
					id = "audio-item-" + cur.getInt(cur.getColumnIndex(MediaStore.Audio.Media._ID));
					title = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
			       artist = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
				   data = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
			       mime = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
			         Long fileSize = Long.valueOf(cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)));
					 Long duration2 = Long.valueOf(cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
	                  String album = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
		               tracknum = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK));
		               String type = "";
		               String type2 = "";
		               if( mime != null && mime.contains("/")) {
		            	   type = mime.substring(0, mime.indexOf("/"));
		            	   try{
		            		   type2 = mime.substring(mime.indexOf('/')+1);
		            	   }catch(Exception e){}
		               } else {
		            	   type = mime;
		               }
		               
		               if(mime == null || !mime.contains("audio"))
		               {
		            	   int idx = data.lastIndexOf(".");
		            	   if(idx >= 0) {
		            		   
		            		   String sss = data.substring(idx);
		            		   if(isAudioExtension(sss)) {
			            	   mime = "audio/" + sss;
			            	   type = "audio";
			            	   type2 = sss;
		            		   }
		            	   }
		               }
		               
		       		if(isAudioMime(mime)) {

			  	          Res res = new Res(new MimeType(type, type2), fileSize, "http://#IP_Param#" + id);
				  	          String duration3 = duration2 / 3600000L + ":" + duration2 % 3600000L / 60000L + ":" + duration2 % 60000L / 1000L;
					      res.setDuration(duration3);
			  	          MusicTrack o2 = new MusicTrack(id, "2", title, artist, album, new PersonWithRole(artist, "Performer"), res);
			  	          
			  	          result.getContainer().addItem(o2);
			  	          result.getContainer().setChildCount(Integer.valueOf(result.getContainer().getChildCount().intValue() + 1));
			  	          TrackRegistry.register(id, new TrackEntry(id, o2, data));
			              AlbumInfo albumInfo = new AlbumInfo();
			              albumInfo.sourceType = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
			              albumInfo.album = album == null ? "" : album;
			              albumInfo.albumArtUri = "";
			              albumInfo.creator = artist == null ? "" : artist;
			              albumInfo.artist = albumInfo.creator;
			              albumInfo.playUri = "http://##:" + ServerInfo.port + "/" + String.format(id);
			              albumInfo.description = id;
			              albumInfo.title = title == null ? "" : title;
			              albumInfo.duration = duration2;
			              albumInfo.track = tracknum == null || tracknum.trim().length() == 0 || tracknum.trim().equals("0") || tracknum.trim().equals("") ? "2147483647" : tracknum;
	              
			              map.put(id, albumInfo);
		       		} else {
		       			// Rows rejected as non-audio are only logged with their subtype, mime and
		       			// path.
		       			Log.e("mediaScanner", type2 + " ;mimeType:" + mime + "; filepath=" + data);
		       		}
			   }
			}
		}catch(Exception e) {
			e.printStackTrace();
		} finally 
		{
			if(cur != null) cur.close();
		}
		
		// An empty map gives an empty collection here. Only an empty input set returns null.
		retColl = map.values();
		return retColl;
	}

	/**
	 * Returns count(_id) over all audio rows, whatever their mime. Any failure gives 0.
	 */
	public static int countTracks()
	{
		int ret = 0;

		String artistColum = MediaStore.Audio.Media._ID;
		String aliasName = "COUNT_ID";
		String[] columns= {	
				   String.format("count(" + artistColum + ") as " + aliasName)};
		
		Cursor c = null;
		try
		{
		WAApplication app = WAApplication.instance;
		c = app.getApplicationContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
		if(c != null) {
		   ret = 0;
		   // The aggregate yields a single row, and the loop keeps the value of the last row read.
		   while(c.moveToNext())
		   {
			   ret = c.getInt(c.getColumnIndexOrThrow(aliasName));
		   }
		}
		}catch(Exception e) {
		}finally
		{
			if(c != null) c.close();
		}
		return ret;
	}

	
	/**
	 * True only for a non-exact artist query, the grouped branch, that also asked for counts.
	 */
	private static boolean needCountArtists(PageLoader refresh) {
	        if (refresh.countArtists && refresh.type == 0 && !refresh.exact) {
	            return true;
	        }
	        return false;
	    }
	    
	    /**
	     * Copies the columns and appends "COUNT(artist) as COUNT_ARTIST". For example the 11
	     * columns of queryTracks become 12. When needCount is false, the same array comes back
	     * unchanged.
	     */
	    private static String[] resetColumns(String[] columns, boolean needCount) {
	        if (!needCount) {
	            return columns;
	        }
	        String artistColum = MediaStore.Audio.Media.ARTIST;
			String aliasName = "COUNT_ARTIST";
	        String[] newColumns = new String[columns.length + 1];
	        for (int i = 0; i < columns.length; i++) {
	            newColumns[i] = columns[i];
	        }
	        newColumns[newColumns.length - 1] = String.format("COUNT(" + artistColum + ") as " + aliasName);
	        return newColumns;
	    }
}
