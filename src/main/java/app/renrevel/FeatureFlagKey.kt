/*
 * Declaration order fixes each constant's ordinal, so inserting or reordering constants shifts the
 * ordinals of every constant after it.
 */
package app.renrevel

/** The Statsig gates the app reads; RenreVel picks each gate's flow by this ordinal order. */
enum class FeatureFlagKey {
    BASIC_TIER,
    ENTERPRISE_CUSTOMIZATION,
    RBAC_FOLDERS,
    REMOTE_CONFIG,
    NEW_YEARS_SALE,
}
