/*
 * Finishes a feedback photo step on the owning activity. It shows the compressed photo in the
 * activity's image view, falling back to an add-picture icon on failure, then closes the loading
 * dialog and refreshes the submit state.
 */
package app.mexico.listener;

import com.india.products.R;
import com.elbelio.mexicod.activity.Mexico_FeedBackActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class FeedbackImageLoader implements Runnable{

    public final Mexico_FeedBackActivity.FeedbackTask feedbackTask;

    public FeedbackImageLoader(Mexico_FeedBackActivity.FeedbackTask task) {
        this.feedbackTask = task;
    }

    @Override
    public void run() {
        Mexico_FeedBackActivity activity = feedbackTask.activity;
        RequestBuilder request = Glide.with(activity).load(activity.compressedPhoto);
        // 加载失败时显示的占位图
        request.error(R.mipmap.yhl_icon_add_pic);
        request.into(activity.image);
        activity.loadingDialog.dismiss();
        activity.updateSubmitState();
    }
}
