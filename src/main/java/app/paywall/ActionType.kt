/*
 * Enumerates the secondary paywall button's actions; it has one value.
 */
package app.paywall

/** What a paywall's secondary button does; [EarnMore] opens the screen where photo captures are earned. */
enum class ActionType {
    EarnMore,
}
