/*
 * Full-screen photo viewer: Picasso loads the IMAGE_URL extra into one ImageView, and the action
 * bar's Up arrow closes the screen.
 */
package obrator.com.starexpress.view;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import obrator.com.starexpress.R;

/**
 * Shows the photo at the IMAGE_URL extra over the whole screen, scaled to fit.
 */
public class ShowImageViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ImageView iv_show_image = (ImageView) findViewById(R.id.iv_show_image);
        String url = getIntent().getStringExtra("IMAGE_URL");
        // fit() waits until the view is measured and scales the image to its size; centerInside
        // keeps the whole image visible with its aspect ratio.
        Picasso.with(this)
                .load(url)
                .fit()
                .centerInside()
                .into(iv_show_image);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up just finishes, returning to whichever screen opened this one.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
