/*
 * Keeps the app's local SQLite master and work tables: status and recee status lists, notification
 * settings, element, part and correction masters, and two HUL tables holding complaint records and
 * their checklist rows. Each table has a CheckAndCreate method that builds it when the existence
 * check reports zero. Most tables also have Insert methods that concatenate values into SQL (text
 * passed through escapeSql), Select methods that copy a cursor into a new ArrayList, and Drop
 * methods. Every call reaches DatabaseHelper through the static curContext, so an instance must be
 * constructed before any method runs, including the static UpdateHUL_Server_Sync. Complaint rows
 * carry a server_sync flag: inserts and updates set it to 0, SelectHulComplaintData returns only
 * those rows, and UpdateHUL_Server_Sync sets it to 1.
 */
package obrator.com.starexpress.model.sql;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.model.CorrectionMasterStatusDataModel;
import obrator.com.starexpress.model.ElementMasterStatusDataModel;
import obrator.com.starexpress.model.NotificationDataModel;
import obrator.com.starexpress.model.PartMasterStatusDataModel;
import obrator.com.starexpress.model.ReceeStatusDataModel;
import obrator.com.starexpress.model.StatusDataModel;
import obrator.com.starexpress.model.hulCheckApiSendlistData;
import obrator.com.starexpress.model.hulComplaintRequestData;
import obrator.com.starexpress.util.staticUtilsMethods;

public class StatusMaster_DBMethods {

    /**
     * Static, so all instances share one Context: the instance constructed most recently decides
     * which Context every method passes to DatabaseHelper, including the static
     * UpdateHUL_Server_Sync.
     */
    static Context curContext;

    /**
     * Table names are concatenated directly into each SQL string below, so changing one of these
     * values changes the table that every matching create, insert, select and drop method uses.
     */
    public static String TABLE_NAME = "m_status";
    public static String TABLE_NAME_RECEE = "m_status_recee";
    public static String TABLE_NAME_NOTI = "m_Noti_Time";
    public static String TABLE_NAME_ELEMENT = "m_Elements";
    public static String TABLE_NAME_PART = "m_Parts";
    public static String TABLE_NAME_CORRECTION = "m_Correction";
    public static String TABLE_NAME_HUL_CHECKLIST = "t_hul_Checklist";
    public static String TABLE_NAME_HUL_COMPLAINTDATA = "t_hul_ComplaintData";





    Cursor curLogin = null;

    /**
     * Overwrites the shared static curContext, so constructing a second instance with another
     * Context also changes the Context used by instances created earlier.
     */
    public StatusMaster_DBMethods(Context ctx) {
        curContext = ctx;
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(Object value) {
        // Because the parameter is an Object, String.valueOf turns a null into the four letters
        // null, so a null text field is stored as the string 'null'; for example O'Neil becomes
        // O''Neil inside the literal, and SQLite reads it back as O'Neil.
        return String.valueOf(value).replace("'", "''");
    }

    //Region Status
    public void CheckAndCreateTables() {
        Cursor curLogin = null;
        try {
            // The helper's cursor is read at its first row and first column. A value of 0 is taken
            // to mean the table is absent and triggers the CREATE; a null cursor skips creation
            // entirely. The finally block closes the cursor whether or not the table was created.
            curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .CheckTableExists(TABLE_NAME);

            if (curLogin != null) {
                curLogin.moveToFirst();

                // m_sys_cd is declared integer PRIMARY KEY, which SQLite treats as the rowid, so
                // it is unique; this lets InsertClientMasterList replace a status by its code
                // instead of adding a second row.
                if (curLogin.getInt(0) == 0) {
                    String strQuery = "Create Table if not exists " + TABLE_NAME
                            + " (m_sys_cd integer PRIMARY KEY, m_name text,is_module integer,m_desc text,m_color_cd text,m_actv integer);";
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(
                            strQuery);
                }
            }

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("m_status-CheckAndCreateTables() "
                            + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (curLogin != null) {
                curLogin.close();

            }
        }
    }

    /**
     * Writes one StatusDataModel; a null entity is ignored. Because m_sys_cd is the key, INSERT OR
     * REPLACE deletes any row with the same code and writes the new one, so loading the same
     * status list twice leaves one row per code. Every column is overwritten, including ones the
     * entity left unset: an int stays 0 and a null string becomes 'null'.
     */
    public void InsertClientMasterList(StatusDataModel entity) {
        try {

            if (entity != null) {
                String stringQuery;
                // The int fields go in unquoted, exactly as Java prints them; the three text
                // fields are wrapped in single quotes after escapeSql, so a quote inside a name or
                // colour code cannot end the literal early.
                stringQuery = "INSERT OR REPLACE INTO "
                        + TABLE_NAME
                        + " ( m_sys_cd, m_name,is_module,m_desc,m_color_cd,m_actv ) " +
                        " VALUES ("
                        + entity.m_sys_cd + ", '" + escapeSql(entity.m_name) + "', "
                        + entity.is_module + ",'" + escapeSql(entity.m_desc) + "', '" + escapeSql(entity.m_color_cd) + "',"
                        + entity.m_actv + ")";

                staticUtilsMethods.SysOutPrint(stringQuery);

                DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(stringQuery);
            }
        } catch (Exception ex) {
            // Any exception from building or running the statement is printed and logged, not
            // rethrown, so the caller gets no signal that the row was not written.
            staticUtilsMethods.SysOutPrint(ex.getMessage());
            staticUtilsMethods
                    .LogIt("m_status-InsertInstallReportList() "
                            + staticUtilsMethods.getStackTrace(ex));
        }
    }

    /**
     * Removes m_status through the helper. If DropTables returns null, the close call below throws
     * NullPointerException, and the catch logs it like any other failure.
     */
    public void DropTable() {
        Cursor curLogin = null;
        try {
            curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .DropTables(TABLE_NAME);

            // The cursor is closed inside the try rather than in a finally, so it is closed only
            // when DropTables returns normally.
            curLogin.close();

        } catch (Exception ex) {
            staticUtilsMethods.LogIt("m_status-DropTable() "
                    + staticUtilsMethods.getStackTrace(ex));
        }

    }

    /**
     * Unlike DropTable, this keeps the table definition, so InsertClientMasterList works straight
     * afterwards without calling CheckAndCreateTables again.
     */
    public void TruncateTable() {
        try {
            // SQLite has no TRUNCATE; an unqualified DELETE empties the table
            String strQuery = "DELETE FROM " + TABLE_NAME;
            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(
                    strQuery);
        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("InstallationEquipmentMasterDBMethods-TruncateTable() "
                            + staticUtilsMethods.getStackTrace(ex));
        }
    }

    /**
     * Returns every m_status row in the order SQLite yields them, reading columns by position 0 to
     * 5. The SELECT list and the getInt/getString indexes must therefore change together. An empty
     * table or a null cursor gives an empty list, never null. If an exception occurs part way
     * through, the list still holds the rows read before it.
     */
    public ArrayList<StatusDataModel> SelectStatusMaster() {

        Cursor curLogin = null;
        String strQuery = "";
        StatusDataModel entity = null;
        ArrayList<StatusDataModel> entityList = new ArrayList<StatusDataModel>();
        try {

            strQuery =
                    "SELECT "
                            + "  m_sys_cd, m_name,is_module,m_desc,m_color_cd,m_actv  FROM "
                            + TABLE_NAME;

            if (strQuery != null) {
                curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                        .getSQL(strQuery);

                // A null cursor or zero rows skips the loop, so the empty list created above is
                // returned.
                if (curLogin != null && curLogin.getCount() > 0) {

                    curLogin.moveToFirst();

                    // Starting at the first row and calling moveToNext after each read, the loop
                    // runs getCount times, so each row is read exactly once and the cursor is
                    // never read past the last row.
                    for (int i = 0; i < curLogin.getCount(); i++) {
                        entity = new StatusDataModel();

                        entity.m_sys_cd = curLogin.getInt(0);
                        entity.m_name = curLogin.getString(1);
                        entity.is_module = curLogin.getInt(2);
                        entity.m_desc = curLogin.getString(3);
                        entity.m_color_cd = curLogin.getString(4);
                        entity.m_actv = curLogin.getInt(5);

                        entityList.add(entity);
                        curLogin.moveToNext();
                    }
                }

            }

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("m_status-SelectInstallEquipRecords() "
                            + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (curLogin != null) {
                curLogin.close();
            }
        }

        return entityList;
    }

    /**
     * Uses the same column mapping as SelectStatusMaster but keeps only rows whose is_module
     * equals 1. A status stored with is_module 0 or 2 is left out of the returned list.
     */
    public ArrayList<StatusDataModel> SelectStatusMasterForInstallation() {

        Cursor curLogin = null;
        String strQuery = "";
        StatusDataModel entity = null;
        ArrayList<StatusDataModel> entityList = new ArrayList<StatusDataModel>();
        try {

            strQuery =
                    "SELECT "
                            + "  m_sys_cd, m_name,is_module,m_desc,m_color_cd,m_actv  FROM "
                            + TABLE_NAME+ " where is_module=1";

            if (strQuery != null) {
                curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                        .getSQL(strQuery);

                if (curLogin != null && curLogin.getCount() > 0) {

                    curLogin.moveToFirst();

                    for (int i = 0; i < curLogin.getCount(); i++) {
                        entity = new StatusDataModel();

                        entity.m_sys_cd = curLogin.getInt(0);
                        entity.m_name = curLogin.getString(1);
                        entity.is_module = curLogin.getInt(2);
                        entity.m_desc = curLogin.getString(3);
                        entity.m_color_cd = curLogin.getString(4);
                        entity.m_actv = curLogin.getInt(5);

                        entityList.add(entity);
                        curLogin.moveToNext();
                    }
                }

            }

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("m_status-SelectInstallEquipRecords() "
                            + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (curLogin != null) {
                curLogin.close();
            }
        }

        return entityList;
    }

    /**
     * Returns how many m_status rows have this code. Since m_sys_cd is the primary key, the result
     * is 0 or 1. It is also 0 when the query throws, so a failure looks the same as a missing
     * record.
     */
    public int CheckRecordpresent_EquipMaster(int m_sys_cd) {
        Cursor curLogin = null;

        String stringQuery;
        int mCount = 0;
        try {
            // The int parameter is concatenated unquoted, so for code 12 the condition reads
            // m_sys_cd =12.
            stringQuery = "SELECT count(*) FROM " + TABLE_NAME + " where m_sys_cd =" + m_sys_cd;
            curLogin = DatabaseHelper
                    .getDatabaseHelperInstance(curContext).getSQL(stringQuery);

            if (curLogin != null) {
                curLogin.moveToFirst();

                // count(*) always returns exactly one row, so reading the first row without
                // checking getCount is enough.
                mCount = curLogin.getInt(0);

            }

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("m_status-CheckRecordpresent_EquipMaster() "
                            + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (curLogin != null) {
                curLogin.close();
            }
        }

        return mCount;

    }


    /**
     * Creates t_hul_ComplaintData if the existence check reports 0. InsertHulCompaintlist never
     * supplies m_sys_cd, so SQLite assigns it as the rowid. Rows are found by f_complaint_cd, and
     * server_sync records whether a row has been marked as sent.
     */
    public void CheckAndCreateTablesHulCompaintlist() {
        Cursor curLogin = null;
        try {
            curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .CheckTableExists(TABLE_NAME_HUL_COMPLAINTDATA);

            if (curLogin != null) {
                curLogin.moveToFirst();

                // Uses the same zero-means-absent test on the helper's cursor as
                // CheckAndCreateTables; CREATE TABLE IF NOT EXISTS also keeps a second run from
                // failing.
                if (curLogin.getInt(0) == 0) {
                    String strQuery = "Create Table if not exists " + TABLE_NAME_HUL_COMPLAINTDATA
                            + " (m_sys_cd integer PRIMARY KEY," +
                            "f_role_cd integer,f_usr_cd integer, " +
                            "f_ref_cd integer," +
                            "f_complaint_cd integer, " +
                            "f_ele_replacement_required integer, " +
                            "f_status integer," +
                            "m_remark integer," +
                            "server_sync integer);";
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(
                            strQuery);
                }
            }

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("m_status-CheckAndCreateTables() "
                            + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (curLogin != null) {
                curLogin.close();

            }
        }
    }


    /**
     * Counts complaint rows whose f_complaint_cd matches. That column has no uniqueness rule, so
     * the count can exceed 1 after repeated InsertHulCompaintlist calls for one complaint. Any
     * exception is swallowed without logging and the method returns 0, the same result as when no
     * row exists.
     */
    public int CheckRecordHulCompaintList(int complaint_id) {

        Cursor curLogin = null;

        String stringQuery;
        int mCount = 0;
        try {
            // complaint_id is an int concatenated unquoted, so the comparison is numeric against
            // the integer column.
            stringQuery = "SELECT count(*) FROM " + TABLE_NAME_HUL_COMPLAINTDATA + " where f_complaint_cd = " +complaint_id;
            curLogin = DatabaseHelper
                    .getDatabaseHelperInstance(curContext).getSQL(stringQuery);

            if (curLogin != null) {
                curLogin.moveToFirst();

                mCount = curLogin.getInt(0);

            }

        } catch (Exception ex) {

        } finally {
            if (curLogin != null) {
                curLogin.close();
            }
        }

        return mCount;

    }




    /**
     * Creates t_hul_Checklist, one row per chosen element, part and correction for a complaint.
     * Rows belong to a complaint only through the complaint_cd value; the table declares no
     * foreign key.
     */
    public void CheckAndCreateTablesChecklist() {
        Cursor curLogin = null;
        try {
            curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .CheckTableExists(TABLE_NAME_HUL_CHECKLIST);

            if (curLogin != null) {
                curLogin.moveToFirst();

                if (curLogin.getInt(0) == 0) {
                    // complaint_cd here holds the same value that t_hul_ComplaintData keeps in
                    // f_complaint_cd; DeleteChecklist and SelectChecklistData both filter on it.
                    String strQuery = "Create Table if not exists " + TABLE_NAME_HUL_CHECKLIST
                            + " (m_sys_cd integer PRIMARY KEY," +
                            " complaint_cd integer," +
                            "f_hul_element_cd integer, " +
                            "f_hul_part_cd integer," +
                            "f_correction_cd integer);";
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(
                            strQuery);
                }
            }

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("m_status-CheckAndCreateTables() "
                            + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (curLogin != null) {
                curLogin.close();

            }
        }
    }



    /**
     * Drops t_hul_Checklist, removing checklist rows for every complaint at once;
     * CheckAndCreateTablesChecklist has to run again before InsertChecklist can write.
     */
    public void DropTableChecklist() {
        Cursor curLogin = null;
        try {
            curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .DropTables(TABLE_NAME_HUL_CHECKLIST);

            curLogin.close();

        } catch (Exception ex) {
            staticUtilsMethods.LogIt("m_status_elements-DropTable() "
                    + staticUtilsMethods.getStackTrace(ex));
        }

    }

    /**
     * Drops TABLE_NAME_HUL_CHECKLIST, the same table as DropTableChecklist; t_hul_ComplaintData is
     * left in place by this call.
     */
    public void DropTableComplaintChecklist() {
        Cursor curLogin = null;
        try {
            curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .DropTables(TABLE_NAME_HUL_CHECKLIST);

            curLogin.close();

        } catch (Exception ex) {
            staticUtilsMethods.LogIt("m_status_elements-DropTable() "
                    + staticUtilsMethods.getStackTrace(ex));
        }

    }


    /**
     * Appends a complaint record with server_sync 0, so SelectHulComplaintData will return it. The
     * three String ids are parsed with Integer.parseInt: "3" becomes 3, while an empty or
     * non-numeric string throws NumberFormatException, which the catch logs, and no row is
     * written. The m_sys_cd argument is stored in the f_usr_cd column. A plain INSERT is used, so
     * two calls with one complaint_cd create two rows.
     */
    public void InsertHulCompaintlist(String f_role_cd, String m_sys_cd,String f_ref_cd,
                                      int complaint_cd, int fullReplacment, int status,String m_remark) {
        try {

            String stringQuery;
            // m_sys_cd is left out of the column list so SQLite picks the next rowid; the remark
            // is the only quoted value and goes through escapeSql.
            stringQuery = "INSERT INTO "
                    + TABLE_NAME_HUL_COMPLAINTDATA
                    + " (f_role_cd ,f_usr_cd ,f_ref_cd ,f_complaint_cd ,f_ele_replacement_required ,f_status ,m_remark ,server_sync  ) " +
                    " VALUES ("
                    + Integer.parseInt(f_role_cd) + ", " + Integer.parseInt(m_sys_cd) + ", " + Integer.parseInt(f_ref_cd) + ","
                    + complaint_cd + "," + fullReplacment + "," + status + ",'" + escapeSql(m_remark) +"',0)";

            staticUtilsMethods.SysOutPrint(stringQuery);

            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(stringQuery);

        } catch (Exception ex) {
            staticUtilsMethods.SysOutPrint(ex.getMessage());
            staticUtilsMethods
                    .LogIt("m_status-InsertInstallReportList() "
                            + staticUtilsMethods.getStackTrace(ex));
        }
    }



    /**
     * Rewrites every row whose f_complaint_cd equals complaint_cd with the new ids, replacement
     * flag, status and remark. It also resets server_sync to 0, so SelectHulComplaintData returns
     * the row again for sending. f_complaint_cd itself is never changed. When no row matches,
     * nothing is updated and no error is raised.
     */
    public void UpdateHulCompaintlist(String f_role_cd, String m_sys_cd, String f_ref_cd, int complaint_cd,
                                      int fullReplacment, int status, String m_remark) {
        try {
            // The String ids are parsed here too, so a non-numeric value throws before any SQL
            // runs and the stored row keeps its old values.
            String sqlQuery = "UPDATE " + TABLE_NAME_HUL_COMPLAINTDATA + " SET " +
                    "f_role_cd =" + Integer.parseInt(f_role_cd) + "," +
                    "f_usr_cd =" + Integer.parseInt(m_sys_cd) + "," +
                    "f_ref_cd =" + Integer.parseInt(f_ref_cd) + "," +
                    "f_ele_replacement_required =" + fullReplacment + "," +
                    "f_status =" + status + "," +
                    "m_remark ='" + escapeSql(m_remark) + "',"+
                    "server_sync = 0 " +
                    "where f_complaint_cd = " + complaint_cd;


            // The UPDATE is issued through getSQL, the same helper call the select methods use,
            // rather than executeSQL.
            DatabaseHelper
                    .getDatabaseHelperInstance(curContext).getSQL(
                    sqlQuery);


        } catch (Exception e) {
            // Failures here are printed to the stack trace instead of going through
            // staticUtilsMethods.LogIt as most other methods do.
            e.printStackTrace();
        }
    }


    /**
     * Marks every row for this complaint as sent by setting server_sync to 1. This removes them
     * from SelectHulComplaintData until an insert or update resets the flag. Because the method is
     * static, it can only reach the database through the static curContext, so some
     * StatusMaster_DBMethods must have been constructed first.
     */
    public static void UpdateHUL_Server_Sync(int Complaintid) {

        try {

            // The filter is on f_complaint_cd, not on the rowid, so all duplicate rows for one
            // complaint are marked together.
            String sqlQuery = "UPDATE " + TABLE_NAME_HUL_COMPLAINTDATA
                    + " SET server_sync= 1 where f_complaint_cd = " + Complaintid;

            DatabaseHelper
                    .getDatabaseHelperInstance(curContext).getSQL(
                    sqlQuery);

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("NotificationDBMethods-UpdateRecords() "
                            + staticUtilsMethods.getStackTrace(ex));
        }
    }




    /**
     * Appends one checklist row for a complaint, with all four ints placed unquoted. A plain
     * INSERT is used, so storing the same combination twice keeps both rows; SelectChecklistData
     * collapses them with DISTINCT.
     */
    public void InsertChecklist(int complaint_cd, int f_hul_element_cd, int hul_part_cd, int f_correction_cd) {


        try {

            String stringQuery;
            stringQuery = "INSERT INTO "
                    + TABLE_NAME_HUL_CHECKLIST
                    + " (complaint_cd ,f_hul_element_cd ,f_hul_part_cd ,f_correction_cd ) " +
                    " VALUES ("
                   + complaint_cd + "," + f_hul_element_cd + "," + hul_part_cd + "," + f_correction_cd + ")";

            staticUtilsMethods.SysOutPrint(stringQuery);

            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(stringQuery);

        } catch (Exception ex) {
            staticUtilsMethods.SysOutPrint(ex.getMessage());
            staticUtilsMethods
                    .LogIt("m_status-InsertInstallReportList() "
                            + staticUtilsMethods.getStackTrace(ex));
        }

    }


    /**
     * Removes every checklist row with this complaint_cd and leaves other complaints' rows
     * untouched. Any exception is printed, not logged.
     */
    public void DeleteChecklist(int complaint_cd) {

        try{

            // With an unmatched complaint_cd the DELETE affects no rows and raises nothing.
            String sqlQuery1 = "delete from "+TABLE_NAME_HUL_CHECKLIST
                    + "  where complaint_cd = "+complaint_cd;
            DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .getSQL(sqlQuery1);

        }catch(Exception ee){ee.printStackTrace();}


    }

    /**
     * Deletes rows from m_HUL_images, a table that no method in this class creates, whose inst_id
     * matches the complaint code. Any exception, including one raised because that table is
     * absent, is printed and ignored.
     */
    public void DeleteHULImage(int complaint_cd) {

        try{

            // The int is wrapped in quotes, so complaint 42 produces inst_id = '42', a text
            // comparison.
            String sqlQuery1 = "delete from m_HUL_images where inst_id = '"+complaint_cd+"'";
            DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .getSQL(sqlQuery1);

        }catch(Exception ee){ee.printStackTrace();}


    }



    /**
     * Collects complaint rows not yet marked sent (server_sync 0) as hulComplaintRequestData
     * objects. m_sys_cd and server_sync are not selected, so each object carries only the seven
     * values read below. An empty result or a failure gives an empty list.
     */
    public ArrayList<hulComplaintRequestData> SelectHulComplaintData() {

        Cursor curLogin = null;
        String strQuery = "";
        hulComplaintRequestData entity = null;
        ArrayList<hulComplaintRequestData> entityList = new ArrayList<hulComplaintRequestData>();
        try {

            // The column order of this SELECT fixes the cursor indexes 0 to 6 used in the loop.
            strQuery =
                    "SELECT "
                            + "f_role_cd,f_usr_cd,f_ref_cd, f_complaint_cd,f_ele_replacement_required," +
                            "f_status ,m_remark " +
                            " FROM "
                            + TABLE_NAME_HUL_COMPLAINTDATA + " where  server_sync = 0";

            if (strQuery != null) {
                curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                        .getSQL(strQuery);

                if (curLogin != null && curLogin.getCount() > 0) {

                    curLogin.moveToFirst();

                    for (int i = 0; i < curLogin.getCount(); i++) {
                        entity = new hulComplaintRequestData();

                        entity.f_role_cd = curLogin.getInt(0);
                        entity.f_usr_cd = curLogin.getInt(1);
                        entity.f_ref_cd = curLogin.getInt(2);
                        entity.f_complaint_cd = curLogin.getInt(3);
                        entity.f_ele_replacement_required = curLogin.getInt(4);
                        entity.f_status = curLogin.getInt(5);
                        // m_remark is declared integer but is written as quoted text; SQLite keeps
                        // non-numeric text as text under integer affinity, and getString returns
                        // it either way.
                        entity.m_remark = curLogin.getString(6);


                        entityList.add(entity);
                        curLogin.moveToNext();
                    }
                }

            }

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("m_status-SelectInstallEquipRecords() "
                            + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (curLogin != null) {
                curLogin.close();
            }
        }

        return entityList;
    }


    /**
     * Returns the distinct part, element and correction combinations recorded for one complaint.
     * Duplicates from repeated InsertChecklist calls appear once: rows (7,2,4), (7,2,4) and
     * (8,2,4) in part, element, correction order give two entities. No match or a failure gives an
     * empty list.
     */
    public ArrayList<hulCheckApiSendlistData> SelectChecklistData(int f_complaint_cd) {

        Cursor curLogin = null;
        String strQuery = "";
        hulCheckApiSendlistData entity = null;
        ArrayList<hulCheckApiSendlistData> entityList = new ArrayList<hulCheckApiSendlistData>();
        try {
            // The SELECT lists part first and element second, the reverse of the table's column
            // order, and the getInt indexes below follow this SELECT, not the CREATE.
            strQuery = "SELECT distinct f_hul_part_cd,f_hul_element_cd,f_correction_cd " +
                            " FROM "
                            + TABLE_NAME_HUL_CHECKLIST + " where complaint_cd = " +f_complaint_cd;

            if (strQuery != null) {
                curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                        .getSQL(strQuery);

                if (curLogin != null && curLogin.getCount() > 0) {

                    curLogin.moveToFirst();

                    for (int i = 0; i < curLogin.getCount(); i++) {
                        entity = new hulCheckApiSendlistData();

                        entity.f_hul_part_cd = curLogin.getInt(0);
                        entity.f_hul_element_cd = curLogin.getInt(1);
                        entity.f_correction_cd = curLogin.getInt(2);

                        entityList.add(entity);
                        curLogin.moveToNext();
                    }
                }

            }

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("m_status-SelectInstallEquipRecords() "
                            + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (curLogin != null) {
                curLogin.close();
            }
        }

        return entityList;
    }



    //Region Part Master
    public void CheckAndCreateTablesPart() {
        Cursor curLogin = null;
        try {
            curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .CheckTableExists(TABLE_NAME_PART);

            if (curLogin != null) {
                curLogin.moveToFirst();

                if (curLogin.getInt(0) == 0) {
                    // m_Parts declares no primary key or unique column. Parts are grouped only by
                    // the f_hul_element_cd value that SelectPartListData filters on.
                    String strQuery = "Create Table if not exists " + TABLE_NAME_PART
                            + " (hul_part_cd integer,f_hul_element_cd integer, " +
                            "m_sr_no text,"+
                            "hul_part_name text,"+
                            "element_name text," +
                            "m_actv integer," +
                            "m_stamp_add text," +
                            "m_stamp_upd text," +
                            "f_usr_add integer," +
                            "f_usr_upd integer);";
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(
                            strQuery);
                }
            }

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("m_status-CheckAndCreateTables() "
                            + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (curLogin != null) {
                curLogin.close();

            }
        }
    }
    /**
     * With no primary key or unique constraint on m_Parts, INSERT OR REPLACE finds no conflict to
     * resolve, so every call adds a row; inserting the same part twice leaves two rows. A null
     * entity is ignored.
     */
    public void InsertPartData(PartMasterStatusDataModel entity) {
        try {

            if (entity != null) {
                String stringQuery;
                // Ids and m_actv go in unquoted; the serial number, names and both timestamps are
                // quoted text after escapeSql, so a null timestamp is stored as 'null'.
                stringQuery = "INSERT OR REPLACE INTO "
                        + TABLE_NAME_PART
                        + " ( hul_part_cd,f_hul_element_cd , m_sr_no ,hul_part_name ,element_name ,m_actv ,m_stamp_add ,m_stamp_upd ,f_usr_add ,f_usr_upd ) " +
                        " VALUES ("
                        + entity.hul_part_cd + "," + entity.f_hul_element_cd + ", '" + escapeSql(entity.m_sr_no) + "', "
                        + "'" + escapeSql(entity.hul_part_name) + "',"
                        + "'" + escapeSql(entity.element_name) + "',"
                        + entity.m_actv + ","
                        + "'" + escapeSql(entity.m_stamp_add) + "',"
                        + "'" + escapeSql(entity.m_stamp_upd) + "',"
                        + entity.f_usr_add + ","
                        + entity.f_usr_upd + ")";

                staticUtilsMethods.SysOutPrint(stringQuery);

                DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(stringQuery);
            }
        } catch (Exception ex) {
            staticUtilsMethods.SysOutPrint(ex.getMessage());
            staticUtilsMethods
                    .LogIt("m_status-InsertInstallReportList() "
                            + staticUtilsMethods.getStackTrace(ex));
        }
    }
    /**
     * Returns the parts whose f_hul_element_cd matches, reading only the first five columns.
     * m_actv, the timestamps and the user ids are left as the new PartMasterStatusDataModel has
     * them. m_actv is not used as a filter, so inactive parts are included.
     */
    public ArrayList<PartMasterStatusDataModel> SelectPartListData(int f_hul_element_cd) {

        Cursor curLogin = null;
        String strQuery = "";
        PartMasterStatusDataModel entity = null;
        ArrayList<PartMasterStatusDataModel> entityList = new ArrayList<PartMasterStatusDataModel>();
        try {
            // The element code is concatenated unquoted, so a code of 5 gives f_hul_element_cd =
            // 5; a code with no parts yields an empty list.
            strQuery = "SELECT hul_part_cd,f_hul_element_cd,m_sr_no ," +
                    "hul_part_name ,element_name" +
                    " FROM "
                    + TABLE_NAME_PART + " where  f_hul_element_cd = " + f_hul_element_cd;

            if (strQuery != null) {
                curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                        .getSQL(strQuery);

                if (curLogin != null && curLogin.getCount() > 0) {

                    curLogin.moveToFirst();

                    for (int i = 0; i < curLogin.getCount(); i++) {
                        entity = new PartMasterStatusDataModel();

                        entity.hul_part_cd = curLogin.getInt(0);
                        entity.f_hul_element_cd = curLogin.getInt(1);
                        entity.m_sr_no = curLogin.getString(2);
                        entity.hul_part_name = curLogin.getString(3);
                        entity.element_name = curLogin.getString(4);

                        entityList.add(entity);
                        curLogin.moveToNext();
                    }
                }

            }

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("m_status-SelectInstallEquipRecords() "
                            + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (curLogin != null) {
                curLogin.close();
            }
        }

        return entityList;
    }

    /**
     * Drops m_Parts; afterwards InsertPartData and SelectPartListData fail until
     * CheckAndCreateTablesPart recreates the table, and those methods catch and log the failures.
     */
    public void DropTablePart() {
        Cursor curLogin = null;
        try {
            curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .DropTables(TABLE_NAME_PART);

            curLogin.close();

        } catch (Exception ex) {
            staticUtilsMethods.LogIt("m_status_elements-DropTable() "
                    + staticUtilsMethods.getStackTrace(ex));
        }

    }
    //End Region


    //Region Correction Master
    public void CheckAndCreateTablesCorrection() {
        Cursor curLogin = null;
        try {
            curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .CheckTableExists(TABLE_NAME_CORRECTION);

            if (curLogin != null) {
                curLogin.moveToFirst();

                if (curLogin.getInt(0) == 0) {
                    // m_Correction keys rows by m_sys_cd, so InsertCorrectionData replaces a
                    // correction that has the same code instead of adding a second one.
                    String strQuery = "Create Table if not exists " + TABLE_NAME_CORRECTION
                            + " (m_sys_cd integer PRIMARY KEY, " +
                            "m_name text,"+
                            "m_desc text,"+
                            "m_actv integer," +
                            "m_rstat integer," +
                            "m_stamp_add text," +
                            "m_stamp_upd text," +
                            "f_usr_add integer," +
                            "f_usr_upd integer);";
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(
                            strQuery);
                }
            }

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("m_status-CheckAndCreateTables() "
                            + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (curLogin != null) {
                curLogin.close();

            }
        }
    }

    /**
     * Writes one correction; a null entity is ignored. m_actv and m_rstat are stored unquoted as
     * integers, while the name, description and timestamps are quoted text. A row with an existing
     * m_sys_cd is replaced whole, so fields left unset on the entity overwrite the stored values
     * too.
     */
    public void InsertCorrectionData(CorrectionMasterStatusDataModel entity) {
        try {

            if (entity != null) {
                String stringQuery;
                stringQuery = "INSERT OR REPLACE INTO "
                        + TABLE_NAME_CORRECTION
                        + " ( m_sys_cd , m_name ,m_desc ,m_actv ,m_rstat ,m_stamp_add ,m_stamp_upd ,f_usr_add ,f_usr_upd ) " +
                        " VALUES ("
                        + entity.m_sys_cd + ", '" + escapeSql(entity.m_name) + "', '" + escapeSql(entity.m_desc) + "',"
                        + entity.m_actv + ","
                        + entity.m_rstat + ", "
                        + "'" + escapeSql(entity.m_stamp_add) + "',"
                        + "'" + escapeSql(entity.m_stamp_upd) + "',"
                        + entity.f_usr_add + ","
                        + entity.f_usr_upd + ")";

                staticUtilsMethods.SysOutPrint(stringQuery);

                DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(stringQuery);
            }
        } catch (Exception ex) {
            staticUtilsMethods.SysOutPrint(ex.getMessage());
            staticUtilsMethods
                    .LogIt("m_status-InsertInstallReportList() "
                            + staticUtilsMethods.getStackTrace(ex));
        }
    }


    /**
     * Drops m_Correction; CheckAndCreateTablesCorrection must run before InsertCorrectionData can
     * write again.
     */
    public void DropTableCorrection() {
        Cursor curLogin = null;
        try {
            curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .DropTables(TABLE_NAME_CORRECTION);

            curLogin.close();

        } catch (Exception ex) {
            staticUtilsMethods.LogIt("m_status_correction-DropTable() "
                    + staticUtilsMethods.getStackTrace(ex));
        }

    }

    //End Region


    //Region Element Master
    public void CheckAndCreateTablesElements() {
        Cursor curLogin = null;
        try {
            curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .CheckTableExists(TABLE_NAME_ELEMENT);

            if (curLogin != null) {
                curLogin.moveToFirst();

                if (curLogin.getInt(0) == 0) {
                    // Same columns as m_Correction. The m_sys_cd primary key lets
                    // InsertElementData overwrite an element with the same code.
                    String strQuery = "Create Table if not exists " + TABLE_NAME_ELEMENT
                            + " (m_sys_cd integer PRIMARY KEY, " +
                            "m_name text,"+
                            "m_desc text,"+
                            "m_actv integer," +
                            "m_rstat integer," +
                            "m_stamp_add text," +
                            "m_stamp_upd text," +
                            "f_usr_add integer," +
                            "f_usr_upd integer);";
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(
                            strQuery);
                }
            }

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("m_status-CheckAndCreateTables() "
                            + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (curLogin != null) {
                curLogin.close();

            }
        }
    }

    /**
     * Follows InsertCorrectionData for m_Elements: an existing m_sys_cd is replaced, a new one
     * appended, and a null String field is stored as the text null through escapeSql.
     */
    public void InsertElementData(ElementMasterStatusDataModel entity) {
        try {

            if (entity != null) {
                String stringQuery;
                stringQuery = "INSERT OR REPLACE INTO "
                        + TABLE_NAME_ELEMENT
                        + " ( m_sys_cd , m_name ,m_desc ,m_actv ,m_rstat ,m_stamp_add ,m_stamp_upd ,f_usr_add ,f_usr_upd ) " +
                        " VALUES ("
                        + entity.m_sys_cd + ", '" + escapeSql(entity.m_name) + "', '" + escapeSql(entity.m_desc) + "',"
                        + entity.m_actv + ","
                        + entity.m_rstat + ", "
                        + "'" + escapeSql(entity.m_stamp_add) + "',"
                        + "'" + escapeSql(entity.m_stamp_upd) + "',"
                        + entity.f_usr_add + ","
                        + entity.f_usr_upd + ")";

                staticUtilsMethods.SysOutPrint(stringQuery);

                DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(stringQuery);
            }
        } catch (Exception ex) {
            staticUtilsMethods.SysOutPrint(ex.getMessage());
            staticUtilsMethods
                    .LogIt("m_status-InsertInstallReportList() "
                            + staticUtilsMethods.getStackTrace(ex));
        }
    }


    /**
     * Drops m_Elements; the parts in m_Parts that refer to elements by f_hul_element_cd are not
     * touched.
     */
    public void DropTableElements() {
        Cursor curLogin = null;
        try {
            curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .DropTables(TABLE_NAME_ELEMENT);

            curLogin.close();

        } catch (Exception ex) {
            staticUtilsMethods.LogIt("m_status_elements-DropTable() "
                    + staticUtilsMethods.getStackTrace(ex));
        }

    }
    //End Region

    
    //Region Recee
    public void CheckAndCreateTablesRecee() {
        Cursor curLogin = null;
        try {
            curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .CheckTableExists(TABLE_NAME_RECEE);

            if (curLogin != null) {
                curLogin.moveToFirst();

                if (curLogin.getInt(0) == 0) {
                    // Same layout as m_status plus is_recee_tag, which
                    // SelectReceeStatusMasterForInstallation filters on.
                    String strQuery = "Create Table if not exists " + TABLE_NAME_RECEE
                            + " (m_sys_cd integer PRIMARY KEY, m_name text,is_module integer,m_desc text,m_color_cd text,m_actv integer,is_recee_tag integer);";
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(
                            strQuery);
                }
            }

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("m_status-CheckAndCreateTables() "
                            + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (curLogin != null) {
                curLogin.close();

            }
        }
    }

    /**
     * Writes one recee status keyed by m_sys_cd, replacing any row with the same code; a null
     * entity is ignored and is_recee_tag is stored unquoted.
     */
    public void InsertReceeStatus(ReceeStatusDataModel entity) {
        try {

            if (entity != null) {
                String stringQuery;
                stringQuery = "INSERT OR REPLACE INTO "
                        + TABLE_NAME_RECEE
                        + " ( m_sys_cd, m_name,is_module,m_desc,m_color_cd,m_actv,is_recee_tag ) " +
                        " VALUES ("
                        + entity.m_sys_cd + ", '" + escapeSql(entity.m_name) + "', "
                        + entity.is_module + ",'" + escapeSql(entity.m_desc) + "', '" + escapeSql(entity.m_color_cd) + "',"
                        + entity.m_actv + "," +entity.is_recee_tag+")";

                staticUtilsMethods.SysOutPrint(stringQuery);

                DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(stringQuery);
            }
        } catch (Exception ex) {
            staticUtilsMethods.SysOutPrint(ex.getMessage());
            staticUtilsMethods
                    .LogIt("m_status-InsertInstallReportList() "
                            + staticUtilsMethods.getStackTrace(ex));
        }
    }

    /**
     * Returns recee statuses with is_recee_tag equal to 1, reading all seven columns by position.
     * Unlike SelectStatusMasterForInstallation it does not filter on is_module.
     */
    public ArrayList<ReceeStatusDataModel> SelectReceeStatusMasterForInstallation() {

        Cursor curLogin = null;
        String strQuery = "";
        ReceeStatusDataModel entity = null;
        ArrayList<ReceeStatusDataModel> entityList = new ArrayList<ReceeStatusDataModel>();
        try {

            // Only the tag is tested, so a row with is_recee_tag 1 and m_actv 0 is still returned.
            strQuery =
                    "SELECT "
                            + "  m_sys_cd, m_name,is_module,m_desc,m_color_cd,m_actv,is_recee_tag  FROM "
                            + TABLE_NAME_RECEE + " where is_recee_tag = 1";

            if (strQuery != null) {
                curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                        .getSQL(strQuery);

                if (curLogin != null && curLogin.getCount() > 0) {

                    curLogin.moveToFirst();

                    for (int i = 0; i < curLogin.getCount(); i++) {
                        entity = new ReceeStatusDataModel();

                        entity.m_sys_cd = curLogin.getInt(0);
                        entity.m_name = curLogin.getString(1);
                        entity.is_module = curLogin.getInt(2);
                        entity.m_desc = curLogin.getString(3);
                        entity.m_color_cd = curLogin.getString(4);
                        entity.m_actv = curLogin.getInt(5);
                        entity.is_recee_tag = curLogin.getInt(6);

                        entityList.add(entity);
                        curLogin.moveToNext();
                    }
                }

            }

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("m_status-SelectInstallEquipRecords() "
                            + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (curLogin != null) {
                curLogin.close();
            }
        }

        return entityList;
    }


    /**
     * Drops m_status_recee; m_status is a separate table and is not touched.
     */
    public void DropTableRecee() {
        Cursor curLogin = null;
        try {
            curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .DropTables(TABLE_NAME_RECEE);

            curLogin.close();

        } catch (Exception ex) {
            staticUtilsMethods.LogIt("m_status_recee-DropTable() "
                    + staticUtilsMethods.getStackTrace(ex));
        }

    }
    //End Region


    //Region Notification
    public void CheckAndCreateTablesNotification() {
        Cursor curLogin = null;
        try {
            curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .CheckTableExists(TABLE_NAME_NOTI);

            if (curLogin != null) {
                curLogin.moveToFirst();

                if (curLogin.getInt(0) == 0) {
                    // m_Noti_Time stores name/value settings keyed by m_sys_cd. m_value is text,
                    // so a number held there comes back from SelectNotificationMaster as a string.
                    String strQuery = "Create Table if not exists " + TABLE_NAME_NOTI
                            + " (m_sys_cd integer PRIMARY KEY," +
                            " m_name text," +
                            "m_value text,"+
                            "m_desc text,"+
                            "m_actv integer);";
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(
                            strQuery);
                }
            }

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("m_status-CheckAndCreateTables() "
                            + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (curLogin != null) {
                curLogin.close();

            }
        }
    }

    /**
     * Writes one notification setting, replacing a row with the same m_sys_cd. The name, value and
     * description are quoted text after escapeSql; a null entity is ignored.
     */
    public void InsertNotification(NotificationDataModel entity) {
        try {

            if (entity != null) {
                String stringQuery;
                stringQuery = "INSERT OR REPLACE INTO "
                        + TABLE_NAME_NOTI
                        + " ( m_sys_cd,m_name ,m_value,m_desc,m_actv) " +
                        " VALUES ("
                        + entity.m_sys_cd + ", '" + escapeSql(entity.m_name) + "', '" + escapeSql(entity.m_value) + "','"
                        + escapeSql(entity.m_desc) + "', "
                        + entity.m_actv + ")";

                staticUtilsMethods.SysOutPrint("" + stringQuery);

                DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(stringQuery);
            }
        } catch (Exception ex) {
            staticUtilsMethods.SysOutPrint(ex.getMessage());
            staticUtilsMethods
                    .LogIt("m_Noti_Time-InsertInstallReportList() "
                            + staticUtilsMethods.getStackTrace(ex));
        }
    }

    /**
     * Returns every notification setting with only m_sys_cd, m_name, m_value and m_actv filled.
     * m_desc is stored but not read back, so it stays as NotificationDataModel starts it. An empty
     * table gives an empty list.
     */
    public ArrayList<NotificationDataModel> SelectNotificationMaster() {

        Cursor curLogin = null;
        String strQuery = "";
        NotificationDataModel entity = null;
        ArrayList<NotificationDataModel> entityList = new ArrayList<NotificationDataModel>();
        try {

            // The four columns selected here map to cursor indexes 0 to 3 in the loop below.
            strQuery =
                    "SELECT "
                            + "  m_sys_cd, m_name,m_value,m_actv " +
                            " FROM "
                            + TABLE_NAME_NOTI;

            if (strQuery != null) {
                curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                        .getSQL(strQuery);

                if (curLogin != null && curLogin.getCount() > 0) {

                    curLogin.moveToFirst();

                    for (int i = 0; i < curLogin.getCount(); i++) {
                        entity = new NotificationDataModel();

                        entity.m_sys_cd = curLogin.getInt(0);
                        entity.m_name = curLogin.getString(1);
                        entity.m_value = curLogin.getString(2);
                        entity.m_actv = curLogin.getInt(3);

                        entityList.add(entity);
                        curLogin.moveToNext();
                    }
                }

            }

        } catch (Exception ex) {
            staticUtilsMethods
                    .LogIt("m_status-SelectInstallEquipRecords() "
                            + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (curLogin != null) {
                curLogin.close();
            }
        }

        return entityList;
    }


    /**
     * Drops m_Noti_Time; InsertNotification fails until CheckAndCreateTablesNotification recreates
     * the table.
     */
    public void DropTableNotification() {
        Cursor curLogin = null;
        try {
            curLogin = DatabaseHelper.getDatabaseHelperInstance(curContext)
                    .DropTables(TABLE_NAME_NOTI);

            curLogin.close();

        } catch (Exception ex) {
            staticUtilsMethods.LogIt("m_Noti_Time-DropTable() "
                    + staticUtilsMethods.getStackTrace(ex));
        }

    }
    //End Region
}
