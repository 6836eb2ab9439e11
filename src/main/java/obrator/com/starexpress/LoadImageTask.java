package obrator.com.starexpress;

import android.graphics.Bitmap;

/**
 * Holds the callback that screens loading an image implement.
 */
public class LoadImageTask {

    public interface Listener {
        void onImageLoaded(Bitmap bitmap);

        void onError();
    }
}
