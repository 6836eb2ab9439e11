/*
 * Keeps the signed-in user's profile and the module-access list in local SQLite tables reached
 * through DatabaseHelper, and reads them back as single values or JSON arrays. Call order matters:
 * the constructor stores the Context in a static field that every database method uses, the static
 * getters included, so an instance must be built before any getter runs. CheckAndCreateTables and
 * CheckAndCreateTables_Usr create their tables when missing. The Insert methods build literal SQL
 * strings from values passed through escapeSql, and TruncateTable empties the user and module
 * tables. Each database method catches and logs its own exceptions, so callers see failures only
 * as empty or default return values, or not at all.
 */
package obrator.com.starexpress.controller;

import android.content.Context;
import android.database.Cursor;

import obrator.com.starexpress.util.staticUtilsMethods;

import org.json.JSONArray;
import org.json.JSONObject;

public class NavDrawerDBMethods {
    /**
     * Static, so the Context from the most recent constructor call is shared by all instances and
     * by the static getters; it stays null until the first instance is built.
     */
    static Context curContext;
    public static String TABLE_NAME = "M_ModuleAccess";
    public static String TABLE_NAME_USER = "M_LoginUserDetails";
    /**
     * Single-column table created by CheckAndCreateTables_Usr and filled by InsertRecords_usr;
     * TruncateTable does not clear it.
     */
    public static String TABLE_Control_Usr = "M_usr_Data";
    Cursor curLogin = null;
    public NavDrawerDBMethods(Context pContext) {
        curContext = pContext;
    }
    String statusColorCd = "", statusDescription = "";

    // Doubles single quotes so a value can sit inside an SQL string literal
    private static String escapeSql(String value) {
        // Null passes through unchanged, and the insert methods then concatenate it, so the column
        // receives the four-letter text null rather than SQL NULL. Example: O'Neil becomes
        // O''Neil, which SQLite stores and returns as O'Neil.
        return value == null ? null : value.replace("'", "''");
    }

/**
 * Creates M_LoginUserDetails with thirteen text columns and M_ModuleAccess with mixed integer and
 * text columns, each only when its existence check reports 0; neither table declares a key or
 * unique column.
 */
public void CheckAndCreateTables() {
    Cursor cur1=null,cur2=null;
    try {
        cur1 = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(TABLE_NAME_USER);
        if (cur1 != null)
        {
            // A new cursor sits before the first row, so it must be moved there before getInt can
            // read the count.
            cur1.moveToFirst();
            // A first-column value of 0 is taken to mean the table is missing; any other value
            // leaves the existing table and its rows as they are.
            if (cur1.getInt(0) == 0)
            {
                String strQuery = "Create Table " + TABLE_NAME_USER + " (m_sys_cd text, m_usr_id text, m_display_name text, m_contact_no text, m_email text, f_sys_cd_city text, city text, f_sys_cd_desig text, designation text, f_sys_cd_role text, role text, m_isLoggedin text, m_level text);";
                DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
            }
        }
        // Closed as soon as it has been read; the finally block closes it again for the paths
        // where an exception skips this line.
        cur1.close();
        cur2 = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(TABLE_NAME);
        if (cur2 != null)
        {
            cur2.moveToFirst();
            if (cur2.getInt(0) == 0)
            {
                String strQuery = "Create Table " + TABLE_NAME + " (access integer,  m_sys_cd integer,  m_group_id integer,  m_group_name text,  m_grp_dispord integer,  m_module_name text,  m_module_index integer,  m_level integer,  m_gfa_icon text, m_fa_icon text);";
                DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
            }
        }
        cur2.close();

    }

    catch (Exception err)
    {
        staticUtilsMethods.LogIt("NavDrawerDBMethods-CheckAndCreateTables() " + staticUtilsMethods.getStackTrace(err));
    }
    finally
    {
        if(cur1 != null)
        {
            cur1.close();
        }
        if(cur2 != null)
        {
            cur2.close();
        }
    }

}

/**
 * Passes only the module-access table name to DatabaseHelper.DropTables and closes the cursor that
 * call returns; the user tables are left alone.
 */
public void DropTable()
{
    Cursor cur=null;
    try
    {
        cur=DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(TABLE_NAME);
        cur.close();
    }
    catch (Exception err)
    {
        staticUtilsMethods.LogIt("NavDrawerDBMethods-DropTable() " + staticUtilsMethods.getStackTrace(err));
    }
}

    /**
     * Removes all rows but keeps the table definitions, so later inserts work without another
     * CheckAndCreateTables call; M_usr_Data is not cleared. The module table is emptied first, and
     * if that DELETE throws, the user table is left untouched.
     */
    public void TruncateTable()
    {
        try
        {
            String strQuery = "DELETE FROM " + TABLE_NAME;
            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
            String strQuery1 = "DELETE FROM " + TABLE_NAME_USER;
            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery1);
        }
        catch (Exception err)
        {
            staticUtilsMethods.LogIt("NavDrawerDBMethods-TruncateTable() " + staticUtilsMethods.getStackTrace(err));
        }
    }

    /**
     * Integer arguments go into the SQL unquoted; text arguments are escaped and wrapped in single
     * quotes. Example: access 1 and group name Admin's give VALUES (1, ..., 'Admin''s', ...). This
     * is a plain INSERT on a keyless table, so repeating a call stores a duplicate row.
     */
    public void InsertIntoModuleAccess(int access,  int m_sys_cd,  int m_group_id,  String m_group_name,
                                       int m_grp_dispord,  String m_module_name,  int m_module_index,  int m_level,
                                       String m_gfa_icon, String m_fa_icon)
    {
        try
        {
            String strQuery = "INSERT INTO " + TABLE_NAME + " (access, " +
                    " m_sys_cd, " +
                    " m_group_id, " +
                    " m_group_name, " +
                    " m_grp_dispord, " +
                    " m_module_name, " +
                    " m_module_index, " +
                    " m_level, " +
                    " m_gfa_icon, m_fa_icon) " +
                    " VALUES (" + access + ", " +
                    m_sys_cd + ", " +
                    m_group_id + ", " +
                    "'" + escapeSql(m_group_name) + "', " +
                    m_grp_dispord + ", " +
                    "'" + escapeSql(m_module_name) + "', " +
                    m_module_index + ", " +
                    m_level + ", " +
                    "'" + escapeSql(m_gfa_icon) + "', " +
                    "'" + escapeSql(m_fa_icon) + "');";

            staticUtilsMethods.SysOutPrint("Swappy" + strQuery);

            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);

        }
        catch (Exception err)
        {
            // The error is printed and logged but not rethrown, so the caller cannot tell that the
            // row was not stored.
            staticUtilsMethods.SysOutPrint(err.getMessage());
            staticUtilsMethods.LogIt("NavDrawerDBMethods-InsertIntoModuleAccess() " + staticUtilsMethods.getStackTrace(err));
        }
    }

    public void InsertIntoUserDetails(String m_sys_cd,  String m_usr_id,  String m_display_name, String m_contact_no,
                                      String m_email, String f_sys_cd_city, String city, String f_sys_cd_desig,
                                      String designation, String f_sys_cd_role, String role,
                                      String m_isLoggedin, String m_level)
    {
        try
        {
            // All thirteen values are stored as quoted text. With the table as
            // CheckAndCreateTables creates it, no column is a key, so REPLACE never finds a
            // conflict and each call adds a row; the table keeps a single row only if it is
            // emptied first, for example with TruncateTable.
            String strQuery = "INSERT or REPLACE INTO " + TABLE_NAME_USER +

                    " (m_sys_cd, " +
                    "m_usr_id, " +
                    "m_display_name, " +
                    "m_contact_no, " +
                    "m_email, " +
                    "f_sys_cd_city, " +
                    " city, " +
                    "f_sys_cd_desig, " +
                    "designation, " +
                    "f_sys_cd_role, " +
                    "role, " +
                    "m_isLoggedin, " +
                    "m_level) " +

                    " VALUES ('" + escapeSql(m_sys_cd) + "', " +
                    "'" + escapeSql(m_usr_id) + "', " +
                    "'" + escapeSql(m_display_name) + "', " +
                    "'" + escapeSql(m_contact_no) + "', " +
                    "'" + escapeSql(m_email) + "', " +
                    "'" + escapeSql(f_sys_cd_city) + "', " +
                    "'" + escapeSql(city) + "', " +
                    "'" + escapeSql(f_sys_cd_desig) + "', " +
                    "'" + escapeSql(designation) + "', " +
                    "'" + escapeSql(f_sys_cd_role) + "', " +
                    "'" + escapeSql(role) + "', " +
                    "'" + escapeSql(m_isLoggedin) + "', " +
                    "'" + escapeSql(m_level) + "');";

            staticUtilsMethods.SysOutPrint("Swappy" + strQuery);

            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);

        }
        catch (Exception err)
        {
            staticUtilsMethods.SysOutPrint(err.getMessage());
            staticUtilsMethods.LogIt("NavDrawerDBMethods-InsertIntoUserDetails() " +
                    staticUtilsMethods.getStackTrace(err));
        }
    }

    /**
     * Returns m_sys_cd parsed as an int, or 0 when the table is empty, the query fails, or the
     * text is not numeric (the NumberFormatException is caught and logged).
     */
    public static int GetEmployeeID_Role()
    {
        int res = 0;
        Cursor cur2 = null;
        try
        {
            String strQuery = "SELECT m_sys_cd FROM " + TABLE_NAME_USER;
            if(strQuery != null)
            {
                cur2 = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if(cur2 != null && cur2.getCount() > 0)
                {
                    cur2.moveToFirst();
                    // The cursor is not moved inside the loop, so each pass reads the first row,
                    // and res ends as the first row's value whatever the row count.
                    for (int i =0; i < cur2.getCount(); i++)
                    {
                        res = Integer.parseInt(cur2.getString(0));
                    }
                }
            }
        }catch(Exception err)
        {
            staticUtilsMethods.LogIt("NavDrawerDBMethods-GetEmployeeID_Role() "+staticUtilsMethods.getStackTrace(err));
        }
        finally
        {
            if(cur2 != null)
            {
                cur2.close();
            }
        }
        return res;
    }

    /**
     * Returns the first row's m_sys_cd as text, or an empty string when there are no rows or the
     * query fails; an SQL NULL value comes back as the text null through String.valueOf(Object).
     */
    public static String GetEmployeeID()
    {
        String res = "";
        Cursor cur2 = null;
        try
        {
            String strQuery = "SELECT m_sys_cd FROM " + TABLE_NAME_USER;
            if(strQuery != null)
            {
                cur2 = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if(cur2 != null && cur2.getCount() > 0)
                {
                    cur2.moveToFirst();
                    // As in GetEmployeeID_Role, the loop stays on the first row.
                    for (int i =0; i < cur2.getCount(); i++)
                    {
                        res = cur2.getString(0);
                    }
                }
            }
        }catch(Exception err)
        {
            staticUtilsMethods.LogIt("UserIDDBMethods-GetEmployeeID() "+staticUtilsMethods.getStackTrace(err));
        }
        finally
        {

            if(cur2 != null)
            {
                cur2.close();
            }
        }
        return String.valueOf(res);
    }

    /**
     * Same lookup as GetEmployeeID but on the m_level column; the level is stored as text and
     * returned without parsing.
     */
    public static String GetLevelID()
    {
        String res = "";
        Cursor cur2 = null;
        try
        {
            String strQuery = "SELECT m_level FROM " + TABLE_NAME_USER;
            if(strQuery != null)
            {
                cur2 = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if(cur2 != null && cur2.getCount() > 0)
                {
                    cur2.moveToFirst();
                    for (int i =0; i < cur2.getCount(); i++)
                    {
                        res = cur2.getString(0);
                    }
                }
            }
        }catch(Exception err)
        {
            staticUtilsMethods.LogIt("UserIDDBMethods-GetEmployeeID() "+staticUtilsMethods.getStackTrace(err));
        }
        finally
        {

            if(cur2 != null)
            {
                cur2.close();
            }
        }
        return String.valueOf(res);
    }

    /**
     * Turns every row of the user table into a JSONObject keyed by column name. Each value is read
     * through getString, so all values are strings and SQL NULL becomes an empty string; for
     * example, a row with m_level NULL yields "m_level": "". An empty table gives an empty array,
     * and if the query throws midway, the rows built so far are returned.
     */
    public  JSONArray SelectUserDetails()
    {

        Cursor cursor=null;
        JSONArray resultSet     = new JSONArray();

        try
        {
            String strQuery ="SELECT  m_sys_cd, m_usr_id, m_display_name, m_contact_no, m_email, f_sys_cd_city, city, " +
                    " f_sys_cd_desig, designation, f_sys_cd_role, role, m_isLoggedin, m_level FROM "+TABLE_NAME_USER;
            if(strQuery==null)	return resultSet;
            cursor=DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);

            // If getSQL returns null, this line throws and the outer catch leads to returning the
            // empty array.
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                int totalColumn = cursor.getColumnCount();
                JSONObject rowObject = new JSONObject();
                for ( int i = 0 ; i< totalColumn ; i++ )
                {
                    if( cursor.getColumnName(i) != null )
                    {
                        // A failure on one column is printed and that key is left out, but the
                        // rest of the row is still added to the result.
                        try
                        {
                            if(cursor.getString(i) != null)
                            {
                                staticUtilsMethods.SysOutPrint(cursor.getString(i));
                                rowObject.put(cursor.getColumnName(i) , cursor.getString(i) );
                            }
                            else
                            {
                                rowObject.put( cursor.getColumnName(i) ,  "" );
                            }
                        }
                        catch( Exception e )
                        {
                            staticUtilsMethods.SysOutPrint("TABLE_NAME_USER" + e.getMessage());
                        }
                    }
                }
                resultSet.put(rowObject);
                cursor.moveToNext();
            }
            cursor.close();
            staticUtilsMethods.SysOutPrint("TABLE_NAME_USER" + resultSet.toString());

        }
        catch (Exception err)
        {
            staticUtilsMethods.LogIt("NavDrawerDBMethods-SelectUserDetails() " + staticUtilsMethods.getStackTrace(err));
        }
        finally
        {
            if(cursor != null)
            {
                cursor.close();
            }
        }

        return resultSet;
    }

    /**
     * Same row-to-JSON conversion as SelectUserDetails, applied to the module table; integer
     * columns come back as strings, so access 1 becomes "1".
     */
    public JSONArray SelectModuleAccess()
    {
        Cursor cursor=null;
        JSONArray resultSet     = new JSONArray();

        try
        {
            String strQuery ="SELECT  access, m_sys_cd, m_group_id, m_group_name, m_grp_dispord, " +
                    " m_module_name, m_module_index, m_level, m_gfa_icon, m_fa_icon " +
                    " FROM "+TABLE_NAME;
            if(strQuery==null)	return resultSet;
            cursor=DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);

            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                int totalColumn = cursor.getColumnCount();
                JSONObject rowObject = new JSONObject();
                for ( int i = 0 ; i< totalColumn ; i++ )
                {
                    if( cursor.getColumnName(i) != null )
                    {
                        try
                        {
                            if(cursor.getString(i) != null)
                            {
                                staticUtilsMethods.SysOutPrint(cursor.getString(i));
                                rowObject.put(cursor.getColumnName(i) , cursor.getString(i) );
                            }
                            else
                            {
                                rowObject.put( cursor.getColumnName(i) ,  "" );
                            }
                        }
                        catch( Exception e )
                        {
                            staticUtilsMethods.SysOutPrint("TABLE_NAME" + e.getMessage());
                        }
                    }
                }
                resultSet.put(rowObject);
                cursor.moveToNext();
            }
            cursor.close();
            staticUtilsMethods.SysOutPrint("TABLE_NAME" + resultSet.toString());

        }
        catch (Exception err)
        {
            staticUtilsMethods.LogIt("NavDrawerDBMethods-SelectModuleAccess() " + staticUtilsMethods.getStackTrace(err));
        }
        finally
        {
            if(cursor != null)
            {
                cursor.close();
            }
        }

        return resultSet;
    }
    /**
     * Creates M_usr_Data with a single text column m_sys_cd when the existence check reports 0; an
     * existing table and its rows are kept.
     */
    public void CheckAndCreateTables_Usr()
    {
        Cursor cur=null;
        try {
            cur =
                    DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(TABLE_Control_Usr);
            if(cur != null)
            {
                cur.moveToFirst();
                if(cur.getInt(0) == 0)
                {
                    String strQuery = "Create Table " +
                            TABLE_Control_Usr + " (m_sys_cd text)";
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
                }
            }
            cur.close();
        }

        catch (Exception err)
        {
            staticUtilsMethods.LogIt("SparesMasterDBMethods-CheckAndCreateTables() " + staticUtilsMethods.getStackTrace(err));
        }
        finally
        {
            if(cur != null)
            {
                cur.close();
            }
        }
    }

    /**
     * Adds one row holding resu, escaped and quoted; this is a plain INSERT on a keyless table, so
     * repeated calls store duplicates.
     */
    public void InsertRecords_usr(String resu)
    {
        try {

            String strQuery = "INSERT INTO " + TABLE_Control_Usr +
                    "(m_sys_cd) VALUES(" +
                    "'" + escapeSql(resu) + "')";
            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
        }
        catch (Exception err)
        {
            staticUtilsMethods.LogIt("SparesMasterDBMethods-InsertRecords_ComplaintStatus() " + staticUtilsMethods.getStackTrace(err));
        }
    }

    /**
     * Returns the first row's m_display_name, or an empty string if the table is empty or the
     * query fails. Unlike the getters above it is an instance method, but it reads the same static
     * Context.
     */
    public String GetName()
    {
        String name = "";
        Cursor cur2 = null;
        try
        {
            String strQuery = "SELECT m_display_name FROM " + TABLE_NAME_USER;
            if(strQuery != null)
            {
                cur2 = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if(cur2 != null && cur2.getCount() > 0)
                {
                    cur2.moveToFirst();
                    for (int i =0; i < cur2.getCount(); i++)
                    {
                        name = cur2.getString(0);
                    }
                }
            }
        }catch(Exception err)
        {
            staticUtilsMethods.LogIt("UserIDDBMethods-GetEmployeeID() "+staticUtilsMethods.getStackTrace(err));
        }
        finally
        {

            if(cur2 != null)
            {
                cur2.close();
            }
        }
        return String.valueOf(name);
    }
}
