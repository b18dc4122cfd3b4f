/*
 * Attaches listeners to the device's default gyroscope through the system SensorManager fetched in
 * init. init must run first, because until then the manager is null and register and unregister
 * silently do nothing.
 */
package com.ck.module.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorHandlerImpl implements SensorHandler {
    private SensorManager sensorManager;
    @Override
    public void init(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void register(SensorEventListener sensorEventListener) {
        if (sensorManager != null) {
            Sensor gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

            sensorManager.registerListener(sensorEventListener, gyroscopeSensor, SensorManager.SENSOR_DELAY_GAME);
        }

    }

    @Override
    public void unregister(SensorEventListener sensorEventListener) {
        if (sensorManager != null) {
            // Removes the listener from every sensor it was registered on, not only the gyroscope.
            sensorManager.unregisterListener(sensorEventListener);
        }
    }
}
