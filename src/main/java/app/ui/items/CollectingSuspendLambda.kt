/*
 * Picks the action by kind: 0 emits null into source as a MutableStateFlow, 1 calls source as a
 * suspend function and returns its result, and other values call a method on source and return
 * Unit. A source of the wrong type for its kind fails its cast.
 */
package app.ui.items

import kotlinx.coroutines.flow.MutableStateFlow

class CollectingSuspendLambda(
    val source: Any,
    val kind: Int,
) {
    suspend operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (source as MutableStateFlow<Any?>).emit(null)
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                return (source as suspend () -> Any?).invoke()
            }
            else -> {
                (source as io.ktor.utils.io.jvm.javaio.b_2).a()
                return Unit
            }
        }
    }
}
