/*
 * Looks up the reference documents, training video and PO file for a sign number and lets the user
 * download them to the device's Download folder. onCreateView reads the stored login values,
 * builds a SignNo_Controller for g_apps.sgc_no and starts GetTicketDocument; results come back
 * through APIResult, which hands call 26 to the controller's parser. getRefDoc turns the first
 * returned record into four absolute URLs and shows a card only for the links that have a path.
 * Tapping a card's icon checks storage permission, records the link in the static file_url and
 * runs DownloadFileFromURL, which writes the file and posts a progress notification. The fields
 * filename, file, pDialog, mBuilder, mNotifyManager and cdt are shared between the fragment and
 * that task, so only one download at a time keeps them consistent.
 */
package obrator.com.starexpress.fragment;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import obrator.com.starexpress.LoginScreenActivity;
import obrator.com.starexpress.R;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.controller.SignNo_Controller;
import obrator.com.starexpress.model.ViewReferanceDocumentData;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;
import obrator.com.starexpress.view.ScanActivity;
import obrator.com.starexpress.view.VideoFullScreen;

/**
 * Acts as both the click listener for every icon and the IHttpAsyncTask callback, so the
 * controller reports API results straight back to this fragment.
 */
public class ViewReferenceDocumentsFragment extends Fragment implements View.OnClickListener, IHttpAsyncTask {


    gApps g_apps;
    /**
     * Set to this in onCreateView and passed to each SignNo_Controller, so any controller built
     * here calls APIResult on this fragment.
     */
    public IHttpAsyncTask iHttpAsyncTask;
    View rootView;

    private String email;
    private String selectedImagePath;
    private String m_sys_cd;
    private String f_ref_cd;
    private String f_role_cd;
    private String apikey;
    Context mContext;
    private String first6name;
    private String lastname;
    private String mobilke;
    private String imgPath;
    private String filePath;
    /**
     * Prefix that getRefDoc puts in front of each relative path from the server. When a returned
     * path is empty, the joined URL equals this value exactly, and that is the test used to hide a
     * card.
     */
    public String serverAddress = "https://app.server.example";

    /**
     * The four absolute URLs set by getRefDoc and picked by downloadRefDoc according to its check
     * argument (1 to 4, in this order).
     */
    String RefDoc;
    String RefDoc2;
    String traVid;
    String poDoc ;
    /**
     * Static, so the last inflated field is shared by every instance; the search button reads the
     * typed number from it.
     */
    public static EditText signNo;
    static ViewReferenceDocumentsFragment fragment = null;
    Button searchButton;
    ImageView iv_scanbarcode, iv_w_training_video,
            iv_m_po_file, iv_m_ref_documents, iv_m_ref_documents2, iv_m_training_video;
    CardView CV_m_po_file, CV_m_ref_documents, CV_m_ref_documents2, CV_m_training_video;

    LinearLayout ll_m_po_file, ll_m_ref_documents, ll_m_ref_documents2, ll_m_training_video;
    TextView tv_m_po_file, tv_m_ref_documents, tv_m_ref_documents2, tv_m_training_video;

    //Download file
    private static String file_url = "";

    //Download file
    File sdCard, dir, file;
    /**
     * Last path segment of file_url, set in doInBackground and reused by onPostExecute for the
     * toast, the notification text and the MIME lookup.
     */
    String filename;
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Despite its name, this code is sent with every WRITE_EXTERNAL_STORAGE request made by the
     * download icons.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 101;

    /**
     * Channel ID registered on Android O and later, and attached to the builder so the download
     * notification can be posted there.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";

    /**
     * Created in doInBackground; the timer's callbacks use these two fields, so they must exist
     * before cdt is started.
     */
    NotificationCompat.Builder mBuilder;
    NotificationManager mNotifyManager;
    int id = 1;
    /**
     * Built in onPreExecute but started only in doInBackground. While it runs, it re-posts the
     * notification every 500 ms.
     */
    CountDownTimer cdt;

    private ProgressDialog pDialog;
    /**
     * Returns one shared instance, created on the first call and reused afterwards.
     */
    public static ViewReferenceDocumentsFragment getInstance() {
        if(fragment==null)fragment = new ViewReferenceDocumentsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_reference_documents,//creating the layout in the fragment
                container, false);
        this.getActivity().setTitle("Reference Document");

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();


        g_apps =(gApps) getActivity().getApplication();
        // Later permission checks, dialogs, toasts and notifications all use g_apps.mContext, so
        // it has to point at this activity before any of them run.
        g_apps.mContext = getActivity();
        iHttpAsyncTask = this;

        // Login values saved in the "my_preference" file; apikey, f_ref_cd and f_role_cd are
        // passed to every controller this fragment builds.
        SharedPreferences sp = getActivity().getSharedPreferences("my_preference", Context.MODE_PRIVATE);
        email = sp.getString("email", null);
        m_sys_cd = sp.getString("m_sys_cd", null);
        apikey = sp.getString("apikey", null);
        f_role_cd = sp.getString("f_role_cd", null);
        f_ref_cd = sp.getString("f_ref_cd", null);
        first6name = sp.getString("first6name", null);
        lastname = sp.getString("lastname", null);
        mobilke = sp.getString("mobilke", null);

        // The first lookup uses the number already held in g_apps.sgc_no, not the text field, so
        // documents appear before the user types anything.
        g_apps.signno_Controller = new SignNo_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext,
                apikey, g_apps.sgc_no, f_ref_cd, f_role_cd);
        g_apps.signno_Controller.GetTicketDocument();
        return rootView;
    }

    @Override

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so rootView is already inflated when the views are looked up.
        InitUI();
    }

    private void cleardata() {


    }

    private void InitUI() {
        signNo = rootView.findViewById(R.id.signNo);
        searchButton = rootView.findViewById(R.id.searchButton);
        ll_m_ref_documents = rootView.findViewById(R.id.ll_m_ref_documents);
        ll_m_ref_documents2 = rootView.findViewById(R.id.ll_m_ref_documents2);
        ll_m_training_video = rootView.findViewById(R.id.ll_m_training_video);
        ll_m_po_file = rootView.findViewById(R.id.ll_m_po_file);


        CV_m_ref_documents = rootView.findViewById(R.id.CV_m_ref_documents);
        CV_m_ref_documents2 = rootView.findViewById(R.id.CV_m_ref_documents2);
        CV_m_training_video = rootView.findViewById(R.id.CV_m_training_video);
        CV_m_po_file = rootView.findViewById(R.id.CV_m_po_file);

        tv_m_ref_documents = rootView.findViewById(R.id.tv_m_ref_documents);
        tv_m_ref_documents2 = rootView.findViewById(R.id.tv_m_ref_documents2);
        tv_m_training_video = rootView.findViewById(R.id.tv_m_training_video);
        tv_m_po_file = rootView.findViewById(R.id.tv_m_po_file);

        iv_scanbarcode = rootView.findViewById(R.id.iv_scanbarcode);

        iv_m_ref_documents = rootView.findViewById(R.id.iv_m_ref_documents);
        iv_m_ref_documents2 = rootView.findViewById(R.id.iv_m_ref_documents2);
        iv_m_training_video = rootView.findViewById(R.id.iv_m_training_video);
        iv_w_training_video = rootView.findViewById(R.id.iv_w_training_video);
        iv_m_po_file = rootView.findViewById(R.id.iv_m_po_file);


        // Every clickable view sends its click to onClick, which branches on the view id.
        searchButton.setOnClickListener(this);
        iv_scanbarcode.setOnClickListener(this);
        iv_m_ref_documents.setOnClickListener(this);
        iv_m_ref_documents2.setOnClickListener(this);
        iv_m_training_video.setOnClickListener(this);
        iv_w_training_video.setOnClickListener(this);
        iv_m_po_file.setOnClickListener(this);
    }


    @Override
    public void APIResultWithObject(Object APIResult, int apicallNo, Object returnedObject) {

    }

    @Override
    public void APIResult(Object APIResult, int apicallNo) {
        // Only results tagged 26 are handled, and they are parsed by the current controller.
        // Results with any other call number are ignored.
        if (apicallNo==26){
            g_apps.signno_Controller.parseGetTicketDocument(APIResult,  apicallNo, getActivity());
        }

    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.searchButton) {
            // Only a completely empty field is rejected; a number made only of spaces still starts
            // a lookup.
            if (signNo.getText().toString().equalsIgnoreCase("")) {
                staticUtilsMethods.showMsg(getActivity(), "Courier App", "", "Please enter SGC no.");

            } else {
                if (LoginScreenActivity.InternetConnection.checkConnection(getActivity())) {
                    // Replaces the shared controller with one for the typed number, so later
                    // results and parsing refer to this search.
                    g_apps.signno_Controller = new SignNo_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext,
                            apikey, signNo.getText().toString(), f_ref_cd, f_role_cd);
                    g_apps.signno_Controller.GetTicketDocument();
                } else {
                    staticUtilsMethods.showMsg(getActivity(), "Courier App", "", "No Internet Connection!.");

                }
            }
        } else if (v.getId() == R.id.iv_scanbarcode) {
            // Before Android M, permissions are granted at install time and the scan starts at
            // once. On M and later, a missing camera grant only triggers the request, and the
            // scanner opens on a later tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (g_apps.mContext.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
                } else {
                    scanQrCode(v);
                }
            } else {
                scanQrCode(v);
            }

        }else if (v.getId() == R.id.iv_m_ref_documents) {
            // Each download icon follows the same pattern: request storage permission if it is
            // missing, otherwise download the link whose index matches the icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (g_apps.mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                } else {
                    downloadRefDoc(1);
                }
            } else {
                downloadRefDoc(1);
            }
        } else if (v.getId() == R.id.iv_m_ref_documents2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (g_apps.mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                } else {
                    downloadRefDoc(2);
                }
            } else {
                downloadRefDoc(2);
            }
        } else if (v.getId() == R.id.iv_m_training_video) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (g_apps.mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                } else {
                    downloadRefDoc(3);
                }
            } else {
                downloadRefDoc(3);
            }
        }
        // A separate if rather than else-if. Each view has a single id, so at most one branch
        // still runs per click.
        if (v.getId() == R.id.iv_m_po_file) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (g_apps.mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                } else {
                    downloadRefDoc(4);
                }
            } else {
                downloadRefDoc(4);
            }
        }
        // Opens the video screen without putting the link in the intent; the link was stored
        // earlier in g_apps.videoLink by getRefDoc.
        if (v.getId() == R.id.iv_w_training_video) {
            Intent intent = new Intent(getActivity(),VideoFullScreen.class);
            startActivity(intent);
        }

    }
    public void scanQrCode(View view) {
        Log.i("clickedScanner", "clicked");
        g_apps.scanFrom = 2;

        // Starts the scanner from the clicked view's context, after setting g_apps.scanFrom to 2.
        Intent intent = new Intent(view.getContext(), ScanActivity.class);
        view.getContext().startActivity(intent);
    }

    /**
     * Uses only the first record, so an empty list throws IndexOutOfBoundsException. For example,
     * m_po_file "/files/po.pdf" gives serverAddress + "/files/po.pdf", and that card is shown.
     */
    public void getRefDoc(ArrayList<ViewReferanceDocumentData> entity) {
        RefDoc = serverAddress+entity.get(0).m_ref_documents;
        RefDoc2 = serverAddress+entity.get(0).m_ref_documents2;
        traVid =  serverAddress+entity.get(0).m_training_video;
        poDoc = serverAddress+entity.get(0).m_po_file;
        // Kept in app state; the training-video click reads nothing else to find the link.
        g_apps.videoLink = traVid;
        Log.i("VideoLink",traVid);
        // Equal to serverAddress means the server sent an empty path, so the card is hidden. Any
        // other value makes it visible again, which matters when a second search replaces the
        // first.
        if(RefDoc.equalsIgnoreCase(serverAddress)){
            CV_m_ref_documents.setVisibility(View.GONE);
        }else {
            CV_m_ref_documents.setVisibility(View.VISIBLE);
        }
        if(RefDoc2.equalsIgnoreCase(serverAddress)){
            CV_m_ref_documents2.setVisibility(View.GONE);
        }else {
            CV_m_ref_documents2.setVisibility(View.VISIBLE);
        }
        if(traVid.equalsIgnoreCase(serverAddress)){
            CV_m_training_video.setVisibility(View.GONE);
        }else {
            CV_m_training_video.setVisibility(View.VISIBLE);
        }
        if(poDoc.equalsIgnoreCase(serverAddress)){
            CV_m_po_file.setVisibility(View.GONE);
        }else {
            CV_m_po_file.setVisibility(View.VISIBLE);
        }
    }

    /**
     * file_url must be set before execute, because doInBackground takes the file name from this
     * static field and not from its URL argument. A check outside 1 to 4 does nothing.
     */
    void downloadRefDoc(int check){
        if(check == 1){
            file_url = RefDoc;
            new DownloadFileFromURL().execute(RefDoc);
        }else if(check == 2) {
            file_url = RefDoc2;
            new DownloadFileFromURL().execute(RefDoc2);
        }else if(check == 3){
            file_url = traVid;
            new DownloadFileFromURL().execute(traVid);
       }else if(check == 4){
            file_url = poDoc;
            new DownloadFileFromURL().execute(poDoc);

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_REQUEST_CODE && grantResults.length > 0) {
            int grantResult =grantResults[0];
        } if (requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE && grantResults.length > 0) {
            int grantResult =grantResults[0];
        }
    }

    /**
     * Inner (non-static) task, so it writes and reads the fragment's filename, file, pDialog and
     * notification fields directly.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
            pDialog = new ProgressDialog(g_apps.mContext);
            pDialog.setMessage("Loading..");
            pDialog.setTitle("Downloading File..");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
            // 600000 * 10 = 6,000,000 ms, which is 100 minutes, ticking every 500 ms.
            // onPostExecute ends it early with cancel.
            cdt = new CountDownTimer(600000 * 10, 500) {
                @Override
                public void onTick(long l) {
                    mNotifyManager.notify(id, mBuilder.build());
                }

                @Override
                public void onFinish() {
                    mNotifyManager.notify(id, mBuilder.build());
                }
            };
        }

        /**
         * Downloading file in background thread
         * */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                // Only the first URL argument is downloaded.
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = conection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(),
                        8192);
                // For example, ".../docs/manual.pdf" gives "manual.pdf".
                filename = file_url.substring(file_url.lastIndexOf('/') + 1);

                sdCard = Environment.getExternalStorageDirectory();

                // mkdirs does nothing if the folder exists. FileOutputStream truncates, so a file
                // with the same name is overwritten.
                dir = new File(sdCard.getAbsolutePath() + "/Download");
                dir.mkdirs();
                file = new File(dir, filename);
                output = new FileOutputStream(file);

                byte data[] = new byte[1024];

                long total = 0;

                // Percentage of the length reported by the server. For example, 512,000 of
                // 1,024,000 bytes gives 50.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }
                // The notification is built here, after the copy loop, and uses the shared
                // application context.
                mNotifyManager = (NotificationManager) g_apps.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                mBuilder = new NotificationCompat.Builder(g_apps.mContext);
                mBuilder.setContentTitle("Downloading File")
                        .setContentText("")
                        .setProgress(0, 100, false)
                        .setOngoing(true)
                        .setSmallIcon(R.drawable.se_logo)
                        .setPriority(Notification.PRIORITY_LOW);
                publishProgress("5");
                mNotifyManager.notify(id, mBuilder.build());
                // Started only after mNotifyManager and mBuilder are assigned, since each tick
                // dereferences both.
                cdt.start();
                // Build the notification channel for more devices supporting
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
                    mChannel.enableLights(true);
                    mChannel.setLightColor(Color.RED);
                    mChannel.enableVibration(true);
                    mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    if (mNotifyManager == null) {
                        throw new AssertionError();
                    }
                    mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
                    mNotifyManager.createNotificationChannel(mChannel);
                }
               publishProgress("20");
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // The expression reduces to total / 40 + 20. For example, total = 2,000 gives
                    // 50 / 1 + 20 = 70.
                    publishProgress("" + (int) ((total * 80) / (40 * 80)+20));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

                // onPostExecute compares against this exact string to choose between the success
                // and failure texts.
                return "Success";

            } catch (Exception e) {
                // Any error (bad URL, network, file write) is logged, and the method falls through
                // to return "Failed".
                Log.e("Error: ", e.getMessage());
            } finally {
                // Closes the streams on every path; closing again after the normal close throws
                // nothing that escapes.
                try { if (output != null) output.close(); } catch (Exception ignored) { }
                try { if (input != null) input.close(); } catch (Exception ignored) { }
            }

            return "Failed";
        }

            @Override
            protected void onProgressUpdate(String... progress) {
            }

            /**
             * After completing background task
             * Dismiss the progress dialog after the file was downloaded
             * **/
            @Override
        protected void onPostExecute(String file_url) {

                    // Once Write Task completes, showing a toast
            try {
                // This parameter shadows the static file_url and holds the status string "Success"
                // or "Failed", not a URL.
                Toast.makeText(g_apps.mContext, "Success".equals(file_url) ? "Download/"+filename +" saved successfully" : "Download failed", Toast.LENGTH_SHORT).show();
                pDialog.dismiss();

                String type = "";
                // MIME type guessed from the file extension; it is null when the extension is
                // unknown.
                type = getExtention(filename);
                Intent intent = new Intent();
                intent.setDataAndType(Uri.fromFile(file), type);
                PendingIntent pendingIntent = PendingIntent.getActivity(g_apps.mContext, 0, intent, 0);

                String result = file_url;
                String returnResult;
                if (result.equals("Success")) {
                    returnResult = "Downloaded";
                } else {
                    returnResult = "Error Occurred";
                }
                // Turns the progress notification into a final one. setOngoing(false) and
                // setProgress(0, 0, false) remove the bar, and auto-cancel dismisses it when
                // tapped.
                mBuilder.setContentTitle(returnResult)
                        .setSmallIcon(R.drawable.se_logo)
                        .setLargeIcon(BitmapFactory.decodeResource(g_apps.mContext.getResources(), R.drawable.se_logo))
                        .setContentInfo(filename)
                        .setOngoing(false)
                        .setProgress(0, 0, false)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);
                // Calling onFinish directly posts the final notification once; cancel then stops
                // further ticks from overwriting it.
                cdt.onFinish();

                cdt.cancel();
            }catch (Exception ex){
                staticUtilsMethods.LogIt("Error Donload and Notification" + ex.getMessage());

            }
                }
            /**
             * For example, "manual.pdf" gives the extension "pdf", which MimeTypeMap maps to
             * "application/pdf".
             */
            private String getExtention(String fileName) {
                String type = null;
                String extension = MimeTypeMap.getFileExtensionFromUrl(fileName.toString());
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                return type;
            }
        }
}
