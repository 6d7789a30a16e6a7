/*
 * Hosts each adapter in a RecyclerView inside a plain activity and reads the laid-out rows. The
 * eight BG adapters share one constructor shape, a title list and an Int-to-Unit callback, so one
 * loop checks that each shows two rows and reports the tapped position. SearchAdapter drops
 * repeated titles when its items are replaced and passes both position and title on a tap.
 * Time5Adapter binds a forecast's day, its temperature with a unit suffix and its icon.
 */
package com.zenreria.zdzq.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.entity.JwxsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Each list adapter shows its rows in a RecyclerView and reports clicks. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Lays the list out for real: the layout manager and content view must be in place before the
     * looper idle, or no child views exist for getChildAt.
     */
    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Reads a TextView by id inside the laid-out row at that index, so only rows that fit on
     * screen can be read.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void stringAdaptersShowRowsAndReportClicks() {
        List<String> items = Arrays.asList("乾为天", "坤为地");
        // Each entry turns a click listener into one adapter, so the loop can build every adapter
        // with its own recorder.
        List<Function<Function1<Integer, Unit>, RecyclerView.Adapter<?>>> adapters = Arrays.asList(
                listener -> new BGAdapter(items, listener), listener -> new BG2Adapter(items, listener),
                listener -> new BG3Adapter(items, listener), listener -> new BG4Adapter(items, listener),
                listener -> new BG5Adapter(items, listener), listener -> new BG6Adapter(items, listener),
                listener -> new BG7Adapter(items, listener), listener -> new BG8Adapter(items, listener));
        for (Function<Function1<Integer, Unit>, RecyclerView.Adapter<?>> make : adapters) {
            // An array so the lambda can write the clicked position; -1 means no click arrived.
            int[] clicked = {-1};
            RecyclerView list = show(make.apply(position -> {
                clicked[0] = position;
                // A Kotlin function type called from Java must return Unit.INSTANCE.
                return Unit.INSTANCE;
            }));
            assertEquals(2, list.getChildCount());
            assertEquals("坤为地", text(list, 1, R.id.tv1));
            list.getChildAt(1).performClick();
            assertEquals(1, clicked[0]);
        }

        List<String> got = new ArrayList<>();
        SearchAdapter search = new SearchAdapter(new ArrayList<>(), (position, title) -> {
            got.add(position + title);
            return Unit.INSTANCE;
        });
        RecyclerView list = show(search);
        // Four titles with one repeat must give three rows in first-seen order: 泽雷随, 乾为天, 坤为地.
        search.replaceItems(Arrays.asList("泽雷随", "乾为天", "泽雷随", "坤为地"));
        // The items change after the list is already shown, so another idle lets the RecyclerView
        // lay out the new rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getChildCount());
        assertEquals("乾为天", text(list, 1, R.id.tv1));
        list.getChildAt(2).performClick();
        // The callback gets the position among the remaining rows, so the fourth title given
        // reports position 2.
        assertEquals(Arrays.asList("2坤为地"), got);
    }

    @Test
    public void time5AdapterBindsForecastRows() {
        Time5Adapter adapter = new Time5Adapter();
        adapter.setList(Arrays.asList(new JwxsModel(R.mipmap.qd_01, "周一", "21"), new JwxsModel(R.mipmap.qd_02, "周二", "-3")));
        RecyclerView list = show(adapter);
        assertEquals(2, list.getChildCount());
        assertEquals("周二", text(list, 1, R.id.tv_timeweek));
        // The model holds the bare "-3", and binding adds the °C suffix.
        assertEquals("-3°C", text(list, 1, R.id.tv_wd));
        ImageView icon = list.getChildAt(1).findViewById(R.id.iv_tq);
        // The icon comes from the model's resource id, checked through the drawable Robolectric
        // created for it.
        assertEquals(R.mipmap.qd_02, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
