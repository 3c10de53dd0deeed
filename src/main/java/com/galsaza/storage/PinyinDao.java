/*
 * Maps Chinese characters to their pinyin in tb_pinyin through the application's shared database.
 * savePinyin inserts only when hasPinyin finds no row for that text, findPinyin looks one up, and
 * listPinyin pages through the table. Each query closes its cursor in a finally block; read
 * failures are swallowed or printed, so callers get null or a partial map instead of an exception.
 */
package com.galsaza.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galsaza.app.WAApplication;

import java.util.HashMap;
import java.util.Map;

public final class PinyinDao {

    /**
     * An existing entry is left as is, so a different pinyin for the same hanzi is dropped rather
     * than replacing the stored one.
     */
    public static void savePinyin(String hanzi, String pinyin) {
        if (hasPinyin(hanzi))
            return;

        SQLiteDatabase database = WAApplication.instance.database;
        database.execSQL("insert into tb_pinyin(hanzi,pinyin) values(?,?)", new Object[]{hanzi, pinyin});
    }

    public static String findPinyin(String hanzi) {
        SQLiteDatabase database = WAApplication.instance.database;
        String pinyin = null;
        Cursor cursor = database.rawQuery("select pinyin from tb_pinyin where hanzi=?", new String[]{hanzi});
        try {
            // When several rows match, the loop leaves the last row's value; when none match, null
            // is returned.
            while (cursor.moveToNext()) {
                pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return pinyin;
    }

    public static Map<String, String> listPinyin(int offset, int pageSize) {
        Map<String, String> data = new HashMap<>();
        SQLiteDatabase database = WAApplication.instance.database;
        // limit ?,? takes the offset first and then the count, so offset 20 and pageSize 10 return
        // rows 21 to 30; a repeated hanzi overwrites its earlier map entry.
        Cursor cursor = database.rawQuery("select hanzi , pinyin from tb_pinyin limit ?,?", new String[]{String.valueOf(offset), String.valueOf(pageSize)});
        try {
            while (cursor.moveToNext()) {
                String hanzi = cursor.getString(cursor.getColumnIndex("hanzi"));
                String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
                data.put(hanzi, pinyin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }

    private static boolean hasPinyin(String hanzi) {
        int count = 0;
        SQLiteDatabase database = WAApplication.instance.database;
        Cursor cursor = database.rawQuery("select id from tb_pinyin where hanzi=?", new String[]{hanzi});
        try {
            // Only the row count matters: any matching row makes the result true.
            count = cursor.getCount();
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count > 0;
    }
}
