/*
 * Drives DetectionEventLogger through recorded frames, failures, give-ups and server results. It
 * checks the event JSON the logger builds, together with the static failure counters,
 * FaceSnapshotCache's pending list and LService's upload list. setUp clears that static state,
 * sets the user id and LService.j, and marks the session as blink detection, so each test starts
 * from zero.
 */
package app.liveness;

import ai.advance.liveness.lib.Detector.ActionStatus;
import ai.advance.liveness.lib.Detector.DetectionFailedType;
import ai.advance.liveness.lib.Detector.DetectionType;
import ai.advance.liveness.lib.GuardianLivenessDetectionSDK;
import ai.advance.liveness.lib.LService;
import ai.advance.liveness.lib.http.entity.ResultEntity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.liveness.model.DetectionEventLogger;
import app.liveness.model.ExceptionEvent;
import app.liveness.model.FaceSnapshotCache;
import app.liveness.model.FrameSnapshot;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DetectionEventLoggerTest {
    private DetectionEventLogger logger;

    @Before
    public void setUp() {
        GuardianLivenessDetectionSDK.context = RuntimeEnvironment.getApplication();
        GuardianLivenessDetectionSDK.a = "user-1";
        LService.j = true;
        LService.uploads.clear();
        FaceSnapshotCache.clear();
        DetectionEventLogger.failedTimes = 0;
        DetectionEventLogger.giveUpTimes = 0;
        logger = new DetectionEventLogger();
        logger.detectionType = DetectionType.BLINK;
    }

    /**
     * A result with a log string and a snapshot flag; only the flag changes between frames.
     */
    private static JSONObject frame(boolean snapshot) throws Exception {
        return new JSONObject().put("log", "{\"eye\":0.4}").put("snapshot", snapshot);
    }

    @Test
    public void buildsEventFromRecordedFrames() throws Exception {
        // NO_FACE counts toward prepare_log.no_face, not the blink frame count.
        logger.recordAction(frame(false), null, ActionStatus.NO_FACE, 5);
        // The OK frame is the one blink frame: its 40 becomes det_time in action_log and its
        // snapshot joins the pending cache.
        logger.recordAction(frame(true), new FrameSnapshot(), ActionStatus.OK, 40);
        // TIMEOUT during BLINK detection gives failed_reason blink_timeout.
        logger.onDetectionFailed(DetectionFailedType.TIMEOUT);
        JSONObject event = logger.buildEvent();
        assertEquals("liveness_detection", event.getString("biz_type"));
        assertEquals("event", event.getString("event_type"));
        JSONObject params = event.getJSONObject("params");
        assertEquals("user-1", params.getString("customer_user_id"));
        assertEquals("blink_timeout", params.getString("failed_reason"));
        assertEquals(1, params.getInt("blink_detection_frame_count"));
        assertEquals(1, params.getJSONObject("prepare_log").getInt("no_face"));
        assertEquals(40, params.getJSONArray("action_log").getJSONObject(0).getInt("det_time"));
        assertEquals(1, FaceSnapshotCache.pendingSnapshots.size());
    }

    @Test
    public void giveUpReasonFollowsPhase() throws Exception {
        logger.recordAction(frame(false), null, ActionStatus.FACE_TOO_FAR, 0);
        logger.onGiveUp();
        assertEquals("prepare_give_up", logger.eventJson.getString("failed_reason"));
        // A record with no status is enough to leave the prepare phase, so the next give-up names
        // blink.
        logger.recordAction(null, null, null, 0);
        logger.onGiveUp();
        assertEquals("blink_give_up", logger.eventJson.getString("failed_reason"));
        assertEquals(2, logger.eventJson.getInt("give_up_times"));
        logger.authing = true;
        logger.uploadingPicture = true;
        // With authing and uploadingPicture both set, the pending step names the upload as where
        // the user gave up and adds auth_duration.
        logger.recordPendingDurations();
        assertEquals("upload_picture_give_up", logger.eventJson.getString("failed_reason"));
        assertTrue(logger.eventJson.has("auth_duration"));
    }

    @Test
    public void serverResultRecordsOutcomeAndResetsFailures() throws Exception {
        // One failure raises the static failedTimes to 1; the server result copies it into
        // failed_times and resets the counter.
        logger.onDetectionFailed(DetectionFailedType.FACE_MISSING);
        ResultEntity result = new ResultEntity();
        result.message = "not live";
        logger.onServerResult(result);
        assertEquals(1, logger.eventJson.getInt("failed_times"));
        assertEquals(0, DetectionEventLogger.failedTimes);
        assertEquals("not live", logger.eventJson.getString("server_detection_failed_message"));
        // A fresh logger, so its event holds nothing from the first result.
        DetectionEventLogger noResponse = new DetectionEventLogger();
        // NO_RESPONSE maps to picture_upload_failed and stores no server message, though message
        // is still set.
        result.code = "NO_RESPONSE";
        noResponse.onServerResult(result);
        assertEquals("picture_upload_failed", noResponse.eventJson.getString("failed_reason"));
        assertFalse(noResponse.eventJson.has("server_detection_failed_message"));
    }

    @Test
    public void preparePhaseSnapshotsAreBufferedOrDropped() throws Exception {
        FrameSnapshot last = new FrameSnapshot();
        // 25 prepare frames with snapshots are buffered in the logger; the last is kept for an
        // identity check.
        for (int i = 0; i < 25; i++) {
            logger.recordAction(frame(true), i == 24 ? last : new FrameSnapshot(), ActionStatus.NO_FACE, 0);
        }
        FrameSnapshot ready = new FrameSnapshot();
        FaceSnapshotCache.pendingSnapshots.add(ready);
        // One waiting snapshot plus 20 of the 25 buffered ones gives 21, and the newest buffered
        // frame is among them.
        logger.buildEvent();
        assertEquals(21, FaceSnapshotCache.pendingSnapshots.size());
        assertSame(last, FaceSnapshotCache.pendingSnapshots.get(19));
        // Leaving the prepare phase without a build empties pendingFrames and drops its snapshot,
        // as the count of 21 below shows.
        logger.recordAction(frame(true), new FrameSnapshot(), ActionStatus.NO_FACE, 0);
        logger.recordAction(frame(false), null, ActionStatus.OK, 0);
        assertEquals(0, logger.pendingFrames.size());
        // With LService.j false, even an OK snapshot frame is not added.
        LService.j = false;
        logger.recordAction(frame(true), new FrameSnapshot(), ActionStatus.OK, 0);
        assertEquals(21, FaceSnapshotCache.pendingSnapshots.size());
    }

    @Test
    public void exceptionReportIsUploaded() throws Exception {
        ExceptionEvent.report("camera failed");
        JSONObject event = new JSONObject(LService.uploads.get(0));
        assertEquals("exception", event.getString("event_type"));
        assertEquals("camera failed", event.getJSONObject("params").getString("message"));
        assertNull(new ExceptionEvent((JSONObject) null).toJson());
    }
}
