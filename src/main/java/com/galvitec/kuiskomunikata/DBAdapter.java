/*
 * Wraps one SQLite database holding three tables of the same shape (user has no nilai column),
 * keyed by ids the caller supplies. open() must be called first: it sets the shared db handle that
 * every other method uses, and close() releases it through the helper. Inserts and updates build
 * their rows through baris, single reads return cursors already moved to their first row, and
 * getAllNilai copies the whole quis table into lists.
 */
package com.galvitec.kuiskomunikata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

// Penyimpanan aplikasi: tabel user (id, name), quis (id, name, nilai) dan setting (id, name, nilai)
public class DBAdapter {
    static final String KEY_ROWID = "id";
    static final String KEY_NAME = "name";
    static final String KEY_NILAI = "nilai";
    static final String DATABASE_NAME = "kuiskomunikata";
    static final int DATABASE_VERSION = 1;

    private final DatabaseHelper DBHelper;
    private SQLiteDatabase db;

    public DBAdapter(Context ctx) {
        DBHelper = new DatabaseHelper(ctx);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The user table has no nilai column, so insertUser and updateUser pass a null nilai,
            // and baris leaves that key out.
            db.execSQL("create table user (id integer primary key, name text)");
            db.execSQL("create table quis (id integer primary key, name text, nilai integer)");
            db.execSQL("create table setting (id integer primary key, name text, nilai integer)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // baru ada satu versi
        }
    }

    public void open() {
        db = DBHelper.getWritableDatabase();
    }

    public void close() {
        DBHelper.close();
    }

    /**
     * Empties all three tables but keeps them in place, so they can be reused without being
     * created again.
     */
    public void reset() {
        db.delete("user", null, null);
        db.delete("quis", null, null);
        db.delete("setting", null, null);
    }

    /**
     * The id is always put into the row, so an update writes back the same id it matched on.
     */
    private ContentValues baris(long rowId, String name, Integer nilai) {
        ContentValues values = new ContentValues();
        values.put(KEY_ROWID, rowId);
        values.put(KEY_NAME, name);
        if (nilai != null) {
            values.put(KEY_NILAI, nilai);
        }
        return values;
    }

    /**
     * Returns the new row id, or -1 if the insert fails, for example when a row with the same
     * primary key already exists.
     */
    public long insertUser(long rowId, String name) {
        return db.insert("user", null, baris(rowId, name, null));
    }

    public long insertQuis(long rowId, String name, int nilai) {
        return db.insert("quis", null, baris(rowId, name, nilai));
    }

    public long insertSetting(long rowId, String name, int nilai) {
        return db.insert("setting", null, baris(rowId, name, nilai));
    }

    // Cursor sudah berada di barisnya; tanpa baris, getString akan gagal
    private Cursor ambil(String tabel, long rowId) {
        // Null columns selects all columns in creation order, so a caller reads name at index 1
        // and nilai at index 2.
        Cursor mCursor = db.query(tabel, null, KEY_ROWID + "=" + rowId, null, null, null, null);
        mCursor.moveToFirst();
        return mCursor;
    }

    public Cursor getUser(long rowId) {
        return ambil("user", rowId);
    }

    public Cursor getQuis(long rowId) {
        return ambil("quis", rowId);
    }

    public Cursor getSetting(long rowId) {
        return ambil("setting", rowId);
    }

    public boolean updateUser(long rowId, String name) {
        // db.update returns how many rows it changed, so the result is true only when a row with
        // this id existed; updateUser(3, "x") on a table without id 3 returns false.
        return db.update("user", baris(rowId, name, null), KEY_ROWID + "=" + rowId, null) > 0;
    }

    public boolean updateQuis(long rowId, String name, int nilai) {
        return db.update("quis", baris(rowId, name, nilai), KEY_ROWID + "=" + rowId, null) > 0;
    }

    public boolean updateSetting(long rowId, String name, int nilai) {
        return db.update("setting", baris(rowId, name, nilai), KEY_ROWID + "=" + rowId, null) > 0;
    }

    public ArrayList<ArrayList<Object>> getAllNilai() {
        ArrayList<ArrayList<Object>> dataArrays = new ArrayList<ArrayList<Object>>();
        // Rows come back sorted by id ascending, and moveToNext starts before the first row, so
        // each row is visited once and an empty table gives an empty list.
        Cursor cursor = db.query("quis", null, null, null, null, null, KEY_ROWID);
        while (cursor.moveToNext()) {
            ArrayList<Object> dataList = new ArrayList<Object>();
            // These indexes follow the create statement (id, name, nilai), so a row (1, "a", 80)
            // becomes [1L, "a", 80].
            dataList.add(cursor.getLong(0));
            dataList.add(cursor.getString(1));
            dataList.add(cursor.getInt(2));
            dataArrays.add(dataList);
        }
        cursor.close();
        return dataArrays;
    }
}
