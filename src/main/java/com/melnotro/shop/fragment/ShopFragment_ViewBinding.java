/*
 * Assigns ShopFragment's view fields from its root view by id and sends clicks on five views to
 * target.setOnclick through debouncing listeners. The constructor keeps its own reference to each
 * clickable view, including iv_close, which has no field, so unbind can detach the listeners.
 * unbind nulls the fragment's fields, clears the listeners and drops those references. After the
 * target is cleared, a further call throws IllegalStateException.
 */
package com.melnotro.shop.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * These five references exist only so unbind can remove the click listeners it set.
   */
  private View sellnumFilterView;

  private View linearFilterView;

  private View linearTopClickView;

  private View linearPriceFilterView;

  private View closeView;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'recyclerRight'", RecyclerView.class);
    target.expandCategory = Utils.findRequiredViewAsType(source, R.id.expand_category, "field 'expandCategory'", ExpandableListView.class);
    // The view is found once, cast into the field, and stored for listener removal; the
    // description string names the field and method for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.tv_sellnum_filter, "field 'tvSellnumFilter' and method 'setOnclick'");
    target.tvSellnumFilter = Utils.castView(view, R.id.tv_sellnum_filter, "field 'tvSellnumFilter'", TextView.class);
    sellnumFilterView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // setOnclick twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; it is the only thing that tells the five calls to setOnclick
        // apart.
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_filter, "field 'linearFilter' and method 'setOnclick'");
    target.linearFilter = Utils.castView(view, R.id.linear_filter, "field 'linearFilter'", LinearLayout.class);
    linearFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    target.rlLayoutBrand = Utils.findRequiredViewAsType(source, R.id.rl_layout_brand, "field 'rlLayoutBrand'", RelativeLayout.class);
    target.recyclerBrand = Utils.findRequiredViewAsType(source, R.id.recycler_brand, "field 'recyclerBrand'", RecyclerView.class);
    target.llLayoutLetter = Utils.findRequiredViewAsType(source, R.id.ll_layout_letter, "field 'llLayoutLetter'", LinearLayout.class);
    target.drawerCategory = Utils.findRequiredViewAsType(source, R.id.drawer_category, "field 'drawerCategory'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_top_view, "field 'linearTopView' and method 'setOnclick'");
    target.linearTopView = Utils.castView(view, R.id.linear_top_view, "field 'linearTopView'", LinearLayout.class);
    linearTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    target.smartRefreshShop = Utils.findRequiredViewAsType(source, R.id.smart_refresh_shop, "field 'smartRefreshShop'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_price_filter, "field 'linearPriceFilter' and method 'setOnclick'");
    target.linearPriceFilter = Utils.castView(view, R.id.linear_price_filter, "field 'linearPriceFilter'", LinearLayout.class);
    linearPriceFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    target.imgUpPrice = Utils.findRequiredViewAsType(source, R.id.img_up_price, "field 'imgUpPrice'", ImageView.class);
    target.imgDownPrice = Utils.findRequiredViewAsType(source, R.id.img_down_price, "field 'imgDownPrice'", ImageView.class);
    target.tvNowCategory = Utils.findRequiredViewAsType(source, R.id.tv_now_category, "field 'tvNowCategory'", TextView.class);
    // iv_close is bound only for its click, so it gets no target field, only closeView.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'setOnclick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // Clearing target first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRight = null;
    target.expandCategory = null;
    target.tvSellnumFilter = null;
    target.linearFilter = null;
    target.rlLayoutBrand = null;
    target.recyclerBrand = null;
    target.llLayoutLetter = null;
    target.drawerCategory = null;
    target.linearTopView = null;
    target.smartRefreshShop = null;
    target.linearPriceFilter = null;
    target.imgUpPrice = null;
    target.imgDownPrice = null;
    target.tvNowCategory = null;

    // Each stored view still holds its listener at this point; removing it stops clicks from
    // reaching the released fragment.
    sellnumFilterView.setOnClickListener(null);
    sellnumFilterView = null;
    linearFilterView.setOnClickListener(null);
    linearFilterView = null;
    linearTopClickView.setOnClickListener(null);
    linearTopClickView = null;
    linearPriceFilterView.setOnClickListener(null);
    linearPriceFilterView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
