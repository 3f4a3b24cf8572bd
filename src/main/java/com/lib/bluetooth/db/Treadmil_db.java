/*
 * Stores one row per FitShow model number in a SQLite table. add writes or replaces the whole row
 * for a model. queryObj reads back only its picture, maker and name, and gives null when the model
 * has no row.
 */
package com.lib.bluetooth.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lib.bluetooth.bean.ThreadmilModel;

/**
 * Local cache of FitShow model numbers: name, picture and maker as the device-info service gave
 * them.
 */
public class Treadmil_db extends SQLiteOpenHelper {
	private static final String TABLE = "treadmill";

	public Treadmil_db(Context context) {
		// The database file is treadmill.db at schema version 1.
		super(context, "treadmill.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// model is the primary key, so a model has at most one row, and add's replace policy
		// overwrites it.
		db.execSQL("CREATE TABLE " + TABLE + " (model TEXT PRIMARY KEY, url TEXT, image TEXT, name TEXT,"
				+ " manufacturer TEXT, remark TEXT, params TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The row of this model, or null when it is not cached. */
	public ThreadmilModel queryObj(String model) {
		try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"image", "manufacturer", "name"},
				"model = ?", new String[]{model}, null, null, null)) {
			// Columns come in projection order: image, manufacturer, name. try-with-resources
			// closes the cursor on both branches.
			return c.moveToFirst() ? new ThreadmilModel(c.getString(0), c.getString(1), c.getString(2)) : null;
		}
	}

	public void add(String model, String url, String image, String name, String manufacturer, String remark,
			String params) {
		ContentValues v = new ContentValues();
		v.put("model", model);
		v.put("url", url);
		v.put("image", image);
		v.put("name", name);
		v.put("manufacturer", manufacturer);
		v.put("remark", remark);
		v.put("params", params);
		// CONFLICT_REPLACE deletes the model's old row and inserts the new one, so every column
		// takes exactly the values passed, nulls included.
		getWritableDatabase().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
	}
}
