/*
 * Stores a Kuala Lumpur location and registers shadow accelerometer and magnetometer sensors
 * before opening the compass, so the screen finds both when it starts. It then checks the bearing
 * text, feeds repeated readings for a flat device facing 30°, and reads the pointer's rotation.
 */
package com.galvinex.solat.qibla;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;

import com.galvinex.solat.R;
import com.galvinex.solat.storage.GeneralStorage;

import galvinex.com.common.base.BaseTerminalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The compass, opened as the feature grid opens it, shows the qibla bearing from the stored
 * location and turns its pointer by the device heading.
 */
@RunWith(RobolectricTestRunner.class)
public class QiblaFragmentTest {

    @Test
    public void pointerTurnsToQiblaLessHeading() throws Exception {
        BackendServer.startOnce();
        Location kualaLumpur = new Location("");
        kualaLumpur.setLatitude(3.139);
        kualaLumpur.setLongitude(101.6869);
        new GeneralStorage(RuntimeEnvironment.getApplication()).setLastKnownLocation(kualaLumpur, false);
        // Sensors are added before the activity is built so its listener registration can find
        // them.
        ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);

        BaseTerminalActivity.open(RuntimeEnvironment.getApplication(), QiblaFragment.class, null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(BaseTerminalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The bearing of 292.54° is shown rounded to the nearest whole degree.
        assertEquals("293°", ((TextView) activity.findViewById(R.id.qiblat_direction)).getText().toString());

        // Lying flat, facing 30° east of magnetic north.
        double heading = Math.toRadians(30);
        // The same pair is sent twenty times, so the rotation is read after many identical
        // readings rather than after the first.
        for (int i = 0; i < 20; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[] {0f, 0f, 9.81f}).build());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                    .setValues(new float[] {(float) (-20 * Math.sin(heading)), (float) (20 * Math.cos(heading)), -40f}).build());
        }

        // Kuala Lumpur to Makkah: 292.54°, that is -67.46°; less the heading of 30°.
        assertEquals(-97.46f, activity.findViewById(R.id.qiblat_pointer).getRotation(), 0.1f);
    }
}
