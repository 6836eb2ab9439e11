/*
 * Keeps three database tables for pickup tickets (a ticket list, ticket details and ticket
 * locations) and copies rows between them and the PickupTicketListData, PickupTicketDetailsData
 * and PickupTicketLocationsData objects. Each table has the same set of methods: a
 * check-and-create method that builds the table when the helper reports it absent, an insert that
 * builds a literal INSERT statement from one object's fields, a drop, and a select that reads
 * every row back by column position. All database work goes through DatabaseHelper with the static
 * context set by the constructor, so a table's create method should run before its insert or
 * select. The database methods catch and log their own exceptions, so failures appear only in the
 * log.
 */
package obrator.com.starexpress.model.sql;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.model.PickupTicketDetailsData;
import obrator.com.starexpress.model.PickupTicketListData;
import obrator.com.starexpress.model.PickupTicketLocationsData;
import obrator.com.starexpress.util.staticUtilsMethods;

import static obrator.com.starexpress.util.staticUtilsMethods.LogIt;
import static obrator.com.starexpress.util.staticUtilsMethods.SysOutPrint;
import static obrator.com.starexpress.util.staticUtilsMethods.getStackTrace;

public class TicketModelDBMethods {
    /**
     * Static, so every instance shares it: constructing a second instance with another context
     * changes the context used by all existing instances.
     */
    static Context curContext;
    Cursor curLogin = null;
    /**
     * These names are spliced directly into every CREATE, INSERT, DROP and SELECT string below, so
     * a change here renames the table for all of them at once.
     */
    public static String TABLE_NAME = "t_Ticket_list";
    public static String TABLE_NAME_TICKET_DETAIL = "t_Ticket_details";
    public static String TABLE_NAME_TICKET_LOCATION = "t_Ticket_location";

    public TicketModelDBMethods(Context context) {
        // Overwrites the shared static context on each construction; the helper lookups in every
        // method read it at call time, not at construction time.
        curContext = context;
    }

    //Escapes single quotes so a value can be placed inside a quoted SQL literal
    private static String sqlText(Object value) {
        // A null field is written as an empty string rather than SQL NULL, and it reads back as
        // empty text. Doubling each single quote keeps the literal closed. For example, O'Neil is
        // written as 'O''Neil' and reads back as O'Neil.
        return value == null ? "" : String.valueOf(value).replace("'", "''");
    }
/*************************************************** TICKET LIST METHODS *************************************************/
    public void CheckAndCreateTables(){
        Cursor cur = null;
        try {
            // The code reads the first column of the first row of this cursor as a count, where
            // zero means the table is absent.
            cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(TABLE_NAME);
            if (cur != null) {
                cur.moveToFirst();
                // The CREATE runs only when the table is absent, so a column added to this
                // definition never reaches an existing table unless DropTable is called first and
                // the table is created again.
                if (cur.getInt(0) == 0) {
                    //table not in database
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL("Create Table if not exists "
                            + TABLE_NAME + " (m_sys_cd integer,m_name text,m_tckt_no text,m_stamp_add text" + ");");
                }
            }
        } catch (Exception ex) {
            // Any failure, including a cursor with no rows that makes getInt throw, is logged here
            // and the table may be left uncreated without the caller knowing.
            staticUtilsMethods.LogIt("m_clients-CheckAndCreateTables() " + staticUtilsMethods.getStackTrace(ex));
        } finally {
            // Closing in finally releases the cursor on both the normal path and the exception
            // path.
            if (cur != null)
                cur.close();
        }
    }

    //Function to add a ticketlist entry
    public void InsertTicketList(PickupTicketListData entities) {
        // A null entity returns early, so no row is written and nothing is logged.
        if ((entities == null) || (entities == null))
            return;

        try {
            PickupTicketListData entity = entities;
            // m_sys_cd is written without quotes as a numeric literal, while the three text fields
            // are quoted and passed through sqlText. For example, m_sys_cd 7, name A, ticket T1,
            // stamp S gives VALUES (7, 'A', 'T1','S').
            String strQuery = "INSERT INTO " + TABLE_NAME +
                    " ( m_sys_cd,m_name,m_tckt_no,m_stamp_add) " +
                    " VALUES (" +
                    entity.m_sys_cd + ", '"+
                    sqlText(entity.m_name)+ "', '"+
                    sqlText(entity.m_tckt_no)+ "',"+
                    "'"+sqlText(entity.m_stamp_add)+"')";
            // The full statement, including every field value, is printed before it runs.
            SysOutPrint(strQuery);
            // There is no key or uniqueness check, so inserting the same ticket twice stores two
            // identical rows.
            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
        } catch (Exception ex) {
            // A failed insert is printed and logged, then swallowed: the method returns normally
            // and the row is simply absent.
            SysOutPrint(ex.getMessage());
            staticUtilsMethods.LogIt("m_clients-InsertInstallReportList() "+ staticUtilsMethods.getStackTrace(ex));
        }
    }

    //Function to drop the ticketlist table
    public void DropTable(){
        try {
            // The cursor from DropTables is closed at once because only the side effect of
            // dropping the table is needed here.
            Cursor cursor = DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(TABLE_NAME);
            // After the drop, inserts and selects on this table fail and log until
            // CheckAndCreateTables runs again.
            cursor.close();
        }
        catch (Exception ex) {
            LogIt("m_clients-DropTable() "+ getStackTrace(ex));
        }
    }

    //Function to Select the ticketlist table
    public ArrayList<PickupTicketListData> SelectTicketList(){
        ArrayList<PickupTicketListData> entityList = new ArrayList<>();
        Cursor curRetList = null;
        // A prompt entry with m_sys_cd 0 is always placed first, so the returned list is never
        // empty and has one more entry than the table has rows. For example, three stored tickets
        // give four entries, with the real tickets at positions 1 to 3.
        PickupTicketListData singleEntity = new PickupTicketListData();
        singleEntity.m_sys_cd=0;
        singleEntity.m_tckt_no="-- Select Ticket no --";
        // Added before the query runs, so even when the query fails the caller still gets the
        // prompt entry.
        entityList.add(singleEntity);
        try {
                String strQuery = "SELECT  m_sys_cd, m_name, m_tckt_no, m_stamp_add" + " FROM " + TABLE_NAME;
                if (strQuery != null) {
                    // There is no ORDER BY, so rows come back in whatever order the database
                    // returns them, not sorted by ticket number.
                    curRetList = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                    // A null cursor or zero rows skips the loop, leaving only the prompt entry in
                    // the list.
                    if (curRetList != null && curRetList.getCount() > 0) {
                        curRetList.moveToFirst();
                        // The cursor starts on the first row and moves forward once after each
                        // entity, so the loop visits each row exactly once. Column indexes 0 to 3
                        // follow the SELECT order.
                        for (int i = 0; i < curRetList.getCount(); i++) {
                            PickupTicketListData entity = new PickupTicketListData();
                            entity.m_sys_cd =   curRetList.getInt(0);
                            entity.m_name =   curRetList.getString(1);
                            entity.m_tckt_no =   curRetList.getString(2);
                            entity.m_stamp_add =   curRetList.getString(3);
                            // Each entity is added as soon as it is filled, so if a later row
                            // throws, the rows already read stay in the returned list.
                            entityList.add(entity);
                            curRetList.moveToNext();
                        }
                    }
                }
        } catch (Exception ex) {
            // An exception is logged and not rethrown; the method then returns whatever the list
            // holds at that point.
            LogIt("m_clients-SelectInstallEquipRecords() " + getStackTrace(ex));
        } finally {
            if (curRetList != null)
                curRetList.close();
        }
        // The caller always gets a non-null list.
        return entityList;
    }


    /*************************************************** TICKET LIST DETAIL METHODS *************************************************/
    public void CheckAndCreateTableTicketDetails(){
        Cursor cur = null;
        try {
            // Same existence check as CheckAndCreateTables, applied to the details table.
            cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(TABLE_NAME_TICKET_DETAIL);
            if (cur != null) {
                cur.moveToFirst();
                // This definition has 32 columns, with only m_sys_cd declared integer and the rest
                // text. It must stay in step with the INSERT column list, its VALUES and the
                // SELECT indexes, and because it runs only when the table is absent, schema
                // changes need DropTableTicketDetails first.
                if (cur.getInt(0) == 0) {
                    //table not in database
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL("Create Table if not exists "
                            + TABLE_NAME_TICKET_DETAIL + "(m_sys_cd integer,f_element_id text,m_tckt_no text,job_name text,m_tot_qty text,client text,vendor text,element text,element_cd text,f_vendor_id text,m_isvendor text,grade text,m_ele_length text,m_ele_breadth text,m_ele_cft text,m_pckg_height text,m_pckg_length text,m_pckg_breadth text,m_pckg_cft text,cre_m_name text,cre_m_lname text,cre_m_mname text,cre_m_mob_no text,cre_email_id text,cre_m_ofc_no text,m_client_job_owner_nm text,m_client_job_owner_email text,m_client_job_owner_mobile text,m_client_job_owner_add text,ele_cft_nm text,pkg_cft_nm text,m_ele_height text);");
                }
            }
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("m_clients-CheckAndCreateTables() " + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (cur != null)
                cur.close();
        }
    }

    //Function to add ticketlist details
    public void InsertTicketDetails(PickupTicketDetailsData entities) {
        // A null entity is ignored without any log entry.
        if ((entities == null) || (entities == null))
            return;

        try {
            PickupTicketDetailsData entity = entities;
            // The column list and the VALUES below must stay in the same order, one value per
            // column (32 in all). Only m_sys_cd goes in unquoted; every other field is quoted
            // after sqlText, so even numeric-looking fields such as m_tot_qty are stored as text.
            String strQuery = "INSERT INTO " + TABLE_NAME_TICKET_DETAIL + " (m_sys_cd, f_element_id, m_tckt_no, job_name, m_tot_qty, client, vendor, element, element_cd, f_vendor_id, m_isvendor, grade, m_ele_length, m_ele_breadth, m_ele_cft, m_pckg_height, m_pckg_length, m_pckg_breadth, m_pckg_cft, cre_m_name, cre_m_lname, cre_m_mname, cre_m_mob_no, cre_email_id, cre_m_ofc_no, m_client_job_owner_nm, m_client_job_owner_email, m_client_job_owner_mobile, m_client_job_owner_add, ele_cft_nm, pkg_cft_nm, m_ele_height) " +
                    " VALUES (" +
                    entity.m_sys_cd + "," +
                    "'" + sqlText(entity.f_element_id) + "'," +
                    "'" + sqlText(entity.m_tckt_no) + "'," +
                    "'" + sqlText(entity.job_name) + "'," +
                    "'" + sqlText(entity.m_tot_qty) + "'," +
                    "'" + sqlText(entity.client) + "'," +
                    "'" + sqlText(entity.vendor) + "'," +
                    "'" + sqlText(entity.element) + "'," +
                    "'" + sqlText(entity.element_cd) + "'," +
                    "'" + sqlText(entity.f_vendor_id) + "'," +
                    "'" + sqlText(entity.m_isvendor) + "'," +
                    "'" + sqlText(entity.grade) + "'," +
                    "'" + sqlText(entity.m_ele_length) + "'," +
                    "'" + sqlText(entity.m_ele_breadth) + "'," +
                    "'" + sqlText(entity.m_ele_cft) + "'," +
                    "'" + sqlText(entity.m_pckg_height) + "'," +
                    "'" + sqlText(entity.m_pckg_length) + "'," +
                    "'" + sqlText(entity.m_pckg_breadth) + "'," +
                    "'" + sqlText(entity.m_pckg_cft) + "'," +
                    "'" + sqlText(entity.cre_m_name) + "'," +
                    "'" + sqlText(entity.cre_m_lname) + "'," +
                    "'" + sqlText(entity.cre_m_mname) + "'," +
                    "'" + sqlText(entity.cre_m_mob_no) + "'," +
                    "'" + sqlText(entity.cre_email_id) + "'," +
                    "'" + sqlText(entity.cre_m_ofc_no) + "'," +
                    "'" + sqlText(entity.m_client_job_owner_nm) + "'," +
                    "'" + sqlText(entity.m_client_job_owner_email) + "'," +
                    "'" + sqlText(entity.m_client_job_owner_mobile) + "'," +
                    "'" + sqlText(entity.m_client_job_owner_add) + "'," +
                    "'" + sqlText(entity.ele_cft_nm) + "'," +
                    "'" + sqlText(entity.pkg_cft_nm) + "'," +
                    "'" + sqlText(entity.m_ele_height) + "')";
            SysOutPrint(strQuery);
            // Runs a single-row insert with no duplicate check, so the same detail can be stored
            // more than once.
            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
        } catch (Exception ex) {
            SysOutPrint(ex.getMessage());
            staticUtilsMethods.LogIt("m_clients-InsertInstallReportList() "+ staticUtilsMethods.getStackTrace(ex));
        }
    }

    //Function to drop the ticketlist details table
    public void DropTableTicketDetails(){
        try {
            // Drops the details table; a later insert or select needs
            // CheckAndCreateTableTicketDetails first.
            Cursor cursor = DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(TABLE_NAME_TICKET_DETAIL);
            cursor.close();
        }
        catch (Exception ex) {
            LogIt("m_clients-DropTable() "+ getStackTrace(ex));
        }
    }

    //Function to Select the ticketlist detailstable
    public ArrayList<PickupTicketDetailsData> SelectTicketDetails(){
        // Unlike SelectTicketList, no prompt entry is added, so an empty or failing table gives an
        // empty list.
        ArrayList<PickupTicketDetailsData> entityList = new ArrayList<>();
        Cursor curRetList = null;
        try {
            String strQuery = "SELECT  m_sys_cd, f_element_id, m_tckt_no, job_name, m_tot_qty, client, vendor, element, element_cd, f_vendor_id, m_isvendor, grade, m_ele_length, m_ele_breadth, m_ele_cft, m_pckg_height, m_pckg_length, m_pckg_breadth, m_pckg_cft, cre_m_name, cre_m_lname, cre_m_mname, cre_m_mob_no, cre_email_id, cre_m_ofc_no, m_client_job_owner_nm, m_client_job_owner_email, m_client_job_owner_mobile, m_client_job_owner_add, ele_cft_nm, pkg_cft_nm, m_ele_height" + " FROM " + TABLE_NAME_TICKET_DETAIL;
            if (strQuery != null) {
                curRetList = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                // With a null cursor or zero rows the loop is skipped and the empty list is
                // returned.
                if (curRetList != null && curRetList.getCount() > 0) {
                    curRetList.moveToFirst();
                    for (int i = 0; i < curRetList.getCount(); i++) {
                        PickupTicketDetailsData entity = new PickupTicketDetailsData();
                        // Indexes 0 to 31 follow the SELECT order. A field that was stored from
                        // null comes back as an empty string, not as null.
                        entity.m_sys_cd = curRetList.getInt(0);
                        entity.f_element_id = curRetList.getString(1);
                        entity.m_tckt_no = curRetList.getString(2);
                        entity.job_name = curRetList.getString(3);
                        entity.m_tot_qty = curRetList.getString(4);
                        entity.client = curRetList.getString(5);
                        entity.vendor = curRetList.getString(6);
                        entity.element = curRetList.getString(7);
                        entity.element_cd = curRetList.getString(8);
                        entity.f_vendor_id = curRetList.getString(9);
                        entity.m_isvendor = curRetList.getString(10);
                        entity.grade = curRetList.getString(11);
                        entity.m_ele_length = curRetList.getString(12);
                        entity.m_ele_breadth = curRetList.getString(13);
                        entity.m_ele_cft = curRetList.getString(14);
                        entity.m_pckg_height = curRetList.getString(15);
                        entity.m_pckg_length = curRetList.getString(16);
                        entity.m_pckg_breadth = curRetList.getString(17);
                        entity.m_pckg_cft = curRetList.getString(18);
                        entity.cre_m_name = curRetList.getString(19);
                        entity.cre_m_lname = curRetList.getString(20);
                        entity.cre_m_mname = curRetList.getString(21);
                        entity.cre_m_mob_no = curRetList.getString(22);
                        entity.cre_email_id = curRetList.getString(23);
                        entity.cre_m_ofc_no = curRetList.getString(24);
                        entity.m_client_job_owner_nm = curRetList.getString(25);
                        entity.m_client_job_owner_email = curRetList.getString(26);
                        entity.m_client_job_owner_mobile = curRetList.getString(27);
                        entity.m_client_job_owner_add = curRetList.getString(28);
                        entity.ele_cft_nm =   curRetList.getString(29);
                        entity.pkg_cft_nm =   curRetList.getString(30);
                        entity.m_ele_height =   curRetList.getString(31);
                        entityList.add(entity);
                        curRetList.moveToNext();
                    }
                }
            }
        } catch (Exception ex) {
            // Rows read before an exception stay in the list; the error is only logged.
            LogIt("m_clients-SelectInstallEquipRecords() " + getStackTrace(ex));
        } finally {
            if (curRetList != null)
                curRetList.close();
        }
        // Always returns a non-null list, possibly partial if reading failed partway through.
        return entityList;
    }

    /*************************************************** TICKET LOCATION METHODS *************************************************/
    public void CheckAndCreateTableTicketLocation(){
        Cursor cur = null;
        try {
            // Same existence check as the other two tables, applied to the location table.
            cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(TABLE_NAME_TICKET_LOCATION);
            if (cur != null) {
                cur.moveToFirst();
                // This definition has 29 columns. f_pick_sched_id, f_sys_cd_tckt_id, re_pickUp_cd,
                // m_no_boxes and m_no_qty_per_boxes are integer and the rest text, matching which
                // fields the insert leaves unquoted and the select reads with getInt.
                if (cur.getInt(0) == 0) {
                    //table not in database
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL("Create Table if not exists "
                            + TABLE_NAME_TICKET_LOCATION + "(f_pick_sched_id integer,totalqty text,f_sys_cd_tckt_id integer,m_element_nm text,re_pickUp_cd integer,m_pckg_height text,m_pckg_length text,m_pckg_breadth text,f_pckg_unit text,m_pckg_volumetric_wt text,m_pckg_act_wt text,m_no_boxes integer,pickuplocation text,m_no_qty_per_boxes integer,m_total_quantity text,m_address1 text,ven_depot_name text,m_ven_depot_m_address1 text,m_ven_depot_m_address2 text,m_ven_depot_pincode text,re_fname text,re_lname text,re_m_name text,m_unit_name text,assinged text,org_pick_up_date text,re_full_name text,fulladdress text,f_pick_up_date text);");
                }
            }
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("m_clients-CheckAndCreateTables() " + staticUtilsMethods.getStackTrace(ex));
        } finally {
            if (cur != null)
                cur.close();
        }
    }

    //Function to add ticket locations
    public void InsertTicketLocations(PickupTicketLocationsData entities) {
        // A null entity returns without writing or logging.
        if ((entities == null) || (entities == null))
            return;

        try {
            PickupTicketLocationsData entity = entities;
            // Five fields go in unquoted as numbers (positions 0, 2, 4, 11 and 13); all others are
            // quoted and passed through sqlText. For example, with f_pick_sched_id 5 and totalqty
            // 10 the values start (5,'10', ...). Reordering a field here means reordering the
            // column list and the SELECT indexes too.
            String strQuery = "INSERT INTO " + TABLE_NAME_TICKET_LOCATION + " (f_pick_sched_id ,totalqty ,f_sys_cd_tckt_id ,m_element_nm ,re_pickUp_cd ,m_pckg_height ,m_pckg_length ,m_pckg_breadth ,f_pckg_unit ,m_pckg_volumetric_wt ,m_pckg_act_wt ,m_no_boxes ,pickuplocation ,m_no_qty_per_boxes ,m_total_quantity ,m_address1 ,ven_depot_name ,m_ven_depot_m_address1 ,m_ven_depot_m_address2 ,m_ven_depot_pincode ,re_fname ,re_lname ,re_m_name ,m_unit_name ,assinged ,org_pick_up_date ,re_full_name ,fulladdress ,f_pick_up_date) " +
                    " VALUES (" +
                    entity.f_pick_sched_id + "," +
                    "'" + sqlText(entity.totalqty) + "'," +
                    entity.f_sys_cd_tckt_id + "," +
                    "'" + sqlText(entity.m_element_nm) + "'," +
                    entity.re_pickUp_cd + "," +
                    "'" + sqlText(entity.m_pckg_height) + "'," +
                    "'" + sqlText(entity.m_pckg_length) + "'," +
                    "'" + sqlText(entity.m_pckg_breadth) + "'," +
                    "'" + sqlText(entity.f_pckg_unit) + "'," +
                    "'" + sqlText(entity.m_pckg_volumetric_wt) + "'," +
                    "'" + sqlText(entity.m_pckg_act_wt) + "'," +
                    entity.m_no_boxes + "," +
                    "'" + sqlText(entity.pickuplocation) + "'," +
                    entity.m_no_qty_per_boxes + "," +
                    "'" + sqlText(entity.m_total_quantity) + "'," +
                    "'" + sqlText(entity.m_address1) + "'," +
                    "'" + sqlText(entity.ven_depot_name) + "'," +
                    "'" + sqlText(entity.m_ven_depot_m_address1) + "'," +
                    "'" + sqlText(entity.m_ven_depot_m_address2) + "'," +
                    "'" + sqlText(entity.m_ven_depot_pincode) + "'," +
                    "'" + sqlText(entity.re_fname) + "'," +
                    "'" + sqlText(entity.re_lname) + "'," +
                    "'" + sqlText(entity.re_m_name) + "'," +
                    "'" + sqlText(entity.m_unit_name) + "'," +
                    "'" + sqlText(entity.assinged) + "'," +
                    "'" + sqlText(entity.org_pick_up_date) + "'," +
                    "'" + sqlText(entity.re_full_name) + "'," +
                    "'" + sqlText(entity.fulladdress) + "'," +
                    "'" + sqlText(entity.f_pick_up_date) + "')";

            // Prints the full statement with all address and name values before execution.
            SysOutPrint(strQuery);
            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
        } catch (Exception ex) {
            SysOutPrint(ex.getMessage());
            staticUtilsMethods.LogIt("m_clients-InsertInstallReportList() "+ staticUtilsMethods.getStackTrace(ex));
        }

    }

    //Function to drop the ticket location table
    public void DropTableTicketLocations(){
        try {
            // Drops the location table; CheckAndCreateTableTicketLocations must run before the
            // table is used again.
            Cursor cursor = DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(TABLE_NAME_TICKET_LOCATION);
            cursor.close();
        }
        catch (Exception ex) {
            LogIt("m_clients-DropTable() "+ getStackTrace(ex));
        }
    }

    //Function to Select the ticket location table
    public ArrayList<PickupTicketLocationsData> SelectTicketLocations(){
        // No prompt entry is added here, so an empty table gives an empty list.
        ArrayList<PickupTicketLocationsData> entityList = new ArrayList<>();
        Cursor curRetList = null;
        try {
            String strQuery = "SELECT  f_pick_sched_id ,totalqty ,f_sys_cd_tckt_id ,m_element_nm ,re_pickUp_cd ,m_pckg_height ,m_pckg_length ,m_pckg_breadth ,f_pckg_unit ,m_pckg_volumetric_wt ,m_pckg_act_wt ,m_no_boxes ,pickuplocation ,m_no_qty_per_boxes ,m_total_quantity ,m_address1 ,ven_depot_name ,m_ven_depot_m_address1 ,m_ven_depot_m_address2 ,m_ven_depot_pincode ,re_fname ,re_lname ,re_m_name ,m_unit_name ,assinged ,org_pick_up_date ,re_full_name ,fulladdress ,f_pick_up_date" + " FROM " + TABLE_NAME_TICKET_LOCATION;
            if (strQuery != null) {
                curRetList = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if (curRetList != null && curRetList.getCount() > 0) {
                    curRetList.moveToFirst();
                    for (int i = 0; i < curRetList.getCount(); i++) {
                        PickupTicketLocationsData entity = new PickupTicketLocationsData();
                        // Indexes 0 to 28 follow the SELECT column order. The five integer columns
                        // are read with getInt and the rest with getString, so each index must
                        // match both the SELECT position and the field's type.
                        entity.f_pick_sched_id = curRetList.getInt(0);
                        entity.totalqty = curRetList.getString(1);
                        // Index 2 is f_sys_cd_tckt_id, read as an int to match its integer column
                        // and unquoted insert.
                        entity.f_sys_cd_tckt_id = curRetList.getInt(2);
                        entity.m_element_nm = curRetList.getString(3);
                        entity.re_pickUp_cd = curRetList.getInt(4);
                        entity.m_pckg_height = curRetList.getString(5);
                        entity.m_pckg_length = curRetList.getString(6);
                        entity.m_pckg_breadth = curRetList.getString(7);
                        entity.f_pckg_unit = curRetList.getString(8);
                        entity.m_pckg_volumetric_wt = curRetList.getString(9);
                        entity.m_pckg_act_wt = curRetList.getString(10);
                        // Index 11 is m_no_boxes; index 13 below is m_no_qty_per_boxes, and both
                        // are integer columns.
                        entity.m_no_boxes = curRetList.getInt(11);
                        entity.pickuplocation = curRetList.getString(12);
                        entity.m_no_qty_per_boxes = curRetList.getInt(13);
                        entity.m_total_quantity = curRetList.getString(14);
                        entity.m_address1 = curRetList.getString(15);
                        entity.ven_depot_name = curRetList.getString(16);
                        entity.m_ven_depot_m_address1 = curRetList.getString(17);
                        entity.m_ven_depot_m_address2 = curRetList.getString(18);
                        entity.m_ven_depot_pincode = curRetList.getString(19);
                        entity.re_fname = curRetList.getString(20);
                        entity.re_lname = curRetList.getString(21);
                        entity.re_m_name = curRetList.getString(22);
                        entity.m_unit_name = curRetList.getString(23);
                        entity.assinged = curRetList.getString(24);
                        entity.org_pick_up_date = curRetList.getString(25);
                        entity.re_full_name = curRetList.getString(26);
                        entity.fulladdress = curRetList.getString(27);
                        // Index 28 is the last of the 29 selected columns; adding a column means
                        // extending the SELECT and continuing from 29.
                        entity.f_pick_up_date = curRetList.getString(28);
                        entityList.add(entity);
                        curRetList.moveToNext();
                    }
                }
            }
        } catch (Exception ex) {
            // A read failure is logged, and the rows already collected are still returned.
            LogIt("m_clients-SelectInstallEquipRecords() " + getStackTrace(ex));
        } finally {
            if (curRetList != null)
                curRetList.close();
        }

        // Always returns a non-null list, empty when the table has no rows or the query fails
        // before the first row.
        return entityList;

    }

}
