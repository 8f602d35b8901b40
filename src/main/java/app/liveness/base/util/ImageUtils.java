/*
 * Decodes buffered bytes into a Bitmap and rotates bitmaps, recycling the source once a new bitmap
 * replaces it.
 */
package app.liveness.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for frame snapshots.
 */
public class ImageUtils {
    public static Bitmap decodeStream(ByteArrayOutputStream stream, BitmapFactory.Options options) {
        byte[] bytes = stream.toByteArray();
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    // Returns a rotated copy and recycles the source (the source itself when nothing changes).
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the same object when the matrix changes nothing, as with 0
        // degrees, so the source is recycled only if a new bitmap was made. Callers must use only
        // the returned bitmap afterwards.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
