/*
 * Stores one response body and etag per request url in the tb_tidal_etag table of the
 * application's SQLite database. Handlers call saveEtag after each successful reply, and loadEtag
 * reads the row back by url. ImageData carries the values, with name holding the etag and
 * imageBytes the body.
 */
package com.galsaza.action.tidal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.ImageData;

/**
 * Caches Tidal responses with their etag, keyed by request url.
 */
public final class EtagCache
{
    private static EtagCache instance = null;
    /**
     * Taken from the application once, when the single instance is first created.
     */
    private SQLiteDatabase database = WAApplication.instance.database;

    /**
     * The instance is created lazily on the first call.
     */
    public static EtagCache getInstance()
    {
        if (instance == null)
        {
            instance = new EtagCache();
        }

        return instance;
    }

    public final void saveEtag(final ImageData data)
    {
        String url = data.url;
        // Checks for an existing row first so that each url keeps a single row: the row is updated
        // when found and inserted otherwise.
        Cursor cursor = database.rawQuery("select etag from tb_tidal_etag where searchurl=?", new String[] { url });
        boolean hasData = cursor.getCount() != 0;
        cursor.close();
        if (hasData)
        {
            database.execSQL("update tb_tidal_etag set content=?, etag=? where searchurl=?", new Object[] { data.imageBytes, data.name, data.url });
        }
        else
        {
            database.execSQL("insert into tb_tidal_etag(searchurl ,etag, content) values(?,?,?) ", new Object[] { data.url, data.name, data.imageBytes });
        }
    }

    public final ImageData loadEtag(final String pt)
    {
        Cursor cursor = database.rawQuery("select searchurl ,etag, content from tb_tidal_etag where searchurl=?", new String[] { pt });
        String etag = "";
        byte[] value = null;
        String searchurl = "";
        // If several rows share the url, the last one read wins. With no matching row, the result
        // keeps an empty etag and url and null content.
        while (cursor.moveToNext())
        {
            int columnIndex = cursor.getColumnIndex("etag");
            if (columnIndex != -1)
            {
                etag = cursor.getString(columnIndex);
            }

            columnIndex = cursor.getColumnIndex("content");
            if (columnIndex != -1)
            {
                value = cursor.getBlob(columnIndex);
            }

            columnIndex = cursor.getColumnIndex("searchurl");
            if (columnIndex != -1)
            {
                searchurl = cursor.getString(columnIndex);
            }
        }
        cursor.close();

        ImageData result = new ImageData();
        result.imageBytes = value;
        result.name = etag;
        result.url = searchurl;
        return result;
    }
}
