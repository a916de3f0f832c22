package ai.misato.schema

import kotlinx.serialization.Serializable

/**
 * Captured action with an arbitrary data structure.
 */
@Serializable
public data class UserActionLog(
    /**
     * A key value data store.
     */
    val capture: Map<String, String>,
)
