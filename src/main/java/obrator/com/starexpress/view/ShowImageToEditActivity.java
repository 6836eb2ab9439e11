/*
 * Edits a picture by drawing items over it and merging them into its pixels on Save. onCreate
 * decodes a mutable bitmap and hands it to an EditorView, and the tool and colour buttons set that
 * view's tool and colour fields. EditorView maps each touch from screen to picture coordinates
 * through the inverse of its fit matrix, then adds, erases or drags Stroke, TextItem and
 * StickerItem objects kept in an ordered list. render() draws that list onto the bitmap itself,
 * and save() then writes the bitmap to gApps.ImagePath or stores it in gApps.galleryBitmap.
 */
package obrator.com.starexpress.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.FileOutputStream;
import java.util.ArrayList;

import obrator.com.starexpress.R;
import obrator.com.starexpress.fragment.TextEditorDialogFragment;
import obrator.com.starexpress.util.ToolType;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

/**
 * Image editor opened from the photo viewers (extra SendFrom: "DeleteActivity" or
 * "DeleteActivity1"). It edits the picture at gApps.ImagePath; ShowImageToDeleteActivity also
 * shows gallery picks from gApps.galleryBitmap, which is edited when the path gives no picture.
 * Brush draws, Text places a text from TextEditorDialogFragment, Eraser removes what it touches,
 * Sticker places a star; a text or sticker is dragged with its own tool. Save writes the result
 * back where the picture came from, so the viewer shows it on resume.
 */
public class ShowImageToEditActivity extends AppCompatActivity implements TextEditorDialogFragment.TextEditor {

    EditorView editorView;
    View tool_brush, tool_text, tool_eraser, tool_sticker;
    View colour_orange, colour_red, colour_violet;
    /**
     * Set only when the file gave no picture and the gallery bitmap was copied; save() uses it to
     * choose between replacing the bitmap in memory and writing the file.
     */
    boolean fromGallery = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image_to_edit);
        String sendFrom = getIntent().getStringExtra("SendFrom");

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A mutable bitmap lets render() draw the items straight onto it through a Canvas.
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(gApps.ImagePath, options);
        // Only "DeleteActivity" falls back to the gallery bitmap; any other caller whose file does
        // not decode gets the toast and the screen closes.
        if (bitmap == null && "DeleteActivity".equals(sendFrom) && gApps.galleryBitmap != null) {
            // The editor works on a mutable ARGB_8888 copy, so Cancel leaves gApps.galleryBitmap
            // as it was.
            bitmap = gApps.galleryBitmap.copy(Bitmap.Config.ARGB_8888, true);
            fromGallery = true;
        }
        if (bitmap == null) {
            Toast.makeText(this, "Image not found.", Toast.LENGTH_SHORT).show();
            finish();
            // finish() does not stop onCreate, so the return keeps the rest from running with a
            // null bitmap.
            return;
        }
        editorView = new EditorView(this, bitmap);
        ((FrameLayout) findViewById(R.id.edit_container)).addView(editorView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        tool_brush = findViewById(R.id.tool_brush);
        tool_text = findViewById(R.id.tool_text);
        tool_eraser = findViewById(R.id.tool_eraser);
        tool_sticker = findViewById(R.id.tool_sticker);
        colour_orange = findViewById(R.id.colour_orange);
        colour_red = findViewById(R.id.colour_red);
        colour_violet = findViewById(R.id.colour_violet);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tool_brush) {
                    setTool(ToolType.BRUSH);
                } else if (id == R.id.tool_text) {
                    // The tool is not switched here but in onDone, once the dialog returns a text;
                    // the current colour is passed on as its starting colour.
                    TextEditorDialogFragment.show(ShowImageToEditActivity.this, editorView.colour);
                } else if (id == R.id.tool_eraser) {
                    setTool(ToolType.ERASER);
                } else if (id == R.id.tool_sticker) {
                    // Each click places one more star at the picture's centre in the current
                    // colour, then selects the sticker tool so the star can be dragged.
                    editorView.addSticker();
                    setTool(ToolType.STICKER);
                } else if (id == R.id.colour_orange || id == R.id.colour_red || id == R.id.colour_violet) {
                    setColour(v);
                } else if (id == R.id.btn_edit_save) {
                    save();
                } else if (id == R.id.btn_edit_cancel) {
                    finish();
                }
            }
        };
        for (View view : new View[]{tool_brush, tool_text, tool_eraser, tool_sticker, colour_orange, colour_red,
                colour_violet, findViewById(R.id.btn_edit_save), findViewById(R.id.btn_edit_cancel)}) {
            view.setOnClickListener(listener);
        }
        // These defaults must be set before the first touch, because strokes and stickers take
        // editorView.colour when they are created.
        setTool(ToolType.BRUSH);
        setColour(colour_orange);
    }

    @Override
    public void onDone(String inputText, int colorCode) {
        editorView.addText(inputText, colorCode);
        setTool(ToolType.TEXT);
    }

    /**
     * The chosen tool is shown in the accent colour, the others in the primary colour.
     */
    private void setTool(ToolType tool) {
        editorView.tool = tool;
        // Button i is compared with ToolType.values()[i], so this array must list the buttons in
        // the same order as the enum's constants.
        View[] views = {tool_brush, tool_text, tool_eraser, tool_sticker};
        for (int i = 0; i < views.length; i++) {
            views[i].setBackgroundColor(ContextCompat.getColor(this,
                    ToolType.values()[i] == tool ? R.color.colorAccent : R.color.colorPrimary));
        }
    }

    /**
     * The chosen colour is shown solid, the others faded.
     */
    private void setColour(View swatch) {
        // Any swatch other than red or violet maps to orange.
        int colourId = swatch == colour_red ? R.color.red_color_picker
                : swatch == colour_violet ? R.color.violet_color_picker : R.color.orange_color_picker;
        editorView.colour = ContextCompat.getColor(this, colourId);
        for (View view : new View[]{colour_orange, colour_red, colour_violet}) {
            view.setAlpha(view == swatch ? 1f : 0.35f);
        }
    }

    private void save() {
        try {
            // render() merges the items into the same bitmap and clears the list, so after this
            // the edits can no longer be erased.
            Bitmap edited = editorView.render();
            if (fromGallery) {
                gApps.galleryBitmap = edited;
            } else {
                // The file is overwritten as a JPEG at quality 90, whatever format it had before.
                FileOutputStream out = new FileOutputStream(gApps.ImagePath);
                edited.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            }
            // The screen closes only after a successful save; on an exception it stays open and
            // shows the toast.
            finish();
        } catch (Exception e) {
            Toast.makeText(this, "Image not saved.", Toast.LENGTH_SHORT).show();
            staticUtilsMethods.LogIt("ShowImageToEditActivity-save" + staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Shows the picture fitted to the view with the items drawn over it. Items are kept in the
     * picture's own pixels, so render() draws them onto it unchanged.
     */
    static class EditorView extends View {
        /**
         * The bitmap is both the one shown and the one render() draws onto, and every item's
         * coordinates are in its pixels.
         */
        final Bitmap bitmap;
        final ArrayList<Item> items = new ArrayList<Item>();
        /**
         * matrix maps picture to view; inverse maps touches back from view to picture.
         */
        final Matrix matrix = new Matrix();
        final Matrix inverse = new Matrix();
        ToolType tool = ToolType.BRUSH;
        int colour;
        /**
         * stroke is the line being drawn from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; moving
         * is the item being dragged during the same span.
         */
        Stroke stroke;
        Item moving;

        EditorView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // CENTER keeps the aspect ratio and centres the picture: a 4000x3000 picture in a
            // 1000x1500 view gets scale 0.25 and is drawn 1000x750, 375 pixels from the top.
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
            // If the matrix cannot be inverted (a zero-sized view gives scale 0), invert() returns
            // false and leaves inverse as it was.
            matrix.invert(inverse);
        }

        /**
         * Picture pixels per dp on screen, so the tools look the same size whatever the picture's
         * size.
         */
        float unit() {
            float[] values = new float[9];
            matrix.getValues(values);
            float density = getResources().getDisplayMetrics().density;
            // With density 2 and scale 0.25, unit() is 8 picture pixels per dp, so a 6 dp brush is
            // 48 picture pixels, shown as 12 screen pixels. A scale of 0 falls back to the density
            // alone.
            return values[Matrix.MSCALE_X] > 0 ? density / values[Matrix.MSCALE_X] : density;
        }

        void addText(String text, int textColour) {
            // The size is 28 dp converted to picture pixels, and the text is centred on the
            // picture.
            items.add(new TextItem(text, textColour, 28 * unit(), bitmap.getWidth() / 2f, bitmap.getHeight() / 2f));
            invalidate();
        }

        void addSticker() {
            items.add(new StickerItem(colour, 40 * unit(), bitmap.getWidth() / 2f, bitmap.getHeight() / 2f));
            invalidate();
        }

        Bitmap render() {
            // The items are drawn without the matrix because they are already in picture pixels.
            Canvas canvas = new Canvas(bitmap);
            for (Item item : items) {
                item.draw(canvas);
            }
            // The list is cleared so that onDraw does not draw the merged items a second time over
            // the pixels.
            items.clear();
            invalidate();
            return bitmap;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.save();
            // The matrix is concatenated so the bitmap and the items share picture coordinates;
            // save and restore keep it from affecting anything drawn after.
            canvas.concat(matrix);
            canvas.drawBitmap(bitmap, 0, 0, null);
            for (Item item : items) {
                item.draw(canvas);
            }
            canvas.restore();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float[] point = {event.getX(), event.getY()};
            // Touches are mapped into picture pixels, so that items stay in place when the view is
            // resized.
            inverse.mapPoints(point);
            float x = point[0], y = point[1];
            int action = event.getActionMasked();
            switch (tool) {
                case BRUSH:
                    if (action == MotionEvent.ACTION_DOWN) {
                        // The stroke joins the list at once so it is drawn while it grows; every
                        // event, ACTION_DOWN and ACTION_UP included, adds a point.
                        stroke = new Stroke(colour, 6 * unit());
                        items.add(stroke);
                    }
                    // stroke is null when the gesture began under another tool, and then no points
                    // are added.
                    if (stroke != null) {
                        stroke.add(x, y);
                    }
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        stroke = null;
                    }
                    break;
                case ERASER:
                    // The loop runs backwards so a removal does not skip the next item; each event
                    // erases every item of any kind within 16 dp.
                    for (int i = items.size() - 1; i >= 0; i--) {
                        if (items.get(i).hit(x, y, 16 * unit())) {
                            items.remove(i);
                        }
                    }
                    break;
                case TEXT:
                case STICKER:
                    if (action == MotionEvent.ACTION_DOWN) {
                        moving = null;
                        // Only items of the current tool's kind can be picked. Because the search
                        // starts at the end and stops at the first hit, the topmost item wins.
                        Class<?> kind = tool == ToolType.TEXT ? TextItem.class : StickerItem.class;
                        for (int i = items.size() - 1; i >= 0 && moving == null; i--) {
                            if (kind.isInstance(items.get(i)) && items.get(i).hit(x, y, 8 * unit())) {
                                moving = items.get(i);
                            }
                        }
                    } else if (moving != null) {
                        // The item's centre jumps to the finger; the offset from where it was
                        // grabbed is not kept.
                        moving.moveTo(x, y);
                    }
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        moving = null;
                    }
                    break;
            }
            invalidate();
            // Returning true keeps the move and up events of the gesture coming to this view.
            return true;
        }
    }

    abstract static class Item {
        abstract void draw(Canvas canvas);

        abstract boolean hit(float x, float y, float radius);

        /**
         * The default does nothing, so strokes cannot be dragged.
         */
        void moveTo(float x, float y) {
        }
    }

    static class Stroke extends Item {
        final Path path = new Path();
        final ArrayList<PointF> points = new ArrayList<PointF>();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Stroke(int colour, float width) {
            paint.setColor(colour);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        void add(float x, float y) {
            // The first point starts the path; the lineTo to that same point draws a dot, which
            // the round cap makes visible.
            if (points.isEmpty()) {
                path.moveTo(x, y);
            }
            path.lineTo(x, y);
            points.add(new PointF(x, y));
        }

        @Override
        void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        boolean hit(float x, float y, float radius) {
            for (PointF point : points) {
                // Only the recorded points are tested, not the segments between them; a point hits
                // within radius plus half the stroke width.
                if (Math.hypot(point.x - x, point.y - y) <= radius + paint.getStrokeWidth() / 2) {
                    return true;
                }
            }
            return false;
        }
    }

    static class TextItem extends Item {
        final String text;
        float x, y;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TextItem(String text, int colour, float size, float x, float y) {
            this.text = text;
            this.x = x;
            this.y = y;
            paint.setColor(colour);
            paint.setTextSize(size);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        void draw(Canvas canvas) {
            // (x, y) is the text's centre: the baseline is moved down a third of the size, so the
            // text sits about centred on y.
            canvas.drawText(text, x, y + paint.getTextSize() / 3, paint);
        }

        @Override
        boolean hit(float x, float y, float radius) {
            // The hit box is centred on (x, y): half the measured width plus radius across, and
            // half the text size plus radius down.
            return Math.abs(x - this.x) <= paint.measureText(text) / 2 + radius
                    && Math.abs(y - this.y) <= paint.getTextSize() / 2 + radius;
        }

        @Override
        void moveTo(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * A sticker is one solid five-pointed star.
     */
    static class StickerItem extends Item {
        float x, y;
        final float radius;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        StickerItem(int colour, float radius, float x, float y) {
            this.radius = radius;
            this.x = x;
            this.y = y;
            paint.setColor(colour);
        }

        @Override
        void draw(Canvas canvas) {
            Path star = new Path();
            // Ten points, 36 degrees (PI/5) apart, alternate between the full radius and 0.4 of
            // it. Starting at -90 degrees puts the first tip straight up on screen.
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? radius : radius * 0.4f;
                float px = x + (float) (r * Math.cos(angle));
                float py = y + (float) (r * Math.sin(angle));
                if (i == 0) {
                    star.moveTo(px, py);
                } else {
                    star.lineTo(px, py);
                }
            }
            star.close();
            canvas.drawPath(star, paint);
        }

        @Override
        boolean hit(float x, float y, float radius) {
            // The test is a circle of the outer radius, so taps between the star's points also hit
            // it.
            return Math.hypot(x - this.x, y - this.y) <= this.radius + radius;
        }

        @Override
        void moveTo(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
