package app.paywall

/** Whether the sale that the paywall advertises is on. */
data class JobStatus(val active: Boolean)
