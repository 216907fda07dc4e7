/*
 * Shows a bottom sheet that walks a three-level region list, sheng then shi then qu, through one
 * RecyclerView and one adapter. Construction sends a request with an empty map, and its reply
 * fills shengList. Each pick at level 1 or 2 sends the picked region_id through getShengData, and
 * the reply becomes the next level's list. currentType, pendingType and the three lists are shared
 * by the click handler, the network callback and the tab clicks, and pendingType blocks new picks
 * while a request is out. A pick at level 3 closes the dialog and hands both saved ids, the qu id
 * and the joined names to GetAddressSelect.
 */
package com.melnotro.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbevan.entity.home.user.RegionEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.RegionItemAdapter;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class DialogSelectAddress extends Dialog {

    @BindView(R.id.tv_sheng)
    TextView tvSheng;
    @BindView(R.id.tv_sheng_bar)
    TextView tvShengBar;
    @BindView(R.id.linear_sheng)
    LinearLayout linearSheng;
    @BindView(R.id.tv_shi)
    TextView tvShi;
    @BindView(R.id.tv_shi_bar)
    TextView tvShiBar;
    @BindView(R.id.linear_shi)
    LinearLayout linearShi;
    @BindView(R.id.tv_qu)
    TextView tvQu;
    @BindView(R.id.tv_qu_bar)
    TextView tvQuBar;
    @BindView(R.id.linear_qu)
    LinearLayout linearQu;
    @BindView(R.id.recycler_data)
    RecyclerView recyclerData;

    private Context mContext;
    private GetAddressSelect getAddressSelect;
    private View view;
    private LayoutInflater inflater;
    private Display display;
    /**
     * The last list loaded for each level. The adapter is switched between them with
     * setNewInstance, so a tab click can show an earlier level again without a new request.
     */
    private List<RegionEntity.RegionSubEntity> shengList = new ArrayList<>();
    private List<RegionEntity.RegionSubEntity> shiList = new ArrayList<>();
    private List<RegionEntity.RegionSubEntity> quList = new ArrayList<>();
    /**
     * This is the level being shown: 1 = sheng, 2 = shi, 3 = qu. A response fills the list of
     * pendingType when it is set, else of this level. It starts at 1 so the first request fills
     * shengList.
     */
    private int currentType = 1;
    /**
     * The level a pick's request will show once it succeeds, or 0 when no pick is waiting.
     */
    private int pendingType = 0;
    /**
     * Ids of the sheng and shi picks, kept for the final callback; shiId is reset to null whenever
     * a new sheng is picked.
     */
    private String shengId;
    private String shiId;

    /**
     * The region request is sent inside the constructor, so the list may already be loading before
     * show() is called.
     */
    public DialogSelectAddress(Context context, GetAddressSelect getAddressSelect) {
        super(context, R.style.ActionSheetDialogStyle);
        this.getAddressSelect = getAddressSelect;
        mContext = context;
        inflater = LayoutInflater.from(context);
        display = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
        initView();
    }

    /**
     * One adapter serves all three levels; only the list it holds changes.
     */
    private RegionItemAdapter regionItemAdapter;

    private void initView() {
        view = inflater.inflate(R.layout.dialog_select_address, null);
        setContentView(view);
        // Binding must follow inflation and setContentView, because the binding looks up each
        // field by id inside this view.
        ButterKnife.bind(this, view);

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);  //添加动画
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        lp.width = display.getWidth(); // 宽度
        // Full screen width and half the screen height; on a 1080 by 2340 display the sheet is
        // 1080 by 1170 pixels.
        lp.height = (int) (display.getHeight() * 0.5); // 高度
        lp.alpha = 1.0f; // 透明度
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerData.setLayoutManager(linearLayoutManager);
        // Starts on the empty shengList, which the first reply replaces.
        regionItemAdapter = new RegionItemAdapter(R.layout.item_region_list, shengList);
        recyclerData.setAdapter(regionItemAdapter);
        // With no region_id and pendingType still 0, the reply lands in the level-1 list.
        getShengData(new HashMap<>());
        regionItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps are ignored while a pick's request is out, so a second pick cannot
                // overwrite pendingType or index a list that is about to be replaced.
                if (pendingType != 0) return;
                // At level 3 the address is complete. The address text joins the two tab texts and
                // the qu name with no separator, so tabs A and B with item C give ABC.
                if (currentType == 3) {
                    // 省市区划
                    dismiss();
                    getAddressSelect.getAddressSelect(shengId, shiId, quList.get(position).getRegion_id(),
                            tvSheng.getText().toString() + tvShi.getText().toString() + quList.get(position).getName());
                    return;
                }
                Map map = new HashMap();
                // Picking a sheng resets the later tabs and replaces quList with an empty list, so
                // the qu tab shows nothing until a new shi is picked.
                if (currentType == 1) {
                    shengId = shengList.get(position).getRegion_id();
                    tvSheng.setText(shengList.get(position).getName());
                    tvShi.setText("请选择");
                    tvQu.setText("请选择");
                    shiId = null;
                    quList = new ArrayList<>();
                    map.put("region_id", shengList.get(position).getRegion_id());
                } else {
                    // Here currentType is 2; the shi pick keeps shengId and only resets the qu tab
                    // text.
                    shiId = shiList.get(position).getRegion_id();
                    tvShi.setText(shiList.get(position).getName());
                    tvQu.setText("请选择");
                    map.put("region_id", shiList.get(position).getRegion_id());
                }
                // pendingType is set before the request so that onSuccess stores the response
                // as the next level's list and then moves currentType there.
                pendingType = currentType + 1;
                getShengData(map);
            }
        });
    }

    /**
     * Serves every level. The map's region_id, absent on the first call, chooses which children
     * the server returns, and onSuccess decides which list they fill.
     */
    private void getShengData(Map map) {
        ApiFactory.gitUserAPI().getCoreRegionList(map)
                .enqueue(new BaseMyCallBack<RegionEntity>() {
                    @Override
                    public void onSuccess(Response<RegionEntity> response) {
                        // pendingType is read and cleared first, so every outcome, a null body
                        // included, frees the click handler again.
                        int type = pendingType;
                        pendingType = 0;
                        // A null body leaves the level and lists as they were, though the pick's
                        // tab text has already changed.
                        if (response.body() == null) return;
                        // After a level-1 pick pendingType is 2, so currentType becomes 2 and the
                        // data fills shiList; on the first load type is 0 and currentType stays 1.
                        if (type != 0) currentType = type;
                        setTabView();
                        if (currentType == 1) {
                            shengList = response.body().getData();
                            regionItemAdapter.setNewInstance(shengList);
                        } else if (currentType == 2) {
                            shiList = response.body().getData();
                            regionItemAdapter.setNewInstance(shiList);
                        } else {
                            quList = response.body().getData();
                            regionItemAdapter.setNewInstance(quList);
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // Failure only frees the click handler. currentType is unchanged, so the
                        // list on screen stays at the picked level and the pick can be tried
                        // again.
                        pendingType = 0;
                    }

                    @Override
                    public void toLogin(String msg) {
                        pendingType = 0;
                    }
                });
    }

    /**
     * Switches to a cached list without a request and leaves pendingType alone, so a reply still
     * in flight later moves the view to its own level.
     */
    @OnClick({R.id.linear_sheng, R.id.linear_shi, R.id.linear_qu})
    void setClickView(View view) {
        if (view.getId() == R.id.linear_sheng) {
            currentType = 1;
            regionItemAdapter.setNewInstance(shengList);
        } else if (view.getId() == R.id.linear_shi) {
            currentType = 2;
            regionItemAdapter.setNewInstance(shiList);
        } else if (view.getId() == R.id.linear_qu) {
            currentType = 3;
            regionItemAdapter.setNewInstance(quList);
        }
        setTabView();
    }

    /**
     * Marks the current tab with GlobalUtil.COLOR_ALL and shows its bar, while the other tabs turn
     * grey with hidden bars. Levels 2 and 3 also make their tab row visible, and no code here
     * hides a row again.
     */
    private void setTabView() {
        if (currentType == 1) {
            tvShengBar.setVisibility(View.VISIBLE);
            tvShiBar.setVisibility(View.GONE);
            tvQuBar.setVisibility(View.GONE);
            tvSheng.setTextColor(GlobalUtil.COLOR_ALL);
            tvShi.setTextColor(Color.parseColor("#333333"));
            tvQu.setTextColor(Color.parseColor("#333333"));
        } else if (currentType == 2) {
            linearShi.setVisibility(View.VISIBLE);
            tvShengBar.setVisibility(View.GONE);
            tvShiBar.setVisibility(View.VISIBLE);
            tvQuBar.setVisibility(View.GONE);
            tvSheng.setTextColor(Color.parseColor("#333333"));
            tvShi.setTextColor(GlobalUtil.COLOR_ALL);
            tvQu.setTextColor(Color.parseColor("#333333"));
        } else {
            linearQu.setVisibility(View.VISIBLE);
            tvShengBar.setVisibility(View.GONE);
            tvShiBar.setVisibility(View.GONE);
            tvQuBar.setVisibility(View.VISIBLE);
            tvSheng.setTextColor(Color.parseColor("#333333"));
            tvShi.setTextColor(Color.parseColor("#333333"));
            tvQu.setTextColor(GlobalUtil.COLOR_ALL);
        }
    }

    /**
     * Receives the sheng, shi and qu ids and the joined names after a level-3 pick.
     */
    public interface GetAddressSelect {
        void getAddressSelect(String shengId, String shiId, String quId, String addr);
    }
}
