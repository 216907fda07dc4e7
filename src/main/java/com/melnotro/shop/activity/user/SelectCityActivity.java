/*
 * Shows a list of city names passed in by the caller and returns the one the user taps. The caller
 * must supply a String array extra named "cityArray"; onCreate reads it before initView copies it
 * into the list the CityAdapter displays. Tapping a row's cityTv sets RESULT_OK with the chosen
 * name under "result" and closes the screen. The back icon closes without setting a result.
 */
package com.melnotro.shop.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.CityAdapter;
import com.melnotro.shop.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择城市
 */
public class SelectCityActivity extends BaseActivity {

    @BindView(R.id.cityRv)
    RecyclerView cityRv;
    @BindView(R.id.leftIv)
    ImageView leftIv;
    private CityAdapter cityAdapter;
    private List<String> cityList = new ArrayList<>();
    private String[] cityArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        BarUtils.transparentStatusBar(this);
        ButterKnife.bind(this);
        // Must be read before initView, which copies this array into cityList.
        cityArray = getIntent().getStringArrayExtra("cityArray");
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        // Clearing first keeps the entries from doubling if initView runs again.
        cityList.clear();
        cityList.addAll(Arrays.asList(cityArray));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        cityRv.setLayoutManager(linearLayoutManager);
        cityAdapter = new CityAdapter(R.layout.item_city, cityList);
        cityRv.setAdapter(cityAdapter);
        // Child clicks are delivered only for ids registered here, and the listener checks the
        // same id.
        cityAdapter.addChildClickViewIds(R.id.cityTv);
        cityAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
                if (view.getId() == R.id.cityTv) {
                    Intent intent = new Intent();
                    // position indexes cityList, the list the adapter was built over, so it gives
                    // the tapped city's name.
                    intent.putExtra("result", cityList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initEvent() {
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without calling setResult leaves the caller with RESULT_CANCELED.
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

}
