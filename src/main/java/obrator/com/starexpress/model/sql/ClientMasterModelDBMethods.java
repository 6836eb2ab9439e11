/*
 * Keeps a local SQLite table of client records, m_clients, through the shared DatabaseHelper. It
 * can create the table when absent, upsert one client at a time, read every row back into
 * ClientRequestData objects, count the rows for one key, and empty or drop the table. Every
 * instance writes the Context it receives into one static field, and all methods use that field to
 * reach the helper, so the most recently constructed instance's Context serves every instance.
 * Each method catches any exception, logs it with a stack trace and returns normally, so callers
 * see a failure only as a missing effect or an empty or zero result.
 */
package obrator.com.starexpress.model.sql;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.model.ClientRequestData;
import obrator.com.starexpress.util.staticUtilsMethods;

/**
 * The insert, select and count methods query m_clients directly. If CheckAndCreateTables has not
 * run and the table does not exist, they fail inside their try blocks and only log.
 */
public class ClientMasterModelDBMethods {

    /**
     * Public, static and not final, so any code can reassign it, and every later statement built
     * in this class then targets the new name.
     */
    public static  String TABLE_NAME = "m_clients";
    /**
     * Static, so one value is shared by all instances; each constructor call replaces it.
     */
    static Context curContext;
    Cursor curLogin = null;

    public ClientMasterModelDBMethods(Context cont) {
        super();
        curContext = cont;
    }

    // Wraps a value in a SQL string literal, doubling single quotes so it can't break out of it
    private static String escapeSql(String value) {
        // For example, it's becomes 'it''s', which SQLite reads back as it's. A null field
        // becomes SQL NULL.
        return value == null ? "NULL" : "'" + value.replace("'", "''") + "'";
    }

    /**
     * Creates m_clients only when the first column of the first row returned by CheckTableExists
     * reads 0; any other value leaves the existing table untouched. The cursor is closed in
     * finally whether or not creation ran or an exception was thrown.
     */
    public void CheckAndCreateTables() {

        Cursor curTables = null;
        try {
            curTables = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(TABLE_NAME);
            if (curTables != null) {
                curTables.moveToFirst();
                if (curTables.getInt(0) == 0) {
                    // Client Data
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL("Create Table if not exists " + TABLE_NAME +
                            " (m_sys_cd integer PRIMARY KEY,m_name text,m_desc text,m_short_nm text,m_mobile_no text," +
                            "m_telephone_no,m_email text,m_address1 text,m_address2 text,f_city_id integer," +
                            "m_pincode text,m_contact_nm text,m_contact_email text,m_contact_mobile_no text," +
                            "m_contact_telephone_no text,m_contact_address1 text,m_contact_address2 text," +
                            "f_contact_city_id,m_contact_pin_code text,m_actv integer,city_name text);");
                }

            }

        }
        catch (Exception e)
        {
            staticUtilsMethods.LogIt("m_clients-CheckAndCreateTables() "
                    + staticUtilsMethods.getStackTrace(e));
        }
        finally {
            if(curTables != null)
                curTables.close();
        }
    }

    /*INSERT INTO SQL Query */
    public void InsertClientMasterList(ClientRequestData entity) {
        // Check for null records first
        if (entity != null) {
            if (entity != null) {
                try {
                    // m_sys_cd is the primary key, so REPLACE deletes any row with the same
                    // m_sys_cd first. Inserting the same client twice leaves one row holding the
                    // later values. Integer fields go in unquoted; text fields go through
                    // escapeSql, which adds the single quotes or yields NULL.
                    String strQuery = "INSERT OR REPLACE INTO " + TABLE_NAME +
                            " ( m_sys_cd,m_name,m_desc,m_short_nm,m_mobile_no,m_telephone_no,m_email,m_address1,m_address2,"+
                            "f_city_id,m_pincode,m_contact_nm,m_contact_email,m_contact_mobile_no," +
                            "m_contact_telephone_no,m_contact_address1,m_contact_address2,f_contact_city_id,"+
                            "m_contact_pin_code,m_actv,city_name) "+
                            " VALUES (" + entity.m_sys_cd + ", " + escapeSql(entity.m_name) + ", " + escapeSql(entity.m_desc) + ","
                            + escapeSql(entity.m_short_nm) + ", " + escapeSql(entity.m_mobile_no) + ", " + escapeSql(entity.m_telephone_no) + ","
                            + escapeSql(entity.m_email) + "," + escapeSql(entity.m_address1) + "," + escapeSql(entity.m_address2) + ","
                            + entity.f_city_id + "," + escapeSql(entity.m_pincode) + "," + escapeSql(entity.m_contact_nm) + ","
                            + escapeSql(entity.m_contact_email) + "," + escapeSql(entity.m_contact_mobile_no) + ","
                            + escapeSql(entity.m_contact_telephone_no) + "," + escapeSql(entity.m_contact_address1) + ","
                            + escapeSql(entity.m_contact_address2) + "," + entity.f_contact_city_id + ","
                            + escapeSql(entity.m_contact_pin_code) + "," + entity.m_actv + "," + escapeSql(entity.city_name) + ")";
                    // Prints the complete statement, with every client field value in it, before
                    // it runs.
                    staticUtilsMethods.SysOutPrint(strQuery);

                    // If this throws, the message is printed and the stack trace logged below, and
                    // no row is written; the caller is not told.
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
                } catch (Exception e) {
                    staticUtilsMethods.SysOutPrint(e.getMessage());
                    staticUtilsMethods.LogIt("m_clients-InsertInstallReportList() "
                            + staticUtilsMethods.getStackTrace(e));
                }

            }
        }
    }

    /**
     * Drops m_clients through DropTables and closes the returned cursor at once. Any exception,
     * including one from close, is logged and not rethrown. Afterwards CheckAndCreateTables must
     * run again before inserts or reads can succeed.
     */
    public void DropTable() {
        try {
            Cursor cur = DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(TABLE_NAME);
            cur.close();
        } catch (Exception e) {
            staticUtilsMethods.LogIt("m_clients-DropTable() "
                    + staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Removes every row but keeps the table and its schema, unlike DropTable, so inserts can
     * follow without recreating it.
     */
    public void TruncateTable() {
        try {
            String strQuery = "DELETE FROM " + TABLE_NAME;
            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);

        } catch (Exception e) {
            staticUtilsMethods.LogIt("InstallationEquipmentMasterDBMethods-TruncateTable() "
                    + staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Reads every row with no ORDER BY, so the list order is whatever SQLite returns. Returns an
     * empty list, never null, when the table is empty or the query fails. If an exception is
     * thrown partway through, the entities already built are still returned.
     */
    public ArrayList<ClientRequestData> SelectClientMaster() {
        ArrayList<ClientRequestData> entityList = new ArrayList<ClientRequestData>();

        Cursor curObject = null;
        try {
            // The column order here fixes the indexes 0 to 20 read below. Adding or moving a
            // column means updating both places, or fields are filled from the wrong column.
            String strQuery =
                    "SELECT  m_sys_cd,m_name,m_desc,m_short_nm,m_mobile_no,m_telephone_no,m_email,m_address1,m_address2," +
                            "f_city_id,m_pincode,m_contact_nm,m_contact_email,m_contact_mobile_no," +
                            "m_contact_telephone_no,m_contact_address1,m_contact_address2,f_contact_city_id," +
                            "m_contact_pin_code,m_actv,city_name " +
                            " FROM " + TABLE_NAME;

            if (strQuery != null) {
                curObject = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if (curObject != null) {

                    if ((null != curObject) && (curObject.getCount() > 0)) {
                        curObject.moveToFirst();
                        // Walks exactly getCount rows from the first, advancing once per pass, so
                        // for 3 rows it reads positions 0, 1 and 2 and stops.
                        for (int i = 0; i < curObject.getCount(); i++) {

                            ClientRequestData entity = new ClientRequestData();
                            entity.m_sys_cd = (curObject.getInt(0));
                            entity.m_name = (curObject.getString(1));
                            entity.m_desc = (curObject.getString(2));
                            entity.m_short_nm = (curObject.getString(3));
                            entity.m_mobile_no = (curObject.getString(4));
                            entity.m_telephone_no = (curObject.getString(5));
                            entity.m_email = (curObject.getString(6));
                            entity.m_address1 = (curObject.getString(7));
                            entity.m_address2 = (curObject.getString(8));
                            entity.f_city_id = (curObject.getInt(9));
                            entity.m_pincode = (curObject.getString(10));
                            entity.m_contact_nm = (curObject.getString(11));
                            entity.m_contact_email = (curObject.getString(12));
                            entity.m_contact_mobile_no = (curObject.getString(13));
                            entity.m_contact_telephone_no = (curObject.getString(14));
                            entity.m_contact_address1 = (curObject.getString(15));
                            entity.m_contact_address2 = (curObject.getString(16));
                            entity.f_contact_city_id = (curObject.getInt(17));
                            entity.m_contact_pin_code = (curObject.getString(18));
                            entity.m_actv = (curObject.getInt(19));
                            entity.city_name = (curObject.getString(20));

                            entityList.add(entity);
                            curObject.moveToNext();
                        }
                    }
                }
            }
        } catch (Exception e) {
            staticUtilsMethods.LogIt("m_clients-SelectInstallEquipRecords() "
                    + staticUtilsMethods.getStackTrace(e));
        } finally {
            if (curObject != null)
                curObject.close();
        }
        return entityList;
    }

    /**
     * Returns how many rows have the given m_sys_cd; because m_sys_cd is the primary key of the
     * table created above, this is 0 or 1. It also returns 0 when the cursor is null or the query
     * fails, so 0 does not distinguish "absent" from "error".
     */
    public int CheckRecordpresent_EquipMaster(int m_sys_cd) {
        Cursor cur = null;
        int rowcount = 0;
        try {
            // The key is an int concatenated straight into the SQL, so it needs no quoting or
            // escaping.
            cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL("SELECT count(*) FROM " + TABLE_NAME
                    + " where m_sys_cd =" + m_sys_cd);
            if(cur != null)
            {
                cur.moveToFirst();
                rowcount = cur.getInt(0);
            }
        } catch (Exception e) {
            staticUtilsMethods.LogIt("m_clients-CheckRecordpresent_EquipMaster() "
                    + staticUtilsMethods.getStackTrace(e));
        }
        finally {
            if(cur != null)
                cur.close();
        }
        return rowcount;
    }


}
