/*
 * Sends HTTP requests in the background and reports each result to a caller-supplied
 * IHttpAsyncTask on the UI thread. Each public constructor copies its arguments into shared
 * fields, checks connectivity, and then immediately starts one of three inner AsyncTask types:
 * GET, POST or file upload. The inner tasks read those outer fields (dialog flag, message, key,
 * file, obj, task id), so the constructor must set all of them before calling execute, as it does.
 * Each task shows an optional ProgressDialog, calls an APICommonMethods method off the UI thread,
 * then dismisses the dialog and calls back with the result and task_id.
 */
package obrator.com.starexpress.basic;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;

import obrator.com.starexpress.api.APICommonMethods;
import obrator.com.starexpress.util.staticUtilsMethods;

public class HttpAsyncTasks {

	/**
	 * Listener for every result; task_id lets one listener tell apart several requests it started.
	 */
	IHttpAsyncTask iHttpAsyncTask;
	Context curContext;
	int task_id=0;
	Boolean showProcessDia=false;
	/**
	 * Single argument handed to the POST and upload tasks: "url" and "param", plus "filepath" for
	 * uploads.
	 */
	HashMap<Object, Object> hashMapPostParam;
	String strUrl="";
	String diaMsg="";
	String apikeys="";
	File f;
	Object obj;
	/**
	 * GET constructor: there is no body, so the URL string itself is passed to execute.
	 */
	public HttpAsyncTasks(Context mcontext, IHttpAsyncTask pIHttpAsyncTask,String url, final Boolean showProcessDialog, String ProcessMsg,
						  int pTask_id,String pApikey) {

		curContext=mcontext;
		showProcessDia=showProcessDialog;
		iHttpAsyncTask=pIHttpAsyncTask;
		strUrl=url;
		diaMsg=ProcessMsg;
		task_id=pTask_id;
		apikeys=pApikey;

		// Only null or exactly "" is replaced; a message of spaces is kept and shown as is.
		if(diaMsg==null || diaMsg.equalsIgnoreCase("")) diaMsg="Loading.. Please wait";

		// When offline only a toast appears and no task starts, so the listener is never called
		// for this request.
		if(APICommonMethods.IsNetworkConnected(curContext)==true)
		{
			Log.d("HttpAsyncGETTask","HttpAsyncGETTask" );
			new HttpAsyncGETTask().execute(url);
		}
		else
		{
			Toast.makeText(curContext, "No Internet Connection", Toast.LENGTH_LONG).show();

		}
	}

	/**
	 * POST constructor; obj stays null, so APIResultWithObject receives null here.
	 */
	public HttpAsyncTasks(Context mcontext, IHttpAsyncTask pIHttpAsyncTask, String url, final Boolean showProcessDialog, String ProcessMsg, HashMap<Object, Object> PostParam, int pTask_id) {

		curContext=mcontext;
		showProcessDia=showProcessDialog;
		iHttpAsyncTask=pIHttpAsyncTask;
		strUrl=url;
		diaMsg=ProcessMsg;
		task_id=pTask_id;

		if(diaMsg==null || diaMsg.equalsIgnoreCase("")) diaMsg="Loading.. Please wait";

		// AsyncTask takes one params value, so the URL and the body are wrapped together in one
		// map; capacity 2 matches the two keys.
		hashMapPostParam = new HashMap<Object, Object>(2);
		hashMapPostParam.put("url", url);
		hashMapPostParam.put("param", PostParam);

		// A null or empty body stops the request with a toast, and no callback follows.
		if(PostParam==null)
		{
			Toast.makeText(curContext, "Error. Supply data for Post Method.", Toast.LENGTH_LONG).show();
		}
		else if(PostParam.size()<=0)
		{
			Toast.makeText(curContext, "Error. Supplied blank data for Post Method.", Toast.LENGTH_LONG).show();
		}
		else
		{
			if(APICommonMethods.IsNetworkConnected(curContext)==true)
			{
				new HttpAsyncPOSTTask().execute(hashMapPostParam);
			}
			else
			{
				Toast.makeText(curContext, "No Internet Connection", Toast.LENGTH_LONG).show();
			}
		}
	}


	/**
	 * Same as the POST constructor above, but also stores obj, which the POST task passes back
	 * through APIResultWithObject so the caller can match a result to its source.
	 */
	public HttpAsyncTasks(Context mcontext, IHttpAsyncTask pIHttpAsyncTask, String url, final Boolean showProcessDialog, String ProcessMsg, HashMap<Object, Object> PostParam, int pTask_id,Object obj) {

		curContext=mcontext;
		showProcessDia=showProcessDialog;
		iHttpAsyncTask=pIHttpAsyncTask;
		strUrl=url;
		diaMsg=ProcessMsg;
		task_id=pTask_id;
		this.obj=obj;

		if(diaMsg==null || diaMsg.equalsIgnoreCase("")) diaMsg="Loading.. Please wait";

		hashMapPostParam = new HashMap<Object, Object>(2);
		hashMapPostParam.put("url", url);
		hashMapPostParam.put("param", PostParam);

		if(PostParam==null)
		{
			Toast.makeText(curContext, "Error. Supply data for Post Method.", Toast.LENGTH_LONG).show();
		}
		else if(PostParam.size()<=0)
		{
			Toast.makeText(curContext, "Error. Supplied blank data for Post Method.", Toast.LENGTH_LONG).show();
		}
		else
		{
			if(APICommonMethods.IsNetworkConnected(curContext)==true)
			{
				new HttpAsyncPOSTTask().execute(hashMapPostParam);
			}
			else
			{
				Toast.makeText(curContext, "No Internet Connection", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Upload constructor: unlike the POST constructors, an empty PostParam is accepted; only null
	 * is rejected. The file goes into the map and also into field f, which the upload call reads
	 * directly.
	 */
	public HttpAsyncTasks(Context mcontext, IHttpAsyncTask pIHttpAsyncTask, String url, final Boolean showProcessDialog, String ProcessMsg, HashMap<Object, Object> PostParam, int pTask_id, String apikeys, File f) {

		curContext=mcontext;
		showProcessDia=showProcessDialog;
		iHttpAsyncTask=pIHttpAsyncTask;
		strUrl=url;
		diaMsg=ProcessMsg;
		this.apikeys = apikeys;
		task_id=pTask_id;
		this.f=f;

		if(diaMsg==null || diaMsg.equalsIgnoreCase("")) diaMsg="Loading.. Please wait";

		hashMapPostParam = new HashMap<Object, Object>(2);
		hashMapPostParam.put("url", url);
		hashMapPostParam.put("filepath", f);
		hashMapPostParam.put("param", PostParam);

		if(PostParam==null)
		{
			staticUtilsMethods.ToastShow(curContext,"Error. Supply data for Post Method.",true);
		}
		else
		{
			if(APICommonMethods.IsNetworkConnected(curContext)==true)
			{
				Log.d("curContext",curContext+"");
				new HttpAsyncFileUploadTask().execute(hashMapPostParam);
			}
			else
			{
				staticUtilsMethods.ToastShow(curContext,"No Internet Connection",true);
			}
		}
	}


	private class HttpAsyncFileUploadTask extends AsyncTask<HashMap<Object, Object>, Void, Object> {
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			// pd is only created when a dialog was asked for, which is why dismissal checks pd for
			// null.
			if(showProcessDia==true)
			{
				pd=new ProgressDialog(curContext);
				pd.setMessage(diaMsg);
				pd.show();
			}
		}

		@Override
		protected String doInBackground(HashMap<Object, Object>... urls) {
			Log.d("urls",urls[0]+"");
			return APICommonMethods.FileUploader(urls[0], apikeys, f);
		}

		@Override
		protected void onPostExecute(Object result) {
			if(showProcessDia && pd!=null)
				pd.dismiss();
			// Uploads report only through APIResult; APIResultWithObject is not called for this
			// task.
			iHttpAsyncTask.APIResult(result, task_id);
		}
	}

	private class HttpAsyncPOSTTask extends AsyncTask<HashMap<Object, Object>, Void, Object> {
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			if(showProcessDia==true)
			{
				pd=new ProgressDialog(curContext);
				pd.setMessage(diaMsg);
				// A touch outside the dialog does not close it, so the dialog stays until
				// onPostExecute dismisses it.
				pd.setCanceledOnTouchOutside(false);
				pd.show();
			}
		}

		@Override
		protected String doInBackground(HashMap<Object, Object>... urls) {
			return APICommonMethods.POST(urls[0], apikeys);
		}

		@Override
		protected void onPostExecute(Object result) {
			if(showProcessDia && pd!=null)
				pd.dismiss();
			// Both callbacks are always fired, in this order, with the same result, so a listener
			// that acts in both methods handles one response twice.
			iHttpAsyncTask.APIResult(result, task_id);
			iHttpAsyncTask.APIResultWithObject(result,task_id,obj);
		}
	}

	private class HttpAsyncGETTask extends AsyncTask<Object, Void, Object> {
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			if(showProcessDia==true)
			{
				pd=new ProgressDialog(curContext);
				pd.setMessage(diaMsg);
				pd.setCanceledOnTouchOutside(false);
				pd.show();

			}
		}

		@Override
		protected Object doInBackground(Object... urls) {
			Log.d("doInBackground", "doInBackground");
			// urls[0] is the URL string given to execute in the GET constructor.
			return APICommonMethods.GET(urls[0].toString(), apikeys);
		}

		@Override
		protected void onPostExecute(Object result) {
			if(showProcessDia && pd!=null)
				pd.dismiss();
			iHttpAsyncTask.APIResult(result, task_id);
			// The GET constructor never sets obj, so null is passed as the object.
			iHttpAsyncTask.APIResultWithObject(result,task_id,obj);
		}
	}

}
