/*
 * Gives the app one shared SQLiteOpenHelper for the "STAREXPRESS" database, whose version comes
 * from ApplicationConstant.Database_Version. Each helper method opens the writable database and
 * runs raw SQL. Errors are not thrown to the caller but recorded in the public fields dbpass (set
 * to false) and e_msg (a message that includes the SQL or table name). rpc holds the row count of
 * the last cursor returned. Nothing here sets dbpass back to true, so once any call fails, every
 * later check of it reads false.
 */
package obrator.com.starexpress.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import obrator.com.starexpress.model.ApplicationConstant;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final int Database_Version = 1;
    /**
     * Created lazily on the first getDatabaseHelperInstance call and shared from then on.
     */
    private static DatabaseHelper databaseHelperInstance = null;
    private static SQLiteDatabase dbInstance = null;
    /**
     * Row count of the cursor from the most recent getSQL, CheckTableExists, DeleteTables or
     * DropTables call.
     */
    public long rpc=0;
    public boolean dbpass = true;
    public String e_msg = "No message";

    private DatabaseHelper(Context context) {
        super(context, "STAREXPRESS", null, ApplicationConstant.Database_Version);
    }

    /**
     * Only the first caller's context builds the helper; later calls ignore their context and get
     * the same instance.
     */
    public static DatabaseHelper getDatabaseHelperInstance(Context context) {
        if(databaseHelperInstance != null)
        {
            return databaseHelperInstance;
        }
        else
        {
            databaseHelperInstance = new DatabaseHelper(context);
            return databaseHelperInstance;
        }
    }


    public void onCreate(SQLiteDatabase db) {
        dbInstance = db;
        // Only keeps a reference; no tables are created here.

    }

    /**
     * Runs a statement that returns no rows; on failure the caller learns of it only by checking
     * dbpass and e_msg afterwards.
     */
    public void executeSQL(String sql) {
        SQLiteDatabase db = getWritableDatabase();

        try {
            if (db == null) {
                this.dbpass = false;
                this.e_msg = "db not created @executeSQL";
                return;
            }
            db.execSQL(sql);
        
    
        } catch (SQLException sqEx) {
            this.dbpass = false;
            this.e_msg = " Error : Sql :" + sql;
        } catch (Exception Ex) {
            this.dbpass = false;
            this.e_msg = "Error : Sql :" + sql;
        } finally {
            

        }
    }

    /**
     * Returns an open cursor that the caller must close, or null on failure with dbpass and e_msg
     * set.
     */
    public Cursor getSQL(String sql) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cur = null;
        int x=0;
        try {
            if (db == null) {
                this.dbpass = false;
                this.e_msg = "db not created @executeSQL";
                return null;
            }

            cur = db.rawQuery(sql,null);
            x=cur.getCount();
            rpc = x;

            return cur;

        } catch (Exception Ex) {
            this.dbpass = false;
            this.e_msg = "Error : Sql :" + sql;
            return null;
        } finally {


        }

    }

    /**
     * The query always yields one count(*) row, so rpc becomes 1 whether or not the table exists;
     * existence is the value in column 0, for example 0 for a missing table.
     */
    public Cursor CheckTableExists(String tablename) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cur = null;
        int x=0;
        try {
            if (db == null) {
                this.dbpass = false;
                this.e_msg = "db not created @executeSQL";
                return null;
            }

            cur = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE name='" + tablename + "' AND type='table'",null);
            x=cur.getCount();
            rpc = x;

            return cur;

        } catch (Exception Ex) {
            this.dbpass = false;
            this.e_msg = "Error : Sql Check table Exists:" + tablename;
            return null;
        } finally {


        }

    }

    /**
     * Removes all rows of the named table and returns the cursor; rpc is its row count, 0 because
     * DELETE yields no rows.
     */
    public Cursor DeleteTables(String tablename) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cur = null;
        int x=0;
        try {
            if (db == null) {
                this.dbpass = false;
                this.e_msg = "db not created @executeSQL";
                return null;
            }

            cur = db.rawQuery("DELETE FROM " + tablename + " where 1=1 ",null);
            x=cur.getCount();
            rpc = x;

            return cur;

        } catch (Exception Ex) {
            this.dbpass = false;
            this.e_msg = "Error : Sql Check table Exists:" + tablename;
            return null;
        } finally {


        }

    }

    /**
     * Drops the named table if present; IF EXISTS means a missing table is not an error.
     */
    public Cursor DropTables(String tablename) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cur = null;
        int x=0;
        try {
            if (db == null) {
                this.dbpass = false;
                this.e_msg = "db not created @executeSQL";
                return null;
            }

            cur = db.rawQuery("DROP TABLE IF EXISTS " + tablename,null);
            x=cur.getCount();
            rpc = x;

            return cur;

        } catch (Exception Ex) {
            this.dbpass = false;
            this.e_msg = "Error : Sql Check table Exists:" + tablename;
            return null;
        } finally {


        }

    }


    /**
     * Runs when the stored version is lower than the requested one and adds column fe_code to
     * T_installtiondata; a failure sets only e_msg, not dbpass.
     */
    public void onUpgrade(SQLiteDatabase dbi, int oldVersion, int newVersion) {
        try {
            dbInstance = dbi;
            dbi.execSQL("alter TABLE T_installtiondata ADD COLUMN fe_code TEXT");

        }catch(Exception ex){
            e_msg = "Error : SQLiteDatabase:" + dbi;
        }
    }
    /**
     * db.insert returns -1 on failure rather than throwing, so both that value and any exception
     * set dbpass and e_msg; p_nullableCol is the column SQLite fills with NULL when p_cv is empty.
     */
    public void insertRecord(String p_tableName, String p_nullableCol, ContentValues p_cv) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                if (db.insert(p_tableName, p_nullableCol, p_cv) == -1) {
                    this.dbpass = false;
                    e_msg = "Error : table name "+p_tableName + " p_nullableCol "+p_nullableCol + " p_cv "+p_cv;
                }
            }
        }catch(Exception ex){
            this.dbpass = false;
            e_msg = "Error : table name "+p_tableName + " p_nullableCol "+p_nullableCol + " p_cv "+p_cv;
        }

    }



}
