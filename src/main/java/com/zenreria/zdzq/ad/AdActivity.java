/*
 * Base activity whose onCreate runs a fixed order: set the subclass's layout, bind its views, then
 * call initViews, so initViews can use the bound fields. Subclasses also get banner and
 * interstitial calls through AdNetwork, with onAdClosed as the hook run once the interstitial
 * closes.
 */
package com.zenreria.zdzq.ad;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import adstub.AdNetwork;
import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds its views, shows the banner and interstitial
 * ads and a loading tip.
 */
public abstract class AdActivity extends AppCompatActivity {

    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, because the views are looked up in the layout just set.
        ButterKnife.bind(this);
        initViews();
    }

    public Context getContext() {
        return this;
    }

    protected void showBannerAd(FrameLayout container) {
        AdNetwork.showBanner(container);
    }

    protected void showAd() {
        // Passes onAdClosed as the close callback; a subclass overrides it to continue after the
        // ad.
        AdNetwork.showInterstitial(this, this::onAdClosed);
    }

    protected void onAdClosed() {
    }

    /**
     * Each call builds a new dialog and replaces the field, so hideLoading dismisses only the
     * latest one.
     */
    protected void showLoading(String text) {
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        // Lets hideLoading run before any showLoading.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
