package app.ui.items

import app.status.ItemStatus

/** The upload state of a capture that is a photo draft, with where the draft stands. */
data class PhotoDraft(val state: ItemStatus) : StatusBase(true)
