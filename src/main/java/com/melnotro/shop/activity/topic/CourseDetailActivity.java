/*
 * Shows one course video with chapter and introduction tabs, and reports how far the viewer got
 * when leaving or switching courses. After binding views, initView reads the pro_id and video_id
 * extras and installs a sensor listener that rotates the screen. initData then fetches the course,
 * and its success callback stores the result and calls initEvent, which builds the ExoPlayer and
 * the tab pager. finishCourseVideo posts the playback position using the ids kept in mMap; on a
 * new intent it runs first, and only its successful reply triggers the reload through initView and
 * initData. The sensor listener, the full-screen button and back handling share orientation state
 * through isAutoOrientation and the requested orientation.
 */
package com.melnotro.shop.activity.topic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.topic.CourseDetailEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.topic.CourseDetailFragmentAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.view.videoPlayer.XPGPlayerView;

import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import retrofit2.Response;

/**
 * Registered as its own player listener in initEvent. The only callback overridden here is
 * onPlayerError, and it only logs.
 */
public class CourseDetailActivity extends BaseActivity implements Player.Listener {

    @BindView(R.id.cl_layout)
    ConstraintLayout clLayout;
    @BindView(R.id.xpv_player)
    XPGPlayerView xpvPlayer;
    @BindView(R.id.magic_tab)
    MagicIndicator magicTab;
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Becomes false when the full-screen button is pressed, so the sensor stops flipping the
     * screen. The sensor listener sets it back once the device is physically turned to match the
     * requested orientation.
     */
    private boolean isAutoOrientation = true; // 是否跟随传感器自动旋转
    private OrientationEventListener mOrientationListener;

    /**
     * Tab labels for the navigator; the array length is the tab count.
     */
    private String[] titles = {"章节", "介绍"};
    private CommonNavigator commonNavigator;
    private SimpleExoPlayer player;
    private CourseDetailEntity.DataBean dataBean;
    /**
     * Request ids from the last loaded course. initData's success callback fills them, and both
     * the fragment adapter and the exit report use them. The local maps of the same name in
     * initData and finishCourseVideo shadow this field.
     */
    Map<String, String> mMap = new HashMap<>();
    private CourseDetailFragmentAdapter cdfAdapter;
    private String proId = "";
    private String videoId = "";
    /**
     * These keys serve both as intent extra names and as request parameter names.
     */
    private String PRO_ID = "pro_id";
    private String VIDEO_ID = "video_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        // 透明状态栏
        BarUtils.transparentStatusBar(this);
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reports progress for the current course first; the new intent is applied only inside
        // that report's success callback.
        finishCourseVideo(intent);
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            proId = getIntent().getStringExtra(PRO_ID);
            videoId = getIntent().getStringExtra(VIDEO_ID);
        }

        // On a reload, the previous player is released here before initEvent builds a new one.
        if (player != null) {
            player.release();
        }
        // 缓存
        vpViewPager.setOffscreenPageLimit(1);
        commonNavigator = new CommonNavigator(this);

        // 监听手机旋转传感器
        if (mOrientationListener != null) {
            // Disabling the old listener on a reload keeps two sensor listeners from both changing
            // orientation.
            mOrientationListener.disable();
        }
        mOrientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(final int rotation) {
                boolean isLand = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                if (isAutoOrientation) {
                    // Rotation is in degrees, or -1 when the device lies flat, which the rotation
                    // >= 0 check excludes. An angle near 0, such as 20, counts as upright and
                    // brings a landscape screen back to portrait.
                    if ((rotation >= 315 || rotation < 45) && rotation >= 0 && isLand) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    // An angle from 225 to 315, such as 270, means the device is on its side and
                    // requests landscape from portrait. Other landscape angles, such as 90, never
                    // trigger it.
                    if (rotation >= 225 && rotation < 315 && !isLand) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
                // This runs even when auto rotation is off. Once the physical angle agrees with
                // the requested orientation, for example 270 degrees while the full-screen button
                // forced landscape, sensor control is handed back.
                if (rotation >= 225 && rotation < 315 && isLand || (rotation >= 315 || rotation < 45) && rotation >= 0 && !isLand) {
                    isAutoOrientation = true;
                }
            }
        };
        mOrientationListener.enable();
    }

    @Override
    public void initEvent() {
        // Nothing is built until initData has stored a course.
        if (dataBean == null) {
            return;
        }

        try {
            // A new player is built for each load. Any failure while building or preparing it is
            // only printed, and the text fields below are still filled.
            player = new SimpleExoPlayer.Builder(this).build();
            player.addListener(this);
            xpvPlayer.setPlayer(player);
            // Build the media item.
            MediaItem mediaItem = MediaItem.fromUri(dataBean.getVideo_url());
            // Set the media item to be played.
            player.setMediaItem(mediaItem);
            // Prepare the player.
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvTime.setText("时间");
        tvName.setText(dataBean.getName());
        tvDate.setText(dataBean.getDate());

        // The pager, navigator and tab binding are set up only on the first load; later loads hand
        // the new ids and course to the existing adapter.
        if (cdfAdapter == null) {
            cdfAdapter = new CourseDetailFragmentAdapter(getSupportFragmentManager(), mMap, dataBean);
            vpViewPager.setAdapter(cdfAdapter);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titles.length;
                }

                @SuppressLint("NewApi")
                @Override
                public IPagerTitleView getTitleView(Context context, final int position) {
                    // Each tab title is a fifth of the screen width, converted to dp before it is
                    // passed to the title view. For example, 1080 px gives 216 px, which is 72 dp
                    // at density 3.
                    int width = SizeUtils.px2dp(UIUtil.getScreenWidth(context) / 5.0F);
                    SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, width);
                    simplePagerTitleView.setTextSize(16);
                    simplePagerTitleView.setNormalColor(Color.parseColor("#1A1A1A"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#1A1A1A"));
                    simplePagerTitleView.setText(titles[position]);
                    // Tapping a title moves the pager, and ViewPagerHelper.bind below moves the
                    // indicator when the pager moves.
                    simplePagerTitleView.setOnClickListener(v -> vpViewPager.setCurrentItem(position));
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws a line of the fixed 20 dp width set below, rather than
                    // sizing it to the tab.
                    linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    linePagerIndicator.setYOffset(UIUtil.dip2px(context, 10));
                    linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                    linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
                    linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 5));
                    linePagerIndicator.setColors(Color.parseColor("#44D19A"));
                    return linePagerIndicator;
                }
            });
            magicTab.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicTab, vpViewPager);
            vpViewPager.setCurrentItem(0);
        } else {
            cdfAdapter.notifyDataSetChanged(mMap, dataBean);
        }

    }

    @Override
    public void initData() {
        showLoadingSmallToast();
        // A fresh request map, separate from the field. video_id is sent only when the intent
        // supplied it; otherwise the request carries just pro_id.
        Map<String, String> mMap = new HashMap<>();
        mMap.put(PRO_ID, proId);
        if (videoId != null) {
            mMap.put(VIDEO_ID, videoId);
        }

        ApiFactory.gitUserAPI().getCourseDetail(mMap)
                .enqueue(new BaseMyCallBack<CourseDetailEntity>() {
                    @Override
                    public void onSuccess(Response<CourseDetailEntity> response) {
                        hideLoadingSmallToast();
                        // An empty body leaves dataBean unchanged and skips initEvent.
                        if (response.body() == null) {
                            return;
                        }
                        dataBean = response.body().getData();
                        // The ids come from the response rather than the intent, so the adapter
                        // and the exit report use the server's values.
                        CourseDetailActivity.this.mMap.put(PRO_ID, dataBean.getPro_id());
                        CourseDetailActivity.this.mMap.put(VIDEO_ID, dataBean.getVideo_id());
                        initEvent();
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoadingSmallToast();
                        ToastUtils.showShort("网络异常，请重试");
                        // Clearing dataBean makes a later finishCourseVideo skip its report; the
                        // screen closes 500 ms after the toast.
                        dataBean = null;
                        new Handler().postDelayed(() -> {
                            finish();
                        }, 500);
                    }

                    @Override
                    public void toLogin(String msg) {
                        hideLoadingSmallToast();
                        AllUtils.toLogin(CourseDetailActivity.this, msg);
                    }
                });
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        try {
            LogUtils.eTag("onPlayerError", error.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 设置约束布局
        ConstraintSet mset = new ConstraintSet();
        mset.clone(clLayout);
        ViewGroup.LayoutParams layoutParams = xpvPlayer.getLayoutParams();
        // In landscape, the player is pinned to the top of the layout at full height and the
        // status bar is hidden. In portrait, it sits below rl_layout_bar at 180 dp, which is 540
        // px at density 3.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            mset.connect(xpvPlayer.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            mset.applyTo(clLayout);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // 显示缩小的图标
            xpvPlayer.setFullIcon(true);
        } else {
            // 竖屏
            mset.connect(xpvPlayer.getId(), ConstraintSet.TOP, R.id.rl_layout_bar, ConstraintSet.BOTTOM);
            mset.applyTo(clLayout);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            layoutParams.height = SizeUtils.dp2px(180);
            // 显示放大的图标
            xpvPlayer.setFullIcon(false);
        }
        // Applied after both branches, because each branch changed the height on the same params
        // object.
        xpvPlayer.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.img_left, R.id.exo_full})
    void setClickView(View view) {
        if (view.getId() == R.id.img_left) {
            // Progress is reported with no intent, so the reply triggers no reload, and finish
            // runs without waiting for it.
            finishCourseVideo(null);
            finish();
        }
        if (view.getId() == R.id.exo_full) {
            // Toggling by hand turns off sensor rotation until the device is turned to match the
            // new orientation.
            isAutoOrientation = false;
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back from landscape only returns to portrait; a second back reports progress and leaves.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finishCourseVideo(null);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops sensor callbacks and frees the player when the screen is destroyed.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        if (player != null) {
            player.release();
        }
    }

    /**
     * 课程退出回调
     */
    @SuppressLint("NewApi")
    private void finishCourseVideo(Intent mIntent) {
        // With no course loaded, there is no position to report, and any new intent passed in is
        // not applied.
        if (dataBean == null) {
            return;
        }
        Map<String, String> mMap = new HashMap<>(this.mMap);
        // 时长
        mMap.put("duration", String.valueOf(player.getContentPosition() / 1000));
        ApiFactory.gitUserAPI().finishCourseVideo(mMap)
                .enqueue(new BaseMyCallBack<BaseCallbackBean>() {
                    @Override
                    public void onSuccess(Response<BaseCallbackBean> response) {
                        if (mIntent == null) {
                            return;
                        }
                        // The new intent replaces the old one here, and the screen reloads for the
                        // new course.
                        setIntent(mIntent);
                        initView();
                        initData();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void toLogin(String msg) {
                        AllUtils.toLogin(CourseDetailActivity.this, msg);
                    }
                });
    }
}
