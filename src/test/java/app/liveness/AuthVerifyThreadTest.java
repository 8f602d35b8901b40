/*
 * Runs AuthVerifyThread with made-up, empty and null keys and checks that each is refused. In each
 * case detection stays off, GuardianLivenessDetectionSDK.c stays false, Detector.p stays null, the
 * event records auth_failed, and a set listener hears one failure. The SDK fields are static and
 * shared, so setUp resets them before each test.
 */
package app.liveness;

import ai.advance.liveness.lib.Detector;
import ai.advance.liveness.lib.GuardianLivenessDetectionSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.liveness.base.util.EmailHelper;
import app.liveness.model.AuthVerifyThread;
import app.liveness.model.DetectorListenerAdapter;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AuthVerifyThreadTest {
    @Before
    public void setUp() {
        GuardianLivenessDetectionSDK.context = RuntimeEnvironment.getApplication();
        GuardianLivenessDetectionSDK.c = false;
        Detector.p = null;
    }

    /**
     * Sets the static key, runs the thread to its end and returns the detector's event JSON; join
     * also makes the thread's writes visible to the assertions.
     */
    private static JSONObject verify(String key, Detector detector) throws Exception {
        EmailHelper.key = key;
        AuthVerifyThread thread = new AuthVerifyThread(new DetectorListenerAdapter(detector));
        thread.start();
        thread.join();
        return detector.a().eventJson;
    }

    @Test
    public void licenceServerStandInRefusesMadeUpAndEmptyKeys() throws Exception {
        for (String key : new String[]{"LIC-7Q2-made-up", ""}) {
            Detector detector = new Detector();
            final List<String> told = new ArrayList<>();
            // Records each callback as success and code, so the count and the false prefix can be
            // checked.
            detector.k = (success, code, message) -> told.add(success + " " + code);
            JSONObject event = verify(key, detector);
            assertFalse(detector.detecting);
            assertFalse(GuardianLivenessDetectionSDK.c);
            assertNull(Detector.p);
            assertEquals(1, told.size());
            assertTrue(told.get(0).startsWith("false "));
            assertEquals("auth_failed", event.getString("failed_reason"));
        }
    }

    @Test
    public void refusalWithoutListenerIsOnlyRecorded() throws Exception {
        Detector detector = new Detector();
        // No key and no listener: the refusal still reaches the event, with a duration and the jni
        // version.
        JSONObject event = verify(null, detector);
        assertFalse(detector.detecting);
        assertFalse(GuardianLivenessDetectionSDK.c);
        assertNull(Detector.p);
        assertEquals("auth_failed", event.getString("failed_reason"));
        assertTrue(event.has("auth_duration"));
        assertEquals("1.1.7", event.getString("jni_version"));
    }
}
