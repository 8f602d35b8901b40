/*
 * Drives the home screen. It checks the signed-in member's state, loads the current loan order,
 * product list, contact details and payment URL over Retrofit, and routes button taps to the
 * order, web, store and messaging screens. onCreateView binds the views, sets up pull-to-refresh
 * and requests the contact info and the product list. onResume then calls loadData, which sends
 * logged-out users to login and otherwise calls checkLoanStatus. When that reply is code 200 with
 * no data, status becomes 3 and loadLoanOrder passes the fragment to HomeDataCallback. The visible
 * flag and loadingDialog tie every callback to the view's lifetime, and later taps read status,
 * type, webUrl and the order strings written by callbacks.
 */
package com.elbelio.mexicod.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adjust.sdk.AdjustEvent;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.india.products.R;
import com.elbelio.mexicod.MyApplication;
import com.elbelio.mexicod.activity.LoginActivity;
import com.elbelio.mexicod.activity.MainActivity;
import com.elbelio.mexicod.activity.WebviewActivity;
import com.elbelio.mexicod.activity.Mexico_Order_LoanActivity;
import com.elbelio.mexicod.bean.CodeBean;
import com.elbelio.mexicod.bean.Mexico_Contact_Been;
import com.elbelio.mexicod.bean.Mexico_MessageInfo_Bean;
import com.elbelio.mexicod.bean.ProductBean;
import com.elbelio.mexicod.bean.UrlBeans;

import app.home.FirstPageRefreshListener;
import app.home.FirstPageStopRefresh;
import app.home.HomeDataCallback;
import app.home.LoadingFragment;
import app.home.ProductListCallback;
import app.mexico.adapter.ProductListAdapter;

import app.network.ApiClientHolder;
import app.network.ApiService;
import app.util2.AppUtils;
import app.util2.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirstPageFragment extends LoadingFragment implements Marker {
    /**
     * Filled by FirstPageFragment_ViewBinding when ButterKnife.bind runs in onCreateView and set
     * back to null by its unbind, so these view fields are usable only between those two points.
     */
    public TextView tv_order_title1;
    public TextView quota;
    public Button firstBottom;
    public Button shenhetongguoBottom;
    public LinearLayout fangkuanCard;
    public LinearLayout shenhezhongCard;
    public LinearLayout jujueggCard;
    public TextView fangkuanhouDate;
    public Button fangkuanhouBottmom;
    public TextView yuqitext;
    public TextView fangkuanhouQuota;
    public TextView shenghetongguoQuota;
    public TextView fankuanMoney;
    public TextView huankuanDate;
    public LinearLayout shenhetongguoCard;
    public LinearLayout firstJoinCard;
    public TextView phone;
    public TextView email;
    public SwipeRefreshLayout refresh;
    public RelativeLayout mRelativeLayoutNormalOrderStatus;
    public RecyclerView mRecyclerView;
    public TextView tv_huan_kuan_moeny;
    public TextView tv_shenhe_tongguo_money;
    public TextView tv_customer_phone;

    /**
     * Created in onCreateView with the hosting activity and set on mRecyclerView there.
     */
    public ProductListAdapter adapter;

    /**
     * Replaced with a new empty list on every onCreateView.
     */
    public List<ProductBean.DataBean> productList;


    /**
     * Order values kept as strings and passed on unchanged as extras to Mexico_Order_LoanActivity.
     * In this class they are written only through the static setters at the end.
     */
    public String lixi;
    public String zongshu;
    public String damount;
    public String payAmount;
    public String orderNo;
    public String day;
    public String daozhang;
    public String fuwu;
    public String allMount;

    public FirstPageFragment(MainActivity activity) {}

    // Android recreates the fragment through this one
    public FirstPageFragment() {}

    /**
     * Does nothing while the phone text is empty. loadContactInfo fills it from a code 200 reply.
     */
    public void clickPhone() {
        if (!TextUtils.isEmpty(phone.getText().toString()))
            openWhatsApp(getActivity(), phone.getText().toString());
    }

    /**
     * Builds a mailto: URI from whatever address is currently shown and hands it to ACTION_SENDTO.
     */
    public void clickEmail() {
        Context context = getContext();
        Uri uri = Uri.parse("mailto:" + email.getText().toString());
        context.startActivity(new Intent(Intent.ACTION_SENDTO, uri));
    }

    /**
     * Reloads when the fragment is shown again, without the loading dialog, but only once
     * checkLoanStatus has set status to 3.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && status == 3)
            loadData(false);
    }

    /**
     * Every resume reloads with the dialog shown, so returning from login, the order screen or the
     * web page refreshes the state.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData(true);
    }

    /**
     * status stays 0 until a member info reply is code 200 with null data, which sets it to 3, and
     * a null body sets it back to 0. onViewClicked and onHiddenChanged act only on 3.
     */
    public int status = 0;
    /**
     * orderStatus is -1 until setOrderStatus stores a value.
     */
    public int orderStatus = -1;

    //1: 产品 url，其他: h5 支付 url
    public int type;


    //加载好的url
    public String webUrl = "";


    /**
     * Shared by onResume and onHiddenChanged. showLoad only decides whether checkLoanStatus shows
     * loadingDialog before the request.
     */
    public void loadData(boolean showLoad) {
        if (AppUtils.isLoggedIn()) {
            checkLoanStatus(showLoad);
        } else {
            MyApplication.getInstance().toLogin(getContext());
        }
    }

    /**
     * Cleared once the view or the attachment goes away, so callbacks arriving later stop touching
     * the loading dialog through dismissLoading, and set again when the view is created.
     */
    public boolean visible = true;

    @Override
    public void onDetach() {
        super.onDetach();
        visible = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        visible = false;
    }

    /**
     * Static so network callbacks can pass the fragment in. It is a no-op after onDetach or
     * onDestroyView until the view is created again, or when no dialog exists.
     */
    public static void dismissLoading(FirstPageFragment fragment){
        if (fragment.visible && fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();

        }
    }

    /**
     * 跳转 waapp
     *
     * @param context
     * @param phoneNumber
     */
    public void openWhatsApp(Context context, String phoneNumber) {
        // The intent is pinned to the messaging app's package, so when that app is missing
        // startActivity throws and the catch opens its store page instead.
        try {
            String url = "https://api.whatsapp.com/send?phone="+phoneNumber;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.whatsapp");
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch(Exception e){
            // The fallback store intent is pinned to the store app's package.
            String packageName = "com.whatsapp";
            String storeName = "com.android.vending";
            openMarket(packageName, storeName);
            e.printStackTrace();
        }
    }

    /**
     * Returns silently on an empty package name. An empty storeName leaves the market: URI open to
     * any handler. Any exception, such as no app handling the URI, ends in the toast.
     */
    public void openMarket(String packageName, String storeName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(storeName)) {
                intent.setPackage(storeName);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Failed to jump", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The WebviewActivity intent is built up front from the current webUrl, type and orderNo, but
     * only the fangkuanhou_bottmom case starts it.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent(getContext(), WebviewActivity.class);
        intent.putExtra("web", webUrl);
        intent.putExtra("type", type);
        intent.putExtra("orderno", orderNo);
        switch (view.getId()) {
            case R.id.first_bottom:
                // Submitting needs status 3. Any other value only shows a toast.
                if (status == 3) {
                    commitLoan();
                } else {
                    AppUtils.showToast(getContext(), "not certified");
                }
                break;
            case R.id.shenhetongguo_bottom:
                // Passes all nine order strings, each still null if no setter has run. The order
                // number goes under the key order here but under orderno in the web intent.
                Intent orderIntent = new Intent(getContext(), Mexico_Order_LoanActivity.class);
                orderIntent.putExtra("order", orderNo);
                orderIntent.putExtra("day", day);
                orderIntent.putExtra("daozhang", daozhang);
                orderIntent.putExtra("fuwu", fuwu);
                orderIntent.putExtra("allMount", allMount);
                orderIntent.putExtra("lixi", lixi);
                orderIntent.putExtra("zongshu", zongshu);
                orderIntent.putExtra("payAmount", payAmount);
                orderIntent.putExtra("damount", damount);
                startActivity(orderIntent);
                break;
            case R.id.fangkuanhou_bottmom:
                Log.d("loan","还款 url:" + webUrl);
                startActivity(intent);
                AdjustEvent repayEvent = new AdjustEvent("srf13x");
                repayEvent.addCallbackParameter("member_token", AppUtils.getString("token",""));
                repayEvent.addCallbackParameter("gps_adid",AppUtils.getAdid());
                break;
            // Appends ?AppName=gg to webUrl and opens it in an external ACTION_VIEW handler. If
            // webUrl is empty nothing opens, and a missing handler is swallowed by the catch.
            case R.id.jujuegg_botton:
                AdjustEvent rejectedEvent = new AdjustEvent("joidsi");
                rejectedEvent.addCallbackParameter("member_token", AppUtils.getString("token",""));
                rejectedEvent.addCallbackParameter("gps_adid",AppUtils.getAdid());
                if (!TextUtils.isEmpty(webUrl)) {
                    String site = webUrl + "?AppName=gg";
                    try {
                        Uri uri = Uri.parse(site);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    /**
     * Clears the bound view fields through unbinder. It also drops loadingDialog, so later
     * dismissLoading calls see null and do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Reassigned on every onCreateView by ButterKnife.bind.
     */
    public Unbinder unbinder;
    public View rootView;

    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // visible is set back to true here because onDestroyView cleared it when a previous view
        // was torn down.
        rootView = inflater.inflate(R.layout.first_page_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        visible = true;
        productList = new ArrayList<>();
        makeStatusBarTransparent();

        refresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refresh.setColorSchemeResources(R.color.bbliue);
        refresh.setRefreshing(false);
        // The spinner's end offset is 24dp converted to pixels with the current density. For
        // example, at density 2.0 it is 48 px.
        refresh.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24, getResources().getDisplayMetrics()));
        // Pull gestures go to FirstPageRefreshListener. FirstPageStopRefresh is queued on the
        // view's message queue, so it runs after this method returns.
        refresh.setOnRefreshListener(new FirstPageRefreshListener(this));
        refresh.post(new FirstPageStopRefresh(this));

        loadContactInfo();


        // Shows the value stored under phone, with the literal passed as getString's default.
        tv_customer_phone.setText(AppUtils.getString("phone","TDA: 99.13%") +"");

        this.adapter = new ProductListAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);

        // The product list is requested once per view creation, not on resume. The reply goes to
        // ProductListCallback with this fragment.
        ApiClientHolder.instance.getApiService().getHomeProduct(AppUtils.getString("token", ""), MyApplication.channel).enqueue(new ProductListCallback(this));
        return rootView;

    }


    /**
     * Requests support contact details with the stored token. Code 200 fills phone and email, 400
     * shows the server message, 401 sends the user to login, and other codes change nothing. It is
     * called only from onCreateView.
     */
    public void loadContactInfo() {
        ApiClientHolder.instance.getApiService().getCustomerServiceWithToken(AppUtils.getString("token", "")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Dropped once the view is gone, its fields and dialog released
                if (!visible) return;
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    Mexico_Contact_Been bean = gson.fromJson(response.body(), Mexico_Contact_Been.class);
                    switch (bean.getCode()) {
                        case 200:
                            phone.setText(bean.getData().getTelephone());
                            email.setText(bean.getData().getE_mail());
                            break;
                        case 400:
                            AppUtils.showToast(getContext(), bean.getMsg());
                            break;
                        case 401:
                            MyApplication.getInstance().toLogin(getContext());
                            break;

                    }
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On failure the dialog closes only while visible is still set.
                dismissLoading(FirstPageFragment.this);
            }
        });
    }

    /**
     * Reached after member info yields status 3 and after a successful submission in commitLoan,
     * so both paths refresh the order through the same HomeDataCallback.
     */
    public void loadLoanOrder() {
        ApiClientHolder.instance.getApiService().getLoan(AppUtils.getString("token", ""),
                MyApplication.channel).enqueue(new HomeDataCallback(this));
    }


    /**
     * The URL is picked by type when the reply arrives, not when the request is sent. Type 1 keeps
     * product_url; any other value keeps h5pay_url and also stores it under payweb. Non-200
     * replies and failures leave webUrl unchanged.
     */
    public void loadPayUrl() {
        ApiClientHolder.instance.getApiService().getH5Url().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    UrlBeans urls = gson.fromJson(response.body(), UrlBeans.class);
                    if (urls.getCode() == 200) {
                        if (type == 1) {
                            webUrl = urls.getData().getProduct_url();
                        } else {
                            webUrl = urls.getData().getH5pay_url();
                            AppUtils.putString("payweb",urls.getData().getH5pay_url());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Shows loadingDialog, then submits the order. Code 200 records the conversion with the
     * analytics SDK and reloads the order. Code 401 clears the stored phone and token, marks the
     * user logged out and opens LoginActivity. Other codes toast the server message.
     */
    public void commitLoan() {
        loadingDialog.show();
        ApiClientHolder.instance.getApiService().submitPlaceOrder(AppUtils.getString("token", ""),
                MyApplication.channel).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        CodeBean codeBean = gson.fromJson(response.body(), CodeBean.class);
                        if (codeBean.getCode() == 200) {
                            Map<String, Object> eventValues = new HashMap<>();
                            eventValues.put("commitLoan", "commitLoan");
                            AppsFlyerLib.getInstance().trackEvent(getContext(), "commitLoan", eventValues);

                            AdjustEvent adjustEvent = new AdjustEvent("6bw3p0");
                            adjustEvent.addCallbackParameter("member_token", AppUtils.getString("token",""));
                            adjustEvent.addCallbackParameter("gps_adid",AppUtils.getAdid());

                            loadLoanOrder();
                        } else if (codeBean.getCode() == 401) {
                            AppUtils.putString("phone", "");
                            AppUtils.putString("token", "");
                            AppUtils.setLoggedIn(false);

                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivity(intent);
                        } else {
                            AppUtils.showToast(getContext(), codeBean.getMsg());
                        }
                    }
                    // The dialog is dismissed on every path, and the catch covers a malformed body
                    // too, so a parse exception does not leave it showing.
                    dismissLoading(FirstPageFragment.this);
                } catch (Exception ex) {
                    dismissLoading(FirstPageFragment.this);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissLoading(FirstPageFragment.this);
            }
        });
    }

    /**
     * The token is read once per call, so a token changed while the request is in flight does not
     * affect this reply.
     */
    public void checkLoanStatus(boolean showLoad) {
        if (showLoad)
            loadingDialog.show();
        ApiService service = ApiClientHolder.instance.getApiService();
        String token = AppUtils.getString("token", "");
        service.getMemberInfo(token, MyApplication.channel).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Replies that arrive after teardown are ignored, so refresh and the other bound
                // fields are not touched.
                if (!visible) return;
                refresh.setRefreshing(false);
                // Retrofit gives a null body for non-2xx replies. Such a reply resets status to 0,
                // which stops onHiddenChanged reloads and makes first_bottom refuse to submit.
                if (response.body() == null) {
                    dismissLoading(FirstPageFragment.this);
                    status = 0;
                    return;
                }
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    Mexico_MessageInfo_Bean data = gson.fromJson(response.body(), Mexico_MessageInfo_Bean.class);
                    switch (data.getCode()) {
                        case 200:
                            // Only code 200 with null data sets status 3 and continues to
                            // loadLoanOrder, leaving the dialog for that chain to close. Non-null
                            // data just closes the dialog and leaves status as it was.
                            if (data.getData() == null) {
                                status = 3;
                                loadLoanOrder();
                            } else {
                                dismissLoading(FirstPageFragment.this);
                            }
                            break;
                        case 401:
                            dismissLoading(FirstPageFragment.this);
                            MyApplication.getInstance().toLogin(getContext());
                            break;
                        default:
                            dismissLoading(FirstPageFragment.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissLoading(FirstPageFragment.this);
                // refresh is touched only while visible, because it may already be unbound.
                if (visible)
                    refresh.setRefreshing(false);

            }
        });
    }

    /**
     * These static setters and getters give outside callback classes read and write access to the
     * order fields. Each setter returns the value it stored.
     */
    public static String setLixi(FirstPageFragment fragment, String lixi) {
        fragment.lixi = lixi;
        return lixi;
    }

    public static String setZongshu(FirstPageFragment fragment, String zongshu) {
        fragment.zongshu = zongshu;
        return zongshu;
    }

    public static String setDamount(FirstPageFragment fragment, String damount) {
        fragment.damount = damount;
        return damount;
    }

    public static String setPayAmount(FirstPageFragment fragment, String payAmount) {
        fragment.payAmount = payAmount;
        return payAmount;
    }

    public static String setOrderNo(FirstPageFragment fragment, String orderNo) {
        fragment.orderNo = orderNo;
        return orderNo;
    }

    public static String setDay(FirstPageFragment fragment, String day) {
        fragment.day = day;
        return day;
    }

    public static String setDaozhang(FirstPageFragment fragment, String daozhang) {
        fragment.daozhang = daozhang;
        return daozhang;
    }

    public static String setFuwu(FirstPageFragment fragment, String fuwu) {
        fragment.fuwu = fuwu;
        return fuwu;
    }

    public static String setAllMount(FirstPageFragment fragment, String allMount) {
        fragment.allMount = allMount;
        return allMount;
    }

    public static int setType(FirstPageFragment fragment, int type) {
        fragment.type = type;
        return type;
    }

    public static int setOrderStatus(FirstPageFragment fragment, int orderStatus) {
        fragment.orderStatus = orderStatus;
        return orderStatus;
    }

    public static String getAllMount(FirstPageFragment fragment) {
        return fragment.allMount;
    }

    public static int getOrderStatus(FirstPageFragment fragment) {
        return fragment.orderStatus;
    }

}
