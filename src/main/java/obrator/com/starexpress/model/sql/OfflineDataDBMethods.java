/*
 * Keeps installation records in one SQLite table as an offline queue:
 * InsertRecords_InstallationData writes or replaces a row keyed by inst_sched_sys_cd,
 * SelectRecords_InstallationSync1 returns the rows whose sync flag is 0, and update_Sync sets one
 * row's flag to 1 so later selects skip it. All SQL goes through DatabaseHelper with the static
 * curContext, which only the one-argument constructor sets and every instance shares. The table
 * must exist first, which CheckAndCreateTables_InstallationData ensures, and each method logs and
 * swallows its failures.
 */
package obrator.com.starexpress.model.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.model.SignDataModel;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class OfflineDataDBMethods {
	
	/**Table Variables Declaration**/
	static Context curContext;
	Cursor cur = null;
	public static String TABLE_INSATALLTION_DATA = "T_installtiondata";

	public OfflineDataDBMethods(Context c) {
		curContext = c;
	}
	/**
	 * This constructor leaves curContext unchanged, so calls made through it use whatever context
	 * an earlier one-argument constructor stored.
	 */
	public OfflineDataDBMethods(Context c, gApps app) {

	}

	/**
	 * Creates the table only when the count in the first column of the CheckTableExists cursor is
	 * 0; making inst_sched_sys_cd the primary key is what lets INSERT OR REPLACE overwrite a
	 * record.
	 */
	public void CheckAndCreateTables_InstallationData(){

		Cursor cur = null;
		try {

			cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(TABLE_INSATALLTION_DATA);
			if(cur != null) {
				cur.moveToFirst();
				if (cur.getInt(0) == 0) {
					String strQuery = "Create Table " + TABLE_INSATALLTION_DATA + " (inst_sched_sys_cd integer primary key, cd_inst integer, m_remark text, sync integer, m_deployment_mobile_no text, m_deployment_date text, m_store_incharge_contact text, m_store_incharge_nm text, " +
                            "status_id integer, user_cd text, ticket_id text, m_deployed_qnt text, so_no text,so_name text,sgc_no integer,permission_remark text,remark text,remark_id integer,plan_date text,m_start_time TEXT,m_start_latitude TEXT,m_start_longitude TEXT,m_end_time TEXT,m_end_latitude TEXT,m_end_longitude TEXT,fe_code TEXT)";
					DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
				}
			}
			cur.close();
		} catch(Exception ex) { staticUtilsMethods.LogIt("CloseComplaintDBMethods-CheckAndCreateTables() " + staticUtilsMethods.getStackTrace(ex));
		} finally { if(cur != null) cur.close();  }
	}
	/**
	 * A null entity is ignored. Inserting key 7 twice deletes the first row and stores the second,
	 * including its sync value, so re-inserting with sync 0 puts a synced record back in the
	 * queue.
	 */
	public void InsertRecords_InstallationData(SignDataModel entity_cl){
		if(entity_cl != null) {
			try {
				// Several columns take differently named fields: so_no gets so_phone, plan_date
				// gets m_actual_deployment_date, and fe_code gets emp_code. sgc_no is quoted, but
				// SQLite's integer affinity stores numeric text such as '42' as the integer 42.
				// Null text fields are stored as NULL through quote.
				String strQuery = "INSERT or REPLACE INTO " + TABLE_INSATALLTION_DATA + "(inst_sched_sys_cd , cd_inst , m_remark , sync , m_deployment_mobile_no , " +
						"m_deployment_date , m_store_incharge_contact , m_store_incharge_nm , status_id , user_cd , ticket_id , m_deployed_qnt , " +
						"so_no , so_name , sgc_no , permission_remark , remark , remark_id, " +
						"plan_date,m_start_time ,m_start_latitude ,m_start_longitude ," +
						"m_end_time ,m_end_latitude ,m_end_longitude,fe_code) " +
						"VALUES(" + entity_cl.inst_sched_sys_cd + "," + entity_cl.cd_inst + "," + quote(entity_cl.m_remark) + "," + entity_cl.sync + "," + quote(entity_cl.m_deployment_mobile_no) +
						"," + quote(entity_cl.m_deployment_date) + "," + quote(entity_cl.m_store_incharge_contact) + "," + quote(entity_cl.m_store_incharge_nm) + "," +
						entity_cl.status_id + "," + quote(entity_cl.user_cd) + "," + quote(entity_cl.ticket_id) + "," + quote(entity_cl.m_deployed_qnt) + "," + quote(entity_cl.so_phone) + "," + quote(entity_cl.so_name) + "," +
						quote(entity_cl.sgc_no) + "," + quote(entity_cl.m_permission_remark) + "," + quote(entity_cl.remark) + "," + entity_cl.f_remark_id + "," +
						quote(entity_cl.m_actual_deployment_date) + "," + quote(entity_cl.m_start_time) + "," + quote(entity_cl.m_start_latitude) + "," + quote(entity_cl.m_start_longitude) + "," +
						quote(entity_cl.m_end_time) + "," + quote(entity_cl.m_end_latitude) + "," + quote(entity_cl.m_end_longitude) + "," + quote(entity_cl.emp_code) + ")";
				DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
			} catch (Exception ex) { staticUtilsMethods.LogIt("CloseComplaintDBMethods-InsertRecords_ComplaintClose() " + staticUtilsMethods.getStackTrace(ex)); } finally {}
		}
	}
	/**
	 * Unlike the quote in NotificationDBMethods, null maps to an unquoted NULL; any other value is
	 * turned into text, wrapped in single quotes, with inner quotes doubled.
	 */
	private static String quote(Object value){
		if (value == null) return "NULL";
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	public void update_Sync(int sig_no){
		try {
			// The text '1' is stored as integer 1 through the column's integer affinity, so the
			// select's sync = 0 no longer matches; a sig_no with no matching key changes nothing.
			String strQuery = "UPDATE "+ TABLE_INSATALLTION_DATA+" SET sync = '1' where inst_sched_sys_cd = "+sig_no;
			DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
		}catch(Exception ex) { staticUtilsMethods.LogIt("SparesMasterDBMethods-InsertRecords_ComplaintStatus() " + staticUtilsMethods.getStackTrace(ex)); }
		finally { }
	}

	public ArrayList<SignDataModel> SelectRecords_InstallationSync1(){
		ArrayList<SignDataModel> arrayList = new ArrayList<SignDataModel>();
		Cursor cur = null;
		try {
			// m_deployment_mobile_no is selected twice, at indexes 4 and 11, so every later index
			// is one higher than the table's column order; "plan_date text" only aliases
			// plan_date, which does not matter because columns are read by position.
			String strQuery = "SELECT inst_sched_sys_cd , cd_inst , m_remark , sync , m_deployment_mobile_no , " +
					"m_deployment_date , m_store_incharge_contact , m_store_incharge_nm , status_id , user_cd , " +
					"ticket_id , m_deployment_mobile_no , m_deployed_qnt , so_no , so_name , sgc_no , " +
					"permission_remark , remark , remark_id , plan_date text , " +
					"m_start_time ,m_start_latitude ,m_start_longitude ," +
					"m_end_time ,m_end_latitude ,m_end_longitude,fe_code FROM " + TABLE_INSATALLTION_DATA +" where sync = 0 ";
			System.out.println("query --> "+strQuery);
			if(strQuery != null) {
				cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
				if (cur != null) {
					if (cur.getCount() > 0) {
						cur.moveToFirst();
						for (int i = 0; i < cur.getCount(); i++) {
							SignDataModel entity_so_sign = new SignDataModel();
							entity_so_sign.inst_sched_sys_cd = cur.getInt(0);
							entity_so_sign.cd_inst = cur.getInt(1);
							entity_so_sign.m_remark = cur.getString(2);
							entity_so_sign.sync = cur.getInt(3);
							entity_so_sign.m_deployment_mobile_no = cur.getString(4);
							entity_so_sign.m_deployment_date = cur.getString(5);
							entity_so_sign.m_store_incharge_contact = cur.getString(6);
							entity_so_sign.m_store_incharge_nm = cur.getString(7);
							entity_so_sign.status_id = cur.getInt(8);
							entity_so_sign.user_cd = cur.getString(9);
							entity_so_sign.ticket_id = cur.getString(10);
							// Index 11 is the same column as index 4, so this assigns the same
							// value again.
							entity_so_sign.m_deployment_mobile_no = cur.getString(11);
							entity_so_sign.m_deployed_qnt = cur.getString(12);
							// so_no is read back into so_phone and, further down, plan_date into
							// m_actual_deployment_date and fe_code into emp_code, the reverse of
							// the insert mapping.
							entity_so_sign.so_phone = cur.getString(13);
							entity_so_sign.so_name = cur.getString(14);
							entity_so_sign.sgc_no = cur.getInt(15);
							entity_so_sign.m_permission_remark = cur.getString(16);
							entity_so_sign.remark = cur.getString(17);
							entity_so_sign.f_remark_id = cur.getInt(18);
							entity_so_sign.m_actual_deployment_date = cur.getString(19);
							entity_so_sign.m_start_time = cur.getString(20);
							entity_so_sign.m_start_latitude = cur.getString(21);
							entity_so_sign.m_start_longitude = cur.getString(22);
							entity_so_sign.m_end_time = cur.getString(23);
							entity_so_sign.m_end_latitude = cur.getString(24);
							entity_so_sign.m_end_longitude = cur.getString(25);
							entity_so_sign.emp_code = cur.getString(26);

							arrayList.add(entity_so_sign);
							cur.moveToNext();
						}//End Record Loop
					} else {
						// With no unsynced rows the query is printed and the list stays empty.
						staticUtilsMethods.SysOutPrint("No Record: " + strQuery);
					}
				}
			}
		}catch(Exception ex) { staticUtilsMethods.LogIt("CloseComplaintDBMethods-SelectRecords_ComplaintSync() " + staticUtilsMethods.getStackTrace(ex)); }
		finally {if(cur != null) cur.close(); }
		// Returns an empty list when there are no rows or the query fails, never null.
		return arrayList;

	}
}
