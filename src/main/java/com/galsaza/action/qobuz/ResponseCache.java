/*
 * Stores raw Qobuz response bodies in a SQLite table keyed by the request string, so handlers save
 * each body and can read it back by the same key. The single instance is created on the first
 * getInstance call and reuses the application's database.
 */
package com.galsaza.action.qobuz;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galsaza.app.WAApplication;
import com.galsaza.model.data.SerializedBytes;
import com.galsaza.storage.SqlSchema;

public final class ResponseCache {
 	private static ResponseCache instance = null;
    private SQLiteDatabase database;
    
	private ResponseCache() {
		// WAApplication.instance.database must be open before the first getInstance call.
		database = WAApplication.instance.database;
	}

	public static ResponseCache getInstance() {
		return ResponseCache.instance == null ? (ResponseCache.instance = new ResponseCache()) : ResponseCache.instance;
	}	
	
	
	/**
	 * Updates the row for data.key if one exists, else inserts, so this method never adds a second
	 * row per key.
	 */
	public final void saveResponse(SerializedBytes data)
	{
		String searchurl = data.key;
		
		String sql = "select searchurl from " + SqlSchema.qobuzBodyTableName + " where searchurl=?";
    
		Cursor cursor = this.database.rawQuery(sql, new String[] { searchurl });
		// Only whether a row exists matters here, and the cursor is closed before any write.
		boolean exists = (cursor.getCount() != 0);
		cursor.close();

		if (exists == true) {
			sql = "update " + SqlSchema.qobuzBodyTableName + " set content=? where searchurl=?";
			this.database.execSQL(sql, new Object[] { data.bytes, data.key });
		} else {
			sql = "insert into " + SqlSchema.qobuzBodyTableName + "(searchurl, content) values(?,?) ";
			this.database.execSQL(sql, new Object[] {data.key, data.bytes });
		}
	}	
	
	
	/**
	 * Always returns a SerializedBytes. On a miss its bytes are null and its key empty, so callers
	 * test bytes rather than the result for null. If several rows share the key, the last one read
	 * wins.
	 */
	public final SerializedBytes loadResponse(String searchurl) {
		SerializedBytes data = null;

		byte[] content = null;
		String url = "";
		
		String sql = "select searchurl, content from " + SqlSchema.qobuzBodyTableName + " where searchurl=?";    
	 
		Cursor cursor = this.database.rawQuery(sql, new String[] { searchurl });
		while (cursor.moveToNext()) {
			int index;
			index = cursor.getColumnIndex("content");
			if(index != -1) 
				content = cursor.getBlob(index);
			
			index = cursor.getColumnIndex("searchurl");
			if(index != -1) 
				url = cursor.getString(index);
		}
		
		cursor.close();
		
		data = new SerializedBytes();
		data.bytes = content;
		data.key = url;
		return data;
	}	
}
