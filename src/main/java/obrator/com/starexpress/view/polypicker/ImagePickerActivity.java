package obrator.com.starexpress.view.polypicker;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import obrator.com.starexpress.R;
import obrator.com.starexpress.model.polypicker.Image;
import obrator.com.starexpress.util.staticUtilsMethods;

/**
 * Multi-image picker. Pictures are taken with the system camera, which writes straight into a
 * file of this app (EXTRA_OUTPUT), and, when include.gallary is true, chosen from the gallery and
 * copied into such a file. Up to selection_limit images are kept; Done returns their paths as
 * selected_image_uris (Uri.toString() is the plain file path) with selection_iv, the slot id
 * repeated once per image.
 */
public class ImagePickerActivity extends AppCompatActivity {
    private static final String EXTRA_SELECTION_LIMIT = "com.obrator.polypicker.extra.selection_limit";
    private static final String EXTRA_SELECTION_IV = "com.obrator.polypicker.extra.selection_iv";
    private static final String EXTRA_INCLUDE_GALLERY = "com.obrator.polypicker.extra.include.gallary";
    private static final String EXTRA_SELECTED_URIS = "com.obrator.polypicker.extra.selected_image_uris";
    private static final int CAMERA_PERMISSION_REQUEST = 3;

    ArrayList<Image> selectedImages = new ArrayList<Image>();
    int selectionLimit;
    String selectionIv;
    /**
     * The file the camera is asked to write; kept across a restart of this screen while the
     * camera is open.
     */
    File pendingFile;
    GridView grid_picker;
    TextView tv_picker_count;
    Button btn_picker_camera, btn_picker_gallery, btn_picker_done;
    ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        selectionLimit = getIntent().getIntExtra(EXTRA_SELECTION_LIMIT, 1);
        selectionIv = getIntent().getStringExtra(EXTRA_SELECTION_IV);
        boolean includeGallery = getIntent().getBooleanExtra(EXTRA_INCLUDE_GALLERY, false);

        grid_picker = (GridView) findViewById(R.id.grid_picker);
        tv_picker_count = (TextView) findViewById(R.id.tv_picker_count);
        btn_picker_camera = (Button) findViewById(R.id.btn_picker_camera);
        btn_picker_gallery = (Button) findViewById(R.id.btn_picker_gallery);
        btn_picker_done = (Button) findViewById(R.id.btn_picker_done);
        btn_picker_gallery.setVisibility(includeGallery ? View.VISIBLE : View.GONE);

        if (savedInstanceState != null) {
            String pending = savedInstanceState.getString("pending_file");
            if (pending != null) {
                pendingFile = new File(pending);
            }
            ArrayList<String> paths = savedInstanceState.getStringArrayList("selected_files");
            for (String path : paths) {
                addImage(new File(path));
            }
        }

        adapter = new ImageAdapter();
        grid_picker.setAdapter(adapter);
        // A tap on a thumbnail drops that image, so another can be taken in its place.
        grid_picker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                new File(selectedImages.get(position).mUri.toString()).delete();
                selectedImages.remove(position);
                refresh();
            }
        });
        btn_picker_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        btn_picker_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFromGallery();
            }
        });
        btn_picker_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        refresh();

        // The camera opens at once; the buttons take more pictures up to the limit.
        if (savedInstanceState == null) {
            takePicture();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pendingFile != null) {
            outState.putString("pending_file", pendingFile.getPath());
        }
        ArrayList<String> paths = new ArrayList<String>();
        for (Image image : selectedImages) {
            paths.add(image.mUri.toString());
        }
        outState.putStringArrayList("selected_files", paths);
    }

    /**
     * The camera needs the CAMERA permission, since the manifest asks for it; without it the
     * permission is requested first and the camera opens once it is granted.
     */
    private void takePicture() {
        if (selectedImages.size() >= selectionLimit) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
            return;
        }
        try {
            pendingFile = newImageFile();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes through this app's FileProvider; the ClipData carries the
            // write grant to it.
            Uri output = FileProvider.getUriForFile(this, staticUtilsMethods.strFileProvider, pendingFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.setClipData(ClipData.newRawUri("", output));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, ImageAvatarManager.CAMERA_CAPTURE);
        } catch (Exception e) {
            Toast.makeText(this, "Camera not available.", Toast.LENGTH_SHORT).show();
            staticUtilsMethods.LogIt("ImagePickerActivity-takePicture" + staticUtilsMethods.getStackTrace(e));
        }
    }

    private void pickFromGallery() {
        if (selectedImages.size() >= selectionLimit) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionLimit - selectedImages.size() > 1);
        try {
            startActivityForResult(intent, ImageAvatarManager.REQUEST_CHOOSE_GALLERY);
        } catch (Exception e) {
            Toast.makeText(this, "Gallery not available.", Toast.LENGTH_SHORT).show();
            staticUtilsMethods.LogIt("ImagePickerActivity-pickFromGallery" + staticUtilsMethods.getStackTrace(e));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePicture();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == ImageAvatarManager.CAMERA_CAPTURE) {
                // With EXTRA_OUTPUT the camera returns no data; the picture is the file itself.
                if (resultCode == RESULT_OK && pendingFile != null && pendingFile.length() > 0) {
                    addImage(pendingFile);
                } else if (pendingFile != null) {
                    pendingFile.delete();
                }
                pendingFile = null;
            } else if (requestCode == ImageAvatarManager.REQUEST_CHOOSE_GALLERY && resultCode == RESULT_OK && data != null) {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        copyFromGallery(clipData.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    copyFromGallery(data.getData());
                }
            }
        } catch (Exception e) {
            staticUtilsMethods.LogIt("ImagePickerActivity-onActivityResult" + staticUtilsMethods.getStackTrace(e));
        }
        refresh();
    }

    /**
     * Copies a chosen gallery image into a file of this app, so that it is a plain path like the
     * camera pictures. Images beyond the limit are left out.
     */
    private void copyFromGallery(Uri uri) throws Exception {
        if (selectedImages.size() >= selectionLimit) {
            return;
        }
        File file = newImageFile();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            file.delete();
            throw e;
        }
        addImage(file);
    }

    /**
     * Pictures live in the app's external Pictures folder, not in its cache, which the screens
     * empty before opening the image viewer.
     */
    private File newImageFile() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(dir, name + ".jpg");
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, name + "_" + i + ".jpg");
        }
        return file;
    }

    /**
     * The orientation is left 0: nothing reads it, and Picasso applies a file's EXIF orientation
     * itself.
     */
    private void addImage(File file) {
        selectedImages.add(new Image(Uri.parse(file.getAbsolutePath()), 0));
    }

    private void refresh() {
        boolean more = selectedImages.size() < selectionLimit;
        btn_picker_camera.setEnabled(more);
        btn_picker_gallery.setEnabled(more);
        btn_picker_done.setEnabled(selectedImages.size() > 0);
        tv_picker_count.setText(selectedImages.size() + " / " + selectionLimit);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the paths with the slot id once per path, as the callers read them index by index.
     */
    private void done() {
        Uri[] uris = new Uri[selectedImages.size()];
        String[] ids = new String[selectedImages.size()];
        for (int i = 0; i < uris.length; i++) {
            uris[i] = selectedImages.get(i).mUri;
            ids[i] = selectionIv;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_SELECTED_URIS, uris);
        data.putExtra(EXTRA_SELECTION_IV, ids);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return selectedImages.size();
        }

        @Override
        public Object getItem(int position) {
            return selectedImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            int size = (int) (100 * getResources().getDisplayMetrics().density);
            if (imageView == null) {
                imageView = new ImageView(ImagePickerActivity.this);
                imageView.setLayoutParams(new GridView.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Picasso applies the EXIF orientation of a file itself.
            Picasso.with(ImagePickerActivity.this)
                    .load(new File(selectedImages.get(position).mUri.toString()))
                    .resize(size, size)
                    .centerCrop()
                    .into(imageView);
            return imageView;
        }
    }
}
