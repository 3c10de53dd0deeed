/*
 * Keeps search history in tb_search_history and reuses TrackInfo to carry it: title holds the
 * search key, url holds the search type and length holds the search date. Each key and type pair
 * is stored once, and saving it again only refreshes the date. getSearches lists the entries of
 * one type, newest date first.
 */
package com.galsaza.action;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galsaza.app.WAApplication;
import com.galsaza.model.TrackInfo;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryDao {

	SQLiteDatabase database = WAApplication.instance.database;

	/**
	 * For key "jazz" and type "album", the first save inserts a row; a later save only sets
	 * search_date to that call's length value.
	 */
	public final void saveSearch(TrackInfo trackInfo) {
		String sql = "select id from tb_search_history where search_key=? and search_type=?";
		String[] selectionArgs = { trackInfo.title, trackInfo.url };
		Cursor cursor = database.rawQuery(sql, selectionArgs);
		boolean exists = cursor.getCount() != 0;
		cursor.close();

		if (!exists) {

			String sql2 = "insert into tb_search_history(search_key,search_date,search_type)values(?,?,?)";
			Object[] bindArgs = { trackInfo.title, trackInfo.length,
					trackInfo.url };
			database.execSQL(sql2, bindArgs);
		} else {
			updateSearchDate(trackInfo);
		}
	}

	public final List<TrackInfo> getSearches(String searchType) {
		List<TrackInfo> trackInfoList = new ArrayList<TrackInfo>();

		String sql = "select search_key,search_date ,search_type from tb_search_history where search_type=? order by search_date desc";
		String[] selectionArgs = { searchType };
		Cursor cursor = database.rawQuery(sql, selectionArgs);

		while (cursor.moveToNext()) {
			TrackInfo info = new TrackInfo();
			info.title = cursor.getString(cursor.getColumnIndex("search_key"));
			// search_date is read back as a long into length, so it round-trips with the value
			// saveSearch wrote.
			info.length = cursor.getLong(cursor.getColumnIndex("search_date"));
			info.url = cursor.getString(cursor.getColumnIndex("search_type"));
			trackInfoList.add(info);
		}

		cursor.close();

		return trackInfoList;
	}

	public final void deleteSearch(TrackInfo trackInfo) {
		// Removes the matching key and type pair; deleteSearchesByType clears a whole type.
		String sql = "delete from tb_search_history where search_key=? and search_type=?";
		Object[] bindArgs = { trackInfo.title, trackInfo.url };
		database.execSQL(sql, bindArgs);
	}

	public final void deleteSearchesByType(String searchType) {
		String sql = "delete from tb_search_history where search_type=?";
		Object[] bindArgs = { searchType };
		database.execSQL(sql, bindArgs);
	}

	public final void updateSearchDate(TrackInfo trackInfo) {
		String sql = "update tb_search_history set  search_date=? where search_key=? and search_type=?";

		Object[] bindArgs = { trackInfo.length, trackInfo.title, trackInfo.url };
		database.execSQL(sql, bindArgs);
	}

}
