/*
 * Follows a frame from raw NV21 bytes to exported JSON. parseResult reads warn code, action status
 * and face box from a detector result, and FaceSnapshotCache.toJsonAndClear encodes pending frames
 * as base64 JPEG entries and empties the list. The shadow encodes through Bitmap, and native
 * graphics mode lets the decoded image be read back pixel by pixel; a last test checks
 * LivenessConfig's timeout.
 */
package app.liveness;

import ai.advance.liveness.lib.Detector.ActionStatus;
import ai.advance.liveness.lib.Detector.DetectionType;
import ai.advance.liveness.lib.Detector.WarnCode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;
import java.util.Arrays;

import app.liveness.model.FaceSnapshotCache;
import app.liveness.model.FrameSnapshot;
import app.liveness.model.LivenessConfig;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FaceSnapshotCacheTest.ShadowJpegYuvImage.class)
public class FaceSnapshotCacheTest {
    /** Robolectric has no JPEG encoder for YuvImage: encode the luma plane (grey) instead. */
    @Implements(YuvImage.class)
    public static class ShadowJpegYuvImage {
        @RealObject
        YuvImage real;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            int[] argb = new int[rect.width() * rect.height()];
            for (int i = 0; i < argb.length; i++) {
                // Crop pixel i sits at row top + i / width and column left + i % width. NV21's
                // luma plane comes first, one byte per pixel, so with a 240-wide crop at (160, 0)
                // in a 640-wide frame, i = 250 reads byte 1 × 640 + 170 = 810. The mask turns the
                // signed byte into 0..255.
                int y = real.getYuvData()[(rect.top + i / rect.width()) * real.getWidth() + rect.left + i % rect.width()] & 0xff;
                argb[i] = 0xff000000 | y << 16 | y << 8 | y;
            }
            return Bitmap.createBitmap(argb, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
    }

    @Test
    public void exportsFramesAsBase64Json() throws Exception {
        FaceSnapshotCache.clear();
        // Bright top-left quarter of the kept 480x480 square (x 160..400, y 0..240).
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        for (int row = 0; row < 240; row++) {
            Arrays.fill(nv21, row * 640 + 160, row * 640 + 400, (byte) 255);
        }
        FrameSnapshot frame = new FrameSnapshot(nv21, 270, 640, 480, DetectionType.MOUTH);
        // faceInfo arrives as a string of escaped JSON, so parseResult parses it a second time.
        frame.parseResult(new JSONObject("{\"code\":3,\"status\":0,\"faceInfo\":"
                + "\"{\\\"left\\\":10,\\\"top\\\":20,\\\"right\\\":110,\\\"bottom\\\":140,\\\"yaw\\\":0.1,"
                + "\\\"quality\\\":0.9,\\\"landmarks\\\":[[1,2],[3,4]]}\"}"));
        assertEquals(ActionStatus.OK, frame.actionStatus);
        assertEquals("FaceInfo{ position=[10.0,20.0][110.0,140.0], yaw=0.1, faceQuality=0.9, mouthOpenProb=-1.0}",
                frame.faceInfo.toString());
        // landmarks [[1,2],[3,4]] become points, so index 1 has y = 4.
        assertEquals(4f, frame.faceInfo.landmarks[1].y, 0f);
        FaceSnapshotCache.pendingSnapshots.add(frame);
        FaceSnapshotCache.toJsonAndClear();
        assertTrue(FaceSnapshotCache.pendingSnapshots.isEmpty());
        JSONObject entry = FaceSnapshotCache.snapshotsJson.getJSONObject(0);
        assertEquals("weak_light", entry.getString("warnCode"));
        byte[] jpeg = Base64.decode(entry.getString("base64FileString"), Base64.NO_WRAP);
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Both sides are 100, so the 480 square is scaled down and each 240-pixel quarter becomes
        // a 50-pixel block.
        assertEquals(100, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
        // Turned a quarter clockwise: the bright quarter is now top-right.
        assertEquals(0xff, bitmap.getPixel(75, 25) & 0xff, 16);
        // The top-left block came from a dark quarter; the tolerance of 16 allows for JPEG error
        // in the low byte.
        assertEquals(0, bitmap.getPixel(25, 25) & 0xff, 16);
    }

    @Test
    public void parseResultStopsAtMissingKey() throws Exception {
        FrameSnapshot frame = new FrameSnapshot();
        // code 1 gives NO_FACE, and an empty faceInfo string leaves faceInfo null.
        frame.parseResult(new JSONObject("{\"code\":1,\"status\":2,\"faceInfo\":\"\"}"));
        assertEquals(WarnCode.NO_FACE, frame.warnCode);
        assertNull(frame.faceInfo);
        // A result with only code still updates warnCode from code 2 without throwing.
        frame.parseResult(new JSONObject("{\"code\":2}"));
        assertEquals(WarnCode.FACE_MOVING, frame.warnCode);
        assertEquals(ActionStatus.FACE_TOO_FAR, frame.actionStatus);
    }

    @Test
    public void configKeepsOnlyTimeout() {
        LivenessConfig.Builder builder = new LivenessConfig.Builder();
        // The builder's default is 10000 ms; setting timeoutMillis carries through to timeout.
        assertEquals(10000L, new LivenessConfig(builder).timeout);
        builder.timeoutMillis = 2500;
        assertEquals(2500L, new LivenessConfig(builder).timeout);
    }
}
