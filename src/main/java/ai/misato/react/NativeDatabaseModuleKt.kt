/*
 * Turns each update operation's bridged arguments into the written value: null deletes a field,
 * and a .sv object increments server-side.
 */
package ai.misato.react

import com.facebook.react.bridge.ReadableArray

internal val databaseUpdateSubstitutions: Map<UpdateOperation, (ReadableArray) -> Any?> = mapOf(
    UpdateOperation.DeleteField to { null },
    UpdateOperation.Increment to {
        // Server-side increment placeholder
        val incrementValue = it.unwrapElement(1) as Double
        mapOf(".sv" to mapOf("increment" to incrementValue))
    },
)
