/*
 * Renders one card per order and keeps a payment countdown ticking on each card. A main-thread
 * handler runs a runnable once a second. The runnable lowers each order's real_time by one and
 * asks for a partial rebind with the "update-time" payload. That payload path rewrites only the
 * countdown text, while a full bind sets up the whole card, including nested lists for goods and
 * action buttons. Button taps are routed by button name to the ClickButton given at construction,
 * and destroy stops the timer.
 */
package com.melnotro.shop.adapter.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.global.ButtonOrderEntity;
import com.fenbevan.entity.home.user.OrderListModelEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.order.OrderDetailActivity;
import com.melnotro.shop.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListItemAdapter extends BaseQuickAdapter<OrderListModelEntity.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Replaced on each full bind, so it holds only the goods adapter of the card bound most
     * recently.
     */
    private OrderListProductListAdapter listAdapter;
    /**
     * Receives every action-button tap; supplied by the constructor.
     */
    private ClickButton clickButton;
    /**
     * The list the countdown walks. It starts empty, so the timer does nothing until
     * setNewInstance supplies data.
     */
    private List<OrderListModelEntity.DataBean.ListBean> listdata = new ArrayList<>();

    public OrderListItemAdapter(int layoutResId, @Nullable List<OrderListModelEntity.DataBean.ListBean> data, ClickButton clickButton) {
        super(layoutResId, data);
        this.clickButton = clickButton;
        // The handler uses the main looper, so the runnable and the notifyItemChanged calls it
        // makes run on the UI thread.
        mHandler = new Handler(Looper.getMainLooper()) {


        };
        // Starts the one-second loop at once. Field initializers run before the constructor body,
        // so runnable is already set at this point.
        mHandler.postDelayed(runnable, 1000);
    }

    @Override
    public void setNewInstance(@Nullable List<OrderListModelEntity.DataBean.ListBean> list) {
        // listdata now points at the same list the adapter shows. The timer's decrements are
        // therefore seen by the bind code, and index i in the loop matches the adapter position.
        super.setNewInstance(list);
        this.listdata = list;
    }

    private Handler mHandler;


    /**
     * Reschedules itself before anything else, so a tick that returns early still leaves the next
     * tick queued. Once destroy sets mHandler to null, it stops queueing itself.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null) {
                mHandler.postDelayed(this, 1000);
            }
            if (listdata.isEmpty()) {
                return;
            }
            for (int i = 0; i < listdata.size(); i++) {
                OrderListModelEntity.DataBean.ListBean item = listdata.get(i);
                // Only orders with a countdown object are changed and rebound. For example, a
                // real_time of 60 becomes 59 after one tick, and that card's countdown is redrawn
                // through the payload path.
                if (item.getPay_count_down() != null) {
                    item.getPay_count_down().setReal_time(item.getPay_count_down().getReal_time() - 1);
                    OrderListItemAdapter.this.notifyItemChanged(i, "update-time");
                }
            }
        }
    };

    /**
     * Removes the queued runnable and any other pending messages, then clears the handler so that
     * a tick already running does not queue another.
     */
    public void destroy() {
        mHandler.removeCallbacks(runnable);
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListModelEntity.DataBean.ListBean item, List<?> payloads) {
        // An empty payload list means a full rebind. A non-empty one comes from the timer, and
        // only the countdown view is updated; images and nested lists are left as they are.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            //进行局部刷新
            if (item.getPay_count_down() != null) {
                helper.setGone(R.id.tv_time_count, false);
                helper.setText(R.id.tv_time_count, AllUtils.formatLongToTimeStr(item.getPay_count_down().getReal_time(), 4) + "  " + "后订单关闭");
            } else {
                helper.setGone(R.id.tv_time_count, true);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListModelEntity.DataBean.ListBean item) {
        // A platform type of "2" marks a vendor order and picks the vendor icon. Any other type,
        // or missing shipper info, gives the self-operated icon.
        if (item.getShipper_info() != null && item.getShipper_info().getPlatform_type().equals("2")) {
            helper.setImageResource(R.id.iconIv, R.mipmap.icon_vendor);
        } else {
            helper.setImageResource(R.id.iconIv, R.mipmap.icon_self_operated);
        }
        helper.setText(R.id.tv_status_message, item.getStatus_msg())
                .setText(R.id.tv_create_time, item.getCreate_time())
                .setText(R.id.tv_all_price, "¥" + (item.getGoods_amount()))
                .setText(R.id.tv_all_youhui, "¥" + item.getCoupon_amount())
                .setText(R.id.tv_pay_money, "¥" + item.getOrder_amount())
                .setText(R.id.tv_order_sn, "订单编号：" + item.getMaster_order_sn());
        // The shipper name is written only when shipper info exists.
        if (item.getShipper_info() != null) {
            helper.setText(R.id.diverTv, item.getShipper_info().getShipper());
        }

        if (item.getPay_count_down() != null) {
            // A full bind reseeds the ticking value from remainder_time, rounded up: 59.2 becomes
            // 60. Ticks counted before this bind are replaced by that value.
            long realTime = (int) Math.ceil(item.getPay_count_down().getRemainder_time());
            item.getPay_count_down().setReal_time(realTime);
            helper.setText(R.id.tv_time_count, AllUtils.formatLongToTimeStr(realTime, 4) + "  " + "后订单关闭");
            helper.setGone(R.id.tv_time_count, false);
        } else {
            helper.setGone(R.id.tv_time_count, true);
        }
        // The delivery section appears only for order status 3 when driver info is present. Every
        // other case hides it.
        if (item.getOrder_status() == 3) {
            if (item.getDriverInfo() != null) {
                helper.setGone(R.id.driverLl, false);
                // A delivery type other than "1" is treated as express shipping: the call icon is
                // hidden and a copy button for the express number is shown. Type "1", or a null
                // type, shows the courier's name and mobile number with a call button instead.
                if (item.getDriverInfo().getDelivery_type() != null && !item.getDriverInfo().getDelivery_type().equals("1")) {
                    helper.setGone(R.id.phoneCallIv, true);
                    helper.setGone(R.id.copyTv, false);
                    helper.setText(R.id.arriveTimeTv, "单号:" + item.getDriverInfo().getExpress_no())
                            .setText(R.id.driverTv, "快递:" + item.getDriverInfo().getExpress_name());
                    TextView copyTv = helper.getView(R.id.copyTv);
                    copyTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copies the express number through AllUtils, then shows a short
                            // toast.
                            AllUtils.copyText(getContext(), "TrackingNumber", item.getDriverInfo().getExpress_no());
                            ToastUtils.showShort("复制成功");
                        }
                    });
                } else {
                    helper.setGone(R.id.phoneCallIv, false);
                    helper.setGone(R.id.copyTv, true);
                    helper.setText(R.id.arriveTimeTv, item.getDriverInfo().getShipping_time_revise())
                            .setText(R.id.driverTv, "快递师傅:" + item.getDriverInfo().getDriver_name() + " " + item.getDriverInfo().getDriver_mobile());
                    ImageView phoneCallIv = helper.getView(R.id.phoneCallIv);
                    phoneCallIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Calls only when a mobile number is present.
                            if (!TextUtils.isEmpty(item.getDriverInfo().getDriver_mobile())) {
                                AllUtils.callPhone(getContext(), item.getDriverInfo().getDriver_mobile());
                            }
                        }
                    });
                }
            } else {
                helper.setGone(R.id.driverLl, true);
            }
        } else {
            helper.setGone(R.id.driverLl, true);
        }
        RecyclerView recyclerView = helper.getView(R.id.recycler_product_list);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // A fresh goods adapter is made on each bind. Tapping any product opens
        // OrderDetailActivity with this card's order_id.
        listAdapter = new OrderListProductListAdapter(R.layout.item_order_list_product, item.getGoods_list(), item.getOrder_id());
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("order_id", item.getOrder_id());
                ActivityUtils.startActivity(intent);
            }
        });
        RecyclerView buttonList = helper.getView(R.id.recycler_button);
        buttonList.setHasFixedSize(true);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        buttonList.setLayoutManager(layoutManager2);
        // The buttons run horizontally and are styled by OrderButtonAdapter.
        OrderButtonAdapter adapter = new OrderButtonAdapter(R.layout.item_order_button, item.getOrder_button());
        buttonList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The button name chooses the callback: contact service, buy again, confirm
                // receipt, cancel order and pay now each have their own method, and any other name
                // goes to clickCommon. getItemPosition(item) gives the card's current position in
                // this adapter, and position is the button's index within the card.
                switch (((ButtonOrderEntity) item.getOrder_button().get(position)).getName()) {
                    case "联系客服":
                        clickButton.linkUsers(getItemPosition(item));
                        break;
                    case "再次购买":
                        clickButton.againBuy(getItemPosition(item), position);
                        break;
                    case "确认收货":
                        clickButton.confirmOrder(getItemPosition(item), position);
                        break;
                    case "取消订单":
                        clickButton.cancelOrder(getItemPosition(item), position);
                        break;
                    case "立即支付":
                        clickButton.nowPay(getItemPosition(item), position);
                        break;
                    default:
                        clickButton.clickCommon(getItemPosition(item), position);
                        break;
                }
            }
        });
    }

    /**
     * 点击按钮回传
     */
    public interface ClickButton {
        /**
         * Only the contact-service callback receives just the card position. Every other callback
         * also receives the index of the tapped button within that card.
         */
        void linkUsers(int position);

        void againBuy(int position, int positionButton);

        void confirmOrder(int position, int positionButton);

        void cancelOrder(int position, int positionButton);

        void nowPay(int position, int positionButton);

        void clickCommon(int position, int positionButton);
    }
}
