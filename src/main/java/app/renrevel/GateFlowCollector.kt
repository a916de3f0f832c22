/*
 * With tag 0, only an emitted true calls owner.refreshGates; any other tag refreshes on every
 * value, null included.
 */
package app.renrevel

import kotlinx.coroutines.flow.FlowCollector

/** Refreshes the gates: tag 0 once initialization is ready, tag 1 on every update. */
class GateFlowCollector(private val owner: RenreVel, private val tag: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (tag != 0 || value == true) owner.refreshGates()
    }
}
