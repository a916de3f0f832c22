/*
 * Holds a user's enrollment, one of two data-free singleton variants, and the experiment's paywall
 * data; since the variants carry nothing, equality between them is identity.
 */
package app.variants

import app.renrevel.PaywallExperimentData

/** Which paywall the user is shown: the experiment's (test) or the current one (control). */
sealed interface PaywallVariant

data object TestVariant : PaywallVariant

data object ControlVariant : PaywallVariant

/** The user's place in the paywall experiment: whether they are enrolled, their variant and paywall. */
data class PaywallAssignment(
    val isEnrolled: Boolean,
    val variant: PaywallVariant,
    val paywall: PaywallExperimentData,
)
