package app.mexico.listener;

import com.india.products.R;
import com.elbelio.mexicod.activity.Mexico_FeedBackActivity;

import e.b.a.e_2;
import e.b.a.p.j_2;

/**
 * Passes the activity's compressed photo to an image request, then closes the loading dialog and
 * refreshes the submit state.
 */
public class FeedbackImageLoader implements Runnable{

    public final Mexico_FeedBackActivity.FeedbackTask feedbackTask;

    public FeedbackImageLoader(Mexico_FeedBackActivity.FeedbackTask task) {
        this.feedbackTask = task;
    }

    @Override
    public void run() {
        Mexico_FeedBackActivity activity = feedbackTask.activity;
        e_2 request = j_2.e_3.a(activity).a(feedbackTask.activity.compressedPhoto);
        // 加载失败时显示的占位图
        request.k = R.mipmap.yhl_icon_add_pic;
        request.a(feedbackTask.activity.image);
        feedbackTask.activity.loadingDialog.dismiss();
        feedbackTask.activity.updateSubmitState();
    }
}
