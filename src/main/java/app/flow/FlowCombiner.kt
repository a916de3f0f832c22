/*
 * Passes a source flow through one suspend step, either mapping every value or filtering by it.
 * The primary constructor is private: the mapping constructor fixes kind at 0, and the filtering
 * constructor takes kind from its caller.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * A flow made from [source] by [step]: each value mapped through it, or, built with kind 3, only the
 * values that it accepts.
 */
class FlowCombiner private constructor(
    private val kind: Int,
    private val source: Flow<Any?>,
    private val step: suspend (Any?) -> Any?,
) : Flow<Any?> {
    /** [source]'s values, each mapped by [step]. */
    constructor(step: suspend (Any?) -> Any?, source: Flow<*>) : this(0, source as Flow<Any?>, step)

    /** [source]'s values that [step] accepts (kind 3). */
    constructor(source: Flow<*>, step: suspend (Any?) -> Boolean, kind: Int) : this(kind, source as Flow<Any?>, step as suspend (Any?) -> Any?)

    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        // Only kind 3 filters, and every other kind maps, whichever constructor built the object;
        // a value is kept only when step returns true.
        3 -> source.filter { step(it) == true }.collect(collector)
        else -> source.map { step(it) }.collect(collector)
    }
}
