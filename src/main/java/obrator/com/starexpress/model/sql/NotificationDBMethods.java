/*
 * Keeps notification registration data and a local notification setting in two SQLite tables
 * through DatabaseHelper, building each SQL statement by string concatenation. Every static method
 * reads the static curContext, which only the constructors set, so an instance must be created
 * before the static calls, and the latest constructor's context serves them all. The long
 * constructor also starts an AsyncTask: SELECT runs SelectUnsentRecords off the UI thread and
 * UPDATE runs UpdateRecords, and both pass the outcome to IDatabaseAsyncTask.DatabaseResult with
 * the caller's task id. Inserts and selects rely on their table existing, which the two creation
 * methods ensure.
 */
package obrator.com.starexpress.model.sql;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.AsyncTask;

import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.model.NotificationEntity;
import obrator.com.starexpress.util.staticUtilsMethods;

public class NotificationDBMethods {
	/**
	 * PAGE_TABLE holds registration rows with a sendToServer flag, and PAGE_TABLE_NEW holds the
	 * local notification date and display flag.
	 */
	public static String PAGE_TABLE = "T_Notification", PAGE_TABLE_NEW = "T_Local_Notification";
	/**
	 * Static so the static methods can reach it, which means one context is shared by every
	 * instance.
	 */
	static Context curContext;
	Cursor curLogin = null;
	/**
	 * curTaskID, showProcessDia, diaMsg and iDatabaseAsyncTask are copied from the long
	 * constructor and read later by the async tasks: the id is echoed back in the callback, and
	 * the flag and message drive the progress dialog.
	 */
	int curTaskID;
	Boolean showProcessDia = false;
	String diaMsg;
	IDatabaseAsyncTask iDatabaseAsyncTask;
	public NotificationDBMethods(Context c) {
		curContext = c;
	}
	public NotificationDBMethods(Context c, IDatabaseAsyncTask iTask, NotificationEntity tmpEntity, Boolean isShowDia, String msg, int taskID, TableOperations operations) {
		curContext = c;
		showProcessDia = isShowDia; iDatabaseAsyncTask = iTask; diaMsg = msg; curTaskID = taskID;
		// A null or empty message is replaced with default text, so a shown dialog never has a
		// blank message.
		if(msg == null || msg.equalsIgnoreCase("")) diaMsg = "Loading.. Please wait";

		// Only SELECT and UPDATE start work; INSERT, DELETE and TRUNCATE, or a null tmpEntity, do
		// nothing, so DatabaseResult is never called for them.
		switch (operations){
			case SELECT:
				if(tmpEntity != null) new DB_Select_AsyncTask().execute(tmpEntity);
				break;
			case INSERT:
				break;
			case UPDATE:
				if(tmpEntity != null) new DB_Update_AsyncTask().execute(tmpEntity);
				break;
			case DELETE:
				break;
			case TRUNCATE:
				break;
		}
	}
	/**
	 * The first column of the CheckTableExists cursor is read as a count: 0 means the table is
	 * missing and Create Table runs, while any other value leaves it alone. Errors are logged
	 * rather than thrown.
	 */
	public static void CheckAndCreateTables(){
		Cursor cur = null;
		try {
			cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(PAGE_TABLE);
			if(cur != null) {
				cur.moveToFirst();
				if (cur.getInt(0) == 0) {
					String strQuery = "Create Table " + PAGE_TABLE + " (sys_cd integer, ref_code text, regID text, sendToServer integer )";
					DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
				}
			}
		} catch(Exception ex) { staticUtilsMethods.LogIt("NotificationDBMethods-CheckAndCreateTables() " + staticUtilsMethods.getStackTrace(ex));
		} finally { if(cur != null) cur.close();  }
	}
	/**
	 * Returns 0 both for an empty table and when the query fails or the cursor is null, so callers
	 * cannot tell those cases apart.
	 */
	public static int CheckRecordCount(){
		int recCount = 0;
		 
		Cursor cur = null;
		try {
			String strQuery = "SELECT count(*) FROM " + PAGE_TABLE;
			cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
			if(cur != null) {
				cur.moveToFirst();
				recCount = cur.getInt(0);
			}
		}catch(Exception ex) { staticUtilsMethods.LogIt("NotificationDBMethods-CheckRecordCount() " + staticUtilsMethods.getStackTrace(ex));
		}finally { if(cur != null) cur.close(); }
		
		return recCount;
	}
	public static void InsertRecords(NotificationEntity tmpObj){
		 
		String strQuery = "";
		try{
			// Numeric fields go in raw and text fields go through quote, so userid 5 with ref_code
			// abc gives VALUES(5,'abc',...).
			strQuery = "INSERT INTO " + PAGE_TABLE +"(sys_cd, ref_code, regID, sendToServer) VALUES("+tmpObj.userid+","+quote(tmpObj.ref_code)+","+quote(tmpObj.regID)+","+tmpObj.sendToServer+")";
			DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
		}catch(Exception ex) { staticUtilsMethods.LogIt("NotificationDBMethods-InsertRecords() " + staticUtilsMethods.getStackTrace(ex)); }
		finally { }
	}
	/**
	 * String.valueOf turns null into the text "null", so a null field is stored as the string
	 * 'null', not SQL NULL; sqlEscapeString wraps the value in single quotes and doubles any inner
	 * quote, so O'Neil becomes 'O''Neil'.
	 */
	private static String quote(Object value){
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	public static void DropTable(){
		try {
			Cursor cur = DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(PAGE_TABLE);
			cur.close();
		}catch(Exception ex) { staticUtilsMethods.LogIt("NotificationDBMethods-DropTable() " + staticUtilsMethods.getStackTrace(ex)); }
	}
	/**
	 * One entity is reused for every row and each pass overwrites it, so with unsent rows A then B
	 * the result carries B's values; with no unsent rows it returns a fresh entity with default
	 * field values.
	 */
	public static NotificationEntity SelectUnsentRecords(){
		NotificationEntity tmpObj = new NotificationEntity();
		String strQuery= ""; 
		Cursor cur = null;
		try{
			strQuery = "SELECT sys_cd, ref_code, regID, sendToServer  FROM " + PAGE_TABLE + " WHERE sendToServer=0";
			if(strQuery != null){
				cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
				if(cur != null){
					if(cur.getCount() > 0){
						cur.moveToFirst();
						for(int i=0; i<cur.getCount();i++){
							tmpObj.userid = cur.getInt(0);
							tmpObj.ref_code = cur.getString(1);
							tmpObj.regID = cur.getString(2);
							tmpObj.sendToServer = cur.getInt(3);
							 
							cur.moveToNext();
						}//End Record Loop
					}
				}
			}			
		}catch(Exception ex) { staticUtilsMethods.LogIt("NotificationDBMethods-SelectRecords() " + staticUtilsMethods.getStackTrace(ex)); }
		finally { if(cur != null) cur.close(); }
		return tmpObj;	
	}
	/**
	 * The UPDATE has no WHERE clause, so every row in PAGE_TABLE receives the new regID and
	 * sendToServer while sys_cd and ref_code keep their values. A null tmpObj does nothing.
	 */
	public static void UpdateReg_ServerFlag_Only(NotificationEntity tmpObj){
		if(tmpObj != null){
			String strQuery = "";
			try{
				strQuery = "UPDATE " + PAGE_TABLE + " SET regID="+quote(tmpObj.regID)+",sendToServer="+tmpObj.sendToServer;
				Cursor cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
				if(cur != null) cur.close();
			}catch(Exception ex) { staticUtilsMethods.LogIt("NotificationDBMethods-UpdateRecords() " + staticUtilsMethods.getStackTrace(ex)); }
			finally { }
		}
	}
	/**
	 * Like UpdateReg_ServerFlag_Only but sets all four columns on every row; this is the method
	 * the UPDATE async task runs.
	 */
	public static void UpdateRecords(NotificationEntity tmpObj){
		if(tmpObj != null){
			String strQuery = "";
			try{
				strQuery = "UPDATE " + PAGE_TABLE + " SET sys_cd=" + tmpObj.userid + ",ref_code=" + quote(tmpObj.ref_code) + ",regID="+quote(tmpObj.regID)+",sendToServer="+tmpObj.sendToServer;
				Cursor cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
				if(cur != null) cur.close();
			}catch(Exception ex) { staticUtilsMethods.LogIt("NotificationDBMethods-UpdateRecords() " + staticUtilsMethods.getStackTrace(ex)); }
			finally { }
		}
	}
	/**
	 * Sets sendToServer on every row, so a value of 0 puts all rows into the set
	 * SelectUnsentRecords reads and any other value removes them all.
	 */
	public static void UpdateSentToServer(NotificationEntity tmpObj){
		if(tmpObj != null){
			String strQuery = "";
			try{
				strQuery = "UPDATE " + PAGE_TABLE + " SET sendToServer="+tmpObj.sendToServer;
				Cursor cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
				if(cur != null) cur.close();
			}catch(Exception ex) { staticUtilsMethods.LogIt("NotificationDBMethods-UpdateSentToServer() " + staticUtilsMethods.getStackTrace(ex)); }
			finally {  }
		}
	}
	/**
	 * Same existence check as CheckAndCreateTables, for the local table; the schema created here
	 * has no key or unique column.
	 */
	public static void CheckAndCreateTablesLocalNotification(){
		Cursor cur = null;
		try {
			cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(PAGE_TABLE_NEW);
			if(cur != null) {
				cur.moveToFirst();
				if (cur.getInt(0) == 0) {
					String strQuery = "Create Table " + PAGE_TABLE_NEW + " (sys_cd integer, notify_date text, notificationDisplay integer )";
					DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
				}
			}
		} catch(Exception ex) { staticUtilsMethods.LogIt("NotificationDBMethods-CheckAndCreateTables() " + staticUtilsMethods.getStackTrace(ex));
		} finally { if(cur != null) cur.close();  }
	}
	public static void InsertRecordsLocalNotification(String n_date, int show_notifications){
		String strQuery = "";
		try{
			// sys_cd is always 1, and since the table as created here has no unique constraint,
			// REPLACE finds no conflict and each call adds another row.
			strQuery = "INSERT OR REPLACE INTO " + PAGE_TABLE_NEW +"(sys_cd, notify_date, notificationDisplay) VALUES(1,"+quote(n_date)+","+show_notifications+")";
			DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
		}catch(Exception ex) { staticUtilsMethods.LogIt("NotificationDBMethods-InsertRecords() " + staticUtilsMethods.getStackTrace(ex)); }
		finally { }
	}
	/**
	 * Reads every row with sys_cd 1 and keeps the values of the last one the cursor returns,
	 * filling userid, notifyDate and notifyshow.
	 */
	public static NotificationEntity SelectLocalNotification(){
		NotificationEntity tmpObj = new NotificationEntity();
		String strQuery= "";
		Cursor cur = null;
		try{
			strQuery = "SELECT sys_cd, notify_date, notificationDisplay FROM " + PAGE_TABLE_NEW + " WHERE sys_cd=1";
			if(strQuery != null){
				cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
				if(cur != null){
					if(cur.getCount() > 0){
						cur.moveToFirst();
						for(int i=0; i<cur.getCount();i++){
							tmpObj.userid = cur.getInt(0);
							tmpObj.notifyDate = cur.getString(1);
							tmpObj.notifyshow = cur.getInt(2);
							cur.moveToNext();
						}//End Record Loop
					}
				}
			}
		}catch(Exception ex) { staticUtilsMethods.LogIt("NotificationDBMethods-SelectRecords() " + staticUtilsMethods.getStackTrace(ex)); }
        finally { if(cur != null) cur.close(); }
		return tmpObj;
	}
	public enum TableOperations
	{
		SELECT,
		UPDATE,
		DELETE,
		INSERT,
		TRUNCATE
	}
	/**
	 * onPreExecute and onPostExecute run on the UI thread, so the dialog is shown and dismissed
	 * there, while doInBackground runs the select off it; the entity passed to execute is ignored.
	 */
	private class DB_Select_AsyncTask extends AsyncTask<NotificationEntity, Void, Object> {

		ProgressDialog pd;
		@Override protected void onPreExecute() {
			try{ if(showProcessDia){ pd = new ProgressDialog(curContext); pd.setCanceledOnTouchOutside(false); pd.setMessage(diaMsg); pd.show(); }}catch(Exception ex) {staticUtilsMethods.LogIt("NotificationDBMethods-DB_Select_AsyncTask-onPreExecute() " + staticUtilsMethods.getStackTrace(ex));}
		}
		@Override protected Object doInBackground(NotificationEntity... params) { return NotificationDBMethods.SelectUnsentRecords(); }
		@Override protected void onPostExecute(Object result) {
			if(showProcessDia){ if(pd != null) pd.dismiss();  }
  			// result is the NotificationEntity from SelectUnsentRecords, handed over as an Object.
  			iDatabaseAsyncTask.DatabaseResult(result, curTaskID, null);
		}
	}
	private class DB_Update_AsyncTask extends AsyncTask<NotificationEntity, Void, Void> {
		ProgressDialog pd;
		@Override protected void onPreExecute() {
			try{ if(showProcessDia){ pd = new ProgressDialog(curContext); pd.setCanceledOnTouchOutside(false); pd.setMessage(diaMsg); pd.show(); }}catch(Exception ex) {staticUtilsMethods.LogIt("NotificationDBMethods-DB_Update_AsyncTask-onPreExecute() " + staticUtilsMethods.getStackTrace(ex));}
		}
		/**
		 * Only the first entity passed to execute is used.
		 */
		@Override protected Void doInBackground(NotificationEntity... params) { NotificationDBMethods.UpdateRecords(params[0]); return null; }
		@Override protected void onPostExecute(Void result) {
			if(showProcessDia){ if(pd != null) pd.dismiss();  }
			// result is always null here, so the callback only signals that the update finished.
			iDatabaseAsyncTask.DatabaseResult(result, curTaskID, null);
		}
	}
}
