/*
 * Adapts a suspend pointer-input block to a plain function type while keeping equality tied to the
 * block itself. Two adapters around the same block compare equal and hash alike, whatever their
 * arity.
 */
package app.ui3

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.FunctionAdapter

// Wraps a suspend pointer-input block; equality and hash follow the wrapped function
class PointerHandlerAdapter(
    val arity: Int,
    val function: suspend PointerInputScope.() -> Unit
) : suspend (PointerInputScope) -> Unit, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function as Function<*>

    override suspend fun invoke(p1: PointerInputScope) {
        function.invoke(p1)
    }

    override fun equals(other: Any?): Boolean {
        return other is PointerHandlerAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()
}
