/*
 * Fills each product grid cell with its name, fraction, dollar-prefixed money and interest, plus
 * an image loaded by Glide. It registers the apply button for child clicks, which are handled
 * outside the adapter. Any exception while binding is dropped.
 */
package app.mexico.adapter;

import android.widget.ImageView;

import com.india.products.R;
import com.elbelio.mexicod.bean.Mexico_Product_Bean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductGridAdapter extends BaseQuickAdapter<Mexico_Product_Bean.DataBean, BaseViewHolder> {

    public ProductGridAdapter() {
        super(R.layout.item_product);
    }

    @Override
    public void convert(BaseViewHolder helper, final Mexico_Product_Bean.DataBean item) {
        try {
            helper.setText(R.id.product_name, item.getApp_name());
            helper.setText(R.id.product_start, item.getFraction());
            helper.setText(R.id.product_money,"$" + item.getApp_money());
            helper.setText(R.id.product_interest, item.getApp_interest());
            // Glide loads the image asynchronously into the cell's ImageView, tied to mContext's
            // lifecycle.
            Glide.with(mContext).load(item.getApp_img()).into((ImageView) helper.getView(R.id.product_image));
            helper.addOnClickListener(R.id.product_apply);
        } catch (Exception e) {
        }
    }

}
