/*
 * Holds two lambda factories. appendTimestamp copies the flow's list, adds the timestamp, saves
 * every entry as a string set under the key, and only then publishes the new list. progressRing
 * sizes its radius as half of the smaller side minus the stroke width, which keeps the stroke
 * inside the bounds. For example, 100×80 with an 8px stroke gives a radius of 36, and a progress
 * of 0.25 sweeps 90°.
 */
package app.paywall

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import settings.PreferenceStore

import kotlinx.coroutines.flow.MutableStateFlow

import kotlin.math.min

/** Appends [timestamp] to the subject's list and stores the whole list under [key]. */
fun appendTimestamp(
    timestamp: Long,
    store: PreferenceStore,
    key: String,
): (MutableStateFlow<List<Long>>) -> Unit = { subject ->
    val list = subject.value.toMutableList()
    list.add(timestamp)
    val set: MutableSet<String> = LinkedHashSet()
    for (number in list) {
        // The LinkedHashSet merges equal timestamps in storage while the in-memory list keeps
        // them. Appending 5 to [5] publishes [5, 5] but stores only {"5"}.
        set.add(number.toString())
    }
    val storage = store.storage
    val editor = storage.edit()
    editor.putStringSet(key, set)
    editor.apply()
    subject.value = list
}

/** Draws a ring and, starting at the top, an arc covering [progress] of it. */
fun progressRing(
    stroke: Stroke,
    color: Color,
    progress: State<Float>,
): DrawScope.() -> Unit = {
    val radius = (min(size.width, size.height) - stroke.width) / 2
    val diameter = radius * 2
    drawCircle(color, radius, center, style = stroke)
    val sweep = progress.value * 360f
    drawArc(
        color,
        270f,
        sweep,
        false,
        center - Offset(radius, radius),
        Size(diameter, diameter),
        style = stroke,
    )
}
