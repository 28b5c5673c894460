/*
 * Keeps one accelerometer listener per visible engine. When an engine becomes visible, a listener
 * is registered that turns the x and y gravity into a shift of its image. When it is hidden, the
 * listener is unregistered and dropped from the map.
 */
package com.wallo.gwp

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import wallpaper.LiveImageWallpaperService

/** Live wallpaper of a gravity wallpaper: the image leans with the phone's tilt. */
class GravityWallpaperService : LiveImageWallpaperService() {
    private val listeners = HashMap<ImageEngine, SensorEventListener>()

    override fun onVisible(engine: ImageEngine, visible: Boolean) {
        val sensors = getSystemService(SENSOR_SERVICE) as SensorManager
        // Removing the old listener first means a repeated visible call leaves a single listener,
        // not two.
        listeners.remove(engine)?.let { sensors.unregisterListener(it) }
        if (!visible) return
        val listener = object : SensorEventListener {
            // Each axis maps -g..g onto 0..1 around 0.5. For example, a phone lying flat (x=0)
            // gives 0.5, and x=g gives 0.5+g/(2g)=1.0. The y term is subtracted, so its direction
            // is the reverse of x.
            override fun onSensorChanged(event: SensorEvent) =
                engine.shift(0.5f + event.values[0] / (2 * SensorManager.GRAVITY_EARTH), 0.5f - event.values[1] / (2 * SensorManager.GRAVITY_EARTH))

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        listeners[engine] = listener
        sensors.registerListener(listener, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
    }
}
