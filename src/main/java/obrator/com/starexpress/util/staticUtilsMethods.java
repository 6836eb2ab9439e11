/*
 * Collects static helpers used across the app's screens: a file logger, string cleanup, date
 * formatting and comparison, dialogs and toasts, device and network checks, and a database copy.
 * Several helpers catch their own exceptions and report them through LogIt, so callers get a
 * fallback value such as "" or true instead of an exception. Font handling reads
 * ApplicationConstant flags, and SysOutPrint prints only when ApplicationConstant enables it, so
 * those constants change behaviour wherever these helpers run.
 */
package obrator.com.starexpress.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import obrator.com.starexpress.model.ApplicationConstant;
import obrator.com.starexpress.view.InstallationApprovalDetails;

public class staticUtilsMethods 
{
	
	static gApps g_apps;
	/**
	 * File name that LogIt appends to, placed directly under the external storage root.
	 */
	public static final String strLogFile = "StarExpress.log";
	/** The authority of the manifest's FileProvider, through which other apps read this app's files. */
	public static final String strFileProvider = "obrator.com.starexpress.fileprovider";


	/**
	 * Returns true from API level 23 upward, since the test is SDK_INT greater than 22.
	 */
	public static boolean getDeviceSDKversion()
	{
		if ((Build.VERSION.SDK_INT > 22))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	/**
	 * Returns the package's versionName, or "" when the lookup throws; the failure is logged
	 * rather than rethrown.
	 */
	public static String getBuildVersion(Context mContext)
	{
		String result ="";
		try
		{
			PackageManager packageManager = mContext.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(),0);
			result = packageInfo.versionName;
		}
		catch(Exception ex)
		{
			LogIt("staticUtilsMethods-getBuildVesrion() "+getStackTrace(ex));
		}
		return result;
	}

	/**
	 * Each call opens the file in append mode, writes one entry and closes it, so entries from
	 * separate calls are never lost to buffering. Any exception, such as missing storage access,
	 * is swallowed, so logging failures are silent.
	 */
	public static void LogIt(String msg)
	{
		try 
		{
			File myFile = new File(Environment.getExternalStorageDirectory().getPath()+"/"+ strLogFile);
	        BufferedWriter writer = new BufferedWriter(new FileWriter(myFile,true));
	        
	        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	 		//get current date time with Calendar()
	 		Calendar cal = Calendar.getInstance();
	 		String cdt = dateFormat.format(cal.getTime());

	        // The leading newline plus the trailing newLine leave a blank line between entries,
	        // each reading "yyyy/MM/dd HH:mm:ss: message".
	        writer.write("\n"+cdt+": ");
	        writer.write(msg);
	        writer.newLine();
	        writer.flush();
	        writer.close();
		} 
		catch (Exception e) 
		{
		}
	}
	
	/**
	 * Keeps the last path segment without its extension and adds ".jpg". For example,
	 * "a/b/photo.png" gives "photo.jpg", and "a/123" (no dot) gives "123.jpg".
	 */
	public static String getImageFileName(String imgServerUrl) 
	{
		String filename = imgServerUrl.substring(imgServerUrl.lastIndexOf('/') + 1);
		// Only the last dot and what follows it are removed, so "a.b.png" becomes "a.b" before
		// ".jpg" is added.
		String filebase = filename.replaceFirst("\\.[^.]*$", "");
		String finalfilename = filebase+".jpg";
		return finalfilename;
	}
	
	/**
	 * Removes every single quote; an empty string returns "", and a null input makes length()
	 * throw, which is caught, printed through SysOutPrint, and also returns "".
	 */
	public static String ReplaceEscapeCharacter(String text)
	{
		String f_text= "";
		try 
		{
			if (text.length()>0)
			{
				f_text = text.replaceAll("'", "");
			}

		}
		catch (Exception e) 
		{
			SysOutPrint("Special character Error: "+e.getMessage());
		}
		return f_text;
	}
	
	public static String getCurrentDateFormated(String strFormat)
	{
		Calendar now = Calendar.getInstance();   // Gets the current date and time
		int year = now.get(Calendar.YEAR);
		int month = now.get(Calendar.MONTH);
		int day = now.get(Calendar.DAY_OF_MONTH);

		// Only year, month and day are copied into the Date, so its time is local midnight and any
		// hour or minute fields in strFormat always print as zero.
		Date dt = new Date((year-1900),month,day);
		SimpleDateFormat df = new SimpleDateFormat(strFormat);
		return df.format(dt);	
	}
	
	/**
	 * Prints the full trace, including causes, into an in-memory writer and returns that text.
	 */
	public static String getStackTrace(final Throwable throwable) 
	{
	     final StringWriter sw = new StringWriter();
	     final PrintWriter pw = new PrintWriter(sw, true);
	     throwable.printStackTrace(pw);
	     return sw.getBuffer().toString();
	}
	
	public static void showMsg(Activity activity, String title, String Header, String msg)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		// Title and Header are joined with no separator.
		alertDialog.setTitle(title+Header);
		alertDialog.setMessage(msg);
		alertDialog.setButton("OK",new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});		
		alertDialog.show();
	}


	public static void showCallbackMsg(Activity activity, String title, String Header, String msg,DialogInterface.OnClickListener listener)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		alertDialog.setTitle(title+Header);
		alertDialog.setMessage(msg);
		// The dialog is dismissed before the listener runs, and a null listener makes this behave
		// like showMsg.
		alertDialog.setButton("OK", (dialog, which) -> {
			dialog.dismiss();
			if (listener != null) {
				listener.onClick(dialog, which);
			}
		});
		alertDialog.show();
	}
	
	
	public static void ToastShow(Context mContext, String strMessage,boolean isLenghtLong)
	{
		try 
		{
			// This first toast is replaced in both branches below, so only isLenghtLong decides
			// the duration.
			Toast toast  = Toast.makeText(mContext,strMessage, Toast.LENGTH_SHORT);

			if(isLenghtLong == true)
			{
				toast  = Toast.makeText(mContext,strMessage, Toast.LENGTH_LONG);
			}
			else
			{
				toast  = Toast.makeText(mContext, strMessage, Toast.LENGTH_SHORT);
			}
			
			TextView toastTV = null;
			// The toast's default view is cast to RelativeLayout for model "A0001" and to
			// LinearLayout otherwise; if the view is null or of another type, the exception is
			// caught and logged, and show() never runs.
			if (Build.MODEL.equals("A0001"))
			{
				RelativeLayout toastLayout = (RelativeLayout) toast.getView();
				toastTV = (TextView) toastLayout.getChildAt(0);
			}
			else
			{
				LinearLayout toastLayout = (LinearLayout) toast.getView();
				toastTV = (TextView) toastLayout.getChildAt(0);
			}
			
			if (ApplicationConstant.ApplyCustomFont==true)
			{
				Typeface tf = Typeface.createFromAsset(mContext.getAssets(),ApplicationConstant.ApplicationFont_Normal);
				toastTV.setTypeface(tf);
			}
			toastTV.setGravity(Gravity.CENTER);
			toast.show();
			
		} 
		catch (Exception e) 
		{
			LogIt("staticUtilsMethods-ToastShow"+getStackTrace(e));
		}
	}
	
	/**
	 * Loads the font from assets only when ApplyCustomFont is true; otherwise the view keeps its
	 * default typeface.
	 */
	private static void SetCustomFont(TextView txtView, Context mContext)
	{
		if (ApplicationConstant.ApplyCustomFont==true)
		{
			Typeface tf = Typeface.createFromAsset(mContext.getAssets(),ApplicationConstant.ApplicationFont_Normal);
			txtView.setTypeface(tf);
		}
	}
	
	/**
	 * Returns "" for null, empty, or the text "null" in any letter case, so "NULL" gives "", while
	 * "abc" is returned unchanged.
	 */
	public static String RemoveNullAndBlank(String str)
	{
		String result = "";
		if (str!= null)
		{
			if (str.length()>0 && str.equalsIgnoreCase("null") == false)
			{
				result = str;
			}
		}
		return result;
	}
	
	public static TextView CreateCustomTitle(Context mcontext, String title)
	{
		TextView txtTitle = new TextView(mcontext);	
		SetCustomFont(txtTitle, mcontext);
		// Padding and margins are raw pixel values, while setTextSize with a single float uses
		// scaled pixels.
		txtTitle.setPadding(24, 32, 24, 24);
		txtTitle.setTextColor(Color.BLACK);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(16,24,16,0);
		txtTitle.setTextSize(20);
		txtTitle.setLayoutParams(params);
		txtTitle.setText(title);
		
		return txtTitle;
	}
	
	/**
	 * True only when name begins with "+91"; Math.min keeps substring in range for short input, so
	 * "+9" gives "+9" and returns false, while a null name throws.
	 */
	public static boolean FirstThreeDigits(Context context,String name) 
	{
	    if (name.substring(0, Math.min(3, name.length())).equals("+91"))
	        return true;
	    else
	        return false;
	}

	
	public static void setFonttoActionbar(ActionBar actionBar,String tITLES2)
	{
		  SpannableString s = new SpannableString(tITLES2);
		  // Passes the font constant as the span's family name and covers the whole title.
		  s.setSpan(new TypefaceSpan(ApplicationConstant.ApplicationFont_Normal), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		  // Update the action bar title with the TypefaceSpan instance
		  actionBar.setTitle(s);
	}
	
	/**
	 * Prefers the telephony device id and falls back to ANDROID_ID when it is null; if the call
	 * throws, for example without phone permission, "NO_DEVICE_ID" is returned.
	 */
	public static String DeviceUniqueID(Context mContext)
	{
		String imei_no = "NO_DEVICE_ID";
		try
		{
			TelephonyManager telephonyManager = (TelephonyManager)mContext.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		    if(telephonyManager.getDeviceId()!=null) 
		    {
		    	imei_no = telephonyManager.getDeviceId();
		    }
		    else
		    {
		    	 imei_no = Settings.Secure.getString(mContext.getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID);
		    }
		}
		catch(Exception ex)
		{
			LogIt("staticUtilsMethods-DeviceUniqueID() "+getStackTrace(ex));
		}
	    return imei_no;
	}
	
	/**
	 * Returns true as soon as any network reports CONNECTED; a null manager, a null array or no
	 * connected entry all give false.
	 */
	public static boolean IsNetworkConnected(Context context)
	{
	    
		ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    if (connectivity != null) 
	    {
	        NetworkInfo[] info = connectivity.getAllNetworkInfo(); 
	        if (info != null)
	        {
	            for (int i = 0; i < info.length; i++)
	            {
	                if (info[i].getState() == NetworkInfo.State.CONNECTED)
	                {
	                	return true;
	                }
	            }
	        }
	    }
	    return false;
	}
	
	public static void SysOutPrint(String str)
	{
		if (ApplicationConstant.enablePrintStatement)
		{
			System.out.println(str);	
		}
	}
	
	/**
	 * Copies the app database file into the app's own cache folder as <databaseName>.db,
	 * overwriting any earlier copy; another app reads it only through the FileProvider. Returns
	 * the copy's file.
	 */
	public static File ExportDB(String appPackageName,String databaseName)
	{
	    File data = Environment.getDataDirectory();
	    FileChannel source=null;
	    FileChannel destination=null;
	    // Resolved against the data directory, these paths point into the package's own databases
	    // and cache folders.
	    String currentDBPath = "/data/" + appPackageName + "/databases/"+databaseName;
	    String backupDBPath = "/data/" + appPackageName + "/cache/"+databaseName+".db";
	    File currentDB = new File(data, currentDBPath);
	    File backupDB = new File(data, backupDBPath);
	    try 
	    {
	        source = new FileInputStream(currentDB).getChannel();
	        destination = new FileOutputStream(backupDB).getChannel();
	        // Copies all source.size() bytes from position 0; on an IOException the log entry is
	        // written and the same File is still returned, though the copy may be missing or
	        // partial.
	        destination.transferFrom(source, 0, source.size());
	        source.close();
	        destination.close();
	    } 
	    catch(IOException e) 
	    {
	    	LogIt("ServiceReportsEquipmentDBMethods-CheckRecordCount() "+getStackTrace(e));
	    }
	    finally
	    {
	        // Channels that were already closed in the try block are closed again here; closing a
	        // closed channel has no effect.
	        try { if (source != null) source.close(); } catch (IOException e) { }
	        try { if (destination != null) destination.close(); } catch (IOException e) { }
	    }
	    return backupDB;
	}
	
	/**
	 * Returns only today's date as "yyyyMMdd", so every call on the same day gives the same value;
	 * it also prints that value with a "DCSP" prefix to standard output.
	 */
	public static String getLongUniqueNumber()
	{
		Date date = new Date();
		SimpleDateFormat simpDate = new SimpleDateFormat("yyyyMMdd");
		String Unique = ""+simpDate.format(date);
		System.out.println("DCSP"+simpDate.format(date));
		return Unique;
	}
	
	public static boolean CompareDatesFuture(String strDate1 , String strDate2)
	{
		boolean after;
		try
		{

			// MMM takes month abbreviations in the default locale, so strings in another language
			// fail to parse.
			DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
			Date date1 = (Date)dateFormat.parse(strDate1);
			Date date2 = (Date)dateFormat.parse(strDate2);

			// True only when date2 falls strictly after date1, so the same day gives false; any
			// parse failure returns true instead.
			after= date2.after(date1);
		}
		catch(Exception e)
		{
			LogIt("staticUtilsMethods-CompareDates() "+staticUtilsMethods.getStackTrace(e));
			return true;
		}

		if (after)
		{
			return true;
		}
		else
		{
			return false;
		}
	}


	public static void showDPApprovalActivity(Activity activity,String f_role_cd){
		// Only role codes "1", "2" and "7" open the approval screen; other codes do nothing, and a
		// null code throws.
		if (f_role_cd.equals("1") || f_role_cd.equals("2") || f_role_cd.equals("7"))
		{
			activity.startActivity(new Intent(activity,InstallationApprovalDetails.class));
		}
	}



}
