package app.liveness.model;

/**
 * Runtime thresholds used by the liveness detector.
 */
public final class LivenessConfig {
    public final long timeout;

    // Only the timeout is kept; the other thresholds are read but not stored.
    public LivenessConfig(Builder builder) {
        float brightness = builder.brightnessThreshold;
        float blur = builder.blurThreshold;
        float pitch = builder.pitchThreshold;
        float yaw = builder.yawThreshold;
        int minFaceSize = builder.minFaceSize;
        int maxFaceSize = builder.maxFaceSize;
        float distanceLimit = builder.distanceLimit;
        // Widened from int milliseconds. The default gives a 10000 ms timeout.
        this.timeout = (long) builder.timeoutMillis;
        float smile = builder.smileThreshold;
        float eyeOpen = builder.eyeOpenThreshold;
        float quality = builder.qualityThreshold;
    }

    /**
     * Public mutable defaults. Only timeoutMillis reaches the built config.
     */
    public static final class Builder {
        public float blurThreshold = 0.1f;
        public float brightnessThreshold = 0.08f;
        public float distanceLimit = 150.0f;
        public float eyeOpenThreshold = 0.4f;
        public int maxFaceSize = 170;
        public int minFaceSize = 80;
        public float pitchThreshold = 0.17f;
        public float qualityThreshold = 0.9f;
        public float smileThreshold = 0.3f;
        public int timeoutMillis = 10000;
        public float yawThreshold = 0.17f;
    }
}
