/*
 * Lists the upgrade screens. They are opened by position, so reordering or inserting entries
 * changes which screen opens.
 */
package upgrade

/**
 * An upgrade screen to open, as the upgrade-option menu lists them; ActionThunk kind 13 opens each
 * by its position here.
 */
enum class UpgradeOption {
    Paywall,
    BusinessUpgrade,
    BasicPaywall,
    ProPaywall,
    BusinessPaywall,
    ScenesProPaywall,
    ScenesBusinessPaywall,
    SpatialReportPaywall,
    WalkthroughPaywall,
}
