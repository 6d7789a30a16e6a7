/*
 * Types queries into SearchActivity and reads back each bound row's text. The letters df and the
 * characters 地风 list the same rows, a full title lists only itself, a title is listed once, and an
 * empty query lists nothing. Tapping a row starts WebViewActivity with a file URL into the bundled
 * assets. That activity loads the URL, shows a loading dialog until the page finishes, and closes
 * from the top bar's back button.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.zdzq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/** Search lists matching titles once each; a tapped title opens its page in WebViewActivity. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Sets the query without submitting, then idles the main looper so that any posted filtering
     * and list update run before the adapter is read.
     */
    private static List<String> rows(SearchActivity activity, String query) {
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery(query, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.searchResult);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds each position into a fresh holder of view type 0 instead of reading laid-out
            // children, so rows off screen count too; the cast requires each row's item view to be
            // a TextView.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            titles.add(((TextView) row.itemView).getText().toString());
        }
        return titles;
    }

    @Test
    public void searchListsTitlesOnceAndOpensThePage() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        List<String> initials = rows(activity, "df");
        assertEquals(Arrays.asList("地风升", "天地否"), initials);
        assertEquals(initials, rows(activity, "地风"));
        assertEquals(Collections.singletonList("火风鼎"), rows(activity, "火风鼎"));
        // Even under a one-letter query, this title must appear exactly once.
        assertEquals(1, Collections.frequency(rows(activity, "s"), "泽雷随"));
        assertTrue(rows(activity, "").isEmpty());

        // The first laid-out row for dfs is tapped and must open yjbg/dfs.html.
        rows(activity, "dfs");
        ((RecyclerView) activity.findViewById(R.id.searchResult)).getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        String url = "file:///android_asset/yjbg/dfs.html";
        assertEquals(url, opened.getStringExtra("url"));
        // The \A delimiter reads the whole asset, showing the URL names a file that exists and
        // carries the expected title.
        try (Scanner page = new Scanner(activity.getAssets().open("yjbg/dfs.html"), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<title>地风升</title>"));
        }

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // Picks up the loading dialog WebViewActivity showed while its page loads.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Robolectric's WebView loads no page, so the test ends the load itself through the
        // WebViewClient the activity installed.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertFalse(loading.isShowing());

        // The back button belongs to QMUI's top bar, so its id comes from QMUI's R class, not the
        // app's.
        page.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(page.isFinishing());
    }
}
