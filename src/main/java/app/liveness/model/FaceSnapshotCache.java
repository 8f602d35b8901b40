package app.liveness.model;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps pending frame snapshots and converts them into a JSON array
 * of Base64 encoded images.
 */
public class FaceSnapshotCache {
    /**
     * Shared static state. Snapshots are appended here during detection and drained by
     * toJsonAndClear.
     */
    public static CopyOnWriteArrayList<FrameSnapshot> pendingSnapshots = new CopyOnWriteArrayList<>();
    public static JSONArray snapshotsJson;

    static {
        snapshotsJson = new JSONArray();
    }

    public static void clear() {
        pendingSnapshots.clear();
        snapshotsJson = new JSONArray();
    }

    /**
     * Replaces snapshotsJson rather than appending to it, so each call exports only the current
     * pending snapshots. Any non-JSON exception ends the loop early, keeps the entries already
     * added, and still clears the list.
     */
    public static void toJsonAndClear() {
        snapshotsJson = new JSONArray();
        try {
            int size = pendingSnapshots.size();
            // size is read once, so the bound check below guards against a shorter list.
            for (int i = 0; i < size; i++) {
                // The list may shrink while it is being read.
                if (i < pendingSnapshots.size()) {
                    FrameSnapshot frameSnapshot = pendingSnapshots.get(i);
                    if (frameSnapshot != null) {
                        try {
                            String base64 = frameSnapshot.toBase64(100);
                            JSONObject entry = new JSONObject();
                            entry.putOpt("warnCode", frameSnapshot.warnCode.name().toLowerCase());
                            entry.putOpt("base64FileString", base64);
                            snapshotsJson.put(entry);
                        } catch (JSONException ignored) {
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            pendingSnapshots.clear();
        }
    }
}
