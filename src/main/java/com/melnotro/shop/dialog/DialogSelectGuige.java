/*
 * Shows a bottom sheet for choosing one ShopEntity from a two-column grid, with a quantity
 * stepper, labels and a collect toggle. nowPosition marks the chosen entry. Each choice flips the
 * select flags in data and calls freshView, which redraws from that entry, resets the stepper to
 * its min_buy and reports the entry through getGuige. The add-cart button passes the stepper value
 * to getBuyNum with type 2, and the tvBuyNow button adds or removes the first entry's collection
 * mark by request. data must hold at least one entry, since setup reads data.get(0).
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

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.LabelBean;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.ShopGuigeAdapter;
import com.melnotro.shop.adapter.cart.ShopLabelListAdapter;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.interfa.EditNumInterface;
import com.melnotro.shop.ui.commonlayout.CartEditNumLayout;
import com.melnotro.shop.utils.AllUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class DialogSelectGuige extends Dialog {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_product)
    ImageView imgProduct;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_danwei)
    TextView tvProductDanwei;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.recycler_guige)
    RecyclerView recyclerGuige;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.linear_price_sell)
    LinearLayout linearPriceSell;
    @BindView(R.id.recycler_label)
    RecyclerView recyclerLabel;
    @BindView(R.id.cart_edit_num)
    CartEditNumLayout cartEditNumLayout;

    @BindView(R.id.lineTextView)
    TextView lineTextView;

    @BindView(R.id.specsLinearLayout)
    LinearLayout specsLinearLayout;

    private Context mContext;
    private View view;
    private LayoutInflater inflater;
    private Display display;
    private GetBuyNum getBuyNum;
    /**
     * Shared with ShopGuigeAdapter; the select flags are changed in place on these same objects
     * and the adapter is then told to redraw.
     */
    private List<ShopEntity> data;

    /**
     * getGuige is already called once from here, through freshView, with the first entry and its
     * min_buy.
     */
    public DialogSelectGuige(Context context, List<ShopEntity> data, GetBuyNum getBuyNum) {
        super(context, R.style.ActionSheetDialogStyleNoAni);
        this.getBuyNum = getBuyNum;
        this.data = data;
        inflater = LayoutInflater.from(context);
        mContext = context;
        display = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
        initView();
    }

    private void initView() {
        view = inflater.inflate(R.layout.dialog_select_guige, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Only the width is forced to the screen width; the height comes from the layout.
        lp.width = display.getWidth();
        lp.alpha = 1.0f; // 透明度
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        // init label
        shopLabelListAdapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, labelBeans);
        recyclerLabel.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerLabel.setLayoutManager(linearLayoutManager);
        recyclerLabel.setAdapter(shopLabelListAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerGuige.setLayoutManager(gridLayoutManager);
        // The first entry is marked and nowPosition is set before freshView, which reads
        // data.get(nowPosition).
        data.get(0).setSelect(true);
        ShopGuigeAdapter shopGuigeAdapter = new ShopGuigeAdapter(R.layout.item_guige_adapter, data);
        recyclerGuige.setAdapter(shopGuigeAdapter);
        nowPosition = 0;
        freshView();
        shopGuigeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the entry that is already chosen returns early, so its stepper value is
                // not reset to min_buy.
                if (data.get(position).isSelect()) return;
                nowPosition = position;
                // All flags are cleared and then one is set, so exactly one entry is marked
                // afterwards.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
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
                // The dialog closes before the stock check, so a sold-out entry only shows a toast
                // and reports nothing.
                dismiss();
                if(data.get(nowPosition).getSku_stock() == 0){
                    ToastUtils.showShort("已售罄");
                    return;
                }
                // Passes the stepper's current value, type 2 and the chosen entry.
                getBuyNum.getBuyNum(cartEditNumLayout.getNowNum(), 2, data.get(nowPosition));
            }
        });
        // Collect state is read from the first entry only, whichever entry is chosen.
        if ("1".equals(data.get(0).getIs_collection())) {
            setCollectIcon(true);
        } else {
            setCollectIcon(false);
        }
        tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.size() <= 0) return;
                // A mark of "1" sends a delete request; any other value sends an add request.
                if ("1".equals(data.get(0).getIs_collection())) {
                    collectProduct(data.get(0).getGoods_spu_id(), false);
                } else {
                    collectProduct(data.get(0).getGoods_spu_id(), true);
                }
            }
        });
    }

    private void setCollectIcon(boolean is) {
        if (is) {
            tvBuyNow.setText("已收藏");
            tvBuyNow.setBackgroundResource(R.drawable.bac_solid_cccccc_5r);
        } else {
            tvBuyNow.setText("收藏");
            tvBuyNow.setBackgroundResource(R.drawable.shape_gradient_buy);
        }
    }

    /**
     * When is is true the spu is added to the collection, and when false it is removed. Only a
     * success with a body updates the button and the first entry's flag, so the next tap sends the
     * opposite request. onFail changes nothing, and toLogin hands the message to AllUtils.toLogin.
     */
    public void collectProduct(String goodId, boolean is) {
        Map<String, String> map = new HashMap<>();
        map.put("spu_id", goodId);
        Call<BaseCallbackBean> call;
        if (is) {
            call = ApiFactory.gitUserAPI().addUserCollection(map);
        } else {
            call = ApiFactory.gitUserAPI().deleteUserCollection(map);
        }
        call.enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                if (response.body() == null) return;
                setCollectIcon(is);
                if (is) {
                    data.get(0).setIs_collection("1");
                } else {
                    data.get(0).setIs_collection("0");
                }
            }

            @Override
            public void onFail(String error) {
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(mContext, msg);
            }
        });
    }

    private void freshView() {
        // Labels are hidden when the entry's list is null or empty; otherwise the label adapter
        // gets that entry's list.
        if (data.get(nowPosition).getLabel() == null || data.get(nowPosition).getLabel().size() <= 0) {
            recyclerLabel.setVisibility(View.GONE);
        } else {
            recyclerLabel.setVisibility(View.VISIBLE);
            shopLabelListAdapter.setNewInstance(data.get(nowPosition).getLabel());
        }
        // The spec row and its line are hidden for a null or blank spec_name, or when is_combined
        // is 1; a spec_name of two spaces trims to empty and hides them.
        if(data.get(nowPosition).getSpec_name() == null ||
                ("").equals(data.get(nowPosition).getSpec_name().trim()) ||
                data.get(nowPosition).getIs_combined() == 1
        ){
            lineTextView.setVisibility(View.GONE);
            specsLinearLayout.setVisibility(View.GONE);
        }else {
            lineTextView.setVisibility(View.VISIBLE);
            specsLinearLayout.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(data.get(nowPosition).getOriginal_img()).into(imgProduct);
        tvBuyNum.setText(data.get(nowPosition).getRemark());
        tvShopName.setText(data.get(nowPosition).getSku_name());
        tvProductPrice.setText(AllUtils.setFirstCharScale(data.get(nowPosition).getPrice(),
                getContext().getResources().getDimension(R.dimen.textSizeMoney)));
        tvProductDanwei.setText("/" + data.get(nowPosition).getGoods_unit());
        // A stock of 0 greys the add-cart button, matching the check in its click handler.
        if (data.get(nowPosition).getSku_stock() == 0) {
            tvAddCart.setBackgroundResource(R.drawable.bac_solid_cccccc_5r);
        } else {
            tvAddCart.setBackgroundResource(R.drawable.bac_solid_fd4316_5r);
        }
        // min_buy and max_buy are parsed as integers. A null or non-integer value such as "2.5"
        // throws NumberFormatException, which shows the message and closes the dialog. getGuige
        // runs before max_buy is parsed, so it may already have been called when that parse fails.
        try {
            getBuyNum.getGuige(data.get(nowPosition), Integer.parseInt(data.get(nowPosition).getMin_buy()));
            cartEditNumLayout.setNowNum(Integer.parseInt(data.get(nowPosition).getMin_buy()), Integer.parseInt(data.get(nowPosition).getMin_buy()), Integer.parseInt(data.get(nowPosition).getMax_buy())).setEditNumInterface(new EditNumInterface() {
                @Override
                public void editNum(int num) {
                    // nowPosition is read when the stepper changes, so the report names the entry
                    // chosen at that moment and carries the stepper's value rather than num.
                    getBuyNum.getGuige(data.get(nowPosition), cartEditNumLayout.getNowNum());
                }
            });
        } catch (Exception ex) {
            ToastUtils.showShort(ex.getMessage());
            dismiss();
        }
    }

    /**
     * Index into data of the chosen entry; only initView and the grid's click handler change it.
     */
    private int nowPosition = 0;
    private List<LabelBean> labelBeans = new ArrayList<>();
    private ShopLabelListAdapter shopLabelListAdapter;

    /**
     * getBuyNum fires on add-cart with the quantity and a type. getGuige fires on each choice with
     * min_buy, and on each stepper change with the stepper's value.
     */
    public interface GetBuyNum {
        void getBuyNum(int num, int type, ShopEntity shopEntity);

        void getGuige(ShopEntity shopEntity, int buy_min);
    }
}
