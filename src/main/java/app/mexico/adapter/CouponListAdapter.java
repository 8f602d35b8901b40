package app.mexico.adapter;

import android.content.Intent;
import android.view.View;

import com.india.products.R;
import com.elbelio.mexicod.activity.WebviewActivity;
import com.elbelio.mexicod.bean.MexicoBillingBean;

import app.mexico.util.AppUtils;

import e.c.a.a.a.b_2;
import e.c.a.a.a.d_2;

import java.text.SimpleDateFormat;

public class CouponListAdapter extends b_2<MexicoBillingBean.DataBean, d_2> {

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public CouponListAdapter() {
        super(R.layout.activity_item_layout_coupon);
    }

    @Override
    public void a(d_2 helper, final MexicoBillingBean.DataBean item) {
        // Exceptions while binding are swallowed without logging.
        try {
            // Only positive coupon amounts are written; otherwise the view keeps the text it
            // already has.
            if (item.getCoupon_amount() > 0)
                helper.a(R.id.all_count, item.getCoupon_amount() + "");

            helper.d(R.id.pay_money_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent h5 = new Intent(w, WebviewActivity.class);
                    h5.putExtra("web", AppUtils.getString("payweb", ""));
                    h5.putExtra("type", 2);
                    h5.putExtra("orderno", item.getOrderno());
                    w.startActivity(h5);
                }
            });
        } catch (Exception e) {
        }
    }

}
