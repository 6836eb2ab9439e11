/*
 * Sends one POST request with a token, off the UI thread, and delivers its result to an
 * IHttpAsyncTask callback. The constructor does all the work: it packs the URL and parameters into
 * a two-entry map, answers missing or empty parameters or a lost connection with a toast, and
 * otherwise starts the background task. The task shows an optional progress dialog and calls
 * APICommonMethods.POST with the token. Back on the UI thread it closes the dialog and calls both
 * callback methods with the task id.
 */
package obrator.com.starexpress.basic;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

import obrator.com.starexpress.api.APICommonMethods;

public class HttpAsyncPostTask {


    Context curContext;
    IHttpAsyncTask iHttpAsyncTask;
    int task_id;
   Object object;
    Boolean showProcessDia = false;
    String strUrl, diaMsg,apitoken;
    String email, password;
    HashMap params = new HashMap();
    HashMap<Object, Object> hashMapPostParam;

    /**
     * Must be called on the UI thread, because it shows toasts and starts an AsyncTask. When any
     * check fails, only a toast appears and neither callback is ever called, so callers must not
     * wait for a result in that case. processDia must not be null, because onPreExecute unboxes
     * it.
     */
    public HttpAsyncPostTask(Context cntx, IHttpAsyncTask iHTTPA, String url, Boolean processDia, String processMsg, HashMap<Object, Object> PostParam, int TaskID, String key) {
        curContext = cntx;
        showProcessDia = processDia;
        iHttpAsyncTask = iHTTPA;
        strUrl = url;
        diaMsg = processMsg;
        task_id=TaskID;
        apitoken=key;
        Log.d("PostParam",url+PostParam);
        if(processMsg==null||processMsg.equalsIgnoreCase("")){
            diaMsg = "Loading.. Please wait";
        }

        // The whole map, not the raw parameters, is what doInBackground passes to
        // APICommonMethods.POST. A capacity of 2 matches its two entries.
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
        {                 return APICommonMethods.GET(urls[0].toString(),"");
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
            return APICommonMethods.POST(urls[0],apitoken);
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
            // APIResult always runs before APIResultWithObject, and both get the same result. The
            // constructor never sets object, so it reaches the second callback as null.
            iHttpAsyncTask.APIResult(result,task_id);
            iHttpAsyncTask.APIResultWithObject(result,task_id,object);

        }
    }


}
