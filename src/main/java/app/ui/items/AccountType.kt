/*
 * Defines the library's three tabs. Each tab's predicate takes (isOwner, shared) and decides
 * whether an item belongs on it.
 */
package app.ui.items

import ai.misato.R

/**
 * The library's tabs, in the order shown, with their labels and the test of an item's ownership
 * (whether the user owns it; for a capture, whether it is shared with accounts) that the library's
 * filter (BridgeLambda kind 1) applies: My captures are the user's own, Saved captures other
 * accounts', Shared with me other accounts' that are shared.
 */
enum class AccountType(val label: Int, val predicate: (Boolean, Boolean) -> Boolean) {
    MyCaptures(R.string.MyCaptures, { isOwner, _ -> isOwner }),
    SavedCaptures(R.string.SavedCaptures, { isOwner, _ -> !isOwner }),
    /**
     * Example: an item owned by another account with shared false passes SavedCaptures but not
     * SharedWithMe. With shared true, it passes both.
     */
    SharedWithMe(R.string.SharedWithMe, { isOwner, shared -> !isOwner && shared }),
}
