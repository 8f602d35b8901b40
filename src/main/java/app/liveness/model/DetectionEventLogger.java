package app.liveness.model;

import ai.advance.event.GuardianEvents;
import ai.advance.liveness.lib.Detector;
import ai.advance.liveness.lib.GuardianLivenessDetectionSDK;
import ai.advance.liveness.lib.LService;
import ai.advance.liveness.lib.LivenessJNI;
import ai.advance.liveness.lib.http.entity.ResultEntity;

import android.hardware.Camera;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.liveness.base.util.EmailHelper;
import app.liveness.base.util.JsonUtils;
import app.liveness.base.util.ScreenInfo;

/**
 * Collects the liveness detection event payload.
 */
public class DetectionEventLogger extends GuardianEvents {
    /**
     * Log entries from frames after the face is ready. They are serialized into action_log by
     * flushLogs.
     */
    public List<JSONObject> actionLog;
    public boolean authing = false;
    public long authStartTime;
    public Detector.ActionStatus actionStatus;
    public JSONArray successActionList;
    public int detectionFrameCount = 0;
    public long detectionStartTime;
    public Detector.DetectionType detectionType;
    public JSONObject eventJson;
    /**
     * Static, so counts accumulate across logger instances. onServerResult resets failedTimes
     * after recording it; no method here resets giveUpTimes.
     */
    public static int failedTimes = 0;
    public static int giveUpTimes = 0;
    public long prepareStartTime;
    /**
     * Count of frames seen per lowercase not-ready status name.
     */
    public Map<String, Integer> prepareLog;
    // 为 true 时不写入 action_log。
    public boolean skipActionLog;
    public boolean uploadingPicture = false;
    public long uploadStartTime;
    /**
     * Ring buffer of at most 20 snapshots taken while the face is not ready.
     */
    public ArrayBlockingQueue<FrameSnapshot> pendingFrames;

    /**
     * Creates eventJson lazily. putOpt ignores null values, so a null value neither adds nor
     * removes a key. For keys such as failed_reason, the last non-null write wins.
     */
    public void putField(String key, Object value) {
        if (eventJson == null) {
            eventJson = new JSONObject();
        }
        try {
            eventJson.putOpt(key, value);
        } catch (JSONException e) {
        }
    }

    public JSONObject buildEvent() {
        // Built before flushLogs adds prepare_log and action_log to eventJson.
        JSONObject event = super.a(eventJson);
        if (event == null) {
            return new JSONObject();
        }
        // 写入日志，并把准备阶段缓存的快照移入快照缓存。
        try {
            flushLogs();
            // Prepare-phase frames reach the snapshot cache only if the event is built while the
            // face is still not ready. They are inserted at index 0, ahead of later frames.
            if (actionStatus != null && actionStatus.isFaceNotReady() && pendingFrames != null && pendingFrames.size() > 0) {
                FaceSnapshotCache.pendingSnapshots.addAll(0, pendingFrames);
                pendingFrames.clear();
            }
            // Cleared after flushing so the next event does not repeat these entries.
            if (actionLog != null) {
                actionLog.clear();
            }
            if (prepareLog != null) {
                prepareLog.clear();
            }
        } catch (Exception ignored) {
        }
        return event;
    }

    public final String detectionTypeName() {
        // An empty name turns stat keys into "_duration" and "_detection_frame_count".
        return this.detectionType != null ? this.detectionType.name().toLowerCase() : "";
    }

    public void markPrepareStart() {
        this.prepareStartTime = System.currentTimeMillis();
    }

    public void recordAuthResult(boolean success, String message) {
        this.authing = false;
        if (!success) {
            putField("failed_reason", "auth_failed");
            putField("auth_failed_reason", message);
        }
        putField("auth_duration", Long.valueOf(System.currentTimeMillis() - this.authStartTime));
        putField("param_version", Detector.p);
        putField("jni_version", "1.1.7");
        putField("native_model_version", LivenessJNI.O0oO());
    }

    /**
     * Used on give-up. Upload is checked after auth, so if both are pending, failed_reason ends as
     * upload_picture_give_up.
     */
    public void recordPendingDurations() {
        try {
            if (this.authing) {
                putField("auth_duration", Long.valueOf(System.currentTimeMillis() - this.authStartTime));
                putField("failed_reason", "auth_give_up");
            }
            if (this.successActionList != null) {
                putField("success_action_list", this.successActionList);
            }
            if (this.uploadingPicture) {
                putField("upload_picture_duration", Long.valueOf(System.currentTimeMillis() - this.uploadStartTime));
                putField("failed_reason", "upload_picture_give_up");
            }
        } catch (Exception ignored) {
        }
    }

    public void recordCameraAngle(int angle) {
        putField("camera_angle", Integer.valueOf(angle));
    }

    public void recordCameraPreview(Camera.Size size) {
        // Only the first preview size is kept. Screen size is recorded in the same step.
        if (this.eventJson == null || !this.eventJson.has("camera_preview_size")) {
            putField("camera_preview_size", size.width + "*" + size.height);
            ScreenInfo.init(GuardianLivenessDetectionSDK.a());
            putField("screen_size", ScreenInfo.width + "*" + ScreenInfo.height);
        }
    }

    public void recordPrepareDuration() {
        putField("prepare_duration", Long.valueOf(System.currentTimeMillis() - this.prepareStartTime));
    }

    public void recordUiCallback(boolean result) {
        putField("ui_callback_result", Boolean.valueOf(result));
    }

    public final void flushLogs() {
        if (this.eventJson != null) {
            if (this.prepareLog != null) {
                JSONObject prepareJson = new JSONObject();
                // A non-null but empty map still writes an empty prepare_log object.
                if (this.prepareLog != null && !this.prepareLog.isEmpty()) {
                    for (Object key : this.prepareLog.keySet()) {
                        Object value = this.prepareLog.get(key);
                        try {
                            JSONArray array = JsonUtils.toJsonArray(value);
                            if (array == null) {
                                prepareJson.put(key.toString(), value);
                            } else {
                                prepareJson.put(key.toString(), array);
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                }
                try {
                    this.eventJson.putOpt("prepare_log", prepareJson);
                } catch (JSONException ignored) {
                }
            }
            // Skipped entirely when skipActionLog is set, and also when the list is empty.
            if (!this.skipActionLog && this.actionLog != null && this.actionLog.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < this.actionLog.size(); i++) {
                    jsonArray.put(this.actionLog.get(i));
                }
                try {
                    this.eventJson.putOpt("action_log", jsonArray);
                } catch (JSONException ignored) {
                }
            }
        }
    }

    public final void recordFrameStats() {
        String typeName = detectionTypeName();
        // Keys are prefixed with the lowercase detection type name, for example "<type>_duration".
        putField(typeName + "_detection_frame_count", Integer.valueOf(this.detectionFrameCount));
        putField(typeName + "_duration", Long.valueOf(System.currentTimeMillis() - this.detectionStartTime));
    }

    public void onDetectionFailed(Detector.DetectionFailedType detectionFailedType) {
        failedTimes++;
        putField("failed_times", Integer.valueOf(failedTimes));
        recordFrameStats();
        String reason = detectionTypeName() + "_" + detectionFailedType.name();
        Boolean success = Boolean.valueOf(false);
        putField("failed_reason", reason.toLowerCase());
        putField("sdk_detection_success", success);
        putField("final_success", success);
        // Reset after recording so the next attempt counts frames from zero.
        this.detectionFrameCount = 0;
    }

    public void onGiveUp() {
        giveUpTimes++;
        putField("give_up_times", Integer.valueOf(giveUpTimes));
        // A null status counts as the detection phase. Only a not-ready face records
        // prepare_give_up.
        if (this.actionStatus == null || !this.actionStatus.isFaceNotReady()) {
            putField("failed_reason", detectionTypeName() + "_give_up");
            recordFrameStats();
            return;
        }
        putField("prepare_duration", Long.valueOf(System.currentTimeMillis() - this.prepareStartTime));
        putField("failed_reason", "prepare_give_up");
    }

    public void onServerResult(ResultEntity resultEntity) {
        try {
            // Records the failures accumulated before this server result, then starts the count
            // again.
            putField("failed_times", Integer.valueOf(failedTimes));
            failedTimes = 0;
            putField("server_detection_success", Boolean.valueOf(resultEntity.success));
            putField("final_success", Boolean.valueOf(resultEntity.success));
            putField("liveness_id", EmailHelper.livenessId);
            // NO_RESPONSE takes precedence, so its server message is not recorded.
            if ("NO_RESPONSE".equals(resultEntity.code)) {
                putField("failed_reason", "picture_upload_failed");
            } else if (!resultEntity.success) {
                putField("server_detection_failed_message", resultEntity.message);
            }
            putField("upload_picture_duration", Long.valueOf(System.currentTimeMillis() - this.uploadStartTime));
        } catch (Exception ignored) {
        }
    }

    // 记录准备阶段各状态出现的次数、动作日志和快照。
    public void recordAction(JSONObject result, FrameSnapshot frameSnapshot, Detector.ActionStatus actionStatus, int detectionTime) {
        // Assigned even when null. A null status clears the phase seen by buildEvent and onGiveUp.
        this.actionStatus = actionStatus;
        if (actionStatus != null) {
            if (this.actionStatus != null && this.actionStatus.isFaceNotReady()) {
                if (this.prepareLog == null) {
                    this.prepareLog = new HashMap<>();
                }
                int count;
                String statusName = this.actionStatus.name().toLowerCase();
                if (this.prepareLog.containsKey(statusName)) {
                    count = this.prepareLog.get(statusName).intValue();
                } else {
                    count = 0;
                }
                // For example, three frames with the same not-ready status store 3 under its name.
                this.prepareLog.put(statusName, Integer.valueOf(count + 1));
            }
            boolean isFaceNotReady = this.actionStatus.isFaceNotReady();
            if (result != null) {
                String log = result.optString("log");
                if (!TextUtils.isEmpty(log)) {
                    try {
                        if (JsonUtils.isJson(log)) {
                            // Action logs are kept only after the face is ready. Each kept log
                            // adds det_time and counts one detection frame.
                            if (!isFaceNotReady) {
                                JSONObject logJson = new JSONObject(log);
                                logJson.putOpt("det_time", Integer.valueOf(detectionTime));
                                if (this.actionLog == null) {
                                    this.actionLog = new ArrayList<>();
                                }
                                this.actionLog.add(logJson);
                                this.detectionFrameCount++;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                boolean snapshot = result.optBoolean("snapshot", false);
                // Snapshots are kept only when LService.j, set from uploadSwitch, is true and the
                // result requests a snapshot.
                if (LService.j) {
                    if (snapshot && frameSnapshot != null) {
                        if (this.actionStatus != null && this.actionStatus.isFaceNotReady()) {
                            if (this.pendingFrames == null) {
                                this.pendingFrames = new ArrayBlockingQueue<>(20);
                            }
                            // Drops the oldest frame first. ArrayBlockingQueue.add throws
                            // IllegalStateException when the queue is full.
                            if (this.pendingFrames.size() >= 20) {
                                this.pendingFrames.poll();
                            }
                            this.pendingFrames.add(frameSnapshot);
                        } else {
                            FaceSnapshotCache.pendingSnapshots.add(frameSnapshot);
                        }
                    }
                    // Once the face is ready, any frames buffered during the prepare phase are
                    // discarded.
                    if (this.actionStatus != null && !this.actionStatus.isFaceNotReady() && this.pendingFrames != null) {
                        this.pendingFrames.clear();
                    }
                }
            }
        }
    }

    public DetectionEventLogger() {
        super(GuardianLivenessDetectionSDK.a(), BizType.LIVENESS_DETECTION, "1.1.7", "event");
        this.f = System.currentTimeMillis();
        putField("customer_user_id", GuardianLivenessDetectionSDK.a);
    }
}
