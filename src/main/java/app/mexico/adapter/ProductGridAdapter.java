package app.mexico.adapter;

import android.widget.ImageView;

import com.india.products.R;
import com.elbelio.mexicod.bean.Mexico_Product_Bean;

import e.b.a.h_2;
import e.c.a.a.a.b_2;
import e.c.a.a.a.d_2;

public class ProductGridAdapter extends b_2<Mexico_Product_Bean.DataBean, d_2> {

    public ProductGridAdapter() {
        super(R.layout.item_product);
    }

    @Override
    public void a(d_2 helper, final Mexico_Product_Bean.DataBean item) {
        // Any exception while binding is swallowed, leaving the row partly bound.
        try {
            helper.a(R.id.product_name, item.getApp_name());
            helper.a(R.id.product_start, item.getFraction());
            helper.a(R.id.product_money,"$" + item.getApp_money());
            helper.a(R.id.product_interest, item.getApp_interest());
            h_2.b(w).a(item.getApp_img()).a((ImageView) helper.d(R.id.product_image));
            helper.c(R.id.product_apply);
        } catch (Exception e) {
        }
    }

}
