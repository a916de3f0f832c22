package app.ui.items

import ai.misato.R

/** The library's tabs, in the order shown, with their labels. */
enum class AccountType(val label: Int) { MyCaptures(R.string.MyCaptures), SavedCaptures(R.string.SavedCaptures), SharedWithMe(R.string.SharedWithMe) }
