/*
 * Loads one category's products page by page into a two-column grid. A cart icon in each cell
 * requests that product's spec by its goods_spu_id. The first load runs when setUserVisibleHint
 * first reports the fragment as visible, and setPage and loadMore change page and reload through
 * initData. initData's callback replaces the list for page 1 and appends for later pages. It sets
 * isLoadMore from the page length and steps page back on a null body or a failure. page,
 * isLoadMore and shopEntityList are the state shared between the paging calls and that callback.
 */
package com.melnotro.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.fenbevan.entity.home.shop.ShopListEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.ProductAllAdapter;
import com.melnotro.shop.base.BaseFragment;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class HomeSubFragment extends BaseFragment {

    @BindView(R.id.recycler_sub_home)
    RecyclerView recyclerSubHome;
    private int cateid;
    private int page = 1;
    private List<ShopEntity> shopEntityList = new ArrayList<>();
    private ProductAllAdapter productAdapter;
    private boolean isFirst = true;
    private boolean isLoadMore;

    /**
     * cateid is stored both on the field and in the arguments Bundle. initData reads it back from
     * the arguments, so the value survives when the fragment is recreated from its arguments.
     */
    public static HomeSubFragment newInstants(int cateid) {
        HomeSubFragment homeSubFragment = new HomeSubFragment();
        homeSubFragment.cateid = cateid;
        Bundle args = new Bundle();
        args.putInt("cateid", cateid);
        homeSubFragment.setArguments(args);
        return homeSubFragment;
    }

    @Override
    protected void setUpView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerSubHome.setLayoutManager(layoutManager);
        productAdapter = new ProductAllAdapter(R.layout.item_product_list, shopEntityList, "3");
        recyclerSubHome.setAdapter(productAdapter);

        // Only img_cart_add is registered as a child click id, so the switch sees no other view
        // id. position indexes shopEntityList, the list the adapter was last given.
        productAdapter.addChildClickViewIds(R.id.img_cart_add);
        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_cart_add:
                        Map<String, String> map = new HashMap<>();
                        map.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());

                        showLoadingSmallToast();
                        getProductGuige(map, shopEntityList.get(position).getGoods_spu_id());
                        break;
                }
            }
        });
    }

    public void setPage(int page) {
        this.page = page;
        initData();
    }

    /**
     * isLoadMore starts false and is only set by a successful response. A call before the first
     * page arrives therefore shows the no-more toast and does not request anything.
     */
    public void loadMore() {
        if (!isLoadMore) {
            ToastUtils.showShort("没有更多商品啦！");
            return;
        }

        // The page is advanced before the request. A failed request steps it back.
        page++;
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_sub, null);
        ButterKnife.bind(this, view);
        setUpView();
        setUpData();
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isFirst makes the first load happen once, on the first time the fragment is reported
        // visible. Later visibility changes do not reload.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            initData();
        }
    }

    @Override
    protected void setUpData() {

    }

    /**
     * Undoes an advance made by loadMore but never goes below 1. For example, page 3 becomes 2,
     * while page 1 stays 1.
     */
    private void restorePage() {
        if (page > 1) {
            page--;
        }
    }

    private void initData() {
        if (getArguments() != null) {
            // The Bundle value wins over the field. The field is passed only as the fallback when
            // the key is absent.
            cateid = getArguments().getInt("cateid", cateid);
        }
        Map<String, String> map = new HashMap<>();
        map.put("classicTabsGoodslist", cateid + "");
        map.put("page", page + "");
        map.put("pagesize", "10");
        ApiFactory.gitHubAPI().classicTabsGoodslist(map).enqueue(new BaseMyCallBack<ShopListEntity>() {
            @Override
            public void onSuccess(Response<ShopListEntity> response) {
                if (null == response.body() || null == response.body().getData()
                        || null == response.body().getData().getList()) {
                    restorePage();
                    return;
                }
                // a page shorter than the page size means there is nothing more to load
                if (response.body().getData().getList().size() < 10) {
                    isLoadMore = false;
                } else {
                    isLoadMore = true;
                }
                // Page 1 replaces the list reference, which also resets it after a refresh through
                // setPage(1). Later pages append to the current list before it is handed back to
                // the adapter.
                if (page > 1) {
                    shopEntityList.addAll(response.body().getData().getList());
                } else {
                    shopEntityList = response.body().getData().getList();
                }
                productAdapter.setNewInstance(shopEntityList);
            }

            @Override
            public void toLogin(String message) {
            }

            @Override
            public void onFail(String message) {
                // Stepping back means a retry through loadMore asks again for the page that failed
                // instead of skipping it.
                restorePage();
                ToastUtils.showShort(message);
            }
        });
    }
}
