/*
 * Shows the image at the shared gApps.ImagePath full screen with drag and pinch zoom, loading it
 * through Picasso in onCreate and by decoding the file in onResume. The action bar offers delete,
 * edit and view details, and the application's flagforimageview and flagforimagedelete values
 * decide whether delete and edit are swapped for view only. A confirmed delete finishes with
 * RESULT_OK, while home and back finish with result code 28. The details dialog fills its fields
 * from the first database row stored for the image path, and edit opens ShowImageToEditActivity,
 * after which onResume shows the file as it then is.
 */
package obrator.com.starexpress.view;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.imagezoom.ImageAttacher;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import obrator.com.starexpress.R;
import obrator.com.starexpress.model.sql.SE_ImageDBMethods;
import obrator.com.starexpress.util.VisitImagesDBEntity;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class ShowImageToDeleteActivity1 extends AppCompatActivity
{

	/**
	 * Used as the result code on home and back, not as a request code, so the caller can tell it
	 * from RESULT_OK on a confirmed delete.
	 */
	private final int IMAGE_EDIT_REQUEST = 28;
	ImageView show_image_id,image_testtoui;
	Bitmap bmp;
	gApps g_apps;
	ActionBar ab;
	private Toolbar toolbar;
	Activity mActivity;
	Context mContext;
	/**
	 * Static, so the rows last fetched by viewDeatails are shared by every instance of this
	 * screen.
	 */
	static  ArrayList<VisitImagesDBEntity> image_entity;
	AlertDialog alertDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_imagetodelete);
		Log.i("fromActivity1231","Activity12");
	    g_apps = (gApps) getApplication();
	    mContext = this;
	    toolbar = (Toolbar) findViewById(R.id.tool_bar);
	    setSupportActionBar(toolbar);
	    ab = getSupportActionBar(); 
	    ab.setDisplayHomeAsUpEnabled(true);
	    image_testtoui = (ImageView) findViewById(R.id.image_testtoui);
	    try
	    {
	    	String filePath = gApps.ImagePath;
	    	System.out.println("Swappy Image path :-  "+filePath);
	    	bmp = null;
	    	// Picasso loads asynchronously, and fit() scales the picture to the view's measured
	    	// size, waiting for layout if needed; unlike a gallery source, only the file path is
	    	// used here.
	    	Picasso.with(this)
			.load(filePath)
			.fit()
			.into(image_testtoui);
	    	// The title becomes Delete only in the flag state where onCreateOptionsMenu leaves the
	    	// inflated items alone.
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
			bmp = null;
		}
    }
	
	/**
	 * On Yes, reports RESULT_OK with an empty intent and closes; nothing is removed here, and No
	 * only cancels the dialog.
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
	        // Both flags equal to 1 marks view-only mode, in which only view details stays
	        // visible.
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
	 * Fills the dialog from the rows recorded for the current image path, with the remark in an
	 * editable field. If the lookup yields no rows, get(0) throws, the exception is printed and no
	 * dialog is shown.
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
			EditText remark= (EditText)dialogView.findViewById(R.id.tv_remark);
			Button btn_close= (Button)dialogView.findViewById(R.id.btn_close);
			// Only row 0 is read, so when several rows share the same path the others are ignored.
			height.setText(image_entity.get(0).height);
			length.setText(image_entity.get(0).length);
			breadth.setText(image_entity.get(0).breadth);
			remark.setText(image_entity.get(0).remark);
			// The alertDialog field is read at click time, after the create call below has
			// assigned it.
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
	 * Limits zoom to between 0.5x and 5x through static fields that are shared by every
	 * ImageAttacher; both listeners attached here have empty bodies.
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
	 * Starts the editor without waiting for a result, tagging SendFrom as DeleteActivity1 so it
	 * differs from the other delete screen.
	 */
	public void editimage()
	{
     Intent intent =new Intent(this,ShowImageToEditActivity.class);
	 intent.putExtra("SendFrom","DeleteActivity1");
	 startActivity(intent);
	}


	/**
	 * Runs after onCreate and on every return, decoding the full file and setting it directly,
	 * separately from the Picasso request; a failed decode gives null and the view shows nothing.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		String filePath = gApps.ImagePath;
		bmp = null;
		bmp = BitmapFactory.decodeFile(filePath);
		image_testtoui.setImageBitmap(bmp);
	}
}
