package app.status

/** Where a photo draft stands: a draft, uploading, processing, or failed. */
abstract class ItemStatus
