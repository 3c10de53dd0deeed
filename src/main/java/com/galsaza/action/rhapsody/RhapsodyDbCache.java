/*
 * Stores response bodies as blobs in a SQLite table keyed by search URL and user name, using the
 * application's shared database. A BinaryData carries one row: name is the URL, data the body and
 * mimeType the user name. saveContent inserts or replaces after checking for a matching row, and
 * loadContent reads a row back.
 */
package com.galsaza.action.rhapsody;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galsaza.app.WAApplication;
import com.galsaza.model.BinaryData;

/**
 * Caches Rhapsody responses in the tb_rhapsody table, keyed by URL and user name.
 */
public final class RhapsodyDbCache {

	private SQLiteDatabase db;
	/**
	 * Created on the first getInstance call and reused for the rest of the process.
	 */
	private static RhapsodyDbCache instance = null;

	public final void saveContent(BinaryData content) {
		String url = content.name;
		String userName = content.mimeType;
		String query = "select content from tb_rhapsody where searchurl=? and username = ?";
		Cursor c = this.db.rawQuery(query, new String[] { url, userName });
		// Any matching row sends the save down the update path, so repeated saves for the same URL
		// and user replace the blob instead of adding rows.
		boolean flag = c.getCount() == 0 ? false : true;
		// The cursor is closed before the write so it is not left open across the update or
		// insert.
		c.close();
		if (flag) {
			this.db.execSQL("update tb_rhapsody set content=? where searchurl=? and username=?", new Object[] {
					content.data, content.name, content.mimeType });

		} else
			this.db.execSQL("insert into tb_rhapsody(searchurl, content, username) values(?,?,?) ", new Object[] {
					content.name, content.data, content.mimeType });
	}

	private RhapsodyDbCache() {
		// Takes the application's database handle, so that database must be open before the first
		// getInstance call.
		this.db = WAApplication.instance.database;
	}

	public static RhapsodyDbCache getInstance() {
		if (instance == null) {
			instance = new RhapsodyDbCache();
		}
		return instance;
	}

	/**
	 * Always returns a non-null BinaryData. When no row matches, data is null, name is empty and
	 * mimeType is the requested user name.
	 */
	public final BinaryData loadContent(String url, String userName) {
		String query = "select searchurl, content, username from tb_rhapsody where searchurl=? and username=?";
		Cursor c = this.db.rawQuery(query, new String[] { url, userName });
		byte[] data = null;
		String mUrl = "";
		String mUserName = userName;
		// If several rows match, the loop keeps the values from the last one read.
		while (c.moveToNext()) {
			int dataIndex = c.getColumnIndex("content");
			// getColumnIndex returns -1 for a column absent from the result, and that column is
			// then left at its default.
			if (dataIndex != -1) {
				data = c.getBlob(dataIndex);
			}
			int urlIndex = c.getColumnIndex("searchurl");
			if (urlIndex != -1) {
				mUrl = c.getString(urlIndex);
			}
			int userIndex = c.getColumnIndex("username");
			if (userIndex != -1) {
				mUserName = c.getString(userIndex);
			}
		}
		c.close();
		BinaryData cachedData = new BinaryData();
		cachedData.data = data;
		cachedData.name = mUrl;
		cachedData.mimeType = mUserName;
		return cachedData;
	}

}
