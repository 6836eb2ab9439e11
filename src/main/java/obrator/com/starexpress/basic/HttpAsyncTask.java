/*
 * Runs one HTTP request off the UI thread and hands the result to an IHttpAsyncTask callback
 * together with a task id chosen by the caller. The constructor used decides the request. The
 * seven-argument form posts the parameters through ApiLoginCommonMethod.POST with no key. The
 * eight-argument form sends a GET for the URL through APICommonMethods.GET with the given key and
 * ignores the parameter map. Both show an optional progress dialog, then on the UI thread close it
 * and call both callback methods in turn.
 */
package obrator.com.starexpress.basic;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

import obrator.com.starexpress.api.APICommonMethods;
import obrator.com.starexpress.api.ApiLoginCommonMethod;

public class HttpAsyncTask {


    Context curContext;
    IHttpAsyncTask iHttpAsyncTask;
    int task_id;
    Object object;
    Boolean showProcessDia = false;
    String strUrl, diaMsg,apikey;
    String email, password;
    HashMap params = new HashMap();
    HashMap<Object, Object> hashMapPostParam;

    /**
     * Entry point for the POST without a key; it must run on the UI thread. Null or empty
     * parameters, or no network, each end in a toast, with no request sent and no callback called.
     * The URL and parameters travel together as one map under the keys url and param. processDia
     * must not be null, because onPreExecute unboxes it.
     */
    public HttpAsyncTask(Context cntx, IHttpAsyncTask iHTTPA, String url, Boolean processDia, String processMsg, HashMap<Object, Object> PostParam, int TaskID) {
        curContext = cntx;
        showProcessDia = processDia;
        iHttpAsyncTask = iHTTPA;
        strUrl = url;
        diaMsg = processMsg;
        task_id=TaskID;
        // Parameters may hold login credentials, so only the url is logged
        Log.d("PostParam",url);
        if(processMsg==null||processMsg.equalsIgnoreCase("")){
            diaMsg = "Loading.. Please wait";
        }

        hashMapPostParam=new HashMap<>(2);
        hashMapPostParam.put("url",url);
        hashMapPostParam.put("param",PostParam);

        if(PostParam==null){
            Toast.makeText(curContext,"Error. Supply data for Post Method.", Toast.LENGTH_LONG).show();
        }else
        if(PostParam.size()<=0){
            Toast.makeText(curContext,"Error. Supplied blank data for Post Method.", Toast.LENGTH_LONG).show();
        }else
        if(APICommonMethods.IsNetworkConnected(curContext)) {
            new HttpAsyncPOSTTask().execute(hashMapPostParam);
        }else{
            Toast.makeText(curContext,"No Internet Connection", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Entry point for the GET. Unlike the POST constructor, it takes a primitive boolean and
     * checks only the network. PostParam is neither checked nor sent, so a null map is accepted
     * here.
     */
    public HttpAsyncTask(Context cntx, IHttpAsyncTask iHTTPA, String url, boolean processDia, String processMsg, HashMap<Object, Object> PostParam, int TaskID, String strapikey) {
        curContext = cntx;
        showProcessDia = processDia;
        iHttpAsyncTask = iHTTPA;
        strUrl = url;
        diaMsg = processMsg;
        task_id=TaskID;
        apikey=strapikey;
        if(processMsg==null||processMsg.equalsIgnoreCase("")){
            diaMsg = "Loading.. Please wait";
        }

        if(APICommonMethods.IsNetworkConnected(curContext)) {
            Log.d("HttpAsyncGETTask","HttpAsyncGETTask");
            new HttpAsyncGETTask().execute(url);
        }else{
            Toast.makeText(curContext,"No Internet Connection", Toast.LENGTH_LONG).show();
        }
    }




    private class HttpAsyncGETTask extends AsyncTask<Object, Void, Object> {
        ProgressDialog pd = null;
        @Override
        protected void onPreExecute() {
            if(showProcessDia){     pd = new ProgressDialog(curContext);
                    pd.setMessage(diaMsg);
                pd.setCanceledOnTouchOutside(false);
                pd.show();
            }
        }

        @Override
        protected Object doInBackground(Object... urls)
        {
            // apikey is the key given to the eight-argument constructor; the POST path never sets
            // it.
            return APICommonMethods.GET(urls[0].toString(),apikey);
        }

        @Override
        protected void onPostExecute(Object result)
        {
            if(showProcessDia) {
                if (pd != null) {
                    pd.dismiss();
                }
            }
            iHttpAsyncTask.APIResult(result,task_id);
            iHttpAsyncTask.APIResultWithObject(result,task_id,object);
        }
    }




    private class HttpAsyncPOSTTask extends AsyncTask<HashMap<Object, Object>, Void, Object> {
        ProgressDialog pd = null;
        @Override
        protected void onPreExecute() {
            if(showProcessDia){
                pd = new ProgressDialog(curContext);
                pd.setMessage(diaMsg);
                pd.setCanceledOnTouchOutside(false);
                pd.show();
            }
        }
        @Override
        protected String doInBackground(HashMap<Object, Object>... urls)
        {
            return ApiLoginCommonMethod.POST(urls[0]);
        }


        @Override
        protected void onPostExecute(Object result)
        {
            if(showProcessDia) {
                if (pd != null) {
                    // Dismiss is wrapped so that a dialog whose window is already gone cannot stop
                    // the callbacks below from running.
                    try{  pd.dismiss();  }catch(Exception e){}
                }
            }
            // APIResult always runs before APIResultWithObject, and both get the same result.
            // Neither constructor sets object, so it reaches the second callback as null.
            iHttpAsyncTask.APIResult(result,task_id);
            iHttpAsyncTask.APIResultWithObject(result,task_id,object);
        }
    }


}
