package obrator.com.starexpress.view;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

import obrator.com.starexpress.R;
import obrator.com.starexpress.fragment.ReceeInstallationFragment;
import obrator.com.starexpress.fragment.ViewReferenceDocumentsFragment;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

/**
 * Reads a barcode into the SGC field of the screen that opened it: gApps.scanFrom 3 is the Recee
 * screen, 2 the reference documents screen. The picture is taken with the system camera into a
 * file of this app and decoded with ZXing. The callers check the camera permission first.
 */
public class ScanActivity extends AppCompatActivity {

    private static final int SCAN_CAPTURE = 1;
    gApps g_apps;
    File scanFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        g_apps = (gApps) getApplication();
        scanFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "scan.jpg");

        Button btn_scan = (Button) findViewById(R.id.btn_scan);
        btn_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        if (savedInstanceState == null) {
            takePicture();
        }
    }

    private void takePicture() {
        try {
            scanFile.getParentFile().mkdirs();
            scanFile.delete();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes through this app's FileProvider; the ClipData carries the
            // write grant to it.
            Uri output = FileProvider.getUriForFile(this, staticUtilsMethods.strFileProvider, scanFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.setClipData(ClipData.newRawUri("", output));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, SCAN_CAPTURE);
        } catch (Exception e) {
            Toast.makeText(this, "Camera not available.", Toast.LENGTH_SHORT).show();
            staticUtilsMethods.LogIt("ScanActivity-takePicture" + staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * A cancelled camera closes the scanner. A picture without a readable code says so and
     * stays, so the user can scan again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SCAN_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        String code = decode(scanFile);
        if (code == null) {
            Toast.makeText(this, "No barcode found. Please scan again.", Toast.LENGTH_LONG).show();
            return;
        }
        if (g_apps.scanFrom == 3) {
            ReceeInstallationFragment.signNo.setText(code);
        } else if (g_apps.scanFrom == 2) {
            ViewReferenceDocumentsFragment.signNo.setText(code);
        }
        finish();
    }

    /**
     * Decodes any barcode format ZXing reads from the picture, scaled down to at most 2048 pixels
     * a side; a second pass treats the picture as a plain barcode image. Returns null when
     * nothing is found.
     */
    private String decode(File file) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 2048) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            bitmap.recycle();
            LuminanceSource source = new RGBLuminanceSource(width, height, pixels);

            Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            MultiFormatReader reader = new MultiFormatReader();
            try {
                return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
            } catch (NotFoundException e) {
                hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
                return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
            }
        } catch (NotFoundException e) {
            return null;
        } catch (Exception e) {
            staticUtilsMethods.LogIt("ScanActivity-decode" + staticUtilsMethods.getStackTrace(e));
            return null;
        }
    }
}
