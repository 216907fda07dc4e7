/*
 * Shows a bottom sheet for choosing one variant of a packaged product from a list, then adding it
 * to the cart or toggling its favourite state. The constructor builds the views and marks the
 * first entry selected. Every variant change runs freshView, which repaints the header, label
 * strip, spec section and stock colour from the entry at nowPosition and resets the quantity
 * control to that entry's minimum. Variant and quantity changes go to the caller through
 * GetBuyNum.getGuige, and the add-to-cart press goes through GetBuyNum.getBuyNum. The favourite
 * button always acts on the first entry's spu id and keeps that entry's is_collection flag in step
 * with the server reply.
 */
package com.melnotro.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.LabelBean;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.ShopGuigeAdapter;
import com.melnotro.shop.adapter.cart.ShopLabelListAdapter;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.interfa.EditNumInterface;
import com.melnotro.shop.ui.commonlayout.CartEditNumLayout;
import com.melnotro.shop.utils.AllUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 套餐商品的规格选择弹窗
 * 1.是否已收藏
 * 2.不同规格
 * 3.购买数量
 * 4.加入购物车
 */
public class DialogCombinedSelectGuige extends Dialog {

    /**
     * Kept for the Glide image loads and the login redirect in collectProduct.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Default display, read once so the window can be made as wide as the screen.
     */
    private Display display;
    private View view;
    /**
     * Caller's callback; it must be non-null, because freshView calls it during construction.
     */
    private GetBuyNum getBuyNum;

    @BindView(R.id.recycler_guige)
    RecyclerView recyclerGuige;

    /**
     * Index into data of the selected variant; every read in freshView and in the add-to-cart
     * handler goes through it.
     */
    private int nowPosition = 0;
    /**
     * Starts empty and is handed to the label adapter; freshView later swaps in the selected
     * entry's own label list.
     */
    private List<LabelBean> labelBeans = new ArrayList<>();

    /**
     * Variants shown in the grid, used in place; their select flags are changed here to mark the
     * chosen one. The list must hold at least one entry, because initView reads index 0 before any
     * size check.
     */
    private List<ShopEntity> data;

    @BindView(R.id.img_product)
    ImageView imgProduct;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.linear_price_sell)
    LinearLayout linearPriceSell;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_product_danwei)
    TextView tvProductDanwei;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.cart_edit_num)
    CartEditNumLayout cartEditNumLayout;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.recycler_label)
    RecyclerView recyclerLabel;
    private ShopLabelListAdapter shopLabelListAdapter;
    @BindView(R.id.lineTextView)
    TextView lineTextView;
    @BindView(R.id.specsLinearLayout)
    LinearLayout specsLinearLayout;

    /**
     * Callback to the host: getGuige fires on each variant pick and each quantity edit, and
     * getBuyNum fires once per add-to-cart press that passes the stock check.
     */
    public interface GetBuyNum {
        /**
         * @param buyNum 购买数量
         * @param type   2 加入购物车
         */
        void getBuyNum(int buyNum, int type, ShopEntity shopEntity);

        /**
         * 获取选择的规格
         */
        void getGuige(ShopEntity shopEntity, int nowNum);
    }

    /**
     * Builds the whole dialog at once, so the list must be filled and the callback ready before
     * this is called.
     */
    public DialogCombinedSelectGuige(Context context, List<ShopEntity> datas, GetBuyNum getBuyNum) {
        super(context, R.style.ActionSheetDialogStyleNoAni);
        this.getBuyNum = getBuyNum;
        data = datas;
        inflater = LayoutInflater.from(context);
        mContext = context;
        display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        initView();
    }

    private void initView() {
        view = inflater.inflate(R.layout.dialog_select_guige, null);
        setContentView(view);
        // Binding has to follow setContentView and come before every use of the annotated fields
        // below.
        ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full display width combined with bottom gravity gives a sheet that spans the screen.
        lp.width = display.getWidth();
        lp.alpha = 1f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);


        shopLabelListAdapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, labelBeans);
        recyclerLabel.setHasFixedSize(false);
        //创建布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerLabel.setLayoutManager(linearLayoutManager);
        recyclerLabel.setAdapter(shopLabelListAdapter);

        // Variants sit three to a row; for example, seven entries fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerGuige.setLayoutManager(gridLayoutManager);

        //设置第一个规格被选中
        data.get(0).setSelect(true);
        ShopGuigeAdapter adapter = new ShopGuigeAdapter(R.layout.item_guige_adapter, data);
        recyclerGuige.setAdapter(adapter);

        // nowPosition must match the preselected entry before freshView reads it.
        nowPosition = 0;
        freshView();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the variant that is already chosen returns early, so freshView does not
                // reset the quantity to that variant's minimum.
                if (data.get(position).isSelect()) {
                    return;
                }
                nowPosition = position;
                // Clearing every flag before setting one keeps exactly one entry selected.
                for (int j = 0; j < data.size(); j++) {
                    data.get(j).setSelect(false);
                }
                data.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                freshView();
            }

        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sheet closes on every press, including the sold-out case, where only a toast
                // is shown.
                dismiss();
                //判断库存
                if (data.get(nowPosition).getSku_stock() == 0) {
                    ToastUtils.showShort("已售罄");
                } else {
                    //加入购物车
                    getBuyNum.getBuyNum(cartEditNumLayout.getNowNum(), 2, data.get(nowPosition));
                }
            }
        });


        // The initial button state follows the first entry's flag; only the string "1" counts as
        // collected, so null or any other value shows the uncollected look.
        if ("1".equals(data.get(0).getIs_collection())) {
            setCollectIcon(true);
        } else {
            setCollectIcon(false);
        }

        tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guard against an empty list; the favourite action always targets the first
                // entry, whichever variant is selected.
                if (data.size() <= 0) {
                    return;
                }
                //收藏商品
                if ("1".equals(data.get(0).getIs_collection())) {
                    collectProduct(data.get(0).getGoods_spu_id(), false);
                } else {
                    collectProduct(data.get(0).getGoods_spu_id(), true);
                }
            }
        });

    }

    /**
     * The buy-now button doubles as the favourite toggle; this sets its label and background to
     * match the given state.
     */
    private void setCollectIcon(boolean isCollect) {
        if (isCollect) {
            tvBuyNow.setText("已收藏");
            tvBuyNow.setBackgroundResource(R.drawable.bac_solid_cccccc_5r);
        } else {
            tvBuyNow.setText("收藏");
            tvBuyNow.setBackgroundResource(R.drawable.shape_gradient_buy);
        }
    }

    /**
     * 收藏商品
     *
     * @param isCollect true 收藏，false 取消收藏
     */
    public void collectProduct(String propertyId, boolean isCollect) {

        // propertyId is sent as the spu_id parameter to either endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("spu_id", propertyId);
        Call<BaseCallbackBean> call = null;
        // isCollect picks the add endpoint, otherwise the delete endpoint, with the same
        // parameters for both.
        if (isCollect) {
            call = ApiFactory.gitUserAPI().addUserCollection(map);
        } else {
            call = ApiFactory.gitUserAPI().deleteUserCollection(map);
        }

        // An analytics event carrying the stored user id and the spu id is logged before the
        // request, so it records the press whether or not the server call succeeds.
        Map<String, String> mapUm = new HashMap<>();
        mapUm.put("uid", SPUtils.getInstance().getString("userid"));
        mapUm.put("spu_id", propertyId);//收藏商品
        MobclickAgent.onEvent(ReflectionUtils.getActivity(), "PackageGoods-collect", mapUm);
        call.enqueue(new BaseMyCallBack<BaseCallbackBean>() {

            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                // A reply without a body leaves both the button and the cached flag unchanged.
                if (response.body() == null) {
                    return;
                }
                setCollectIcon(isCollect);
                // Writing the new flag back to the first entry makes the next press send the
                // opposite request; for example, after a successful add it holds "1", so the next
                // press deletes.
                if (isCollect) {
                    data.get(0).setIs_collection("1");
                } else {
                    data.get(0).setIs_collection("0");
                }

            }

            // Failures are ignored, so the button keeps its previous state.
            @Override
            public void onFail(String r) {

            }

            @Override
            public void toLogin(String msg) {
                // Replies that require login are passed to the shared login helper with this
                // dialog's context.
                AllUtils.toLogin(mContext, msg);
            }
        });
    }

    /**
     * Repaints everything that depends on the selected entry and resets the quantity control; it
     * runs once during construction and again after each variant change.
     */
    private void freshView() {
        //当标签集合不为空时，显示集合内容
        if (data.get(nowPosition).getLabel() != null && data.get(nowPosition).getLabel().size() > 0) {
            recyclerLabel.setVisibility(View.VISIBLE);
            // Replaces the adapter's list with the selected entry's labels; a null or empty list
            // instead hides the strip and leaves the old labels in the adapter.
            shopLabelListAdapter.setNewInstance(data.get(nowPosition).getLabel());
        } else {
            recyclerLabel.setVisibility(View.GONE);
        }
        //无规格时，不显示横线及下方规格内容部分
        if (data.get(nowPosition).getSpec_name() != null && !"".equals(data.get(nowPosition).getSpec_name().trim()) && data.get(nowPosition).getIs_combined() != 1) {
            // The divider and spec block show only when spec_name has non-blank text and
            // is_combined is not 1; a name of "  " or an entry with is_combined 1 hides both.
            lineTextView.setVisibility(View.VISIBLE);
            specsLinearLayout.setVisibility(View.VISIBLE);
        } else {
            lineTextView.setVisibility(View.GONE);
            specsLinearLayout.setVisibility(View.GONE);
        }
        //商品主图
        Glide.with(mContext).load(data.get(nowPosition).getOriginal_img()).into(imgProduct);
        //备注信息
        tvBuyNum.setText(data.get(nowPosition).getRemark());
        //商品名称
        tvShopName.setText(data.get(nowPosition).getSku_name());
        //商品价格
        tvProductPrice.setText(AllUtils.setFirstCharScale(data.get(nowPosition).getPrice(), getContext().getResources().getDimension(R.dimen.textSizeMoney)));
        //商品单位
        tvProductDanwei.setText("/" + data.get(nowPosition).getGoods_unit());
        //库存问题
        if (data.get(nowPosition).getSku_stock() == 0) {
            // A stock of exactly zero greys the add-to-cart button, matching the sold-out check in
            // its click handler, but the button stays clickable.
            tvAddCart.setBackgroundResource(R.drawable.bac_solid_cccccc_5r);
        } else {
            tvAddCart.setBackgroundResource(R.drawable.bac_solid_fd4316_5r);
        }

        // min_buy and max_buy are strings; if either fails to parse, for example null or "abc",
        // the exception message is toasted and the dialog closes.
        try {
            //默认获取最小数量
            getBuyNum.getGuige(data.get(nowPosition), Integer.parseInt(data.get(nowPosition).getMin_buy()));
            // Passes min_buy as the first two arguments and max_buy as the third, so an entry with
            // min 2 and max 10 starts the control at 2.
            cartEditNumLayout.setNowNum(Integer.parseInt(data.get(nowPosition).getMin_buy()), Integer.parseInt(data.get(nowPosition).getMin_buy()), Integer.parseInt(data.get(nowPosition).getMax_buy()))
                    .setEditNumInterface(new EditNumInterface() {
                        @Override
                        public void editNum(int nowNumber) {
                            // nowPosition is read when the edit happens, so the report names the
                            // variant selected at that moment.
                            getBuyNum.getGuige(data.get(nowPosition), cartEditNumLayout.getNowNum());
                        }
                    });
        } catch (Exception e) {
            ToastUtils.showShort(e.getMessage());
            dismiss();
        }
    }
}
