/*
 * Lets the user pick a place on a Baidu map and returns it to the caller as a PoiInfo result. The
 * first location fix centres the map and, through initLocation, sets up the reverse geocoder, the
 * POI search and the RecyclerView adapter. After that, the list is replaced by one of three
 * things: reverse geocoding of the device position, reverse geocoding of the map centre after each
 * completed move, or a keyword search in the city shown in cityTv. The first entry of each new
 * list becomes the selection. A city list loaded from the server is passed to SelectCityActivity,
 * whose answer sets the search city, and the confirm button hands the current selection back.
 */
package com.melnotro.shop.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenbevan.entity.home.user.CityEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.PoiInfoAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;

import java.util.List;

import retrofit2.Response;

public class SelectMapActivity extends BaseActivity {

    /**
     * Request code sent with the city picker and matched in onActivityResult; only a reply
     * carrying this code updates cityTv.
     */
    static final int SELECT_CITY = 1111;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.positioningIv)
    ImageView positioningIv;
    @BindView(R.id.cityLl)
    LinearLayout cityLl;
    @BindView(R.id.addressRv)
    RecyclerView addressRv;
    @BindView(R.id.determineTv)
    TextView determineTv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.cityTv)
    TextView cityTv;

    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * Last accepted fix; it stays null until the first callback, and the positioning button, the
     * POI search and the geocode listeners all read it.
     */
    private BDLocation mLocation;
    /**
     * The adapter and the row click handler share this list, and each geocode or search result
     * replaces it wholesale, so adapter positions always index into the latest result.
     */
    private List<PoiInfo> poiInfoList;
    private PoiInfoAdapter poiInfoAdapter;
    private LatLng mLatLng;
    /**
     * The item the confirm button returns; it is null until the first result arrives or a row is
     * clicked.
     */
    private PoiInfo poiInfoSelect;
    private LinearLayoutManager linearLayoutManager;
    private int page = 0;
    /**
     * It gets its result listener only in initLocation, but every caller (the positioning button,
     * the map move listener and initLocation itself) issues requests only once a fix exists, so
     * the listener is always set by then.
     */
    private GeoCoder mCoder;
    /**
     * Null until the first fix, which is why the search action and onDestroy check it before use.
     */
    private PoiSearch mPoiSearch;
    /**
     * City names loaded by initData and forwarded to the city picker; it stays null if the request
     * failed or returned no data.
     */
    private String[] cityArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_map);
        BarUtils.transparentStatusBar(this);
        ButterKnife.bind(this);
        // initView and initEvent both use mBaiduMap, so it must be taken from the bound MapView
        // before they run.
        mBaiduMap = mMapView.getMap();
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        setSwipeBackEnable(false);
        mMapView.showZoomControls(false);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        try {
            // Privacy consent is set before the client is constructed; a failure here is only
            // reported as a toast.
            LocationClient.setAgreePrivacy(true);
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            ToastUtils.showShort("" + e.getMessage());
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);

//设置返回经纬度坐标类型
//bd09ll：百度经纬度坐标；
        option.setCoorType("bd09ll");
//设置发起定位请求的间隔，单位ms
        option.setScanSpan(1000);
//设置locationClientOption
        mLocationClient.setLocOption(option);
        //初始化BDLocationListener回调监听并且注册到LocationClient中
        MyLocationListener myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);
//开始定位
        mLocationClient.start();
        // Created here so that initLocation, the click handlers and onDestroy can all use it.
        mCoder = GeoCoder.newInstance();
    }

    /**
     * Receives a fix every 1000 ms while the client runs. Each accepted fix updates the location
     * dot, may recentre the map and stop the client, and then reruns initLocation.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // 定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 设置定位数据的方向信息。
                    .direction(location.getDirection())
                    // 定位数据纬度。
                    .latitude(location.getLatitude())
                    // 定位数据经度
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);
            // Only the first fix, or one whose latitude differs from the last, zooms the map to
            // level 20 on that point and stops the client. Without this stop, the 1000 ms scan
            // span would keep delivering a fix every second.
            if (mLocation == null || mLocation.getLatitude() != location.getLatitude()) {
                //设置地图缩放比例
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.zoom(20.0f);
                // 地图的中心设置
                builder.target(new LatLng(location.getLatitude(),
                        location.getLongitude()));
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                mLocationClient.stop();
            }
            // Stored before initLocation, which reads mLocation for its reverse geocode.
            mLocation = location;
            // Runs on every accepted fix, so the adapter, the PoiSearch and the city request are
            // rebuilt each time.
            initLocation();
        }
    }


    @Override
    public void initEvent() {
        // With a fix, it recentres the map without changing the zoom and reverse geocodes the
        // stored position within a 500 m radius, up to 50 POIs. Without a fix, it restarts the
        // location client so the listener can deliver a first one.
        positioningIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLocation != null) {
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(new LatLng(mLocation.getLatitude(),
                            mLocation.getLongitude()));
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    mCoder.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(new LatLng(mLocation.getLatitude(),
                                    mLocation.getLongitude())).newVersion(1).pageSize(50).radius(500));
                } else {
                    mLocationClient.start();
                }
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false for any other
                // action leaves it to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(v);
                    // Before the first fix there is no PoiSearch, so the action is consumed but
                    // does nothing. The city is whatever cityTv shows, set either by reverse
                    // geocoding or by the city picker, and only page 0 is requested.
                    if (mPoiSearch != null) {
                        mPoiSearch.searchInCity(new PoiCitySearchOption()
                                .city(cityTv.getText().toString())
                                .keyword(v.getText().toString())
                                .pageNum(0));
                    }
                    return true;
                }
                return false;
            }
        });

        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        cityLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectMapActivity.this, SelectCityActivity.class);
                // The extra is left out while the city list has not loaded.
                if (cityArray != null) {
                    intent.putExtra("cityArray", cityArray);
                }
                startActivityForResult(intent, SELECT_CITY);
            }
        });
        determineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns RESULT_OK even when poiInfoSelect is still null.
                Intent intent = new Intent();
                intent.putExtra("poiInfoSelect", poiInfoSelect);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Connects the result sources to the list after a fix. The geocoder listener is set before the
     * first reverse geocode is sent, so that result is handled; map moves are hooked up, a new POI
     * search is created, and a fresh adapter is built over poiInfoList.
     */
    public void initLocation() {
        initData();
        mCoder.setOnGetGeoCodeResultListener(getGeoCoderResultListener);
        mCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(mLocation.getLatitude(),
                        mLocation.getLongitude())).newVersion(1).pageSize(50).radius(500));
        // Each completed map move reverse geocodes the new centre, so dragging the map refreshes
        // the list.
        mBaiduMap.setOnMapStatusChangeListener(listener);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(getPoiSearchResultListener);
        linearLayoutManager = new LinearLayoutManager(this);
        addressRv.setLayoutManager(linearLayoutManager);
        poiInfoAdapter = new PoiInfoAdapter(R.layout.item_poi_info, poiInfoList);
        addressRv.setAdapter(poiInfoAdapter);
        poiInfoAdapter.addChildClickViewIds(R.id.itemLl);
        // Clicking a row recentres the map on that POI and marks the selection by name. Every item
        // whose name equals the selected one gets pano true and all others get false, so two POIs
        // sharing a name are both marked.
        poiInfoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.itemLl) {
                    PoiInfo poiInfo = poiInfoList.get(position);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(new LatLng(poiInfo.location.latitude,
                            poiInfo.location.longitude));
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    poiInfoSelect = poiInfoList.get(position);
                    for (PoiInfo poiInfo1 : poiInfoList) {
                        poiInfo1.setPano(poiInfo1.name.equals(poiInfoSelect.name));
                    }
                    poiInfoAdapter.setNewInstance(poiInfoList);
                    poiInfoAdapter.notifyDataSetChanged();
                }
            }
        });
        // Load more is not triggered when the list does not fill the screen.
        poiInfoAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    OnGetPoiSearchResultListener getPoiSearchResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (poiResult.getAllPoi() != null) {
                // Each POI's detail location is set to the device fix, not to the POI's own
                // coordinates.
                for (PoiInfo poiInfo : poiResult.getAllPoi()) {
                    LatLng latLng = new LatLng(mLocation.getLatitude(),
                            mLocation.getLongitude());
                    PoiDetailInfo detailInfo = new PoiDetailInfo();
                    detailInfo.setLocation(latLng);
                    poiInfo.setPoiDetailInfo(detailInfo);
                }
                // The first result is marked and selected. The position is always 0, because
                // indexOf finds element 0 itself first, so the list scrolls to the top.
                poiResult.getAllPoi().get(0).setPano(true);
                poiInfoSelect = poiResult.getAllPoi().get(0);
                int position = poiResult.getAllPoi().indexOf(poiInfoSelect);
                // Enabling load more and then calling loadMoreEnd straight away shows the list as
                // complete, so no further pages are requested.
                poiInfoAdapter.getLoadMoreModule().setEnableLoadMore(true);
                poiInfoList = poiResult.getAllPoi();
                poiInfoAdapter.setNewInstance(poiInfoList);
                poiInfoAdapter.getLoadMoreModule().loadMoreEnd();
                MoveToPosition(linearLayoutManager, position);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
    OnGetGeoCoderResultListener getGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // Failed, null or empty results are ignored, and the previous list and selection stay.
            if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR && reverseGeoCodeResult.getPoiList() != null && !reverseGeoCodeResult.getPoiList().isEmpty()) {
                for (PoiInfo poiInfo : reverseGeoCodeResult.getPoiList()) {
                    LatLng latLng = new LatLng(mLocation.getLatitude(),
                            mLocation.getLongitude());
                    PoiDetailInfo detailInfo = new PoiDetailInfo();
                    detailInfo.setLocation(latLng);
                    poiInfo.setPoiDetailInfo(detailInfo);
                    // The city label takes the last non-empty city in the list with its final
                    // character dropped; for example, a four-character name is shown as its first
                    // three characters.
                    if (poiInfo.getCity() != null && !poiInfo.getCity().equals("")) {
                        String city = poiInfo.getCity();
                        cityTv.setText(city.substring(0, city.length() - 1));
                    }
                }
                reverseGeoCodeResult.getPoiList().get(0).setPano(true);
                poiInfoSelect = reverseGeoCodeResult.getPoiList().get(0);
                int position = reverseGeoCodeResult.getPoiList().indexOf(poiInfoSelect);
                poiInfoAdapter.getLoadMoreModule().setEnableLoadMore(true);
                poiInfoList = reverseGeoCodeResult.getPoiList();
                poiInfoAdapter.setNewInstance(poiInfoList);
                poiInfoAdapter.getLoadMoreModule().loadMoreEnd();
                MoveToPosition(linearLayoutManager, position);
            }
        }
    };

    /**
     * Only the finish callback acts, so one reverse geocode is sent per completed move rather than
     * many during it.
     */
    BaiduMap.OnMapStatusChangeListener listener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            mLatLng = new LatLng(mapStatus.target.latitude, mapStatus.target.longitude);
            mCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(mLatLng).newVersion(1).pageSize(50).radius(500));
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }
    };

    @Override

    protected void onResume() {
        // The map view's lifecycle is forwarded so the map resumes and pauses together with the
        // activity.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and clears mMapView; a fix that arrives later hits the listener's
        // null check and is dropped.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        // mPoiSearch is only created once a location has been received
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        mCoder.destroy();
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Fetches the city list for the picker. On a null body or null data the previous cityArray
        // is kept, and every outcome hides the loading toast.
        ApiFactory.gitHubAPI().getCities().enqueue(new BaseMyCallBack<CityEntity>() {
            @Override
            public void onSuccess(Response<CityEntity> response) {
                hideLoadingSmallToast();
                if (response.body() == null) {
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }
                cityArray = response.body().getData();
            }

            @Override
            public void onFail(String e) {
                hideLoadingSmallToast();
                ToastUtils.showShort(e);
            }

            @Override
            public void toLogin(String e) {
                hideLoadingSmallToast();
                // A login-required response is handed to AllUtils together with its message.
                AllUtils.toLogin(SelectMapActivity.this, e);
            }
        });
    }

    /**
     * Scrolls item n to the top edge with zero offset, then turns on stackFromEnd for the manager.
     */
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_CITY && resultCode == RESULT_OK) {
            // The picker's "result" string becomes the city used by later keyword searches.
            cityTv.setText(data.getStringExtra("result"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
