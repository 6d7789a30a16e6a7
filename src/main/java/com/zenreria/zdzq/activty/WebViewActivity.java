/*
 * Shows a page in a WebView under a top bar with a back button. initViews reads the url extra,
 * enables JavaScript and starts loading with a loading indicator, which onPageFinished hides.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zenreria.zdzq.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.txilbhglm.dtqacqk.qmnbdt.R;

public class WebViewActivity extends AdActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * initViews overwrites this default with the url intent extra before any load happens.
     */
    private String url = "file:///android_asset/lsy.html";

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        url = getIntent().getStringExtra("url");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // The client is set before loadUrlPage runs, so the first page's finish event reaches
        // hideLoading.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                hideLoading();
            }
        });
        topBar.setTitle("");
        loadUrlPage();
        // Back only finishes the activity; it does not step back through the WebView history.
        topBar.addLeftBackImageButton().setOnClickListener(this::onTopBarBackClick);
    }

    private void onTopBarBackClick(View view) {
        finish();
    }

    private void loadUrlPage() {
        // The loading indicator is hidden in onPageFinished, once the page has loaded.
        showLoading("加载中...");
        webView.loadUrl(url);
    }
}
