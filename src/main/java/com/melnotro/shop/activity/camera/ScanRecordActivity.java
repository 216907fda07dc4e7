/*
 * Shows the user's scan history as a refreshable list, opens a product from a tapped entry, and
 * deletes the whole history after a confirm dialog. onCreate binds the views, builds the adapter,
 * attaches the listeners, then loads page one; pull-to-refresh resets page to 1 and loads again.
 * Each load parses every record's content JSON and copies the first product's id onto the record,
 * which the item click later reads. cameScanResultList is the shared state: null means nothing is
 * loaded, and the delete tap, the item click and the delete callback all check it before use.
 */
package com.melnotro.shop.activity.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbevan.entity.home.shop.CameScanResultEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.adapter.ScanRecordListAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogCommon;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * @Describe 扫码记录界面
 */
public class ScanRecordActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.linear_delete)
    LinearLayout linearDelete;
    @BindView(R.id.linear_delete_null)
    LinearLayout linearDeleteNull;
    @BindView(R.id.recycler_scan_record)
    SwipeRecyclerView recyclerScanRecord;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initView and used by initEvent and by both request callbacks, so initView has to
     * run before them.
     */
    private ScanRecordListAdapter scanRecordListAdapter;

    /**
     * Rows currently shown; null before the first load and after a load that returns no body or no
     * data, which the delete tap treats as having no history.
     */
    private List<CameScanResultEntity.CameScanResult> cameScanResultList;

    /**
     * One-based page number sent with each request; any value above 1 makes a load append rows
     * instead of replacing them.
     */
    private int page = 1;

    /**
     * Built on the first delete tap and kept, so later taps only show the same dialog again.
     */
    private DialogCommon dialogCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_record);
        // Must run before initView and the other steps, because they read the bound view fields.
        ButterKnife.bind(this);

        //更改状态栏为透明色
        BarUtils.transparentStatusBar(this);

        initView();
        initEvent();
        initData();
    }

    @OnClick({R.id.img_left, R.id.linear_delete})
    void setClickView(View view) {

        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.linear_delete:

                // Null and empty both mean there is no history, so the user gets a toast instead
                // of the confirm dialog.
                if (cameScanResultList == null || cameScanResultList.size() <= 0) {
                    ToastUtils.showShort("当前没有扫码记录");
                    return;
                }

                if (dialogCommon != null) {
                    dialogCommon.show();
                } else {
                    dialogCommon = new DialogCommon(ScanRecordActivity.this);
                    dialogCommon.setTitle("确定删除扫码记录？")
                            .toContinue("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //删除扫码记录
                                    deleteScanRecord();
                                }
                            })
                            .toExit("取消", new View.OnClickListener() {
                                // Cancel runs no extra work here.
                                @Override
                                public void onClick(View view) {

                                }
                            })
                            .show();
                }

                break;
            default:
                break;
        }
    }


    /**
     * 删除扫码记录
     */
    private void deleteScanRecord() {

        // The request takes no arguments, so it removes the whole history rather than chosen rows.
        ApiFactory.gitHubAPI().getSearchLogDel().enqueue(new BaseMyCallBack<CameScanResultEntity>() {
            @Override
            public void onSuccess(Response<CameScanResultEntity> response) {

                // Swaps the delete button for the empty hint once the server reports success.
                linearDelete.setVisibility(View.GONE);
                linearDeleteNull.setVisibility(View.VISIBLE);

                // The list may never have loaded, hence the null check; the adapter is told to
                // redraw after the clear so the rows disappear.
                if (cameScanResultList != null) {
                    cameScanResultList.clear();
                    scanRecordListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void toLogin(String msg) {

            }
        });
    }


    @Override
    public void initView() {

        //recyclerView设置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerScanRecord.setLayoutManager(linearLayoutManager);
        //设置适配器
        scanRecordListAdapter = new ScanRecordListAdapter(R.layout.item_scan_record_list, cameScanResultList);
        //设置空布局
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_scan_record, null);
        // Shown by the adapter whenever it has no rows.
        scanRecordListAdapter.setEmptyView(emptyView);

        recyclerScanRecord.setAdapter(scanRecordListAdapter);
    }

    @Override
    public void initEvent() {

        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新加载
                page = 1;
                // Page goes back to 1 so the response replaces the list instead of being appended
                // to it.
                initData();
            }
        });

        //item点击监听
        scanRecordListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {

                // Position indexes cameScanResultList, which follows the adapter's rows; a row
                // whose content yielded no product id (null or empty) does nothing on tap.
                if (cameScanResultList != null && cameScanResultList.get(position) != null && cameScanResultList.get(position).getGoods_spu_id() != null
                        && !cameScanResultList.get(position).getGoods_spu_id().equals("")) {
                    //跳转商品详情
                    Intent intent = new Intent(ScanRecordActivity.this, ProductDetailActivity.class);
                    intent.putExtra("goods_spu_id", cameScanResultList.get(position).getGoods_spu_id());
                    intent.putExtra("add_cart_source", "2");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {

        Map<String, String> lastMap = new HashMap<>();
        // The page size of 10 must match the size check further down, which uses it to spot the
        // last page.
        lastMap.put("page", "" + page);
        lastMap.put("pageSize", "10");
        ApiFactory.gitHubAPI().getCameScanResult(lastMap).enqueue(new BaseMyCallBack<CameScanResultEntity>() {
            @Override
            public void onSuccess(Response<CameScanResultEntity> response) {

                hideLoadingSmallToast();

                // Stops the pull-to-refresh spinner; skipped when the field is null.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }

                // A null body and null data are handled the same way: hide delete, show the hint,
                // drop the list.
                if (response.body() == null) {
                    linearDelete.setVisibility(View.GONE);
                    linearDeleteNull.setVisibility(View.VISIBLE);

                    cameScanResultList = null;
                    return;
                }

                if (response.body().getData() == null) {
                    linearDelete.setVisibility(View.GONE);
                    linearDeleteNull.setVisibility(View.VISIBLE);

                    cameScanResultList = null;
                    return;
                }

                List<CameScanResultEntity.CameScanResult> records = response.body().getData();

                //解析内容，取第一个商品的id
                for (CameScanResultEntity.CameScanResult cameScanResult : records) {

                    // Content holds a JSON list of products; with two products in it, the record
                    // gets the first one's goods_spu_id, while null or empty content leaves the id
                    // as received.
                    if (cameScanResult.getContent() != null && !cameScanResult.getContent().equals("")) {
                        //商品
                        List<ShopEntity> shopEntityList = GsonUtil.stringToList(cameScanResult.getContent(), ShopEntity.class);
                        if (shopEntityList.size() > 0) {
                            cameScanResult.setGoods_spu_id(shopEntityList.get(0).getGoods_spu_id());
                        }
                    }
                }

                // Later pages end the current load-more and append; the list is then read back
                // from the adapter so item positions cover every loaded page.
                if (page > 1) {
                    scanRecordListAdapter.getLoadMoreModule().loadMoreComplete();
                    scanRecordListAdapter.addData(records);
                    cameScanResultList = scanRecordListAdapter.getData();
                } else {
                    // The first page re-enables load-more, which an earlier last-page check may
                    // have ended, and replaces the adapter's rows.
                    scanRecordListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    cameScanResultList = records;
                    scanRecordListAdapter.setNewInstance(cameScanResultList);
                }

                // The delete button is only shown here when rows exist; an empty result does not
                // hide it on this path.
                if (cameScanResultList.size() > 0) {
                    linearDelete.setVisibility(View.VISIBLE);
                }

                // Fewer rows than the page size means no further page: 7 rows ends loading, while
                // exactly 10 leaves it open for another page.
                if (response.body().getData().size() < 10) {
                    scanRecordListAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onFail(String msg) {

                hideLoadingSmallToast();

                // On failure the delete button is hidden and the hint shown, but
                // cameScanResultList keeps whatever it held before.
                linearDelete.setVisibility(View.GONE);
                linearDeleteNull.setVisibility(View.VISIBLE);

                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void toLogin(String msg) {

                hideLoadingSmallToast();

                linearDelete.setVisibility(View.GONE);
                linearDeleteNull.setVisibility(View.VISIBLE);

                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }

                // Does the same cleanup as a failure, then passes the message on to the login
                // flow.
                AllUtils.toLogin(ScanRecordActivity.this, msg);
            }
        });
    }
}
