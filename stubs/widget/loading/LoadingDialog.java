/*
 * Builds a vertical box, padded 20 dp on each side, inside a dialog whose window background is
 * transparent, so only backgroundColor shows behind the spinner and hint; dismiss() before any
 * show() does nothing.
 */
package widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zyao89.view.zloading.Z_TYPE;

/**
 * Stand-in for the ZLoading loading dialog (ZLoadingDialog): a spinner in loadingColor over the
 * hint text, on backgroundColor, dimming the screen by dimAmount. Views are built in code; every
 * Z_TYPE draws as a plain ProgressBar. Fields are read on the first show().
 */
public class LoadingDialog {
    public Context context;
    public Z_TYPE loadingType;
    public int loadingColor;
    public String hintText;
    public float hintTextSize;
    public int hintTextColor;
    public double dimAmount;
    public int backgroundColor;
    // Back press closes it unless the caller turns this off.
    public boolean cancelable = true;
    public Dialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void show() {
        if (dialog == null) {
            ProgressBar spinner = new ProgressBar(context);
            spinner.setIndeterminateTintList(ColorStateList.valueOf(loadingColor));
            TextView hint = new TextView(context);
            hint.setText(hintText);
            hint.setTextSize(hintTextSize);
            hint.setTextColor(hintTextColor);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.setBackgroundColor(backgroundColor);
            box.addView(spinner);
            box.addView(hint);

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount((float) dimAmount);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }
}
