/*
 * onCreate binds the views, collects the tab fragments and registers the cart-count receiver
 * before it selects a tab. setSelectIndex needs both the fragments and the tabs arrays filled
 * first. Tabs switch by showing one fragment and hiding the rest, never by replacing them, so each
 * tab keeps its state. The cart helpers forward to the fragment at index 2, and the receiver
 * registered in initEvent is released in onDestroy.
 */
package com.melnotro.shop;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenbevan.entity.home.shop.CartShopEntity;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.broadca.CartNumBroadcast;
import com.melnotro.shop.fragment.CartFragment;
import com.melnotro.shop.fragment.HomeFragment;
import com.melnotro.shop.fragment.MineFragment;
import com.melnotro.shop.fragment.ShopFragment;
import com.melnotro.shop.receive.ReceiveUtil;

import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The launcher: the four tabs home (0), category (1), cart (2) and mine (3). The "index" extra
 * chooses the tab, also when the screen is opened again.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_shop)
    TextView tvTabShop;
    @BindView(R.id.tv_tab_cart)
    TextView tvTabCart;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;

    /**
     * -1 means no tab is shown yet, so the first setSelectIndex call, even for tab 0, passes the
     * same-index check.
     */
    public int mCurrentSelectIndex = -1;
    private Fragment[] fragments;
    private TextView[] tabs;
    private CartNumBroadcast cartNumBroadcast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        initView();
        initEvent();
        setSelectIndex(getIntent().getIntExtra("index", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent lets getIntent see the new extras. With no index extra, the current tab is
        // passed, and setSelectIndex ignores it.
        setSelectIndex(intent.getIntExtra("index", mCurrentSelectIndex));
    }

    @Override
    public void initView() {
        fragments = new Fragment[]{HomeFragment.newInstance(), ShopFragment.newInstance(),
                CartFragment.newInstance(), MineFragment.newInstance()};
        for (int i = 0; i < fragments.length; i++) {
            // After a recreation the manager already holds fragments under the tags "0" to "3".
            // Using those keeps fragments[0].isAdded() true, so setSelectIndex does not add a
            // second copy.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) fragments[i] = restored;
        }
        // Kept in the same order as fragments, because onTabClick and setSelectIndex pair the two
        // arrays by index.
        tabs = new TextView[]{tvTabHome, tvTabShop, tvTabCart, tvTabMine};
    }

    @Override
    public void initEvent() {
        cartNumBroadcast = new CartNumBroadcast();
        // showCartNum ignores a null extra and leaves the badge as it was.
        cartNumBroadcast.setSetNum((context, intent) -> showCartNum(intent.getStringExtra(ReceiveUtil.EXTRA_NUM)));
        registerReceiver(cartNumBroadcast, new IntentFilter(ReceiveUtil.ACTION_CART_NUM));
    }

    @Override
    public void initData() {
    }

    private void showCartNum(String num) {
        if (num == null) return;
        tvCartNum.setText(num);
        // The badge is hidden for "" or "0" and shown for something like "3".
        tvCartNum.setVisibility(num.isEmpty() || "0".equals(num) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_shop, R.id.tv_tab_cart, R.id.tv_tab_mine})
    void onTabClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            // The clicked view is matched by identity against the bound views; a click on the
            // current tab changes nothing.
            if (tabs[i] == view) setSelectIndex(i);
        }
    }

    /**
     * Shows the tab at index and hides the others. All four are added hidden on the first call, so
     * that each tab gets onHiddenChanged(false), where it loads, when it is shown, and the cart
     * hears the cart broadcasts before its tab is opened.
     */
    public void setSelectIndex(int index) {
        // An index that is out of range or already shown returns at once.
        if (index < 0 || index >= fragments.length || index == mCurrentSelectIndex) return;
        FragmentManager fm = getSupportFragmentManager();
        // All four fragments are added in one transaction, so checking fragment 0 covers the rest.
        // commitNow attaches them before the show/hide below runs.
        if (!fragments[0].isAdded()) {
            FragmentTransaction add = fm.beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                add.add(R.id.fl_main, fragments[i], String.valueOf(i)).hide(fragments[i]);
            }
            add.commitNowAllowingStateLoss();
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
            tabs[i].setSelected(i == index);
        }
        mCurrentSelectIndex = index;
        ft.commitAllowingStateLoss();
        // Runs the show/hide at once, so when this returns the chosen fragment is visible and has
        // received its hidden change.
        fm.executePendingTransactions();
    }

    /**
     * Reloads the cart tab.
     */
    public void refreshCart() {
        ((CartFragment) fragments[2]).initData();
    }

    /**
     * All three cart helpers cast fragments[2], so the cart fragment must stay at index 2 in
     * initView.
     */
    public void changeCart(CartShopEntity data, String isSelect) {
        ((CartFragment) fragments[2]).changeCart(data, isSelect);
    }

    public void deleteCart(Map map, int index, boolean isZ) {
        ((CartFragment) fragments[2]).deleteCart(map, index, isZ);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in initEvent and runs before super.onDestroy.
        unregisterReceiver(cartNumBroadcast);
        super.onDestroy();
    }
}
