/*
 * Keeps a local SQLite table of remarks keyed by m_sys_cd, each tied to a status id and carrying
 * an active flag, a description and add/update stamps and users. Instances share one static
 * context through which every call reaches the DatabaseHelper singleton, so the constructor must
 * run first, and the table must exist through CheckAndCreateTables before any insert or read.
 * Inserts replace rows with the same key, and reads turn cursor rows into RemarkDataModel lists
 * filtered by active flag and status. TruncateTable empties the table and DropTable removes it,
 * and every database method logs its exceptions instead of throwing them.
 */
package obrator.com.starexpress.model.sql;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.model.RemarkDataModel;
import obrator.com.starexpress.util.staticUtilsMethods;

/**
 * @desc Remark Master list.
 * <br/>
 *
 */
public class RemarkMaster_DBMethods {

    public static String TABLE_NAME = "m_remark";
    /**
     * Static and shared by all instances, so the most recent constructor call decides which
     * context every instance uses.
     */
    static  Context curContext =null;
    Cursor curLogin = null;





    public RemarkMaster_DBMethods(Context context) {
        curContext = context;
    }

    /**
     * Creates the remark table only when the existence check's first column reads zero. The
     * check's cursor is closed in finally whether or not creation ran.
     */
    public void CheckAndCreateTables()
    {
        Cursor cur = null;
        try
        {
            cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(TABLE_NAME);
            if(cur != null)
            {
                cur.moveToFirst();
                if(cur.getInt(0)==0) {

                        // m_sys_cd is the primary key, which lets the INSERT OR REPLACE below
                        // overwrite an existing remark instead of adding a second row with the
                        // same code.
                        DatabaseHelper.getDatabaseHelperInstance(curContext)
                                .executeSQL("Create Table if not exists "
                                        + TABLE_NAME + "" +
                                        " (m_sys_cd integer PRIMARY KEY, " +
                                        "m_remark text," +
                                        "f_status_id integer," +
                                        "m_desc text," +
                                        "m_actv integer," +
                                        "m_rstat integer," +
                                        "m_stamp_add text," +
                                        "m_stamp_upd text," +
                                        "f_usr_add integer," +
                                        "f_usr_upd integer);");

                }
            }
        }
        catch (Exception e)
        {
            staticUtilsMethods.LogIt("m_status-CheckAndCreateTables() " + staticUtilsMethods.getStackTrace(e));
        }
        finally
        {
            if (cur!=null)
                cur.close();
        }
    }




    /**
     * Upserts one remark: a row whose m_sys_cd already exists is replaced by the new values, and a
     * null model is skipped without a message. String.valueOf turns any null text field into the
     * word null, so a null m_desc is stored as that text, not as SQL NULL.
     */
    public void InsertClientMasterList(RemarkDataModel entities){
        RemarkDataModel entity = entities;
        if (entity != null ){
            try {
                // single quotes in text values are doubled so they stay inside the SQL literals
                String strQuery = "INSERT OR REPLACE INTO " + TABLE_NAME
                        + " (" +
                        " m_sys_cd," +
                        " m_remark," +
                        "f_status_id," +
                        "m_desc," +
                        "m_actv," +
                        "m_rstat," +
                        "m_stamp_add," +
                        "m_stamp_upd," +
                        "f_usr_add," +
                        "f_usr_upd ) " +
                        " VALUES (" +
                        entity.m_sys_cd +
                        ", '" + String.valueOf(entity.m_remark).replace("'", "''") +
                        "', " + entity.f_status_id +
                        ",'" + String.valueOf(entity.m_desc).replace("'", "''") +
                        "', " + entity.m_actv +
                        "," + entity.m_rstat +
                        ", '" + String.valueOf(entity.m_stamp_add).replace("'", "''") +
                        "','" + String.valueOf(entity.m_stamp_upd).replace("'", "''") +
                        "'," + entity.f_usr_add +
                        "," + entity.f_usr_upd +
                        ")";
                // Before it runs, the statement text goes both to the Android log under the
                // queryinsert tag and to SysOutPrint.
                Log.i("queryinsert",strQuery);
                staticUtilsMethods.SysOutPrint(strQuery);
                DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);

            } catch (Exception e) {
                staticUtilsMethods.SysOutPrint(e.getMessage());
                staticUtilsMethods.LogIt("m_status-InsertInstallReportList() " + staticUtilsMethods.getStackTrace(e));
            }
        }
    }


    /**
     * The cursor returned by DropTables is closed at once. A null return throws on close and is
     * only logged, so callers get no signal about whether the table was dropped.
     */
    public void DropTable() {
        Cursor cur;
        try {
            cur = DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(TABLE_NAME);
            cur.close();
        } catch (Exception e)
        {
            staticUtilsMethods.LogIt("m_status-DropTable() " + staticUtilsMethods.getStackTrace(e));
        }
    }


    /**
     * Keeps the table's structure, so inserts can follow straight away. After DropTable,
     * CheckAndCreateTables would have to run again first.
     */
    public void TruncateTable() {
        try {
            // SQLite has no TRUNCATE; an unfiltered DELETE empties the table
            String strQuery = "DELETE FROM " + TABLE_NAME;
            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
        } catch (Exception e)
        {
            staticUtilsMethods.LogIt("InstallationEquipmentMasterDBMethods-TruncateTable() " + staticUtilsMethods.getStackTrace(e));
        }
    }







    /**
     * Returns every remark, active or not, but fills only m_sys_cd and m_remark in each model even
     * though five columns are selected. The other fields keep whatever the model starts with.
     */
    public ArrayList<RemarkDataModel> RemarkStatusMaster()
    {
        Cursor cur = null;
        ArrayList<RemarkDataModel> entityList = new ArrayList<RemarkDataModel>();
        String strQuery ="";
        try
        {
            strQuery = "SELECT   m_sys_cd, m_remark,f_status_id,m_desc,m_actv " +
                    " FROM " + TABLE_NAME ;

            if (strQuery != null)
            {
                cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                // A null or empty cursor gives back an empty list, never null.
                if (cur != null && cur.getCount() > 0){

                    cur.moveToFirst();
                    for (int i = 0; i < cur.getCount(); i++)
                    {
                        RemarkDataModel entity = new RemarkDataModel();

                        entity.m_sys_cd = cur.getInt(0);
                        entity.m_remark = cur.getString(1);

                        entityList.add(entity);
                        cur.moveToNext();
                    }
                }
            }
        }
        catch (Exception e)
        {
            staticUtilsMethods.LogIt("m_status-SelectInstallEquipRecords() " + staticUtilsMethods.getStackTrace(e));
        }
        finally
        {
            if (cur!=null)
                cur.close();
        }
        return entityList;
    }


    /**
     * Returns the active remarks for one status id and copies all five selected columns into each
     * model. For example, statusId 3 builds the clause m_actv=1 AND f_status_id =3.
     */
    public ArrayList<RemarkDataModel> SelectRemarkMasterForInstallation(int statusId)
    {
        Cursor cur = null;
        ArrayList<RemarkDataModel> entityList = new ArrayList<RemarkDataModel>();
        String strQuery ="";
        try
        {

            strQuery = "SELECT   m_sys_cd,m_remark,f_status_id,m_desc,m_actv " +
                    " FROM " + TABLE_NAME +
                    " where m_actv=1 AND f_status_id ="+statusId;

            if (strQuery != null)
            {
                cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if (cur != null && cur.getCount() > 0){

                    cur.moveToFirst();
                    // The loop reads getCount rows starting from the first. A failure part way
                    // leaves the rows read so far in the returned list.
                    for (int i = 0; i < cur.getCount(); i++)
                    {
                        RemarkDataModel entity = new RemarkDataModel();

                        entity.m_sys_cd = cur.getInt(0);
                        entity.m_remark = cur.getString(1);
                        entity.f_status_id = cur.getInt(2);
                        entity.m_desc = cur.getString(3);
                        entity.m_actv = cur.getInt(4);



                        entityList.add(entity);
                        cur.moveToNext();
                    }
                }
            }
        }
        catch (Exception e)
        {
            staticUtilsMethods.LogIt("m_status-SelectInstallEquipRecords() " + staticUtilsMethods.getStackTrace(e));
        }
        finally
        {
            if (cur!=null)
                cur.close();
        }
        return entityList;
    }




    /**
     * Like SelectRemarkMasterForInstallation but without the status filter, so active remarks of
     * every status come back together in one list.
     */
    public ArrayList<RemarkDataModel> SelectRemarkMasterAllForInstallation()
    {
        Cursor cur = null;
        ArrayList<RemarkDataModel> entityList = new ArrayList<RemarkDataModel>();
        String strQuery ="";
        try
        {

            strQuery = "SELECT   m_sys_cd,m_remark,f_status_id,m_desc,m_actv " +
                    " FROM " + TABLE_NAME +
                    " where m_actv=1";

            if (strQuery != null)
            {
                cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if (cur != null && cur.getCount() > 0){

                    cur.moveToFirst();
                    for (int i = 0; i < cur.getCount(); i++)
                    {
                        RemarkDataModel entity = new RemarkDataModel();

                        entity.m_sys_cd = cur.getInt(0);
                        entity.m_remark = cur.getString(1);
                        entity.f_status_id = cur.getInt(2);
                        entity.m_desc = cur.getString(3);
                        entity.m_actv = cur.getInt(4);



                        entityList.add(entity);
                        cur.moveToNext();
                    }
                }
            }
        }
        catch (Exception e)
        {
            staticUtilsMethods.LogIt("m_status-SelectInstallEquipRecords() " + staticUtilsMethods.getStackTrace(e));
        }
        finally
        {
            if (cur!=null)
                cur.close();
        }
        return entityList;
    }



    /**
     * Counts rows with the given key, and because m_sys_cd is the primary key the answer is 0 or
     * 1. A null cursor or any exception also yields 0, which reads the same as an absent record.
     */
    public int CheckRecordpresent_EquipMaster(int m_sys_cd)
    {
        Cursor cur = null;
        try
        {
            String strQuery = "SELECT count(*) FROM " + TABLE_NAME + " where m_sys_cd =" + m_sys_cd;
            cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
            if (cur != null)
            {
                cur.moveToFirst();
                return cur.getInt(0);
            }
        }
        catch (Exception e)
        {
            staticUtilsMethods.LogIt("m_status-CheckRecordpresent_EquipMaster() " + staticUtilsMethods.getStackTrace(e));
        }
        finally
        {
            if (cur!=null)
                cur.close();
        }
        return 0;
    }






}
