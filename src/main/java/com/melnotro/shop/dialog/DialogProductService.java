/*
 * Bottom-sheet dialog that lists TitleDescEntity rows through ProductServiceAdapter, reusing the
 * address dialog's layout with its title replaced. Construction inflates the layout, binds the
 * views, sizes the window and builds the adapter, so setData may be called any time afterwards; it
 * returns the dialog for chaining. The confirm text and the close icon both only dismiss, and rows
 * get no click handling here.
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

import com.fenbevan.entity.home.global.TitleDescEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.ProductServiceAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogProductService extends Dialog {

    private Context mContext;
    private ProductServiceAdapter adapter;
    /**
     * Empty placeholder so the adapter has a list before setData, which swaps in the caller's
     * list.
     */
    private List<TitleDescEntity> beanList = new ArrayList<>();
    @BindView(R.id.recycler_address)
    RecyclerView recyclerAddress;
    @BindView(R.id.tv_select_other)
    TextView tvSelectOther;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private LayoutInflater inflater;
    private View view;
    private Display display;

    public DialogProductService(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        initView();
    }

    private void initView() {
        // Uses the same layout as the address dialog, so every id bound above, including tv_title,
        // must exist there; the rows use item_product_service instead.
        view = inflater.inflate(R.layout.dialog_peisong_address, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        // Full width and half the display height: a display 2400 pixels tall gives a 1200-pixel
        // sheet.
        lp.height = (int) (display.getHeight() * 0.5);
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        tvTitle.setText("我的服务");
        tvSelectOther.setText("确定");
        tvSelectOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerAddress.setLayoutManager(layoutManager);
        adapter = new ProductServiceAdapter(R.layout.item_product_service, beanList);
        recyclerAddress.setAdapter(adapter);
    }

    /**
     * Replaces all rows at once; the adapter no longer shows the previous list.
     */
    public DialogProductService setData(List<TitleDescEntity> beanList) {
        this.beanList = beanList;
        adapter.setNewInstance(beanList);
        return this;
    }
}
