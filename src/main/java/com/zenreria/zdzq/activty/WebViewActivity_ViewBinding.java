/*
 * Fills WebViewActivity's webView and topBar fields from the given root view using ButterKnife's
 * required lookups; unbind leaves both fields set.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.txilbhglm.dtqacqk.qmnbdt.R;

public class WebViewActivity_ViewBinding implements Unbinder {

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity activity, View view) {
        // Each lookup throws if the id is absent or the view has another type, and it names the
        // field in the message.
        activity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
