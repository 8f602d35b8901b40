/*
 * Retrofit callback for the product list. On code 200 the items are appended to the fragment's
 * productList and the adapter is given that list. A network failure, any other code or an
 * exception during parsing each show the same fixed failure toast.
 */
package app.home;

import com.google.gson.Gson;
import com.elbelio.mexicod.bean.ProductBean;
import com.elbelio.mexicod.fragment.FirstPageFragment;

import app.util2.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListCallback implements Callback<String> {

    public final FirstPageFragment fragment;

    public ProductListCallback(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Uses a fixed English string rather than a string resource, like the other two failure
        // toasts below.
        AppUtils.showToast(fragment.getContext(), "Data loading failed");
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            // A non-2xx response is dropped without a toast. A null bean from an empty body throws
            // here, and the catch prints it and shows the failure.
            if (response.isSuccessful()) {
                ProductBean bean = new Gson().fromJson(response.body(), ProductBean.class);
                if (bean.getCode() == 200) {
                    // Items are appended rather than replaced, so two successful loads without
                    // clearing productList show every item twice.
                    fragment.productList.addAll(bean.getData());
                    fragment.adapter.setNewData(fragment.productList);
                } else {
                    AppUtils.showToast(fragment.getContext(), "Data loading failed");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(fragment.getContext(), "Data loading failed");
        }
    }
}
