/*
 * Bottom dialog that lists cancel-order reasons as a single-choice list and passes the chosen
 * reason's text to a GetMsg callback on submit. The constructor builds everything: the first
 * reason starts selected, taps move the selection, and the close icon dismisses without calling
 * back. Touching outside the dialog does not dismiss it.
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
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.order.CancOrdMsgAdapter;

import java.util.List;

public class DialogCancelOrder extends Dialog {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_bi)
    TextView tvBi;
    @BindView(R.id.recycler_reasons)
    RecyclerView recyclerReasons;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private Context mContext;
    private LayoutInflater inflater;
    private Display display;
    private View view;
    /**
     * Index into reasons of the selected item; it starts at 0 and is kept in step with the
     * adapter's current position.
     */
    private int currentReasonPosition;
    private GetMsg getMsg;
    /**
     * The same list is shown by the adapter and read on submit, so the two use matching indexes.
     */
    private List<String> reasons;

    public DialogCancelOrder(@NonNull Context context, List<String> reasons, GetMsg getMsg) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        this.getMsg = getMsg;
        this.reasons = reasons;
        inflater = LayoutInflater.from(context);
        display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        initView();
    }

    private void initView() {
        view = inflater.inflate(R.layout.dialog_cancel_order, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        final Window window = getWindow();
        window.setWindowAnimations(R.style.ActionSheetDialogStyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = display.getWidth();
        wl.alpha = 1.0f;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        recyclerReasons.setLayoutManager(linearLayoutManager);
        final CancOrdMsgAdapter cancOrdMsgAdapter = new CancOrdMsgAdapter(R.layout.item_cacel_reasons, reasons);
        recyclerReasons.setAdapter(cancOrdMsgAdapter);
        // Submitting without a tap reports reasons.get(0), so the list needs at least one entry.
        currentReasonPosition = 0;
        cancOrdMsgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the reason that is already selected returns early and skips a redundant
                // adapter update.
                if (position == cancOrdMsgAdapter.getNowPosition()) {
                    return;
                }
                cancOrdMsgAdapter.setNowPosition(position);
                currentReasonPosition = position;
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the callback gets the text; for example,
                // choosing the third row passes reasons.get(2).
                dismiss();
                getMsg.getMsg(reasons.get(currentReasonPosition));
            }
        });
    }

    /**
     * Receives the chosen reason's text and is called only from the submit button.
     */
    public interface GetMsg {
        void getMsg(String str);
    }
}
