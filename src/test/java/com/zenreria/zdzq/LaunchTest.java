/*
 * Resolves the manifest's launcher activities through the package manager, expecting exactly two.
 * It then builds each with Robolectric, drives it to resumed and checks that its content view
 * holds one visible child.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The start: each launcher activity of the manifest starts, resumes and shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void startsEachLauncherActivity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(2, found.size());
        for (ResolveInfo info : found) {
            // The class name comes from the manifest, so an activity class that cannot be found
            // fails here with ClassNotFoundException.
            Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setup runs create, start, resume and visible in order; the cast requires each
            // launcher activity to be an AppCompatActivity.
            AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(cls, launcher).setup().get();
            assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The class name is the failure message, so a failing run names the activity whose
            // layout was missing or hidden.
            assertTrue(cls.getName(), content.getChildCount() == 1 && content.getChildAt(0).isShown());
        }
    }
}
