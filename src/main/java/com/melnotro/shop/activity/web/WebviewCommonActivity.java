/*
 * The WebView is created in code in initView and added to the container, so it exists only from
 * initView until onDestroy. initView must run before initData, which loads the url read from the
 * intent. The WebViewClient keeps http and https links inside the view and hands every other
 * scheme to the system. The WebChromeClient puts each page title into tvTitle. The back arrow and
 * system back both step through the page history before leaving. The share button sends the
 * current address.
 */
package com.melnotro.shop.activity.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnotro.shop.R;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.utils.MyStatusBarUtil;

/**
 * Shows the page given in the "url" extra in a WebView, with the page's title in the title bar.
 * "showTitle" false hides the title bar. Links to other apps (alipays:, weixin: ...) are opened
 * in those apps. Back goes back in the page's history first.
 */
public class WebviewCommonActivity extends BaseActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.shareIv)
    ImageView shareIv;

    /**
     * Created in initView, destroyed and nulled in onDestroy; the null checks in onBackPressed and
     * onDestroy rely on that.
     */
    private WebView webView;
    /**
     * Null or empty means initData loads nothing and the page stays blank.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_common);
        ButterKnife.bind(this);
        MyStatusBarUtil.setStatusBarColor(this, Color.WHITE);
        // initView sets webView and url, which initData needs.
        initView();
        initData();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        // Missing extra counts as true. False hides tvTitle's parent, so the whole title bar goes,
        // not only the text.
        if (!getIntent().getBooleanExtra("showTitle", true)) {
            ((View) tvTitle.getParent()).setVisibility(View.GONE);
        }
        webView = new WebView(this);
        container.addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are both switched on for every page this activity loads.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    // Returning false lets the WebView load the link itself.
                    return false;
                }
                try {
                    // Any non-http(s) link is handed to Android. With no app to take it, the error
                    // is only logged and the current page stays.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // True in both cases, so the WebView never tries to load a non-http(s) link
                // itself.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each title received replaces the text, even when the title bar is hidden.
                tvTitle.setText(title);
            }
        });
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @OnClick({R.id.img_left, R.id.shareIv})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.shareIv:
                // Shares the address of the page now shown.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // getUrl is null before any page has loaded, so the extra's url is shared instead.
                share.putExtra(Intent.EXTRA_TEXT, webView.getUrl() != null ? webView.getUrl() : url);
                startActivity(Intent.createChooser(share, "分享"));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: after going from page A to page B, back shows A again; a further back at A
        // leaves the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Detached from the container first, because WebView.destroy expects the view to be
            // out of the view tree.
            container.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
