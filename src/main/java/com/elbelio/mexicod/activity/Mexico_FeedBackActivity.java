/*
 * The user types a feedback text and a contact and attaches a photo. The photo flows from a choice
 * dialog through a permission check and a camera or gallery intent to a worker task that fills
 * compressedPhoto. Submit is enabled only once both the text and the photo exist, and it posts
 * everything with the stored token.
 */
package com.elbelio.mexicod.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elbelio.mexicod.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.india.products.R;

import java.io.ByteArrayOutputStream;

import app.dialog.PhotoDialog;
import app.listener.PhotoDialogListener;
import app.mexico.listener.FeedbackImageLoader;
import app.network.ApiClientHolder;
import app.util2.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Feedback: a text, a contact and a photo taken with the camera or picked from the album. The
 * photo is compressed off the main thread and sent Base64-encoded with the text.
 */
public class Mexico_FeedBackActivity extends BaseActivity implements PhotoDialogListener {

    /**
     * The same code is sent with both the permission request and the picker intent, so each result
     * handler can tell camera and album apart.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;

    public EditText content;
    public EditText contact;
    public ImageView image;
    public Button submit;
    /**
     * JPEG bytes of the chosen photo, null until one is compressed.
     */
    public byte[] compressedPhoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        content = findViewById(R.id.feedback_content);
        contact = findViewById(R.id.feedback_contact);
        image = findViewById(R.id.feedback_image);
        submit = findViewById(R.id.feedback_submit);
        findViewById(R.id.logon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is both the dialog's context and its listener, so the choice comes
                // back as onTakePhoto or onChooseFromAlbum.
                new PhotoDialog(Mexico_FeedBackActivity.this, Mexico_FeedBackActivity.this).show();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the feedback text has a watcher. The contact field never affects the
                // button.
                updateSubmitState();
            }
        });
        // Runs once at start so the button begins disabled, since there is no text or photo yet.
        updateSubmitState();
    }

    /**
     * Submit is enabled once there is a feedback text and a photo.
     */
    public void updateSubmitState() {
        // Trimming makes text that is only whitespace count as empty.
        submit.setEnabled(!TextUtils.isEmpty(content.getText().toString().trim()) && compressedPhoto != null);
    }

    @Override
    public void onTakePhoto() {
        openWithPermission(Manifest.permission.CAMERA, REQUEST_CAMERA);
    }

    @Override
    public void onChooseFromAlbum() {
        // From Android 13 on, pictures are read with READ_MEDIA_IMAGES.
        openWithPermission(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_ALBUM);
    }

    /**
     * Opens the camera or the album, asking for its permission first when it is not granted.
     */
    public void openWithPermission(String permission, int requestCode) {
        // If the permission is already granted, the picker opens at once. Otherwise it opens from
        // onRequestPermissionsResult after the user grants it.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            openPicker(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code comes back unchanged and selects the same picker. A denial, or an empty
        // result when the request was interrupted, does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openPicker(requestCode);
        }
    }

    public void openPicker(int requestCode) {
        // REQUEST_CAMERA yields a capture intent with no output uri. Any other code opens the
        // gallery's image list.
        Intent intent = requestCode == REQUEST_CAMERA
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves any earlier photo in place.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        FeedbackTask task = new FeedbackTask(this);
        if (requestCode == REQUEST_CAMERA) {
            // Without an output uri the camera returns its picture as the "data" extra.
            task.bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_ALBUM) {
            // The content uri is turned into a file path, which the task decodes on its own
            // thread.
            task.path = AppUtils.getFilePath(data.getData(), this);
        } else {
            return;
        }
        // The loading dialog covers the screen while the picture is decoded and compressed on a
        // new thread.
        loadingDialog.show();
        new Thread(task).start();
    }

    public void submitFeedback() {
        loadingDialog.show();
        // NO_WRAP produces a single line of Base64. compressedPhoto is non-null here because
        // submit is only enabled after it has been set.
        String photo = Base64.encodeToString(compressedPhoto, Base64.NO_WRAP);
        // The value saved under "token" ("" when none) and the channel are sent with every
        // submission.
        ApiClientHolder.instance.getApiService().submitFeedback(AppUtils.getString("token", ""),
                content.getText().toString().trim(), photo, contact.getText().toString().trim(),
                MyApplication.channel).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingDialog.dismiss();
                // The body is parsed only for an HTTP success. The server's msg is shown for any
                // code, and the screen closes only for code 200.
                if (response.isSuccessful()) {
                    JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                    AppUtils.showToast(Mexico_FeedBackActivity.this, answer.get("msg").getAsString());
                    // Sent: the screen closes.
                    if (answer.get("code").getAsInt() == 200) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure only the dialog closes, and the form keeps its input for
                // another try.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Decodes the chosen picture (camera bitmap or album file, scaled down to at most 1280 px on
     * its longer side), compresses it to JPEG, then shows it on the main thread through
     * FeedbackImageLoader. A picture that cannot be decoded leaves the previous photo.
     */
    public static class FeedbackTask implements Runnable {

        /**
         * Kept so the task can store the result on the activity and post work to its UI thread.
         */
        public final Mexico_FeedBackActivity activity;
        public Bitmap bitmap;
        public String path;

        public FeedbackTask(Mexico_FeedBackActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Camera results arrive as a ready bitmap, while album results arrive as a path to
            // decode.
            Bitmap picture = bitmap != null ? bitmap : decode(path);
            // A null picture, from a file that could not be decoded, leaves compressedPhoto as it
            // was, but the loader is still posted.
            if (picture != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // JPEG at quality 70, written into memory.
                picture.compress(Bitmap.CompressFormat.JPEG, 70, out);
                // Written on this worker thread and read later on the main thread.
                activity.compressedPhoto = out.toByteArray();
            }
            // Posted whether or not compression succeeded, so the UI step always runs after the
            // task.
            activity.runOnUiThread(new FeedbackImageLoader(this));
        }

        public static Bitmap decode(String path) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the image size and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            // inSampleSize doubles until the longer side divided by it is at most 1280. For
            // 4000×3000: 4000, then 2000, then 1000, so the sample size is 4 and the bitmap comes
            // out 1000×750. An unreadable file leaves the sizes at -1, so the loop never runs and
            // the second decode returns null.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        }
    }
}
