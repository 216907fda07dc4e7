/*
 * Bottom sheet that lists stores and reports the one the user confirms. It reuses the shipping
 * sheet's layout but fills the list with a SelectStoreAdapter. Tapping a row moves the single
 * selected 1 flag onto that row, in the caller's list, and records its index. The confirm button
 * closes the sheet and passes that entry to the GetStoreName callback. The callback is set with
 * setGetStoreName after construction, so it must be in place before the user can confirm a
 * non-empty list.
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
import com.fenbevan.entity.home.user.CommonParamEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.SelectStoreAdapter;

import java.util.List;

public class DialogSelectStore extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.recycler_peisong)
    RecyclerView recyclerPeisong;
    @BindView(R.id.tv_select_other)
    TextView tvSelectOther;

    private Context mContext;
    private Display display;
    private LayoutInflater inflater;
    private List<CommonParamEntity> list;
    /**
     * Defaults to 0, so confirming without a tap returns the first store, whatever selected flags
     * the list already holds.
     */
    private int currentPosition;

    public void setGetStoreName(GetStoreName getStoreName) {
        this.getStoreName = getStoreName;
    }

    private GetStoreName getStoreName;

    public interface GetStoreName {
        void getname(CommonParamEntity entity);
    }

    public DialogSelectStore(Context context, List<CommonParamEntity> list) {
        super(context, R.style.ActionSheetDialogStyle);
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        initView();
    }

    private void initView() {
        // This is the same layout DialogSelectPeisong inflates, so the ids bound here are shared
        // with that sheet.
        View view = inflater.inflate(R.layout.dialog_select_peisong, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);  //添加动画
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Only the width is forced to the screen width. Unlike the shipping sheet, no height is
        // set here, so the window keeps whatever height its attributes already hold.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerPeisong.setLayoutManager(linearLayoutManager);
        SelectStoreAdapter storeAdapter = new SelectStoreAdapter(R.layout.item_select_store, list);
        recyclerPeisong.setAdapter(storeAdapter);
        storeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                currentPosition = position;
                // Clearing every flag first leaves exactly one store at selected 1, written into
                // the caller's objects.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(0);
                }
                list.get(position).setSelected(1);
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
                dismiss();
                // An empty list only dismisses, with no callback; otherwise the entry at
                // currentPosition is passed on.
                if (list.size()>0){
                    getStoreName.getname(list.get(currentPosition));
                }

            }
        });

    }
}
