/*
 * Base fragment for pages shown and hidden inside one container. It times page statistics from its
 * visibility and keeps at most one small loading dialog. It runs a product purchase flow: fetch a
 * product's SKU list, show a selection dialog, then add the product to favourites or add the
 * chosen SKU to the cart and broadcast a cart refresh. mVisible and mFirstInit link
 * onHiddenChanged, onResume and onPause so that every start of statistics is paired with an end.
 * The selection dialog is kept in a field so that a new one replaces it and onDestroy closes it.
 */
package com.melnotro.shop.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.base.BaseErrorCallbackBean;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.dialog.DialogSelectGuige;
import com.melnotro.shop.http.base.BaseErrorCallBack;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.interfa.AddCartHttpInterface;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.ui.LoadingSmallDialog;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;
import com.melnotro.shop.utils.NeedHttpUtil;
import com.melnotro.shop.utils.UmengUtils;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public abstract class BaseFragment extends Fragment {

    /**
     * Never assigned here; getContentView returns whatever a subclass stores, and null until then.
     */
    public View mContentView;
    /**
     * Filled in onCreateView, so it is null before the view is first created.
     */
    public Context mContext;
    private Activity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records an app start for push messaging each time a fragment of this type is created.
        PushAgent.getInstance(getContext()).onAppStart();
    }

    private boolean mVisible; //fragment 是否可见
    private boolean mFirstInit = true; //是不是第一次onResume

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires when the fragment is shown or hidden with a fragment transaction; statistics start
        // on show and end on hide.
        if (!hidden) {
            mVisible = true;
            UmengUtils.startStatistics(getClass());
        } else {
            mVisible = false;
            UmengUtils.endStatistics(getClass());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes before any onHiddenChanged, so the fragment counts as visible. On
        // later resumes statistics restart only if it is not hidden; for example, a hidden tab
        // whose activity resumes records nothing.
        if (mFirstInit) {
            mVisible = true;
            mFirstInit = false;
            UmengUtils.startStatistics(getClass());
        } else {
            if (mVisible) {
                UmengUtils.startStatistics(getClass());
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends statistics only when they were started, mirroring the check in onResume.
        if (mVisible) {
            UmengUtils.endStatistics(getClass());
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    public View getContentView() {
        return mContentView;
    }

    public Context getMContext() {
        return mContext;
    }

    // 初始化View
    protected abstract void setUpView();

    // 初始化数据
    protected abstract void setUpData();

    private LoadingSmallDialog loadingSmallDialog;

    /**
     * 显示加载框
     */
    public void showLoadingSmallToast() {
        if (loadingSmallDialog != null) {
            loadingSmallDialog.dismiss();
            loadingSmallDialog = null;
        }
        // Needs the fragment to be attached, because the dialog is built on getContext().
        loadingSmallDialog = new LoadingSmallDialog(getContext());
        loadingSmallDialog.setCanceledOnTouchOutside(false);
        loadingSmallDialog.show();
    }


    public void hideLoadingSmallToast() {
        if (loadingSmallDialog != null) {
            loadingSmallDialog.dismiss();
        }
    }

    /**
     * 判断规格,普通商品
     */
    public void getProductGuige(final Map<String, String> guigeMap, final String spu_id) {
        //获取当前商品的规格
        ApiFactory.gitHubAPI().getSkuInfo(guigeMap).enqueue(new BaseErrorCallBack<BaseErrorCallbackBean>() {
            // Callers are expected to show the loading dialog before this request, so it is hidden
            // first on every outcome. An empty body or a detached fragment stops here because the
            // dialog needs the activity. The data field is turned back into JSON and parsed as a
            // list of ShopEntity.
            @Override
            public void onSuccess(Response<BaseErrorCallbackBean> response) {
                hideLoadingSmallToast();
                if (response.body() == null) return;
                if (getActivity() == null) return;
                //对商品列表进行转化
                String jsonData = GsonUtils.toJson(response.body().data);
                ArrayList<ShopEntity> shopEntityList = GsonUtil.stringToList(jsonData, ShopEntity.class);
                //显示规格
                if (dialogSelectGuige != null) {
                    dialogSelectGuige.dismiss();
                    dialogSelectGuige = null;
                }
                // The dialog reports the user's choice: 1 saves the product to favourites, 2 adds
                // the chosen SKU with the chosen quantity to the cart, and any other value does
                // nothing.
                dialogSelectGuige = new DialogSelectGuige(getActivity(), shopEntityList, new DialogSelectGuige.GetBuyNum() {
                    @Override
                    public void getBuyNum(int num, int isSelect, ShopEntity shopEntity) {
                        if (isSelect == 1) {
                            //选择收藏
                            collectProduct(spu_id);
                        } else if (isSelect == 2) {
                            //选择添加购物车
                            showLoadingSmallToast();
                            // An untyped map is used because it holds both String ids and the
                            // Integer quantity.
                            Map map = new HashMap();
                            map.put("goods_spu_id", shopEntity.getGoods_spu_id());
                            map.put("goods_sku_id", shopEntity.getGoods_sku_id());
                            map.put("total", num);
                            NeedHttpUtil.addHttpCart(map, new AddCartHttpInterface() {
                                @Override
                                public void refreshView(BaseCallbackBean baseData) {
                                    // After a successful add, the server message is shown and a
                                    // broadcast asks cart lists to refresh.
                                    hideLoadingSmallToast();
                                    ToastUtils.showShort(baseData.msg);
                                    //发送广播，刷新列表
                                    ReceiveUtil.sendBroadCartList(getActivity());
                                }

                                @Override
                                public void failHttp(String errorMsg) {
                                    hideLoadingSmallToast();
                                    ToastUtils.showShort(errorMsg);
                                }

                                @Override
                                public void needLogin(String msg) {
                                    // The server asked for login, so the loading dialog is closed
                                    // and the user goes to the login screen with the server's
                                    // message.
                                    hideLoadingSmallToast();
                                    AllUtils.toLogin(getActivity(), msg);
                                }
                            });
                        }

                    }

                    @Override
                    public void getGuige(ShopEntity guige, int position) {

                    }
                });
                dialogSelectGuige.show();
            }

            @Override
            public void onFail(String msg) {
                // Request failures show the message from the callback.
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(getActivity(), msg);
                hideLoadingSmallToast();
            }
        });
    }

    /**
     * Holds the open selection dialog so a new fetch replaces it and onDestroy closes it.
     */
    private DialogSelectGuige dialogSelectGuige;

    /**
     * 收藏商品
     */
    public void collectProduct(String spuId) {
        // Saves the product id given to getProductGuige, not the selected SKU. On success the
        // server's message is shown, failures stay silent, and a login request opens the login
        // screen.
        Map<String, String> map = new HashMap<String, String>();
        map.put("spu_id", spuId);
        ApiFactory.gitUserAPI().addUserCollection(map).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                if (response.body() == null) return;
                ToastUtils.showShort(response.body().msg);
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(getActivity(), msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes an open selection dialog together with the fragment, so it does not stay behind
        // the destroyed page.
        if (dialogSelectGuige != null) {
            dialogSelectGuige.dismiss();
            dialogSelectGuige = null;
        }
    }
}
