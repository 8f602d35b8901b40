package com.elbelio.mexicod.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.india.products.R;
import com.elbelio.mexicod.bean.Mexico_Product_Bean;

import app.mexico.adapter.ProductGridAdapter;
import app.mexico.core.api.ApiClientHolder;
import app.mexico.core.util.AppUtils;

import e.c.a.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Product List
 *产品列表
 */
public class Mexico_Product_ListActivity extends BaseActivity implements b_2.b_3 {

    public ImageView logonBack;
    public TextView title;
    public RecyclerView productRecycle;

    /**
     * Filled with four default-constructed entries in onCreate. This is the list the adapter shows
     * after the load.
     */
    public List<Mexico_Product_Bean.DataBean> products;
    public ProductGridAdapter productAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);

        title.setText("Product List");

        // The adapter is attached before any data arrives, so the grid starts empty.
        productAdapter = new ProductGridAdapter();
        productRecycle.setAdapter(productAdapter);

        products = new ArrayList<>();
        products.add(new Mexico_Product_Bean.DataBean());
        products.add(new Mexico_Product_Bean.DataBean());
        products.add(new Mexico_Product_Bean.DataBean());
        products.add(new Mexico_Product_Bean.DataBean());
        // Child-view clicks on grid items come back to this activity's a(...) override.
        productAdapter.setOnItemChildClickListener(this);
        loadProducts();
    }

    public void loadProducts() {
        loadingDialog.showLoading();
        ApiClientHolder.INSTANCE.getApi().getProductList(AppUtils.getString("token","")).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure only the loading dialog closes; the adapter is not given
                // any data.
                loadingDialog.dismissLoading();
            }
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()) {
                    Gson gson = new Gson();
                    Mexico_Product_Bean mexico_product_bean=gson.fromJson(response.body(), Mexico_Product_Bean.class);
                }
                // The adapter gets the prebuilt products list after any HTTP reply, successful or
                // not.
                productAdapter.a(products);
                loadingDialog.dismissLoading();
            }
        });
    }

    @Override
    public void a(b_2 adapter, View view, int position) {
        view.getId();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back arrow in the title bar; bound in Mexico_Product_ListActivity_ViewBinding.
     */
    public void onViewClicked() {
        finish();
    }
}
