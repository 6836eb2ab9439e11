/*
 * Stores and reads a single integer permission value in the SQLite table M_User_Permission through
 * DatabaseHelper. The constructor sets the static curContext that every static method hands to
 * DatabaseHelper.getDatabaseHelperInstance, so an instance has to be created first. Each method
 * catches and logs its errors rather than throwing.
 */
package obrator.com.starexpress.model.sql;

import android.content.Context;
import android.database.Cursor;

import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.util.staticUtilsMethods;

public class UserPermissionsDBMethods {
    public static String PAGE_TABLE = "M_User_Permission";
    Cursor curLogin = null;
    static Context curContext;

    public UserPermissionsDBMethods(Context context) {

        curContext = context;
    }

    /*
 * This method will check if table exists or not; if not then it will create the table
 */
    public static void CheckAndCreateTables() {
        Cursor cur = null;
        try {
            cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(PAGE_TABLE);
            if (cur != null) {
                cur.moveToFirst();
                // The first column of the CheckTableExists cursor is read as a count; only 0 leads
                // to creating the one-column table.
                if (cur.getInt(0) == 0) {
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL("Create Table " + PAGE_TABLE + " (m_user_permission integer)");
                }
            }

        } catch (Exception e) {
            staticUtilsMethods.LogIt("UserPermissionsDBMethods-CheckAndCreateTables() " + staticUtilsMethods.getStackTrace(e));
        } finally {
            if (cur != null) cur.close();
        }
    }

    public static void InsertRecords(int m_user_permission){
        try {

            String strQuery = "";

            // Each call appends a row and nothing here removes older ones, so the table can hold
            // several values.
            strQuery ="INSERT INTO "+PAGE_TABLE+"(m_user_permission) VALUES("+m_user_permission+")";

            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);

        } catch (Exception e){

            staticUtilsMethods.LogIt("UserPermissionsDBMethods-InsertRecords() "+ staticUtilsMethods.getStackTrace(e));

        }


    }
    /**
     * This will get the user permission from database
     */
    public static int GetUserPermissions() {
        Cursor cur2 = null;
        int res = 0;
        String strQuery = "";
        try {
            strQuery = "SELECT m_user_permission FROM "+PAGE_TABLE;


            if (strQuery != null) {
                cur2 = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                // The cursor is never advanced, so the first row's value is returned even when
                // later rows exist; an empty table or an exception gives 0.
                if (cur2 != null && cur2.getCount() > 0) {
                    cur2.moveToFirst();
                    for (int i = 0; i < cur2.getCount(); i++) {

                        res =cur2.getInt(0);

                    }
                }
            }
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("UserPermissionsDBMethods-GetEmployeeID() " + staticUtilsMethods.getStackTrace(ex));

        } finally {
            if (cur2 != null) cur2.close();
        }

        return res;
    }
}
