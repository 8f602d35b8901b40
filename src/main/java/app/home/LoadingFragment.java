/*
 * Base fragment that builds a loading dialog in onCreate for subclasses to use, and offers a
 * helper that draws the layout under a transparent status bar. The dialog is only configured here,
 * not shown. onCreate also initialises EmailHelper with the host activity and its application, so
 * it needs an attached activity, and so does makeStatusBarTransparent.
 */
package app.home;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.india.products.R;
import com.zyao89.view.zloading.Z_TYPE;

import app.base.ui.helper.EmailHelper;
import widget.loading.LoadingDialog;

public class LoadingFragment extends Fragment {
    public LoadingDialog loadingDialog;

    /**
     * 让状态栏透明，布局延伸到状态栏下面。
     */
    public void makeStatusBarTransparent() {
        // On API 21 and up the status bar is painted transparent and layout flags let content run
        // beneath it; older versions only get the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//如果 API level 是大于等于 21(开发版本。5.0以上)
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // OR-ing onto the current visibility keeps any flags already set on the decor view.
            int option = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EmailHelper.init(getActivity(), getActivity().getApplication());

        // getContext must be non-null here, which holds while the fragment is attached during
        // onCreate.
        loadingDialog = new LoadingDialog(getContext());
        //  设置loading样式
        loadingDialog.loadingType = Z_TYPE.ROTATE_CIRCLE;
        //  loading颜色
        loadingDialog.loadingColor = Color.DKGRAY;
        //   文字提示
        loadingDialog.hintText = getString(R.string.data_loading);
        loadingDialog.cancelable = false;
        //   提示文字大小
        loadingDialog.hintTextSize = 16.0F;
        //   提示文字的颜色
        loadingDialog.hintTextColor = Color.DKGRAY;
        loadingDialog.dimAmount = 0.5;
        //   设置加载框背景颜色
        loadingDialog.backgroundColor = Color.parseColor("#CCffffff");
    }
}
