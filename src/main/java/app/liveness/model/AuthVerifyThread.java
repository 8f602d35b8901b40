package app.liveness.model;

import ai.advance.liveness.lib.Detector;
import ai.advance.liveness.lib.GuardianLivenessDetectionSDK;
import ai.advance.liveness.lib.LService;
import ai.advance.liveness.lib.LivenessJNI;
import ai.advance.liveness.lib.http.entity.ResultEntity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.liveness.base.entity.BaseEntity;
import app.liveness.base.util.EmailHelper;
import app.liveness.base.util.JsonUtils;

/**
 * Verifies the cached authorization state before starting detection.
 */
public final class AuthVerifyThread extends Thread {
    public final Detector.f_2 listener;

    /* Reads the cached authorization result and reports it to the detector. */
    @Override
    public void run() {
        BaseEntity baseEntity;
        super.run();
        // 第一次读取的授权结果为空时再读取一次。
        String authResult = LivenessJNI.O0OO0oOo(EmailHelper.getKey(), GuardianLivenessDetectionSDK.b().name());
        // The result is read at most twice. A second empty result is passed on to JSON parsing
        // unchanged.
        if (TextUtils.isEmpty(authResult)) {
            authResult = LivenessJNI.O0OO0oOo(EmailHelper.getKey(), GuardianLivenessDetectionSDK.b().name());
        }
        baseEntity = JsonUtils.fromJson(authResult, ResultEntity.class);
        // 授权成功时应用返回的参数版本、上报开关和测试账号标记。
        if (baseEntity.success) {
            try {
                JSONObject data = new JSONObject(baseEntity.data);
                String paramVersion = data.optString("paramVersion");
                // Missing keys fall back to uploadSwitch true and testAccount false. A JSON parse
                // failure leaves all three static values unchanged.
                LService.j = data.optBoolean("uploadSwitch", true);
                Detector.q = data.optBoolean("testAccount", false);
                // Assigned before the listener runs, so recordAuthResult writes this
                // param_version.
                Detector.p = paramVersion;
                EmailHelper.log("current model version:" + Detector.p);
            } catch (JSONException ignored) {
            }
        }
        if (listener != null) {
            boolean success = baseEntity.success;
            String code = baseEntity.code;
            String message = baseEntity.message;
            // Each branch below uses the wrapped detector.
            DetectorListenerAdapter detectorListenerAdapter = (DetectorListenerAdapter) listener;
            if (success) {
                detectorListenerAdapter.detector.b();
                GuardianLivenessDetectionSDK.c = true;
            } else {
                Detector detector = detectorListenerAdapter.detector;
                // When detector.k is null, a failed authorization is only logged.
                if (detector.k != null) {
                    Detector.a(detector, false, code, message);
                } else {
                    EmailHelper.log(" sdk auth failed ");
                }
            }
            // Runs on both success and failure, so auth_duration and the version fields are always
            // recorded when a listener is set.
            detectorListenerAdapter.detector.a().recordAuthResult(success, message);
        }
    }

    public AuthVerifyThread(Detector.f_2 listener) {
        this.listener = listener;
    }
}
