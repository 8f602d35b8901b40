package app.liveness.model;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * 用于管理人脸信息
 */
public class FaceInfo {
    public float faceQuality = 0.0f;
    public PointF[] landmarks;
    /**
     * Starts at -1 rather than 0, so an unset value differs from a zero probability.
     */
    public float mouthOpenProb = -1.0f;
    public RectF position = new RectF();
    public float yaw = 0.0f;

    @Override
    public String toString() {
        return "FaceInfo{ position=" + this.position.toShortString() + ", yaw=" + this.yaw + ", faceQuality=" + this.faceQuality + ", mouthOpenProb=" + this.mouthOpenProb + "}";
    }
}
