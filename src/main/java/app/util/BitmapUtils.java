/*
 * Turns views into bitmaps and writes bitmaps as PNG images through MediaStore. A view that is not
 * on screen is passed to layoutView first, because its width and height stay zero until it has
 * been laid out.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.OutputStream;

/**
 * Pictures of views, and saving a picture to the device's Pictures collection.
 */
public class BitmapUtils {

    /** Draws view, as laid out now, on a white bitmap of its size. */
    public static Bitmap viewToBitmap(View view) {
        // createBitmap throws on a zero width or height. A view that has not been laid out
        // therefore gives a 1x1 white bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps transparent parts of the view from turning transparent in the saved
        // PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** Measures and lays out a view that is not on screen at exactly width x height pixels. */
    public static void layoutView(View view, int width, int height) {
        // With EXACTLY, the view takes the given size whatever its layout params say. For example,
        // 1080 x 1920 gives a 1080 x 1920 bitmap afterwards.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Saves bitmap as a PNG named name in Pictures, then tells listener (on the calling thread). */
    public static void saveBitmap(Bitmap bitmap, String name, Context context, OnSaveListener listener) {
        ContentValues values = new ContentValues();
        // The extension is added here, so name is passed without one.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Places the entry in the shared Pictures folder, where gallery apps list it.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // If the insert fails, the method returns and listener is not called.
        if (uri == null) {
            return;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            // If writing fails, the listener is not told.
            return;
        }
        listener.onSaved();
    }

    public interface OnSaveListener {
        void onSaved();
    }
}
