/*
 * Stores tracks as rows of tb_album_info grouped by a folder_name column, using the database held
 * by WAApplication.instance. Reads build one AlbumInfo per row. For source types that isPhoneMusic
 * accepts, they also rewrite the host and port of the play and album-art URIs to the phone's
 * current Wi-Fi address. Deletes match a track by title and creator, while the existence check
 * also compares artist. The favourite and TuneIn methods reuse the folder methods with two fixed
 * folder names, and MusicFolderDao leaves those names out of its folder lists.
 */
package com.galsaza.action;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.utils.MediaUrlUtils;
import com.galsaza.utils.WifiIpUtils;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.c.a.f.SourceNameChecks;

public final class AlbumInfoDao {

	/**
	 * Read from the application object when the DAO is constructed, so WAApplication.instance and
	 * its database must already exist; every method here uses this one connection.
	 */
	SQLiteDatabase database = WAApplication.instance.database;


	/** 返回指定来源类型歌曲的 playuri 中 audio-item- 之后的 ID */
	public final List<String> getAudioItemIds(){
		List<String> result = new ArrayList<String>();
		Cursor cursor = null;
		try{

			// Only rows whose source_type equals SourceNames.PHONE_MUSIC are scanned; there is no
			// order by, so IDs come in SQLite's row order.
			String sql = "select playuri from tb_album_info where source_type=?";
			String[] selectionArgs = {org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC};

			cursor = database.rawQuery(sql, selectionArgs);
			while (cursor.moveToNext()) {
				String playuri = cursor.getString(cursor.getColumnIndex("playuri"));

				// The ID is everything after the last "audio-item-", and 11 is that marker's
				// length: ".../audio-item-42" yields "42". URIs without the marker are skipped.
				int pos = playuri.lastIndexOf("audio-item-");
				if(pos >= 0){
					String songId = playuri.substring(pos + 11);
					result.add(songId);
				}
			}
		}catch(Exception ex){
			// Any exception, for example from a null playuri, is printed, and the IDs gathered so
			// far are still returned.
			ex.printStackTrace();
		}finally{
			// Closing in finally releases the cursor on both the success and the failure path.
			if(cursor != null){
				cursor.close();
			}
		}

		return result;
	}

	public final List<AlbumInfo> getItemsByFolder(String folderName) {
		// Looked up once per call, before the query, and reused for every phone-music row.
		String ipaddress = WifiIpUtils.getIpAddress2(WAApplication.instance);

		List<AlbumInfo> items = new ArrayList<AlbumInfo>();

		// No order by clause, so items come back in whatever order SQLite returns the rows.
		String sql = "select playuri,title,album,creator,artist ,albumarturi ,duration ,source_type ,song_id  from tb_album_info where folder_name=?";
		String[] selectionArgs = { folderName };

		Cursor cursor = database.rawQuery(sql, selectionArgs);
		while (cursor.moveToNext()) {
			AlbumInfo item = new AlbumInfo();
			item.playUri = cursor.getString(cursor.getColumnIndex("playuri"));
			item.creator = cursor.getString(cursor.getColumnIndex("creator"));
			item.artist = cursor.getString(cursor.getColumnIndex("artist"));
			item.albumArtUri = cursor.getString(cursor
					.getColumnIndex("albumarturi"));

			item.duration = cursor.getLong(cursor.getColumnIndex("duration"));
			item.album = cursor.getString(cursor.getColumnIndex("album"));

			item.title = cursor.getString(cursor.getColumnIndex("title"));
			item.sourceType = cursor.getString(cursor
					.getColumnIndex("source_type"));

			// song_id is read as a long and copied into AlbumInfo.songId, which insertIntoFolder
			// writes back unchanged.
			item.songId = cursor.getLong(cursor
					.getColumnIndex("song_id"));

			// Only rows whose source type isPhoneMusic accepts get the host and port of both URIs replaced
			// with the address from WifiIpUtils.getIpAddress2. All other rows keep their stored
			// URIs.
			if(SourceNameChecks.isPhoneMusic(item.sourceType)){
				String oldUri1 = item.playUri;
				String oldUri2 = item.albumArtUri;
				String newUri1 = MediaUrlUtils.replaceHostAndPort(ipaddress, oldUri1);
				String newUri2 = MediaUrlUtils.replaceHostAndPort(ipaddress, oldUri2);

				item.playUri = newUri1;
				item.albumArtUri = newUri2;
			}

			items.add(item);
		}
		cursor.close();

		return items;
	}

	public final int countInFolder(String folderName) {
		int count = 0;
		String sql = "select id from tb_album_info where folder_name=?";
		String[] selectionArgs = { folderName };
		Cursor cursor = database.rawQuery(sql, selectionArgs);
		// The number of id rows matching the folder is the count; an unknown folder gives 0.
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public final void deleteFromFolder(AlbumInfo albumInfo, String folderName) {
		// Every row in the folder with the same title and creator is deleted, so two tracks that
		// share those values but differ in artist or playuri are both removed.
		String sql = "delete from tb_album_info where   title=? and creator=?   and folder_name=?";

		Object[] bindArgs = { albumInfo.title, albumInfo.creator, folderName };
		database.execSQL(sql, bindArgs);
	}

	public final void insertIntoFolder(AlbumInfo albumInfo, String folderName) {
		// Nothing stops duplicates here; existsInFolder can be checked first. Ten values bind in
		// column order, with folderName in the folder_name slot.
		String sql = "insert into tb_album_info(playuri ,title, album  ,creator,artist,albumarturi ,duration ,folder_name,source_type, song_id) values(?,?,?,?,?,?,?,?,?,?) ";

		Object[] bindArgs = { albumInfo.playUri, albumInfo.title,
				albumInfo.album, albumInfo.creator, albumInfo.artist,
				albumInfo.albumArtUri, albumInfo.duration, folderName,
				albumInfo.sourceType,albumInfo.songId };
		database.execSQL(sql, bindArgs);
	}

	public final void renameFolder(String oldName, String newName) {
		// Only track rows move to the new name; the tb_music_folder entry is renamed separately by
		// MusicFolderDao.renameFolder.
		String sql = "update tb_album_info set folder_name=? where folder_name=?";
		Object[] bindArgs = { newName, oldName };
		database.execSQL(sql, bindArgs);
	}

	public final boolean existsInFolder(AlbumInfo albumInfo, String folderName) {
		// Matches on artist as well as title, creator and folder, one column more than
		// deleteFromFolder uses.
		String sql = "select id from tb_album_info where  title=? and creator=? and artist=?  and folder_name=? ";
		String[] selectionArgs = { albumInfo.title, albumInfo.creator,
				albumInfo.artist, folderName };
		Cursor cursor = database.rawQuery(sql, selectionArgs);
		int count = cursor.getCount();
		cursor.close();
		return count != 0;
	}

	public final boolean addFavorite(AlbumInfo albumInfo) {
		// Always returns true; a failed insert surfaces as an exception from execSQL rather than
		// as false.
		insertIntoFolder(albumInfo, "@Favorite5_@_2_@_0Default");
		return true;
	}

	public final void removeFavorite(AlbumInfo albumInfo) {
		deleteFromFolder(albumInfo, "@Favorite5_@_2_@_0Default");
	}

	public final boolean isFavorite(AlbumInfo albumInfo) {
		return existsInFolder(albumInfo, "@Favorite5_@_2_@_0Default");
	}

	public final boolean addTuneInStation(AlbumInfo albumInfo) {
		// Same pattern as addFavorite, using the TuneIn folder name shared with
		// removeTuneInStation and isTuneInStation.
		insertIntoFolder(albumInfo, "@TuneInStation5_@_2_@_0Default");
		return true;
	}

	public final void removeTuneInStation(AlbumInfo albumInfo) {
		deleteFromFolder(albumInfo, "@TuneInStation5_@_2_@_0Default");
	}

	public final boolean isTuneInStation(AlbumInfo albumInfo) {
		return existsInFolder(albumInfo, "@TuneInStation5_@_2_@_0Default");
	}

}
