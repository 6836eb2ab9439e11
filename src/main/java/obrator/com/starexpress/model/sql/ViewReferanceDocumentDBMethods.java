/*
 * Saves and loads reference-document entries, four text columns per row, in the SQLite table
 * t_Reference_Document via DatabaseHelper. The methods are instance methods, yet all of them pass
 * the static curContext to DatabaseHelper.getDatabaseHelperInstance. InsertTicketList writes one
 * ViewReferanceDocumentData as a row, SelectRefDoc rebuilds a list of them in cursor order, and
 * DropTable removes the table. Failures are logged, not thrown.
 */
package obrator.com.starexpress.model.sql;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.model.ViewReferanceDocumentData;
import obrator.com.starexpress.util.staticUtilsMethods;

public class ViewReferanceDocumentDBMethods {

    public static String TABLE_NAME = "t_Reference_Document";
    /**
     * Shared across all instances and read by every method as the Context handed to
     * DatabaseHelper.
     */
    static Context curContext;

    public ViewReferanceDocumentDBMethods(Context mContext) {
    }

    /**
     * This method will check if table exists or not; if not then it will create the table
     */
    public void CheckAndCreateTables() {
        Cursor cur = null;
        try {
            cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(TABLE_NAME);
            if (cur != null) {
                cur.moveToFirst();
                if (cur.getInt(0) == 0) {
                    // IF NOT EXISTS keeps this statement from failing even if the table is present
                    // when the count check reports 0.
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL("Create Table if not exists " + TABLE_NAME + " (m_ref_documents text,m_ref_documents2 text,m_training_video text,m_po_file text);");
                }
            }

        } catch (Exception e) {

            staticUtilsMethods.LogIt("m_clients-CheckAndCreateTables() " + staticUtilsMethods.getStackTrace(e));
        } finally {
            if (cur != null) cur.close();
        }
    }

    /**
     * Doubles single quotes so a value can sit inside a SQL string literal.
     */
    private static String escapeSql(String value) {
        // For example it's becomes it''s, which SQLite reads back as it's; null passes through
        // unchanged, and once placed between quotes in InsertTicketList it becomes the text null
        // rather than SQL NULL.
        return value == null ? null : value.replace("'", "''");
    }

    public void InsertTicketList(ViewReferanceDocumentData entities) {
        try {
            if (entities != null) {

                ViewReferanceDocumentData entity = entities;
                if (entity != null) {

                    String strQuery = "";

                    // Each field is escaped and wrapped in single quotes in column order; every
                    // call adds a new row, so inserting the same entity twice stores duplicates.
                    strQuery = "INSERT INTO " + TABLE_NAME + " " +
                            " ( m_ref_documents,m_ref_documents2,m_training_video,m_po_file)  VALUES ('"+ escapeSql(entity.m_ref_documents)+"', '" +escapeSql(entity.m_ref_documents2)+"', '" +escapeSql(entity.m_training_video)+"','" +escapeSql(entity.m_po_file)+"')";

                    // Printing the full statement before execution shows the escaped values
                    // exactly as sent.
                    staticUtilsMethods.SysOutPrint(strQuery);
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
                }


            }


        } catch (Exception e) {
            staticUtilsMethods.SysOutPrint(e.getMessage());
            staticUtilsMethods.LogIt("m_clients-InsertInstallReportList() " + staticUtilsMethods.getStackTrace(e));
        }
    }

    public void DropTable() {
        Cursor cur = null;
        try {
            cur = DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(TABLE_NAME);
            // The returned cursor is closed at once; a null cursor makes this line throw, which
            // the catch logs.
            cur.close();
        } catch (Exception e) {

            staticUtilsMethods.LogIt("m_clients-DropTable() " + staticUtilsMethods.getStackTrace(e));
        }
    }

    public ArrayList<ViewReferanceDocumentData> SelectRefDoc() {
        Cursor cur2 = null;
        String strQuery = "";
        ArrayList<ViewReferanceDocumentData> entityList = new ArrayList<>();
        try {
            strQuery = "SELECT m_ref_documents,m_ref_documents2,m_training_video,m_po_file FROM " + TABLE_NAME;
            if (strQuery != null) {
                cur2 = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                // A null or empty cursor skips the loop and leaves the list empty.
                if (cur2 != null && cur2.getCount() > 0) {
                    cur2.moveToFirst();
                    for (int i = 0; i < cur2.getCount(); i++) {
                        ViewReferanceDocumentData entity = new ViewReferanceDocumentData();
                        entity.m_ref_documents = cur2.getString(0);
                        entity.m_ref_documents2 = cur2.getString(1);
                        entity.m_training_video = cur2.getString(2);
                        entity.m_po_file = cur2.getString(3);


                        entityList.add(entity);
                        // Advancing at the end of each pass lets the loop, bounded by getCount(),
                        // visit each row once; without it every entity would copy the first row.
                        cur2.moveToNext();

                    }
                }
            }
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("m_clients-SelectInstallEquipRecords() " + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (cur2 != null) cur2.close();
        }
        // If a read throws mid-loop, the entities added before the failure are still returned.
        return entityList;
    }
}
