/*
 * Keeps three local SQLite tables of image rows, a plain one (m_csp_images), one that adds height,
 * length, breadth, remark and header (m_Recee_images) and one that adds a header (m_HUL_images),
 * and moves their rows through a shared stat_server cycle. Locally written rows enter with
 * stat_server 0 through the InsertUpdate helpers, which count rows matching sig_no and imageid and
 * then update or insert; the Inst_Id updaters later stamp an inst_id onto every row of one sig_no.
 * The select methods turn pending rows, picked by inst_id, by path or all at once, into
 * VisitImagesDBEntity lists, and updatesync, updateReceeSync and updateHULSync set stat_server to
 * 1 by inst_id and imageid. The Imgaedata methods upsert rows from photo models straight to
 * stat_server 1, and every query is concatenated through sqlText and sqlValue and sent through
 * DatabaseHelper with the static context.
 */
package obrator.com.starexpress.model.sql;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.model.ReceeElementPhotoModel;
import obrator.com.starexpress.model.SigPhotoModel;
import obrator.com.starexpress.util.VisitImagesDBEntity;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

/**
 * Static and instance methods both reach the database through the one static curContext, so
 * constructing any instance with a context also makes the static helpers usable.
 */
public class SE_ImageDBMethods {

    /**
     * Shared by all instances and by the static helpers; only the one-argument constructor assigns
     * it, so one such construction must happen before any query runs, and each later one replaces
     * the context used by every caller.
     */
    static Context curContext;
    /**
     * Holds path, image id, sig_no, inst_id and stat_server for plain image rows, in the layout
     * CheckAndCreateTables creates.
     */
    public static String TABLE_SE_Installation_Images ="m_csp_images";
    /**
     * Same keys as the plain table plus the text columns height, lenght, breadth, remark and
     * header, as created by CheckAndCreateReceeTables.
     */
    public static String TABLE_SE_Recee_Installation_Images ="m_Recee_images";
    /**
     * Same keys as the plain table plus a header text column, as created by
     * CheckAndCreateHULTables.
     */
    public static String TABLE_SE_HUL_Installation_Images ="m_HUL_images";
    public String photoUrl="https://app.photostore.example/storage/DeploymentImages/";
    Cursor curLogin = null;

    /**
     * The context goes into the static field rather than an instance field, so the newest context
     * passed here is the one every method, static or not, hands to DatabaseHelper.
     */
    public SE_ImageDBMethods(Context mContext) {
        curContext=mContext;
    }

    /**
     * Leaves curContext as it was, so methods called on an instance built here work only if a
     * one-argument construction has already set the context.
     */
    public SE_ImageDBMethods(Context mContext, gApps apps){

    }

    /**
     * Returns how many m_csp_images rows share the entity's sig and imageid, not a yes or no, and
     * 0 when the cursor is null or anything throws. InsertUpdateImage reads any value above 0 as a
     * match.
     */
    public static int CheckRecordPresent(VisitImagesDBEntity cursorEntity)
    {
        Cursor curSaveCount = null;
        int isNew = 0;
        try
        {
            StringBuilder strQuery=new StringBuilder();

            strQuery.append("SELECT count(*) FROM ");
            strQuery.append(TABLE_SE_Installation_Images);
            // sig is appended bare while sig_no is a text column; SQLite gives the bare number the
            // column's text affinity before comparing, so sig 12 matches the stored text '12'
            // written by InsertImages.
            strQuery.append(" WHERE sig_no =");
            strQuery.append(cursorEntity.sig);
            strQuery.append(" and imageid =");
            // A null imageid turns into the bare word null here, and an equality test against SQL
            // NULL is never true, so such an entity counts 0 and is always inserted, never
            // updated.
            strQuery.append(sqlValue(cursorEntity.imageid));

            curSaveCount=DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery.toString());

            if(curSaveCount==null)
                return 0;
            // A count(*) query without GROUP BY returns exactly one row, so moveToFirst always
            // lands on the count itself, even when nothing matches.
            curSaveCount.moveToFirst();
            isNew=curSaveCount.getInt(0);
        }
        catch(Exception e)
        {
            // On an exception isNew keeps its starting 0, so a failed lookup sends
            // InsertUpdateImage to the insert path rather than the update path.
            staticUtilsMethods.LogIt("EnquiryListDBMethods-CheckRecordPresent() "+staticUtilsMethods.getStackTrace(e));
        }
        finally{
            // The finally closes the cursor on the normal path and after an exception; on the
            // early null return there is nothing to close.
            if(curSaveCount!=null){
                curSaveCount.close();
                curSaveCount=null;
            }
        }
        return isNew;
    }

    /**
     * Upsert on the pair sig and imageid. A null entity makes the count query throw inside its own
     * try, which yields 0, and InsertImages then returns at its null check, so nothing is written.
     * If two rows already share a pair, the count is 2 and the UPDATE rewrites both of them.
     */
    public static void InsertUpdateImage(VisitImagesDBEntity visitImagesDBEntity)
    {
        if(CheckRecordPresent(visitImagesDBEntity)>0) {
            UpdateImageRecords(visitImagesDBEntity);
        }else {
            InsertImages(visitImagesDBEntity);
        }
    }

    /**
     * Changes only img_path; stat_server and inst_id keep their stored values, so a row already
     * marked 1 stays 1 after its path is replaced, and its inst_id stamp is kept.
     */
    private static void UpdateImageRecords(VisitImagesDBEntity cursorEntity){
        try{

            StringBuilder strQuery = new StringBuilder();

            strQuery.append("UPDATE ");
            strQuery.append(TABLE_SE_Installation_Images);
            strQuery.append(" SET ");
            strQuery.append("img_path = '");
            // The path sits between the quotes appended around it, so a name like shop's.jpg goes
            // into the statement as shop''s.jpg and is stored back as shop's.jpg.
            strQuery.append(sqlText(cursorEntity.m_photo_url));
            strQuery.append("' where sig_no =");
            strQuery.append(cursorEntity.sig);
            strQuery.append(" and imageid =");
            strQuery.append(sqlValue(cursorEntity.imageid));


            // Any failure in executeSQL is caught below and only logged, so the caller cannot tell
            // a failed update from a successful one.
            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery.toString());
        }catch (Exception e){
            staticUtilsMethods.LogIt("SparesMasterDBMethods-InsertRecords_ComplaintStatus() "+staticUtilsMethods.getStackTrace(e));
        }

    }

    /**
     * Writes a new row with stat_server 0 and no inst_id, which stays NULL until update_Inst_Id
     * stamps it; until then selectImage and updatesync, which both filter on inst_id, do not see
     * the row, though selectImageforSync does.
     */
    public static void InsertImages(VisitImagesDBEntity dbEntity) {

        if(dbEntity==null)
            return;
        try{

            StringBuilder strQuery=new StringBuilder();

            // With the schema from CheckAndCreateTables, the only key is m_sys_cd, which is never
            // supplied and autoincrements, so REPLACE finds no conflict and each call adds a row;
            // duplicate prevention rests on the count in InsertUpdateImage.
            strQuery.append("INSERT OR REPLACE  INTO ");
            strQuery.append(TABLE_SE_Installation_Images);
            strQuery.append("(sig_no, img_path,imageid,stat_server) ");

            // sig is quoted here, so it is stored as text, for example '12', matching the text
            // type of the sig_no column.
            strQuery.append("VALUES('");
            strQuery.append(dbEntity.sig );
            strQuery.append("','");
            strQuery.append(sqlText(dbEntity.m_photo_url));
            strQuery.append("',");
            // sqlValue supplies its own quotes, which is why no quote is appended around it; for a
            // null imageid the column receives SQL NULL instead of text.
            strQuery.append(sqlValue(dbEntity.imageid));
            // The trailing 0 fills stat_server, marking the row as pending for the ForSync
            // selects.
            strQuery.append(",0)");


            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery.toString());
        }catch (Exception e){
            staticUtilsMethods.LogIt("SparesMasterDBMethods-InsertRecords_ComplaintStatus() "+staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Same count on m_csp_images as CheckRecordPresent, but the keys come from a SigPhotoModel and
     * both go through sqlValue, so f_inst_sch_id 12 and f_photo_id 5 become sig_no ='12' and
     * imageid ='5'; updateImgaedata uses the result.
     */
    public static int CheckRecordPresent1(SigPhotoModel cursorEntity)
    {
        Cursor curSaveCount = null;
        int isNew = 0;
        try
        {
            StringBuilder strQuery=new StringBuilder();

            strQuery.append("SELECT count(*) FROM ");
            strQuery.append(TABLE_SE_Installation_Images);
            strQuery.append(" WHERE sig_no =");
            strQuery.append(sqlValue(cursorEntity.f_inst_sch_id));
            strQuery.append(" and imageid =");
            strQuery.append(sqlValue(cursorEntity.f_photo_id));

            curSaveCount=DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery.toString());

            if(curSaveCount==null)
                return 0;
            curSaveCount.moveToFirst();
            isNew=curSaveCount.getInt(0);
        }
        catch(Exception e)
        {
            staticUtilsMethods.LogIt("EnquiryListDBMethods-CheckRecordPresent() "+staticUtilsMethods.getStackTrace(e));
        }
        finally{
            if(curSaveCount!=null){
                curSaveCount.close();
                curSaveCount=null;
            }
        }
        return isNew;
    }

    /**
     * Counts m_Recee_images rows with the entity's sig and imageid, with the same bare sig, null
     * imageid and failure-gives-0 behaviour as CheckRecordPresent.
     */
    public static int CheckReceeRecordPresent(VisitImagesDBEntity cursorEntity)
    {
        Cursor curSaveCount = null;
        int isNew = 0;
        try
        {
            StringBuilder strQuery=new StringBuilder();

            strQuery.append("SELECT count(*) FROM ");
            strQuery.append(TABLE_SE_Recee_Installation_Images);
            strQuery.append(" WHERE sig_no =");
            strQuery.append(cursorEntity.sig);
            strQuery.append(" and imageid =");
            strQuery.append(sqlValue(cursorEntity.imageid));

            curSaveCount=DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery.toString());

            if(curSaveCount==null)
                return 0;
            curSaveCount.moveToFirst();
            isNew=curSaveCount.getInt(0);
        }
        catch(Exception e)
        {
            staticUtilsMethods.LogIt("EnquiryListDBMethods-CheckRecordPresent() "+staticUtilsMethods.getStackTrace(e));
        }
        finally{
            if(curSaveCount!=null){
                curSaveCount.close();
                curSaveCount=null;
            }
        }
        return isNew;
    }

    /**
     * Upsert into m_Recee_images on sig and imageid; any count above 0 updates every matching row,
     * 0 or a failed count inserts.
     */
    public static void InsertUpdateReceeImage(VisitImagesDBEntity visitImagesDBEntity)
    {
        if(CheckReceeRecordPresent(visitImagesDBEntity)>0) {
            UpdateReceeImageRecords(visitImagesDBEntity);
        }else {
            InsertReceeImages(visitImagesDBEntity);
        }
    }

    /**
     * Rewrites the path and all five text fields but keeps stat_server and inst_id, so an edited
     * row that was already at 1 is not queued again. The entity's length field lands in the column
     * named lenght.
     */
    private static void UpdateReceeImageRecords(VisitImagesDBEntity cursorEntity){
        try{

            StringBuilder strQuery = new StringBuilder();

            strQuery.append("UPDATE ");
            strQuery.append(TABLE_SE_Recee_Installation_Images);
            strQuery.append(" SET ");
            strQuery.append("img_path = '");
            strQuery.append(sqlText(cursorEntity.m_photo_url));
            strQuery.append("', height = '");
            // A null height goes in as the four characters null rather than SQL NULL, so later
            // selects return the string "null" for it; the same holds for the other four fields
            // below.
            strQuery.append(sqlText(cursorEntity.height));
            strQuery.append("', lenght = '");
            strQuery.append(sqlText(cursorEntity.length));
            strQuery.append("', breadth = '");
            strQuery.append(sqlText(cursorEntity.breadth));
            strQuery.append("', remark = '");
            strQuery.append(sqlText(cursorEntity.remark));
            strQuery.append("', header = '");
            strQuery.append(sqlText(cursorEntity.header));
            strQuery.append("' where sig_no =");
            strQuery.append(cursorEntity.sig);
            strQuery.append(" and imageid =");
            strQuery.append(sqlValue(cursorEntity.imageid));


            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery.toString());
        }catch (Exception e){
            staticUtilsMethods.LogIt("SparesMasterDBMethods-InsertRecords_ComplaintStatus() "+staticUtilsMethods.getStackTrace(e));
        }

    }

    /**
     * Adds a m_Recee_images row with stat_server 0 and no inst_id. The VALUES list must keep the
     * column order written here: sig, path, imageid, height, lenght, breadth, remark, header, then
     * the status.
     */
    public static void InsertReceeImages(VisitImagesDBEntity dbEntity) {

        if(dbEntity==null)
            return;
        try{

            StringBuilder strQuery=new StringBuilder();

            // As with InsertImages, m_sys_cd is the only key in the created schema and is not
            // supplied, so each call adds a row rather than replacing one.
            strQuery.append("INSERT OR REPLACE  INTO ");
            strQuery.append(TABLE_SE_Recee_Installation_Images);
            strQuery.append("(sig_no, img_path,imageid,height,lenght ,breadth ,remark,header,stat_server) ");

            strQuery.append("VALUES('");
            strQuery.append(dbEntity.sig );
            strQuery.append("','");
            strQuery.append(sqlText(dbEntity.m_photo_url));
            strQuery.append("',");
            strQuery.append(sqlValue(dbEntity.imageid));
            strQuery.append(",'");
            strQuery.append(sqlText(dbEntity.height));
            strQuery.append("','");
            strQuery.append(sqlText(dbEntity.length));
            strQuery.append("','");
            strQuery.append(sqlText(dbEntity.breadth));
            strQuery.append("','");
            strQuery.append(sqlText(dbEntity.remark));
            strQuery.append("','");
            strQuery.append(sqlText(dbEntity.header));
            strQuery.append("',0)");


            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery.toString());
        }catch (Exception e){
            staticUtilsMethods.LogIt("SparesMasterDBMethods-InsertRecords_ComplaintStatus() "+staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Counts m_Recee_images rows for a ReceeElementPhotoModel, quoting both keys through sqlValue;
     * only updateReceeImgaedata calls it, and any failure gives 0, which sends that method to its
     * INSERT branch.
     */
    public static int CheckReceeRecordPresent1(ReceeElementPhotoModel cursorEntity)
    {
        Cursor curSaveCount = null;
        int isNew = 0;
        try
        {
            StringBuilder strQuery=new StringBuilder();

            strQuery.append("SELECT count(*) FROM ");
            strQuery.append(TABLE_SE_Recee_Installation_Images);
            strQuery.append(" WHERE sig_no =");
            strQuery.append(sqlValue(cursorEntity.f_inst_sch_id));
            strQuery.append(" and imageid =");
            strQuery.append(sqlValue(cursorEntity.f_photo_id));

            curSaveCount=DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery.toString());

            if(curSaveCount==null)
                return 0;
            curSaveCount.moveToFirst();
            isNew=curSaveCount.getInt(0);
        }
        catch(Exception e)
        {
            staticUtilsMethods.LogIt("EnquiryListDBMethods-CheckRecordPresent() "+staticUtilsMethods.getStackTrace(e));
        }
        finally{
            if(curSaveCount!=null){
                curSaveCount.close();
                curSaveCount=null;
            }
        }
        return isNew;
    }


    //For Image Tables
    public void CheckAndCreateTables()
    {
        Cursor curCheck = null;

        try
        {

            String strQuery = "";
            // The first integer of the returned cursor is read as a count; 0 means the table is
            // missing and triggers the CREATE, any other value leaves the existing table as it is.
            // An existing table is never altered, so a column added to this statement reaches only
            // devices that have no table yet.
            curCheck=DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(TABLE_SE_Installation_Images);
            if(curCheck != null)
            {
                curCheck.moveToFirst();

                if(curCheck.getInt(0)==0)
                {
                    // m_sys_cd is the only key; image id, sig and inst id are declared as text,
                    // matching the quoted forms the insert methods write.
                    strQuery = "Create Table "+ TABLE_SE_Installation_Images +" (m_sys_cd integer PRIMARY KEY AUTOINCREMENT, " +
                            "img_path text, imageid text, sig_no text, inst_id text, stat_server integer)";
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
                }
            }
            curCheck.close();
        }

        catch (Exception e)
        {
            staticUtilsMethods.LogIt("SparesMasterDBMethods-CheckAndCreateTables() "+staticUtilsMethods.getStackTrace(e));
        }
        finally{
            if(curCheck!=null){
                curCheck.close();
                curCheck=null;
            }
        }
    }

    //sets the inst id of all images stored for the given sig number
    public void update_Inst_Id(int Inst_id,int sign_no)
    {
        try{
            // inst_id is written in quotes, so Inst_id 40 is stored as '40' and selectImage's
            // quoted sqlValue(insid) matches it. Every row of that sig is stamped, whatever its
            // stat_server.
            String strQuery = "UPDATE "+TABLE_SE_Installation_Images +" SET inst_id = '"+Inst_id+"' where sig_no = "
                    +sign_no+"";

            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
        }catch (Exception e){
            staticUtilsMethods.LogIt("SparesMasterDBMethods-InsertRecords_ComplaintStatus() "+staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Returns the pending rows (stat_server 0) stamped with the given inst_id. The list is never
     * null: it comes back empty when nothing matches, when the cursor is null or when the query
     * throws. A null insid becomes inst_id = null, which matches no rows.
     */
    public ArrayList<VisitImagesDBEntity> selectImage(String insid)
    {
        Cursor curSubReport = null;
        ArrayList<VisitImagesDBEntity> arrLoginEntity = new ArrayList<VisitImagesDBEntity>();
        try{
            String strQuery = "SELECT img_path,imageid,sig_no  FROM "+ TABLE_SE_Installation_Images+" where inst_id = "+ sqlValue(insid)+ " and stat_server = 0";
            System.out.println(" select img"+strQuery);

            if(strQuery != null)
            {
                curSubReport = null;
                curSubReport = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if(curSubReport!=null)
                {
                    if(curSubReport != null)
                    {
                        // The count is read before the loop, so the loop makes exactly that many
                        // moveToNext steps and never reads past the last row.
                        if(curSubReport.getCount()>0)
                        {
                            VisitImagesDBEntity VisitImagesDBEntity = null;
                            curSubReport.moveToFirst();
                            for(int i=0;i<curSubReport.getCount();i++)
                            {
                                VisitImagesDBEntity= new VisitImagesDBEntity();
                                VisitImagesDBEntity.m_photo_url=curSubReport.getString(0);
                                VisitImagesDBEntity.imageid=curSubReport.getString(1);
                                // sig_no holds digits as text such as '12'; SQLite converts them
                                // for getInt, so the entity gets the int 12 back.
                                VisitImagesDBEntity.sig=curSubReport.getInt(2);
                                arrLoginEntity.add(VisitImagesDBEntity);
                                curSubReport.moveToNext();
                            }
                        }
                    }
                }
            }
        }catch(Exception exLogin)
        {
            staticUtilsMethods.LogIt("SpecialityListDBMethods-SelectLoginRecords() "+staticUtilsMethods.getStackTrace(exLogin));
        }
        finally{
            if(curSubReport!=null){
                curSubReport.close();
                curSubReport=null;
            }
        }
        return arrLoginEntity;
    }

    /**
     * Like selectImage but over all pending rows whatever their inst_id, and it also fills
     * f_inst_dets_id from inst_id, giving callers the pair that updatesync needs to mark each row
     * done.
     */
    public ArrayList<VisitImagesDBEntity> selectImageforSync()
    {
        Cursor curSubReport = null;
        ArrayList<VisitImagesDBEntity> arrLoginEntity = new ArrayList<VisitImagesDBEntity>();
        try{
            String strQuery = "SELECT img_path,imageid,sig_no,inst_id  FROM "
                    + TABLE_SE_Installation_Images+" where  stat_server = 0";
            System.out.println(" select img"+strQuery);

            if(strQuery != null)
            {
                curSubReport = null;
                curSubReport = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if(curSubReport!=null)
                {
                    if(curSubReport != null)
                    {
                        if(curSubReport.getCount()>0)
                        {
                            VisitImagesDBEntity VisitImagesDBEntity = null;
                            curSubReport.moveToFirst();
                            for(int i=0;i<curSubReport.getCount();i++)
                            {
                                VisitImagesDBEntity= new VisitImagesDBEntity();
                                VisitImagesDBEntity.m_photo_url=curSubReport.getString(0);
                                VisitImagesDBEntity.imageid=curSubReport.getString(1);
                                VisitImagesDBEntity.sig=curSubReport.getInt(2);
                                // Rows never stamped by update_Inst_Id have a NULL inst_id here,
                                // yet they are still returned because the filter is only
                                // stat_server = 0.
                                VisitImagesDBEntity.f_inst_dets_id=curSubReport.getInt(3);

                                arrLoginEntity.add(VisitImagesDBEntity);
                                curSubReport.moveToNext();
                            }
                        }
                    }
                }
            }
        }catch(Exception exLogin)
        {
            staticUtilsMethods.LogIt("SpecialityListDBMethods-SelectLoginRecords() "+staticUtilsMethods.getStackTrace(exLogin));
        }
        finally{
            if(curSubReport!=null){
                curSubReport.close();
                curSubReport=null;
            }
        }
        return arrLoginEntity;
    }

    /**
     * Upsert from a SigPhotoModel straight to stat_server 1, keyed on f_inst_sch_id and
     * f_photo_id. The UPDATE branch changes the path and status but keeps inst_id, while the
     * INSERT branch writes inst_id from f_inst_dets_id. Rows written here do not show up in the
     * stat_server 0 selects.
     */
    public void updateImgaedata(SigPhotoModel dbEntity){
        try{


            if(CheckRecordPresent1(dbEntity)>0) {
                String strQuery = "UPDATE " + TABLE_SE_Installation_Images + " SET img_path = '" +
                        sqlText(dbEntity.m_photo_url) + "' ,stat_server = 1 where sig_no = " + sqlValue(dbEntity.f_inst_sch_id) + " And imageid = " + sqlValue(dbEntity.f_photo_id);
                DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
            }else {
                // sig_no is quoted through sqlText, so f_inst_sch_id 12 is stored as '12', the
                // same text form InsertImages writes, which keeps the sig_no lookups consistent
                // across both paths.
                String strQuery = "INSERT INTO "+ TABLE_SE_Installation_Images + "(sig_no, img_path,imageid,inst_id,stat_server)" +
                        " VALUES('"+sqlText(dbEntity.f_inst_sch_id)+"','"+sqlText(dbEntity.m_photo_url)+"'," +
                        sqlValue(dbEntity.f_photo_id) +","+ sqlValue(dbEntity.f_inst_dets_id) +",1)";
                DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
            }
        }catch (Exception e){
            staticUtilsMethods.LogIt("SparesMasterDBMethods-InsertRecords_ComplaintStatus() "+staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Returns every pending row of m_csp_images with only path, image id and sig filled; unlike
     * selectImageforSync it does not read inst_id, so f_inst_dets_id is not set from the table.
     */
    public ArrayList<VisitImagesDBEntity> SelectOfflineImagesForSync()
    {
        Cursor curSubReport = null;
        ArrayList<VisitImagesDBEntity> arrLoginEntity = new ArrayList<VisitImagesDBEntity>();
        try{
            String strQuery = "SELECT img_path,imageid,sig_no  FROM "+ TABLE_SE_Installation_Images+" where stat_server = 0";
            System.out.println(" select img"+strQuery);

            if(strQuery != null)
            {
                curSubReport = null;
                curSubReport = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if(curSubReport!=null)
                {
                    if(curSubReport != null)
                    {
                        if(curSubReport.getCount()>0)
                        {
                            VisitImagesDBEntity VisitImagesDBEntity = null;
                            curSubReport.moveToFirst();
                            for(int i=0;i<curSubReport.getCount();i++)
                            {
                                VisitImagesDBEntity= new VisitImagesDBEntity();
                                VisitImagesDBEntity.m_photo_url=curSubReport.getString(0);
                                VisitImagesDBEntity.imageid=curSubReport.getString(1);
                                VisitImagesDBEntity.sig=curSubReport.getInt(2);
                                arrLoginEntity.add(VisitImagesDBEntity);
                                curSubReport.moveToNext();
                            }
                        }
                    }
                }
            }
        }catch(Exception exLogin)
        {
            staticUtilsMethods.LogIt("SpecialityListDBMethods-SelectLoginRecords() "+staticUtilsMethods.getStackTrace(exLogin));
        }
        finally{
            if(curSubReport!=null){
                curSubReport.close();
                curSubReport=null;
            }
        }
        return arrLoginEntity;
    }

    /**
     * This method has no try/catch, so an exception from executeSQL reaches the caller, unlike the
     * other writers here, which only log. For example, updatesync("3", 40) sets stat_server 1 on
     * rows whose inst_id is '40' and imageid is '3'; rows whose inst_id is still NULL are left
     * alone.
     */
    public void updatesync(String imageid,int inst_id){
        String strQuery = "UPDATE " + TABLE_SE_Installation_Images + " SET stat_server = 1 where inst_id = " + inst_id +
                " And imageid = " + sqlValue(imageid);
        DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
    }


    //For Image Tables
    public void CheckAndCreateReceeTables()
    {
        Cursor curCheck = null;

        try
        {

            String strQuery = "";
            // Same check-then-create flow as CheckAndCreateTables: a first integer of 0 creates
            // m_Recee_images, and an existing table keeps its old column set.
            curCheck=DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(TABLE_SE_Recee_Installation_Images);
            if(curCheck != null)
            {
                curCheck.moveToFirst();

                if(curCheck.getInt(0)==0)
                {
                    // The five extra text columns follow the key columns; the lenght spelling must
                    // match the INSERT, UPDATE and SELECT strings elsewhere in this class.
                    strQuery = "Create Table "+ TABLE_SE_Recee_Installation_Images +" (m_sys_cd integer PRIMARY KEY AUTOINCREMENT, " +
                            "img_path text, imageid text, sig_no text, inst_id text,height text,lenght text,breadth text,remark text,header text,stat_server integer)";
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
                }
            }
            curCheck.close();
        }

        catch (Exception e)
        {
            staticUtilsMethods.LogIt("SparesMasterDBMethods-CheckAndCreateTables() "+staticUtilsMethods.getStackTrace(e));
        }
        finally{
            if(curCheck!=null){
                curCheck.close();
                curCheck=null;
            }
        }
    }

    //sets the inst id of all images stored for the given sig number
    public void updateRecee_Inst_Id(int Inst_id,int sign_no)
    {
        try{
            // Stamps every m_Recee_images row of the sig with the quoted inst id, whatever its
            // status, so selectReceeImage and updateReceeSync can then find them by inst_id.
            String strQuery = "UPDATE "+TABLE_SE_Recee_Installation_Images +" SET inst_id = '"+Inst_id+"' where sig_no = "
                    +sign_no+"";

            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
        }catch (Exception e){
            staticUtilsMethods.LogIt("SparesMasterDBMethods-InsertRecords_ComplaintStatus() "+staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Pending m_Recee_images rows for one inst id, with the measurements, remark and header copied
     * into the entity fields of the same meaning. The result is empty, never null, on no match or
     * failure.
     */
    public ArrayList<VisitImagesDBEntity> selectReceeImage(String insid)
    {
        Cursor curSubReport = null;
        ArrayList<VisitImagesDBEntity> arrLoginEntity = new ArrayList<VisitImagesDBEntity>();
        try{
            String strQuery = "SELECT img_path,imageid,sig_no,height,lenght ,breadth ,remark,header  FROM "
                    + TABLE_SE_Recee_Installation_Images+" where inst_id = "+ sqlValue(insid)+ " and stat_server = 0";
            System.out.println(" select img"+strQuery);

            if(strQuery != null)
            {
                curSubReport = null;
                curSubReport = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if(curSubReport!=null)
                {
                    if(curSubReport != null)
                    {
                        if(curSubReport.getCount()>0)
                        {
                            VisitImagesDBEntity VisitImagesDBEntity = null;
                            curSubReport.moveToFirst();
                            for(int i=0;i<curSubReport.getCount();i++)
                            {
                                VisitImagesDBEntity= new VisitImagesDBEntity();
                                VisitImagesDBEntity.m_photo_url=curSubReport.getString(0);
                                VisitImagesDBEntity.imageid=curSubReport.getString(1);
                                VisitImagesDBEntity.sig=curSubReport.getInt(2);
                                VisitImagesDBEntity.height=curSubReport.getString(3);
                                // Column 4 is lenght, which goes into the entity's length field;
                                // the reverse of the mapping used on write.
                                VisitImagesDBEntity.length=curSubReport.getString(4);
                                VisitImagesDBEntity.breadth=curSubReport.getString(5);
                                VisitImagesDBEntity.remark=curSubReport.getString(6);
                                VisitImagesDBEntity.header=curSubReport.getString(7);

                                arrLoginEntity.add(VisitImagesDBEntity);
                                curSubReport.moveToNext();
                            }
                        }
                    }
                }
            }
        }catch(Exception exLogin)
        {
            staticUtilsMethods.LogIt("SpecialityListDBMethods-SelectLoginRecords() "+staticUtilsMethods.getStackTrace(exLogin));
        }
        finally{
            if(curSubReport!=null){
                curSubReport.close();
                curSubReport=null;
            }
        }
        return arrLoginEntity;
    }

    /**
     * Every pending m_Recee_images row, with inst_id read into f_inst_dets_id so each entity
     * carries the pair updateReceeSync takes.
     */
    public ArrayList<VisitImagesDBEntity> selectReceeImageforSync()
    {
        Cursor curSubReport = null;
        ArrayList<VisitImagesDBEntity> arrLoginEntity = new ArrayList<VisitImagesDBEntity>();
        try{
            String strQuery = "SELECT img_path,imageid,sig_no,inst_id,height,lenght ,breadth ,remark,header  "
                    +" FROM "+ TABLE_SE_Recee_Installation_Images+" where  stat_server = 0";
            System.out.println(" select img"+strQuery);

            if(strQuery != null)
            {
                curSubReport = null;
                curSubReport = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if(curSubReport!=null)
                {
                    if(curSubReport != null)
                    {
                        if(curSubReport.getCount()>0)
                        {
                            VisitImagesDBEntity VisitImagesDBEntity = null;
                            curSubReport.moveToFirst();
                            for(int i=0;i<curSubReport.getCount();i++)
                            {
                                VisitImagesDBEntity= new VisitImagesDBEntity();
                                VisitImagesDBEntity.m_photo_url=curSubReport.getString(0);
                                VisitImagesDBEntity.imageid=curSubReport.getString(1);
                                VisitImagesDBEntity.sig=curSubReport.getInt(2);
                                VisitImagesDBEntity.f_inst_dets_id=curSubReport.getInt(3);
                                VisitImagesDBEntity.height=curSubReport.getString(4);
                                VisitImagesDBEntity.length=curSubReport.getString(5);
                                VisitImagesDBEntity.breadth=curSubReport.getString(6);
                                VisitImagesDBEntity.remark=curSubReport.getString(7);
                                VisitImagesDBEntity.header=curSubReport.getString(8);


                                arrLoginEntity.add(VisitImagesDBEntity);
                                curSubReport.moveToNext();
                            }
                        }
                    }
                }
            }
        }catch(Exception exLogin)
        {
            staticUtilsMethods.LogIt("SpecialityListDBMethods-SelectLoginRecords() "+staticUtilsMethods.getStackTrace(exLogin));
        }
        finally{
            if(curSubReport!=null){
                curSubReport.close();
                curSubReport=null;
            }
        }
        return arrLoginEntity;
    }


    /**
     * Rows whose img_path equals the given path exactly, with no stat_server filter, so sent and
     * pending rows both come back, and several rows if one path was stored under several sig and
     * image id pairs. A null path matches rows whose path was stored as the text null.
     */
    public ArrayList<VisitImagesDBEntity> selectReceeImagebyUrl(String imagepath)
    {
        Cursor curSubReport = null;
        ArrayList<VisitImagesDBEntity> arrLoginEntity = new ArrayList<VisitImagesDBEntity>();
        try{
            String strQuery = "SELECT img_path,imageid,sig_no,inst_id,height,lenght ,breadth ,remark,header  "
                    +" FROM "+ TABLE_SE_Recee_Installation_Images+" where  img_path ='" +
                    sqlText(imagepath)+"'";
            System.out.println(" select img"+strQuery);

            if(strQuery != null)
            {
                curSubReport = null;
                curSubReport = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if(curSubReport!=null)
                {
                    if(curSubReport != null)
                    {
                        if(curSubReport.getCount()>0)
                        {
                            VisitImagesDBEntity VisitImagesDBEntity = null;
                            curSubReport.moveToFirst();
                            for(int i=0;i<curSubReport.getCount();i++)
                            {
                                VisitImagesDBEntity= new VisitImagesDBEntity();
                                VisitImagesDBEntity.m_photo_url=curSubReport.getString(0);
                                VisitImagesDBEntity.imageid=curSubReport.getString(1);
                                VisitImagesDBEntity.sig=curSubReport.getInt(2);
                                VisitImagesDBEntity.f_inst_dets_id=curSubReport.getInt(3);
                                VisitImagesDBEntity.height=curSubReport.getString(4);
                                VisitImagesDBEntity.length=curSubReport.getString(5);
                                VisitImagesDBEntity.breadth=curSubReport.getString(6);
                                VisitImagesDBEntity.remark=curSubReport.getString(7);
                                VisitImagesDBEntity.header=curSubReport.getString(8);


                                arrLoginEntity.add(VisitImagesDBEntity);
                                curSubReport.moveToNext();
                            }
                        }
                    }
                }
            }
        }catch(Exception exLogin)
        {
            staticUtilsMethods.LogIt("SpecialityListDBMethods-SelectLoginRecords() "+staticUtilsMethods.getStackTrace(exLogin));
        }
        finally{
            if(curSubReport!=null){
                curSubReport.close();
                curSubReport=null;
            }
        }
        return arrLoginEntity;
    }


    /**
     * Upsert from a ReceeElementPhotoModel straight to stat_server 1 on sig and image id, copying
     * its measurements, remark and element title into the matching columns. The INSERT branch
     * writes no inst_id, so a row added here has a NULL inst_id until updateRecee_Inst_Id stamps
     * its sig.
     */
    public void updateReceeImgaedata(ReceeElementPhotoModel dbEntity){
        try{


            if(CheckReceeRecordPresent1(dbEntity)>0) {
                String strQuery = "UPDATE " + TABLE_SE_Recee_Installation_Images +
                        " SET img_path = '" +sqlText(dbEntity.m_photo_url) + "', height = '" +sqlText(dbEntity.m_height) + "', lenght = '" +
                        sqlText(dbEntity.m_length) + "', breadth = '" +sqlText(dbEntity.m_breadth) + "', remark = '" +sqlText(dbEntity.m_remark) + "', " +
                        "header = '" +sqlText(dbEntity.m_element_title) + "' ,stat_server = 1 where sig_no = " + sqlValue(dbEntity.f_inst_sch_id) + " And imageid = " + sqlValue(dbEntity.f_photo_id);
                DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
            }else {
                // The column list and VALUES list must stay in step: sig, path, image id, height,
                // lenght, breadth, remark, header, then the literal 1 for stat_server.
                String strQuery = "INSERT INTO "+ TABLE_SE_Recee_Installation_Images +
                        "(sig_no,img_path,imageid,height,lenght ,breadth ,remark,header,stat_server)" +
                        " VALUES('"+sqlText(dbEntity.f_inst_sch_id)+"','"+sqlText(dbEntity.m_photo_url)+"'," +
                        sqlValue(dbEntity.f_photo_id) +",'"+sqlText(dbEntity.m_height)+"','"+sqlText(dbEntity.m_length)+"','"+sqlText(dbEntity.m_breadth) +"','"
                        +sqlText(dbEntity.m_remark)+"','"+sqlText(dbEntity.m_element_title)+"',1)";
                DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
            }
        }catch (Exception e){
            staticUtilsMethods.LogIt("SparesMasterDBMethods-InsertRecords_ComplaintStatus() "+staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Every pending m_Recee_images row, but only path, image id and sig are copied into each
     * entity; the measurement fields of the entities are not set from the table.
     */
    public ArrayList<VisitImagesDBEntity> SelectOfflineReceeImagesForSync()
    {
        Cursor curSubReport = null;
        ArrayList<VisitImagesDBEntity> arrLoginEntity = new ArrayList<VisitImagesDBEntity>();
        try{
            String strQuery = "SELECT img_path,imageid,sig_no,height,lenght ,breadth ,remark,header  FROM "
                    + TABLE_SE_Recee_Installation_Images+" where stat_server = 0";
            System.out.println(" select img"+strQuery);

            if(strQuery != null)
            {
                curSubReport = null;
                curSubReport = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if(curSubReport!=null)
                {
                    if(curSubReport != null)
                    {
                        if(curSubReport.getCount()>0)
                        {
                            VisitImagesDBEntity VisitImagesDBEntity = null;
                            curSubReport.moveToFirst();
                            for(int i=0;i<curSubReport.getCount();i++)
                            {
                                VisitImagesDBEntity= new VisitImagesDBEntity();
                                VisitImagesDBEntity.m_photo_url=curSubReport.getString(0);
                                VisitImagesDBEntity.imageid=curSubReport.getString(1);
                                VisitImagesDBEntity.sig=curSubReport.getInt(2);

                                arrLoginEntity.add(VisitImagesDBEntity);
                                curSubReport.moveToNext();
                            }
                        }
                    }
                }
            }
        }catch(Exception exLogin)
        {
            staticUtilsMethods.LogIt("SpecialityListDBMethods-SelectLoginRecords() "+staticUtilsMethods.getStackTrace(exLogin));
        }
        finally{
            if(curSubReport!=null){
                curSubReport.close();
                curSubReport=null;
            }
        }
        return arrLoginEntity;
    }

    /**
     * Marks one m_Recee_images image done by inst id and image id; like updatesync it has no
     * try/catch, so failures reach the caller.
     */
    public void updateReceeSync(String imageid,int inst_id){
        String strQuery = "UPDATE " + TABLE_SE_Recee_Installation_Images + " SET stat_server = 1 where inst_id = " + inst_id +
                " And imageid = " + sqlValue(imageid);
        DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
    }

    //For Image Tables
    public void CheckAndCreateHULTables()
    {
        Cursor curCheck = null;

        try
        {

            String strQuery = "";
            // Same check-then-create flow as the other two table checks; an existing m_HUL_images
            // table is not altered.
            curCheck=DatabaseHelper.getDatabaseHelperInstance(curContext).CheckTableExists(TABLE_SE_HUL_Installation_Images);
            if(curCheck != null)
            {
                curCheck.moveToFirst();

                if(curCheck.getInt(0)==0)
                {
                    // This layout adds only header to the shared key columns, which is why the HUL
                    // writers set no measurements.
                    strQuery = "Create Table "+ TABLE_SE_HUL_Installation_Images +" (m_sys_cd integer PRIMARY KEY AUTOINCREMENT, " +
                            "img_path text, imageid text, sig_no text, inst_id text,header text,stat_server integer)";
                    DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
                }
            }
            curCheck.close();
        }

        catch (Exception e)
        {
            staticUtilsMethods.LogIt("SparesMasterDBMethods-CheckAndCreateTables() "+staticUtilsMethods.getStackTrace(e));
        }
        finally{
            if(curCheck!=null){
                curCheck.close();
                curCheck=null;
            }
        }
    }

    //sets the inst id of all images stored for the given sig number
    public void updateHUL_Inst_Id(int Inst_id,int sign_no)
    {
        try{
            // Stamps every m_HUL_images row of the sig with the quoted inst id, for example '40'
            // for 40, so selectHULImage and updateHULSync can reach them.
            String strQuery = "UPDATE "+TABLE_SE_HUL_Installation_Images +" SET inst_id = '"+Inst_id+"' where sig_no = "
                    +sign_no+"";

            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
        }catch (Exception e){
            staticUtilsMethods.LogIt("SparesMasterDBMethods-InsertRecords_ComplaintStatus() "+staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Pending m_HUL_images rows for one inst id, with the header copied in; the list is empty,
     * never null, on no match or failure.
     */
    public ArrayList<VisitImagesDBEntity> selectHULImage(String insid)
    {
        Cursor curSubReport = null;
        ArrayList<VisitImagesDBEntity> arrLoginEntity = new ArrayList<VisitImagesDBEntity>();
        try{
            String strQuery = "SELECT img_path,imageid,sig_no,header  FROM "
                    + TABLE_SE_HUL_Installation_Images+" where inst_id = "+ sqlValue(insid)+ " and stat_server = 0";
            System.out.println(" select img"+strQuery);

            if(strQuery != null)
            {
                curSubReport = null;
                curSubReport = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if(curSubReport!=null)
                {
                    if(curSubReport != null)
                    {
                        if(curSubReport.getCount()>0)
                        {
                            VisitImagesDBEntity VisitImagesDBEntity = null;
                            curSubReport.moveToFirst();
                            for(int i=0;i<curSubReport.getCount();i++)
                            {
                                VisitImagesDBEntity= new VisitImagesDBEntity();
                                VisitImagesDBEntity.m_photo_url=curSubReport.getString(0);
                                VisitImagesDBEntity.imageid=curSubReport.getString(1);
                                VisitImagesDBEntity.sig=curSubReport.getInt(2);
                                VisitImagesDBEntity.header=curSubReport.getString(3);

                                arrLoginEntity.add(VisitImagesDBEntity);
                                curSubReport.moveToNext();
                            }
                        }
                    }
                }
            }
        }catch(Exception exLogin)
        {
            staticUtilsMethods.LogIt("SpecialityListDBMethods-SelectLoginRecords() "+staticUtilsMethods.getStackTrace(exLogin));
        }
        finally{
            if(curSubReport!=null){
                curSubReport.close();
                curSubReport=null;
            }
        }
        return arrLoginEntity;
    }

    /**
     * Every pending m_HUL_images row with inst_id read into f_inst_dets_id, giving callers the
     * arguments updateHULSync needs.
     */
    public ArrayList<VisitImagesDBEntity> selectHULImageforSync()
    {
        Cursor curSubReport = null;
        ArrayList<VisitImagesDBEntity> arrLoginEntity = new ArrayList<VisitImagesDBEntity>();
        try{
            String strQuery = "SELECT img_path,imageid,sig_no,inst_id,header  "
                    +" FROM "+ TABLE_SE_HUL_Installation_Images+" where  stat_server = 0";
            System.out.println(" select img"+strQuery);

            if(strQuery != null)
            {
                curSubReport = null;
                curSubReport = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if(curSubReport!=null)
                {
                    if(curSubReport != null)
                    {
                        if(curSubReport.getCount()>0)
                        {
                            VisitImagesDBEntity VisitImagesDBEntity = null;
                            curSubReport.moveToFirst();
                            for(int i=0;i<curSubReport.getCount();i++)
                            {
                                VisitImagesDBEntity= new VisitImagesDBEntity();
                                VisitImagesDBEntity.m_photo_url=curSubReport.getString(0);
                                VisitImagesDBEntity.imageid=curSubReport.getString(1);
                                VisitImagesDBEntity.sig=curSubReport.getInt(2);
                                VisitImagesDBEntity.f_inst_dets_id=curSubReport.getInt(3);
                                VisitImagesDBEntity.header=curSubReport.getString(4);


                                arrLoginEntity.add(VisitImagesDBEntity);
                                curSubReport.moveToNext();
                            }
                        }
                    }
                }
            }
        }catch(Exception exLogin)
        {
            staticUtilsMethods.LogIt("SpecialityListDBMethods-SelectLoginRecords() "+staticUtilsMethods.getStackTrace(exLogin));
        }
        finally{
            if(curSubReport!=null){
                curSubReport.close();
                curSubReport=null;
            }
        }
        return arrLoginEntity;
    }

    /**
     * Exact img_path match on m_HUL_images regardless of status; as in selectReceeImagebyUrl, one
     * path may yield several rows, and a null path matches paths stored as the text null.
     */
    public ArrayList<VisitImagesDBEntity> selectHULImagebyUrl(String imagepath)
    {
        Cursor curSubReport = null;
        ArrayList<VisitImagesDBEntity> arrLoginEntity = new ArrayList<VisitImagesDBEntity>();
        try{
            String strQuery = "SELECT img_path,imageid,sig_no,inst_id,header  "
                    +" FROM "+ TABLE_SE_HUL_Installation_Images+" where  img_path ='" +
                    sqlText(imagepath)+"'";
            System.out.println(" select img"+strQuery);

            if(strQuery != null)
            {
                curSubReport = null;
                curSubReport = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if(curSubReport!=null)
                {
                    if(curSubReport != null)
                    {
                        if(curSubReport.getCount()>0)
                        {
                            VisitImagesDBEntity VisitImagesDBEntity = null;
                            curSubReport.moveToFirst();
                            for(int i=0;i<curSubReport.getCount();i++)
                            {
                                VisitImagesDBEntity= new VisitImagesDBEntity();
                                VisitImagesDBEntity.m_photo_url=curSubReport.getString(0);
                                VisitImagesDBEntity.imageid=curSubReport.getString(1);
                                VisitImagesDBEntity.sig=curSubReport.getInt(2);
                                VisitImagesDBEntity.f_inst_dets_id=curSubReport.getInt(3);
                                VisitImagesDBEntity.header=curSubReport.getString(4);


                                arrLoginEntity.add(VisitImagesDBEntity);
                                curSubReport.moveToNext();
                            }
                        }
                    }
                }
            }
        }catch(Exception exLogin)
        {
            staticUtilsMethods.LogIt("SpecialityListDBMethods-SelectLoginRecords() "+staticUtilsMethods.getStackTrace(exLogin));
        }
        finally{
            if(curSubReport!=null){
                curSubReport.close();
                curSubReport=null;
            }
        }
        return arrLoginEntity;
    }


    /**
     * Upsert from a ReceeElementPhotoModel into m_HUL_images with stat_server 1, writing only the
     * path and the element title as header; the model's measurements are not used, and the INSERT
     * branch leaves inst_id NULL.
     */
    public void updateHULImgaedata(ReceeElementPhotoModel dbEntity){
        try{

            // The same sig and image id are looked up in m_HUL_images, the table written below.
            VisitImagesDBEntity hulEntity = new VisitImagesDBEntity();
            hulEntity.sig = dbEntity.f_inst_sch_id;
            // imageid on the entity is a String, so the photo id is turned into text here;
            // CheckRecordPresent2 then quotes it through sqlValue.
            hulEntity.imageid = String.valueOf(dbEntity.f_photo_id);
            // A count above 0 sends every matching row through the UPDATE, while 0, from no match
            // or a failed count, leads to a fresh INSERT.
            if(CheckRecordPresent2(hulEntity)>0) {
                String strQuery = "UPDATE " + TABLE_SE_HUL_Installation_Images +
                        " SET img_path = '" +sqlText(dbEntity.m_photo_url) + "', header = '" +
                        sqlText(dbEntity.m_element_title) + "' ,stat_server = 1 where sig_no = " + sqlValue(dbEntity.f_inst_sch_id) + " And imageid = " + sqlValue(dbEntity.f_photo_id);
                DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
            }else {
                String strQuery = "INSERT INTO "+ TABLE_SE_HUL_Installation_Images +
                        "(sig_no,img_path,imageid,header,stat_server)" +
                        " VALUES('"+sqlText(dbEntity.f_inst_sch_id)+"','"+sqlText(dbEntity.m_photo_url)+"'," +
                        sqlValue(dbEntity.f_photo_id) +",'"+sqlText(dbEntity.m_element_title)+"',1)";
                DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
            }
        }catch (Exception e){
            staticUtilsMethods.LogIt("SparesMasterDBMethods-InsertRecords_ComplaintStatus() "+staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Every pending m_HUL_images row with only path, image id and sig copied into the entities;
     * the header column is fetched but not read into them.
     */
    public ArrayList<VisitImagesDBEntity> SelectOfflineHULImagesForSync()
    {
        Cursor curSubReport = null;
        ArrayList<VisitImagesDBEntity> arrLoginEntity = new ArrayList<VisitImagesDBEntity>();
        try{
            String strQuery = "SELECT img_path,imageid,sig_no,header  FROM "
                    + TABLE_SE_HUL_Installation_Images+" where stat_server = 0";
            System.out.println(" select img"+strQuery);

            if(strQuery != null)
            {
                curSubReport = null;
                curSubReport = DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery);
                if(curSubReport!=null)
                {
                    if(curSubReport != null)
                    {
                        if(curSubReport.getCount()>0)
                        {
                            VisitImagesDBEntity VisitImagesDBEntity = null;
                            curSubReport.moveToFirst();
                            for(int i=0;i<curSubReport.getCount();i++)
                            {
                                VisitImagesDBEntity= new VisitImagesDBEntity();
                                VisitImagesDBEntity.m_photo_url=curSubReport.getString(0);
                                VisitImagesDBEntity.imageid=curSubReport.getString(1);
                                VisitImagesDBEntity.sig=curSubReport.getInt(2);

                                arrLoginEntity.add(VisitImagesDBEntity);
                                curSubReport.moveToNext();
                            }
                        }
                    }
                }
            }
        }catch(Exception exLogin)
        {
            staticUtilsMethods.LogIt("SpecialityListDBMethods-SelectLoginRecords() "+staticUtilsMethods.getStackTrace(exLogin));
        }
        finally{
            if(curSubReport!=null){
                curSubReport.close();
                curSubReport=null;
            }
        }
        return arrLoginEntity;
    }

    /**
     * Marks one m_HUL_images image done by inst id and image id; like the other sync setters it
     * lets executeSQL failures reach the caller.
     */
    public void updateHULSync(String imageid,int inst_id){
        String strQuery = "UPDATE " + TABLE_SE_HUL_Installation_Images + " SET stat_server = 1 where inst_id = " + inst_id +
                " And imageid = " + sqlValue(imageid);
        DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery);
    }

    /**
     * HUL version of the count lookup: sig bare, imageid through sqlValue, a null imageid counts
     * 0, and a null cursor or exception gives 0. Both updateHULImgaedata and InsertUpdateHULImage
     * depend on it.
     */
    public static int CheckRecordPresent2(VisitImagesDBEntity cursorEntity)
    {
        Cursor curSaveCount = null;
        int isNew = 0;
        try
        {
            StringBuilder strQuery=new StringBuilder();

            strQuery.append("SELECT count(*) FROM ");
            strQuery.append(TABLE_SE_HUL_Installation_Images);
            strQuery.append(" WHERE sig_no =");
            strQuery.append(cursorEntity.sig);
            strQuery.append(" and imageid =");
            strQuery.append(sqlValue(cursorEntity.imageid));

            curSaveCount=DatabaseHelper.getDatabaseHelperInstance(curContext).getSQL(strQuery.toString());

            if(curSaveCount==null)
                return 0;
            curSaveCount.moveToFirst();
            isNew=curSaveCount.getInt(0);
        }
        catch(Exception e)
        {
            staticUtilsMethods.LogIt("EnquiryListDBMethods-CheckRecordPresent() "+staticUtilsMethods.getStackTrace(e));
        }
        finally{
            if(curSaveCount!=null){
                curSaveCount.close();
                curSaveCount=null;
            }
        }
        return isNew;
    }

    /**
     * Upsert into m_HUL_images on sig and imageid; when the count is above 0 only the path is
     * rewritten, and the entity's header is written only when a new row is inserted.
     */
    public static void InsertUpdateHULImage(VisitImagesDBEntity visitImagesDBEntity)
    {
        if(CheckRecordPresent2(visitImagesDBEntity)>0) {
            UpdateHULImageRecords(visitImagesDBEntity);
        }else {
            InsertHULImages(visitImagesDBEntity);
        }
    }

    /**
     * Changes img_path alone; header, stat_server and inst_id keep their stored values.
     */
    private static void UpdateHULImageRecords(VisitImagesDBEntity cursorEntity){
        try{

            StringBuilder strQuery = new StringBuilder();

            strQuery.append("UPDATE ");
            strQuery.append(TABLE_SE_HUL_Installation_Images);
            strQuery.append(" SET ");
            strQuery.append("img_path = '");
            strQuery.append(sqlText(cursorEntity.m_photo_url));
            strQuery.append("' where sig_no =");
            strQuery.append(cursorEntity.sig);
            strQuery.append(" and imageid =");
            strQuery.append(sqlValue(cursorEntity.imageid));


            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery.toString());
        }catch (Exception e){
            staticUtilsMethods.LogIt("SparesMasterDBMethods-InsertRecords_ComplaintStatus() "+staticUtilsMethods.getStackTrace(e));
        }

    }

    /**
     * Adds an m_HUL_images row with the quoted sig, the path, image id and header, and stat_server
     * 0; inst_id stays NULL until updateHUL_Inst_Id runs.
     */
    public static void InsertHULImages(VisitImagesDBEntity dbEntity) {

        if(dbEntity==null)
            return;
        try{

            StringBuilder strQuery=new StringBuilder();

            strQuery.append("INSERT OR REPLACE  INTO ");
            strQuery.append(TABLE_SE_HUL_Installation_Images);
            strQuery.append("(sig_no, img_path,imageid,header,stat_server) ");

            strQuery.append("VALUES('");
            strQuery.append(dbEntity.sig );
            strQuery.append("','");
            strQuery.append(sqlText(dbEntity.m_photo_url));
            strQuery.append("',");
            strQuery.append(sqlValue(dbEntity.imageid));
            strQuery.append(",'");
            strQuery.append(sqlText(dbEntity.header));
            strQuery.append("',0)");


            DatabaseHelper.getDatabaseHelperInstance(curContext).executeSQL(strQuery.toString());
        }catch (Exception e){
            staticUtilsMethods.LogIt("SparesMasterDBMethods-InsertRecords_ComplaintStatus() "+staticUtilsMethods.getStackTrace(e));
        }
    }

    //text for use inside a quoted SQL literal; single quotes are doubled, null becomes "null"
    private static String sqlText(Object value) {
        // Takes any object through String.valueOf, so the Integer 7 gives 7 and shop's gives
        // shop''s; callers must add the surrounding quotes themselves.
        return String.valueOf(value).replace("'", "''");
    }

    //SQL literal for a value: a quoted string, or null when there is no value
    private static String sqlValue(Object value) {
        // sqlValue(7) gives '7' with the quotes included, while null gives the bare word null, so
        // an INSERT stores SQL NULL and a WHERE col = null comparison matches no row.
        return value == null ? "null" : "'" + sqlText(value) + "'";
    }
}
