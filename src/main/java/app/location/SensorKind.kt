/*
 * Lists three motion sensors, each tied to the Android Sensor type constant that SensorManager
 * lookups take.
 */
package app.location

import android.hardware.Sensor

/** The motion sensors a capture session reads, by their Android sensor type. */
enum class SensorKind(val type: Int) {
    LinearAcceleration(Sensor.TYPE_LINEAR_ACCELERATION),
    Gyroscope(Sensor.TYPE_GYROSCOPE),
    GameRotationVector(Sensor.TYPE_GAME_ROTATION_VECTOR),
}
