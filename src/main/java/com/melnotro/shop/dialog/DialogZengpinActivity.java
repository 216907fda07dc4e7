/*
 * Shows a bottom sheet that lists the gift items of one promotion. The constructor copies the
 * promotion's start and end times onto each gift item, then `initView` builds the sheet.
 * `initView` inflates the layout, binds the views, stretches the window across the screen bottom,
 * and wires the close and go-to-activity buttons. It then feeds the items to a `ZengListAdapter`.
 * `initView` reads `data`, which is set only after the null checks pass.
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

import com.fenbevan.entity.home.shop.ActivityListNewBean;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.cart.ZengListAdapter;
import com.melnotro.shop.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

//赠品活动
public class DialogZengpinActivity extends Dialog {

    @BindView(R.id.recycler_zeng_list)
    RecyclerView recyclerZengList;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.goToActivityTextView)
    TextView goToActivityTextView;

    private Context mContext;
    private View view;
    private LayoutInflater inflater;
    private Display display;
    private List<ActivityListNewBean.ActivityDataBean.ActivityDataBeanList.CartShopEntityList> beanList = new ArrayList<>();
    private ActivityListNewBean.ActivityDataBean.ActivityDataBeanList data;

    public DialogZengpinActivity(Context context, ActivityListNewBean.ActivityDataBean.ActivityDataBeanList model) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        // When `model` or its goods list is null, the constructor stops here. No layout is
        // inflated and no listeners are set, so the dialog has no content view.
        if (model == null || model.getGoodsList() == null) {
            return;
        }
        beanList = model.getGoodsList();
        this.data = model;

        //把活动的开始、结束时间赋给每个赠品
        for (ActivityListNewBean.ActivityDataBean.ActivityDataBeanList.CartShopEntityList bean : beanList) {
            bean.setStart_time(model.getStart_time());
            bean.setEnd_time(model.getEnd_time());
        }

        inflater = LayoutInflater.from(context);
        // The default display is kept only so `initView` can size the window to its width.
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        initView();
    }

    private void initView() {
        view = inflater.inflate(R.layout.dialog_zengpin_activity, null);
        setContentView(view);

        ButterKnife.bind(this, view);
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Bottom gravity plus the full display width makes the window a full-width sheet anchored
        // to the screen's bottom edge.
        lp.gravity = Gravity.BOTTOM;
        lp.width = display.getWidth();
        lp.alpha = 1.0F; // 透明度
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        //关闭弹窗
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The go-to-activity button is visible only when the promotion has jump settings. A GONE
        // view takes no clicks, so the listener below cannot fire with null settings.
        if (data.getJumpSet() != null) {
            goToActivityTextView.setVisibility(View.VISIBLE);
        } else {
            goToActivityTextView.setVisibility(View.GONE);
        }

        //去活动
        goToActivityTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigates using the activity returned by `ReflectionUtils.getActivity()` rather
                // than `mContext`, then closes the sheet.
                AllUtils.jumpNext(ReflectionUtils.getActivity(), data.getJumpSet());
                DialogZengpinActivity.this.dismiss();
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerZengList.setLayoutManager(manager);
        // The adapter receives `beanList`, the goods list taken from the model in the constructor.
        ZengListAdapter zengListAdapter = new ZengListAdapter(R.layout.item_zeng_list, beanList);
        recyclerZengList.setAdapter(zengListAdapter);
    }
}
