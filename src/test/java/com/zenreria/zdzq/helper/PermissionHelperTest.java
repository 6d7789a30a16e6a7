package com.zenreria.zdzq.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenreria.zdzq.activty.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

/** Both permission helpers: granted at once, granted through the dialog, refused to the settings page. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private static final String CAMERA = Manifest.permission.CAMERA;

    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;

    private interface Helper {
        void request(Activity activity, AtomicInteger granted);
    }

    /**
     * Both helpers take the same arguments in the same order; Helper lets one set of checks drive
     * either.
     */
    private static final Helper HELPER = (activity, granted) -> PermissionHelper.requestPermissions(
            activity, "需要相机", granted::incrementAndGet, CAMERA, AUDIO);

    private static final Helper PICK_HELPER = (activity, granted) -> com.zenreria.pickmedialib.PermissionHelper.requestPermission(
            activity, "需要相机", granted::incrementAndGet, CAMERA, AUDIO);

    /**
     * Depth first, clicks the first TextView whose text equals text; returns whether one was
     * clicked.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Idle after the click so the work it posts, such as the system request, runs before the next
     * check.
     */
    private static void clickInLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grantedAtOnce(Helper helper) {
        Activity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Both permissions held before asking: the callback runs once and no dialog is shown.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA, AUDIO);
        AtomicInteger granted = new AtomicInteger();
        helper.request(activity, granted);
        assertEquals(1, granted.get());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Asks through the explain dialog's 确定 and answers the system request; returns the callback count. */
    private static int throughDialog(Activity activity, Helper helper, int... results) {
        AtomicInteger granted = new AtomicInteger();
        helper.request(activity, granted);
        clickInLatestDialog("确定");
        // The 确定 click started the system request as an activity for result; the answer below
        // comes back to it.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Results go in the order the names are given, CAMERA then AUDIO.
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{CAMERA, AUDIO})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
        return granted.get();
    }

    private static void grantedThroughDialog(Helper helper) {
        Activity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(1, throughDialog(activity, helper, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED));
    }

    /** A refusal, or a grant of only some, shows the settings dialog once; 是 opens the settings page. */
    private static void refusedOpensSettings(Helper helper, int... results) {
        // Called twice within one test, so the dialog count must start from zero each time.
        ShadowDialog.reset();
        Activity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(0, throughDialog(activity, helper, results));
        // Two dialogs: the explain dialog, then the one offering the settings page.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        clickInLatestDialog("是");
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is the app's own details page, named by its package.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void helperGrantedAtOnce() {
        grantedAtOnce(HELPER);
    }

    @Test
    public void helperGrantedThroughDialog() {
        grantedThroughDialog(HELPER);
    }

    @Test
    public void helperRefusedOpensSettings() {
        refusedOpensSettings(HELPER, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        // Camera granted but audio refused still counts as refused: no callback and the settings
        // dialog shows.
        refusedOpensSettings(HELPER, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
    }

    @Test
    public void pickHelperGrantedAtOnce() {
        grantedAtOnce(PICK_HELPER);
    }

    @Test
    public void pickHelperRefusedOpensSettings() {
        refusedOpensSettings(PICK_HELPER, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        refusedOpensSettings(PICK_HELPER, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
    }
}
