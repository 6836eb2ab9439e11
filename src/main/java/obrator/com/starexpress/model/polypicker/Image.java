package obrator.com.starexpress.model.polypicker;

import android.net.Uri;

/*
*
* Image.java
*
* Hold path and orientation of an image.
*
* */

public class Image {

    /**
     * mUri and mOrientation are set only by the constructor.
     */
    public Uri mUri;
    public int mOrientation;
    /**
     * imgid is not set by the constructor, so it stays 0 until assigned.
     */
    public int imgid;

    public Image(Uri uri, int orientation) {
        mUri = uri;
        mOrientation = orientation;
    }
}
