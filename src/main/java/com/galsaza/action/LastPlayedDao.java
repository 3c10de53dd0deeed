/*
 * Keeps a play history in tb_last_played with one row per m_id, where m_id is the part of playuri
 * from its last '/' onward. recordPlay inserts a new row or refreshes the time of an existing one,
 * then asks MenuModel to refresh. Reads sort by first_played_time and cap at 100 rows. As in
 * AlbumInfoDao, rows whose source type isPhoneMusic accepts get their URI host and port rewritten
 * to the current Wi-Fi address. restoreLastPlayed writes saved rows back, with explicit ids and
 * times, into a database the caller passes in.
 */
package com.galsaza.action;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixbenix.util.DebugLog;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.event.MenuModel;
import com.galsaza.utils.MediaUrlUtils;
import com.galsaza.utils.WifiIpUtils;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.c.a.f.SourceNameChecks;

public final class LastPlayedDao {
	/**
	 * Taken from WAApplication.instance at construction; the static restoreLastPlayed does not use
	 * it and takes its database as a parameter.
	 */
	SQLiteDatabase database = WAApplication.instance.database;

	/** 插入新的播放记录，或者更新已经存在的记录时间 */
	public final synchronized void recordPlay(AlbumInfo albumInfo) {

		// Taken before the lookup and stored as first_played_time on insert; the update path reads
		// the clock again.
		long nowTime = System.currentTimeMillis();

		String sql = "select id from tb_last_played where m_id=?";
		String mId = albumInfo.playUri.substring(albumInfo.playUri
                .lastIndexOf("/"));
		String[] selectionArgs = {mId };
		Cursor cursor = database.rawQuery(sql, selectionArgs);
		// Only records whether a row exists at all, so 0 means insert and 1 means update.
		int count = cursor.getCount() == 0 ? 0 : 1;
		cursor.close();

		if (count == 0) {
			// folder_name is always stored as the empty string, and m_id is derived again from
			// playUri exactly as mId above.
			String sql2 = "insert into tb_last_played(playuri, m_id, title, album, creator, artist, albumarturi, duration, folder_name, source_type, first_played_time) values(?,?,?,?,?,?,?,?,?,?,?) ";
			Object[] bindArgs = {
					albumInfo.playUri,
					albumInfo.playUri.substring(albumInfo.playUri
							.lastIndexOf("/")), albumInfo.title,
					albumInfo.album, albumInfo.creator, albumInfo.artist,
					albumInfo.albumArtUri, albumInfo.duration, "",
					albumInfo.sourceType, nowTime };
			DebugLog.log("playUri = " + albumInfo.playUri);
			database.execSQL(sql2, bindArgs);
		} else {
			long now = System.currentTimeMillis();
			// Overwrites first_played_time with the current time, so a replayed track sorts first
			// in getRecentItems and last in getOldestItem.
			String sql3 = "update tb_last_played set first_played_time=? where m_id=?";
			Object[] bindArgs3 = {
					now,
					albumInfo.playUri.substring(albumInfo.playUri
							.lastIndexOf("/")) };
			database.execSQL(sql3, bindArgs3);
		}

		// Runs on both the insert and the update path, after the write.
		MenuModel.getInstance().notifyLocMusicBars();
	}

	public static synchronized void restoreLastPlayed(
			SQLiteDatabase database, List<AlbumInfo> items) {
		if (items.size() == 0)
			return;

		for (int i = 0; i < items.size(); i++) {
			AlbumInfo item = items.get(i);

			// Each item's description goes into id and its publishTime into first_played_time, so
			// the restored rows keep the ids and the order those fields carry. m_id is derived
			// from playUri as in recordPlay, so every playUri needs a '/'.
			String sql2 = "insert into tb_last_played(id, playuri, m_id, title, album, creator, artist, albumarturi, duration, folder_name, source_type, first_played_time) values(?,?,?,?,?,?,?,?,?,?,?,?) ";
			Object[] bindArgs = {
					item.description,
					item.playUri,
					item.playUri.substring(item.playUri
							.lastIndexOf("/")), item.title, item.album,
					item.creator, item.artist, item.albumArtUri,
					item.duration, "", item.sourceType, item.publishTime };
			database.execSQL(sql2, bindArgs);

		}
	}

	public final List<AlbumInfo> getRecentItems() {
		List<AlbumInfo> arrayList = new ArrayList<AlbumInfo>();

		// Looked up once per call and reused for every phone-music row.
		String ipaddress = WifiIpUtils.getIpAddress2(WAApplication.instance);

		// Newest first, capped at 100 rows. The same host and port rewrite as in AlbumInfoDao
		// applies to source types that isPhoneMusic accepts.
		String sql = "select playuri,title,album,creator,artist ,albumarturi ,duration ,source_type  from tb_last_played  order by first_played_time desc limit 100";
		Cursor cursor = database.rawQuery(sql, null);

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

			if (SourceNameChecks.isPhoneMusic(item.sourceType)) {
				String oldUri1 = item.playUri;
				String oldUri2 = item.albumArtUri;
				String newUri1 = MediaUrlUtils.replaceHostAndPort(ipaddress,
						oldUri1);
				String newUri2 = MediaUrlUtils.replaceHostAndPort(ipaddress,
						oldUri2);

				item.playUri = newUri1;
				item.albumArtUri = newUri2;
			}

			arrayList.add(item);
		}

		cursor.close();

		return arrayList;
	}

	public final void removeLastPlayed(AlbumInfo albumInfo) {
		// Deletes by m_id, so every row that shares this URI's last path segment is removed,
		// whatever its host.
		String sql = "delete from tb_last_played where m_id=?";

		Object[] bindArgs = { albumInfo.playUri.substring(albumInfo.playUri
                .lastIndexOf("/")) };
		database.execSQL(sql, bindArgs);
	}

	public final int count() {
		int count = 0;
		// limit 100 caps the result at 100 even when the table holds more rows, which matches the
		// cap in getRecentItems.
		String sql = "select id from tb_last_played limit 100";
		Cursor cursor = database.rawQuery(sql, new String[] {});
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public final AlbumInfo getOldestItem() {
		// If the table is empty the loop never runs, and a fresh AlbumInfo with default fields is
		// returned rather than null.
		AlbumInfo albumInfo = new AlbumInfo();
		String ipaddress = WifiIpUtils.getIpAddress2(WAApplication.instance);

		// Sorting ascending with limit 1 gives the row with the earliest first_played_time, so the
		// loop body runs at most once.
		String sql = "select playuri, title, album, creator, artist, albumarturi, duration, source_type  from tb_last_played  order by first_played_time asc limit 1";
		Cursor cursor = database.rawQuery(sql, null);

		while (cursor.moveToNext()) {
			albumInfo.playUri = cursor.getString(cursor.getColumnIndex("playuri"));
			albumInfo.creator = cursor.getString(cursor.getColumnIndex("creator"));
			albumInfo.artist = cursor.getString(cursor.getColumnIndex("artist"));
			albumInfo.albumArtUri = cursor.getString(cursor.getColumnIndex("albumarturi"));
			albumInfo.duration = cursor.getLong(cursor.getColumnIndex("duration"));
			albumInfo.album = cursor.getString(cursor.getColumnIndex("album"));
			albumInfo.title = cursor.getString(cursor.getColumnIndex("title"));
			albumInfo.sourceType = cursor.getString(cursor.getColumnIndex("source_type"));

			if (SourceNameChecks.isPhoneMusic(albumInfo.sourceType)) {
				String oldUri1 = albumInfo.playUri;
				String oldUri2 = albumInfo.albumArtUri;
				String newUri1 = MediaUrlUtils.replaceHostAndPort(ipaddress,
						oldUri1);
				String newUri2 = MediaUrlUtils.replaceHostAndPort(ipaddress,
						oldUri2);

				albumInfo.playUri = newUri1;
				albumInfo.albumArtUri = newUri2;
			}

		}

		cursor.close();

		return albumInfo;
	}

	/** 返回指定来源类型的最近播放歌曲 playuri 中 audio-item- 之后的 ID */
	public final List<String> getAudioItemIds(){
		List<String> result = new ArrayList<String>();
		Cursor cursor = null;
		try{
			// Covers only the newest 100 phone-music rows, in first_played_time order; the ID
			// extraction below works the same way as in AlbumInfoDao.getAudioItemIds.
			String sql = "select  playuri from tb_last_played where source_type=?"
					+ " order by first_played_time desc limit 100";
			String[] selectionArgs = {org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC};

			cursor = database.rawQuery(sql, selectionArgs);
			while (cursor.moveToNext()) {
				String playuri = cursor.getString(cursor.getColumnIndex("playuri"));

				// 判断 playuri 里面是否包含 audio-item-
				int pos = playuri.lastIndexOf("audio-item-");
				if(pos >= 0){
					String songId = playuri.substring(pos + 11);
					result.add(songId);
				}
			}
		}catch(Exception ex){
			// Failures are printed and the partial list is returned; finally closes the cursor in
			// either case.
			ex.printStackTrace();
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}

		return result;
	}
}
