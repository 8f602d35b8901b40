package app.liveness.model;

import ai.advance.liveness.lib.Detector;

/**
 * Bridges the authorization result back onto the main detector instance.
 */
public class DetectorListenerAdapter implements Detector.f_2 {
    /**
     * AuthVerifyThread casts its listener to this class, so other Detector.f_2 implementations
     * fail there.
     */
    public final Detector detector;

    public DetectorListenerAdapter(Detector detector) {
        this.detector = detector;
    }
}
