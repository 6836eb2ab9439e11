/*
 * Stores and reads the app's local master lists (version, star hub, state, district, city, network
 * and unit) in database tables reached through DatabaseHelper. Every static method and each lookup
 * goes through the shared static context, so an instance must be constructed before any of them
 * runs. Each table follows the same order of calls: a CheckAndCreate method makes the table if it
 * is absent, Insert methods add one row per call by building SQL text, and Select methods read all
 * rows back into model objects. Errors in these static methods are logged and swallowed. The six
 * instance lookups at the end resolve a city or district to its parent id or a row's name, and any
 * failure in them reaches the caller.
 */
package obrator.com.starexpress.model.sql;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.model.CitiesRequestData;
import obrator.com.starexpress.model.DistricRequestData;
import obrator.com.starexpress.model.NetworkRequestData;
import obrator.com.starexpress.model.StarHubRequestData;
import obrator.com.starexpress.model.StateRequestData;
import obrator.com.starexpress.model.UnitRequestData;
import obrator.com.starexpress.model.VersionEntity;
import obrator.com.starexpress.model.VersionList;
import obrator.com.starexpress.util.staticUtilsMethods;

public class MastersDBMethods 
{
	/**
	 * Shared by every static method as the argument to DatabaseHelper.getDatabaseHelperInstance;
	 * it is null until the first constructor call, and each later construction replaces it for all
	 * callers.
	 */
	static Context curContext;
	/**
	 * Constructing an instance only records the context in the static field; this step must come
	 * before any static table method is used.
	 */
	public MastersDBMethods(Context mContext)
	{
		curContext = mContext;
	}
	
	
	
	
	
	
	/**
	 * Table names used in every CREATE, DROP, INSERT and SELECT below; because they are public and
	 * not final, changing one at runtime redirects all later statements to the new name.
	 */
	public static String VERSION_TABLE = "M_Version";
	public static String STARHUB_TABLE = "M_StarHuB";
	public static String STATE_TABLE = "M_State";
	public static String CITIES_TABLE = "M_Cities";
	public static String DISTRICTS_TABLE = "M_Districts";
	public static String NETWORK_TABLE = "M_Network";
	public static String UNITS_TABLE = "M_Units";
	
	// Doubles single quotes so a value can sit inside a quoted SQL literal
	private static String escapeSql(Object value)
	{
		// For example, O'Neil becomes O''Neil, so the quote ends up inside the literal.
		// String.valueOf turns a null field into the four-letter text null, and that text is what
		// gets stored.
		return String.valueOf(value).replace("'", "''");
	}
	
	//Table Methods
	
	public static void CheckAndCreateVersionMasterTables()
	{
		// Assumes CheckTableExists returns a cursor whose first column on the first row is zero
		// when the table is absent; a nonzero value leaves the existing table and its rows
		// untouched.
		Cursor cur = null;
	    try 
	    {
	    	cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(VERSION_TABLE);
	    	if(cur != null)
	    	{
		    	// The cursor must be moved to its first row before getInt can read the count; a
		    	// null cursor skips creation altogether.
		    	cur.moveToFirst();
				if (cur.getInt(0) == 0) 
				{ 
					// Column order here must match the INSERT and SELECT below, which read
					// current_version, allowed_version and force_upgrade by position 0, 1 and 2.
					DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL("Create Table " + VERSION_TABLE
							+ " (current_version text, allowed_version text, force_upgrade integer)");
				}
	    	}	
	    } 
	    catch (Exception ex) 
	    {
	    	staticUtilsMethods.LogIt("MastersDBMethods-CheckAndCreateVersionMasterTables() " 
					+ staticUtilsMethods.getStackTrace(ex));
	    } 
	    finally 
	    {
	    	// Closes the existence-check cursor whether creation succeeded, was skipped or threw.
	    	if(cur != null) 
				cur.close();
	    }
	}
	/**
	 * Removes the version table through DatabaseHelper.DropTables;
	 * CheckAndCreateVersionMasterTables must run again before new inserts can succeed.
	 */
	public static void DropVersionMasterTable()
	{
		Cursor cur = null;
	    try 
	    {
	    	DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(VERSION_TABLE);
	    } 
	    catch (Exception ex) 
	    {
	    	staticUtilsMethods.LogIt("MastersDBMethods-DropVersionMasterTable() " 
					+ staticUtilsMethods.getStackTrace(ex));
	    } 
	    finally 
	    {
	    	if(cur != null) 
				cur.close();
	    }
	}
	
	
	/**
	 * Appends one version row per call and does not replace earlier rows, so repeated calls build
	 * up several rows that SelectRecords_Version reduces to one.
	 */
	public static void InsertRecords_Version(VersionList entity)
	{
		String strQuery = "";
		try
		{
			// A null entity is skipped without a log entry, so nothing is written.
			if(entity != null)
			{
				// The two version strings are quoted and escaped, while force_upgrade is placed
				// unquoted as a number; with versions 1.2 and 1.0 and flag 1, this yields
				// VALUES('1.2','1.0',1).
				strQuery = "INSERT INTO " + VERSION_TABLE + "(current_version, allowed_version, force_upgrade)"
						+ " VALUES('"
						+ escapeSql(entity.m_current_version) + "','"  + escapeSql(entity.m_allowed_version) + "',"
						+ entity.m_force_upgrade
						+ ")";
				DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
			}
		}
		catch(Exception ex)
		{
			// A failed insert is logged with its stack trace, and the caller gets no signal that
			// the row is missing.
			staticUtilsMethods.LogIt("MastersDBMethods-InsertRecords_Version() " 
					+ staticUtilsMethods.getStackTrace(ex));
		}
	}
	/**
	 * Always returns a VersionEntity, never null; when the table is empty or the query fails, the
	 * fields keep whatever defaults VersionEntity gives them.
	 */
	public static VersionEntity SelectRecords_Version() 
	{
		VersionEntity entity = new VersionEntity();
		String strQuery = "";
		Cursor cur = null;
		try 
		{
			strQuery = "SELECT current_version, allowed_version, force_upgrade FROM " + VERSION_TABLE;
			if (strQuery != null) 
			{
				// getSQL runs the SELECT text and returns a cursor over all rows of the version
				// table.
				cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
				if (cur != null && cur.getCount() > 0)
				{
					cur.moveToFirst();
					// Each pass overwrites the same entity, so with several stored rows the values
					// of the last row read are the ones returned.
					for (int i = 0; i < cur.getCount(); i++)
					{
						entity.current_version = cur.getString(0);
						entity.allowed_version = cur.getString(1);
						// The stored integer becomes a boolean: 1 or any other nonzero value gives
						// true, and 0 gives false.
						entity.force_upgrade = cur.getInt(2) != 0;
						cur.moveToNext();
					}
				}
			}
			return entity;
		}
		catch (Exception ex) 
		{
			staticUtilsMethods.LogIt("MastersDBMethods-SelectRecords_Version() "
					+ staticUtilsMethods.getStackTrace(ex));
			return entity;
		} 
		finally 
		{
			// The finally block closes the cursor on both the normal return and the exception
			// return.
			if(cur != null)
				cur.close();
		}
	}
	
	/**
	 * Creates the star hub table on first use, using the same existence check as the version
	 * table; m_sys_cd is the only integer column, and every other typed column holds text.
	 */
	public static void CheckAndCreateStarHubTables()
	{
		Cursor cur = null;
	    try 
	    {
	    	// As with the version table, a zero count in the first cell means the table is
	    	// missing.
	    	cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(STARHUB_TABLE);
	    	if(cur != null)
	    	{
		    	cur.moveToFirst();
				if (cur.getInt(0) == 0) 
				{ 
					DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL("Create Table " + STARHUB_TABLE
							+ " (m_sys_cd integer, m_name text, m_desc text, m_address1 text, m_address2 text, f_city_id text, f_locality_id text, "
							+ "m_pin_code text, m_spoc_nm text, m_spoc_email text, m_spoc_mob_no text, "
							+ "m_spoc_tel_no text, m_actv text, m_rstat text, m_stamp_add text, m_stamp_upd text, "
							+ "f_usr_add text, f_usr_upd text, is_star_hub"
							+ ")");
				}
	    	}	
	    } 
	    catch (Exception ex) 
	    {
	    	staticUtilsMethods.LogIt("MastersDBMethods-CheckAndCreateVersionMasterTables() " 
					+ staticUtilsMethods.getStackTrace(ex));
	    } 
	    finally 
	    {
	    	if(cur != null) 
				cur.close();
	    }
	}
	/**
	 * Drops the star hub table; CheckAndCreateStarHubTables must run again before inserts work.
	 */
	public static void DropStarHubMasterTable()
	{
		Cursor cur = null;
	    try 
	    {
	    	DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(STARHUB_TABLE);
	    } 
	    catch (Exception ex) 
	    {
	    	staticUtilsMethods.LogIt("MastersDBMethods-DropVersionMasterTable() " 
					+ staticUtilsMethods.getStackTrace(ex));
	    } 
	    finally 
	    {
	    	if(cur != null) 
				cur.close();
	    }
	}
	
	/**
	 * Writes one star hub row per call with nineteen values in the same column order the table was
	 * created with. Duplicates are not checked, so inserting the same hub twice gives two list
	 * entries.
	 */
	public static void InsertRecords_StarHub(StarHubRequestData entity)
	{
		String strQuery = "";
		try
		{
			if(entity != null)
			{
				// m_sys_cd goes in unquoted, and the other eighteen fields are escaped and
				// single-quoted; a hub named Bob's Depot is stored as 'Bob''s Depot'.
				strQuery = "INSERT INTO " + STARHUB_TABLE + "(m_sys_cd, m_name, m_desc, "
						+ "m_address1, m_address2, f_city_id, f_locality_id, "
						+ "m_pin_code, m_spoc_nm, m_spoc_email, m_spoc_mob_no, "
						+ "m_spoc_tel_no, m_actv, m_rstat, m_stamp_add, m_stamp_upd, "
						+ "f_usr_add, f_usr_upd, is_star_hub"
						+ ")"
						+ " VALUES("
						+ entity.m_sys_cd + ",'" + escapeSql(entity.m_name) + "','" +  escapeSql(entity.m_desc) + "','"
						+ escapeSql(entity.m_address1) + "','" +  escapeSql(entity.m_address2) + "','" +  escapeSql(entity.f_city_id) + "','"
						+ escapeSql(entity.f_locality_id) + "','" +  escapeSql(entity.m_pin_code) + "','" +  escapeSql(entity.m_spoc_nm) + "','"
						+ escapeSql(entity.m_spoc_email) + "','" +  escapeSql(entity.m_spoc_mob_no) + "','" +  escapeSql(entity.m_spoc_tel_no) + "','"
						+ escapeSql(entity.m_actv) + "','" +  escapeSql(entity.m_rstat) + "','" +  escapeSql(entity.m_stamp_add) + "','"
						+ escapeSql(entity.m_stamp_upd) + "','" +  escapeSql(entity.f_usr_add) + "','" +  escapeSql(entity.f_usr_upd) + "','"
						+ escapeSql(entity.is_star_hub) 
						+ "')";
				
				DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
			}
		}
		catch(Exception ex)
		{
			staticUtilsMethods.LogIt("MastersDBMethods-InsertRecords_Version() " 
					+ staticUtilsMethods.getStackTrace(ex));
		}
	}
	/**
	 * Builds a list for a picker, sorted by name, with a prompt entry at index 0; on an empty
	 * table the list holds just that entry.
	 */
	public static ArrayList<StarHubRequestData> SelectRecords_StarHub() 
	{
		ArrayList<StarHubRequestData> entityList = new ArrayList<StarHubRequestData>();
		// The prompt entry has m_sys_cd 0 and its other fields are unset, so callers can treat id
		// 0 as no selection. With two stored hubs the list size is 3, and the hubs sit at indices
		// 1 and 2.
		StarHubRequestData singleEntity = new StarHubRequestData();
		singleEntity.m_sys_cd = 0;
		singleEntity.m_name = "-- Select Starhub --";
		entityList.add(singleEntity);
		
		String strQuery = "";
		Cursor cur = null;
		try 
		{
			// The column positions in this SELECT drive the getInt and getString indices 0 to 18
			// in the loop below, so adding a column means renumbering both.
			strQuery = "SELECT m_sys_cd, m_name, m_desc, m_address1, m_address2, "
					+ "f_city_id, f_locality_id, m_pin_code, m_spoc_nm, m_spoc_email, "
					+ "m_spoc_mob_no, m_spoc_tel_no, m_actv, m_rstat, m_stamp_add, "
					+ "m_stamp_upd, f_usr_add, f_usr_upd, is_star_hub "
					+ "FROM " + STARHUB_TABLE
					+ " order by m_name ASC";
			if (strQuery != null) 
			{
				cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
				// A null or empty cursor leaves only the prompt entry in the list.
				if (cur != null && cur.getCount() > 0)
				{
					cur.moveToFirst();
					for (int i = 0; i < cur.getCount(); i++)
					{
						StarHubRequestData entity = new StarHubRequestData();
						// Only m_sys_cd is read as an integer; every other column, is_star_hub
						// included, comes back as a string.
						entity.m_sys_cd = cur.getInt(0);
						entity.m_name = cur.getString(1);
						entity.m_desc = cur.getString(2);
						entity.m_address1 = cur.getString(3);
						entity.m_address2 = cur.getString(4);
						entity.f_city_id = cur.getString(5);
						entity.f_locality_id = cur.getString(6);
						entity.m_pin_code = cur.getString(7);
						entity.m_spoc_nm = cur.getString(8);
						entity.m_spoc_email = cur.getString(9);
						entity.m_spoc_mob_no = cur.getString(10);
						entity.m_spoc_tel_no = cur.getString(11);
						entity.m_actv = cur.getString(12);
						entity.m_rstat = cur.getString(13);
						entity.m_stamp_add = cur.getString(14);
						entity.m_stamp_upd = cur.getString(15);
						entity.f_usr_add = cur.getString(16);
						entity.f_usr_upd = cur.getString(17);
						entity.is_star_hub = cur.getString(18);
						
						entityList.add(entity);
						cur.moveToNext();
					}
				}
			}
			return entityList;
		}
		catch (Exception ex) 
		{
			staticUtilsMethods.LogIt("MastersDBMethods-SelectRecords_Version() "
					+ staticUtilsMethods.getStackTrace(ex));
			// If reading fails partway, the prompt entry plus any rows already added are returned
			// instead of an error.
			return entityList;
		} 
		finally 
		{
			if(cur != null)
				cur.close();
		}
	}

	
	/**
	 * Creates the state table when absent, using the same first-cell check as the other
	 * CheckAndCreate methods.
	 */
	public static void CheckAndCreateStateTables()
	{
		Cursor cur = null;
	    try 
	    {
	    	cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(STATE_TABLE);
	    	if(cur != null)
	    	{
		    	cur.moveToFirst();
				if (cur.getInt(0) == 0) 
				{ 
					// The country and region references are text columns, and m_sys_cd is the
					// integer id that the district table's f_sys_cd_state refers to.
					DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL("Create Table " + STATE_TABLE
							+ " (m_sys_cd integer, f_sys_cd_cnty text, f_sys_cd_rgn text, m_name text, "
							+ "m_desc text, m_actv text, m_rstat text, m_stamp_add text, "
							+ "m_stamp_upd text, f_usr_add text, f_usr_upd text)");
				}
	    	}	
	    } 
	    catch (Exception ex) 
	    {
	    	staticUtilsMethods.LogIt("MastersDBMethods-CheckAndCreateVersionMasterTables() " 
					+ staticUtilsMethods.getStackTrace(ex));
	    } 
	    finally 
	    {
	    	if(cur != null) 
				cur.close();
	    }
	}
	/**
	 * Drops the state table; state inserts fail and are logged until the table is created again.
	 */
	public static void DropStateMasterTable()
	{
		Cursor cur = null;
	    try 
	    {
	    	DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(STATE_TABLE);
	    } 
	    catch (Exception ex) 
	    {
	    	staticUtilsMethods.LogIt("MastersDBMethods-DropVersionMasterTable() " 
					+ staticUtilsMethods.getStackTrace(ex));
	    } 
	    finally 
	    {
	    	if(cur != null) 
				cur.close();
	    }
	}
	
	/**
	 * Appends one state row; a null entity is ignored, and a failure is logged only.
	 */
	public static void InsertRecords_State(StateRequestData entity)
	{
		String strQuery = "";
		try
		{
			if(entity != null)
			{
				// Eleven values in table order, with m_sys_cd unquoted and the rest escaped and
				// quoted.
				strQuery = "INSERT INTO " + STATE_TABLE + "(m_sys_cd ,f_sys_cd_cnty"
						+ " ,f_sys_cd_rgn ,m_name ,m_desc ,m_actv"
						+ " ,m_rstat ,m_stamp_add ,m_stamp_upd ,f_usr_add ,f_usr_upd"
						+ ")"
						+ " VALUES("
						+ entity.m_sys_cd + ",'" + escapeSql(entity.f_sys_cd_cnty) + "','" +  escapeSql(entity.f_sys_cd_rgn) + "','"
						+ escapeSql(entity.m_name) + "','" +  escapeSql(entity.m_desc) + "','" +  escapeSql(entity.m_actv) + "','"
						+ escapeSql(entity.m_rstat) + "','" +  escapeSql(entity.m_stamp_add) + "','" +  escapeSql(entity.m_stamp_upd) + "','"
						+ escapeSql(entity.f_usr_add) + "','" +  escapeSql(entity.f_usr_upd)
						+ "')"
						;
				
				DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
			}
		}
		catch(Exception ex)
		{
			staticUtilsMethods.LogIt("MastersDBMethods-InsertRecords_Version() " 
					+ staticUtilsMethods.getStackTrace(ex));
		}
	}
	/**
	 * Returns the prompt entry (id 0, "-- Select State --") followed by every state ordered by
	 * m_name ascending.
	 */
	public static ArrayList<StateRequestData> SelectRecords_State() 
	{
		ArrayList<StateRequestData> entityList = new ArrayList<StateRequestData>();
		StateRequestData singleEntity = new StateRequestData();
		singleEntity.m_sys_cd = 0;
		singleEntity.m_name = "-- Select State --";
		entityList.add(singleEntity);
		
		String strQuery = "";
		Cursor cur = null;
		try 
		{
			// Here m_name is column 3, after the country and region references, which is why the
			// loop reads the name with getString(3).
			strQuery = "SELECT m_sys_cd ,f_sys_cd_cnty ,f_sys_cd_rgn ,m_name ,m_desc ,m_actv ,"
					+ "m_rstat ,m_stamp_add ,m_stamp_upd ,f_usr_add ,f_usr_upd "
					+ "FROM " + STATE_TABLE
					+ " order by m_name ASC";
			if (strQuery != null) 
			{
				cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
				if (cur != null && cur.getCount() > 0)
				{
					cur.moveToFirst();
					// One new StateRequestData per row, added in cursor order, so list index i+1
					// holds cursor row i.
					for (int i = 0; i < cur.getCount(); i++)
					{
						StateRequestData entity = new StateRequestData();
						entity.m_sys_cd = cur.getInt(0);
						entity.f_sys_cd_cnty = cur.getString(1);
						entity.f_sys_cd_rgn = cur.getString(2);
						entity.m_name = cur.getString(3);
						entity.m_desc = cur.getString(4);
						entity.m_actv = cur.getString(5);
						entity.m_rstat = cur.getString(6);
						entity.m_stamp_add = cur.getString(7);
						entity.m_stamp_upd = cur.getString(8);
						entity.f_usr_add = cur.getString(9);
						entity.f_usr_upd = cur.getString(10);
						
						entityList.add(entity);
						cur.moveToNext();
					}
				}
			}
			return entityList;
		}
		catch (Exception ex) 
		{
			staticUtilsMethods.LogIt("MastersDBMethods-SelectRecords_Version() "
					+ staticUtilsMethods.getStackTrace(ex));
			// The exception path returns the partly built list, which always holds at least the
			// prompt entry.
			return entityList;
		} 
		finally 
		{
			if(cur != null)
				cur.close();
		}
	}
	
	
	
	/**
	 * Creates the district table when absent; f_sys_cd_state links each district to a state's
	 * m_sys_cd.
	 */
	public static void CheckAndCreateDistrictsTables()
	{
		Cursor cur = null;
	    try 
	    {
	    	cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(DISTRICTS_TABLE);
	    	if(cur != null)
	    	{
		    	cur.moveToFirst();
				if (cur.getInt(0) == 0) 
				{ 
					// Column order here matches both the district INSERT and the positional reads
					// in SelectRecords_Districts, getStateid and getDistnm.
					DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL("Create Table " + DISTRICTS_TABLE
							+ " (m_sys_cd integer, f_sys_cd_state text, m_name text, m_desc text, m_rstat text, "
							+ "m_actv text, m_stamp_add text, m_stamp_upd text, f_usr_add text, f_usr_upd text)");
				}
	    	}	
	    } 
	    catch (Exception ex) 
	    {
	    	staticUtilsMethods.LogIt("MastersDBMethods-CheckAndCreateVersionMasterTables() " 
					+ staticUtilsMethods.getStackTrace(ex));
	    } 
	    finally 
	    {
	    	if(cur != null) 
				cur.close();
	    }
	}
	/**
	 * Drops the district table; getStateid and getDistnm query it directly, so they fail until it
	 * is recreated.
	 */
	public static void DropDistrictsMasterTable()
	{
		Cursor cur = null;
	    try 
	    {
	    	DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(DISTRICTS_TABLE);
	    } 
	    catch (Exception ex) 
	    {
	    	staticUtilsMethods.LogIt("MastersDBMethods-DropVersionMasterTable() " 
					+ staticUtilsMethods.getStackTrace(ex));
	    } 
	    finally 
	    {
	    	if(cur != null) 
				cur.close();
	    }
	}
	
	/**
	 * Appends one district row; the parent state id is stored as escaped quoted text, not as an
	 * integer.
	 */
	public static void InsertRecords_Districts(DistricRequestData entity)
	{
		String strQuery = "";
		try
		{
			if(entity != null)
			{
				// For example, a district with m_sys_cd 7 under state 3 yields VALUES(7,'3',...
				// followed by the remaining eight quoted fields.
				strQuery = "INSERT INTO " + DISTRICTS_TABLE + "(m_sys_cd, f_sys_cd_state, "
						+ "m_name, m_desc, m_rstat, m_actv, m_stamp_add, m_stamp_upd, f_usr_add, f_usr_upd"
						+ ")"
						+ " VALUES("
						+ entity.m_sys_cd + ",'" + escapeSql(entity.f_sys_cd_state) + "','" +  escapeSql(entity.m_name) + "','"
						+ escapeSql(entity.m_desc) + "','" +  escapeSql(entity.m_rstat) + "','" +  escapeSql(entity.m_actv) + "','"
						+ escapeSql(entity.m_stamp_add) + "','" +  escapeSql(entity.m_stamp_upd) + "','" +  escapeSql(entity.f_usr_add) + "','"
						+ escapeSql(entity.f_usr_upd) + "')"
						;
				
				DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
			}
		}
		catch(Exception ex)
		{
			staticUtilsMethods.LogIt("MastersDBMethods-InsertRecords_Version() " 
					+ staticUtilsMethods.getStackTrace(ex));
		}
	}
	/**
	 * Lists only the districts whose f_sys_cd_state equals state_id, sorted by name, behind a
	 * prompt entry with id 0.
	 */
	public static ArrayList<DistricRequestData> SelectRecords_Districts(int state_id) 
	{
		ArrayList<DistricRequestData> entityList = new ArrayList<DistricRequestData>();
		DistricRequestData singleEntity = new DistricRequestData();
		singleEntity.m_sys_cd = 0;
		singleEntity.m_name = "-- Select District --";
		entityList.add(singleEntity);
		
		String strQuery = "";
		Cursor cur = null;
		try 
		{
			// state_id is placed in the WHERE clause without quotes; passing the prompt's id 0
			// normally matches no district, which leaves only the prompt entry.
			strQuery = "SELECT m_sys_cd, f_sys_cd_state, m_name, m_desc, m_rstat,"
					+ " m_actv, m_stamp_add, m_stamp_upd, f_usr_add, f_usr_upd "
					+ "FROM " + DISTRICTS_TABLE
					+ " where f_sys_cd_state = " + state_id
					+ " order by m_name ASC";
			if (strQuery != null) 
			{
				cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
				// No matching rows gives a one-element list holding only the prompt entry.
				if (cur != null && cur.getCount() > 0)
				{
					cur.moveToFirst();
					for (int i = 0; i < cur.getCount(); i++)
					{
						DistricRequestData entity = new DistricRequestData();
						entity.m_sys_cd = cur.getInt(0);
						entity.f_sys_cd_state = cur.getString(1);
						entity.m_name = cur.getString(2);
						entity.m_desc = cur.getString(3);
						entity.m_rstat = cur.getString(4);
						entity.m_actv = cur.getString(5);
						entity.m_stamp_add = cur.getString(6);
						entity.m_stamp_upd = cur.getString(7);
						entity.f_usr_add = cur.getString(8);
						entity.f_usr_upd = cur.getString(9);
						
						entityList.add(entity);
						cur.moveToNext();
					}
				}
			}
			return entityList;
		}
		catch (Exception ex) 
		{
			staticUtilsMethods.LogIt("MastersDBMethods-SelectRecords_Version() "
					+ staticUtilsMethods.getStackTrace(ex));
			// Errors are logged, and the prompt plus any districts read so far are returned.
			return entityList;
		} 
		finally 
		{
			if(cur != null)
				cur.close();
		}
	}
	
	
	/**
	 * Creates the city table when absent; f_sys_cd_districts links each city to a district's
	 * m_sys_cd.
	 */
	public static void CheckAndCreateCitiesTables()
	{
		Cursor cur = null;
	    try 
	    {
	    	cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(CITIES_TABLE);
	    	if(cur != null)
	    	{
		    	cur.moveToFirst();
				if (cur.getInt(0) == 0) 
				{ 
					// Column order must stay aligned with the city INSERT and the positional reads
					// in SelectRecords_Cities, getDistid and getCitynm.
					DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL("Create Table " + CITIES_TABLE
							+ " (m_sys_cd integer, f_sys_cd_districts text, m_name text, m_desc text, m_rstat text, "
							+ "m_actv text, m_stamp_add text, m_stamp_upd text, f_usr_add text, f_usr_upd text)");
				}
	    	}	
	    } 
	    catch (Exception ex) 
	    {
	    	staticUtilsMethods.LogIt("MastersDBMethods-CheckAndCreateVersionMasterTables() " 
					+ staticUtilsMethods.getStackTrace(ex));
	    } 
	    finally 
	    {
	    	if(cur != null) 
				cur.close();
	    }
	}
	/**
	 * Drops the city table; getDistid and getCitynm query it directly.
	 */
	public static void DropCitiesMasterTable()
	{
		Cursor cur = null;
	    try 
	    {
	    	DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(CITIES_TABLE);
	    } 
	    catch (Exception ex) 
	    {
	    	staticUtilsMethods.LogIt("MastersDBMethods-DropVersionMasterTable() " 
					+ staticUtilsMethods.getStackTrace(ex));
	    } 
	    finally 
	    {
	    	if(cur != null) 
				cur.close();
	    }
	}
	
	/**
	 * Appends one city row; the district reference is stored as quoted text, the same way the
	 * district table stores its state reference.
	 */
	public static void InsertRecords_Cities(CitiesRequestData entity)
	{
		String strQuery = "";
		try
		{
			if(entity != null)
			{
				// m_sys_cd is concatenated raw, and the other nine fields are escaped and quoted
				// in table order.
				strQuery = "INSERT INTO " + CITIES_TABLE + "(m_sys_cd, f_sys_cd_districts, "
						+ "m_name, m_desc, m_rstat, m_actv, m_stamp_add, m_stamp_upd, f_usr_add, f_usr_upd"
						+ ")"
						+ " VALUES("
						+ entity.m_sys_cd + ",'" + escapeSql(entity.f_sys_cd_districts) + "','" +  escapeSql(entity.m_name) + "','"
						+ escapeSql(entity.m_desc) + "','" +  escapeSql(entity.m_rstat) + "','" +  escapeSql(entity.m_actv) + "','"
						+ escapeSql(entity.m_stamp_add) + "','" +  escapeSql(entity.m_stamp_upd) + "','" +  escapeSql(entity.f_usr_add) + "','"
						+ escapeSql(entity.f_usr_upd) + "')"
						;
				
				DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
			}
		}
		catch(Exception ex)
		{
			staticUtilsMethods.LogIt("MastersDBMethods-InsertRecords_Version() " 
					+ staticUtilsMethods.getStackTrace(ex));
		}
	}
	/**
	 * Returns the cities whose district reference equals dist_id, sorted by name, after a prompt
	 * entry with id 0.
	 */
	public static ArrayList<CitiesRequestData> SelectRecords_Cities(int dist_id) 
	{
		ArrayList<CitiesRequestData> entityList = new ArrayList<CitiesRequestData>();
		CitiesRequestData singleEntity = new CitiesRequestData();
		singleEntity.m_sys_cd = 0;
		singleEntity.m_name = "-- Select City --";
		entityList.add(singleEntity);
		
		String strQuery = "";
		Cursor cur = null;
		try 
		{
			// dist_id is placed unquoted in the filter; a district with no cities yields only the
			// prompt entry.
			strQuery = "SELECT m_sys_cd, f_sys_cd_districts, m_name, m_desc, m_rstat,"
					+ " m_actv, m_stamp_add, m_stamp_upd, f_usr_add, f_usr_upd "
					+ "FROM " + CITIES_TABLE
					+ " where f_sys_cd_districts = " + dist_id
					+ " order by m_name ASC";
			
			if (strQuery != null) 
			{
				cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
				if (cur != null && cur.getCount() > 0)
				{
					cur.moveToFirst();
					// Reads the rows in the order the query sorted them, one new CitiesRequestData
					// per row.
					for (int i = 0; i < cur.getCount(); i++)
					{
						CitiesRequestData entity = new CitiesRequestData();
						entity.m_sys_cd = cur.getInt(0);
						entity.f_sys_cd_districts = cur.getString(1);
						entity.m_name = cur.getString(2);
						entity.m_desc = cur.getString(3);
						entity.m_rstat = cur.getString(4);
						entity.m_actv = cur.getString(5);
						entity.m_stamp_add = cur.getString(6);
						entity.m_stamp_upd = cur.getString(7);
						entity.f_usr_add = cur.getString(8);
						entity.f_usr_upd = cur.getString(9);
						
						entityList.add(entity);
						cur.moveToNext();
					}
				}
			}
			return entityList;
		}
		catch (Exception ex) 
		{
			staticUtilsMethods.LogIt("MastersDBMethods-SelectRecords_Version() "
					+ staticUtilsMethods.getStackTrace(ex));
			// The exception path still returns a list with at least the prompt entry.
			return entityList;
		} 
		finally 
		{
			if(cur != null)
				cur.close();
		}
	}
	
	
	/**
	 * Creates the network table when absent; unlike state, district and city, it has no parent
	 * reference column.
	 */
	public static void CheckAndCreateNetworksTables()
	{
		Cursor cur = null;
	    try 
	    {
	    	cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(NETWORK_TABLE);
	    	if(cur != null)
	    	{
		    	cur.moveToFirst();
				if (cur.getInt(0) == 0) 
				{ 
					// Nine columns, with m_sys_cd as the integer id and every other column text.
					DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL("Create Table " + NETWORK_TABLE
							+ " (m_sys_cd integer, m_name text, m_desc text, m_rstat text, "
							+ "m_actv text, m_stamp_add text, m_stamp_upd text, f_usr_add text, f_usr_upd text)");
				}
	    	}	
	    } 
	    catch (Exception ex) 
	    {
	    	staticUtilsMethods.LogIt("MastersDBMethods-CheckAndCreateVersionMasterTables() " 
					+ staticUtilsMethods.getStackTrace(ex));
	    } 
	    finally 
	    {
	    	if(cur != null) 
				cur.close();
	    }
	}
	/**
	 * Drops the network table; SelectRecords_Networks then logs an error and returns only its
	 * prompt entry.
	 */
	public static void DropNetworksMasterTable()
	{
		Cursor cur = null;
	    try 
	    {
	    	DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(NETWORK_TABLE);
	    } 
	    catch (Exception ex) 
	    {
	    	staticUtilsMethods.LogIt("MastersDBMethods-DropVersionMasterTable() " 
					+ staticUtilsMethods.getStackTrace(ex));
	    } 
	    finally 
	    {
	    	if(cur != null) 
				cur.close();
	    }
	}
	
	/**
	 * Appends one network row; a null entity is skipped, and a failure is logged only.
	 */
	public static void InsertRecords_Networks(NetworkRequestData entity)
	{
		String strQuery = "";
		try
		{
			if(entity != null)
			{
				// Nine values in table order, with m_sys_cd unquoted and eight escaped, quoted
				// fields.
				strQuery = "INSERT INTO " + NETWORK_TABLE + "(m_sys_cd, m_name, m_desc, "
						+ "m_rstat, m_actv, m_stamp_add, m_stamp_upd, "
						+ "f_usr_add, f_usr_upd"
						+ ")"
						+ " VALUES("
						+ entity.m_sys_cd + ",'" + escapeSql(entity.m_name) + "','" +  escapeSql(entity.m_desc) + "','"
						+ escapeSql(entity.m_rstat) + "','" +  escapeSql(entity.m_actv) + "','" +  escapeSql(entity.m_stamp_add) + "','"
						+ escapeSql(entity.m_stamp_upd) + "','" +  escapeSql(entity.f_usr_add) + "','" +  escapeSql(entity.f_usr_upd) + "')"
						;
				DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
			}
		}
		catch(Exception ex)
		{
			staticUtilsMethods.LogIt("MastersDBMethods-InsertRecords_Version() " 
					+ staticUtilsMethods.getStackTrace(ex));
		}
	}
	/**
	 * Returns a prompt entry with id 0 followed by all networks sorted by name, with no filter.
	 */
	public static ArrayList<NetworkRequestData> SelectRecords_Networks() 
	{
		ArrayList<NetworkRequestData> entityList = new ArrayList<NetworkRequestData>();
		NetworkRequestData singleEntity = new NetworkRequestData();
		singleEntity.m_sys_cd = 0;
		singleEntity.m_name = "-- Select Network --";
		entityList.add(singleEntity);
		
		String strQuery = "";
		Cursor cur = null;
		try 
		{
			// Because there is no parent column, m_name sits at position 1, and the loop reads it
			// with getString(1).
			strQuery = "SELECT m_sys_cd, m_name, m_desc, m_rstat,"
					+ " m_actv, m_stamp_add, m_stamp_upd, f_usr_add, f_usr_upd "
					+ "FROM " + NETWORK_TABLE
					+ " order by m_name ASC";
			if (strQuery != null) 
			{
				cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
				if (cur != null && cur.getCount() > 0)
				{
					cur.moveToFirst();
					// One entity per cursor row, appended after the prompt entry.
					for (int i = 0; i < cur.getCount(); i++)
					{
						NetworkRequestData entity = new NetworkRequestData();
						entity.m_sys_cd = cur.getInt(0);
						entity.m_name = cur.getString(1);
						entity.m_desc = cur.getString(2);
						entity.m_rstat = cur.getString(3);
						entity.m_actv = cur.getString(4);
						entity.m_stamp_add = cur.getString(5);
						entity.m_stamp_upd = cur.getString(6);
						entity.f_usr_add = cur.getString(7);
						entity.f_usr_upd = cur.getString(8);
						
						entityList.add(entity);
						cur.moveToNext();
					}
				}
			}
			return entityList;
		}
		catch (Exception ex) 
		{
			staticUtilsMethods.LogIt("MastersDBMethods-SelectRecords_Version() "
					+ staticUtilsMethods.getStackTrace(ex));
			return entityList;
		} 
		finally 
		{
			if(cur != null)
				cur.close();
		}
	}
	
	
	/**
	 * Creates the unit table when absent; its columns differ from the others, adding m_short_nm
	 * and leaving out the user add and update fields.
	 */
	public static void CheckAndCreateUnitsTables()
	{
		Cursor cur = null;
	    try 
	    {
	    	cur = DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(UNITS_TABLE);
	    	if(cur != null)
	    	{
		    	cur.moveToFirst();
				if (cur.getInt(0) == 0) 
				{ 
					// Eight columns, which the unit INSERT and SELECT read and write in this same
					// order.
					DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL("Create Table " + UNITS_TABLE
							+ " (m_sys_cd integer, m_name text, m_desc text, m_short_nm text, m_rstat text, "
							+ "m_actv text, m_stamp_add text, m_stamp_upd text)");
				}
	    	}	
	    } 
	    catch (Exception ex) 
	    {
	    	staticUtilsMethods.LogIt("MastersDBMethods-CheckAndCreateVersionMasterTables() " 
					+ staticUtilsMethods.getStackTrace(ex));
	    } 
	    finally 
	    {
	    	if(cur != null) 
				cur.close();
	    }
	}
	/**
	 * Drops the unit table; inserts are logged as failures until it is recreated.
	 */
	public static void DropUnitsMasterTable()
	{
		Cursor cur = null;
	    try 
	    {
	    	DatabaseHelper.getDatabaseHelperInstance(curContext).DropTables(UNITS_TABLE);
	    } 
	    catch (Exception ex) 
	    {
	    	staticUtilsMethods.LogIt("MastersDBMethods-DropVersionMasterTable() " 
					+ staticUtilsMethods.getStackTrace(ex));
	    } 
	    finally 
	    {
	    	if(cur != null) 
				cur.close();
	    }
	}
	
	/**
	 * Appends one unit row of eight values; a null entity is ignored.
	 */
	public static void InsertRecords_Units(UnitRequestData entity)
	{
		String strQuery = "";
		try
		{
			if(entity != null)
			{
				// m_sys_cd is unquoted; name, description, short name, status flags and timestamps
				// are escaped and quoted.
				strQuery = "INSERT INTO " + UNITS_TABLE + "(m_sys_cd, m_name, m_desc, "
						+ "m_short_nm, m_rstat, m_actv, m_stamp_add, m_stamp_upd"
						+ ")"
						+ " VALUES("
						+ entity.m_sys_cd + ",'" + escapeSql(entity.m_name) + "','" +  escapeSql(entity.m_desc) + "','"
						+ escapeSql(entity.m_short_nm) + "','" +  escapeSql(entity.m_rstat) + "','" +  escapeSql(entity.m_actv) + "','"
						+ escapeSql(entity.m_stamp_add) + "','" +  escapeSql(entity.m_stamp_upd) + "')"
						;
				DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
			}
		}
		catch(Exception ex)
		{
			staticUtilsMethods.LogIt("MastersDBMethods-InsertRecords_Version() " 
					+ staticUtilsMethods.getStackTrace(ex));
		}
	}
	/**
	 * Returns a prompt entry with id 0 followed by every stored unit.
	 */
	public static ArrayList<UnitRequestData> SelectRecords_Units() 
	{
		ArrayList<UnitRequestData> entityList = new ArrayList<UnitRequestData>();
		UnitRequestData singleEntity = new UnitRequestData();
		singleEntity.m_sys_cd = 0;
		singleEntity.m_name = "-- Select Unit --";
		entityList.add(singleEntity);
		
		String strQuery = "";
		Cursor cur = null;
		try 
		{
			// Unlike the other list queries, this one has no ORDER BY, so units come back in
			// whatever order the database returns them.
			strQuery = "SELECT m_sys_cd, m_name, m_desc, m_short_nm, m_rstat,"
					+ " m_actv, m_stamp_add, m_stamp_upd "
					+ "FROM " + UNITS_TABLE;
			if (strQuery != null) 
			{
				cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
				if (cur != null && cur.getCount() > 0)
				{
					cur.moveToFirst();
					// getInt(0) supplies the id, and positions 1 to 7 are read as strings in the
					// table's column order.
					for (int i = 0; i < cur.getCount(); i++)
					{
						UnitRequestData entity = new UnitRequestData();
						entity.m_sys_cd = cur.getInt(0);
						entity.m_name = cur.getString(1);
						entity.m_desc = cur.getString(2);
						entity.m_short_nm = cur.getString(3);
						entity.m_rstat = cur.getString(4);
						entity.m_actv = cur.getString(5);
						entity.m_stamp_add = cur.getString(6);
						entity.m_stamp_upd = cur.getString(7);
						
						entityList.add(entity);
						cur.moveToNext();
					}
				}
			}
			return entityList;
		}
		catch (Exception ex) 
		{
			staticUtilsMethods.LogIt("MastersDBMethods-SelectRecords_Version() "
					+ staticUtilsMethods.getStackTrace(ex));
			return entityList;
		} 
		finally 
		{
			if(cur != null)
				cur.close();
		}
	}
	
	
	
	
	
	
	
	
	/**
	 * Looks up the city whose m_sys_cd equals city_id and returns its district id parsed from
	 * text. The caller must pass an id that exists and whose stored district reference is numeric,
	 * because nothing here catches a failure.
	 */
	public int getDistid(int city_id) 
	{
		CitiesRequestData entity = null;
		// The query selects every column, but only f_sys_cd_districts feeds the result.
		String strQuery = "SELECT m_sys_cd, f_sys_cd_districts, m_name, m_desc, m_rstat,"
				+ " m_actv, m_stamp_add, m_stamp_upd, f_usr_add, f_usr_upd "
				+ "FROM " + CITIES_TABLE
				+ " where m_sys_cd = " + city_id;
		if (strQuery != null) 
		{
			// Not wrapped in try/catch, so database errors reach the caller instead of being
			// logged.
			Cursor cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
			if (cur != null && cur.getCount() > 0)
			{
				cur.moveToFirst();
				// With several rows sharing the id, each pass replaces entity, so the last row
				// read decides the result.
				for (int i = 0; i < cur.getCount(); i++)
				{
					 entity = new CitiesRequestData();
					entity.m_sys_cd = cur.getInt(0);
					entity.f_sys_cd_districts = cur.getString(1);
					entity.m_name = cur.getString(2);
					entity.m_desc = cur.getString(3);
					entity.m_rstat = cur.getString(4);
					entity.m_actv = cur.getString(5);
					entity.m_stamp_add = cur.getString(6);
					entity.m_stamp_upd = cur.getString(7);
					entity.f_usr_add = cur.getString(8);
					entity.f_usr_upd = cur.getString(9);
					cur.moveToNext();
				}
			}
			if(cur != null)
				cur.close();
		}

		// The stored text is parsed to an int; for example, a reference stored as '12' returns 12.
		return Integer.parseInt(entity.f_sys_cd_districts);
	}
	/**
	 * Resolves a district id to its parent state id from the district table, under the same
	 * preconditions as getDistid: the district must exist and its state reference must be numeric.
	 */
	public int getStateid(int dist_id) 
	{
		DistricRequestData entity = null;
		String strQuery = "SELECT m_sys_cd, f_sys_cd_state, m_name, m_desc, m_rstat,"
				+ " m_actv, m_stamp_add, m_stamp_upd, f_usr_add, f_usr_upd "
				+ "FROM " + DISTRICTS_TABLE
				+ " where m_sys_cd = " + dist_id;
		if (strQuery != null) 
		{
			Cursor cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
			if (cur != null && cur.getCount() > 0)
			{
				cur.moveToFirst();
				for (int i = 0; i < cur.getCount(); i++)
				{
					 entity = new DistricRequestData();
						entity.m_sys_cd = cur.getInt(0);
						entity.f_sys_cd_state = cur.getString(1);
						entity.m_name = cur.getString(2);
						entity.m_desc = cur.getString(3);
						entity.m_rstat = cur.getString(4);
						entity.m_actv = cur.getString(5);
						entity.m_stamp_add = cur.getString(6);
						entity.m_stamp_upd = cur.getString(7);
						entity.f_usr_add = cur.getString(8);
						entity.f_usr_upd = cur.getString(9);
					cur.moveToNext();
				}
			}
			if(cur != null)
				cur.close();
		}

		// Parses the stored text state reference; for example, a district stored with
		// f_sys_cd_state '3' returns 3.
		return Integer.parseInt(entity.f_sys_cd_state);
	}
	
	/**
	 * Returns the name of the city whose m_sys_cd equals city_id; the id must exist in the city
	 * table.
	 */
	public String getCitynm(int city_id) 
	{
		CitiesRequestData entity = null;
		String strQuery = "SELECT m_sys_cd, f_sys_cd_districts, m_name, m_desc, m_rstat,"
				+ " m_actv, m_stamp_add, m_stamp_upd, f_usr_add, f_usr_upd "
				+ "FROM " + CITIES_TABLE
				+ " where m_sys_cd = " + city_id;
		if (strQuery != null) 
		{
			Cursor cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
			if (cur != null && cur.getCount() > 0)
			{
				cur.moveToFirst();
				for (int i = 0; i < cur.getCount(); i++)
				{
					 entity = new CitiesRequestData();
					entity.m_sys_cd = cur.getInt(0);
					entity.f_sys_cd_districts = cur.getString(1);
					entity.m_name = cur.getString(2);
					entity.m_desc = cur.getString(3);
					entity.m_rstat = cur.getString(4);
					entity.m_actv = cur.getString(5);
					entity.m_stamp_add = cur.getString(6);
					entity.m_stamp_upd = cur.getString(7);
					entity.f_usr_add = cur.getString(8);
					entity.f_usr_upd = cur.getString(9);
					cur.moveToNext();
				}
			}
			if(cur != null)
				cur.close();
		}

		// The name comes from the last matching row the loop read.
		return entity.m_name;
	}
	/**
	 * Returns the name of the state whose m_sys_cd equals state_id; this pairs with getStateid, so
	 * a district id can be turned into a state name.
	 */
	public String getStatenm(int state_id) 
	{
		StateRequestData entity = null;
		String strQuery = "SELECT m_sys_cd ,f_sys_cd_cnty ,f_sys_cd_rgn ,m_name ,m_desc ,m_actv ,"
				+ "m_rstat ,m_stamp_add ,m_stamp_upd ,f_usr_add ,f_usr_upd "
				+ "FROM " + STATE_TABLE
				+ " where m_sys_cd = " + state_id;
		if (strQuery != null) 
		{
			Cursor cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
			if (cur != null && cur.getCount() > 0)
			{
				cur.moveToFirst();
				for (int i = 0; i < cur.getCount(); i++)
				{
					new StateRequestData();
					entity = new StateRequestData();
					entity.m_sys_cd = cur.getInt(0);
					entity.f_sys_cd_cnty = cur.getString(1);
					entity.f_sys_cd_rgn = cur.getString(2);
					entity.m_name = cur.getString(3);
					entity.m_desc = cur.getString(4);
					entity.m_actv = cur.getString(5);
					entity.m_rstat = cur.getString(6);
					entity.m_stamp_add = cur.getString(7);
					entity.m_stamp_upd = cur.getString(8);
					entity.f_usr_add = cur.getString(9);
					entity.f_usr_upd = cur.getString(10);
					cur.moveToNext();
				}
			}
			if(cur != null)
				cur.close();
		}

		// Only m_name, at cursor position 3, is used from the fully populated entity.
		return entity.m_name;
	}
	/**
	 * Returns the name of the district whose m_sys_cd equals dist_id; together with getDistid, it
	 * turns a city id into a district name.
	 */
	public String getDistnm(int dist_id) 
	{
		DistricRequestData entity = null;
		String strQuery = "SELECT m_sys_cd, f_sys_cd_state, m_name, m_desc, m_rstat,"
				+ " m_actv, m_stamp_add, m_stamp_upd, f_usr_add, f_usr_upd "
				+ "FROM " + DISTRICTS_TABLE
				+ " where m_sys_cd = " + dist_id;
		if (strQuery != null) 
		{
			Cursor cur = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
			if (cur != null && cur.getCount() > 0)
			{
				cur.moveToFirst();
				for (int i = 0; i < cur.getCount(); i++)
				{
					 entity = new DistricRequestData();
					entity.m_sys_cd = cur.getInt(0);
					entity.f_sys_cd_state = cur.getString(1);
					entity.m_name = cur.getString(2);
					entity.m_desc = cur.getString(3);
					entity.m_rstat = cur.getString(4);
					entity.m_actv = cur.getString(5);
					entity.m_stamp_add = cur.getString(6);
					entity.m_stamp_upd = cur.getString(7);
					entity.f_usr_add = cur.getString(8);
					entity.f_usr_upd = cur.getString(9);
					cur.moveToNext();
				}
			}
			if(cur != null)
				cur.close();
		}

		// The name comes from the last matching row; the district must exist for this line to have
		// an entity to read.
		return entity.m_name;
	}
}
