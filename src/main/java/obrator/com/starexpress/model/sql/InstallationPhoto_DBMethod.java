/*
 * Manages a local SQLite table, m_installtionPhotos, through the shared DatabaseHelper; each row
 * holds an integer key, a name, a description and two integer flags. It can create the table when
 * absent, upsert one InstallationPhoto at a time, read all rows sorted by name, count the rows for
 * a key, and empty or drop the table. The Context passed to any constructor is stored in a static
 * field shared by every instance, and each method uses it to reach the helper. Every method
 * catches and logs its exceptions, so failures show up only as a missing effect or an empty or
 * zero result.
 */
package obrator.com.starexpress.model.sql;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.model.InstallationPhoto;
import obrator.com.starexpress.util.staticUtilsMethods;

public class InstallationPhoto_DBMethod {

    /**
     * Public, static and not final; reassigning it redirects every later statement built in this
     * class.
     */
    public static  String TABLE_NAME = "m_installtionPhotos";
    /**
     * Shared by all instances and replaced on each construction.
     */
    static Context curContext;
    Cursor curLogin = null;

    public InstallationPhoto_DBMethod(Context cont) {
        super();
        curContext = cont;
    }

    // Doubles single quotes so a value can't break out of its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Creates the table only when the first column of the first row from CheckTableExists reads 0,
     * and always closes that cursor in finally.
     */
    public void CheckAndCreateTables() {

        Cursor curTables = null;
        try {
            curTables = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(TABLE_NAME);
            if (curTables != null) {
                curTables.moveToFirst();
                if (curTables.getInt(0) == 0) {
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL("Create Table if not exists "+ TABLE_NAME +
                            " (m_sys_cd Integer Primary Key,m_name text,m_desc text,is_compulsary Integer,m_actv Integer);");
                }
            }

        }

        catch (Exception e)
        {
            staticUtilsMethods.LogIt("m_status-CheckAndCreateTables() "
                    + staticUtilsMethods.getStackTrace(e));
        }
        finally {
            if(curTables != null)
                curTables.close();
        }
    }

    /*INSERT INTO SQL Query */
    public void InsertClientMasterList(InstallationPhoto entity) {
        // Check for null records first
        if (entity != null) {
            if (entity != null) {
                try {
                    // INSERT OR REPLACE on the primary key m_sys_cd, so a second insert with the
                    // same m_sys_cd overwrites the earlier row. escapeSql doubles single quotes,
                    // and this line adds the surrounding quotes: m_sys_cd 3 with m_name O'Neil
                    // gives VALUES (3, 'O''Neil', ...). The integer fields are concatenated
                    // unquoted.
                    String strQuery = "INSERT OR REPLACE INTO " + TABLE_NAME +
                            " ( m_sys_cd,m_name,m_desc,is_compulsary,m_actv )  VALUES ("
                            +  entity.m_sys_cd +", '" + escapeSql(entity.m_name) +"', '"+ escapeSql(entity.m_desc) +"'," + entity.is_compulsary
                            +"," + entity.m_actv + ")";
                    staticUtilsMethods.SysOutPrint(strQuery);

                    // If this throws, the message is printed and logged below, and the row is not
                    // written; the caller is not told.
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
                } catch (Exception e) {
                    staticUtilsMethods.SysOutPrint(e.getMessage());
                    staticUtilsMethods.LogIt("m_status" + "-InsertInstallReportList() "
                            + staticUtilsMethods.getStackTrace(e));
                }

            }
        }
    }

    /**
     * Drops the table and closes the returned cursor. Any exception is logged, not rethrown.
     * CheckAndCreateTables must run again before the table can be used.
     */
    public void DropTable() {
        try {
            Cursor cur = DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(TABLE_NAME);
            cur.close();
        } catch (Exception e) {
            staticUtilsMethods.LogIt("m_status" + "-DropTable() "
                    + staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Deletes all rows but keeps the table, so inserts can continue without recreating it.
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
     * Returns all rows as InstallationPhoto objects, sorted by m_name. The list is empty, never
     * null, when the table has no rows or the query fails. Rows built before a mid-loop exception
     * are still returned.
     */
    public ArrayList<InstallationPhoto> SelectInstallEquipMasterRecords() {

        ArrayList<InstallationPhoto> entityList = new ArrayList<InstallationPhoto>();

        Cursor curObject = null;
        try {
            // Indexes 0 to 4 in the loop below follow this column order, so changing one requires
            // changing the other.
            String strQuery =
                    "SELECT  m_sys_cd,m_name,m_desc,is_compulsary,m_actv " +
                            " FROM " + TABLE_NAME + " order by m_name";


            if (strQuery != null) {
                curObject = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if (curObject != null) {

                    if ((null != curObject) && (curObject.getCount() > 0)) {
                        curObject.moveToFirst();
                        for (int i = 0; i < curObject.getCount(); i++) {

                            InstallationPhoto entity = new InstallationPhoto();
                            entity.m_sys_cd= (curObject.getInt(0));
                            entity.m_name= (curObject.getString(1));
                            entity.m_desc= (curObject.getString(2));
                            entity.is_compulsary = (curObject.getInt(3));
                            entity.m_actv = (curObject.getInt(4));

                            entityList.add(entity);
                            curObject.moveToNext();
                        }
                    }
                }
            }
        } catch (Exception e) {
            staticUtilsMethods.LogIt("m_status-SelectInstallEquipRecords() "
                    + staticUtilsMethods.getStackTrace(e));
        } finally {
            if (curObject != null)
                curObject.close();
        }
        return entityList;
    }

    /**
     * Counts the rows with the given m_sys_cd, which is 0 or 1 since it is the primary key. It
     * returns 0 as well on a null cursor or a failed query.
     */
    public int CheckRecordpresent_EquipMaster(int m_sys_cd) {
        Cursor cur = null;
        int rowcount = 0;
        try {
            cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL("SELECT count(*) FROM " + TABLE_NAME
                    + " where m_sys_cd =" + m_sys_cd);
            if(cur != null)
            {
                cur.moveToFirst();
                rowcount = cur.getInt(0);
            }
        } catch (Exception e) {
            staticUtilsMethods.LogIt("m_status-CheckRecordpresent_EquipMaster() "
                    + staticUtilsMethods.getStackTrace(e));
        }
        finally {
            if(cur != null)
                cur.close();
        }
        return rowcount;
    }


}
