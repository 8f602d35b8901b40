/*
 * A full-width dialog anchored to the bottom of the screen that offers three choices: take a
 * photo, pick one from the album, or cancel. The listener given to the constructor is kept until
 * onCreate wires up the three text views. The two action views call their listener method and then
 * dismiss the dialog, while cancel only dismisses it. The view fields stay null until onCreate has
 * run, because they are looked up in the inflated layout there.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.india.products.R;

import app.listener.PhotoDialogListener;

public class PhotoDialog extends Dialog {

    public PhotoDialogListener listener;
    public TextView takePhotoView;
    public TextView chooseView;
    public TextView cancelView;

    public PhotoDialog(Context context, PhotoDialogListener listener) {
        super(context, R.style.MyDialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below, or they find nothing in the
        // dialog window.
        setContentView(R.layout.photo_dialog);
        Window window = this.getWindow();
        //显示在底部
        window.setGravity(Gravity.BOTTOM);
        // Width is set to match the parent so the sheet spans the screen, and the edited
        // attributes only take effect once passed back through setAttributes.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        //触摸对话框以外的地方不取消对话框
        setCanceledOnTouchOutside(false);

        takePhotoView = findViewById(R.id.play_dialog);
        chooseView = findViewById(R.id.choose_dialog);
        cancelView = findViewById(R.id.cancel_dialog);



        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so its work starts while the dialog is still
                // showing.
                listener.onTakePhoto();
                dismiss();
            }
        });

        chooseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onChooseFromAlbum();
                dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }
}
