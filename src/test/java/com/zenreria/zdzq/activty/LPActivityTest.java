/*
 * Feeds LPActivity fake orientation readings and reads the compass face's angle back from its
 * running animation. The face turns to the negated heading, and each new turn starts from the
 * previous target. Readings still arrive after a pause and resume. The second button swaps the
 * face image, and the back button finishes the activity.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.zenreria.zdzq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The compass: readings turn the face, buttons swap it after the ad, back closes; resumes turning. */
@RunWith(RobolectricTestRunner.class)
public class LPActivityTest {

    /**
     * Restarts the face's current animation at time zero and samples it at the given milliseconds.
     * In the rotation matrix m[0] is the cosine and m[3] the sine, so atan2 gives the angle,
     * rounded to whole degrees. Example: -90 degrees gives m[0]=0 and m[3]=-1, and atan2 gives
     * -90.
     */
    private static float degreesAt(ImageView face, long time) {
        Animation turn = face.getAnimation();
        // Gives the animation a 100 by 100 view and parent so that any relative pivot resolves
        // before sampling.
        turn.initialize(100, 100, 100, 100);
        turn.setStartTime(0);
        Transformation t = new Transformation();
        turn.getTransformation(time, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        return Math.round(Math.toDegrees(Math.atan2(m[3], m[0])));
    }

    /**
     * Orientation events carry the heading in values[0]; the other two axes stay zero.
     */
    private static void send(ShadowSensorManager sensors, Sensor sensor, float heading) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{heading, 0, 0}).build());
    }

    @Test
    public void faceTurnsSwapsAndCloses() {
        ActivityController<LPActivity> controller = Robolectric.buildActivity(LPActivity.class).create();
        LPActivity activity = controller.get();
        ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(SensorManager.class));
        // Added between create and start, so the sensor is present by the time the activity starts
        // and resumes.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(orientation);
        controller.start().resume().visible();
        ImageView face = activity.findViewById(R.id.lp_big);

        send(sensors, orientation, 90.4f);
        // 90.4 reads as -90: the helper's rounding drops the fraction, and the sign shows the face
        // turns against the heading.
        assertEquals(-90f, degreesAt(face, 1000), 0f);
        send(sensors, orientation, 45f);
        // At time 0 the second turn still shows -90, so it starts from the previous target rather
        // than from zero.
        assertEquals("starts from the last angle", -90f, degreesAt(face, 0), 0f);
        assertEquals(-45f, degreesAt(face, 1000), 0f);

        // Readings must still arrive after pause and resume, and this turn starts at -45, the last
        // target before the pause.
        controller.pause().resume();
        send(sensors, orientation, 120f);
        assertEquals(-120f, degreesAt(face, 1000), 0f);
        assertEquals(-45f, degreesAt(face, 0), 0f);

        activity.findViewById(R.id.lpBtn2).performClick();
        // The second button puts lp2 on the same face view.
        assertEquals(R.mipmap.lp2, shadowOf(face.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
