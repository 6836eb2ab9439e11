/*
 * Keeps a local SQLite table of recee elements, each row holding a code, a name, an active flag
 * and a tag, and serves filtered lists of them. Every call reaches the DatabaseHelper singleton
 * through the shared static context, so an instance must be constructed before any method is used.
 * CheckAndCreateTablesReceeElement is the only method here that creates the table, so it has to
 * run before inserts or selects can succeed. Reads build fresh ReceeElementDataModel lists from
 * cursor rows, and every database method catches and logs its own exceptions instead of throwing
 * them.
 */
package obrator.com.starexpress.model.sql;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.model.ReceeElementDataModel;
import obrator.com.starexpress.util.staticUtilsMethods;

/**
 * Maintain the table for the recee element master list
 * <br/>
 * Namely, the following tables are maintained:
 * <p>m_recee_element</p>
 *
 */
public class ReceeElementMaster_DBMethods {

    public static String TABLE_NAME = "m_status";
    public static String TABLE_NAME_RECEE_ELEMENT = "m_recee_element";
    /**
     * Static, so each constructor call replaces the context that every instance of this class uses
     * for its database calls.
     */
    static  Context curContext =null;
    Cursor curLogin = null;





    public ReceeElementMaster_DBMethods(Context context) {
        curContext = context;
    }

    /**
     * Creates the table only when the existence check reports zero. The IF NOT EXISTS clause also
     * keeps a repeat call from failing. A failed check is logged and the table is left as it was.
     */
    public void CheckAndCreateTablesReceeElement()
    {
        Cursor cur = null;
        try
        {
            cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(TABLE_NAME_RECEE_ELEMENT);
            if(cur != null)
            {
                // The existence result is read as a single count in the first column of the first
                // row, and zero means the table is absent.
                cur.moveToFirst();
                if(cur.getInt(0)==0) {

                        DatabaseHelper.getDatabaseHelperInstance(curContext)
                                .executeSQL("Create Table if not exists "
                                        + TABLE_NAME_RECEE_ELEMENT + "" +
                                        " (m_sys_cd integer, " +
                                        "m_name text," +
                                        "m_actv integer," +
                                        "m_tag integer);");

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
     * Writes one row built from the model's four fields, and a null model is ignored without any
     * message. Errors from the statement are printed and logged, not thrown.
     */
    public void InsertReceeElementStatus(ReceeElementDataModel entities){
        ReceeElementDataModel entity = entities;
        if (entity != null ){
            // String.valueOf turns a null m_name into the text null, which is then stored as that
            // word. A name such as O'Brien is sent as 'O''Brien'.
            try {
                // single quotes in text values are doubled so they stay inside the SQL literal
                String strQuery = "INSERT OR REPLACE INTO " + TABLE_NAME_RECEE_ELEMENT
                        + " (" +
                        " m_sys_cd, m_name, m_actv, m_tag) "
                        + " VALUES ("
                        + entity.m_sys_cd +
                        ", '" + String.valueOf(entity.m_name).replace("'", "''") +
                        "', " + entity.m_actv +
                        ", " + entity.m_tag +
                        ")";
                // The full statement is printed before it runs, so a failing query can be compared
                // with its text.
                staticUtilsMethods.SysOutPrint(strQuery);
                DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);

            } catch (Exception e) {
                staticUtilsMethods.SysOutPrint(e.getMessage());
                staticUtilsMethods.LogIt("m_status-InsertInstallReportList() " + staticUtilsMethods.getStackTrace(e));
            }
        }
    }



    /**
     * Returns every active element, with tag-1 rows ahead of tag-0 rows because of the descending
     * sort; for example tags 0, 1, 0 come back as 1, 0, 0. m_tag itself is not read back into the
     * models, so callers see only the code, name and active flag.
     */
    public ArrayList<ReceeElementDataModel> SelectReceeElementMasterForInstallation()
    {
        Cursor cur = null;
        ArrayList<ReceeElementDataModel> entityList = new ArrayList<ReceeElementDataModel>();
        String strQuery ="";
        try
        {

                  strQuery = "SELECT   m_sys_cd, m_name, m_actv " +
                        " FROM " + TABLE_NAME_RECEE_ELEMENT +
                        " where m_actv=1" +
                        " ORDER BY m_tag DESC";

            if (strQuery != null)
            {
                cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                // A null or empty cursor leaves the list empty, so callers get an empty list
                // rather than null when no row matches.
                if (cur != null && cur.getCount() > 0){

                    cur.moveToFirst();
                    // The loop runs getCount times after moveToFirst, stepping one row per pass.
                    // If a read throws part way, the rows already added stay in the returned list.
                    for (int i = 0; i < cur.getCount(); i++)
                    {
                        ReceeElementDataModel entity = new ReceeElementDataModel();

                        entity.m_sys_cd = cur.getInt(0);
                        entity.m_name = cur.getString(1);
                        entity.m_actv = cur.getInt(2);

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
     * Active elements with tag 0 only, in whatever order SQLite returns them, since no ORDER BY is
     * given.
     */
    public ArrayList<ReceeElementDataModel> SelectReceeElementMasterForAddMore()
    {
        Cursor cur = null;
        ArrayList<ReceeElementDataModel> entityList = new ArrayList<ReceeElementDataModel>();
        String strQuery ="";
        try
        {

            strQuery = "SELECT   m_sys_cd, m_name, m_actv " +
                    " FROM " + TABLE_NAME_RECEE_ELEMENT +
                    " where m_actv=1 and m_tag=0";

            if (strQuery != null)
            {
                cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if (cur != null && cur.getCount() > 0){

                    cur.moveToFirst();
                    for (int i = 0; i < cur.getCount(); i++)
                    {
                        ReceeElementDataModel entity = new ReceeElementDataModel();

                        entity.m_sys_cd = cur.getInt(0);
                        entity.m_name = cur.getString(1);
                        entity.m_actv = cur.getInt(2);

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
     * Active elements with tag 1, so this list and the add-more list never overlap. An active row
     * with a tag other than 0 or 1 appears in neither.
     */
    public ArrayList<ReceeElementDataModel> SelectReceeElementMasterForAnC()
    {
        Cursor cur = null;
        ArrayList<ReceeElementDataModel> entityList = new ArrayList<ReceeElementDataModel>();
        String strQuery ="";
        try
        {

            strQuery = "SELECT   m_sys_cd, m_name, m_actv " +
                    " FROM " + TABLE_NAME_RECEE_ELEMENT +
                    " where m_actv=1 and m_tag=1";

            if (strQuery != null)
            {
                cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if (cur != null && cur.getCount() > 0){

                    cur.moveToFirst();
                    for (int i = 0; i < cur.getCount(); i++)
                    {
                        ReceeElementDataModel entity = new ReceeElementDataModel();

                        entity.m_sys_cd = cur.getInt(0);
                        entity.m_name = cur.getString(1);
                        entity.m_actv = cur.getInt(2);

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
     * Looks up rows by code with no active filter, so inactive elements are returned too. A null
     * pos becomes "= null" in the SQL, which matches no row and yields an empty list. The table
     * has no unique constraint on m_sys_cd, so the list can hold more than one row for a code.
     */
    public ArrayList<ReceeElementDataModel> SelectReceeElementMasterForInstallationAddMore(Integer pos)
    {
        Cursor cur = null;
        ArrayList<ReceeElementDataModel> entityList = new ArrayList<ReceeElementDataModel>();
        String strQuery ="";
        try
        {

            strQuery = "SELECT   m_sys_cd, m_name, m_actv " +
                    " FROM " + TABLE_NAME_RECEE_ELEMENT +
                    " where m_sys_cd = "+pos;

            if (strQuery != null)
            {
                cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if (cur != null && cur.getCount() > 0){

                    cur.moveToFirst();
                    for (int i = 0; i < cur.getCount(); i++)
                    {
                        ReceeElementDataModel entity = new ReceeElementDataModel();

                        entity.m_sys_cd = cur.getInt(0);
                        entity.m_name = cur.getString(1);
                        entity.m_actv = cur.getInt(2);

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


    /***
     * Table Drop.
     */
    public void DropTableReceeElement() {
        Cursor cur;
        try {
            // The cursor DropTables returns is closed straight away. If it returns null, the close
            // throws and the catch only logs it.
            cur = DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(TABLE_NAME_RECEE_ELEMENT);
            cur.close();
        } catch (Exception e)
        {
            staticUtilsMethods.LogIt("m_status_recee-DropTable() " + staticUtilsMethods.getStackTrace(e));
        }
    }
}
