/*
 * Process-wide settings kept as static fields: the final ones are fixed text such as names, while
 * the non-final ones (print switch, font flag and font file names, database version, p_usr_cd,
 * TriggeredClosed) can be reassigned at runtime, and every reader sees the change.
 */
package obrator.com.starexpress.model;

public class ApplicationConstant {

    public static boolean enablePrintStatement = false;

    public static boolean ApplyCustomFont = true;

    public static final String App_name = "STAREXPRESS";
    public static String ApplicationFont_Normal = "myriadproregular.otf"; //  DO NOT Mofify
    public static String ApplicationFont_Bold = "trebucbd.ttf"; //  DO NOT Mofify
    public static final String Database_Name = "STAREXPRESS";
    public static final String App_Package_name = "obrator.com.starexpress";
    public static final String Internet_Connect_msg = "Please connect to internet.";

    public static int Database_Version = 3;
    public static int p_usr_cd=1;
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=obrator.com.starexpress";

    public static boolean TriggeredClosed = false;

}
