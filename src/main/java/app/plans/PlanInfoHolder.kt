package app.plans

/** A plan offered for some years (a paywall's multi-year discount); the class is in no file of the tree beyond what its callers read. */
interface PlanInfoHolder {
    val years: Int
}
