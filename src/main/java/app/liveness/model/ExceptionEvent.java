package app.liveness.model;

import ai.advance.event.GuardianEvents;
import ai.advance.liveness.lib.GuardianLivenessDetectionSDK;
import ai.advance.liveness.lib.LService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异常事件
 */
public class ExceptionEvent extends GuardianEvents {

    public JSONObject params;

    public ExceptionEvent(JSONObject jsonObject) {
        // The "1.1.7" version string matches the jni_version written by DetectionEventLogger.
        super(GuardianLivenessDetectionSDK.a(), BizType.LIVENESS_DETECTION, "1.1.7", "exception");
        this.params = jsonObject;
    }

    public ExceptionEvent(String message) {
        super(GuardianLivenessDetectionSDK.a(), BizType.LIVENESS_DETECTION, "1.1.7", "exception");
        this.params = new JSONObject();
        try {
            this.params.put("message", message);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Swallows every exception, so reporting never throws to the caller.
     */
    public static void report(String message) {
        try {
            LService.a(new ExceptionEvent(message).toJson().toString());
        } catch (Exception ignored) {
        }
    }

    public JSONObject toJson() {
        return super.a(this.params);
    }
}
