/*
 * Turns accelerometer and magnetic-field readings into a compass heading and rotates an attached
 * view so that it counter-turns as the device turns. After start registers for both sensors, each
 * event is smoothed into its own vector. Whenever both vectors let SensorManager build a rotation
 * matrix, the azimuth is recomputed and pushed to the view; stop unregisters everything. The view
 * and rotationOffset are public fields read on every successful update.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

/**
 * 指南針
 */
public class CompassRotator implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private long lastTimestamp = 0;
    private float[] accelerometerValues = new float[3];
    private float[] magnetometerValues = new float[3];
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];
    private float[] orientationAngles = new float[3];
    private float azimuth = 0f;
    private float lastAzimuth = 0f;
    private boolean listening = false;
    /**
     * Degrees added after the heading is negated, so 90 turns the view a further quarter turn
     * clockwise.
     */
    public float rotationOffset = 0f;
    public View view = null;


    public CompassRotator(Context ctx) {
        sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    /**
     * Smoothing weight kept from the previous reading, so each new sample contributes only 3
     * percent; starting from 0, a first sample of 9.8 yields 0.294.
     */
    private static final float ALPHA = 0.97f;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The filtered vectors and the shared matrices are updated under the object lock, so one
        // event's update runs to completion before another's starts.
        synchronized (this) {
            // Low-pass filter to smooth out sensor noise
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                accelerometerValues[0] = ALPHA * accelerometerValues[0] + (1 - ALPHA) * event.values[0];
                accelerometerValues[1] = ALPHA * accelerometerValues[1] + (1 - ALPHA) * event.values[1];
                accelerometerValues[2] = ALPHA * accelerometerValues[2] + (1 - ALPHA) * event.values[2];
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magnetometerValues[0] = ALPHA * magnetometerValues[0] + (1 - ALPHA) * event.values[0];
                magnetometerValues[1] = ALPHA * magnetometerValues[1] + (1 - ALPHA) * event.values[1];
                magnetometerValues[2] = ALPHA * magnetometerValues[2] + (1 - ALPHA) * event.values[2];
            }
            // Runs after either sensor updates. Both vectors start at zero and ramp up slowly, so
            // this call can fail for the first events, and then the view is left unchanged.
            if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, accelerometerValues, magnetometerValues)) {
                SensorManager.getOrientation(rotationMatrix, orientationAngles);
                // Maps the radian azimuth into 0 to 360 degrees: -1.5708 rad gives -90, plus 360
                // is 270; 0.5 rad gives about 28.6, plus 360 is 388.6, and mod 360 is 28.6.
                azimuth = ((float) Math.toDegrees(orientationAngles[0]) + 360) % 360;
                applyRotation();
            }
        }
    }

    private void applyRotation() {
        if (view == null) return;
        view.setRotation(-azimuth + rotationOffset);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void start() {
        listening = true;
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        listening = false;
        sensorManager.unregisterListener(this);
    }
}
