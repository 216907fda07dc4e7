/*
 * Presents a full-width bottom sheet listing gift goods, with a title, a time range and rule text.
 * The constructor builds the window and attaches a ProductGiftAdapter over an empty list. setData
 * must then be called to fill the list and the texts, and it returns the dialog so the call can be
 * chained. Tapping outside the dialog or on the close icon dismisses it.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevan.entity.home.shop.ProductDetailEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.ProductGiftAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogGiftProduct extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.ruleTv)
    TextView ruleTv;
    private ProductDetailEntity.DataBean.GiftInfo gift_info;
    private Display display;
    private LayoutInflater inflater;
    private View view;
    private Context mContext;
    private ProductGiftAdapter adapter;
    /**
     * Starts empty so the adapter has a list before setData runs; setData replaces this reference
     * rather than adding to it.
     */
    private List<ShopEntity> beanList = new ArrayList<>();

    public DialogGiftProduct(Context mContext) {
        super(mContext, R.style.ActionSheetDialogStyle);
        this.mContext = mContext;

        inflater = LayoutInflater.from(mContext);

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        initView();
    }

    private void initView() {
        view = inflater.inflate(R.layout.dialog_gift_product, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full display width together with bottom gravity makes the window span the screen edge to
        // edge at the bottom.
        lp.width = display.getWidth();
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        imgClose.setOnClickListener(v -> {
            dismiss();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created only here, and setData relies on it already existing.
        adapter = new ProductGiftAdapter(R.layout.item_product_gift, beanList);
        recyclerView.setAdapter(adapter);

    }

    /**
     * gift_info must be non-null because its fields are read directly. The adapter is handed the
     * goods list object itself through setNewInstance.
     */
    public DialogGiftProduct setData(ProductDetailEntity.DataBean.GiftInfo gift_info) {
        this.gift_info = gift_info;
        beanList = gift_info.getGoods_list();
        adapter.setNewInstance(beanList);
        tvTitle.setText(gift_info.getTitle());
        // With a start of "A" and an end of "B", the line reads 时间：A~B.
        timeTv.setText("时间：" + gift_info.getStart_time() + "~" + gift_info.getEnd_time());
        ruleTv.setText("规则：" + gift_info.getRule_txt());
        return this;
    }

}
