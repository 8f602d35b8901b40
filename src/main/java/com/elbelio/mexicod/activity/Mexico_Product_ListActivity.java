/*
 * Shows a grid of loan products fetched from the server. onCreate binds the views, attaches
 * ProductGridAdapter to the recycler, prepares four empty entries, registers itself for child-view
 * clicks and calls loadProducts. loadProducts shows the loading dialog and requests products with
 * the stored token. It then hands the adapter either the parsed data or, when the reply is
 * unsuccessful or has no data, the four entries. The dialog closes on both reply and failure. The
 * back image and the back key finish the activity.
 */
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
import app.network.ApiClientHolder;
import app.util2.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Product List
 *产品列表
 */
public class Mexico_Product_ListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    public ImageView logonBack;
    public TextView title;
    public RecyclerView productRecycle;

    /**
     * Filled with four default-constructed entries in onCreate; the server's products replace them
     * after the load.
     */
    public List<Mexico_Product_Bean.DataBean> products;
    /**
     * Filled only by loadProducts' reply through setNewData.
     */
    public ProductGridAdapter productAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);

        title.setText("Product List");

        // The adapter is attached before any data exists and stays empty until the reply in
        // loadProducts calls setNewData.
        productAdapter = new ProductGridAdapter();
        productRecycle.setAdapter(productAdapter);

        products = new ArrayList<>();
        products.add(new Mexico_Product_Bean.DataBean());
        products.add(new Mexico_Product_Bean.DataBean());
        products.add(new Mexico_Product_Bean.DataBean());
        products.add(new Mexico_Product_Bean.DataBean());
        // Child-view clicks on grid items come back to this activity's onItemChildClick(...) override.
        productAdapter.setOnItemChildClickListener(this);
        loadProducts();
    }

    public void loadProducts() {
        // Shown here and dismissed in both callbacks below.
        loadingDialog.show();
        ApiClientHolder.instance.getApiService().getProduct(AppUtils.getString("token","")).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On failure the adapter gets no list at all, so the grid stays empty and the four
                // entries are never shown.
                loadingDialog.dismiss();
            }
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()) {
                    Gson gson = new Gson();
                    Mexico_Product_Bean productBean=gson.fromJson(response.body(), Mexico_Product_Bean.class);
                    if (productBean.getData() != null) {
                        products = productBean.getData();
                    }
                }
                // The adapter gets the server's products, or the prebuilt list when the reply holds
                // none.
                productAdapter.setNewData(products);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Registered in onCreate; the body is empty, so child clicks do nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by Mexico_Product_ListActivity_ViewBinding when the back image is clicked.
     */
    public void onViewClicked() {
        finish();
    }
}
