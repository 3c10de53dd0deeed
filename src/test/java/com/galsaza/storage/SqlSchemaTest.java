package com.galsaza.storage;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Local playlists and recently played: the app's tables are created (again on every open) and hold tracks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SqlSchemaTest {

	@Test
	public void everyTableIsCreatedTwiceAndLastPlayedKeepsATrack() throws Exception {
		SQLiteDatabase db = SQLiteDatabase.create(null);
		try {
			for (int pass = 0; pass < 2; pass++) {
				for (java.lang.reflect.Field f : SqlSchema.class.getFields()) {
					if (f.getName().startsWith("create")) db.execSQL((String) f.get(null));
				}
			}
			ContentValues row = new ContentValues();
			row.put("playuri", "http://media/a.mp3");
			row.put("title", "Song A");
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
}
