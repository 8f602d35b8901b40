/*
 * Binds each bill record into an auth_item row with its amounts, a status badge, creation and due
 * dates, and a pay button. The badge's text, colour and tint follow the record's numeric status
 * code. Epoch-second timestamps are turned into yyyy-MM-dd strings through one shared formatter.
 * Tapping the pay button opens WebviewActivity on the payweb address with type 2 and the bill's
 * order number. Any exception during binding is printed, and the row keeps whatever was set before
 * the throw.
 */
package app.mexico.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.india.products.R;
import com.elbelio.mexicod.activity.WebviewActivity;
import com.elbelio.mexicod.bean.Mexico_Bill_Bean;

import app.util2.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;

public class BillListAdapter extends BaseQuickAdapter<Mexico_Bill_Bean.DataBean, BaseViewHolder> {
    /**
     * Supplies the status strings; the click handler uses the inherited mContext instead.
     */
    public Context context;
    /**
     * Built once and reused for every row rather than per bind; only convert uses it.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public BillListAdapter(Context context) {
        super(R.layout.auth_item);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final Mexico_Bill_Bean.DataBean item) {
        try {
            // all_count shows the pay amount and loan_money the amount, set only when the amount is
            // non-empty and cleared otherwise, so a reused row keeps no earlier bill's figures.
            if (!TextUtils.isEmpty(item.getAmount())) {
                helper.setText(R.id.all_count, item.getPay_amount());
                helper.setText(R.id.loan_money, item.getAmount());
            } else {
                helper.setText(R.id.all_count, "");
                helper.setText(R.id.loan_money, "");
            }

            // Statuses 2 (refused) and 6 (completed) hide the pay button, 5 shows it with the
            // overdue badge, and any other code falls to the default bill badge with the button
            // visible. Each branch sets background, alpha, text and colour, so a recycled row
            // never carries an earlier row's badge.
            if (item.getStatus() == 2) {
                TextView text = helper.getView(R.id.status);
                text.setBackgroundResource(R.drawable.bill_status_red);
                // Drawable alpha runs from 0 to 255, so 38 draws the badge background at about 15%
                // opacity.
                text.getBackground().setAlpha(38);
                text.setText(context.getString(R.string.refuse));
                text.setTextColor(Color.parseColor("#FF0F06"));
                helper.getView(R.id.pay_money_button).setVisibility(View.GONE);
            } else if (item.getStatus() == 6) {
                TextView text = helper.getView(R.id.status);
                text.setBackgroundResource(R.drawable.bill_status_gray);
                text.getBackground().setAlpha(38);
                text.setText(context.getString(R.string.completed_loan));
                text.setTextColor(Color.parseColor("#A2A5AC"));
                helper.getView(R.id.pay_money_button).setVisibility(View.GONE);
            } else if (item.getStatus() == 5) {
                TextView text = helper.getView(R.id.status);
                text.setBackgroundResource(R.drawable.bill_status_red);
                text.getBackground().setAlpha(38);
                text.setText(context.getString(R.string.overdue));
                text.setTextColor(Color.parseColor("#FF0F06"));
                helper.getView(R.id.pay_money_button).setVisibility(View.VISIBLE);
            } else {
                TextView text = helper.getView(R.id.status);
                text.setBackgroundResource(R.drawable.bill_status_green);
                text.getBackground().setAlpha(38);
                text.setText(context.getString(R.string.bill));
                text.setTextColor(Color.parseColor("#3C8DF6"));
                helper.getView(R.id.pay_money_button).setVisibility(View.VISIBLE);
            }

            // 时间为秒，补三个零转成毫秒
            helper.setText(R.id.review_date, dateFormat.format(Long.valueOf(item.getAddtime() + "000")));
            // The due date is delay_time when positive, otherwise deadline; when both are zero the
            // row is hidden. A reused row may come hidden, so it is shown first.
            helper.getView(R.id.time_relative).setVisibility(View.VISIBLE);
            // Appending three zeros scales seconds to milliseconds, so a delay_time of 1700000000
            // becomes 1700000000000. A negative delay_time with a deadline of 0 still takes the
            // last branch and formats 0.
            if (item.getDelay_time() > 0)
                helper.setText(R.id.reply_date, dateFormat.format(Long.valueOf(item.getDelay_time() + "000")));
            else if (item.getDelay_time() == 0 && item.getDeadline() == 0) {
                helper.getView(R.id.time_relative).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.reply_date, dateFormat.format(Long.valueOf(item.getDeadline() + "000")));
            }

            // A new listener is set on every bind so the captured item always matches the row now
            // shown.
            helper.getView(R.id.pay_money_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, WebviewActivity.class);
                    // The page address is read through AppUtils under the key payweb, with an
                    // empty-string default.
                    intent.putExtra("web", AppUtils.getString("payweb", ""));
                    intent.putExtra("type", 2);
                    intent.putExtra("orderno", item.getOrderno());
                    mContext.startActivity(intent);
                }
            });
        } catch (Exception e) {
            // This catches parse failures, such as a timestamp too large for a long once three
            // zeros are appended.
            e.printStackTrace();
        }
    }
}
