/*
 * Contract for setting up a sensor source once, then attaching and detaching event listeners.
 */
package com.ck.module.sensor;

import android.content.Context;
import android.hardware.SensorEventListener;

public interface SensorHandler {
    void init(Context context);
    void register(SensorEventListener sensorEventListener);
    void unregister(SensorEventListener sensorEventListener);
}
