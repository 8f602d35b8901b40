// Stand-in for ai.advance.liveness.lib.Detector of the liveness SDK (its native face detection):
// the types and members app.liveness.model uses; b() only marks detection as started.
package ai.advance.liveness.lib;

import app.liveness.model.DetectionEventLogger;

public class Detector {
    // Param version and test-account flag from the authorization.
    public static String p;
    public static boolean q;
    // Listener of a failed authorization.
    public AuthListener k;
    public boolean detecting;
    private DetectionEventLogger logger;

    public interface f_2 {
    }

    public interface AuthListener {
        void onAuthResult(boolean success, String code, String message);
    }

    public enum ActionStatus {
        OK, NO_FACE, FACE_TOO_FAR, FACE_TOO_CLOSE, FACE_NOT_CENTER;

        public boolean isFaceNotReady() {
            return this != OK;
        }

        // By the SDK's status number, null when unknown.
        public static ActionStatus valueOf(int code) {
            return code >= 0 && code < values().length ? values()[code] : null;
        }
    }

    public enum DetectionType { BLINK, MOUTH, POS_YAW }

    public enum DetectionFailedType { TIMEOUT, FACE_MISSING, MULTIPLE_FACE }

    public enum WarnCode {
        OK, NO_FACE, FACE_MOVING, WEAK_LIGHT;

        public static WarnCode valueOf(int code) {
            return code >= 0 && code < values().length ? values()[code] : null;
        }
    }

    // The event logger of this detection.
    public DetectionEventLogger a() {
        if (logger == null) {
            logger = new DetectionEventLogger();
        }
        return logger;
    }

    // Starts detection.
    public void b() {
        detecting = true;
    }

    public static void a(Detector detector, boolean success, String code, String message) {
        detector.k.onAuthResult(success, code, message);
    }
}
