/*
 * Opens the app's SQLite database through a single lazily created SQLiteOpenHelper at schema
 * version 12. A new file gets its tables from createTables; an upgrade from version 10 or below
 * rebuilds tb_last_played and carries its rows over; a downgrade drops the listed tables and
 * rebuilds the createTables set. getDatabase is the entry point, since it also creates the tables
 * that createTables leaves out.
 */
package com.galsaza.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import config.RuntimeConfig;
import com.galsaza.action.LastPlayedDao;
import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

public final class SavedConfigHelper extends SQLiteOpenHelper {

    /**
     * Both are set together on the first getDatabase call and then reused for the life of the
     * process.
     */
    private static SavedConfigHelper instance = null;
    private static SQLiteDatabase database = null;

    /**
     * The first call creates the helper and later calls reuse it and ignore context. Every call
     * reruns the Qobuz, Rhapsody and, when enabled, niheart create statements, because
     * createTables does not create them. Their "if not exists" makes repeating them harmless.
     */
    public static SQLiteDatabase getDatabase(Context context) {
        if (instance == null) {
            instance = new SavedConfigHelper(context);
            database = instance.getWritableDatabase();
        }

        if (RuntimeConfig.niheartEnabled) {
            database.execSQL(SqlSchema.createNiheartRadioTable);
        }
        database.execSQL(SqlSchema.createQobuzBodyTable);
        database.execSQL(SqlSchema.createRhapsodyTable);
        return database;
    }

    private SavedConfigHelper(Context context) {
        // Opening a file at a lower version runs onUpgrade and a higher one runs onDowngrade, both
        // before getWritableDatabase returns.
        super(context, "SavedConfig.db", null, 12);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Files at version 11 or later skip this; older ones have every tb_last_played row read
        // into memory before the table is dropped, so the rows outlive the rebuild.
        if (oldVersion <= 10) {
            // 备份数据库版本10及以前的播放记录
            List<AlbumInfo> backup = new ArrayList<>();
            Cursor cursor = db.rawQuery("select id,playuri,title,album,creator,artist ,albumarturi ,duration ,source_type,first_played_time  from tb_last_played", null);
            while (cursor.moveToNext()) {
                AlbumInfo info = new AlbumInfo();
                info.description = cursor.getString(cursor.getColumnIndex("id"));
                info.playUri = cursor.getString(cursor.getColumnIndex("playuri"));
                info.title = cursor.getString(cursor.getColumnIndex("title"));
                info.album = cursor.getString(cursor.getColumnIndex("album"));
                info.creator = cursor.getString(cursor.getColumnIndex("creator"));
                info.artist = cursor.getString(cursor.getColumnIndex("artist"));
                info.albumArtUri = cursor.getString(cursor.getColumnIndex("albumarturi"));
                info.duration = cursor.getLong(cursor.getColumnIndex("duration"));
                info.sourceType = cursor.getString(cursor.getColumnIndex("source_type"));
                info.publishTime = cursor.getString(cursor.getColumnIndex("first_played_time"));
                backup.add(info);
            }
            cursor.close();

            // 表结构有变动，先删表再重建，然后恢复数据
            db.execSQL("drop table if exists tb_last_played");
            db.execSQL(SqlSchema.createLastPlayedTable);

            // Rows go back through LastPlayedDao on the same db handle the upgrade is running on.
            LastPlayedDao.restoreLastPlayed(db, backup);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade discards data instead of converting it; createTables then rebuilds its
        // eleven tables, and getDatabase recreates the ones it handles.
        db.execSQL("drop table  if exists tb_alias_device");
        db.execSQL("drop table  if exists tb_music_collection");
        db.execSQL("drop table if exists  tb_net_radio");
        db.execSQL("drop table  if exists tb_album_info");
        db.execSQL("drop table  if exists tb_music_folder");
        db.execSQL("drop table if exists tb_search_history");
        db.execSQL("drop table if exists tb_last_played");
        db.execSQL("drop table if exists tb_tidal_etag");
        db.execSQL("drop table if exists tb_softupgrade");
        db.execSQL("drop table if exists tb_pinyin");
        db.execSQL("drop table if exists tb_appsetting");
        db.execSQL("drop table if exists tb_niheartradio");
        db.execSQL("drop table if exists tb_rhapsody");
        db.execSQL("drop table if exists tb_deezer");
        createTables(db);
    }

    /**
     * Holds eleven statements; the tables created in getDatabase are not among them.
     */
    private static void createTables(SQLiteDatabase db) {
        db.execSQL(SqlSchema.createAliasDeviceTable);
        db.execSQL(SqlSchema.createMusicCollectionTable);
        db.execSQL(SqlSchema.createNetRadioTable);
        db.execSQL(SqlSchema.createAlbumInfoTable);
        db.execSQL(SqlSchema.createMusicFolderTable);
        db.execSQL(SqlSchema.createSearchHistoryTable);
        db.execSQL(SqlSchema.createLastPlayedTable);
        db.execSQL(SqlSchema.createTidalEtagTable);
        db.execSQL(SqlSchema.createSoftUpgradeTable);
        db.execSQL(SqlSchema.createPinyinTable);
        db.execSQL(SqlSchema.createAppSettingTable);
    }
}
