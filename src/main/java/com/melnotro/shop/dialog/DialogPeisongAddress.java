/*
 * Bottom-sheet dialog that lists AddressEntity rows in a vertical RecyclerView backed by
 * PeisongAddressAdapter, and lets the caller react to row taps and to the confirm text. The
 * constructor inflates the layout, binds the views through ButterKnife, sizes the window and
 * builds the adapter, so setData, setClickOther and setOnItemClick work only after construction;
 * each returns the dialog for chaining. The close icon only dismisses. The confirm text and row
 * taps do nothing until the caller supplies listeners.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbevan.entity.home.order.AddressEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.PeisongAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogPeisongAddress extends Dialog {

    private Context mContext;
    private PeisongAddressAdapter adapter;
    /**
     * Starts empty so the adapter built in initView has a list before any setData call; setData
     * repoints this field instead of filling this list.
     */
    private List<AddressEntity> beanList = new ArrayList<>();
    @BindView(R.id.recycler_address)
    RecyclerView recyclerAddress;
    @BindView(R.id.tv_select_other)
    TextView tvSelectOther;
    @BindView(R.id.img_close)
    ImageView imgClose;
    private LayoutInflater inflater;
    private View view;
    private Display display;

    public DialogPeisongAddress(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        // initView runs last because it reads inflater and display, which must already be set.
        initView();
    }

    private void initView() {
        view = inflater.inflate(R.layout.dialog_peisong_address, null);
        setContentView(view);
        // Binding must follow inflation because the bound fields are looked up inside view; before
        // this call recyclerAddress, tvSelectOther and imgClose are null.
        ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        // Full screen width and half the height: a 1080x2340 display gives a 1080x1170 window
        // anchored at the bottom.
        lp.height = (int) (display.getHeight() * 0.5);
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvSelectOther.setText("确定");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerAddress.setLayoutManager(layoutManager);
        adapter = new PeisongAddressAdapter(R.layout.item_peisong_address, beanList);
        recyclerAddress.setAdapter(adapter);
    }

    /**
     * Replaces the shown rows with beanList through the adapter, and repoints the field so that
     * both refer to the same list.
     */
    public DialogPeisongAddress setData(List<AddressEntity> beanList) {
        this.beanList = beanList;
        adapter.setNewInstance(beanList);
        return this;
    }

    public DialogPeisongAddress setClickOther(View.OnClickListener onClickListener) {
        tvSelectOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is accepted and makes taps a no-op; calling setClickOther again
                // replaces the previous wrapper.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        });
        return this;
    }

    public DialogPeisongAddress setOnItemClick(OnItemClickListener itemClick) {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Forwards the adapter, the row view and position i unchanged; a null itemClick
                // leaves taps ignored.
                if (itemClick != null) {
                    itemClick.onItemClick(baseQuickAdapter, view, i);
                }
            }
        });
        return this;
    }
}
