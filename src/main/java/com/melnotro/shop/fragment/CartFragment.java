/*
 * Shows the shopping cart in two tabs, self-operated delivery (platform_type "1") and supplier
 * delivery (platform_type "2"), with isSelf choosing which one initData requests. initData fetches
 * the cart and the task progress as two independent Retrofit calls, fills the adapters and sets
 * the bottom bar: total, discount and a checkout button that stays grey below payLimit. Each load
 * or quantity change through changeCart and refreshPrice ends in getActivityProductList, which
 * asks the server for gift tiers for the selected goods and hands them to calActivityMoney to
 * write the gift text. A pull-to-refresh, a "CartListBroadcast" broadcast, a tab click or the
 * fragment being shown again reloads the cart, and the "firstOpenCart" preference remembers the
 * chosen tab between visits.
 */
package com.melnotro.shop.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.CommitCartEntity;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.order.ConditionBean;
import com.fenbevan.entity.home.shop.ActivityListBean;
import com.fenbevan.entity.home.shop.ActivityListNewBean;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.CartListEntity;
import com.fenbevan.entity.home.shop.CartShopEntity;
import com.fenbevan.entity.home.shop.CartTaskEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.order.ConfirmOrderActivity;
import com.melnotro.shop.activity.topic.TaskTopicActivity;
import com.melnotro.shop.activity.user.MyCollectActivity;
import com.melnotro.shop.adapter.CartListAdapter;
import com.melnotro.shop.adapter.cart.CartListVendorAdapter;
import com.melnotro.shop.adapter.cart.CartRecycleViewAdapter;
import com.melnotro.shop.base.BaseFragment;
import com.melnotro.shop.dialog.DialogCommon;
import com.melnotro.shop.dialog.DialogZengpinActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.ui.SimpleRatingBar;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Views come from ButterKnife in onCreateView, which then runs setUpView once and registers the
 * reload receiver; setUpData reloads the data each time onHiddenChanged reports the fragment as
 * shown.
 */
public class CartFragment extends BaseFragment {

    //    全部选中
    @BindView(R.id.img_all_select)
    ImageView imgAllSelect;
    //    全部选中
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    //    编辑
    @BindView(R.id.tv_edit_finish)
    TextView tvEditFinish;

    //    购物车列表
    @BindView(R.id.recycler_cart)
    RecyclerView recyclerCart;
    /**
     * A pull gesture runs initData, and every initData callback stops the refresh and load-more
     * animations.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    //    没有商品时的界面
    @BindView(R.id.linear_empty_cart)
    LinearLayout linearEmptyCart;
    //    看看更多
    @BindView(R.id.tv_look)
    TextView tvLook;
    /**
     * Opens MyCollectActivity when tapped.
     */
    @BindView(R.id.tv_collect)
    TextView tvCollect;

    //    结算部分
    //  合计钱数
    @BindView(R.id.tv_select_all_money)
    TextView tvSelectAllMoney;
    //  跳转结算
    @BindView(R.id.tv_jiesuan)
    TextView tvJiesuan;
    //    优惠
    @BindView(R.id.tv_preferent)
    TextView tvPreferent;

    //删除选中商品
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    //购物车讯息布局
    @BindView(R.id.linear_cart_message)
    LinearLayout linearCartMessage;
    /**
     * Shown only in edit mode; byIsEdit swaps it with linearCartMessage and tvJiesuan.
     */
    @BindView(R.id.linear_delete)
    LinearLayout linearDelete;

    //    titleTv
    @BindView(R.id.tv_title_activity)
    TextView tvTitleActivity;
    /**
     * Holds gift names, one per line, as calActivityMoney writes them.
     */
    @BindView(R.id.tv_zengpinlist)
    TextView tvZengpinlist;

    //赠品布局
    @BindView(R.id.linear_zengpin)
    LinearLayout linearZengpin;

    //    任务tv
    @BindView(R.id.taskLl)
    LinearLayout taskLl;
    /**
     * Used for count-type tasks (type 1): grade count is the target order number and grade is the
     * orders already bought.
     */
    @BindView(R.id.ratingBar)
    SimpleRatingBar ratingBar;
    /**
     * Used for amount-type tasks (type 2), with both amounts scaled by 100 to fit the int range of
     * the bar.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Shows the done part of the task progress, next to bigTv.
     */
    @BindView(R.id.smallTv)
    TextView smallTv;
    /**
     * Shows "/" plus the task target.
     */
    @BindView(R.id.bigTv)
    TextView bigTv;

    /**
     * Hidden by setTipText whenever the server sends a non-empty rate text.
     */
    @BindView(R.id.fullGiftLinearLayout)
    LinearLayout fullGiftLinearLayout;
    /**
     * Shows the rate text in place of the gift tier row.
     */
    @BindView(R.id.fullGiftTextView)
    TextView fullGiftTextView;
    /**
     * Lists supplier groups; visible only on the supplier tab.
     */
    @BindView(R.id.vendorRv)
    RecyclerView vendorRv;
    /**
     * Bottom bar content for the self tab; hidden on the supplier tab.
     */
    @BindView(R.id.selfLl)
    LinearLayout selfLl;
    /**
     * Supplier-tab bottom area; tapping it only shows a toast that supplier goods are settled one
     * supplier at a time.
     */
    @BindView(R.id.vendorLl)
    LinearLayout vendorLl;
    /**
     * Tab label, rewritten on each load with the self-delivery item count.
     */
    @BindView(R.id.selfTv)
    TextView selfTv;
    /**
     * Tab label, rewritten on each load with the supplier item count.
     */
    @BindView(R.id.vendorTv)
    TextView vendorTv;
    /**
     * Gets a top margin equal to the status bar height in setUpView so the header clears the bar.
     */
    @BindView(R.id.tv_top_first)
    RelativeLayout tvTopFirst;
    //    起送金额
    private double payLimit = 499.00;
    /**
     * Toggled by the all-select controls, and recomputed from the row flags in refreshPrice and
     * set true in initData when every row is selected.
     */
    private boolean isAllSelect = false;
    /**
     * Instance kept by newInstance and cleared in onDestroy.
     */
    private static CartFragment mFragment;
    /**
     * On the self tab holds the normal list followed by the Z list; checkout, bulk delete,
     * isSelectedAll and refreshPrice read it, and on the supplier tab initData leaves it empty.
     */
    private List<CartShopEntity> cartShopList = new ArrayList<>();
    /**
     * Replaced by the server's nm_list on each self load and handed to the adapter through
     * setData.
     */
    private List<CartShopEntity> cartShopNormalList = new ArrayList<>();
    /**
     * Replaced by the server's z_list on each self load and handed to the adapter together with
     * the normal list.
     */
    private List<CartShopEntity> cartShopZList = new ArrayList<>();
    private List<CartShopEntity> cartShopSelfList = new ArrayList<>();
    /**
     * Supplier groups, each with its own goods_list; replaced by list_ruzhu on each supplier load.
     */
    private List<CartListEntity.DataBean.shop_info> cartShopVendorList = new ArrayList<>();

    /**
     * Amount of the selected goods: taken from the server's goods_amount on the self tab, summed
     * locally on the supplier tab, sent as "money" for the gift query and checked against payLimit
     * at checkout.
     */
    private float calSelectMoney;
    private CartListAdapter cartListAdapter;
    private CartListVendorAdapter cartListVendorAdapter;

    /**
     * Registered on the host activity in initBroadcast so outside code can trigger a reload.
     */
    private CartListReceive cartListReceive = new CartListReceive();
    /**
     * True while the bottom bar shows the delete button instead of checkout.
     */
    private boolean isEdit = false;
    /**
     * Gift tiers rebuilt from every successful gift response; calActivityMoney sets each one's get
     * flag.
     */
    private List<ActivityListBean.ActivityDataBean.ActivityProduct> activityList = new ArrayList<>();
    /**
     * Index in activityList of the tier shown as reached, or -1 when none is.
     */
    private int currentManzuIndex = -1;
    private DialogZengpinActivity dialogZengpinActivity;
    /**
     * Last gift activity returned by the server; the gift dialog shows it and initData uses it to
     * decide whether the gift bar is visible.
     */
    private ActivityListNewBean.ActivityDataBean.ActivityDataBeanList activityDataBeanList;
    /**
     * Tip text from the cart response; when non-empty setTipText shows it instead of the tier
     * text.
     */
    private String rate;
    /**
     * Id of the tier the server marked as checked; passed to ConfirmOrderActivity, null when there
     * is none.
     */
    private String activity_id;
    /**
     * Step of the checked tier, passed to checkout together with activity_id.
     */
    private String step;
    /**
     * Z-list amount from the latest cart or quantity response, passed unchanged to checkout.
     */
    private String z_goods_amount;
    /**
     * Amount of selected goods that carry an activity label, compared with each tier's
     * money_limit.
     */
    private float fullGiftCartMoney;
    private CartRecycleViewAdapter cartRecycleViewAdapter;
    /**
     * Copy of the "firstOpenCart" preference read in setUpData; true, also the default, means the
     * self tab.
     */
    private boolean firstOpen = true;
    /**
     * Analytics parameters holding the user id read once at creation; the tab clicks build their
     * own maps instead.
     */
    private Map<String, String> hashMapMob;
    /**
     * Current tab; true requests platform_type "1", false requests "2".
     */
    private boolean isSelf = true;

    /**
     * Binds the views before setUpView and initBroadcast, because both use the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, null);
        ButterKnife.bind(this, view);
        hashMapMob = new HashMap<>();
        hashMapMob.put("uid", SPUtils.getInstance().getString("userid"));
        setUpView();
        initBroadcast();
        return view;
    }

    /**
     * The receiver is registered on the activity, so onDestroy has to unregister it on the same
     * activity.
     */
    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("CartListBroadcast");
        getActivity().registerReceiver(cartListReceive, filter);
    }

    /**
     * Single ButterKnife click handler; view.getId() selects the action.
     */
    @OnClick({R.id.img_all_select, R.id.tv_all_select, R.id.linear_zengpin, R.id.tv_collect, R.id.tv_look,
            R.id.tv_edit_finish, R.id.tv_delete, R.id.tv_jiesuan, R.id.taskLl, R.id.selfTv, R.id.vendorTv, R.id.vendorLl})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.vendorLl:
                ToastUtils.showShort("购物车多家供应商送货商品只能单独结算，请先完成当前任意一个供应商结算。");
                break;
            // Saves the self tab as the one to open next time, logs the event, switches the views
            // only if the tab changes, and reloads in every case.
            case R.id.selfTv:
                SPUtils.getInstance().put("firstOpenCart", true);
                Map<String, String> hashMapMobSelf = new HashMap<>();
                hashMapMobSelf.put("uid", SPUtils.getInstance().getString("userid"));
                hashMapMobSelf.put("event", "self");
                MobclickAgent.onEvent(getActivity(), "ShopCartTopSelectClicked", hashMapMobSelf);
                // The loading indicator appears only on a real switch; the initData callbacks hide
                // it.
                if (!isSelf) {
                    showLoadingSmallToast();
                    isSelf = true;
                    selfTv.setTextColor(getResources().getColor(R.color.color_FF172A));
                    vendorTv.setTextColor(getResources().getColor(R.color.common_text_color));
                    selfLl.setVisibility(View.VISIBLE);
                    vendorLl.setVisibility(View.GONE);
                    tvEditFinish.setVisibility(View.VISIBLE);
                }
                initData();
                break;
            // Mirror of the self tab. It also hides the edit button and leaves edit mode, because
            // the supplier tab cannot delete.
            case R.id.vendorTv:
                SPUtils.getInstance().put("firstOpenCart", false);
                Map<String, String> hashMapMobVendor = new HashMap<>();
                hashMapMobVendor.put("uid", SPUtils.getInstance().getString("userid"));
                hashMapMobVendor.put("event", "vendor");
                MobclickAgent.onEvent(getActivity(), "ShopCartTopSelectClicked", hashMapMobVendor);
                if (isSelf) {
                    showLoadingSmallToast();
                    isSelf = false;
                    selfTv.setTextColor(getResources().getColor(R.color.common_text_color));
                    vendorTv.setTextColor(getResources().getColor(R.color.color_FF172A));
                    selfLl.setVisibility(View.GONE);
                    vendorLl.setVisibility(View.VISIBLE);
                    tvEditFinish.setVisibility(View.GONE);
                    // The label reads "完成" only while isEdit is true, so flipping isEdit here
                    // always returns to the normal bottom bar.
                    if (tvEditFinish.getText().equals("完成")) {
                        isEdit = !isEdit;
                        byIsEdit();
                    }
                }
                initData();
                break;
            case R.id.taskLl:
                //任务按钮
                if (!AllUtils.isClickAllowed()) {
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "shopcart_task", hashMapMob);
                startActivity(new Intent(getActivity(), TaskTopicActivity.class));
                break;
            case R.id.linear_zengpin:
                //赠品按钮
                if (dialogZengpinActivity != null) {
                    dialogZengpinActivity.dismiss();
                    dialogZengpinActivity = null;
                }
                // Any open dialog is closed first so only one is on screen; it shows the latest
                // activityDataBeanList, which stays null until a gift response with data arrives.
                dialogZengpinActivity = new DialogZengpinActivity(getActivity(), activityDataBeanList);
                dialogZengpinActivity.show();
                break;
            case R.id.tv_look:
                ((MainActivity) getActivity()).setSelectIndex(0);
                break;
            case R.id.img_all_select:
            case R.id.tv_all_select:

                // The flag flips before the request so refreshViewByAllselect sends the new state
                // to the server.
                isAllSelect = !isAllSelect;
                refreshViewByAllselect();
                break;
            case R.id.tv_edit_finish:
                isEdit = !isEdit;
                byIsEdit();
                break;
            case R.id.tv_jiesuan:
                if (!AllUtils.isClickAllowed()) {
                    return;
                }
                // Example: payLimit 499.0 and calSelectMoney 450.5 give the toast
                // "未满499.0元无法配送，请勾选商品" and no order screen.
                if (calSelectMoney < payLimit) {
                    ToastUtils.showShort("未满" + payLimit + "元无法配送，请勾选商品");
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "CartConfirmOrderClicked", hashMapMob);
                List<CommitCartEntity> commitCartEntities = new ArrayList<>();
                List<CartShopEntity> select = new ArrayList<>();
                // On the self tab the whole combined cart is scanned, and the loop below keeps
                // only the selected rows.
                if (isSelf) {
                    select = cartShopList;
                } else {
                    // The break leaves only the inner loop, so when several supplier groups have a
                    // selected row the last of them is the one sent to checkout.
                    for (int y = 0; y < cartListVendorAdapter.getData().size(); y++) {
                        List<CartShopEntity> goods_list = cartListVendorAdapter.getData().get(y).getGoods_list();
                        // The loop variable hides the field cartShopList inside this loop.
                        for (CartShopEntity cartShopList : goods_list) {
                            if (cartShopList.getSelected().equals("1")) {
                                select = goods_list;
                                break;
                            }
                        }
                    }
                }
                // Each selected row becomes one CommitCartEntity of sku id and quantity.
                for (int x = 0; x < select.size(); x++) {
                    if ("1".equals(select.get(x).getSelected())) {
                        commitCartEntities.add(new CommitCartEntity(select.get(x).getGoods_sku_id(),
                                select.get(x).getTotal()));
                    }
                }
                // Reached when the amount passes payLimit but no row in the chosen list is
                // selected.
                if (commitCartEntities.size() <= 0) {
                    ToastUtils.showShort("抱歉,没有选中的商品!");
                    return;
                }
                Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                // The list is an ArrayList, which is Serializable; activity_id and step may be
                // null when no tier is checked.
                intent.putExtra("cartList", (Serializable) commitCartEntities);
                intent.putExtra("activity_id", activity_id);
                intent.putExtra("step", step);
                intent.putExtra("z_goods_amount", z_goods_amount);
                startActivity(intent);
                commitCartEntities.clear();
                break;
            // Asks for confirmation, then deletes every selected row of the self cart in one
            // request.
            case R.id.tv_delete:
                if (dialogCommon != null) {
                    dialogCommon.dismiss();
                    dialogCommon = null;
                }
                dialogCommon = new DialogCommon(getActivity());
                dialogCommon.setTitle("确定删除所有选中商品？").toExit("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).toContinue("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> skuMap = new HashMap<>();
                        String skuIds = "";
                        for (int i = 0; i < cartShopList.size(); i++) {
                            if ("1".equals(cartShopList.get(i).getSelected())) {
                                // Each id is put in front followed by a comma; selected ids 11
                                // then 12 give "11," and then "12,11,".
                                skuIds = cartShopList.get(i).getGoods_sku_id() + "," + skuIds;
                            }
                        }
                        skuMap.put("sku_list", skuIds);
                        // The one-argument overload does not edit the adapter locally; it reloads
                        // the whole cart after success.
                        deleteCart(skuMap);
                    }
                }).show();
                break;
            case R.id.tv_collect:
                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Clears the last chosen tier, posts the selected amount and the quantity of every selected
     * row in both adapter lists, and on success rebuilds activityList and reruns calActivityMoney.
     */
    private void getActivityProductList() {
        // Cleared first so that an empty or failed response leaves no tier to pass to checkout.
        activity_id = null;
        step = null;

        Map<String, String> hashMap = new HashMap<>();
        // The float is appended as text, e.g. 520.5f becomes "520.5".
        hashMap.put("money", calSelectMoney + "");
        List<CartShopEntity> allData = new ArrayList<>();
        allData.addAll(cartRecycleViewAdapter.data);
        allData.addAll(cartRecycleViewAdapter.dataZ);
        for (int y = 0; y < allData.size(); y++) {
            if ("1".equals(allData.get(y).getSelected())) {
                String s = allData.get(y).getGoods_sku_id();
                // The quantity is parsed to int and sent per sku, e.g. sku 1001 with total "3"
                // gives the key "goods_sku_id[1001]" with value "3".
                int aInt = Integer.parseInt(allData.get(y).getTotal());
                hashMap.put("goods_sku_id[" + s + "]", aInt + "");
            }
        }
        ApiFactory.getCartApi().getActivityGoodsNew(hashMap).enqueue(new BaseMyCallBack<ActivityListNewBean>() {
            @Override
            public void onSuccess(Response<ActivityListNewBean> response) {
                // With no body the gift bar and the old tiers stay as they were.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getData() == null) {
                    linearZengpin.setVisibility(View.GONE);
                    return;
                }
                // activity_id and step were already cleared at the start of the request, so this
                // early return passes no tier.
                activityDataBeanList = response.body().getData().getList();
                if (activityDataBeanList == null || activityDataBeanList.getGoodsList() == null || activityDataBeanList.getGoodsList().size() <= 0) {
                    linearZengpin.setVisibility(View.GONE);
                    activity_id = null;
                    step = null;
                    return;
                }
                // The gift bar is shown only while the self cart has rows; otherwise it keeps its
                // current visibility.
                if (cartShopList.size() > 0) {
                    linearZengpin.setVisibility(View.VISIBLE);
                }
                List<ActivityListNewBean.ActivityDataBean.ActivityDataBeanList.CartShopEntityList> goodsList = activityDataBeanList.getGoodsList();
                // Rebuilt from scratch so tiers from an earlier amount do not linger.
                activityList.clear();

                for (ActivityListNewBean.ActivityDataBean.ActivityDataBeanList.CartShopEntityList entry : goodsList) {
                    // The entry the server marks with check 1 supplies the id and step for
                    // checkout; when several are marked, the last one wins.
                    if (entry.getCheck() == 1) {
                        activity_id = entry.getActivity_id();
                        step = entry.getStep();
                    }

                    ActivityListBean.ActivityDataBean.ActivityProduct activityProduct = new ActivityListBean.ActivityDataBean.ActivityProduct();
                    // Id, name, times and remark come from the activity level, so all entries
                    // share them; only the check flag, condition and gift list differ.
                    activityProduct.setActivity_id(activityDataBeanList.getActivity_id());
                    activityProduct.setGet(entry.getCheck() == 1);
                    activityProduct.setActivity_name(activityDataBeanList.getActivity_name());
                    activityProduct.setStart_time(activityDataBeanList.getStart_time());
                    activityProduct.setEnd_time(activityDataBeanList.getEnd_time());
                    activityProduct.setRemark(activityDataBeanList.getRemark());
                    activityProduct.setCondition(entry.getCondition());
                    activityProduct.setGoodslist(entry.getList());
                    // Every tier gets sort_order "2", so no tier outranks another in
                    // calActivityMoney and the first reached non-repeat tier stays current.
                    activityProduct.setSort_order(2 + "");
                    activityList.add(activityProduct);
                }
                calActivityMoney();
            }

            @Override
            public void onFail(String msg) {
                // A failed request hides the gift bar and clears the tier passed to checkout.
                linearZengpin.setVisibility(View.GONE);
                activity_id = null;
                step = null;
            }

            @Override
            public void toLogin(String msg) {

            }
        });
    }


    /**
     * Blanks the gift text and get flags, marks the tiers reached by fullGiftCartMoney, writes
     * "reached" or "missing" text, then adds repeat-tier gifts. The ConditionBean JSON of a tier
     * gives money_limit and repeat, and any exception in this work is shown as a toast.
     */
    private void calActivityMoney() {
        tvTitleActivity.setText("");
        tvZengpinlist.setText("");
        currentManzuIndex = -1;

        for (int x = 0; x < activityList.size(); x++) {
            activityList.get(x).setGet(false);
        }
        // With no tiers the gift title and list stay blank.
        if (activityList.size() <= 0) {
            return;
        }

        try {
            for (int i = 0; i < activityList.size(); i++) {
                // A single tier without money_limit stops the whole pass, leaving the text blank
                // and every flag cleared.
                if (GsonUtil.stringToBean(activityList.get(i).getCondition(), ConditionBean.class) == null || GsonUtil.stringToBean(activityList.get(i).getCondition(), ConditionBean.class).getMoney_limit() == null || GsonUtil.stringToBean(activityList.get(i).getCondition(), ConditionBean.class).getMoney_limit().equals("")) {
                    return;
                }
                // Example: fullGiftCartMoney 300 and money_limit "200" reach the tier; with 150 it
                // stays unreached.
                if (fullGiftCartMoney >= Float.parseFloat(GsonUtil.stringToBean(activityList.get(i).getCondition(), ConditionBean.class).getMoney_limit())) {
                    // Repeat tiers are marked reached but never become currentManzuIndex.
                    if (GsonUtil.stringToBean(activityList.get(i).getCondition(), ConditionBean.class).getRepeat() == 1) {
                        activityList.get(i).setGet(true);
                        continue;
                    }
                    // A later reached tier replaces the current one only with a larger sort_order;
                    // otherwise it is marked not reached.
                    if (currentManzuIndex != -1) {
                        if (Integer.parseInt(activityList.get(i).getSort_order()) > Integer.parseInt(activityList.get(currentManzuIndex).getSort_order())) {
                            currentManzuIndex = i;
                            activityList.get(i).setGet(true);
                        } else {
                            activityList.get(i).setGet(false);
                        }
                    } else {
                        currentManzuIndex = i;
                        activityList.get(i).setGet(true);
                    }
                } else {
                    activityList.get(i).setGet(false);
                }
            }

            // Ends as the index of the last repeat tier, or -1 when there is none.
            int repeatIndex = -1;
            for (int j = 0; j < activityList.size(); j++) {
                // Repeat tiers are skipped here, so they never produce the "missing amount" text.
                if (GsonUtil.stringToBean(activityList.get(j).getCondition(), ConditionBean.class).getRepeat() == 1) {
                    repeatIndex = j;
                    continue;
                }

                if (!activityList.get(j).isGet()) {
                    if (currentManzuIndex != -1) {
                        // An unreached tier that outranks the current one shows how much is
                        // missing, e.g. limit 500 and 320.5 in the cart give "还差179.50元可获得以下赠品".
                        if (Integer.parseInt(activityList.get(j).getSort_order()) > Integer.parseInt(activityList.get(currentManzuIndex).getSort_order())) {
                            tvTitleActivity.setText("还差" + floatToString(Float.parseFloat(GsonUtil.stringToBean(activityList.get(j).getCondition(), ConditionBean.class).getMoney_limit()) - fullGiftCartMoney) + "元可获得以下赠品");
                            StringBuilder stringBuffer = new StringBuilder();
                            for (int k = 0; k < activityList.get(j).getGoodslist().size(); k++) {
                                if (k == activityList.get(j).getGoodslist().size() - 1) {
                                    stringBuffer.append(activityList.get(j).getGoodslist().get(k).getSku_name());
                                } else {
                                    stringBuffer.append(activityList.get(j).getGoodslist().get(k).getSku_name());
                                    stringBuffer.append("\n");
                                }
                            }
                            tvZengpinlist.setText(stringBuffer.toString());
                        } else {
                            // Otherwise the current tier's gifts are listed as obtained, unless an
                            // earlier tier already wrote the "还差" text.
                            if (!tvTitleActivity.getText().toString().contains("还差")) {
                                tvTitleActivity.setText("已获得以下赠品");
                                StringBuilder stringBuffer = new StringBuilder();
                                for (int k = 0; k < activityList.get(currentManzuIndex).getGoodslist().size(); k++) {
                                    if (k == activityList.get(currentManzuIndex).getGoodslist().size() - 1) {
                                        stringBuffer.append(activityList.get(currentManzuIndex).getGoodslist().get(k).getSku_name());
                                    } else {
                                        stringBuffer.append(activityList.get(currentManzuIndex).getGoodslist().get(k).getSku_name());
                                        stringBuffer.append("\n");
                                    }
                                }
                                tvZengpinlist.setText(stringBuffer.toString());
                            }
                        }
                    } else {
                        // With no reached tier, each unreached tier overwrites the text, so the
                        // last unreached tier in the list is the one shown.
                        tvTitleActivity.setText("还差" + floatToString(Float.parseFloat(GsonUtil.stringToBean(activityList.get(j).getCondition(), ConditionBean.class).getMoney_limit()) - fullGiftCartMoney) + "元可获得以下赠品");
                        StringBuilder stringBuffer = new StringBuilder();
                        for (int k = 0; k < activityList.get(j).getGoodslist().size(); k++) {
                            if (k == activityList.get(j).getGoodslist().size() - 1) {
                                stringBuffer.append(activityList.get(j).getGoodslist().get(k).getSku_name());
                            } else {
                                stringBuffer.append(activityList.get(j).getGoodslist().get(k).getSku_name());
                                stringBuffer.append("\n");
                            }
                        }
                        tvZengpinlist.setText(stringBuffer.toString());
                    }
                }
            }
            // With nothing counted toward gifts and a repeat tier present, the title asks for an
            // order and every flag is cleared.
            if (fullGiftCartMoney <= 0 && repeatIndex != -1) {
                tvTitleActivity.setText("下单即可获得以下赠品");
                tvZengpinlist.setText("");
                for (int x = 0; x < activityList.size(); x++) {
                    activityList.get(x).setGet(false);
                }
            }

            // Each repeat gift is put in front of the text, so gifts A then B become "B\nA\n"
            // followed by any earlier text.
            if (repeatIndex != -1) {
                for (int z = 0; z < activityList.get(repeatIndex).getGoodslist().size(); z++) {
                    String text = tvZengpinlist.getText().toString();
                    tvZengpinlist.setText(activityList.get(repeatIndex).getGoodslist().get(z).getSku_name() + "\n" + text);
                }
            }
            // With a single activity the gift names are listed one per line.
            if (currentManzuIndex != -1 && activityList.size() == 1) {
                // Runs last, so it replaces any text set above, including the repeat gifts put in
                // front.
                tvTitleActivity.setText("已获得以下赠品");
                StringBuilder giftNames = new StringBuilder();
                for (int z = 0; z < activityList.get(currentManzuIndex).getGoodslist().size(); z++) {
                    if (z > 0) {
                        giftNames.append("\n");
                    }
                    giftNames.append(activityList.get(currentManzuIndex).getGoodslist().get(z).getSku_name());
                }
                tvZengpinlist.setText(giftNames.toString());
            }
        } catch (Exception e) {
            // For example, a non-numeric money_limit gives a NumberFormatException whose message
            // is shown.
            ToastUtils.showShort(e.getMessage());
        }
    }


    /**
     * Widens the float through NumberUtils and always prints two decimals with a leading digit:
     * 179.5f gives "179.50" and 0.5f gives "0.50".
     */
    private String floatToString(float f) {
        double value = NumberUtils.float2Double(f);
        return new DecimalFormat("#0.00").format(value);
    }

    /**
     * The label set here is read back by the tab code to detect edit mode, so it has to match "完成"
     * exactly.
     */
    private void byIsEdit() {
        if (isEdit) {
            linearCartMessage.setVisibility(View.GONE);
            tvJiesuan.setVisibility(View.GONE);
            linearDelete.setVisibility(View.VISIBLE);
            tvEditFinish.setText("完成");
        } else {
            linearCartMessage.setVisibility(View.VISIBLE);
            tvJiesuan.setVisibility(View.VISIBLE);
            linearDelete.setVisibility(View.GONE);
            tvEditFinish.setText("编辑");
        }
    }

    /**
     * Sends status "1" to select or "2" to clear every row; with an empty self cart it sends "2"
     * even when isAllSelect is true. The icon changes before the reply, and a success reloads the
     * cart to get the real state.
     */
    private void refreshViewByAllselect() {
        Map<String, String> map = new HashMap<>();
        map.put("cart_list", "all");
        if (isAllSelect && cartShopList.size() > 0) {
            map.put("status", "1");
            imgAllSelect.setBackgroundResource(R.mipmap.icon_cart_product_selected);
        } else {
            map.put("status", "2");
            imgAllSelect.setBackgroundResource(R.mipmap.icon_cart_notselect);
            ////跳转按钮
            tvJiesuan.setText("满¥" + payLimit + "起送");
        }
        // The indicator stays up until the initData callback that follows a success; failure and
        // login paths hide it here.
        showLoadingSmallToast();
        ApiFactory.getCartApi().selectAllGoods(map).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                // No hide here; the reload's own callback hides the indicator.
                initData();
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
            }
        });
    }

    private boolean hidden;

    /**
     * Hiding leaves edit mode; showing reloads via setUpData, because the cart may have changed on
     * other screens.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && isEdit) {
            isEdit = false;
            byIsEdit();
        }
        if (hidden) {
            return;
        }
        // The loading indicator appears only when no self rows are held; otherwise the old list
        // stays visible while the reload runs.
        if ((cartShopList == null || cartShopList.size() <= 0) && cartShopSelfList.size() <= 0) {
            showLoadingSmallToast();
        }
        setUpData();
    }

    /**
     * Sets up views once: status bar margin, refresh listener, layout managers, and adapters built
     * on the current field lists; later loads give them new lists through setData and
     * setNewInstance.
     */
    @Override
    protected void setUpView() {
        BarUtils.addMarginTopEqualStatusBarHeight(tvTopFirst);
        //全选
        imgAllSelect.setBackgroundResource(R.mipmap.icon_cart_notselect);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        //加载
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerCart.setLayoutManager(mLinearLayoutManager);
        // A grid with one column lays the supplier groups out as a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        vendorRv.setLayoutManager(gridLayoutManager);
        cartListVendorAdapter = new CartListVendorAdapter(R.layout.item_cart_list_vendor, cartShopVendorList);
        vendorRv.setAdapter(cartListVendorAdapter);
        cartRecycleViewAdapter = new CartRecycleViewAdapter(getContext(), cartShopNormalList, cartShopZList);
        recyclerCart.setAdapter(cartRecycleViewAdapter);
    }

    /**
     * Sends a row's spu, sku, quantity and selected flag to the server. The position of the row in
     * the normal or Z list is found before the request so the callback can attach the returned
     * gift info to that row. The totals are then refreshed through refreshPrice.
     */
    public void changeCart(CartShopEntity cartShopList, String isSelect) {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("goods_spu_id", cartShopList.getGoods_spu_id());
        paraMap.put("goods_sku_id", cartShopList.getGoods_sku_id());
        paraMap.put("total", cartShopList.getTotal());
        paraMap.put("selected", isSelect);
        boolean flagZ;
        int index;
        // Position is -1 when the row is in neither adapter list; then no gift info is attached.
        if (cartRecycleViewAdapter.data.contains(cartShopList)) {
            index = cartRecycleViewAdapter.data.indexOf(cartShopList);
            flagZ = false;
        } else if (cartRecycleViewAdapter.dataZ.contains(cartShopList)) {
            index = cartRecycleViewAdapter.dataZ.indexOf(cartShopList);
            flagZ = true;
        } else {
            index = -1;
            flagZ = false;
        }
        // The anonymous callback reads these final copies.
        boolean finalFlagZ = flagZ;
        int finalIndex = index;
        ApiFactory.getCartApi().addCartNum(paraMap).enqueue(new BaseMyCallBack<AddGoodsEntity>() {
            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                if (response.body().getData() == null) return;
                // The Z-list tip is updated only when the returned goods has platform_type "1".
                if (response.body().getData().getGoods_info().getPlatform_type().equals("1")) {
                    cartRecycleViewAdapter.zListTip = response.body().getData().getZ_list_tip();
                }
                // flagZ is true only when the row was found in dataZ, so finalIndex is a real
                // position there.
                if (finalFlagZ) {
                    cartRecycleViewAdapter.dataZ.get(finalIndex).setGift_info(response.body().getData().getGift_info());
                } else {
                    if (finalIndex >= 0) {
                        cartRecycleViewAdapter.data.get(finalIndex).setGift_info(response.body().getData().getGift_info());
                    }
                }
                cartRecycleViewAdapter.notifyDataSetChanged();
                // Recomputes the totals from the response, then asks for gift tiers again.
                refreshPrice(response.body().getData());
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
                // Redraws the rows from the kept lists so the screen matches the data after a
                // rejected change.
                cartRecycleViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(getActivity(), msg);
            }
        });
    }

    /**
     * Computes fullGiftCartMoney locally from the selected self rows that carry an activity label;
     * the payable total, discount and pay limit come from the server response. Then it updates the
     * all-select state, the checkout button and the totals, and ends with a gift query.
     */
    private void refreshPrice(AddGoodsEntity.DataBean data) {
        float gift = 0;
        List<CartShopEntity> list = cartShopList;
        for (int i = 0; i < list.size(); i++) {
            if ("1".equals(list.get(i).getSelected())) {
                float currentPrice = Float.parseFloat(list.get(i).getPrice());
                int number = Integer.parseInt(list.get(i).getTotal());
                if (list.get(i).getActivity_label() != null) {
                    // Type 1 uses seckill_price and type 3 uses ta_price for up to limit_num
                    // units, with the rest at full price; e.g. price 10, seckill 6, limit 2,
                    // quantity 5 give 6*2 + 10*3 = 42. An empty discount price counts as 0, and an
                    // unparsable limit counts as 0, so every unit is then at full price.
                    if (list.get(i).getDiscount_type() == 1) {
                        float discountPrice1;
                        if (TextUtils.isEmpty(list.get(i).getSeckill_price())) {
                            discountPrice1 = 0;
                        } else {
                            discountPrice1 = Float.parseFloat(list.get(i).getSeckill_price());
                        }
                        int limitNum2;
                        try {
                            limitNum2 = Integer.parseInt(list.get(i).getLimit_num());
                        } catch (Exception e) {
                            e.printStackTrace();
                            limitNum2 = 0;
                        }
                        if (number > limitNum2) {
                            gift += discountPrice1 * limitNum2;
                            number -= limitNum2;
                            gift += currentPrice * number;
                        } else {
                            gift += discountPrice1 * number;
                        }
                    } else if (list.get(i).getDiscount_type() == 3) {
                        float discountPrice3;
                        if (TextUtils.isEmpty(list.get(i).getTa_price())) {
                            discountPrice3 = 0;
                        } else {
                            discountPrice3 = Float.parseFloat(list.get(i).getTa_price());
                        }
                        int limitNum4;
                        try {
                            limitNum4 = Integer.parseInt(list.get(i).getLimit_num());
                        } catch (Exception e) {
                            e.printStackTrace();
                            limitNum4 = 0;
                        }
                        if (number > limitNum4) {
                            gift += discountPrice3 * limitNum4;
                            number -= limitNum4;
                            gift += currentPrice * number;
                        } else {
                            gift += discountPrice3 * number;
                        }
                    } else {
                        // Labelled rows with another discount type count at full price.
                        gift += currentPrice * number;
                    }
                }

                int limitNum1;
                int limitNum3;
                if (list.get(i).getDiscount_type() == 1) {
                    float discountPrice2;
                    if (TextUtils.isEmpty(list.get(i).getSeckill_price())) {
                        discountPrice2 = 0;
                    } else {
                        discountPrice2 = Float.parseFloat(list.get(i).getSeckill_price());
                    }
                    try {
                        limitNum1 = Integer.parseInt(list.get(i).getLimit_num());
                    } catch (Exception e) {
                        e.printStackTrace();
                        limitNum1 = 0;
                    }
                } else if (list.get(i).getDiscount_type() == 3) {
                    float discountPrice4;
                    if (TextUtils.isEmpty(list.get(i).getTa_price())) {
                        discountPrice4 = 0;
                    } else {
                        discountPrice4 = Float.parseFloat(list.get(i).getTa_price());
                    }
                    try {
                        limitNum3 = Integer.parseInt(list.get(i).getLimit_num());
                    } catch (Exception e) {
                        e.printStackTrace();
                        limitNum3 = 0;
                    }
                }
            }
        }
        // Selected rows without an activity label add nothing to the gift amount.
        fullGiftCartMoney = gift;
        //金额刷新
        if (data.getPay_limit() != null && !data.getPay_limit().equals("")) {
            payLimit = Double.parseDouble(data.getPay_limit());
        }
        // The server total, not a local sum, is the payable amount on the self tab.
        Double goodsAmount = Double.parseDouble(data.getGoods_amount());
        calSelectMoney = goodsAmount.floatValue();
        z_goods_amount = data.getZ_goods_amount();
        // Counts the selected rows across both adapter lists for the button label and the
        // all-select check.
        int select = 0;
        for (CartShopEntity entity : cartRecycleViewAdapter.data) {
            if (entity.getSelected().equals("1")) {
                select++;
            }
        }
        int zSelect = 0;
        for (CartShopEntity entity : cartRecycleViewAdapter.dataZ) {
            if (entity.getSelected().equals("1")) {
                zSelect++;
            }
        }
        int selectNumber = select + zSelect;
        // Example: 3 of 4 rows selected clears the all-select icon; with both lists empty, 0 < 0
        // is false and the icon shows as selected.
        if (selectNumber < cartRecycleViewAdapter.data.size() + cartRecycleViewAdapter.dataZ.size()) {
            imgAllSelect.setBackgroundResource(R.mipmap.icon_cart_notselect);
            isAllSelect = false;
            ////跳转按钮
            tvJiesuan.setText("满¥" + payLimit + "起送");
        } else {
            imgAllSelect.setBackgroundResource(R.mipmap.icon_cart_product_selected);
            isAllSelect = true;
        }
        // Example: 450.0 against 499.0 gives the grey "满¥499.0起送"; 520.0 with three rows selected
        // gives "去结算(3)".
        if (goodsAmount < payLimit) {
            tvJiesuan.setText("满¥" + payLimit + "起送");
            tvJiesuan.setBackgroundResource(R.drawable.bac_solid_cccccc_5r);
        } else {
            tvJiesuan.setText("去结算(" + selectNumber + ")");
            tvJiesuan.setBackgroundResource(R.drawable.shape_gradient_addcart);
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        FragmentActivity activity = getActivity();
        // getActivity() returns null once the fragment is detached, and the money text needs its
        // resources.
        if (activity != null) {
            tvSelectAllMoney.setText(AllUtils.setFirstCharScale(df.format(goodsAmount), activity.getResources().getDimension(R.dimen.textSizeMoney)));
        }
        tvPreferent.setText("已优惠¥" + data.getDiscount_amount());
        // The changed amount may reach or lose gift tiers, so they are fetched again.
        getActivityProductList();
    }

    //删除购物车商品
    public void deleteCart(Map map, int index, boolean isZ) {
        ApiFactory.getCartApi().removeCartGoods(map).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (isZ) {
                    cartRecycleViewAdapter.dataZ.remove(index);
                } else {
                    cartRecycleViewAdapter.data.remove(index);
                }
                cartRecycleViewAdapter.notifyDataSetChanged();
                // Sends the "cartnum_reduce" notice through ReceiveUtil after each confirmed
                // removal.
                ReceiveUtil.sendBroad(getActivity(), "cartnum_reduce", "");
                cartShopList.clear();
                cartShopList.addAll(cartRecycleViewAdapter.data);
                cartShopList.addAll(cartRecycleViewAdapter.dataZ);
                if (cartShopList.size() <= 0) {
                    // The reload below hides this view again and shows it only if the server cart
                    // is also empty.
                    setEmptyView();
                }
                initData();
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(getActivity(), msg);
            }
        });
    }

    /**
     * Used by bulk delete; it edits nothing locally and reloads the cart after the server
     * confirms.
     */
    private void deleteCart(Map map) {
        ApiFactory.getCartApi().removeCartGoods(map).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                if (response.body() == null) {
                    return;
                }
                //				通知改变数量
                ReceiveUtil.sendBroad(getActivity(), "cartnum_reduce", "");
                initData();
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(getActivity(), msg);
            }
        });
    }

    /**
     * Only one confirmation dialog exists at a time; it is closed before a new one is made and in
     * onDestroy.
     */
    private DialogCommon dialogCommon;

    @Override
    protected void setUpData() {
        firstOpen = SPUtils.getInstance().getBoolean("firstOpenCart", true);
        if (firstOpen) {
            if (!isSelf) {
                showLoadingSmallToast();
                isSelf = true;
                selfTv.setTextColor(getResources().getColor(R.color.color_FF172A));
                vendorTv.setTextColor(getResources().getColor(R.color.common_text_color));
                selfLl.setVisibility(View.VISIBLE);
                vendorLl.setVisibility(View.GONE);
                tvEditFinish.setVisibility(View.VISIBLE);
            }
        } else {
            if (isSelf) {
                showLoadingSmallToast();
                isSelf = false;
                selfTv.setTextColor(getResources().getColor(R.color.common_text_color));
                vendorTv.setTextColor(getResources().getColor(R.color.color_FF172A));
                selfLl.setVisibility(View.GONE);
                vendorLl.setVisibility(View.VISIBLE);
                tvEditFinish.setVisibility(View.GONE);
                // Same edit-mode exit as the supplier tab click, since the edit button is hidden
                // there.
                if (tvEditFinish.getText().equals("完成")) {
                    isEdit = !isEdit;
                    byIsEdit();
                }
            }
        }
        initData();
    }


    private void setEmptyView() {
        linearEmptyCart.setVisibility(View.VISIBLE);

        isAllSelect = false;
    }

    private void setEmptyViewNew() {
        linearEmptyCart.setVisibility(View.VISIBLE);

        isAllSelect = false;
    }

    /**
     * Sends two independent requests, the cart for the current tab and the task progress; their
     * callbacks may arrive in either order.
     */
    public void initData() {
        Map<String, String> map = new HashMap<>();
        if (isSelf) {
            map.put("platform_type", "1");
        } else {
            map.put("platform_type", "2");
        }
        ApiFactory.getCartApi().getCartList(map).enqueue(new BaseMyCallBack<CartListEntity>() {
            @Override
            public void onSuccess(Response<CartListEntity> response) {
                // The indicator and refresh animation stop before the body check, so a null body
                // also ends them.
                hideLoadingSmallToast();
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
                if (response.body() == null) {
                    return;
                }

                CartListEntity.DataBean data = response.body().getData();
                //运费判断
                if (data.getPay_limit() != null && !data.getPay_limit().equals("")) {
                    payLimit = Double.parseDouble(data.getPay_limit());
                }
                // Lists are cleared before refilling so a list missing from the response shows as
                // empty, not as the previous one.
                if (cartShopList != null) {
                    cartShopList.clear();
                }
                if (cartShopNormalList != null) {
                    cartShopNormalList.clear();
                }
                if (cartShopZList != null) {
                    cartShopZList.clear();
                }
                // With no list at all the gift bar is hidden, the checkout tier cleared and a
                // count of "0" sent.
                if (data.getList() == null) {
                    linearZengpin.setVisibility(View.GONE);
                    activity_id = null;
                    step = null;
                    ReceiveUtil.sendBroad(getActivity(), "", "0");
                }
                // The gift bar is reshown from the previous gift result; getActivityProductList at
                // the end replaces that result.
                if (activityDataBeanList != null && activityDataBeanList.getGoodsList() != null && activityDataBeanList.getGoodsList().size() > 0) {
                    linearZengpin.setVisibility(View.VISIBLE);
                }
                rate = data.getRate();
                setTipText();
                // The empty view is hidden first and shown again below only if the chosen tab has
                // no rows.
                linearEmptyCart.setVisibility(View.GONE);
                selfTv.setText("自营配送(" + data.getPlatform_type_ziying_total() + ")");
                vendorTv.setText("供应商配送(" + data.getPlatform_type_ruzhu_total() + ")");
                if (isSelf) {
                    if (data.getList() != null && data.getList().getNm_list() != null) {
                        // The field now refers to the server list; cartShopList receives normal
                        // rows first, then Z rows.
                        cartShopNormalList = data.getList().getNm_list();
                    }
                    if (data.getList() != null && data.getList().getZ_list() != null) {
                        cartShopZList = data.getList().getZ_list();
                    }
                    cartShopList.addAll(cartShopNormalList);
                    cartShopList.addAll(cartShopZList);
                    // The adapter gets both new lists and the Z-list tip in one call.
                    cartRecycleViewAdapter.setData(cartShopNormalList, cartShopZList, data.getZ_list_tip());
                    cartRecycleViewAdapter.notifyDataSetChanged();
                    vendorRv.setVisibility(View.GONE);
                    recyclerCart.setVisibility(View.VISIBLE);
                    // Empty only when both the normal and the Z list are missing or empty.
                    if ((data.getList() == null || data.getList().getNm_list() == null || data.getList().getNm_list().size() <= 0)
                            && (data.getList() == null || data.getList().getZ_list() == null || data.getList().getZ_list().size() <= 0)) {
                        setEmptyView();
                    }
                    // Sets the icon to selected only when every row is selected; this code never
                    // resets it to unselected.
                    if (cartShopList != null && isSelectedAll() && cartShopList.size() > 0) {
                        imgAllSelect.setBackgroundResource(R.mipmap.icon_cart_product_selected);
                        isAllSelect = true;
                    }
                    if (data.getPay_limit() != null && !data.getPay_limit().equals("")) {
                        payLimit = Double.parseDouble(data.getPay_limit());
                    }
                    // Same total and button logic as refreshPrice, with the server amount driving
                    // calSelectMoney.
                    Double goodsAmount = Double.parseDouble(data.getGoods_amount());
                    z_goods_amount = data.getZ_goods_amount();
                    calSelectMoney = goodsAmount.floatValue();
                    int select = 0;
                    for (CartShopEntity entity : cartRecycleViewAdapter.data) {
                        if (entity.getSelected().equals("1")) {
                            select++;
                        }
                    }
                    int zSelect = 0;
                    for (CartShopEntity entity : cartRecycleViewAdapter.dataZ) {
                        if (entity.getSelected().equals("1")) {
                            zSelect++;
                        }
                    }
                    int selectNumber = select + zSelect;
                    if (goodsAmount < payLimit) {
                        ////跳转按钮
                        tvJiesuan.setText("满¥" + payLimit + "起送");
                        tvJiesuan.setBackgroundResource(R.drawable.bac_solid_cccccc_5r);
                    } else {
                        tvJiesuan.setText("去结算(" + selectNumber + ")");
                        tvJiesuan.setBackgroundResource(R.drawable.shape_gradient_addcart);
                    }
                    DecimalFormat df = new DecimalFormat("#0.00");
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        tvSelectAllMoney.setText(AllUtils.setFirstCharScale(df.format(goodsAmount), activity.getResources().getDimension(R.dimen.textSizeMoney)));
                    }
                    tvPreferent.setText("已优惠¥" + data.getDiscount_amount());
                } else {
                    if (cartShopVendorList != null) {
                        cartShopVendorList.clear();
                    }
                    // Replaced by the server list, which may be null; the adapter receives it
                    // through setNewInstance.
                    cartShopVendorList = data.getList_ruzhu();
                    cartListVendorAdapter.setNewInstance(cartShopVendorList);
                    recyclerCart.setVisibility(View.GONE);
                    vendorRv.setVisibility(View.VISIBLE);
                    if (data.getList_ruzhu() == null || data.getList_ruzhu().size() <= 0) {
                        setEmptyViewNew();
                    }
                    // Supplier totals are summed locally from the selected group.
                    calSelectVendorMoney();
                }
                if (getActivity() != null) {
                    // Sends the server's total item count through ReceiveUtil.
                    ReceiveUtil.sendBroad(getActivity(), "", "" + data.getTotal());
                }
                // Gift tiers are fetched after the lists and totals are in place.
                getActivityProductList();

            }

            @Override
            public void onFail(String msg) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
                // A failed load still fetches gift tiers, using the amounts held from before.
                getActivityProductList();
                hideLoadingSmallToast();
            }

            @Override
            public void toLogin(String msg) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
                // A login redirect shows the empty cart and sends a count of "0".
                setEmptyView();
                ReceiveUtil.sendBroad(getActivity(), "", "0");
                hideLoadingSmallToast();
            }
        });

        ApiFactory.getCartApi().myCartTask().enqueue(new BaseMyCallBack<CartTaskEntity>() {
            @Override
            public void onSuccess(Response<CartTaskEntity> response) {
                // Only the first task and its first run_job_info are used; the task row is hidden
                // when either is missing.
                if (response.body() == null || response.body().getData() == null || response.body().getData().size() == 0 || response.body().getData().get(0).getRun_job_info() == null || response.body().getData().get(0).getRun_job_info().size() == 0) {
                    taskLl.setVisibility(View.GONE);
                    return;
                }
                taskLl.setVisibility(View.VISIBLE);
                CartTaskEntity.CartTaskData.RunJobInfo runJobInfo = response.body().getData().get(0).getRun_job_info().get(0);
                // Type 1 shows order counts on the rating bar, type 2 shows amounts on the
                // progress bar, and any other type hides the task row.
                if (runJobInfo.getType() == 1) {
                    progressBar.setVisibility(View.GONE);
                    ratingBar.setVisibility(View.VISIBLE);
                    ratingBar.setGradeCount(AllUtils.StringToInt(runJobInfo.getOrder_num()));
                    ratingBar.setGrade(AllUtils.StringToInt(runJobInfo.getBuy_order_num()));
                    ratingBar.setEnabled(false);
                    smallTv.setText("" + runJobInfo.getBuy_order_num());
                    bigTv.setText("/" + runJobInfo.getOrder_num());
                } else if (runJobInfo.getType() == 2) {
                    ratingBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    // Multiplying by 100 before the int cast keeps cents; target "300" and bought
                    // "150.5" give max 30000 and progress 15050, a half-full bar.
                    int orderAmount = (int) (Double.parseDouble(runJobInfo.getOrder_amount()) * 100);
                    int buyOrderAmount = (int) (Double.parseDouble(runJobInfo.getBuy_order_amount()) * 100);
                    progressBar.setMax(orderAmount);
                    progressBar.setProgress(buyOrderAmount);
                    smallTv.setText("" + runJobInfo.getBuy_order_amount());
                    bigTv.setText("/" + runJobInfo.getOrder_amount());
                } else {
                    taskLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String msg) {
                taskLl.setVisibility(View.GONE);
            }

            @Override
            public void toLogin(String msg) {
                taskLl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Works on the last supplier group that has a selected row, as checkout does. It sums three
     * values locally: the payable amount, the gift amount of labelled rows and the savings. Then
     * it updates the bottom bar and the gift text, and fetches the tiers again.
     */
    private void calSelectVendorMoney() {
        List<CartShopEntity> shop_info = new ArrayList<>();
        for (int y = 0; y < cartListVendorAdapter.getData().size(); y++) {
            List<CartShopEntity> goods_list = cartListVendorAdapter.getData().get(y).getGoods_list();
            for (CartShopEntity cartShopList : goods_list) {
                if (cartShopList.getSelected().equals("1")) {
                    shop_info = goods_list;
                    break;
                }
            }
        }
        //        计算所有的金额
        float normal = 0;
        float select = 0;
        float benefit = 0;
        int selectCount = 0;
        // Only selected rows count; selectCount becomes the number on the checkout button.
        for (int i = 0; i < shop_info.size(); i++) {
            if ("1".equals(shop_info.get(i).getSelected())) {
                selectCount++;
                float currentPrice = Float.parseFloat(shop_info.get(i).getPrice());
                int number = Integer.parseInt(shop_info.get(i).getTotal());
                // 参与活动的商品金额，用于满赠判断
                if (shop_info.get(i).getActivity_label() != null) {
                    if (shop_info.get(i).getDiscount_type() == 1) {
                        float u;
                        if (TextUtils.isEmpty(shop_info.get(i).getSeckill_price())) {
                            u = 0;
                        } else {
                            u = Float.parseFloat(shop_info.get(i).getSeckill_price());
                        }
                        int limitNum2;
                        try {
                            limitNum2 = Integer.parseInt(shop_info.get(i).getLimit_num());
                        } catch (Exception e) {
                            e.printStackTrace();
                            limitNum2 = 0;
                        }
                        if (number > limitNum2) {
                            normal += u * limitNum2;
                            normal += currentPrice * (number - limitNum2);
                            //                            归类为优惠
                            benefit += limitNum2 * (currentPrice - u);
                        } else {
                            //                            减少使用后的钱
                            normal += u * number;
                            //                            归类为优惠
                            benefit += number * (currentPrice - u);
                        }
                    } else if (shop_info.get(i).getDiscount_type() == 3) {
                        float t;
                        if (TextUtils.isEmpty(shop_info.get(i).getTa_price())) {
                            t = 0;
                        } else {
                            t = Float.parseFloat(shop_info.get(i).getTa_price());
                        }
                        int limitNum2;
                        try {
                            limitNum2 = Integer.parseInt(shop_info.get(i).getLimit_num());
                        } catch (Exception e) {
                            e.printStackTrace();
                            limitNum2 = 0;
                        }
                        //                    判断是否超过
                        if (number > limitNum2) {
                            normal += t * limitNum2;
                            normal += currentPrice * (number - limitNum2);
                            benefit += limitNum2 * (currentPrice - t);
                        } else {
                            //                            减少使用后的钱
                            normal += t * number;
                            //                            归类为优惠
                            benefit += number * (currentPrice - t);
                        }
                    } else {
                        normal += currentPrice * number;
                    }
                }

                // Every selected row adds to select with the same cap; price 10, seckill 6, limit
                // 2, quantity 5 add 42 and a saving of 2 * (10 - 6) = 8.
                int limitNum;
                float t;
                if (shop_info.get(i).getDiscount_type() == 1) {
                    if (TextUtils.isEmpty(shop_info.get(i).getSeckill_price())) {
                        t = 0;
                    } else {
                        t = Float.parseFloat(shop_info.get(i).getSeckill_price());
                    }
                    try {
                        limitNum = Integer.parseInt(shop_info.get(i).getLimit_num());
                    } catch (Exception e) {
                        e.printStackTrace();
                        limitNum = 0;
                    }
                    //                    判断是否超过
                    if (number > limitNum) {
                        select += t * limitNum;
                        select += currentPrice * (number - limitNum);
                        benefit += limitNum * (currentPrice - t);
                    } else {
                        //                            减少使用后的钱
                        select += t * number;
                        //                            归类为优惠
                        benefit += number * (currentPrice - t);
                    }
                } else if (shop_info.get(i).getDiscount_type() == 3) {
                    if (TextUtils.isEmpty(shop_info.get(i).getTa_price())) {
                        t = 0;
                    } else {
                        t = Float.parseFloat(shop_info.get(i).getTa_price());
                    }
                    try {
                        limitNum = Integer.parseInt(shop_info.get(i).getLimit_num());
                    } catch (Exception e) {
                        e.printStackTrace();
                        limitNum = 0;
                    }
                    //                    判断是否超过
                    if (number > limitNum) {
                        select += t * limitNum;
                        select += currentPrice * (number - limitNum);
                        benefit += limitNum * (currentPrice - t);
                    } else {
                        //                            减少使用后的钱
                        select += t * number;
                        //                            归类为优惠
                        benefit += number * (currentPrice - t);
                    }
                } else {
                    select += currentPrice * number;
                }
            }
        }
        // Locally summed totals replace the server-based ones used on the self tab.
        fullGiftCartMoney = normal;
        calSelectMoney = select;
        // Widening through NumberUtils before formatting keeps float noise out of the two-decimal
        // text.
        double selectedAmount = NumberUtils.float2Double(select);//金额精度修正
        double benefitAmount = NumberUtils.float2Double(benefit);//优惠精度修正
        DecimalFormat df = new DecimalFormat("#0.00");
        //结算选中左侧金额
        if (getActivity() != null) {
            tvSelectAllMoney.setText(AllUtils.setFirstCharScale(df.format(selectedAmount), getActivity().getResources().getDimension(R.dimen.textSizeMoney)));
        }

        // Grey unless at least one row is selected and the amount reaches payLimit; e.g. 0 rows or
        // 300.0 against 499.0 give "满¥499.0起送".
        if (selectCount == 0 || selectedAmount < payLimit) {
            tvJiesuan.setText("满¥" + payLimit + "起送");
            tvJiesuan.setBackgroundResource(R.drawable.bac_solid_cccccc_5r);
        } else {
            tvJiesuan.setText("去结算(" + selectCount + ")");
            tvJiesuan.setBackgroundResource(R.drawable.shape_gradient_addcart);
        }
        tvPreferent.setText("已优惠¥" + df.format(benefitAmount));
        // The gift text is drawn first from the tiers already held, then the request below
        // replaces them and redraws it.
        calActivityMoney();
        getActivityProductList();
    }

    //    设置提示
    private void setTipText() {
        if (rate != null && !rate.equals("")) {
            //            先隐藏终结文字
            tvTitleActivity.setVisibility(View.GONE);
            fullGiftLinearLayout.setVisibility(View.GONE);
            fullGiftTextView.setVisibility(View.VISIBLE);
            fullGiftTextView.setText(rate);
        } else {
            tvTitleActivity.setVisibility(View.VISIBLE);
            fullGiftLinearLayout.setVisibility(View.VISIBLE);
            fullGiftTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true for an empty list, so initData also checks the size before setting the
     * all-select icon.
     */
    private boolean isSelectedAll() {
        for (int i = 0; i < cartShopList.size(); i++) {
            if (!"1".equals(cartShopList.get(i).getSelected())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Closes both dialogs so no dialog outlives the fragment, and unregisters the receiver when
     * the "Protocal_is" preference is true.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next newInstance builds a fresh fragment instead of handing this one out again.
        mFragment = null;
        if (SPUtils.getInstance().getBoolean("Protocal_is", false)) {
            getActivity().unregisterReceiver(cartListReceive);
        }
        if (dialogCommon != null) {
            dialogCommon.dismiss();
            dialogCommon = null;
        }
        if (dialogZengpinActivity != null) {
            dialogZengpinActivity.dismiss();
            dialogZengpinActivity = null;
        }
    }

    /**
     * Any broadcast with the "CartListBroadcast" action reloads the cart for the current tab.
     */
    class CartListReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }

    /**
     * Returns the same instance on every call once it has been created and until it is destroyed,
     * so field state carries over between uses.
     */
    public static CartFragment newInstance() {
        if (mFragment == null) mFragment = new CartFragment();
        return mFragment;
    }
}
