/*
 * Renames alias rows in the app database's tb_alias_device table.
 */
package com.galsaza.action;

import android.database.sqlite.SQLiteDatabase;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

public final class DeviceAliasDao {
	/**
	 * Taken from the application when the DAO is constructed.
	 */
	SQLiteDatabase db = WAApplication.instance.database;

	/**
	 * Every row whose devname equals oldName gets target's ssid and name; if no row matches,
	 * nothing changes.
	 */
	public final void updateDeviceAlias(String oldName, DeviceItem target) {
		db.execSQL(
				"update tb_alias_device set devssid=?,devname=? where devname=?",
				new Object[] { target.ssid, target.name, oldName });
	}
}
