package obrator.com.starexpress.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Small local tables of the drawer: the module names the drawer request returns, at login and
 * at each drawer start (read back in order to build the drawer list), the installation photo names, and client names. They
 * live in the app's database (DatabaseHelper) and are created here only.
 */
public class DbAdapter {

    private static final String TABLE_MODULES = "m_drawer_modules";
    private static final String TABLE_PHOTOS = "m_drawer_photos";
    private static final String TABLE_CLIENTS = "m_drawer_clients";

    private final Context mContext;
    private SQLiteDatabase mDb;

    /**
     * Only keeps the context; the database is opened by open(). Activities build this in field
     * initialisers, before their context is usable.
     */
    public DbAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Opens the app's database and makes sure the tables exist.
     */
    public DbAdapter open() {
        mDb = DatabaseHelper.getDatabaseHelperInstance(mContext).getWritableDatabase();
        create();
        return this;
    }

    /**
     * Drops the module table, so the next create() and inserts hold only the latest module list.
     */
    public void drop() {
        mDb.execSQL("DROP TABLE IF EXISTS " + TABLE_MODULES);
    }

    public void create() {
        mDb.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_MODULES
                + " (_id integer PRIMARY KEY AUTOINCREMENT, m_module_name text, m_title text, m_desc text, m_short_nm text)");
        mDb.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_PHOTOS
                + " (_id integer PRIMARY KEY AUTOINCREMENT, m_name text, m_sys_cd text, m_title text, m_desc text)");
        mDb.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CLIENTS
                + " (_id integer PRIMARY KEY AUTOINCREMENT, m_name text, m_sys_cd text)");
    }

    /**
     * Adds one drawer module; rows are read back in insertion order.
     */
    public long insert(String moduleName, String title, String desc, String shortName) {
        ContentValues values = new ContentValues();
        values.put("m_module_name", moduleName);
        values.put("m_title", title);
        values.put("m_desc", desc);
        values.put("m_short_nm", shortName);
        return mDb.insert(TABLE_MODULES, null, values);
    }

    /**
     * All modules in insertion order; column 1 is the module name.
     */
    public Cursor fetchAllData() {
        return mDb.query(TABLE_MODULES, new String[]{"_id", "m_module_name", "m_title", "m_desc", "m_short_nm"},
                null, null, null, null, "_id");
    }

    /**
     * Empties the tables (at logout).
     */
    public void deleteT() {
        mDb.delete(TABLE_MODULES, null, null);
        mDb.delete(TABLE_PHOTOS, null, null);
        mDb.delete(TABLE_CLIENTS, null, null);
    }

    public long insertPhoto(String name, String photoId, String title, String desc) {
        ContentValues values = new ContentValues();
        values.put("m_name", name);
        values.put("m_sys_cd", photoId);
        values.put("m_title", title);
        values.put("m_desc", desc);
        return mDb.insert(TABLE_PHOTOS, null, values);
    }

    /**
     * Photo titles in insertion order; column 1 is the title.
     */
    public Cursor fetchAllPhotoTitleData() {
        return mDb.query(TABLE_PHOTOS, new String[]{"_id", "m_title"}, null, null, null, null, "_id");
    }

    public Cursor fetchAllPhotoData() {
        return mDb.query(TABLE_PHOTOS, new String[]{"_id", "m_name", "m_sys_cd", "m_title", "m_desc"},
                null, null, null, null, "_id");
    }

    /**
     * Clients in insertion order; column 1 is the name, column 2 the id.
     */
    public Cursor fetchAllClientData() {
        return mDb.query(TABLE_CLIENTS, new String[]{"_id", "m_name", "m_sys_cd"}, null, null, null, null, "_id");
    }
}
