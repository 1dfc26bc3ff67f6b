/*
 * A Glide bitmap transformation that center-crops the source to the requested aspect ratio and
 * draws it into a pooled bitmap with rounded corners. transform sizes the crop, scales the radius
 * to it, shifts a shader so the crop's center lands on the canvas, and draws a round rect. Corners
 * chosen with setCorners are then painted back square, and the result is wrapped so Glide can
 * return the bitmap to the same pool.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public class RoundedCornersTransform implements Transformation<Bitmap> {
    public BitmapPool bitmapPool;

    /**
     * Radius in units of the requested size; transform scales it to the crop.
     */
    public float radius;

    /**
     * A true flag squares that corner off, because transform draws a plain rect over it after
     * rounding all four.
     */
    public boolean roundTopLeft;
    public boolean roundTopRight;
    public boolean roundBottomLeft;
    public boolean roundBottomRight;

    public RoundedCornersTransform(Context context, float radius) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(
            @NonNull Context context,
            @NonNull Resource<Bitmap> resource,
            int expectWidth,
            int expectHeight
    ) {
        Bitmap bitmap = resource.get();

        int targetWidth;
        int targetHeight;

        // For a wider target, the full bitmap width is kept and the height comes from the ratio;
        // if that exceeds the bitmap, the full height is kept instead. Bitmap 1000x800 with
        // expected 400x200 gives 1000x500.
        if (expectWidth > expectHeight) {
            float ratio_width_height = (float) expectHeight / (float) expectWidth;
            targetHeight = (int) (bitmap.getWidth() * ratio_width_height);
            targetWidth = (int) (bitmap.getWidth());
            if (targetHeight > bitmap.getHeight()) {
                targetHeight = (int) (bitmap.getHeight());
                targetWidth = (int) (bitmap.getHeight() * ((float) expectWidth / (float) expectHeight));
            }
        } else if (expectWidth < expectHeight) {
            float ratio_width_height = (float) expectWidth / (float) expectHeight;
            targetWidth = (int) (bitmap.getHeight() * ratio_width_height);
            targetHeight = (int) bitmap.getHeight();
            if (targetWidth > bitmap.getWidth()) {
                targetWidth = (int) bitmap.getWidth();
                targetHeight = (int) (bitmap.getWidth() * ((float) expectHeight / (float) expectWidth));
            }
        } else {
            // A square target takes the shorter side, 800x800 for a 1000x800 bitmap.
            targetWidth = targetHeight = Math.min(bitmap.getWidth(), bitmap.getHeight());
        }

        // Turns the radius from target pixels into bitmap pixels. Example: radius 20, expectHeight
        // 200, targetHeight 500 gives 50. The field keeps the radius it was given.
        float radius = this.radius * ((float) targetHeight / (float) expectHeight);

        // 设置目标Bitmap的配置，并在复用池中获取相应BitMap，尝试复用内存
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap toTransform = this.bitmapPool.get(targetWidth, targetHeight, config);
        // A new bitmap is created when the pool returns none for this size and config.
        if (toTransform == null) {
            toTransform = Bitmap.createBitmap(targetWidth, targetHeight, config);
        }

        Canvas canvas = new Canvas(toTransform);
        Paint paint = new Paint();
        BitmapShader shader =
                new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // Half the trimmed margin on each axis: a 1000x500 crop from 1000x800 gives dx 0 and dy
        // 150, and shifting the shader by minus these puts the centered region at the canvas
        // origin.
        int dx = (bitmap.getWidth() - targetWidth) / 2;
        int dy = (bitmap.getHeight() - targetHeight) / 2;

        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            //平移着色器，使裁剪区域居中
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The rect spans the whole target, so all four corners are rounded before any flag squares
        // one off.
        RectF rectF = new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 左上角
        if (roundTopLeft) {
            // Each square is radius by radius, the area removed by the rounding, so filling it
            // with the same shader restores that corner's pixels.
            canvas.drawRect(0, 0, radius, radius, paint);
        }

        // 右上角
        if (roundTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }

        // 左下角
        if (roundBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }

        // 右下角
        if (roundBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // 返回Glide封装的Transformed Bitmap实例
        return BitmapResource.obtain(toTransform, this.bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {

    }

    public  String getId() {
        return RoundedCornersTransform.class.getName();
    }

    public void setCorners(
            boolean roundTopLeft,
            boolean roundTopRight,
            boolean roundBottomLeft,
            boolean roundBottomRight
    ) {
        this.roundTopLeft = roundTopLeft;
        this.roundTopRight = roundTopRight;
        this.roundBottomLeft = roundBottomLeft;
        this.roundBottomRight = roundBottomRight;
    }

    @Override
    public int hashCode() {
        // Combines the class name with the radius through Glide's Util hash helpers.
        return Util.hashCode(getId().hashCode(), Util.hashCode(radius));
    }
}
