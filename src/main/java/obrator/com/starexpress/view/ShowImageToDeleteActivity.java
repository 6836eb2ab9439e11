/*
 * Shows one image full screen with drag and pinch zoom. The image comes from decoding the file at
 * the shared gApps.ImagePath or from the shared gApps.galleryBitmap, depending on the IsGalleryPic
 * extra. The action bar offers delete, edit and view details, and the application's
 * flagforimageview and flagforimagedelete values decide whether delete and edit are swapped for
 * view only. A confirmed delete finishes with RESULT_OK, while home and back finish with result
 * code 28, so the caller can tell the two apart. Edit opens ShowImageToEditActivity, and onResume
 * loads the image again so changes made there show on return.
 */
package obrator.com.starexpress.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.imagezoom.ImageAttacher;

import java.util.ArrayList;

import obrator.com.starexpress.R;
import obrator.com.starexpress.model.sql.SE_ImageDBMethods;
import obrator.com.starexpress.util.VisitImagesDBEntity;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class ShowImageToDeleteActivity extends AppCompatActivity
{
	/**
	 * Despite its name, this is passed to setResult as the result code on home and back, kept
	 * distinct from RESULT_OK (-1) used on a confirmed delete.
	 */
	private final int IMAGE_EDIT_REQUEST = 28;
	ImageView image_testtoui;
	Bitmap bmp;
	gApps g_apps;
	ActionBar ab;
	private Toolbar toolbar;
	Context mContext;
	static  ArrayList<VisitImagesDBEntity> image_entity;
	AlertDialog alertDialog;
	/**
	 * Extra keys under which the caller passes the dimension and remark strings; onCreate reads
	 * them and the details dialog shows them exactly as received.
	 */
	public static String selected_image_height = "height";
	public static String selected_image_length = "length";
	public static String selected_image_breadth = "breadth";
	public static String selected_image_remark = "remark";
	String height_v,length_v,breadth_v,remark_v;
	/**
	 * Picks the image source for both onCreate and onResume: false decodes the file at
	 * gApps.ImagePath, true uses gApps.galleryBitmap; it defaults to false when the extra is
	 * absent.
	 */
	Boolean isGalleryPic=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_imagetodelete);
		Log.i("fromActivity1231","Activity22");
	    g_apps = (gApps) getApplication();
	    mContext = this;
	    toolbar = (Toolbar) findViewById(R.id.tool_bar);
	    setSupportActionBar(toolbar);
	    ab = getSupportActionBar();
	    ab.setDisplayHomeAsUpEnabled(true);
	    image_testtoui = (ImageView) findViewById(R.id.image_testtoui);

	    height_v= getIntent().getStringExtra(selected_image_height);
		length_v = getIntent().getStringExtra(selected_image_length) ;
		breadth_v = getIntent().getStringExtra(selected_image_breadth) ;
		remark_v = getIntent().getStringExtra(selected_image_remark) ;
	    isGalleryPic = getIntent().getBooleanExtra("IsGalleryPic",false) ;
	    try
	    {
	    	String filePath = gApps.ImagePath;
	    	Log.i("fromActivity1231",filePath);
	    	bmp = null;
	    	// BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded,
	    	// and the view then simply shows no bitmap.
	    	if(!isGalleryPic) {
				bmp = BitmapFactory.decodeFile(filePath);
			}
			else {
				bmp = gApps.galleryBitmap;
			}

	    	image_testtoui.setImageBitmap(bmp);
	    	// The title becomes Delete only in the flag state where onCreateOptionsMenu leaves the
	    	// inflated items alone; when both flags are 1 the screen is view-only and keeps its
	    	// title.
	    	if(g_apps.flagforimageview==1 && g_apps.flagforimagedelete!=1)
	        {
	        	staticUtilsMethods.setFonttoActionbar(ab,"Delete");
	        }	    	
	    	usingSimpleImage(image_testtoui);
	    }
	    catch(Exception e)
		{
			staticUtilsMethods.LogIt("ShowImageToDelete-onCreate"+staticUtilsMethods.getStackTrace(e));
		}
		finally
		{
			// Drops only this activity's reference; the ImageView keeps the bitmap it was given.
			bmp = null;
		}
    }
	
	/**
	 * Asks for confirmation, and on Yes reports RESULT_OK with an empty intent and closes; this
	 * method removes nothing itself, and No only cancels the dialog, leaving the image shown.
	 */
	public void deleteimage()
	{
		try 
		{
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			builder1.setTitle("STAREXPRESS").setMessage("Delete?");
	        builder1.setCancelable(true);
	        builder1.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
	         {	
					public void onClick(DialogInterface dialog,	int which) 
					{
						Intent j = new Intent();
						setResult(RESULT_OK, j);
						finish();
					}
          	});
         builder1.setNegativeButton("No",new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog, int id) 
     	   {
				dialog.cancel();
		   }});
        AlertDialog alert11 = builder1.create();
        alert11.show();
		 } 
		 catch (Exception e) 
		 {
			 System.out.println("Exception while delete   -->  "+e);
			 staticUtilsMethods.LogIt("ShowImageToDelete-deleteimage"+staticUtilsMethods.getStackTrace(e));
		 }
		 
	}
	
	/**
	 * Returns true in every case, so the menu is still shown even if inflation or the item lookup
	 * throws.
	 */
	public boolean onCreateOptionsMenu(Menu menu) 
    {
		try
		{
			getMenuInflater().inflate(R.menu.imagefullscreen_delete, menu);
	        // Both flags equal to 1 marks view-only mode: delete and edit are hidden and only view
	        // details is offered.
	        if(g_apps.flagforimageview==1 && g_apps.flagforimagedelete==1)
	        {
	        	MenuItem itemDelete = 	menu.findItem(R.id.action_delete);
	        	MenuItem itemEdit = 	menu.findItem(R.id.action_edit);
	        	MenuItem itemView = 	menu.findItem(R.id.action_view);
	        	itemDelete.setVisible(false);
	        	itemEdit.setVisible(false);
	        	itemView.setVisible(true);
	        }	        
		}
		catch(Exception e)
		{
			staticUtilsMethods.LogIt("ShowImageToDelete-onCreateOptionsMenu"+staticUtilsMethods.getStackTrace(e));
		}
		return true;
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId()) 
	    {
	        case android.R.id.home:
	        	homebtn();
	            return true;
	        case R.id.action_delete:
	        	deleteimage();
	            return true;
	        case R.id.action_edit:
	        	editimage();
	        	return true;
	        case R.id.action_view:
	        	viewDeatails();
	        	return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}

	/**
	 * Builds a dialog from show_deatils with height, length, breadth and remark taken from the
	 * intent extras, after first looking up the image's database rows by its path into the static
	 * image_entity; any exception is printed and no dialog appears.
	 */
	private void viewDeatails() {
		try
		{
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			LayoutInflater inflater = getLayoutInflater();
			final View dialogView = inflater.inflate(R.layout.show_deatils, null);
			dialogBuilder.setView(dialogView);
			SE_ImageDBMethods dbMethods = new SE_ImageDBMethods(g_apps.mContext);
			dbMethods.CheckAndCreateReceeTables();
			image_entity =dbMethods.selectReceeImagebyUrl(gApps.ImagePath);
			TextView height= (TextView)dialogView.findViewById(R.id.tv_height);
			TextView length= (TextView)dialogView.findViewById(R.id.tv_length);
			TextView breadth= (TextView)dialogView.findViewById(R.id.tv_breadth);
			TextView remark= (TextView)dialogView.findViewById(R.id.tv_remark);
			Button btn_close= (Button)dialogView.findViewById(R.id.btn_close);
			height.setText(height_v);
			length.setText(length_v);
			breadth.setText(breadth_v);
			remark.setText(remark_v);
			// The listener reads the alertDialog field when the button is clicked, and by then the
			// create call below has assigned it, so the dialog closes itself.
			btn_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (alertDialog != null)
						alertDialog.dismiss();
				}
			});

			alertDialog = dialogBuilder.create();
			alertDialog.setTitle("Product Details");
			alertDialog.show();
		}
		catch(Exception e)
		{
			System.out.println("swappy dimension -- " + e);
		}
	}


	@Override
	public void onBackPressed() 
	{
    	homebtn();
    }
	
	private void homebtn()
	{
		Intent j = new Intent();
		// Result code 28 rather than RESULT_OK tells the caller the user left without deleting.
		setResult(IMAGE_EDIT_REQUEST, j);
		finish();
	}
	
	/**
	 * Wraps the view in an ImageAttacher for drag and zoom, limited to between 0.5x and 5x; these
	 * limits are static fields, so they are shared by every ImageAttacher rather than set per
	 * view. Both listeners attached here have empty bodies.
	 */
	public void usingSimpleImage(ImageView imageView)
	{
		try
		{
			// Create The Attacher Class To Handle All Touch Events Like Drag And Zoom
			ImageAttacher mAttacher = new ImageAttacher(imageView);
			// Set The MAX Zoom
			ImageAttacher.MAX_ZOOM = 5f;
			// Set The MIN Zoom
			ImageAttacher.MIN_ZOOM = 0.5f;
			// Set The Matrix Change Listener
			MatrixChangeListener mMaListener = new MatrixChangeListener();
			mAttacher.setOnMatrixChangeListener(mMaListener);
			// Set The Photo Tap Listener
			PhotoTapListener mPhotoTap = new PhotoTapListener();
			mAttacher.setOnPhotoTapListener(mPhotoTap);
		}
		catch(Exception e)
		{
			staticUtilsMethods.LogIt("ShowImageToDelete-usingSimpleImage"+staticUtilsMethods.getStackTrace(e));
		}
	}
	
	 /**
	 * Matrix Change Listener Implements The Method Of The OnMatrixChangedListener And Called
	 * When The Matrix Is Changed In The ImageAttacher.
	 */
	private class MatrixChangeListener implements ImageAttacher.OnMatrixChangedListener 
	{
		@Override
		public void onMatrixChanged(RectF rect) 
		{
		}
	}

	/**
	 * Photo Tap Listener Implements The Method Of The OnPhotoTapListener And Called
	 * When The User Tapped On The Image
	 */
	private class PhotoTapListener implements ImageAttacher.OnPhotoTapListener
	{
		@Override
		public void onPhotoTap(View view, float x, float y) 
		{
		}
	}
	
	/**
	 * Starts the editor without waiting for a result, tagging SendFrom as DeleteActivity; the
	 * updated image is picked up by onResume when this screen comes back.
	 */
	public void editimage()
	{
     Intent intent =new Intent(this,ShowImageToEditActivity.class);
	 intent.putExtra("SendFrom","DeleteActivity");
	 startActivity(intent);
	}


	/**
	 * Runs after onCreate as well as on every return to this screen, so on first start the image
	 * is loaded twice; each run reflects the current file at gApps.ImagePath or the current
	 * galleryBitmap.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		String filePath = gApps.ImagePath;
		bmp = null;
		if(!isGalleryPic) {
			bmp = BitmapFactory.decodeFile(filePath);
		}
		else {
			bmp = gApps.galleryBitmap;
		}
		image_testtoui.setImageBitmap(bmp);
	}
}
