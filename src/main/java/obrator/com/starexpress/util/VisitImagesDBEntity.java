/*
 * Holds one image record as public mutable fields with no behaviour; remark and the three
 * dimension strings start empty, the gallery flag starts false and the gallery bitmap starts null.
 */
package obrator.com.starexpress.util;

import android.graphics.Bitmap;

public class VisitImagesDBEntity {
    public int f_inst_dets_id;
    public String Lat;
    public String Lon;
    public String imageid;
    public String m_photo_url;
    public String m_sys_cd;
    public String header;
    public String remark ="";
    public Boolean isgallerypic =false;
    public int imageid1;
    public Bitmap gallerybitmap = null;
    public String height = "", breadth= "", length= "";
    public int sig;
}
