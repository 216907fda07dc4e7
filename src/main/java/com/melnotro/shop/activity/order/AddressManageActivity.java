/*
 * Shows the user's delivery addresses and lets each row set the default, copy, edit or delete an
 * address. The list is loaded from the server on every resume and on pull-to-refresh. Delete and
 * set-default replies carry the server's full updated list, which replaces the one shown. beanList
 * is shared by every callback and click handler: each reply reassigns it and hands it to the
 * adapter, so row positions index the list currently on screen. When opened with the "finish"
 * extra set, tapping a row returns that address id and closes the screen.
 */
package com.melnotro.shop.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbevan.entity.home.order.AddressEntity;
import com.fenbevan.entity.home.user.UserAddressEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.AddressManagerAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogCommon;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class AddressManageActivity extends BaseActivity {

    //收货地址列表
    @BindView(R.id.recycler_address)
    RecyclerView recyclerAddress;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.smartlayout_address)
    SmartRefreshLayout smartlayoutAddress;
    @BindView(R.id.tv_add_new_address)
    TextView tvAddNewAddress;
    /**
     * Backs the adapter. It is reassigned on each successful server reply and passed to
     * setNewInstance, so click positions always index this field.
     */
    private List<AddressEntity> beanList = new ArrayList<>();
    private AddressManagerAdapter managerAdapter;
    /**
     * Picker mode. When true, a row tap returns the address to the caller instead of doing
     * nothing.
     */
    private boolean isFinish = false;
    /**
     * Holds the latest delete confirmation so onDestroy can dismiss it if it is still showing.
     */
    private DialogCommon dialogCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        // Defaults to false when the starter sends no "finish" extra.
        isFinish = getIntent().getBooleanExtra("finish", false);
        initView();
        initEvent();
    }

    /**
     * onCreate never loads data, so this is the first load and also the reload after coming back
     * from EditAddressActivity, which brings in added or edited addresses without a result
     * callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Reached through the debounced listeners attached by AddressManageActivity_ViewBinding.
     */
    @OnClick({R.id.img_left, R.id.tv_add_new_address})
    void setClickView(View v) {
        if (v.getId() == R.id.tv_add_new_address) {
            Intent intent = new Intent(AddressManageActivity.this, EditAddressActivity.class);
            // Sends edit=false with no "beanData", whereas the row edit action sends edit=true
            // plus the address.
            intent.putExtra("edit", false);
            startActivity(intent);
            return;
        }
        if (v.getId() == R.id.img_left) {
            finish();
            return;
        }
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerAddress.setLayoutManager(manager);
        managerAdapter = new AddressManagerAdapter(R.layout.item_address_list, beanList);
        recyclerAddress.setAdapter(managerAdapter);

        // The view is inflated with no parent. The adapter shows it whenever its data list is
        // empty.
        View emptyView = LayoutInflater.from(AddressManageActivity.this).inflate(R.layout.empty_address_list, null);
        managerAdapter.setEmptyView(emptyView);
    }

    @Override
    public void initEvent() {
        smartlayoutAddress.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        // Outside picker mode a row tap is ignored. In picker mode it sets result code 1 with the
        // row's address id under "address".
        managerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!isFinish) return;
                setResult(1, new Intent().putExtra("address", beanList.get(position).getAddress_id()));
                finish();
            }
        });
        // Only the ids registered here reach the child click listener below.
        managerAdapter.addChildClickViewIds(R.id.img_default, R.id.tv_set_default, R.id.tv_copy, R.id.tv_edit, R.id.tv_delete);
        managerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The default icon and the default text trigger the same action.
                    case R.id.img_default:
                    case R.id.tv_set_default:
                        setDefault(beanList.get(position).getAddress_id());
                        break;
                    case R.id.tv_copy:
                        // The copied text joins consignee, mobile and address with no separator
                        // between them.
                        AllUtils.copyText(AddressManageActivity.this, "userAddress", beanList.get(position).getConsignee() + beanList.get(position).getMobile() + beanList.get(position).getAddress());
                        ToastUtils.showShort("地址复制成功");
                        break;
                    case R.id.tv_edit:
                        Intent intent = new Intent(AddressManageActivity.this, EditAddressActivity.class);
                        intent.putExtra("edit", true);
                        intent.putExtra("beanData", beanList.get(position));
                        startActivity(intent);
                        break;
                    case R.id.tv_delete:
                        // A new dialog is built for each delete tap and replaces the field, so
                        // only the latest one is dismissed in onDestroy.
                        dialogCommon = new DialogCommon(AddressManageActivity.this);
                        // The cancel button's listener adds no action of its own.
                        dialogCommon.setTitle("确定删除地址？").toExit("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).toContinue("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the position captured when the row was tapped and reads
                                // beanList when confirm is pressed.
                                deleteAddress(beanList.get(position).getAddress_id());
                            }
                        }).show();
                        break;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog before the window goes away avoids Android's leaked-window error.
        if (dialogCommon != null) {
            dialogCommon.dismiss();
            dialogCommon = null;
        }
    }

    /**
     * 删除地址
     */
    private void deleteAddress(String id) {
        // Every callback branch below hides this indicator again.
        showLoadingSmallToast();
        Map<String, String> map = new HashMap<>();
        map.put("address_id", id);

        ApiFactory.gitUserAPI().deleteAddress(map).enqueue(new BaseMyCallBack<UserAddressEntity>() {
            @Override
            public void onSuccess(Response<UserAddressEntity> response) {
                hideLoadingSmallToast();
                // With no body, the list and the message are left unchanged.
                if (response.body() == null) return;
                // The reply holds the whole remaining list, so the screen is rebuilt from it
                // rather than by removing one row locally.
                beanList = response.body().getData().getList();
                managerAdapter.setNewInstance(beanList);
                ToastUtils.showShort(response.body().msg);
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                // On a login prompt this path only hides the loading indicator.
                hideLoadingSmallToast();
            }
        });
    }

    /**
     * 设置默认地址
     */
    private void setDefault(String id) {
        showLoadingSmallToast();
        Map<String, String> map = new HashMap<>();
        map.put("address_id", id);
        // "1" marks the address as the default.
        map.put("is_default", "1");

        ApiFactory.gitUserAPI().setDefaultAddress(map).enqueue(new BaseMyCallBack<UserAddressEntity>() {
            @Override
            public void onSuccess(Response<UserAddressEntity> response) {
                hideLoadingSmallToast();
                if (response.body() == null) return;
                beanList = response.body().getData().getList();
                managerAdapter.setNewInstance(beanList);
                ToastUtils.showShort(response.body().msg);
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
                // Hands the server message to the shared login redirect.
                AllUtils.toLogin(AddressManageActivity.this, msg);
            }
        });
    }

    @Override
    public void initData() {
        showLoadingSmallToast();
        ApiFactory.gitUserAPI().getAddressList().enqueue(new BaseMyCallBack<UserAddressEntity>() {
            @Override
            public void onSuccess(Response<UserAddressEntity> response) {
                hideLoadingSmallToast();
                if (response.body() == null) return;
                // The refresh layout field is null-checked because the reply may arrive after the
                // view fields are cleared.
                if (smartlayoutAddress != null) {
                    smartlayoutAddress.finishRefresh();
                }
                // The list is replaced only when the reply has at least one address. An empty or
                // null list keeps the rows already shown.
                if (response.body().getData().getList() != null && response.body().getData().getList().size() > 0) {
                    beanList = response.body().getData().getList();
                    managerAdapter.setNewInstance(beanList);
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
                if (smartlayoutAddress != null) {
                    smartlayoutAddress.finishRefresh();
                }
            }

            // Also ends the pull-to-refresh animation before redirecting, so the spinner does not
            // stay visible.
            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
                if (smartlayoutAddress != null) {
                    smartlayoutAddress.finishRefresh();
                }
                AllUtils.toLogin(AddressManageActivity.this, msg);
            }
        });
    }
}
