/*
 * Shows one type of order as a paged list inside a pull-to-refresh layout, optionally filtered by
 * a search keyword. setUpData requests pages of 10 using the shared page counter. Refresh, resume,
 * search and successful order actions reset the counter to 1, and load-more increments it; a
 * page-1 response replaces the list, while later pages append to it. Each row's buttons carry a
 * JumpSetBean: when its tpl is "Api", the fragment calls dealOrder itself (cancel after a reason
 * dialog, confirm receipt, buy again), and other values go to AllUtils.jumpNext. Several button
 * taps are logged to analytics, and a row tap opens the order detail screen.
 */
package com.melnotro.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.JumpParamBean;
import com.fenbevan.entity.home.global.JumpSetBean;
import com.fenbevan.entity.home.user.OrderListModelEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.order.OrderDetailActivity;
import com.melnotro.shop.activity.order.OrderListActivity;
import com.melnotro.shop.adapter.mine.OrderListItemAdapter;
import com.melnotro.shop.base.BaseVPFragment;
import com.melnotro.shop.dialog.DialogCancelOrder;
import com.melnotro.shop.dialog.DialogCommon;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;
import com.sobot.chat.api.model.OrderCardContentModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 订单列表 Fragment
 */
public class OrderListFragment extends BaseVPFragment {
    /**
     * Rows shown by the adapter. A page-1 response replaces this reference, and later pages append
     * to whichever list it then holds.
     */
    private List<OrderListModelEntity.DataBean.ListBean> beanList = new ArrayList<>();
    /**
     * Order category sent as order_type. setUpData re-reads it from the arguments before each
     * request.
     */
    private int type;
    private OrderListItemAdapter orderListItemAdapter;
    /**
     * 1-based page of the current or next request. It is shared by refresh, load-more and the
     * network callbacks.
     */
    private int page = 1;
    @BindView(R.id.recycler_order_list)
    RecyclerView recyclerOrderList;
    private boolean isFirst = true;//是不是第一次进入该页面
    @BindView(R.id.smart_order_list)
    SmartRefreshLayout smartOrderList;
    private DialogCancelOrder dialogCancelOrder;
    private DialogCommon dialogCommon;
    /**
     * Sent as key_word on every list request; empty until setSearchKeyword is called.
     */
    private String searchKeyword = "";

    /**
     * Resets to page 1 and requests at once, so results for the new keyword replace the current
     * rows.
     */
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        page = 1;
        setUpData();
    }

    /**
     * type is stored on the instance and in the arguments, which a recreated fragment gets back,
     * and sent as order_type in each list request.
     */
    public static OrderListFragment newInstants(int type) {
        OrderListFragment listFragment = new OrderListFragment();
        listFragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        listFragment.setArguments(args);
        return listFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.fragment_order_list, null);
        // Must run before setUpView, which dereferences smartOrderList and recyclerOrderList.
        ButterKnife.bind(this, view);
        setUpView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume shows the refresh header via autoRefresh, whose listener resets page
        // and loads. Every later resume reloads page 1 without the animation.
        if (isFirst) {
            isFirst = false;
            // Without a bound refresh layout, the first load is requested directly instead.
            if (smartOrderList == null) {
                page = 1;
                setUpData();
            } else {
                smartOrderList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartOrderList.autoRefresh();
                    }
                }, 200);
            }
        } else {
            page = 1;
            setUpData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void setUpView() {
        smartOrderList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                setUpData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerOrderList.setLayoutManager(layoutManager);
        // Callbacks index beanList by row position, and then by the button's index within that
        // order's order_button list.
        orderListItemAdapter = new OrderListItemAdapter(R.layout.item_order_list, beanList, new OrderListItemAdapter.ClickButton() {
            @Override
            public void cancelOrder(int position, int positionButton) {
                JumpSetBean jumpSet = beanList.get(position).getOrder_button().get(positionButton).getJumpSet();
                // "Api" means the fragment performs the action with its own request; any other tpl
                // is handed to AllUtils.jumpNext.
                if ("Api".equals(jumpSet.getTpl())) {
                    OrderListOnEvent("取消订单", beanList.get(position).getStatus_msg());
                    // Any earlier cancel dialog is closed before a new one is built.
                    if (dialogCancelOrder != null) {
                        dialogCancelOrder.dismiss();
                        dialogCancelOrder = null;
                    }
                    // A dialog is built only when the button has cancel_msg. Without it,
                    // dialogCancelOrder stays null after the step above, so the tap only logs the
                    // event.
                    if (beanList.get(position).getOrder_button().get(positionButton).getCancel_msg() != null) {
                        dialogCancelOrder = new DialogCancelOrder(getActivity(), beanList.get(position).getOrder_button().get(positionButton).getCancel_msg(), new DialogCancelOrder.GetMsg() {
                            @Override
                            public void getMsg(String msg) {
                                // The reason chosen in the dialog becomes the cancel_msg parameter
                                // of the cancel request.
                                cancelOrderHttp(jumpSet, msg);
                            }
                        });
                    }
                    if (dialogCancelOrder != null) {
                        dialogCancelOrder.show();
                    }
                } else {
                    AllUtils.jumpNext(getActivity(), jumpSet);
                }

            }

            @Override
            public void nowPay(int position, int positionButton) {
                //立即支付
                OrderListOnEvent("立即支付", beanList.get(position).getStatus_msg());
                // Payment always goes through jumpNext, whatever the tpl.
                JumpSetBean jumpSet = beanList.get(position).getOrder_button().get(positionButton).getJumpSet();
                AllUtils.jumpNext(getContext(), jumpSet);
            }

            @Override
            public void linkUsers(int position) {
                OrderListOnEvent("联系客服", beanList.get(position).getStatus_msg());
                // The support card is sent only when the host is OrderListActivity; in any other
                // host the tap is only logged.
                if (getActivity() instanceof OrderListActivity) {
                    List<OrderCardContentModel.Goods> goods = new ArrayList<>();
                    for (int i = 0; i < beanList.get(position).getGoods_list().size(); i++) {
                        goods.add(new OrderCardContentModel.Goods(beanList.get(position).getGoods_list().get(i).getSku_name(), beanList.get(position).getGoods_list().get(i).getOriginal_img()));
                    }
                    OrderCardContentModel orderCardContentModel = new OrderCardContentModel();
                    //订单参数
                    orderCardContentModel.setOrderCode(beanList.get(position).getMaster_order_sn());
                    // Count of goods entries as text; for example, an order with 3 goods lines
                    // gives "3".
                    orderCardContentModel.setGoodsCount("" + beanList.get(position).getGoods_list().size() + "");
                    orderCardContentModel.setAutoSend(true);

                    orderCardContentModel.setGoods(goods);

                    ((OrderListActivity) getActivity()).linkUsers(2, null, orderCardContentModel);
                }
            }

            @Override
            public void confirmOrder(int position, int positionButton) {
                JumpSetBean jumpSet = beanList.get(position).getOrder_button().get(positionButton).getJumpSet();
                if ("Api".equals(jumpSet.getTpl())) {
                    //确认收货
                    OrderListOnEvent("确认收货", beanList.get(position).getStatus_msg());
                    // Type 2 means confirm receipt, which reloads page 1 on success.
                    confirmOd(jumpSet, 2);
                } else {
                    AllUtils.jumpNext(getActivity(), jumpSet);
                }

            }

            @Override
            public void againBuy(int position, int positionButton) {
                OrderListOnEvent("再次购买", beanList.get(position).getStatus_msg());
                JumpSetBean jumpSet = beanList.get(position).getOrder_button().get(positionButton).getJumpSet();
                // A non-Api buy-again button does nothing after logging.
                if ("Api".equals(jumpSet.getTpl())) {
                    confirmOd(jumpSet, 1);
                }

            }

            @Override
            public void clickCommon(int position, int positionButton) {
                JumpSetBean jumpSet = beanList.get(position).getOrder_button().get(positionButton).getJumpSet();
                AllUtils.jumpNext(getActivity(), jumpSet);
            }
        });
        recyclerOrderList.setAdapter(orderListItemAdapter);
        orderListItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("order_id", beanList.get(position).getOrder_id());
                startActivity(intent);
            }
        });

        // Displayed when the adapter's list is empty, e.g. after a page-1 response with a null
        // list.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_order_list, null);
        orderListItemAdapter.setEmptyView(emptyView);
        // Load-more does not fire when the first page does not fill the screen.
        orderListItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        orderListItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fewer than 10 rows means the first page was already short; for example, with 7
                // orders no page 2 is requested.
                if (beanList.size() < 10) {
                    return;
                }
                // Incremented before the request; a failed request decrements it again.
                page++;
                setUpData();
            }
        });
    }

    /**
     * 订单列表界面 的 按钮点击事件统计
     *
     * @param btnName 按钮名称
     */
    private void OrderListOnEvent(String btnName, String currentStatus) {
        // Sent as event OrderBtnClicked, with the button name and the order's status text as
        // attributes.
        Map<String, String> map = new HashMap<>();
        map.put("btnName", btnName);
        map.put("currentStatus", currentStatus);
        MobclickAgent.onEvent(getActivity(), "OrderBtnClicked", map);
    }

    /**
     * 确认收货或者再次购买
     */
    private void confirmOd(JumpSetBean jumpSet, int type) {
        // Stays null when param is null or empty, so nothing is requested; a param that cannot be
        // parsed shows a toast and also stops.
        JumpParamBean jumpParamBean = null;
        if (jumpSet.getParam() != null && !TextUtils.isEmpty(jumpSet.getParam())) {
            try {
                jumpParamBean = GsonUtil.stringToBean(jumpSet.getParam(), JumpParamBean.class);
            } catch (Exception e) {
                ToastUtils.showShort("无法解析Json字符串");
                return;
            }
        }
        if (jumpParamBean == null) {
            return;
        }
        // The server action is the url carried inside the button's param JSON.
        ApiFactory.gitUserAPI().dealOrder(jumpParamBean.getUrl()).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                // A null body ends the call silently, without a toast or a reload.
                if (response.body() == null) {
                    return;
                }
                ToastUtils.showShort(response.body().msg);
                // Type 1 (buy again) leaves this screen; any other type reloads page 1.
                if (type == 1) {

                    //如果是再次购买则发送广播去购物车模块获取数据
                    ReceiveUtil.sendBroadCartList(getActivity());
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    // Index 2 is passed to MainActivity, which receives it as the "index" extra.
                    intent.putExtra("index", 2);
                    getActivity().startActivity(intent);
                } else {

                    // Otherwise the list is requested again from page 1.
                    page = 1;
                    setUpData();
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                // Both order actions send the user to login with the server's message.
                AllUtils.toLogin(getActivity(), msg);
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrderHttp(JumpSetBean jumpSet, String msg) {
        JumpParamBean jumpParamBean = null;
        if (jumpSet.getParam() != null && !TextUtils.isEmpty(jumpSet.getParam())) {
            try {
                jumpParamBean = GsonUtil.stringToBean(jumpSet.getParam(), JumpParamBean.class);
            } catch (Exception e) {
                ToastUtils.showShort("无法解析Json字符串");
                return;
            }
        }
        if (jumpParamBean == null) {
            return;
        }
        // Only the cancel request shows the small loading indicator, and every callback below
        // hides it again.
        showLoadingSmallToast();
        // The reason is appended to the param url as-is after "&".
        ApiFactory.gitUserAPI().dealOrder(jumpParamBean.getUrl() + "&cancel_msg=" + msg).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                hideLoadingSmallToast();
                if (response.body() == null) {
                    return;
                }
                ToastUtils.showShort(response.body().msg);
                // After a successful cancel, the list restarts at page 1 so that order's new state
                // is shown.
                page = 1;
                setUpData();
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
                AllUtils.toLogin(getActivity(), msg);
            }
        });
    }

    @Override
    protected void setUpData() {
        // Page 1 replaces the list when its response arrives; later pages append to the existing one.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Size 10 matches the thresholds of 10 in the load-more guard and in the end-of-list check
        // below.
        map.put("size", 10);
        // Arguments survive recreation, unlike the field; the field's value is the fallback when
        // no "type" is stored.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        map.put("order_type", type);
        map.put("key_word", searchKeyword);
        ApiFactory.gitUserAPI().getOrderList(map).enqueue(new BaseMyCallBack<OrderListModelEntity>() {
            @Override
            public void onSuccess(Response<OrderListModelEntity> response) {
                // Every outcome stops the refresh header; the null check covers an unbound layout.
                if (smartOrderList != null) {
                    smartOrderList.finishRefresh();
                }
                // With a null body, only the refresh header is stopped; the load-more state is
                // left as it was.
                if (response.body() == null) {
                    return;
                }
                // A null list clears the rows on page 1, which shows the empty view. On any page
                // it marks the end of loading.
                if (response.body().getData().getList() == null) {
                    //为空
                    if (page == 1) {
                        //没数据，空布局
                        beanList = new ArrayList<>();
                        orderListItemAdapter.setNewInstance(beanList);
                    }
                    orderListItemAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                if (page > 1) {
                    orderListItemAdapter.getLoadMoreModule().loadMoreComplete();
                    // The adapter holds a read-only view over beanList, so appending here and
                    // notifying shows the new rows.
                    beanList.addAll(response.body().getData().getList());
                    orderListItemAdapter.notifyDataSetChanged();
                } else {
                    beanList = response.body().getData().getList();
                    // The adapter gets a read-only view of the new list, which reflects later
                    // appends to beanList. Load-more is turned back on for this fresh first page.
                    orderListItemAdapter.setNewInstance(Collections.unmodifiableList(beanList));
                    //设置是否自动加载更多
                    orderListItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
                }

                // A short page ends loading; for example, 10 rows on page 2 keep load-more active,
                // while 4 rows end it. An empty page also ends it.
                if (response.body().getData().getList().size() < 10) {
                    orderListItemAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onFail(String msg) {
                if (smartOrderList != null) {
                    smartOrderList.finishRefresh();
                }
                // After a failed later page, page is rolled back so a retry asks for the same
                // page. A failed page 1 keeps the rows already shown.
                if (page > 1) {
                    page--;
                    orderListItemAdapter.getLoadMoreModule().loadMoreFail();
                }
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                // Only the refresh header is stopped here, with no toast or navigation.
                if (smartOrderList != null) {
                    smartOrderList.finishRefresh();
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released, and any open cancel dialog is dismissed so it does not outlive
        // the fragment.
        orderListItemAdapter.destroy();
        if (dialogCancelOrder != null) {
            dialogCancelOrder.dismiss();
            dialogCancelOrder = null;
        }
    }
}
