/*
 * Drives the photo viewers and editor from a photo slot of the Recee screen: openPhoto logs in,
 * searches a sign number, starts a recee, writes a solid 400 x 300 camera picture into the first
 * slot and opens the delete viewer on it. Tests then send the image synthetic MotionEvents built
 * by touch, measure the picture through its image matrix with scale and shown, or decode the saved
 * file and compare pixels within a tolerance. Server photos of another sign number open in the
 * view-only viewer instead. drawer, screen, photoPath and viewerIntent are set by openPhoto and
 * openRecee and read by later steps.
 */
package obrator.com.starexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import obrator.com.starexpress.fragment.TextEditorDialogFragment;
import obrator.com.starexpress.view.ShowImageToDeleteActivity;
import obrator.com.starexpress.view.ShowImageToDeleteActivity1;
import obrator.com.starexpress.view.ShowImageToEditActivity;

/**
 * The photo viewers and the photo editor, opened from the photo slots of the Recee screen (drawer
 * position 6), from the app's start against the server stand-in. The camera is the system's: the
 * test writes its picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {

    /**
     * Opaque colour of the picture the test writes; its alpha byte 0xff keeps colour() from taking
     * it for a resource id, and it shows where the eraser brought the photo back.
     */
    private static final int PHOTO = Color.rgb(20, 120, 200);

    private NavigationDrawerActivity drawer;
    /**
     * The Recee screen's view from AppDriver.openScreen; slot reads the photo grid from it.
     */
    private View screen;
    /** The file the camera wrote for the slot, and the viewer its tap started for a result. */
    private String photoPath;
    private Intent viewerIntent;

    @Before
    public void setUp() {
        AppDriver.server();
        AppDriver.allowCameraAndLocation();
    }

    /** The screens are shared fragment instances; this drawer lets them go, as its end would. */
    @After
    public void tearDown() {
        AppDriver.release(drawer);
    }

    @Test
    public void thePhotoShowsFullScreenAndPinchAndDragZoomItBetweenHalfAndFiveTimes() throws Exception {
        // The image fills its parent's width and reaches its bottom, and the picture is fitted to
        // the full width; fit is the scale later ratios are taken against.
        ImageView image = openPhoto().get().findViewById(R.id.image_testtoui);
        View content = (View) image.getParent();
        assertEquals(content.getWidth(), image.getWidth());
        assertEquals(content.getHeight(), image.getBottom());
        assertEquals(image.getWidth(), shown(image).width(), 0.5f);
        float fit = scale(image);

        // pinch's spans are the fingers' distance, so 180 to 420 asks for 2.33 times: one pinch
        // must pass 1.5, and three, about 12.7 times, must stop at 5.
        pinch(image, 180, 420);
        assertTrue(scale(image) / fit > 1.5f);
        pinch(image, 180, 420);
        pinch(image, 180, 420);
        assertEquals(5f, scale(image) / fit, 0.01f);
        float left = shown(image).left;
        // At 5 times, an 80 px drag must move the picture's left edge by 80 px, within 1.
        drag(image, 80);
        assertEquals(left + 80, shown(image).left, 1f);

        // Five pinches from 420 to 180 would shrink by (180/420)^5, about 0.015, so the ratio must
        // stop at the lower bound of 0.5.
        for (int i = 0; i < 5; i++)
            pinch(image, 420, 180);
        assertEquals(0.5f, scale(image) / fit, 0.01f);
    }

    @Test
    public void deleteAsksYesOrNoAndYesClearsTheSlot() throws Exception {
        ShowImageToDeleteActivity viewer = openPhoto().get();
        shadowOf(viewer).clickMenuItem(R.id.action_delete);
        assertEquals("Delete?", AppDriver.dialogMessage());
        AppDriver.answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(AppDriver.dialogMessage());
        assertFalse(viewer.isFinishing());

        shadowOf(viewer).clickMenuItem(R.id.action_delete);
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(viewer.isFinishing());
        // The viewer was built apart from the drawer, so its result is handed to the drawer by
        // hand, under the intent the slot tap started for a result.
        shadowOf(drawer).receiveResult(viewerIntent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        AppDriver.idle();

        slot(0).performClick();
        AppDriver.idle();
        assertNotNull("the empty slot offers camera and gallery", ShadowDialog.getLatestDialog().findViewById(R.id.tv_Camera));
    }

    @Test
    public void editingDrawsWritesErasesAndPlacesAStickerAndSavesIntoThePhotosFile() throws Exception {
        ActivityController<ShowImageToDeleteActivity> viewer = openPhoto();
        shadowOf(viewer.get()).clickMenuItem(R.id.action_edit);
        // The edit item starts the editor; the viewer is paused and stopped as if covered, and
        // resumed later to reload the file.
        Intent edit = shadowOf(viewer.get()).getNextStartedActivity();
        viewer.pause().stop();
        ShowImageToEditActivity editor = (ShowImageToEditActivity) AppDriver.start(edit);
        // The 400 x 300 photo lies fitted in the 320 x 310 editor at 0.8, 35 px from the top:
        // the brush lines run at the photo's y 44 and 269, the text is dragged to about (100, 106)
        // and the sticker lands in the middle, (200, 150).
        View canvas = ((ViewGroup) editor.findViewById(R.id.edit_container)).getChildAt(0);
        // The canvas is the container's first child, 310 px tall, the height the geometry above
        // assumes.
        assertEquals(310, canvas.getHeight());
        stroke(canvas, 20, 70, 300, 70);
        stroke(canvas, 20, 250, 300, 250);

        // Red is chosen before the text tool so the text is drawn red; the first two strokes come
        // earlier, in the starting colour the orange assertion below expects.
        editor.findViewById(R.id.colour_red).performClick();
        editor.findViewById(R.id.tool_text).performClick();
        AppDriver.idle();
        DialogFragment text = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag(TextEditorDialogFragment.TAG);
        ((EditText) text.getDialog().findViewById(R.id.et_text_editor)).setText("WALL");
        // Done closes the text dialog; idle lets the text reach the canvas before it is dragged.
        text.getDialog().findViewById(R.id.btn_text_editor_done).performClick();
        AppDriver.idle();
        // Drags the text from canvas (160, 155), the photo's centre at 0.8 scale and 35 px down,
        // to (80, 120), which is photo (100, 106).
        stroke(canvas, 160, 155, 80, 120);

        editor.findViewById(R.id.tool_eraser).performClick();
        // A tap-length eraser stroke at canvas (160, 250) is photo (200, 269), on the second brush
        // line, so that pixel must be the photo's colour again.
        stroke(canvas, 160, 250, 160, 250);
        editor.findViewById(R.id.colour_violet).performClick();
        // Violet is chosen before the sticker tool, and the sticker is expected in violet at the
        // photo's middle.
        editor.findViewById(R.id.tool_sticker).performClick();
        editor.findViewById(R.id.btn_edit_save).performClick();
        assertTrue(editor.isFinishing());

        Bitmap saved = BitmapFactory.decodeFile(photoPath);
        assertColour(R.color.orange_color_picker, saved.getPixel(200, 44));
        assertColour(PHOTO, saved.getPixel(200, 269));
        assertColour(R.color.violet_color_picker, saved.getPixel(200, 150));
        // Counts red pixels in the 120 x 50 box around where the text was dragged; glyph strokes
        // fill only part of it, so more than 100 is the bar.
        int red = 0;
        for (int x = 40; x < 160; x++)
            for (int y = 80; y < 130; y++)
                if (near(colour(R.color.red_color_picker), saved.getPixel(x, y)))
                    red++;
        assertTrue("text pixels: " + red, red > 100);

        // Brought back to the front, the viewer must show the edited file, not the picture it
        // opened with.
        viewer.restart().resume();
        ImageView image = viewer.get().findViewById(R.id.image_testtoui);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertColour(R.color.orange_color_picker, shown.getPixel(200, 44));
        assertColour(R.color.violet_color_picker, shown.getPixel(200, 150));
    }

    @Test
    public void detailsShowTheElementPhotosDimensionsAndRemark() throws Exception {
        shadowOf(openPhoto().get()).clickMenuItem(R.id.action_view);
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        assertEquals("1024", ((TextView) details.findViewById(R.id.tv_height)).getText().toString());
        assertEquals("1024", ((TextView) details.findViewById(R.id.tv_length)).getText().toString());
        assertEquals("1024", ((TextView) details.findViewById(R.id.tv_breadth)).getText().toString());
        assertEquals("properly done", ((TextView) details.findViewById(R.id.tv_remark)).getText().toString());
        details.findViewById(R.id.btn_close).performClick();
        assertFalse(details.isShowing());
    }

    @Test
    public void aServerPhotoShowsFullScreenInTheViewOnlyViewer() {
        drawer = AppDriver.login("fieldexec", "field@123");
        // Sign number 40010002 holds server photos; its first slot opens the view-only viewer.
        openRecee("40010002");
        slot(0).performClick();
        Intent intent = shadowOf(drawer).getNextStartedActivityForResult().intent;
        assertEquals(ShowImageToDeleteActivity1.class.getName(), intent.getComponent().getClassName());
        Activity viewer = AppDriver.start(intent);
        ImageView image = viewer.findViewById(R.id.image_testtoui);
        // waitForPicture, since the server photo reaches the view after the viewer has started.
        AppDriver.waitForPicture(() -> image.getDrawable() != null);
        assertEquals(image.getWidth(), shown(image).width(), 0.5f);
        float fit = scale(image);
        pinch(image, 180, 420);
        assertTrue(scale(image) / fit > 1.5f);

        Menu menu = ((Toolbar) viewer.findViewById(R.id.tool_bar)).getMenu();
        assertFalse(menu.findItem(R.id.action_delete).isVisible());
        assertFalse(menu.findItem(R.id.action_edit).isVisible());
        assertTrue(menu.findItem(R.id.action_view).isVisible());
    }

    @Test
    public void eachServerPhotoOfADoneReceeShowsItsOwnDetails() {
        // Starts from an empty database, so the slots' details come from the server's data.
        AppDriver.freshDatabase();
        drawer = AppDriver.login("fieldexec", "field@123");
        openRecee("40010002");
        // Slots 0 and 2 must each show their own dimensions and remark, not one photo's details
        // for both.
        assertEquals(List.of("0", "0", "0", "properly done"), details(0));
        assertEquals(List.of("36", "72", "2", "board fixed above the door"), details(2));
    }

    /** Opens the slot's server photo in the viewer and reads its Details dialog. */
    private List<String> details(int position) {
        slot(position).performClick();
        Activity viewer = AppDriver.start(shadowOf(drawer).getNextStartedActivityForResult().intent);
        shadowOf(viewer).clickMenuItem(R.id.action_view);
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.tv_height, R.id.tv_length, R.id.tv_breadth, R.id.tv_remark})
            shown.add(((TextView) details.findViewById(id)).getText().toString());
        details.dismiss();
        // Finished so the next details call starts again from the Recee screen.
        viewer.finish();
        return shown;
    }

    /**
     * Logs in as the field executive, starts a recee on the Recee screen, takes a picture for the
     * first element and taps its slot: the viewer for a photo on the device opens.
     */
    private ActivityController<ShowImageToDeleteActivity> openPhoto() throws Exception {
        drawer = AppDriver.login("fieldexec", "field@123");
        openRecee("40010001");
        // Starts the recee form and sets its status to Recee Done before the first slot is used.
        AppDriver.startForm(screen, "FE1021");
        AppDriver.click(screen, R.id.status);
        AppDriver.pick("Recee Done");

        slot(0).performClick();
        AppDriver.idle();
        // The first tap on the empty slot opens the camera or gallery choice; Camera is taken.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Camera).performClick();
        AppDriver.idle();
        // The camera's picture, filled with PHOTO; takePicture's path is kept in photoPath for the
        // editing test.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PHOTO);
        photoPath = AppDriver.takePicture(drawer, picture);

        // A second tap on the now filled slot starts the delete viewer for a result; its intent is
        // kept for handing the result back.
        slot(0).performClick();
        viewerIntent = shadowOf(drawer).getNextStartedActivityForResult().intent;
        assertEquals(ShowImageToDeleteActivity.class.getName(), viewerIntent.getComponent().getClassName());
        // Built from that intent with setup, which creates, starts and resumes it.
        ActivityController<ShowImageToDeleteActivity> viewer =
                Robolectric.buildActivity(ShowImageToDeleteActivity.class, viewerIntent).setup();
        AppDriver.idle();
        return viewer;
    }

    /** Opens the Recee screen from the drawer and searches the SGC number. */
    private void openRecee(String sgc) {
        screen = AppDriver.openScreen(drawer, 6);
        ((EditText) screen.findViewById(R.id.signNo)).setText(sgc);
        // settle lets the search results fill the grid before slot reads it.
        AppDriver.click(screen, R.id.searchButton);
        AppDriver.settle();
    }

    private ImageView slot(int position) {
        // The photo grid, laid out so each visible position has a view holder; image_id is the
        // slot's picture.
        RecyclerView grid = AppDriver.layOut(screen.findViewById(R.id.more_grid_image));
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image_id);
    }

    private static int colour(int colourOrId) {
        // App resource ids carry 0x7f in their top byte, while the colours passed here are opaque
        // with 0xff there, so the top byte decides whether to look a resource up.
        return (colourOrId >>> 24) == 0x7f ? ContextCompat.getColor(AppDriver.context(), colourOrId) : colourOrId;
    }

    /** Whether two colours are alike, as after JPEG compression. */
    private static boolean near(int expected, int actual) {
        // Each of red, green and blue must differ by under 40, and alpha is not compared; for
        // example PHOTO, rgb(20, 120, 200), is near (50, 100, 230).
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    /** The pixel is the colour (a colour or a colour resource). */
    private static void assertColour(int colourOrId, int pixel) {
        int expected = colour(colourOrId);
        assertTrue(String.format("expected %08x, was %08x", expected, pixel), near(expected, pixel));
    }

    /** The scale of the picture on screen. */
    private static float scale(ImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // Only the x scale is read; the checks compare ratios of it.
        return values[Matrix.MSCALE_X];
    }

    /** Where the picture lies in the view. */
    private static RectF shown(ImageView image) {
        Drawable d = image.getDrawable();
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the drawable's own bounds through the image matrix, giving the picture's rectangle
        // in view pixels.
        image.getImageMatrix().mapRect(rect);
        return rect;
    }

    /**
     * Two fingers on a diagonal through the view's centre, their distance going from one span to
     * the other.
     */
    private static void pinch(View view, float from, float to) {
        // d is the square root of 0.125, so each finger sits span times d from the centre on both
        // axes and the two lie exactly span apart: 2 x span x d x sqrt(2) = span.
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f, d = (float) Math.sqrt(0.125);
        long down = SystemClock.uptimeMillis();
        touch(view, down, 0, MotionEvent.ACTION_DOWN, cx - from * d, cy - from * d);
        // Pointer index 1 shifted into the action marks the second finger going down;
        // ACTION_POINTER_UP below lifts that same finger.
        touch(view, down, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                cx - from * d, cy - from * d, cx + from * d, cy + from * d);
        float span = from;
        // Ten moves 10 ms apart; at i = 10 the span reaches to, for example 180, 204, 228 up to
        // 420.
        for (int i = 1; i <= 10; i++) {
            span = from + (to - from) * i / 10;
            touch(view, down, 10 + 10 * i, MotionEvent.ACTION_MOVE, cx - span * d, cy - span * d, cx + span * d, cy + span * d);
        }
        touch(view, down, 120, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                cx - span * d, cy - span * d, cx + span * d, cy + span * d);
        // The last event lifts the first finger alone at its final spot.
        touch(view, down, 130, MotionEvent.ACTION_UP, cx - span * d, cy - span * d);
    }

    /** One finger drawn from one point to another. */
    private static void stroke(View view, float x0, float y0, float x1, float y1) {
        long down = SystemClock.uptimeMillis();
        touch(view, down, 0, MotionEvent.ACTION_DOWN, x0, y0);
        // Ten equal steps 10 ms apart, so a zero-length stroke is a tap held 110 ms.
        for (int i = 1; i <= 10; i++)
            touch(view, down, 10 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        touch(view, down, 110, MotionEvent.ACTION_UP, x1, y1);
    }

    /** One finger moving across the view by dx. */
    private static void drag(View view, float dx) {
        // Starts dx/2 left of the centre so the drag ends dx/2 right of it; with dx 80, from
        // centre - 40 to centre + 40.
        float x = view.getWidth() / 2f - dx / 2, y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(view, down, 0, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++)
            touch(view, down, 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y);
        touch(view, down, 110, MotionEvent.ACTION_UP, x + dx, y);
    }

    /** A touch event with one pointer per x, y pair. */
    private static void touch(View view, long down, long after, int action, float... xy) {
        // One pointer per x, y pair; an odd trailing value is ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Event time is down plus after; precisions are 1 and meta state, buttons, device, edge
        // flags, source and flags are 0.
        MotionEvent event = MotionEvent.obtain(down, down + after, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // Returned to the MotionEvent pool once dispatched.
        event.recycle();
    }
}
