package app.ui.items

/** The library's tabs, in the order shown. */
enum class AccountType { MyCaptures, SavedCaptures, SharedWithMe }
