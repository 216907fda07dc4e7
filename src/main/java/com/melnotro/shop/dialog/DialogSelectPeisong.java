/*
 * Bottom sheet that lists shipping options and reports the one the user confirms. The constructor
 * picks the starting entry from the is_default flags, then sizes the window and fills the list.
 * Tapping a row moves the single is_default 1 flag onto that row, in the caller's own list
 * objects, and remembers its index. The confirm button closes the sheet and hands that entry to
 * the GetShippingType callback. Closing with the icon or by touching outside returns nothing.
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
import com.fenbevan.entity.home.order.ConfirmOrderEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.PeisongTypeAdapter;

import java.util.List;

public class DialogSelectPeisong extends Dialog {
    @BindView(R.id.recycler_peisong)
    RecyclerView recyclerPeisong;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_select_other)
    TextView tvSelectOther;

    private Context mContext;
    private Display display;
    private View view;
    private LayoutInflater inflater;
    private List<ConfirmOrderEntity.DataBean.ShippingBean> list;
    /**
     * Receives the confirmed entry; it is supplied through the constructor and called only from
     * the confirm button.
     */
    private GetShippingType getShippingType;
    /**
     * Starts at the entry with is_default 1, or 0 if none has it. If the user confirms without
     * tapping, that entry is returned.
     */
    private int currentPosition = 0;

    public interface GetShippingType {
        void getShipping(ConfirmOrderEntity.DataBean.ShippingBean bean);
    }

    public DialogSelectPeisong(Context context, List<ConfirmOrderEntity.DataBean.ShippingBean> list, GetShippingType getShippingType) {
        super(context, R.style.ActionSheetDialogStyle);
        this.getShippingType = getShippingType;
        this.list = list;
        // A null list skips the scan and leaves the start at 0. When several entries are flagged
        // 1, the first one wins: flags [0,1,1] start at index 1.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIs_default() == 1) {
                    currentPosition = i;
                    break;
                }
            }
        }
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        initView();
    }

    private void initView() {
        view = inflater.inflate(R.layout.dialog_select_peisong, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);  //添加动画
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The sheet takes the full screen width and 40% of the screen height, anchored at the
        // bottom; a 1080x2000 display gives a 1080x800 sheet.
        lp.width = display.getWidth();
        lp.height = (int) (display.getHeight() * 0.4);
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerPeisong.setLayoutManager(linearLayoutManager);
        PeisongTypeAdapter peisongTypeAdapter = new PeisongTypeAdapter(R.layout.item_peisong_type, list);
        recyclerPeisong.setAdapter(peisongTypeAdapter);
        peisongTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Every flag is reset before the tapped one is set, which keeps exactly one entry
                // at is_default 1. These are the caller's objects, so the change stays visible to
                // the caller even if the sheet is then closed without confirming.
                currentPosition = position;
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIs_default(0);
                }
                list.get(position).setIs_default(1);
                // Rebinds every row after the flags change.
                adapter.notifyDataSetChanged();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSelectOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the callback runs. The callback gets the entry at
                // currentPosition, which is still the default from construction when no row was
                // tapped.
                dismiss();
                getShippingType.getShipping(list.get(currentPosition));
            }
        });

    }
}
