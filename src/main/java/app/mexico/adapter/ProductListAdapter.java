/*
 * Binds each product into a list row with its name, amount, monthly interest rate and logo, and
 * makes the jump button lead to that product. A tap fills the shared JumpHelper instance with a
 * new jump record and this adapter's context. It then opens the store details page when a package
 * name is set, and falls back to the product URL if starting that activity throws. With no package
 * name it opens the URL directly, and with neither it does nothing.
 */
package app.mexico.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.india.products.R;
import com.elbelio.mexicod.bean.IndiaJump_Bean;
import com.elbelio.mexicod.bean.ProductBean;

import app.util2.JumpHelper;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductListAdapter extends BaseQuickAdapter<ProductBean.DataBean, BaseViewHolder> {
    public Context context;
    public ProductListAdapter(Context context) {
        super(R.layout.wsnb_nswe_list_item);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final ProductBean.DataBean item) {
        helper.setText(R.id.tv_home_name, item.getName());
        helper.setText(R.id.mx_tv_money, context.getString(R.string.money) + " " + item.getAmount());
        // Shows the localized monthly-rate label, a space, then the rate and a percent sign, so a
        // rate of 3 ends in "3%".
        helper.setText(R.id.tv_tate, context.getString(R.string.Monthly_interest_rate) + " " + item.getInterestrate() + "%");
        ImageView imageView = helper.getView(R.id.iv_home);
        RequestBuilder request = Glide.with(context).load(item.getLogo());
        // 加载失败时显示的占位图
        request.error(R.mipmap.logo);
        request.into(imageView);
        helper.getView(R.id.btn_jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndiaJump_Bean jumpBean = new IndiaJump_Bean();
                jumpBean.setPackagename(item.getPackage_name());
                jumpBean.setUrl(item.getTp_url());
                JumpHelper jumpHelper = JumpHelper.instance;
                // JumpHelper.instance is shared, and each tap overwrites its jumpBean and context,
                // so openUrl reads the values from the latest tap.
                jumpHelper.jumpBean = jumpBean;
                jumpHelper.context = context;
                if (!TextUtils.isEmpty(jumpBean.getPackagename())) {
                    String packagename = jumpBean.getPackagename();
                    try {
                        // 优先跳转到应用商店的详情页
                        if (!TextUtils.isEmpty(packagename)) {
                            Uri uri = Uri.parse("market://details?id=" + packagename);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            if (!TextUtils.isEmpty("com.android.vending")) {
                                intent.setPackage("com.android.vending");
                            }
                            // NEW_TASK lets the start succeed even when context is not an
                            // Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            jumpHelper.context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the market link cannot be started, the URL stored in the helper is
                        // opened instead.
                        jumpHelper.openUrl(jumpHelper.jumpBean.getUrl());
                    }
                } else if (!TextUtils.isEmpty(jumpBean.getUrl())) {
                    jumpHelper.openUrl(jumpBean.getUrl());
                }
            }
        });

    }


}
