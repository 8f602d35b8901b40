/*
 * Title-less confirmation dialog built on the dialog_cancel_order layout. Only its cancel button
 * is wired here, and it dismisses the dialog.
 */
package app.mexico.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.india.products.R;

/**
 * Asks the user to confirm cancelling the order. The cancel button only closes the dialog; the
 * caller sets btn_ok's listener after show() and sends the cancel request from there.
 */
public class CancelOrderDialog extends Dialog {

    public CancelOrderDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancel_order);
        // The layout's views exist only after setContentView runs, and onCreate runs on the first
        // show(), which is why other buttons can be reached only after show().
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
