package app.liveness.model;

import ai.advance.liveness.lib.Detector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.liveness.base.util.EmailHelper;
import app.liveness.base.util.ImageUtils;

/**
 * A single camera frame plus the face data recorded for it.
 * The raw frame is kept in NV21 form and converted to Base64 only when
 * snapshots are exported.
 */
public class FrameSnapshot {
    public Detector.WarnCode warnCode;
    public Detector.ActionStatus actionStatus;
    public Detector.DetectionType detectionType;
    public int height;
    public int positionX;
    public int positionY;
    public int rotation;
    public FaceInfo faceInfo;
    public byte[] yuvData;
    public int width;

    public FrameSnapshot() {
    }

    public FrameSnapshot(byte[] yuvData, int rotation, int width, int height, Detector.DetectionType detectionType) {
        this.detectionType = detectionType;
        this.rotation = rotation;
        this.yuvData = yuvData;
        this.width = width;
        this.height = height;
        // Stays null until parseResult finds a non-empty faceInfo string.
        this.faceInfo = null;
    }

    // 原始帧是 NV21 格式，这里裁剪、旋转并缩放成指定宽度的位图。
    public Bitmap toBitmap(int targetWidth) {
        YuvImage yuvImage = new YuvImage(this.yuvData, ImageFormat.NV21, this.width, this.height, null);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Keeps a height-by-height square at the right edge of the frame. For a 640x480 frame the
        // rect is 160..640 by 0..480, giving 480x480.
        yuvImage.compressToJpeg(new Rect(this.width - this.height, 0, this.width, this.height), 80, byteArrayOutputStream);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Integer division: 480 / 100 gives 4, so the JPEG decodes at about 120x120. A height
        // below targetWidth gives 0, which BitmapFactory treats as 1.
        options.inSampleSize = this.height / targetWidth;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap decoded = ImageUtils.decodeStream(byteArrayOutputStream, options);
        // The angle is offset by 180 degrees from the recorded rotation.
        Bitmap rotated = ImageUtils.rotateBitmap(decoded, this.rotation - 180);
        Matrix matrix = new Matrix();
        float scale = ((float) targetWidth) / ((float) rotated.getWidth());
        matrix.setScale(scale, scale);
        // Scales so the output width equals targetWidth, for example 100 / 120 ≈ 0.83.
        Bitmap scaledBitmap = Bitmap.createBitmap(rotated, 0, 0, rotated.getWidth(), rotated.getHeight(), matrix, true);
        rotated.recycle();
        return scaledBitmap;
    }

    // 编码成 JPEG 后转为 base64 字符串。
    public String toBase64(int targetWidth) {
        Bitmap bitmap = toBitmap(targetWidth);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    // 将 sdk 返回的 JSON 结果解析到当前帧的字段。
    public void parseResult(JSONObject result) {
        try {
            // A missing key throws JSONException. Fields assigned before the failure keep their
            // new values and later ones keep their old ones.
            this.warnCode = Detector.WarnCode.valueOf(result.getInt("code"));
            this.actionStatus = Detector.ActionStatus.valueOf(result.getInt("status"));
            if (!result.getString("faceInfo").equals("")) {
                this.faceInfo = EmailHelper.parseFaceInfo(new JSONObject(result.getString("faceInfo")));
            }
        } catch (JSONException ignored) {
        }
    }
}
