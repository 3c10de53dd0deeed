/*
 * Keeps the list of user folder names in tb_music_folder, while the tracks themselves live in
 * tb_album_info under the same name. Folder rows and their tracks change through separate calls.
 * removeFolder leaves the tracks in place, and renameFolder here does not move them, so callers
 * pair these methods with deleteAlbumsInFolder or AlbumInfoDao.renameFolder. Both listing queries
 * hide the two fixed favourite and TuneIn folder names and return the highest id first.
 */
package com.galsaza.action;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galsaza.app.WAApplication;

import java.util.ArrayList;
import java.util.List;

public final class MusicFolderDao {
	SQLiteDatabase database = WAApplication.instance.database;

	public final void renameFolder(String oldName, String newName) {
		// A rename is a delete followed by an insert, so the folder gets a new row and id rather
		// than keeping its old place. If oldName is absent, a newName row is still added.
		String sql = "delete from tb_music_folder where folder_name=?";
		Object[] bindArgs = { oldName };
		database.execSQL(sql, bindArgs);

		String sql2 = "insert into tb_music_folder(folder_name)values(?)";
		Object[] bindArgs2 = { newName };
		database.execSQL(sql2, bindArgs2);
	}

	public final List<String> getFolderNames() {
		List<String> folderNames = new ArrayList<String>();

		String sql = "select folder_name from tb_music_folder where folder_name!=? and folder_name!=? order by id desc ";
		String[] selectionArgs = { "@Favorite5_@_2_@_0Default",
                "@TuneInStation5_@_2_@_0Default" };
		Cursor cursor = database.rawQuery(sql, selectionArgs);

		while (cursor.moveToNext()) {
			folderNames.add(cursor.getString(cursor
					.getColumnIndex("folder_name")));
		}
		cursor.close();

		return folderNames;
	}

	public final void addFolder(String s) {
		// No duplicate check is made; folderExists can be called first.
		String sql = "insert into tb_music_folder(folder_name)values(?)";
		Object[] bindArgs = { s };
		database.execSQL(sql, bindArgs);
	}

	public final List<String> getRecentFolderNames() {
		List<String> folderNames = new ArrayList<String>();

		// Same filter as getFolderNames, but limited to the two rows with the highest ids.
		String sql = "select folder_name  from tb_music_folder where folder_name!=?"
				+ " and folder_name!=? order by id desc limit 2";
		String[] selectionArgs = { "@Favorite5_@_2_@_0Default",
                "@TuneInStation5_@_2_@_0Default" };
		Cursor cursor = database.rawQuery(sql, selectionArgs);

		while (cursor.moveToNext()) {
			folderNames.add(cursor.getString(cursor
					.getColumnIndex("folder_name")));
		}
		cursor.close();

		return folderNames;
	}

	public final void removeFolder(String folderName) {
		String sql = "delete from tb_music_folder where folder_name=?";
		Object[] bindArgs = { folderName };
		database.execSQL(sql, bindArgs);
	}

	public final void deleteAlbumsInFolder(String folderName) {
		String sql = "delete from tb_album_info where folder_name=?";
		Object[] bindArgs = { folderName };
		database.execSQL(sql, bindArgs);
	}

	public final boolean folderExists(String folderName) {
		String sql = "select id from tb_music_folder where folder_name=?";
		String[] selectionArgs = { folderName };
		Cursor cursor = database.rawQuery(sql, selectionArgs);
		boolean exists = cursor.getCount() != 0;
		cursor.close();
		return exists;
	}

}
