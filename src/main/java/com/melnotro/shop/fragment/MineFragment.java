/*
 * Shows the user center: login state, profile, collect, money and coupon counts, an order-status
 * grid, a service grid and a message badge. ButterKnife binds the views in onCreateView, and then
 * setUpView wires each grid to an adapter over this fragment's list fields. On each onResume, and
 * when the fragment is shown with nothing loaded yet, the stored login flag picks the header views
 * and two requests go out. The user-center reply replaces dataBean and both lists, then
 * refreshView fills the views; the notice-count reply sets the badge. Handlers that use server
 * data read only what the last successful reply stored.
 */
package com.melnotro.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.fenbevan.entity.home.user.NoticeCountEntity;
import com.fenbevan.entity.home.user.UserFragEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.order.OrderListActivity;
import com.melnotro.shop.activity.user.MemberActivity;
import com.melnotro.shop.activity.user.MessageCenterActivity;
import com.melnotro.shop.activity.user.SettingActivity;
import com.melnotro.shop.adapter.ProductAllAdapter;
import com.melnotro.shop.adapter.mine.MineOrderAdapter;
import com.melnotro.shop.adapter.mine.ServiceMineAdapter;
import com.melnotro.shop.base.BaseFragment;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * setUpView and setUpData override BaseFragment methods; showLoadingSmallToast and
 * hideLoadingSmallToast are inherited.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_login_toast)
    TextView tvLoginToast;
    @BindView(R.id.img_set)
    ImageView imgSet;

    @BindView(R.id.relative_login)
    RelativeLayout relativeLogin;

    @BindView(R.id.rl_user_name)
    RelativeLayout rlUserName;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.iv_user_crown)
    ImageView ivUserCrown;

    @BindView(R.id.linear_login_money)
    LinearLayout linearLoginMoney;
    @BindView(R.id.tv_top_first)
    TextView tvTopFirst;

    @BindView(R.id.recycler_order_mine)
    RecyclerView recyclerOrderMine;

    @BindView(R.id.linear_all_order)
    LinearLayout linearAllOrder;


    @BindView(R.id.tv_remark)
    TextView tvRemark;


    @BindView(R.id.tv_collect)
    TextView tvCollect;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    //用户基本信息实体类
    private UserFragEntity.DataBean dataBean;

    private ProductAllAdapter productAdapter;

    private MineOrderAdapter mineOrderAdapter;

    /**
     * Starts empty and is replaced, not filled, by each user-center reply; the order click handler
     * indexes this field by adapter position, so it must always be the same list the adapter was
     * given.
     */
    private List<UserFragEntity.DataBean.OrderlistBean> orderlistBeans = new ArrayList<>();

    @BindView(R.id.recycler_service)
    RecyclerView recyclerService;

    @BindView(R.id.img_message)
    ImageView imgMessage;

    @BindView(R.id.linear_collect)
    LinearLayout linearCollect;

    @BindView(R.id.linear_yu_e)
    LinearLayout linearYuE;

    @BindView(R.id.img_renzheng)
    ImageView imgRenzheng;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.linear_youhuiquan)
    LinearLayout linearYouhuiquan;
    @BindView(R.id.countTv)
    TextView countTv;

    private ServiceMineAdapter serviceMineAdapter;

    private List<ShopEntity> shopEntityList = new ArrayList<>();

    /**
     * Same rule as orderlistBeans, for the service grid and its click handler.
     */
    private List<UserFragEntity.DataBean.ServiceBean> serviceBeanList = new ArrayList<>();

    /**
     * One shared instance is kept in a static field, so every caller of newInstance gets the same
     * fragment once it has been created and until it is destroyed.
     */
    private static MineFragment mFragment;// 声明一个本类对象

    public static MineFragment newInstance() {// 创建一个供外部访问本类的方法
        if (mFragment == null) {// 判断本类对象是否为空
            mFragment = new MineFragment();// 创建本类的对象
        }
        return mFragment;// 返回创建的对象
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_mine, null);
        // Binding has to run before setUpView, which reads recyclerOrderMine, recyclerService and
        // tvTopFirst; called earlier, those fields would still be null.
        ButterKnife.bind(this, layout);

        setUpView();
        return layout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a show with no loaded data triggers a load here, and only this path shows the
        // loading toast; onResume reloads every time without showing it, and each of the three
        // user-center callbacks hides it.
        if (hidden) {//隐藏
            return;
        }
        //显示
        if (null == dataBean) {
            showLoadingSmallToast();
            initLoginView();
            // 以下为需要加载的内容
            initData();
        }
    }

    @Override
    protected void setUpView() {
        //1.首先填充头部的布局状态
        AllUtils.addStatusHeightView(tvTopFirst);

        // Five columns for the order-status items; the service grid below uses four.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        recyclerOrderMine.setLayoutManager(gridLayoutManager);
        recyclerOrderMine.setHasFixedSize(false);
        mineOrderAdapter = new MineOrderAdapter(R.layout.item_order_mine, orderlistBeans);
        recyclerOrderMine.setAdapter(mineOrderAdapter);
        mineOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // isClickAllowed returning false means the click is dropped. Every click handler in
                // this class starts with this check.
                if (!AllUtils.isClickAllowed()) {
                    return;
                }

                //我的全部订单 的String 需要记录 统计
                Map<String, String> map2 = new HashMap<>();
                // The attribute key repeats the event id and holds the tapped item's name; uid
                // comes from the stored userid.
                map2.put("Mine-MyOrder-OrderStatusBtnClicked", orderlistBeans.get(position).getName());
                map2.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(getActivity(), "Mine-MyOrder-OrderStatusBtnClicked", map2);

                // position indexes the field, which matches the adapter's data because initData
                // replaces both together.
                AllUtils.jumpNext(getActivity(), orderlistBeans.get(position).getJumpSet());
            }
        });

        // The variable is reused for a second, separate manager, because each RecyclerView needs a
        // layout manager of its own.
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerService.setLayoutManager(gridLayoutManager);
        serviceMineAdapter = new ServiceMineAdapter(R.layout.item_mine_service, serviceBeanList);
        recyclerService.setAdapter(serviceMineAdapter);
        serviceMineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!AllUtils.isClickAllowed()) {
                    return;
                }

                Map<String, String> map2 = new HashMap<>();
                // Same event shape as the order grid, under the service event id.
                map2.put("Mine-MyOrder-MyServiceBtnClicked", serviceBeanList.get(position).getName());
                map2.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(getActivity(), "Mine-MyOrder-MyServiceBtnClicked", map2);

                AllUtils.jumpNext(getActivity(), serviceBeanList.get(position).getJumpSet());

            }
        });

    }

    @Override
    protected void setUpData() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reading the stored flag and reloading on every resume means changes made while
        // another screen was in front show once this one returns.
        initLoginView();

        initData();
    }

    /**
     * Time in milliseconds of the last login-area click that got through the two-second window; it
     * is static, so it is shared by every instance and outlives a destroyed fragment.
     */
    private static long lastClickTime;


    @OnClick({R.id.img_set, R.id.linear_all_order, R.id.relative_login_parent, R.id.linear_yu_e, R.id.img_renzheng, R.id.linear_collect, R.id.linear_youhuiquan, R.id.img_message})
    void setOnClickView(View view) {
        switch (view.getId()) {
            case R.id.img_message:
                if (!AllUtils.isClickAllowed()) {
                    return;
                }
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;
            case R.id.img_renzheng:
                // 认证按钮
                if (!AllUtils.isClickAllowed()) {
                    return;
                }

                // Identification may carry no jump target, in which case the click does nothing.
                if (dataBean != null && dataBean.getIdentification()!=null && dataBean.getIdentification().getJumpSet() != null) {
                    AllUtils.jumpNext(getActivity(), dataBean.getIdentification().getJumpSet());
                }

                break;
            case R.id.linear_youhuiquan:
                // 我的优惠券按钮
                if (!AllUtils.isClickAllowed()) {
                    return;
                }

                // Coupon, money and collect each jump to their own header entry's target; a
                // missing header or entry makes the click do nothing.
                if (dataBean != null && dataBean.getHeader() != null && dataBean.getHeader().getCoupon() != null) {
                    AllUtils.jumpNext(getActivity(), dataBean.getHeader().getCoupon().getJumpSet());
                }
                break;

            case R.id.linear_yu_e:
                // 余额按钮
                if (!AllUtils.isClickAllowed()) {
                    return;
                }

                if (dataBean != null && dataBean.getHeader() != null && dataBean.getHeader().getMoney() != null) {
                    AllUtils.jumpNext(getActivity(), dataBean.getHeader().getMoney().getJumpSet());
                }
                break;
            case R.id.linear_collect:
                // 收藏按钮
                if (!AllUtils.isClickAllowed()) {
                    return;
                }

                if (dataBean != null && dataBean.getHeader() != null && dataBean.getHeader().getCollect() != null) {
                    AllUtils.jumpNext(getActivity(), dataBean.getHeader().getCollect().getJumpSet());
                }
                break;
            case R.id.relative_login_parent:
                //登录按钮事件
                if (!AllUtils.isClickAllowed()) {
                    return;
                }

                // Example: an accepted click at 10000 ms sets lastClickTime; a second at 11500 ms
                // gives 1500 < 2000 and is dropped without updating it, so the window counts from
                // the last accepted click, and a third at 12100 ms passes.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < 2000) { //避免2秒之内多次进行界面的跳转
                    break;
                }
                lastClickTime = currentTime;

                // The stored login flag decides the action. When logged in, the click does nothing
                // before the user center has loaded or with an identification name of "去认证".
                // Any other name, or none, opens MemberActivity.
                if (SPUtils.getInstance().getBoolean("login_status")) {
                    //如果用户时已登录状态，已登录的情况下，进入个人详情页面，还会有认证的要求信息
                    if (dataBean == null || dataBean.getIdentification() != null && "去认证".equals(dataBean.getIdentification().getName())) {
                        return;

                    } else {
                        startActivity(new Intent(getActivity(), MemberActivity.class));
                    }
                } else {//进行登录认证
                    AllUtils.toLogin(getActivity(), "-1001");
                }
                break;
            case R.id.linear_all_order:
                if (!AllUtils.isClickAllowed()) {
                    return;
                }

                Intent intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("type", "");
                startActivity(intent);
                break;

            case R.id.img_set:
                if (!AllUtils.isClickAllowed()) {
                    return;
                }
                Intent intent1 = new Intent(getActivity(), SettingActivity.class);
                // bd_mobile is added only when the user info carries a sales mobile; otherwise
                // SettingActivity starts without the extra.
                if (null != dataBean && null != dataBean.getUserinfo() && null != dataBean.getUserinfo().getSales_mobile()) {
                    intent1.putExtra("bd_mobile", dataBean.getUserinfo().getSales_mobile());
                }
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next newInstance builds a fresh fragment instead of handing this one out again.
        mFragment = null;
    }


    /**
     * 控制用户是否登陆
     */
    private void initLoginView() {
        // Driven only by the stored flag, so it can run before any reply; refreshView calls it
        // again after the server reports login_status "0".
        if (SPUtils.getInstance().getBoolean("login_status")) {
            tvLoginToast.setVisibility(View.GONE);
            rlUserName.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvLoginToast.setVisibility(View.VISIBLE);
            rlUserName.setVisibility(View.GONE);
            tvRemark.setVisibility(View.GONE);
        }
    }

    private void initData() {

        // The two requests run independently; neither waits for the other, and their replies may
        // arrive in either order.
        ApiFactory.gitUserAPI().getUserCenter().enqueue(new BaseMyCallBack<UserFragEntity>() {
            @Override
            public void onSuccess(Response<UserFragEntity> response) {
                // The toast is hidden before any early return, so every success path clears it.
                hideLoadingSmallToast();

                // A missing body or data keeps the previous dataBean and lists, and the views stay
                // as they were; so does a reply after the fragment left its activity.
                if (response.body() == null || getActivity() == null) {
                    return;
                }

                if (response.body().getData() == null) {
                    return;
                }
                dataBean = response.body().getData();

                // Lists are swapped, not merged, so the grids show exactly what this reply holds.
                orderlistBeans = dataBean.getOrderlist();
                mineOrderAdapter.setNewInstance(orderlistBeans);

                serviceBeanList = dataBean.getService();
                serviceMineAdapter.setNewInstance(serviceBeanList);

                // refreshView runs only after dataBean has been set, and it relies on that without
                // a null check of its own.
                refreshView();
            }

            @Override
            public void onFail(String message) {
                hideLoadingSmallToast();
                // The failure message is shown, and dataBean and the lists keep their earlier
                // values.
                ToastUtils.showShort(message);

            }

            @Override
            public void toLogin(String message) {
                // Only the loading toast is hidden; nothing else changes.
                hideLoadingSmallToast();

            }
        });

        ApiFactory.gitUserAPI().getNoticeCount().enqueue(new BaseMyCallBack<NoticeCountEntity>(){

            @Override
            public void onSuccess(Response<NoticeCountEntity> response) {
                if (response.body() == null) {
                    return;
                }

                if (response.body().getData() == null) {
                    return;
                }

                String count = response.body().getData().getNotice_count();
                // An empty count or "0" hides the badge; for example, "3" shows it with the text
                // 3, and a count such as "00" is not equal to "0", so it shows.
                if (!TextUtils.isEmpty(count) && !count.equals("0")){
                    countTv.setVisibility(View.VISIBLE);
                    countTv.setText(count);
                }else{
                    countTv.setVisibility(View.GONE);
                }
            }

            // Failures leave the badge as it was.
            @Override
            public void onFail(String message) {

            }

            @Override
            public void toLogin(String message) {

            }
        });
    }

    private void refreshView() {

        //用户的基本数据信息更新
        if (dataBean.getUserinfo() != null) {
            // A server login_status of "0" clears the stored flag and re-hides the user name and
            // remark, even though the rest of this method still fills them.
            if ("0".equals(dataBean.getUserinfo().getLogin_status())) {
                SPUtils.getInstance().put("login_status", false);
                initLoginView();
            }
            // An is_valid of 1 shows the crown; any other value hides it.
            boolean flag = (dataBean.getUserinfo().getIs_valid() == 1);
            ivUserCrown.setVisibility(flag ? View.VISIBLE : View.GONE);

            // store_id is saved only when present, so a reply without it keeps the earlier stored
            // value.
            if (dataBean.getUserinfo().getStore_id() != null) {

                SPUtils.getInstance().put("store_id", dataBean.getUserinfo().getStore_id());
            }
            tvUserName.setText(dataBean.getUserinfo().getUser_name());
            tvRemark.setText(dataBean.getUserinfo().getRemark());
            Glide.with(getActivity()).load(dataBean.getUserinfo().getHead_pic()).into(imgHeader);

            // The header counts sit inside the userinfo check, so a reply without userinfo leaves
            // all three counts untouched; each count also needs its own entry.
            if (dataBean.getHeader() != null) {
                //我的优惠券、个人收集、余额的数列填充
                if (dataBean.getHeader().getCollect() != null) {
                    tvCollect.setText(dataBean.getHeader().getCollect().getCount());
                }

                if (dataBean.getHeader().getMoney() != null) {
                    tvMoney.setText(dataBean.getHeader().getMoney().getCount());
                }

                if (dataBean.getHeader().getCoupon() != null) {
                    tvYouhuiquan.setText(dataBean.getHeader().getCoupon().getCount());
                }
            }
        }

        // The identification icon does not depend on userinfo and loads whenever identification is
        // present.
        if (dataBean.getIdentification() != null) {
            // 认证图标
            Glide.with(getActivity()).load(dataBean.getIdentification().getIcon()).into(imgRenzheng);
        }

    }

}
