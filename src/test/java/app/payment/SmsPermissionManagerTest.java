package app.payment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmsPermissionManagerTest {
    @Test
    public void registersWhenGrantedAndTellsListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowApplication app = shadowOf(activity.getApplication());
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        SmsPermissionManager manager = new SmsPermissionManager();
        final ArrayList<Boolean> told = new ArrayList<>();
        manager.listeners.add(receiving -> told.add(receiving));

        assertFalse(manager.registerIfGranted(activity));
        assertNull(manager.receiver);
        assertTrue(Analytics.events.contains("SMS_PERMISSION_ALREADY_NOT_GRANTED"));

        app.grantPermissions(Manifest.permission.RECEIVE_SMS);
        assertTrue(manager.registerIfGranted(activity));
        assertTrue(app.hasReceiverForIntent(sms));
        assertTrue(Analytics.events.contains("SMS_PERMISSION_ALREADY_GRANTED"));

        manager.unregister(activity);
        assertNull(manager.receiver);
        assertFalse(app.hasReceiverForIntent(sms));
        assertEquals(Arrays.asList(true, false), told);
    }
}
