/*
 * Holds liveness values in static fields that any class can read or write, writes log lines under
 * the tag "LivenessSDK", and turns a face JSON object into a FaceInfo.
 */
package app.liveness.base.util;

import android.graphics.PointF;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.liveness.model.FaceInfo;

/**
 * Liveness SDK state the app sets up (access key, liveness id), logging and face JSON parsing.
 */
public class EmailHelper {
    // The SDK access key; the app sets it before detection starts.
    public static String key;
    // Id of the last liveness check the server answered.
    public static String livenessId;

    /**
     * Returns the static field as it stands, which is null until the app assigns it.
     */
    public static String getKey() {
        return key;
    }

    public static void log(String message) {
        Log.i("LivenessSDK", message);
    }

    // Face JSON of the SDK: left, top, right, bottom, yaw, quality, mouthOpenProb and
    // landmarks as [[x, y], ...]. Missing values keep FaceInfo's defaults.
    public static FaceInfo parseFaceInfo(JSONObject json) throws JSONException {
        FaceInfo info = new FaceInfo();
        // Missing box edges become 0, not FaceInfo's defaults. Only the values below fall back to
        // what FaceInfo already holds.
        info.position.set((float) json.optDouble("left", 0), (float) json.optDouble("top", 0),
                (float) json.optDouble("right", 0), (float) json.optDouble("bottom", 0));
        // optDouble also returns the fallback when the key is present but its value cannot be read
        // as a number.
        info.yaw = (float) json.optDouble("yaw", info.yaw);
        info.faceQuality = (float) json.optDouble("quality", info.faceQuality);
        info.mouthOpenProb = (float) json.optDouble("mouthOpenProb", info.mouthOpenProb);
        JSONArray points = json.optJSONArray("landmarks");
        // Without a landmarks array, FaceInfo keeps its default landmarks. With one, the array is
        // replaced by exactly that many points, and an entry that is not an array of two numbers
        // throws JSONException.
        if (points != null) {
            info.landmarks = new PointF[points.length()];
            for (int i = 0; i < points.length(); i++) {
                JSONArray point = points.getJSONArray(i);
                info.landmarks[i] = new PointF((float) point.getDouble(0), (float) point.getDouble(1));
            }
        }
        return info;
    }
}
