/*
 * Fuses three sensor events into one Motion stamped with the latest timestamp, writing the
 * rotation matrix into rot in place, or returns null when the readings are spread out.
 */
package app.capture.ui

import ai.misato.session.Motion
import android.hardware.SensorEvent
import android.hardware.SensorManager

fun MotionSampler(rot: FloatArray): suspend (SensorEvent, SensorEvent, SensorEvent) -> Motion? =
  { lin, gyro, rotation ->
    val timestamp = maxOf(lin.timestamp, maxOf(gyro.timestamp, rotation.timestamp))
    // Only combine readings taken within 10 ms of each other
    val isWithinTenMS =
      timestamp - minOf(lin.timestamp, minOf(gyro.timestamp, rotation.timestamp)) < 10000000L

    if (isWithinTenMS) {
      // Runs only for accepted readings; timestamps are nanoseconds, so readings at 0, 4 and 12 ms
      // span 12,000,000 ns and yield null instead.
      SensorManager.getRotationMatrixFromVector(rot, rotation.values)
      Motion(
        lin.values.copyOfRange(0, 3),
        gyro.values.copyOfRange(0, 3),
        rot,
        timestamp
      )
    } else {
      null
    }
  }
