/*
 * Immutable 2D float vector; toFloatArray returns [x, y].
 */
package ai.misato.polykit

data class Vector2(val x: Float, val y: Float) {
	fun toFloatArray() = FloatArray(2) { i -> if (i == 0) x else y }

	companion object {
		val Zero = Vector2(0f, 0f)
	}
}
