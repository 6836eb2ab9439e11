/*
 * Lets the user pick an avatar image from the gallery or the camera, shows it in the given
 * ImageView through Picasso, and keeps a copy of it as a file named strImageName inside the
 * strlocalPath directory. LoadImage shows a saved copy if one exists. StartImagePicker opens a
 * dialog whose buttons launch the gallery or camera intent with one of the two request codes. The
 * host activity must forward its onActivityResult call to ProcessImagePickerOnActivityResults,
 * which resolves the picked image to a file path, displays it, deletes the old copy and copies the
 * new file in its place.
 */
package obrator.com.starexpress.view.polypicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import obrator.com.starexpress.R;
import obrator.com.starexpress.util.staticUtilsMethods;

public class ImageAvatarManager {

    /**
     * Request codes passed to startActivityForResult; ProcessImagePickerOnActivityResults uses
     * them to tell a camera result from a gallery result.
     */
    public static final int CAMERA_CAPTURE = 1;
    public static final int REQUEST_CHOOSE_GALLERY = 2;
    Context mcontext;
    Activity activity;
    ImageView imageView_round;
    /**
     * Target directory and file name, always joined as directory + "/" + name for the saved copy.
     */
    String strImageName,strlocalPath;

    public ImageAvatarManager(Activity currentActivity, Context currentContext, ImageView imageViewRound, String imageName, String localPath) {
        activity=currentActivity;
        mcontext=currentContext;
        imageView_round=imageViewRound;
        strImageName=imageName;
        strlocalPath=localPath;
    }

    public void LoadImage()
    {
        if(IsImagePresent(strlocalPath,strImageName))
        {
            AddImageToLayout("file:///" + strlocalPath + "/" + strImageName);
        }
    }

    /**
     * Created in StartImagePicker and read by the button listeners so that each button can close
     * the dialog.
     */
    AlertDialog alertDialog;
    public void StartImagePicker() {
        try
        {
            // The cast needs the constructor's context to be an Activity; otherwise the
            // ClassCastException is caught and logged, and no dialog appears.
            Activity mActivity = (Activity) mcontext;
            Button choose_gallery_button, take_picture_button;
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mcontext);
            View dialogView = mActivity.getLayoutInflater().inflate(R.layout.pop_up_image_picker, null);
            dialogBuilder.setView(dialogView);

            choose_gallery_button = (Button) dialogView.findViewById(R.id.choose_gallery_button);
            choose_gallery_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickFromImageGallary();
                    if (alertDialog != null)
                        alertDialog.dismiss();
                }
            });

            take_picture_button = (Button) dialogView.findViewById(R.id.take_picture_button);
            take_picture_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TakePictureFromCamera();
                    if (alertDialog != null)
                        alertDialog.dismiss();
                }
            });

            Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alertDialog != null)
                        alertDialog.dismiss();
                }
            });

            alertDialog = dialogBuilder.create();
            alertDialog.setCustomTitle(staticUtilsMethods.CreateCustomTitle(mcontext, "Select photo"));

            alertDialog.show();
        }
        catch (Exception e)
        {
            staticUtilsMethods.SysOutPrint("Error: "+e.getMessage());
        }

    }

    public void ProcessImagePickerOnActivityResults(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored; any exception, such as a null intent, null
        // extras or a null cursor, is only logged.
        if (resultCode == Activity.RESULT_OK)
            try {
                if (requestCode == CAMERA_CAPTURE) {
                    //get the Uri for the captured image
                    Bitmap thePic = (Bitmap) data.getExtras().getParcelable("data");
                    // The camera returns only a bitmap in the "data" extra, so it is first stored
                    // in MediaStore to get a content URI and then a real file path.
                    Uri tempUri = getImageUri(mcontext, thePic);

                    // CALL THIS METHOD TO GET THE ACTUAL PATH
                    String strPath = GetRealPathFromURI(tempUri);

                    AddImageToLayout("file:" + strPath);

                    // Display happens first from the source path, then the old saved copy is
                    // deleted and the new file is copied over the same name.
                    CheckAndDeleteImage(strlocalPath, strImageName);

                    DownloadAndSaveImageToDevice(strPath, strlocalPath, strImageName);
                } else if (requestCode == REQUEST_CHOOSE_GALLERY) {
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        // Only the DATA column is requested because it holds the file-system path
                        // of the picked image.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // Get the cursor
                        Cursor cursor = mcontext.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        // Move to first row
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String imgDecodableString = cursor.getString(columnIndex);
                        staticUtilsMethods.SysOutPrint("path: " + imgDecodableString);
                        cursor.close();
                        AddImageToLayout("file:" + imgDecodableString);

                        CheckAndDeleteImage(strlocalPath, strImageName);

                        DownloadAndSaveImageToDevice(imgDecodableString, strlocalPath, strImageName);

                    }
                }
            }
            catch (Exception e)
            {
                staticUtilsMethods.SysOutPrint("Image Error: "+e.getLocalizedMessage());
            }
    }

    private void PickFromImageGallary() {
        Intent chooseGalleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // If no installed app handles ACTION_PICK, nothing is launched and no result ever arrives.
        if (chooseGalleryIntent.resolveActivity(this.activity.getPackageManager()) != null) {
            this.activity.startActivityForResult(chooseGalleryIntent, REQUEST_CHOOSE_GALLERY);
        }
    }

    private void TakePictureFromCamera() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        this.activity.startActivityForResult(cameraIntent, CAMERA_CAPTURE);
    }

    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage writes the bitmap into the shared media store with the title "Title" and
        // returns the new entry's URI as a string.
        String path = android.provider.MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    private String GetRealPathFromURI(Uri uri) {
        Cursor cursor = this.activity.getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        // Reads the DATA column of the first row, which is the on-disk path of the inserted image.
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String realPath = cursor.getString(idx);
        cursor.close();
        return realPath;
    }

    private void AddImageToLayout(String strImagePath) {
        if (imageView_round != null) {
            // skipMemoryCache makes Picasso reload the image instead of reusing a cached bitmap
            // for the same path, so a replaced file is shown fresh.
            Picasso.with(mcontext).load(strImagePath).skipMemoryCache().into(imageView_round);
        }
    }

    /**
     * Copies a local file byte for byte into the target directory under ImageName, creating the
     * directory if needed; any I/O failure is logged and leaves the target possibly missing or
     * partial.
     */
    private void DownloadAndSaveImageToDevice(String strImagePath_From, String strImagePath_To, String ImageName) {
        File dir = new File(strImagePath_To);
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }

            InputStream in = null;
            OutputStream out = null;
            File dir_From = new File(strImagePath_From);
            File dir_To = new File(strImagePath_To + "/" + ImageName);
            in = new FileInputStream(dir_From);
            try {
                out = new FileOutputStream(dir_To);
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop; each chunk holds at most
                // 1024 bytes.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                // The nested finally closes the output even if closing the input throws.
                try {
                    in.close();
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            }
        } catch (Exception e) {
            staticUtilsMethods.SysOutPrint("DownloadAndSaveImageToDevice: Error downloading image : " + e.getMessage());
        }
    }

    /**
     * Removes the saved copy if it exists; the result of delete is not checked.
     */
    private void CheckAndDeleteImage(String strImagePath_From,String ImageName)
    {
        File imageFile = new File(strImagePath_From +"/"+ ImageName);
        if (imageFile.exists()) {
            imageFile.delete();
        }
    }

    /**
     * True only when the file directory + "/" + name exists at the time of the call.
     */
    private boolean IsImagePresent(String strImagePath_From,String ImageName)
    {
        boolean result=false;
        File imageFile = new File(strImagePath_From +"/"+ ImageName);
        if (imageFile.exists()) {
            result=true;
        }
        return result;
    }
}
