/*
 * Tests the app's SQL on SQLite in two ways. First, every public create statement of SqlSchema
 * runs twice on an in-memory database, and a row is written to tb_last_played and read back.
 * Second, a database file marked with a higher version is opened through SavedConfigHelper, which
 * must report version 12 with the table present and empty. The helper's static instance and
 * database fields are cleared by reflection before and after, since they live for the whole
 * process.
 */
package com.galsaza.storage;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Local playlists and recently played: the app's tables are created (again on every open) and hold tracks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SqlSchemaTest {

	@Test
	public void everyTableIsCreatedTwiceAndLastPlayedKeepsATrack() throws Exception {
		// A null path gives an in-memory database that is gone after close.
		SQLiteDatabase db = SQLiteDatabase.create(null);
		try {
			// The second pass throws unless each statement can run over tables that already exist.
			for (int pass = 0; pass < 2; pass++) {
				// getFields returns only public fields, so only public constants whose names start
				// with create are run.
				for (java.lang.reflect.Field f : SqlSchema.class.getFields()) {
					if (f.getName().startsWith("create")) db.execSQL((String) f.get(null));
				}
			}
			ContentValues row = new ContentValues();
			row.put("playuri", "http://media/a.mp3");
			row.put("title", "Song A");
			// 215000 is stored as a long and must come back unchanged from the duration column.
			row.put("duration", 215000L);
			row.put("first_played_time", 1L);
			db.insertOrThrow("tb_last_played", null, row);
			Cursor c = db.query("tb_last_played", new String[] { "title", "duration" }, "playuri=?",
					new String[] { "http://media/a.mp3" }, null, null, null);
			c.moveToFirst();
			assertEquals("Song A", c.getString(0));
			assertEquals(215000L, c.getLong(1));
			c.close();
		} finally {
			db.close();
		}
	}

	@Test
	public void databaseLeftByANewerBuildOpensWithItsTablesRecreated() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		java.io.File file = context.getDatabasePath("SavedConfig.db");
		file.getParentFile().mkdirs();
		SQLiteDatabase newer = SQLiteDatabase.openOrCreateDatabase(file, null);
		// 13 is one above the 12 the helper is expected to report, as a newer build would leave
		// it.
		newer.setVersion(13);
		newer.close();
		java.lang.reflect.Field instance = SavedConfigHelper.class.getDeclaredField("instance");
		java.lang.reflect.Field database = SavedConfigHelper.class.getDeclaredField("database");
		instance.setAccessible(true);
		database.setAccessible(true);
		// Clearing both statics makes getDatabase open the file anew instead of returning a cached
		// handle.
		instance.set(null, null);
		database.set(null, null);
		try {
			SQLiteDatabase db = SavedConfigHelper.getDatabase(context);
			// The helper opens the file at its own version 12 instead of failing on the higher
			// one.
			assertEquals(12, db.getVersion());
			Cursor c = db.query("tb_last_played", null, null, null, null, null, null);
			// The query succeeds on a table the version-13 file never had, so the helper created
			// it, and it holds no rows.
			assertEquals(0, c.getCount());
			c.close();
		} finally {
			// Closes whatever handle the helper cached and clears both statics again, so later
			// tests start from nothing.
			SQLiteDatabase db = (SQLiteDatabase) database.get(null);
			if (db != null) db.close();
			instance.set(null, null);
			database.set(null, null);
		}
	}
}
