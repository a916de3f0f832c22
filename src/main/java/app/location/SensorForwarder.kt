package app.location

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlinx.coroutines.channels.ProducerScope

// Maps each sensor event and sends the result into the producer's channel
class SensorForwarder<T>(
    private val channel: ProducerScope<T>,
    private val map: (event: SensorEvent) -> T
) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent) {
        // trySend does not suspend; if the channel is full or closed, the reading is dropped.
        channel.trySend(map(event))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
