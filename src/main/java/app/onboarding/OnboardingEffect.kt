/*
 * Serves as a disposable-effect body in one of two modes, fixed by the constructor used. The first
 * mode reads the current user from state, reports its id and whether it counts as existing, and
 * sets the onboarding state to Onboarding or Onboarded. The second mode either cancels a given job
 * on dispose or launches a delay job when only a delay is given. It hands that job to the callback
 * and, once the delay ends and onElapsed has run, clears it with callback(null).
 */
package app.onboarding

import ai.misato.schema.EnterprisePricingTier
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import app.location.AppHelpers
import app.paywall.TierUtils
import app.schema.AccountSubscription
import app.schema.UserAccount
import java.time.LocalDateTime
import java.time.Month
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Two effects share this class; [variant] selects the one that [invoke] runs.
class OnboardingEffect : Function1<DisposableEffectScope, Any?> {
    /**
     * Set to 0 by the user-check constructor and 1 by the timer constructor; any value other than
     * 0 takes the timer branch.
     */
    @JvmField
    val variant: Int

    /**
     * The shared fields hold different arguments per variant, so each branch of invoke casts them
     * back according to its constructor's assignments.
     */
    @JvmField
    val source: Any?

    @JvmField
    val callback: Function1<Any?, Any?>

    @JvmField
    val option: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val target: Any?

    constructor(
        userState: State<*>,
        onAccountId: Function1<Any?, Any?>,
        onExistingUser: Function1<Any?, Any?>,
        tiers: List<*>?,
        onState: Function1<Any?, Any?>,
    ) {
        variant = 0
        source = userState
        callback = onAccountId
        option = onExistingUser
        extra = tiers
        target = onState
    }

    constructor(
        job: Job?,
        delayMillis: Long?,
        onJob: Function1<Any?, Any?>,
        coroutineScope: CoroutineScope,
        onElapsed: Function0<Any?>,
    ) {
        variant = 1
        source = job
        option = delayMillis
        callback = onJob
        target = coroutineScope
        extra = onElapsed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composed: DisposableEffectScope): Any? {
        when (variant) {
            0 -> {
                val onExistingUser = option as Function1<Any?, Any?>
                val tiers = extra as List<*>?
                val onState = target as Function1<Any?, Any?>
                // With no user loaded, nothing is reported and only an empty dispose handler is
                // returned.
                val user = (source as State<*>).value as UserAccount?
                if (user != null) {
                    val usageType = user.usageType
                    val userId = user.id
                    callback(userId)
                    // True when the account was created before the fixed cutoff instant or already
                    // has a usage type.
                    val isNew = user.createdAt.toLong() < AppHelpers.toEpochMillis(LocalDateTime.of(2025, Month.AUGUST, 1, 0, 0)) || usageType != null
                    onExistingUser(isNew)
                    val shouldOnboard = usageType == null || user.useCases.isNullOrEmpty()
                    // Onboarding is chosen only when the user lacks a usage type or use cases and
                    // holds no Enterprise-or-higher tier; a null tier list counts as none.
                    // Example: no usage type and no tiers gives Onboarding.
                    val shouldPaywall = !TierUtils.hasTierOrAbove(EnterprisePricingTier.instance, tiers.orEmpty() as List<AccountSubscription>) && shouldOnboard
                    if (shouldPaywall) {
                        onState(OnboardingState.Onboarding)
                    } else {
                        onState(OnboardingState.Onboarded)
                    }
                }
                return composed.onDispose {}
            }
            else -> {
                val job = source as Job?
                val delayMillis = option as Long?
                val coroutineScope = target as CoroutineScope?
                val onElapsed = extra as Function0<Any?>?
                if (job != null) {
                    // When a job is passed in, no new job is launched, and disposal cancels the
                    // given one.
                    return composed.onDispose { job.cancel() }
                }
                // With neither a job nor a delay, this variant does nothing.
                if (delayMillis != null) {
                    callback(
                        coroutineScope!!.launch {
                            delay(delayMillis)
                            onElapsed?.invoke()
                            callback(null)
                        }
                    )
                }
                return composed.onDispose {}
            }
        }
    }
}
