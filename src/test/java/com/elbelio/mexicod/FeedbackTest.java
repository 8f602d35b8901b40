/*
 * Tests the feedback screen: its two text fields, a photo taken from the camera or the album
 * through the photo dialog, and sending the form to the test server. `open` builds the screen from
 * an intent, and `choose` taps the photo and one dialog option. A photo result is compressed into
 * compressedPhoto and replaces the earlier drawable. Submit turns on only once a photo is set and
 * the content is not blank. A sent form carries the content, the contact, the phone of the
 * logged-in member and the photo.
 */
package com.elbelio.mexicod;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.elbelio.mexicod.activity.MainActivity;
import com.elbelio.mexicod.activity.Mexico_FeedBackActivity;
import com.india.products.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import app.dialog.PhotoDialog;
import app.util2.AppUtilsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback: Mexico_FeedBackActivity with PhotoDialog, FeedbackTask and FeedbackImageLoader. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends ScreenTest {

    /**
     * Runs the full lifecycle so that views and listeners exist before a test touches them.
     */
    static Mexico_FeedBackActivity open(Intent intent) {
        return Robolectric.buildActivity(Mexico_FeedBackActivity.class, intent).setup().get();
    }

    // Taps the photo, then a choice of the PhotoDialog
    static void choose(Mexico_FeedBackActivity a, boolean camera) {
        a.image.performClick();
        // The dialog is taken as the latest shown dialog, so the photo click must open this
        // PhotoDialog and no other dialog in between.
        PhotoDialog dialog = (PhotoDialog) ShadowDialog.getLatestDialog();
        (camera ? dialog.takePhotoView : dialog.chooseView).performClick();
        // Either choice must dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedbackWithACameraPhotoIsSent() throws Exception {
        BillsTest.login(BillsTest.freshToken("5519930002"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.minePage.performClick();
        TestServer.runFor(500);
        // Discards the intent started by the tab click, so that the intent read next belongs to
        // the feedback row click.
        BillsTest.started(main);
        main.findViewById(R.id.per_feeds_layout).performClick();
        Mexico_FeedBackActivity a = open(BillsTest.started(main));
        a.content.setText("Muy lenta");
        a.contact.setText("ana@correo.mx");
        // Text alone keeps submit off because no photo has been set yet.
        assertFalse(a.submit.isEnabled());
        // The camera permission is granted ahead, so choosing the camera starts the capture intent
        // at once instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        choose(a, true);
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Object before = a.image.getDrawable();
        // A camera result carries its bitmap in the data extra.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888));
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, photo);
        // Gives the compression and the drawable update time to finish before the checks.
        TestServer.runFor(1000);
        assertTrue(a.compressedPhoto.length > 0);
        assertNotSame(before, a.image.getDrawable());
        assertTrue(a.submit.isEnabled());
        a.submit.performClick();
        TestServer.runFor(1000);
        // The last recorded feedback form is the one just sent.
        Map<String, String> sent = TestServer.server.feedback.get(TestServer.server.feedback.size() - 1);
        assertEquals("Muy lenta", sent.get("content"));
        assertEquals("ana@correo.mx", sent.get("contact_information"));
        assertEquals("5519930002", sent.get("telephone"));
        assertFalse(sent.get("photo").isEmpty());
        // A successful send closes the screen.
        assertTrue(a.isFinishing());
    }

    /**
     * Native graphics mode lets the PNG written below be encoded and decoded for real, so the
     * picked file yields an actual image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumAsksForItsPermissionAndItsPictureIsShown() throws Exception {
        Mexico_FeedBackActivity a = open(new Intent());
        choose(a, false);
        // Without the read-images permission, choosing the album first requests that permission.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // Drains the intent started so far, so the next one read comes from the grant below.
        shadowOf(a).getNextStartedActivityForResult();
        // Granted by the user: the album opens
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant, the album pick is started against the external images collection.
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.intent.getData());
        // A cancelled pick leaves no photo
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_CANCELED, new Intent());
        // A cancelled result must leave compressedPhoto null, as it was at the start.
        assertNull(a.compressedPhoto);
        // A picked file is decoded, compressed and shown; blank text still keeps submit off
        File file = File.createTempFile("album", ".png");
        file.deleteOnExit();
        // Try-with-resources closes the stream, so the whole PNG is on disk before the provider
        // serves it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // AppUtilsTest.Files is given the file path and registered under the album.test authority,
        // which the picked Uri below names.
        AppUtilsTest.Files.path = file.getPath();
        Robolectric.setupContentProvider(AppUtilsTest.Files.class, "album.test");
        a.content.setText("Foto borrosa");
        Object before = a.image.getDrawable();
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://album.test/1")));
        TestServer.runFor(1000);
        assertTrue(a.compressedPhoto.length > 0);
        assertNotSame(before, a.image.getDrawable());
        assertTrue(a.submit.isEnabled());
        // Content made only of spaces counts as blank and turns submit off again, even though a
        // photo is set.
        a.content.setText("   ");
        assertFalse(a.submit.isEnabled());
    }
}
