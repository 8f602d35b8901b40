/*
 * Binds each billing record into a coupon row that shows the coupon amount. It wires the pay
 * button to open WebviewActivity on the payweb address with type 2 and the record's order number.
 * Exceptions during binding are swallowed silently.
 */
package app.mexico.adapter;

import android.content.Intent;
import android.view.View;

import com.india.products.R;
import com.elbelio.mexicod.activity.WebviewActivity;
import com.elbelio.mexicod.bean.MexicoBillingBean;

import app.util2.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;

public class CouponListAdapter extends BaseQuickAdapter<MexicoBillingBean.DataBean, BaseViewHolder> {

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public CouponListAdapter() {
        super(R.layout.activity_item_layout_coupon);
    }

    @Override
    public void convert(BaseViewHolder helper, final MexicoBillingBean.DataBean item) {
        try {
            // Only a positive amount is written; for zero or less the view keeps whatever text it
            // already held.
            if (item.getCoupon_amount() > 0)
                helper.setText(R.id.all_count, item.getCoupon_amount() + "");

            helper.getView(R.id.pay_money_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, WebviewActivity.class);
                    intent.putExtra("web", AppUtils.getString("payweb", ""));
                    intent.putExtra("type", 2);
                    intent.putExtra("orderno", item.getOrderno());
                    mContext.startActivity(intent);
                }
            });
        } catch (Exception e) {
        }
    }

}
