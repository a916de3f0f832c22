/*
 * A sealed set of states for a loaded value, so a when over ConfigEvent must cover all four of
 * them.
 */
package app.config

/** A value that loads: loading, loaded with a value, failed, or empty (nothing to load). */
sealed interface ConfigEvent

object PlanLoading : ConfigEvent

object EmptyOption : ConfigEvent

data class ConfigLoaded<T>(val value: T) : ConfigEvent

data class ConfigFailed(val error: Throwable) : ConfigEvent
