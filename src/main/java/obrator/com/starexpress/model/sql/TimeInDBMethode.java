/*
 * Keeps a time-in flag and the date it was recorded in the SQLite table t_Time_in, reached through
 * DatabaseHelper. The constructor stores a Context in the static curContext, and every static
 * method passes that Context to DatabaseHelper.getDatabaseHelperInstance, so an instance must be
 * created before any of them is called. CheckAndCreateTables creates the table when it is missing,
 * InsertRecords and updateRecords write a row stamped with the current date, and the getters read
 * the stored values back. Each method catches its own exceptions and logs them instead of
 * throwing.
 */
package obrator.com.starexpress.model.sql;

import android.content.Context;
import android.database.Cursor;

import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.util.staticUtilsMethods;

public class TimeInDBMethode {

    /**
     * Table name concatenated into every statement this class builds.
     */
    public static String PAGE_TABLE = "t_Time_in";
    Cursor curLogin = null;
    /**
     * Shared by all static methods and set only by the constructor, so it stays null until one
     * instance exists and is replaced by each later construction.
     */
    static Context curContext;

    public TimeInDBMethode(Context context) {

        curContext = context;
    }

    /*
    * This method will check if table exists or not; if not then it will create the table
    */
    public static void CheckAndCreateTables() {
        Cursor cur = null;
        try {
            // CheckTableExists returns a cursor whose first column is read as a count; 0 means the
            // table is absent and leads to the CREATE below, while a null cursor skips creation.
            cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(PAGE_TABLE);
            if (cur != null) {
                cur.moveToFirst();
                if (cur.getInt(0) == 0) {
                    // sr_no is an INTEGER PRIMARY KEY, so SQLite assigns it on insert; in an empty
                    // table the first inserted row gets 1, which is the row updateRecords targets.
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL("Create Table " + PAGE_TABLE + " (sr_no integer Primary key,is_time_in integer,time_in_date text)");
                }
            }

        } catch (Exception e) {
            staticUtilsMethods.LogIt("UserIDDBMethods-CheckAndCreateTables() " + staticUtilsMethods.getStackTrace(e));
        } finally {
            // Closing in finally releases the cursor even when the check or the CREATE throws.
            if (cur != null) cur.close();
        }
    }

    /**
     * Returns the result of SELECT count(*); it is 0 when getSQL returns null or an earlier step
     * throws, and the early return still runs the finally block.
     */
    public static int CheckRecordCount(){
        int count = 0;
        String strQuery = "";
        Cursor cur2 = null;

        try {

            strQuery = "SELECT count(*) FROM "+PAGE_TABLE;

            cur2 = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);

            if(cur2 ==null) return 0;

            cur2.moveToFirst();
            count = cur2.getInt(0);


        }catch (Exception e){
            staticUtilsMethods.LogIt("UserIDDBMethods-CheckRecordCount() " + staticUtilsMethods.getStackTrace(e));
            return count;
        }finally {
            if (cur2 != null) cur2.close();
        }

        return count;
    }
    /**
     * This method will Insert a new record
     */
    public static void InsertRecords(int is_time_in){
        try {

            String strQuery = "";

            // The flag is inlined as a number and the date is quoted as text, using the pattern
            // dd-MMM-yyyy passed to getCurrentDateFormated; sr_no is left out so SQLite assigns
            // it, and each call adds a new row rather than replacing one.
            strQuery ="INSERT INTO "+PAGE_TABLE+"(is_time_in,time_in_date) VALUES("+is_time_in+",'"+ staticUtilsMethods.getCurrentDateFormated("dd-MMM-yyyy")+"')";




            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);

        } catch (Exception e){

            staticUtilsMethods.LogIt("UserIDDBMethods-InsertRecords() "+ staticUtilsMethods.getStackTrace(e));

        }


    }
    /**
     * This method will update the first record
     */
    public static void updateRecords(int is_time_in){
        try {

            String strQuery = "";

            // Only the row with sr_no = 1 is rewritten; when no such row exists the UPDATE changes
            // nothing and raises no error.
            strQuery ="update "+PAGE_TABLE+" set is_time_in = "+is_time_in+", time_in_date = '"+ staticUtilsMethods.getCurrentDateFormated("dd-MMM-yyyy")+"' where sr_no = 1";




            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);

        } catch (Exception e){

            staticUtilsMethods.LogIt("UserIDDBMethods-InsertRecords() "+ staticUtilsMethods.getStackTrace(e));

        }


    }

    /**
     * This method will drop table
     */
    public static void DropTable(){
        Cursor cur = null;

        try {
            // drop table

            cur = DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(PAGE_TABLE);
            // The cursor from DropTables is closed straight away because only the drop matters; a
            // null cursor ends in the catch block and is logged.
            cur.close();

        }catch (Exception e){

            staticUtilsMethods.LogIt("UserIDDBMethods-DropTable() " + staticUtilsMethods.getStackTrace(e));
        }


    }

    /**
     * This will count the records in the table
     */
    public static int countRec() {
        Cursor cur2 = null;
        int res = 0;
        String strQuery = "";
        try {
            strQuery = "SELECT is_time_in FROM "+ PAGE_TABLE;


            if (strQuery != null) {
                cur2 = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                // Every pass assigns the same getCount(), so the result is the number of rows
                // returned, for example 3 rows gives 3; an empty table, a null cursor or an
                // exception leaves 0.
                if (cur2 != null && cur2.getCount() > 0) {
                    cur2.moveToFirst();
                    for (int i = 0; i < cur2.getCount(); i++) {

                        res =cur2.getCount();

                    }
                }
            }
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("UserIDDBMethods-GetEmployeeID() " + staticUtilsMethods.getStackTrace(ex));

        } finally {
            if (cur2 != null) cur2.close();
        }

        return res;
    }

    /**
     * This will get the time-in flag from database
     */
    public static int GetIsTimeIn() {
        Cursor cur2 = null;
        int res = 0;
        String strQuery = "";
        try {
            strQuery = "SELECT is_time_in FROM "+ PAGE_TABLE;


            if (strQuery != null) {
                cur2 = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if (cur2 != null && cur2.getCount() > 0) {
                    cur2.moveToFirst();
                    // The loop never moves the cursor, so each pass rereads the first row; with
                    // stored flags 1 then 0 the result is 1, and no rows or an error gives 0.
                    for (int i = 0; i < cur2.getCount(); i++) {

                        res =cur2.getInt(0);

                    }
                }
            }
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("UserIDDBMethods-GetEmployeeID() " + staticUtilsMethods.getStackTrace(ex));

        } finally {
            if (cur2 != null) cur2.close();
        }

        return res;
    }
    public static String GetTimeInDate() {
        Cursor cur2 = null;
        String res = "";
        String strQuery = "";
        try {
            strQuery = "SELECT time_in_date FROM "+ PAGE_TABLE;


            if (strQuery != null) {
                cur2 = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if (cur2 != null && cur2.getCount() > 0) {
                    cur2.moveToFirst();
                    // As in GetIsTimeIn, the cursor stays on the first row, so that row's date
                    // text is returned, or an empty string when the table is empty or the read
                    // fails.
                    for (int i = 0; i < cur2.getCount(); i++) {

                        res =cur2.getString(0);

                    }
                }
            }
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("UserIDDBMethods-GetEmployeeID() " + staticUtilsMethods.getStackTrace(ex));

        } finally {
            if (cur2 != null) cur2.close();
        }

        return res;
    }
}
